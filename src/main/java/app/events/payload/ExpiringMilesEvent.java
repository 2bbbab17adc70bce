package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying text about expiring miles as a ready string rather than numbers.
 */
public final class ExpiringMilesEvent implements Action {
    private final String expiringMilesText;

    public ExpiringMilesEvent(String expiringMilesText) {
        m_2.f(expiringMilesText, "expiringMilesText");
        this.expiringMilesText = expiringMilesText;
    }

    public final String getExpiringMilesText() {
        return this.expiringMilesText;
    }
}
