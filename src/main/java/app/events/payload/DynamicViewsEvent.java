package app.events.payload;

import state.Action;

import dynamicview.DynamicViewData;

import java.util.List;

import uc.m_2;

/**
 * Action carrying the data for dynamic views; the list keeps the sender's order and instance.
 */
public final class DynamicViewsEvent implements Action {
    private final List<DynamicViewData> dynamicViewDataList;

    public DynamicViewsEvent(List<DynamicViewData> dynamicViewDataList) {
        m_2.f(dynamicViewDataList, "dynamicViewDataList");
        this.dynamicViewDataList = dynamicViewDataList;
    }

    public final List<DynamicViewData> getDynamicViewDataList() {
        return this.dynamicViewDataList;
    }
}
