/*
 * Switches one enabled flag: a marketing opt-in event turns it on, and a navigate-home event turns
 * it off.
 */
package reducers;

import app.events.payload.MarketingOptInEvent;
import app.events.payload.NavigateHomeEvent;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;
import app.response.ToggleState;

public final class ToggleReducer {

    public static final ToggleState reduce(Action action, ToggleState currentState) {
        ToggleState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        ToggleState state = currentState == null ? new ToggleState() : currentState;
        if (action instanceof MarketingOptInEvent) {
            updated = state.withEnabled(true);
        } else if (action instanceof NavigateHomeEvent) {
            updated = state.withEnabled(false);
        } else {
            // Any other action yields null rather than the current state. A null input state
            // starts as a new ToggleState.
            updated = null;
        }
        return updated;
    }
}
