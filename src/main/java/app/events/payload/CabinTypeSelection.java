/*
 * Action carrying two insertion-ordered sets of cabin type strings, one disabled and one enabled.
 * LinkedHashSet keeps each type once and iterates in the order it was added. The class does not
 * check the two sets against each other.
 */
package app.events.payload;

import org.rekotlin.Action;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class CabinTypeSelection implements Action {
    private final LinkedHashSet<String> disabledCabinTypes;
    private final LinkedHashSet<String> enabledCabinTypes;

    /**
     * The disabled set comes first; both parameters share a type, so swapped arguments compile
     * without error.
     */
    public CabinTypeSelection(LinkedHashSet<String> disabledCabinTypes, LinkedHashSet<String> enabledCabinTypes) {
        Intrinsics.checkNotNullParameter(disabledCabinTypes, "disabledCabinTypes");
        Intrinsics.checkNotNullParameter(enabledCabinTypes, "enabledCabinTypes");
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
