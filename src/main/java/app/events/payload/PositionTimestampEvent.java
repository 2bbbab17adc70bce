/*
 * Action pairing an int position with a long timestamp; neither value is range-checked, and the
 * timestamp's unit is not fixed here.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class PositionTimestampEvent implements Action {
    private final int position;
    private final long timestamp;

    public PositionTimestampEvent(int position, long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getPosition() {
        return this.position;
    }
}
