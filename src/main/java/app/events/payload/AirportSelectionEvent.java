package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying airport data with its list position; the position is not range-checked here.
 */
public final class AirportSelectionEvent implements Action {
    private final String airportData;
    private final int position;

    public AirportSelectionEvent(String airportData, int position) {
        m_2.f(airportData, "airportData");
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
