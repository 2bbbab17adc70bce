/*
 * Reducer for the analytics state. A KeyedEvent yields a new state holding that event's key and
 * data, built by copy from the current state or from a new AnalyticsState, and any other action
 * returns null.
 */
package reducers;

import org.rekotlin.Action;

import app.events.payload.KeyedEvent;
import app.response.AnalyticsState;

import kotlin.jvm.internal.Intrinsics;

public final class SessionReducer {
    public static final AnalyticsState reduce(Action action, AnalyticsState analyticsState) {
        AnalyticsState analyticsState2;
        Intrinsics.checkNotNullParameter(action, "action");
        if (analyticsState == null) {
            analyticsState2 = new AnalyticsState();
        } else {
            analyticsState2 = analyticsState;
        }
        if (action instanceof KeyedEvent) {
            KeyedEvent keyedEvent = (KeyedEvent) action;
            return analyticsState2.copy(keyedEvent.getEventKey(), keyedEvent.getEventData());
        }
        return null;
    }
}
