/*
 * Records the sender, receiver, activity reference and data of each AppEvent through withMessage.
 * Any other action yields null rather than the current message.
 */
package reducers;

import app.events.payload.AppEvent;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;
import app.response.EventMessage;

public final class PassengerReducer {

    public static final EventMessage reduce(Action action, EventMessage currentState) {
        EventMessage updated;
        Intrinsics.checkNotNullParameter(action, "action");
        // A null current message starts from a new EventMessage.
        EventMessage state = currentState == null ? new EventMessage() : currentState;
        if (action instanceof AppEvent) {
            AppEvent event = (AppEvent) action;
            updated = state.withMessage(event.getFrom(), event.getTo(), event.getActivityRef(), event.getData());
        } else {
            updated = null;
        }
        return updated;
    }
}
