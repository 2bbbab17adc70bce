package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying selected data and its index; the constructor takes the string first.
 */
public final class SelectedDataIndexEvent implements Action {
    private final int index;
    private final String selectedData;

    public SelectedDataIndexEvent(String selectedData, int index) {
        m_2.f(selectedData, "selectedData");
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
