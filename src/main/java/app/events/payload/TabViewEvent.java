package app.events.payload;

import state.Action;

import booking.TabViewData;

import uc.m_2;

/**
 * Action carrying one TabViewData object, shared with the sender rather than copied.
 */
public final class TabViewEvent implements Action {
    private final TabViewData tabViewObject;

    public TabViewEvent(TabViewData tabViewObject) {
        m_2.f(tabViewObject, "tabViewObject");
        this.tabViewObject = tabViewObject;
    }

    public final TabViewData getTabViewObject() {
        return this.tabViewObject;
    }
}
