/*
 * Action carrying one airport string; the constructor rejects null, and getAirportData returns the
 * value unchanged.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class AirportEvent implements Action {
    private final String airportData;

    public AirportEvent(String airportData) {
        Intrinsics.checkNotNullParameter(airportData, "airportData");
        this.airportData = airportData;
    }

    public final String getAirportData() {
        return this.airportData;
    }
}
