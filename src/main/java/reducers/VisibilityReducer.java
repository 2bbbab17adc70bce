/*
 * Marks content visible when a ShowContentEvent arrives. Every other action yields null, and a
 * null input starts from a new VisibilityState.
 */
package reducers;

import actions.ShowContentEvent;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;
import app.response.VisibilityState;

public final class VisibilityReducer {

    public static final VisibilityState reduce(Action action, VisibilityState currentState) {
        VisibilityState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        VisibilityState state = currentState == null ? new VisibilityState() : currentState;
        if (action instanceof ShowContentEvent) {
            // This reducer only ever sets visibility to true; none of its branches sets it back to
            // false.
            updated = state.withVisible(true);
        } else {
            updated = null;
        }
        return updated;
    }
}
