/*
 * Action carrying a single visibility flag, fixed at construction and read through getVisible.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class AlertVisibilityEvent implements Action {
    private final boolean visible;

    public AlertVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public final boolean getVisible() {
        return this.visible;
    }
}
