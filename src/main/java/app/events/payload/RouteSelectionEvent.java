/*
 * Action carrying the departure and arrival codes of a selected route, both required non-null.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class RouteSelectionEvent implements Action {
    private final String arrivalCode;
    private final String departureCode;

    /**
     * Parameter order is departure then arrival; the shared String type means a swap is not caught
     * by the compiler.
     */
    public RouteSelectionEvent(String departureCode, String arrivalCode) {
        Intrinsics.checkNotNullParameter(departureCode, "departureCode");
        Intrinsics.checkNotNullParameter(arrivalCode, "arrivalCode");
        this.departureCode = departureCode;
        this.arrivalCode = arrivalCode;
    }

    public final String getArrivalCode() {
        return this.arrivalCode;
    }

    public final String getDepartureCode() {
        return this.departureCode;
    }
}
