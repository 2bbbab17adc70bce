package reducers;

import app.events.payload.PayloadEvent;
import app.events.payload.SubmitEvent;
import kotlin.jvm.internal.Intrinsics;
import app.notification2.NotificationMapper;
import app.push.PushNotification;
import org.rekotlin.Action;
import app.response.DataState;

public final class DataReducer {

    public static final DataState reduce(Action action, DataState currentState) {
        DataState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        DataState state = currentState == null ? new DataState(null, 1, null) : currentState;
        // The mapper receives the state holding a copy of the current notification, together with
        // the payload. Its result replaces the notification.
        if (action instanceof PayloadEvent) {
            PushNotification updatedNotification = NotificationMapper.toNotification(state.withNotification(PushNotification.copyDefault(state.getNotification(), null, null, null, null, null, null, null, null, null, 511, null)), ((PayloadEvent) action).getPayloadData());
            updated = state.withNotification(updatedNotification);
        } else if (action instanceof SubmitEvent) {
            // Submitting swaps in a new empty notification. Unrelated actions return the state as
            // it is.
            updated = state.withNotification(new PushNotification(null, null, null, null, null, null, null, null, null, 511, null));
        } else {
            updated = state;
        }
        return updated;
    }
}
