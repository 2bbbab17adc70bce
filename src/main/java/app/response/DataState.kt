package app.response

import app.push.PushNotification
import org.rekotlin.StateType

/** The push notification that the app received last. */
data class DataState(val pushNotification: PushNotification = PushNotification()) : StateType {
    fun withNotification(pushNotification: PushNotification) = copy(pushNotification = pushNotification)
}
