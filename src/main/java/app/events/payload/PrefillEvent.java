/*
 * Action carrying one non-null prefill string, stored and returned unchanged.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class PrefillEvent implements Action {
    private final String prefillData;

    public PrefillEvent(String prefillData) {
        Intrinsics.checkNotNullParameter(prefillData, "prefillData");
        this.prefillData = prefillData;
    }

    public final String getPrefillData() {
        return this.prefillData;
    }
}
