/*
 * Action pairing a selected string with an int index. The constructor takes the string first; only
 * the string is null-checked, and the index has no range check.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedDataIndexEvent implements Action {
    private final int index;
    private final String selectedData;

    public SelectedDataIndexEvent(String selectedData, int index) {
        Intrinsics.checkNotNullParameter(selectedData, "selectedData");
        this.selectedData = selectedData;
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getSelectedData() {
        return this.selectedData;
    }
}
