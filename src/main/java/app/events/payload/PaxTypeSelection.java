package app.events.payload;

import state.Action;

import java.util.LinkedHashSet;

import uc.m_2;

/**
 * Action carrying disabled and enabled passenger types as ordered sets; both share one type, so
 * swapping the constructor arguments still compiles.
 */
public final class PaxTypeSelection implements Action {
    private final LinkedHashSet<String> disabledPaxTypes;
    private final LinkedHashSet<String> enabledPaxTypes;

    public PaxTypeSelection(LinkedHashSet<String> disabledPaxTypes, LinkedHashSet<String> enabledPaxTypes) {
        m_2.f(disabledPaxTypes, "disabledPaxTypes");
        m_2.f(enabledPaxTypes, "enabledPaxTypes");
        this.disabledPaxTypes = disabledPaxTypes;
        this.enabledPaxTypes = enabledPaxTypes;
    }

    public final LinkedHashSet<String> getDisabledPaxTypes() {
        return this.disabledPaxTypes;
    }

    public final LinkedHashSet<String> getEnabledPaxTypes() {
        return this.enabledPaxTypes;
    }
}
