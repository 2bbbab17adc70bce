/*
 * Action carrying one int tab index, stored without a bounds check.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class TabIndexEvent implements Action {
    private final int tabIndex;

    public TabIndexEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public final int getTabIndex() {
        return this.tabIndex;
    }
}
