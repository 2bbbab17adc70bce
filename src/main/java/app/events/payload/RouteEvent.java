/*
 * Action carrying a departure code and an arrival code, both required non-null strings.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class RouteEvent implements Action {
    private final String arrivalCode;
    private final String departureCode;

    /**
     * Departure comes first; both are Strings, so swapped arguments compile but reverse the route.
     */
    public RouteEvent(String departureCode, String arrivalCode) {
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
