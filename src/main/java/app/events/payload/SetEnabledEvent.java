/*
 * Action carrying one enabled flag, fixed at construction.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class SetEnabledEvent implements Action {
    private final boolean enabled;

    public SetEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
