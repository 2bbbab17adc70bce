/*
 * Action describing one route entry: an int index plus departure and arrival code strings, both
 * required non-null.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class FlightRouteEvent implements Action {
    private final String arrivalCode;
    private final String departureCode;
    private final int index;

    /**
     * Arguments run index, departure, arrival; the two codes share a type, so swapping them
     * compiles but reverses the route.
     */
    public FlightRouteEvent(int index, String departureCode, String arrivalCode) {
        Intrinsics.checkNotNullParameter(departureCode, "departureCode");
        Intrinsics.checkNotNullParameter(arrivalCode, "arrivalCode");
        this.index = index;
        this.departureCode = departureCode;
        this.arrivalCode = arrivalCode;
    }

    public final String getArrivalCode() {
        return this.arrivalCode;
    }

    public final String getDepartureCode() {
        return this.departureCode;
    }

    public final int getIndex() {
        return this.index;
    }
}
