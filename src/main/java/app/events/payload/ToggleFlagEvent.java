/*
 * Action carrying one boolean flag, set once at construction.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class ToggleFlagEvent implements Action {
    private final boolean flag;

    public ToggleFlagEvent(boolean flag) {
        this.flag = flag;
    }

    public final boolean getFlag() {
        return this.flag;
    }
}
