/*
 * Action whose only content is a boolean read through getState.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class ToggleStateEvent implements Action {
    private boolean state;

    public final boolean getState() {
        return this.state;
    }
}
