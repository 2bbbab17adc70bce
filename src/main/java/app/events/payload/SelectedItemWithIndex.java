/*
 * Action pairing a selected string with an int selected index. The string comes first in the
 * constructor and must be non-null; the index is stored as given without bounds checks.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedItemWithIndex implements Action {
    private final int selectedIndex;
    private final String selectedData;

    public SelectedItemWithIndex(String selectedData, int selectedIndex) {
        Intrinsics.checkNotNullParameter(selectedData, "selectedData");
        this.selectedData = selectedData;
        this.selectedIndex = selectedIndex;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final String getSelectedData() {
        return this.selectedData;
    }
}
