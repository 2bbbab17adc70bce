package app.events

import android.content.Context
import app.mirivex.ConfigProvider
import logging.Logger
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder

/**
 * Sends a trip of the device's trip list to the trip-sync service (setting TRIP_SYNC_URL), which
 * links it to the member or device; a sync that the service accepts stamps TRIP_REFRESH_TIME.
 */
object ProfileSync : RequestListener {
    private const val TAG = "TRIP_SYNC"
    private val callbacks = mutableMapOf<String, (Boolean) -> Unit>()

    /** The callback gets true when the service accepted the trip; a newer sync of it replaces it. */
    @JvmStatic
    fun syncProfile(context: Context, tripId: String?, tripName: String?, callback: (Boolean) -> Unit) {
        if (tripId.isNullOrEmpty()) {
            callback(false)
            return
        }
        callbacks[tripId] = callback
        val body = JSONObject()
            .put("TRIP_ID", tripId)
            .put("TRIP_NAME", tripName.orEmpty())
            .put("USER_ID", ContextHolder.getUserId())
            .put("PACKAGE", context.packageName)
            .put("LANGUAGE", ContextHolder.getLanguage())
            .put("COUNTRY_SITE", ContextHolder.getCountryCode())
        AppConfig.sendRequest(
            mapOf(
                AppConfig.RequestKey.URL to ConfigProvider.getValue(context, "TRIP_SYNC_URL"),
                AppConfig.RequestKey.METHOD to "POST",
                AppConfig.RequestKey.TYPE to "JSON",
                AppConfig.RequestKey.JSON_PARAM to body,
                AppConfig.RequestKey.REQ_TAG to "$TAG:$tripId"
            ),
            this
        )
    }

    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        val accepted = try {
            JSONObject(data).optString("status").equals("OK", ignoreCase = true)
        } catch (e: JSONException) {
            false
        }
        if (accepted) {
            AppPreferences.preferences.edit().putLong("TRIP_REFRESH_TIME", System.currentTimeMillis()).apply()
        }
        finish(reqTag, accepted)
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        Logger.warning("Trip sync failed: $error")
        finish(reqTag, false)
    }

    private fun finish(reqTag: String, success: Boolean) {
        callbacks.remove(reqTag.removePrefix("$TAG:"))?.invoke(success)
    }
}
