package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying airport data with an index; the index is stored without validation.
 */
public final class AirportIndexEvent implements Action {
    private final String airportData;
    private final int index;

    public AirportIndexEvent(String airportData, int index) {
        m_2.f(airportData, "airportData");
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
