package app.mirivex

import android.content.Context
import android.net.Uri
import configuration.ConfigLoader
import localization.Localization
import org.json.JSONObject
import regex.ContextHolder
import java.util.Properties

/**
 * The app's config values, read from the bundled asset www/config.properties (environment, site
 * codes, endpoint URLs, feature switches), with the site parameters of the app data behind them;
 * and the booking engine's base URL and request parameters built from them.
 */
object ConfigProvider {
    private const val CONFIG_FILE = "www/config.properties"

    @Volatile
    private var loaded: Properties? = null

    private fun config(context: Context): Properties =
        loaded ?: ConfigLoader.loadProperties(context, CONFIG_FILE).also { loaded = it }

    /** The value under [key] in the config file, else the site parameter of that name, else "". */
    @JvmStatic
    fun getValue(context: Context, key: String): String =
        config(context).getProperty(key)?.trim() ?: Localization.getConfig(key)

    /** The booking engine's entry point for this site: [buildUrl] over host, DX_SITE_NAME and protocol. */
    @JvmStatic
    fun getBaseUri(context: Context): Uri =
        Uri.parse(buildUrl(getValue(context, "host"), getValue(context, "DX_SITE_NAME"), getValue(context, "protocol")))

    /** protocol://host/<engine path>/siteName. */
    @JvmStatic
    fun buildUrl(host: String, siteName: String, protocol: String): String =
        "$protocol://$host/${defaultParams()}/$siteName"

    /**
     * The path the booking engine answers under on this build (DX_ENGINE_PATH), put in place of the
     * generic "plnext" of booking URLs; "plnext" itself when the config sets none.
     */
    @JvmStatic
    fun defaultParams(): String = getValue(ContextHolder.getContext(), "DX_ENGINE_PATH").ifEmpty { "plnext" }

    /** The site, language and country site of the current session, where known. */
    @JvmStatic
    fun addCommonParameters(context: Context, params: MutableMap<String, String>) {
        putIfNotEmpty(params, "SITE", getValue(context, "DX_SITE_CODE"))
        putIfNotEmpty(params, "LANGUAGE", ContextHolder.getLanguage())
        putIfNotEmpty(params, "COUNTRY_SITE", ContextHolder.getCountryCode())
    }

    /** The parameters every booking request carries, unless the map already has them. */
    @JvmStatic
    fun addDefaultParameters(params: MutableMap<String, String>) {
        params.putIfAbsent("DEVICE_TYPE", "MOBILE")
    }

    /** Every entry of the object under [key] in [json], as text; nothing when there is none. */
    @JvmStatic
    fun addJsonParameters(params: MutableMap<String, String>, json: JSONObject?, key: String) {
        val section = json?.optJSONObject(key) ?: return
        for (name in section.keys()) {
            params[name] = section.optString(name)
        }
    }

    private fun putIfNotEmpty(params: MutableMap<String, String>, name: String, value: String) {
        if (value.isNotEmpty()) params[name] = value
    }
}
