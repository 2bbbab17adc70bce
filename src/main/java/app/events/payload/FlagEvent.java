/*
 * Action whose only content is a boolean read through getFlag.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class FlagEvent implements Action {
    private boolean flag;

    public final boolean getFlag() {
        return this.flag;
    }
}
