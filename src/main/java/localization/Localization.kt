package localization

import app.cache3.CacheHolder
import app.json.parseGlobalList
import app.json.parseResponse
import app.model.ParsedError
import database.DatabaseClient
import logging.Logger
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's labels, config values (site and base parameters) and error messages, by key, from the
 * app data that the start loads. A missing label or value reads as "".
 */
object Localization {
    private val labels = ConcurrentHashMap<String, String>()
    private val config = ConcurrentHashMap<String, String>()
    private val errors = ConcurrentHashMap<String, ParsedError>()

    /** The label under [key], else the config value. */
    @JvmStatic
    fun getString(key: String): String = labels[key] ?: config[key] ?: ""

    /** The config value under [key], else the label. */
    @JvmStatic
    fun getConfig(key: String): String = config[key] ?: labels[key] ?: ""

    @JvmStatic
    fun getConfig(key: String, defaultValue: String): String = getConfig(key).ifEmpty { defaultValue }

    @JvmStatic
    fun getOptionalString(key: String): String? = labels[key] ?: config[key]

    @JvmStatic
    fun getError(key: String): ParsedError? = errors[key]

    @JvmStatic
    fun contains(key: String): Boolean = labels.containsKey(key) || config.containsKey(key)

    @JvmStatic
    fun isReady(): Boolean = labels.isNotEmpty()

    /** Whether the home page is built from the dynamic home card that the session check names. */
    @JvmStatic
    fun isDynamicHomeEnabled(): Boolean = getConfig("dynamicHomeCard").isNotEmpty()

    /** Replaces the value under a known key, where it is: a label or a config value. */
    @JvmStatic
    fun put(key: String, value: String) {
        if (labels.containsKey(key)) labels[key] = value else config[key] = value
    }

    /** Hands [callback] the global list stored under [key], or null when there is none. */
    @JvmStatic
    fun load(key: String, callback: (String?) -> Unit) {
        val cached = CacheHolder.instance.cache[key] as String?
        if (cached != null) callback(cached) else DatabaseClient.get(key, callback)
    }

    /** Reads every section of the app data JSON: labels, site and base parameters, errors, global lists. */
    @JvmStatic
    fun loadStrings(appData: String) {
        try {
            labels.putAll(parseResponse(appData, "LABEL", false).mapValues { it.value.toString() })
            config.putAll(parseResponse(appData, "PARAMETER", false).mapValues { it.value.toString() })
            config.putAll(parseResponse(appData, "BASE_PARAM", true).mapValues { it.value.toString() })
            errors.putAll(parseResponse(appData, "ERROR", false).mapValues { it.value as ParsedError })
            parseGlobalList(appData, {}, false, false, null)
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    @JvmStatic
    fun storeLabels(json: String) = store { labels.putAll(parseResponse(json, "LABEL").mapValues { it.value.toString() }) }

    @JvmStatic
    fun storeSiteParams(json: String) = store { config.putAll(parseResponse(json, "PARAMETER").mapValues { it.value.toString() }) }

    @JvmStatic
    fun storeBaseParams(json: String) = store {
        val params = JSONObject(json)
        params.keys().forEach { config[it] = params.get(it).toString() }
    }

    @JvmStatic
    fun storeErrorList(json: String) = store { errors.putAll(parseResponse(json, "ERROR").mapValues { it.value as ParsedError }) }

    private fun store(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            Logger.logException(e)
        }
    }

    /** Whether the app runs on demonstration data (config "mockMode" = "true"): screens hand over instead of showing their own data. */
    @JvmStatic
    fun isMockMode(): Boolean = getConfig("mockMode").equals("true", ignoreCase = true)

    /** Whether screens show placeholders instead of their content (config "placeholderMode" = "true"). */
    @JvmStatic
    fun isPlaceholderMode(): Boolean = getConfig("placeholderMode").equals("true", ignoreCase = true)
}
