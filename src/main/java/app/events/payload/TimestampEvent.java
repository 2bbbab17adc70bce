/*
 * Action carrying one long timestamp, stored exactly as given.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class TimestampEvent implements Action {
    private final long timestamp;

    public TimestampEvent(long timestamp) {
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
