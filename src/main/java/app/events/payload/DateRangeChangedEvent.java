package app.events.payload;

import org.rekotlin.Action;

/**
 * Action carrying a chosen date range (epoch millis) and the search type it applies to.
 */
public final class DateRangeChangedEvent implements Action {
    private final long departureDate;
    private final long returnDate;
    private final String cabin;

    public DateRangeChangedEvent(long departureDate, long returnDate, String cabin) {
        this.departureDate = departureDate;
        this.returnDate = returnDate;
        this.cabin = cabin;
    }

    public final long getDepartureDate() {
        return this.departureDate;
    }

    public final long getReturnDate() {
        return this.returnDate;
    }

    public final String getCabin() {
        return this.cabin;
    }
}
