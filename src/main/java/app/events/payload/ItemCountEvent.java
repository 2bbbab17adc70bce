/*
 * Action carrying a single int count, with no range check.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class ItemCountEvent implements Action {
    private final int count;

    public ItemCountEvent(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }
}
