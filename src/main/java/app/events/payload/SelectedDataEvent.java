package app.events.payload;

import state.Action;

import uc.m_2;

/**
 * Action carrying the selected data as a single string.
 */
public final class SelectedDataEvent implements Action {
    private final String selectedData;

    public SelectedDataEvent(String selectedData) {
        m_2.f(selectedData, "selectedData");
        this.selectedData = selectedData;
    }

    public final String getSelectedData() {
        return this.selectedData;
    }
}
