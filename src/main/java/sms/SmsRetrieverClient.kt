package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import app.mirivex.ConfigProvider
import app.util.IntParser
import com.google.android.gms.auth.api.phone.SmsRetriever
import database.DatabaseClient
import localization.Localization
import logging.Logger
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder
import widget.MessageBar

/**
 * The member's session with the login service (settings LOGIN_URL, REFX_LOGIN_URL, PROFILE_URL):
 * login, the stored profile ("DB_USERPROFILES_RESPONSE") and token, the OTP rule (OTP_ENABLED), and
 * Google's SMS retriever, which hands the code of a received one-time-password SMS to [listener].
 */
class SmsRetrieverClient @JvmOverloads constructor(
    context: Context?,
    private val listener: ((String) -> Unit)? = null
) : RequestListener {

    /** The application context; a fragment that has none yet gets the app's. */
    private val context: Context = (context ?: ContextHolder.getContext()).let { it.applicationContext ?: it }
    private var loginCallback: ((Boolean) -> Unit)? = null
    /** The id and password of the login on its way, kept for the loyalty requests once it succeeds. */
    private var pendingCredentials: Pair<String, String>? = null
    private val profileCallbacks = mutableListOf<(Boolean) -> Unit>()
    private var receiver: BroadcastReceiver? = null

    /** The e-mail the member signed in with last, "" before any login. */
    val email: String
        get() = AppPreferences.preferences.getString(KEY_EMAIL, "") ?: ""

    fun isLoggedIn(): Boolean = ContextHolder.isLoggedIn()

    /** The signed-in member's person id, 0 when unknown. */
    fun getPersonId(): Int = AppPreferences.preferences.getInt(KEY_PERSON_ID, 0)

    fun getAccessToken(): String = AppPreferences.preferences.getString(KEY_TOKEN, "") ?: ""

    /** Whether a login must be confirmed with a one-time password (setting OTP_ENABLED). */
    fun isOtpRequired(): Boolean = IntParser.parseBoolean(ConfigProvider.getValue(context, "OTP_ENABLED"))

    /**
     * Signs in with [email] and [password]; [inputType] ("LOGIN_REQ", "LOGIN_FOR_MY_TRIPS") names
     * the request. On success the profile and token are stored and the member is logged in; a
     * refusal shows the service's message. The callback gets the outcome.
     */
    fun login(email: String, password: String, inputType: String, callback: (Boolean) -> Unit) {
        loginCallback = callback
        pendingCredentials = email to password
        AppPreferences.preferences.edit().putString(KEY_EMAIL, email).apply()
        send("LOGIN_URL", "POST", inputType, credentials(email, password).put("TYPE", inputType), null)
    }

    /** Signs in to the booking engine too; its light-login data goes to the preference REFX_LOGIN_DATA. */
    fun refxLogin(email: String, password: String) {
        send("REFX_LOGIN_URL", "POST", TAG_REFX, credentials(email, password), null)
    }

    /** [refreshProfile] with no force, for Java callers that only want the outcome. */
    fun refreshProfile(callback: (Boolean) -> Unit) = refreshProfile(false, callback)

    /**
     * Fetches the signed-in member's profile again and stores it. A refresh already on its way is
     * joined unless [force] is set. The callback gets false when nobody is signed in or the fetch fails.
     */
    @JvmOverloads
    fun refreshProfile(force: Boolean = false, callback: (Boolean) -> Unit = {}) {
        if (!isLoggedIn() || getAccessToken().isEmpty()) {
            callback(false)
            return
        }
        val inFlight = profileCallbacks.isNotEmpty()
        profileCallbacks += callback
        if (inFlight && !force) return
        val uri = Uri.parse(ConfigProvider.getValue(context, "PROFILE_URL")).buildUpon()
            .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
            .build().toString()
        send(uri, "GET", TAG_PROFILE, null, mapOf("Authorization" to "Bearer ${getAccessToken()}"))
    }

    /**
     * Listens for the one-time-password SMS through Google's SMS retriever; a listener already
     * running is kept unless [force] is set.
     */
    @JvmOverloads
    fun startRetriever(force: Boolean = false) {
        if (receiver != null && !force) return
        stopRetriever()
        val smsReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                stopRetriever()
                val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
                val code = Regex("""\b\d{4,8}\b""").find(message)?.value ?: return
                listener?.invoke(code)
            }
        }
        try {
            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
            } else {
                context.registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
            }
            receiver = smsReceiver
            SmsRetriever.getClient(context).startSmsRetriever()
                .addOnFailureListener { Logger.warning("SMS retriever not started: ${it.message}") }
        } catch (e: RuntimeException) {
            Logger.warning("SMS retriever unavailable: ${e.message}")
        }
    }

    private fun stopRetriever() {
        receiver?.let { runCatching { context.unregisterReceiver(it) } }
        receiver = null
    }

    private fun credentials(email: String, password: String): JSONObject = JSONObject()
        .put("USER_ID", email)
        .put("PASSWORD", password)
        .put("LANGUAGE", ContextHolder.getLanguage())
        .put("COUNTRY_SITE", ContextHolder.getCountryCode())

    /** Sends to the URL under the setting [urlOrKey], or to [urlOrKey] itself when it is a URL. */
    private fun send(urlOrKey: String, method: String, tag: String, body: JSONObject?, headers: Map<String, String>?) {
        val url = if (urlOrKey.contains("://")) urlOrKey else ConfigProvider.getValue(context, urlOrKey)
        val request = mutableMapOf<AppConfig.RequestKey, Any?>(
            AppConfig.RequestKey.URL to url,
            AppConfig.RequestKey.METHOD to method,
            AppConfig.RequestKey.REQ_TAG to tag
        )
        if (body != null) {
            request[AppConfig.RequestKey.TYPE] = "JSON"
            request[AppConfig.RequestKey.JSON_PARAM] = body
        }
        if (headers != null) request[AppConfig.RequestKey.REQUEST_HEADERS] = headers
        AppConfig.sendRequest(request, this)
    }

    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        val json = try {
            JSONObject(data)
        } catch (e: JSONException) {
            fail(reqTag, null)
            return
        }
        val error = json.optString("ERROR_MESSAGE")
        if (error.isNotEmpty()) {
            fail(reqTag, error)
            return
        }
        when (reqTag) {
            TAG_REFX -> AppPreferences.preferences.edit().putString("REFX_LOGIN_DATA", json.optString("lightLogin")).apply()
            TAG_PROFILE -> {
                storeProfile(json)
                finishProfile(true)
            }
            else -> {
                storeProfile(json)
                ContextHolder.setLoggedIn(true)
                pendingCredentials?.let { (id, password) -> auth.DateFormatter.remember(id, password) }
                finishLogin(true)
            }
        }
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        val message = try {
            JSONObject(error).optString("ERROR_MESSAGE").ifEmpty { null }
        } catch (e: JSONException) {
            null
        }
        fail(reqTag, message)
    }

    private fun fail(reqTag: String, message: String?) {
        Logger.warning("$reqTag failed${message?.let { ": $it" } ?: ""}")
        when (reqTag) {
            TAG_REFX -> Unit
            TAG_PROFILE -> finishProfile(false)
            else -> {
                val text = message ?: Localization.getString("tx_merciapps_request_not_processed")
                if (text.isNotEmpty()) MessageBar.make(context, text).show()
                finishLogin(false)
            }
        }
    }

    /** Keeps the profile, the token, its expiry and the person id the service sent. */
    private fun storeProfile(profile: JSONObject) {
        val editor = AppPreferences.preferences.edit()
        profile.optString("access_token").takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_TOKEN, it) }
        if (profile.has("expires_in")) {
            editor.putLong("ACCESS_TOKEN_EXPIRY_IN", System.currentTimeMillis() + profile.optLong("expires_in") * 1000L)
        }
        if (profile.has("PERSON_ID")) editor.putInt(KEY_PERSON_ID, profile.optInt("PERSON_ID"))
        profile.optString("EMAIL").takeIf { it.isNotEmpty() }?.let { editor.putString(KEY_EMAIL, it) }
        editor.apply()
        Localization.load("countryCodeList") { DatabaseClient.put("DB_USERPROFILES", json.JsonUtils.gson().toJson(app.loyalty3.ProfileMapper.INSTANCE.parseProfiles(profile.toString(), it.toString()))) }
        DatabaseClient.put("DB_USERPROFILES_RESPONSE", profile.toString())
    }

    private fun finishLogin(success: Boolean) {
        val callback = loginCallback
        loginCallback = null
        callback?.invoke(success)
    }

    private fun finishProfile(success: Boolean) {
        val callbacks = profileCallbacks.toList()
        profileCallbacks.clear()
        callbacks.forEach { it(success) }
    }

    private companion object {
        const val TAG_REFX = "REFX_LOGIN"
        const val TAG_PROFILE = "PROFILE_REFRESH"
        const val KEY_TOKEN = "1A-LOY-ACCESS-TOKEN"
        const val KEY_EMAIL = "LOGIN_EMAIL"
        const val KEY_PERSON_ID = "PERSON_ID"
    }
}
