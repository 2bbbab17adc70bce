package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying airport data as a single string.
 */
public final class AirportEvent implements Action {
    private final String airportData;

    public AirportEvent(String airportData) {
        m_2.f(airportData, "airportData");
        this.airportData = airportData;
    }

    public final String getAirportData() {
        return this.airportData;
    }
}
