/*
 * Action carrying two insertion-ordered sets of passenger type strings, one disabled and one
 * enabled. Each set holds a type at most once and iterates in insertion order; the two sets are
 * not checked against each other.
 */
package app.events.payload;

import org.rekotlin.Action;

import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class PaxTypeSelection implements Action {
    private final LinkedHashSet<String> disabledPaxTypes;
    private final LinkedHashSet<String> enabledPaxTypes;

    /**
     * The disabled set comes before the enabled set, and both have the same type, so a swap still
     * compiles.
     */
    public PaxTypeSelection(LinkedHashSet<String> disabledPaxTypes, LinkedHashSet<String> enabledPaxTypes) {
        Intrinsics.checkNotNullParameter(disabledPaxTypes, "disabledPaxTypes");
        Intrinsics.checkNotNullParameter(enabledPaxTypes, "enabledPaxTypes");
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
