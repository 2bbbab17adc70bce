/*
 * Action carrying a single int index, stored without bounds checks.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class ItemIndexEvent implements Action {
    private final int index;

    public ItemIndexEvent(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
