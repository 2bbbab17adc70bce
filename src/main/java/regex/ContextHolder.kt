package regex

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import database.DatabaseClient
import org.json.JSONObject
import preferences.AppPreferences
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's global context and session: the application Context, the chosen language and country
 * (kept in the preferences under "LANGUAGE" and "COUNTRY_SITE"), the login flag ("login"), the
 * app's own package, the encryption settings and a few values shared between screens.
 */
object ContextHolder {
    private const val KEY_LANGUAGE = "LANGUAGE"
    private const val KEY_COUNTRY_SITE = "COUNTRY_SITE"
    private const val KEY_LOGIN = "login"

    @Volatile
    private var appContext: Context? = null

    /** Values written before a Context is set, and what is read back while there is none. */
    private val unsaved = ConcurrentHashMap<String, String>()

    private var appPackage: String? = null
    private var cachedBitmap: WeakReference<Bitmap>? = null
    private var awsUrls: Set<String> = emptySet()

    /** The package of the app's DDS variant; retrieve requests from it take the DDS route. */
    @JvmStatic
    var ddsPackageName: String = ""

    @JvmStatic
    var encryptionKey: String = ""

    @JvmStatic
    var encryptionType: String = ""

    @JvmStatic
    var isEncryptionEnabled: Boolean = false

    /** Set while an OTP check is owed; the tab bar then warns once and clears it. */
    @JvmStatic
    var otpPending: Boolean = false

    /** Called by the Application at start; the application Context is kept. */
    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
        if (unsaved.isNotEmpty()) {
            val editor = AppPreferences.preferences.edit()
            unsaved.forEach { (key, value) -> editor.putString(key, value) }
            editor.apply()
            unsaved.clear()
        }
    }

    @JvmStatic
    fun getContext(): Context =
        appContext ?: throw IllegalStateException("ContextHolder has no Context: the Application sets it at start")

    private fun read(key: String): String? {
        if (appContext == null) return unsaved[key]
        return AppPreferences.preferences.getString(key, null)
    }

    private fun write(key: String, value: String) {
        if (appContext == null) unsaved[key] = value
        else AppPreferences.preferences.edit().putString(key, value).apply()
    }

    private fun systemLocale(): Locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

    /** The app's language code, e.g. "EN": the one chosen and stored, else the device's. */
    @JvmStatic
    fun getLanguage(): String = read(KEY_LANGUAGE)?.takeIf { it.isNotEmpty() } ?: getDefaultLanguage()

    @JvmStatic
    fun setLanguage(language: String) = write(KEY_LANGUAGE, language)

    /** The device's language code, upper-cased. */
    @JvmStatic
    fun getDefaultLanguage(): String = systemLocale().language.uppercase(Locale.ROOT)

    /** The country site chosen and stored, else the device's country. */
    @JvmStatic
    fun getCountryCode(): String = read(KEY_COUNTRY_SITE)?.takeIf { it.isNotEmpty() } ?: getDefaultCountry()

    @JvmStatic
    fun setCountrySite(countrySite: String) = write(KEY_COUNTRY_SITE, countrySite)

    /** The device's country code, upper-cased ("" when the device has none). */
    @JvmStatic
    fun getDefaultCountry(): String = systemLocale().country.uppercase(Locale.ROOT)

    /** The market the user books in: the chosen country site. */
    @JvmStatic
    fun getMarket(): String = getCountryCode()

    /** The key of the current market's entry in the session data (office id, currency). */
    @JvmStatic
    fun sessionKey(): String = getMarket()

    /** The locale the app runs in; the app sets it from its language when it applies that. */
    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    /** The file name of the bundled app data, www/custom/json/<brand>_appdata.json. */
    @JvmStatic
    fun brand(): String = getDefaultLanguage().lowercase(Locale.ROOT)

    @JvmStatic
    fun isLoggedIn(): Boolean = read(KEY_LOGIN) == "true"

    @JvmStatic
    fun setLoggedIn(loggedIn: Boolean) = write(KEY_LOGIN, loggedIn.toString())

    /** Secure access (biometric unlock) guards a logged-in session only. */
    @JvmStatic
    fun isSecureAccessEnabled(): Boolean = isLoggedIn()

    /** The logged-in member's id (USER_ID of the stored profile), else "". */
    @JvmStatic
    fun getUserId(): String {
        if (!isLoggedIn()) return ""
        var userId = ""
        DatabaseClient.get("DB_USERPROFILES_RESPONSE") { json ->
            userId = json?.let { runCatching { JSONObject(it).optString("USER_ID") }.getOrNull() } ?: ""
        }
        return userId
    }

    /** The app's own package, as set at start, else the running package. */
    @JvmStatic
    fun packageName(): String = appPackage ?: appContext?.packageName ?: ""

    @JvmStatic
    fun setPackageName(packageName: String) {
        appPackage = packageName
    }

    /** The installed version name, "" when unknown. */
    @JvmStatic
    fun appVersion(): String {
        val context = appContext ?: return ""
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getCachedBitmapRef(): WeakReference<Bitmap>? = cachedBitmap

    @JvmStatic
    fun setCachedBitmap(bitmap: WeakReference<Bitmap>?) {
        cachedBitmap = bitmap
    }

    /** The URL list that the app data gives under "awsUrlsList". */
    @JvmStatic
    fun setAwsUrls(urls: Set<String>) {
        awsUrls = urls.toSet()
    }
}
