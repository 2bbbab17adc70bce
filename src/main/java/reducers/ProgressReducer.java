/*
 * Tracks a loading flag and a message. Show sets loading with no message, hide clears both, and a
 * message event clears loading while storing its text.
 */
package reducers;

import actions.HideProgressEvent;
import actions.ProgressMessageEvent;
import actions.ShowProgressEvent;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;
import app.response.ProgressState;

public final class ProgressReducer {

    public static final ProgressState reduce(Action action, ProgressState currentState) {
        ProgressState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        // A null current state starts from a new ProgressState.
        ProgressState state = currentState == null ? new ProgressState() : currentState;
        if (action instanceof ShowProgressEvent) {
            updated = state.withLoading(true, null);
        } else if (action instanceof HideProgressEvent) {
            updated = state.withLoading(false, null);
        } else if (action instanceof ProgressMessageEvent) {
            updated = state.withLoading(false, ((ProgressMessageEvent) action).getMessage());
        } else {
            // Any other action yields null, not the current state.
            updated = null;
        }
        return updated;
    }
}
