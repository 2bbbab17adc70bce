package app.events.payload;

import state.Action;

import java.util.LinkedHashSet;

import uc.m_2;

/**
 * Action carrying disabled and enabled cabin types as insertion-ordered sets; both are held by
 * reference, so later changes by the sender show through.
 */
public final class CabinTypeSelection implements Action {
    private final LinkedHashSet<String> disabledCabinTypes;
    private final LinkedHashSet<String> enabledCabinTypes;

    public CabinTypeSelection(LinkedHashSet<String> disabledCabinTypes, LinkedHashSet<String> enabledCabinTypes) {
        m_2.f(disabledCabinTypes, "disabledCabinTypes");
        m_2.f(enabledCabinTypes, "enabledCabinTypes");
        this.disabledCabinTypes = disabledCabinTypes;
        this.enabledCabinTypes = enabledCabinTypes;
    }

    public final LinkedHashSet<String> getDisabledCabinTypes() {
        return this.disabledCabinTypes;
    }

    public final LinkedHashSet<String> getEnabledCabinTypes() {
        return this.enabledCabinTypes;
    }
}
