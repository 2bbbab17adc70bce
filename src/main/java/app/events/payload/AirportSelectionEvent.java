/*
 * Action pairing an airport string with an int position. Only the string is null-checked, and the
 * position is kept without any range check, so it may be negative.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class AirportSelectionEvent implements Action {
    private final String airportData;
    private final int position;

    public AirportSelectionEvent(String airportData, int position) {
        Intrinsics.checkNotNullParameter(airportData, "airportData");
        this.airportData = airportData;
        this.position = position;
    }

    public final String getAirportData() {
        return this.airportData;
    }

    public final int getPosition() {
        return this.position;
    }
}
