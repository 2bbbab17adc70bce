package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying prefill data as one string, stored as given.
 */
public final class PrefillEvent implements Action {
    private final String prefillData;

    public PrefillEvent(String prefillData) {
        m_2.f(prefillData, "prefillData");
        this.prefillData = prefillData;
    }

    public final String getPrefillData() {
        return this.prefillData;
    }
}
