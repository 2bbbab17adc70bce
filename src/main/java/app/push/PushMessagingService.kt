package app.push

import androidx.collection.ArrayMap
import app.events.payload.PayloadEvent
import app.notification.PushNotificationHandler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import eventbus.EventBusProvider
import preferences.AppPreferences

/**
 * Receives the app's push messages: the data payload goes into the store (PayloadEvent), where
 * the push handler, registered first, shows it as a notification. A new token is kept under
 * FCM_TOKEN, which the notification subscriptions send.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        PushNotificationHandler(applicationContext).register()
        EventBusProvider.store.dispatch(PayloadEvent(ArrayMap<String, String>().apply { putAll(message.data) }))
    }

    override fun onNewToken(token: String) {
        AppPreferences.preferences.edit().putString("FCM_TOKEN", token).apply()
    }
}
