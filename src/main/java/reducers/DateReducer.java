/*
 * Reducer for the flight status search dates; a null state is first replaced by a new
 * FlightStatusState. A DismissEvent copies the flight status object and, if its dates were never
 * populated, gives it a default search over the coming two weeks. A DateRangeChangedEvent copies
 * the search, then SearchUpdater writes the event's departure date, return date and cabin into
 * that copy. Other actions return the state unchanged.
 */
package reducers;

import org.rekotlin.Action;

import flightstatus.FlightStatusData;

import search.FlightStatusSearch;

import app.events.payload.DateRangeChangedEvent;
import app.events.payload.DismissEvent;
import app.response.FlightStatusState;

import kotlin.jvm.internal.Intrinsics;

import updaters.SearchUpdater;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DateReducer {
    public static final FlightStatusState reduce(Action action, FlightStatusState flightStatusState) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (flightStatusState == null) {
            flightStatusState = new FlightStatusState();
        }
        if (action instanceof DismissEvent) {
            // The copy keeps the populated flag, the flight number and the search, and it passes
            // the search's origin as the fourth argument.
            FlightStatusData copy$default = flightStatusState.getFlightStatusObject().copy(flightStatusState.getFlightStatusObject().isDatesPopulated(), flightStatusState.getFlightStatusObject().getFlightNumber(), flightStatusState.getFlightStatusObject().getSearch(), flightStatusState.getFlightStatusObject().getSearch().getOrigin());
            // populateDates then changes only this copy, not the object held by the previous
            // state.
            return flightStatusState.copy(populateDates(copy$default));
        } else if (!(action instanceof DateRangeChangedEvent)) {
            return flightStatusState;
        } else {
            DateRangeChangedEvent dateRangeChangedEvent = (DateRangeChangedEvent) action;
            FlightStatusSearch s = flightStatusState.getFlightStatusObject().getSearch();
            // Every field of the old search is passed to copy. The carrier is not among copy's
            // arguments here, so it is set afterwards to carry it over.
            FlightStatusSearch search = s.copy(s.getDepartureDate(), s.getDepartureMonth(), s.getDepartureYear(), s.getDepartureDay(), s.getReturnDate(), s.getReturnMonth(), s.getReturnYear(), s.getReturnDay(), s.getStartMillis(), s.getEndMillis(), s.getDateLabel(), s.getSelectedMillis(), s.getSelectedIndex(), s.getOrigin(), s.getFlightNumber());
            search.setCarrier(s.getCarrier());
            FlightStatusData copy$default2 = flightStatusState.getFlightStatusObject().copy(flightStatusState.getFlightStatusObject().isDatesPopulated(), flightStatusState.getFlightStatusObject().getFlightNumber(), search, s.getOrigin());
            // The new dates and cabin are applied to a copy of the search, so the previous state keeps its own.
            SearchUpdater.updateSearch(copy$default2.getSearch(), dateRangeChangedEvent.getDepartureDate(), dateRangeChangedEvent.getReturnDate(), dateRangeChangedEvent.getCabin());
            return flightStatusState.copy(copy$default2);
        }
    }

    // Search from today + i days to today + i + i2 days; the start day at midnight is passed as well.
    private static final FlightStatusSearch buildDateRange(String str, int i, int i2) {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy", Locale.getDefault());
        // Field 5 is Calendar.DATE, so instance moves i days ahead and instance2 moves i plus i2
        // days. With i of 0 and i2 of 14, the start is now and the end is the same clock time
        // fourteen days later.
        instance.add(5, i);
        instance2.add(5, i);
        instance2.add(5, i2);
        long timeInMillis = instance.getTimeInMillis();
        // Each end of the range is described by its day of month, short month name and year,
        // formatted in the default locale.
        String format = simpleDateFormat2.format(instance.getTime());
        String format2 = simpleDateFormat.format(instance.getTime());
        String format3 = simpleDateFormat3.format(instance.getTime());
        // Field 7 with style 2 gives the full weekday name in the default locale.
        String displayName = instance.getDisplayName(7, 2, Locale.getDefault());
        long timeInMillis2 = instance2.getTimeInMillis();
        String format4 = simpleDateFormat2.format(instance2.getTime());
        String format5 = simpleDateFormat.format(instance2.getTime());
        String format6 = simpleDateFormat3.format(instance2.getTime());
        String displayName2 = instance2.getDisplayName(7, 2, Locale.getDefault());
        // Fields 11 to 14 are hour of day, minute, second and millisecond, and all of them are set
        // to zero.
        Calendar instance3 = Calendar.getInstance();
        instance3.setTimeInMillis(timeInMillis);
        instance3.set(11, 0);
        instance3.set(12, 0);
        instance3.set(13, 0);
        instance3.set(14, 0);
        Intrinsics.checkNotNull(format);
        Intrinsics.checkNotNull(format2);
        Intrinsics.checkNotNull(format3);
        Intrinsics.checkNotNull(displayName);
        Intrinsics.checkNotNull(format4);
        Intrinsics.checkNotNull(format5);
        Intrinsics.checkNotNull(format6);
        Intrinsics.checkNotNull(displayName2);
        // The start and end milliseconds keep the current time of day; only the midnight value is
        // rounded down.
        return new FlightStatusSearch(format, format2, format3, displayName, format4, format5, format6, displayName2, timeInMillis, timeInMillis2, str, instance3.getTimeInMillis(), 0);
    }

    private static final FlightStatusData populateDates(FlightStatusData flightStatusData) {
        // Guarded by the populated flag, so a search is built at most once per object, and later
        // dismissals keep the search already stored.
        if (!flightStatusData.isDatesPopulated()) {
            flightStatusData.setDatesPopulated(true);
            flightStatusData.setSearch(buildDateRange("O", 0, 14));
        }
        return flightStatusData;
    }
}
