/*
 * Action carrying one loading flag, read back through getLoading.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class ProgressVisibilityEvent implements Action {
    private final boolean loading;

    public ProgressVisibilityEvent(boolean loading) {
        this.loading = loading;
    }

    public final boolean getLoading() {
        return this.loading;
    }
}
