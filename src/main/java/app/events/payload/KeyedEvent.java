/*
 * Generic action: a string key paired with an untyped payload. Both must be non-null, and readers
 * must cast getEventData to whatever type they expect for that key.
 */
package app.events.payload;

import org.rekotlin.Action;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedEvent implements Action {
    private final Object eventData;
    private final String eventKey;

    public KeyedEvent(String eventKey, Object eventData) {
        Intrinsics.checkNotNullParameter(eventKey, "eventKey");
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        this.eventKey = eventKey;
        this.eventData = eventData;
    }

    public final Object getEventData() {
        return this.eventData;
    }

    public final String getEventKey() {
        return this.eventKey;
    }
}
