package app.broadcast

import android.content.Intent
import regex.ContextHolder

/**
 * Tells the app's other components (widgets, the watch companion) of a changed app-wide value, such
 * as "app_language" or "app_country": an app-internal broadcast whose action is the key and whose
 * "value" extra is the new value.
 */
object Broadcaster {
    fun post(key: String, value: String) {
        val context = ContextHolder.getContext()
        context.sendBroadcast(Intent(key).setPackage(context.packageName).putExtra("value", value))
    }
}
