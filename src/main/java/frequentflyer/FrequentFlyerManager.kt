package frequentflyer

import android.content.Context
import android.net.Uri
import app.mirivex.ConfigProvider
import auth.AuthManager
import database.DatabaseClient
import logging.Logger
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder

/**
 * Keeps the signed-in member's frequent-flyer status (tier, miles, validity) in the stored profile
 * current: asks the loyalty service (setting FREQUENT_FLYER_URL) for the card in the profile and
 * writes the fields it answers back into "DB_USERPROFILES_RESPONSE".
 */
object FrequentFlyerManager : RequestListener {
    private const val TAG = "FREQUENT_FLYER_UPDATE"
    private const val KEY_UPDATED_AT = "FREQUENT_FLYER_UPDATE_TIME"
    private const val KEY_NUMBER = "PREF_AIR_FREQ_NUMBER_1_1"

    private val callbacks = mutableListOf<(Boolean) -> Unit>()

    /**
     * Updates the stored status. Unless [force] is set, an update is skipped while the last one is
     * younger than the setting frequentFlyerRefreshInterval (minutes, default 60). The callback gets
     * true when the status was fetched and stored, false when nobody with a card is signed in, the
     * update was skipped or the fetch failed.
     */
    @JvmStatic
    @JvmOverloads
    fun update(context: Context, force: Boolean = false, callback: (Boolean) -> Unit) {
        val profile = storedProfile()
        val number = profile?.optString(KEY_NUMBER).orEmpty()
        if (!ContextHolder.isLoggedIn() || number.isEmpty()) {
            callback(false)
            return
        }
        val minutes = ConfigProvider.getValue(context, "frequentFlyerRefreshInterval").toLongOrNull() ?: 60L
        val last = AppPreferences.preferences.getLong(KEY_UPDATED_AT, 0L)
        if (!force && System.currentTimeMillis() - last < minutes * 60_000L) {
            callback(false)
            return
        }
        callbacks += callback
        if (callbacks.size > 1) return
        val url = Uri.parse(ConfigProvider.getValue(context, "FREQUENT_FLYER_URL")).buildUpon()
            .appendQueryParameter("NUMBER", number)
            .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
            .build().toString()
        AuthManager.checkAuth(context) { headers ->
            AppConfig.sendRequest(
                mapOf(
                    AppConfig.RequestKey.URL to url,
                    AppConfig.RequestKey.METHOD to "GET",
                    AppConfig.RequestKey.REQUEST_HEADERS to headers,
                    AppConfig.RequestKey.REQ_TAG to TAG
                ),
                this
            )
        }
    }

    private fun storedProfile(): JSONObject? {
        var profile: JSONObject? = null
        DatabaseClient.get("DB_USERPROFILES_RESPONSE") { json ->
            profile = json?.let { runCatching { JSONObject(it) }.getOrNull() }
        }
        return profile
    }

    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        val status = try {
            JSONObject(data)
        } catch (e: JSONException) {
            Logger.warning("Frequent flyer update: unreadable answer")
            finish(false)
            return
        }
        val profile = storedProfile()
        if (profile == null || profile.optString(KEY_NUMBER) != status.optString(KEY_NUMBER)) {
            // The member changed while the request was out.
            finish(false)
            return
        }
        var changed = false
        for (key in status.keys()) {
            if (profile.opt(key)?.toString() != status.get(key).toString()) {
                profile.put(key, status.get(key))
                changed = true
            }
        }
        if (changed) DatabaseClient.put("DB_USERPROFILES_RESPONSE", profile.toString())
        AppPreferences.preferences.edit().putLong(KEY_UPDATED_AT, System.currentTimeMillis()).apply()
        finish(true)
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        Logger.warning("Frequent flyer update failed: $error")
        finish(false)
    }

    private fun finish(success: Boolean) {
        val waiting = callbacks.toList()
        callbacks.clear()
        waiting.forEach { it(success) }
    }
}
