/*
 * Action wrapping one non-null tab view data object, stored by reference and returned by
 * getTabViewObject.
 */
package app.events.payload;

import org.rekotlin.Action;

import booking.TabViewData;

import kotlin.jvm.internal.Intrinsics;

public final class TabViewEvent implements Action {
    private final TabViewData tabViewObject;

    public TabViewEvent(TabViewData tabViewObject) {
        Intrinsics.checkNotNullParameter(tabViewObject, "tabViewObject");
        this.tabViewObject = tabViewObject;
    }

    public final TabViewData getTabViewObject() {
        return this.tabViewObject;
    }
}
