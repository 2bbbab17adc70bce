/*
 * Action carrying one non-null selected string, stored and returned unchanged.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedDataEvent implements Action {
    private final String selectedData;

    public SelectedDataEvent(String selectedData) {
        Intrinsics.checkNotNullParameter(selectedData, "selectedData");
        this.selectedData = selectedData;
    }

    public final String getSelectedData() {
        return this.selectedData;
    }
}
