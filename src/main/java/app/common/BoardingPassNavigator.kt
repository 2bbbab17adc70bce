package app.common

import androidx.appcompat.app.AppCompatActivity
import app.events.payload.AppEvent
import eventbus.EventBusProvider
import java.lang.ref.WeakReference

/**
 * In mock mode the boarding-pass screens show no passes of their own: they hand over to the home
 * page.
 */
object BoardingPassNavigator {
    @JvmStatic
    fun navigate(activity: AppCompatActivity) {
        EventBusProvider.store.dispatch(AppEvent("BOARDINGPASS", "HOME", WeakReference(activity)))
    }
}
