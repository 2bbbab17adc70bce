/*
 * Action carrying one int step number, with no range check.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class StepIndexEvent implements Action {
    private final int step;

    public StepIndexEvent(int step) {
        this.step = step;
    }

    public final int getStep() {
        return this.step;
    }
}
