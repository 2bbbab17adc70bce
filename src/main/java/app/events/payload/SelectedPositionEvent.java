/*
 * Action carrying one int position, kept without a range check.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class SelectedPositionEvent implements Action {
    private final int position;

    public SelectedPositionEvent(int position) {
        this.position = position;
    }

    public final int getPosition() {
        return this.position;
    }
}
