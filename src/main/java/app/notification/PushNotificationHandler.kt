/*
 * Posts one system notification from the store's data state, then leaves the store. After
 * register, each state goes to handleState, which fetches the NotificationManager and creates the
 * default channel. It then sends a notification only when the push payload has an alert or a body.
 * buildIntent picks the launch, main or web view screen that a tap opens, and showNotification
 * builds and posts the notification. Once posted, postAndUnregister dispatches SubmitEvent and
 * unsubscribes, so one register call yields at most one notification.
 */
package app.notification

import org.rekotlin.Subscription
import org.rekotlin.StoreSubscriber
import appstate.BusEvent
import logging.Logger
import app.response.DataState
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Parcelable
import android.os.SystemClock
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.push.PushNotification
import app.resources.DrawableRes
import app.style.StyleKit
import com.dalrotia.mdesmdp.activities.LaunchActivity
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdp.webview.WebViewActivity
import app.events.payload.SubmitEvent
import eventbus.EventBusProvider
import preferences.AppPreferences
import java.util.Locale

class PushNotificationHandler(private val context: Context) : StoreSubscriber<DataState> {
    /**
     * Assigned in handleState; createChannel and showNotification throw
     * UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var notificationManager: NotificationManager
    private val promoType = "promo"
    private val externalUrlType = "external-url"
    private val defaultChannelId = "channel_default_id"
    private val defaultChannelName = "channel_default"

    private fun showNotification(intentObj: Intent, pushNotification: PushNotification) {
        // The truncated uptime serves as both the PendingIntent request code and the notification
        // id, so a later notification neither replaces an earlier one nor reuses its intent unless
        // both fall in the same millisecond.
        val notificationObj = SystemClock.uptimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            context, notificationObj, intentObj,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        // The default notification sound is set on the builder because the channel itself sets no
        // sound.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val bigStyle = NotificationCompat.BigTextStyle()
        val bm =
            BitmapFactory.decodeResource(context.resources, DrawableRes.logo)

        // Falls back to black when the style has no primaryColor; Color.parseColor throws
        // IllegalArgumentException on a malformed colour string.
        var primaryColor = StyleKit.getColorValue("primaryColor")
        if (primaryColor == null) {
            primaryColor = "#000000"
        }
        bigStyle.setBigContentTitle(pushNotification.title)
        bigStyle.bigText(getNotificationText(pushNotification))

        // The channel id must match the one registered in createChannel on API 26 and later, or
        // the system drops the notification there.
        val mBuilder = NotificationCompat.Builder(context, defaultChannelId)
            .setSmallIcon(adjustForBrand(DrawableRes.smallIcon))
            .setContentText(getNotificationText(pushNotification))
            .setContentTitle(pushNotification.title)
            .setLargeIcon(bm)
            .setColor(Color.parseColor(primaryColor))
            .setStyle(bigStyle)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        notificationManager.notify(notificationObj, mBuilder.build())
        Logger.log("Notification Sent")
        // Runs only after notify, so the store is left only once a notification has actually been
        // posted.
        postAndUnregister()
    }

    private fun buildIntent(pushNotification: PushNotification): Intent {
        val intent = Intent()
        // The selection-screen flag decides the target first. If that screen was never shown, the
        // app restarts through LaunchActivity. Otherwise non-URL actions go to MainActivity and
        // URL actions to WebViewActivity.
        if (!AppPreferences.preferences
                .getBoolean("isSelectionScreenShown", false)
        ) {
            // The cast throws ClassCastException unless the PushNotification instance implements
            // Parcelable.
            intent.putExtra("PushNotification", pushNotification as Parcelable)
            intent.setClass(context, LaunchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // NEW_TASK plus CLEAR_TASK wipes any existing task, so LaunchActivity starts from a
            // clean back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        } else if (pushNotification.ctaType != "internal-url" && pushNotification.ctaType != externalUrlType) {
            intent.putExtra("PushNotification", pushNotification as Parcelable)
            intent.setClass(context, MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity, which then gets the intent
            // through onNewIntent instead of being recreated.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP

        } else {
            // Only the URL type, address and page title are passed here, not the whole
            // notification.
            intent.putExtra("URL_TYPE", pushNotification.ctaType)
            intent.putExtra("WV_REQ_URL", pushNotification.ctaAction)
            intent.putExtra("WV_TITLE", pushNotification.pageTitle)
            intent.setClass(context, WebViewActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        return intent
    }

    private fun getNotificationText(pushNotification: PushNotification): String {
        when {
            // Body wins over alert. For example, body "" and alert "Sale" yields "Sale", and both
            // empty yields "".
            pushNotification.body.isNotEmpty() -> return pushNotification.body
            pushNotification.alert.isNotEmpty() -> return pushNotification.alert
            else -> return ""
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    fun createChannel() {
        val defaultChannel =
            NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT)
        // Calling this for an id that already exists does not create a second channel, so running
        // it on every state is harmless.
        notificationManager.createNotificationChannel(defaultChannel)
    }

    // These vendors get the app icon instead of the given small icon
    fun adjustForBrand(resId: Int): Int {
        // The brand is upper-cased and matched as a substring, so "samsung" or "HUAWEI-x" both
        // switch to the logo.
        val manufacturer = Build.BRAND.uppercase(Locale.getDefault())
        if (manufacturer.contains("HUAWEI")
            || manufacturer.contains("SAMSUNG")
            || manufacturer.contains("OPPO")
        ) {
            return DrawableRes.logo
        }
        return resId
    }

    override fun newState(state: DataState) {
        if (state != null) {
            handleState(state)
        }
    }

    fun handleState(state: DataState) {
        // Fetched again on every state, before any call that uses it.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel()
        }
        // This check matches getNotificationText, so a posted notification never has empty text.
        if (state.pushNotification.alert.isNotEmpty() || state.pushNotification
                .body.isNotEmpty()
        ) {
            sendNotification(state.pushNotification)
        }
    }

    fun sendNotification(pushNotification: PushNotification) {
        showNotification(buildIntent(pushNotification), pushNotification)
    }

    fun register() {
        EventBusProvider.store.subscribe(this, StateFlowMapper)
    }

    fun postAndUnregister() {
        // The dispatch happens while the handler is still subscribed, before it removes itself.
        EventBusProvider.store.dispatch(SubmitEvent())
        EventBusProvider.store.unsubscribe(this)
    }

    // Narrows the subscription stream to the data state
    private object StateFlowMapper : Function1<Subscription<BusEvent>, Subscription<DataState>> {
        override fun invoke(it: Subscription<BusEvent>): Subscription<DataState> =
            it.select(StateExtractor)

        private object StateExtractor : Function1<BusEvent, DataState> {
            // A BusEvent without dataState maps to a fresh DataState, so subscribers never receive
            // null.
            override fun invoke(it: BusEvent): DataState = it.dataState ?: DataState()
        }
    }
}
