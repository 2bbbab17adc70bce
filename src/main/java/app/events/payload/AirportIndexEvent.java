/*
 * Action pairing an airport string with an int index. Only the string is null-checked; the index
 * is stored as given with no range check, so negative values pass through.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class AirportIndexEvent implements Action {
    private final String airportData;
    private final int index;

    public AirportIndexEvent(String airportData, int index) {
        Intrinsics.checkNotNullParameter(airportData, "airportData");
        this.airportData = airportData;
        this.index = index;
    }

    public final String getAirportData() {
        return this.airportData;
    }

    public final int getIndex() {
        return this.index;
    }
}
