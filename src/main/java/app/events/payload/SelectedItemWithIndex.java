package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action pairing the chosen item's data with its index; the index is stored without range checks.
 */
public final class SelectedItemWithIndex implements Action {
    private final int selectedIndex;
    private final String selectedData;

    public SelectedItemWithIndex(String selectedData, int selectedIndex) {
        m_2.f(selectedData, "selectedData");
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
