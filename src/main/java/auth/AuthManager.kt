package auth

import android.content.Context
import android.net.Uri
import app.mirivex.ConfigProvider
import app.util.toVersionCode
import localization.Localization
import logging.Logger
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder
import java.lang.ref.WeakReference

/**
 * The member's authorisation for loyalty requests (OAuth 2 or credentials in the body) and, in
 * [AuthFlow], the session check the app runs at start, which decides whether an upgrade is forced.
 */
object AuthManager {

    /** True when the loyalty profile type (label "profileType") is OAUTH2. */
    @JvmStatic
    fun isOauth2(): Boolean = Localization.getString("profileType").equals("OAUTH2", ignoreCase = true)

    /**
     * Hands [callback] the headers of an authorised loyalty request: the member's bearer token
     * (preference "1A-LOY-ACCESS-TOKEN") and the API key (setting "loyaltyOAuth2ApiKey"), each when known.
     */
    @JvmStatic
    fun checkAuth(context: Context, callback: (Map<String, String>) -> Unit) {
        val headers = LinkedHashMap<String, String>()
        val token = AppPreferences.preferences.getString("1A-LOY-ACCESS-TOKEN", null)
        if (!token.isNullOrEmpty()) headers["Authorization"] = "Bearer $token"
        val apiKey = ConfigProvider.getValue(context, "loyaltyOAuth2ApiKey")
        if (apiKey.isNotEmpty()) headers["API_KEY"] = apiKey
        callback(headers)
    }

    /**
     * The session check: asks the session service (setting SESSION_CHECK_URL) which app versions it
     * still accepts, for this platform, site and language. The callback gets forceUpdate = true when
     * the installed version is below the minimum, else false with the home-card config the service
     * gives ("pwa", null when none). A failed check forces nothing. The service's upgrade texts are
     * kept in the preferences FORCE_UPGRADE_TEXT and FORCE_UPGRADE_REQUIRED_TEXT.
     */
    object AuthFlow : RequestListener {
        private const val TAG = "SESSION_CHECK"

        @Volatile
        private var active = false
        private var pending: Pair<WeakReference<Context>, (Boolean, String?) -> Unit>? = null

        /** While inactive (the activity that asked is gone), a pending answer is dropped. */
        @JvmStatic
        fun setActive(active: Boolean) {
            this.active = active
            if (!active) pending = null
        }

        @JvmStatic
        fun checkSession(context: WeakReference<Context>, callback: (Boolean, String?) -> Unit) {
            val ctx = context.get() ?: return
            active = true
            pending = context to callback
            val url = ConfigProvider.getValue(ctx, "SESSION_CHECK_URL")
            if (url.isEmpty()) {
                Logger.warning("No SESSION_CHECK_URL: the session check is skipped")
                finish(false, null)
                return
            }
            val uri = Uri.parse(url).buildUpon()
                .appendQueryParameter("PLATFORM", "ANDROID")
                .appendQueryParameter("APP_VERSION", ContextHolder.appVersion())
                .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
                .appendQueryParameter("COUNTRY_SITE", ContextHolder.getCountryCode())
                .build()
            AppConfig.sendRequest(
                mapOf(
                    AppConfig.RequestKey.URL to uri.toString(),
                    AppConfig.RequestKey.METHOD to "GET",
                    AppConfig.RequestKey.REQ_TAG to TAG
                ),
                this
            )
        }

        override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
            val json = try {
                JSONObject(data)
            } catch (e: JSONException) {
                Logger.warning("Session check: unreadable answer")
                finish(false, null)
                return
            }
            val minimum = json.optString("minimumVersion")
            val installed = ContextHolder.appVersion()
            val forceUpdate = minimum.isNotEmpty() && installed.isNotEmpty() &&
                installed.toVersionCode() < minimum.toVersionCode()
            val editor = AppPreferences.preferences.edit()
            storeText(editor, "FORCE_UPGRADE_TEXT", json, "forceUpgradeText")
            storeText(editor, "FORCE_UPGRADE_REQUIRED_TEXT", json, "forceUpgradeRequiredText")
            editor.apply()
            finish(forceUpdate, if (json.isNull("pwa")) null else json.optString("pwa").ifEmpty { null })
        }

        override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
            Logger.warning("Session check failed: $error")
            finish(false, null)
        }

        private fun storeText(editor: android.content.SharedPreferences.Editor, pref: String, json: JSONObject, key: String) {
            val text = if (json.isNull(key)) "" else json.optString(key)
            if (text.isEmpty()) editor.remove(pref) else editor.putString(pref, text)
        }

        private fun finish(forceUpdate: Boolean, pwa: String?) {
            val (context, callback) = pending ?: return
            pending = null
            if (active && context.get() != null) callback(forceUpdate, pwa)
        }
    }
}
