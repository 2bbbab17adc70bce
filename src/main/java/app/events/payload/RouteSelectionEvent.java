package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Same shape as RouteEvent but a distinct type; departure comes first in the constructor.
 */
public final class RouteSelectionEvent implements Action {
    private final String arrivalCode;
    private final String departureCode;

    public RouteSelectionEvent(String departureCode, String arrivalCode) {
        m_2.f(departureCode, "departureCode");
        m_2.f(arrivalCode, "arrivalCode");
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
