/*
 * Holds the pending push notification. A PayloadEvent maps its payload onto the current
 * notification, a SubmitEvent replaces it with an empty one, and other actions return the state as
 * it is (a new DataState if none was given).
 */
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
        DataState state = currentState == null ? new DataState() : currentState;
        if (action instanceof PayloadEvent) {
            // Copies every field of the current notification into a new one and puts it in a state
            // via withNotification. That state and the payload go to NotificationMapper, whose
            // result becomes the stored notification.
            PushNotification updatedNotification = NotificationMapper.toNotification(state.withNotification(state.getPushNotification().copy(state.getPushNotification().getTitle(), state.getPushNotification().getBody(), state.getPushNotification().getAlert(), state.getPushNotification().getPageTitle(), state.getPushNotification().getNotificationIdentifier(), state.getPushNotification().getCtaType(), state.getPushNotification().getCtaAction(), state.getPushNotification().getCardUrl(), state.getPushNotification().getCardExpiry())), ((PayloadEvent) action).getPayloadData());
            updated = state.withNotification(updatedNotification);
        } else if (action instanceof SubmitEvent) {
            updated = state.withNotification(new PushNotification());
        } else {
            updated = state;
        }
        return updated;
    }
}
