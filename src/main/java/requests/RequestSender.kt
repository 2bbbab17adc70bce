package requests

import android.content.Context
import logging.Logger

/**
 * Hands data to the app's watch companion: the trip list (TYPE_TRIP), the language (TYPE_LANGUAGE),
 * labels and parameters. The phone keeps the latest payload of each type, which is what a watch
 * reads when it connects; a payload equal to the one kept is not written again.
 */
object RequestSender {
    private const val STORE = "wearable_data"

    @JvmStatic
    fun send(context: Context, json: String, type: String) {
        val store = context.getSharedPreferences(STORE, Context.MODE_PRIVATE)
        if (store.getString(type, null) == json) return
        store.edit().putString(type, json).apply()
        Logger.logEvent("Watch data $type updated")
    }
}
