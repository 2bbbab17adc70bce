package app.features

import app.util.IntParser
import countries.CountryCodeResult
import localization.Localization
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * What this build of the app offers: features keyed by the operating airline's code (the
 * "fifoAirline" site parameter), the OneTrust consent switch, and the global country and language
 * lists (JSON arrays of {"code","name"}; a country's site is its code).
 */
object FeatureFlags {

    /** One entry of a global list. */
    class ListItem(private val code: String, private val name: String) {
        fun getCode(): String = code
        fun getName(): String = name
        /** A country's site is its code. */
        fun getSite(): String = code
    }

    private val languageList = mutableListOf<ListItem>()
    private val countryList = mutableListOf<ListItem>()

    /** True when [code] is the airline this app runs for. */
    @JvmStatic
    fun isEnabled(code: String): Boolean {
        val airline = Localization.getConfig("fifoAirline")
        return code.isNotEmpty() && code.equals(airline, ignoreCase = true)
    }

    /** Consent is asked through OneTrust when cookie consent is on and a OneTrust domain is set. */
    @JvmStatic
    fun isOneTrustEnabled(): Boolean =
        IntParser.parseBoolean(Localization.getConfig("enableCookieConsent")) &&
            Localization.getString("oneTrustDomainIdentifierAndroid").isNotEmpty()

    /** The languages last read by [findLanguage]. */
    @JvmStatic
    fun getLanguageList(): MutableList<ListItem> = languageList

    /** The countries last read by [findCountry]. */
    @JvmStatic
    fun getCountryList(): MutableList<ListItem> = countryList

    /**
     * The language whose code is [code] (any case). [json] (the global list "langNameList"), when
     * it parses, replaces the entries of [list] first.
     */
    @JvmStatic
    fun findLanguage(code: String, json: String?, list: MutableList<ListItem>): ListItem? = find(code, json, list)

    /** As [findLanguage], for the global list "countries". */
    @JvmStatic
    fun findCountry(code: String, json: String?, list: MutableList<ListItem>): ListItem? = find(code, json, list)

    private fun find(code: String, json: String?, list: MutableList<ListItem>): ListItem? {
        parse(json)?.let {
            list.clear()
            list.addAll(it)
        }
        return list.firstOrNull { it.getCode().equals(code, ignoreCase = true) }
    }

    private fun parse(json: String?): List<ListItem>? {
        if (json.isNullOrEmpty()) return null
        return try {
            val array = JSONArray(json)
            (0 until array.length()).mapNotNull { array.optJSONObject(it) }
                .map { ListItem(it.optString("code"), it.optString("name")) }
        } catch (e: JSONException) {
            null
        }
    }

    /** The field of a country code list entry that holds the country's ISO code ("GB"). */
    @JvmStatic
    fun countryCodeFormat(): String = "code"

    /** The field of a country code list entry that holds the country's dialling code ("44", no "+"). */
    @JvmStatic
    fun dialCodeFormat(): String = "dialCode"

    /**
     * The first country of [countryCodeList] (a JSON array of {"code","name","dialCode"}, or an
     * object holding it under "countries" or "data") whose [format] field equals [value] (any case);
     * null when none does or the list does not parse.
     */
    @JvmStatic
    fun lookupCountry(value: String, format: String, countryCodeList: String?): CountryCodeResult? {
        if (value.isBlank() || countryCodeList.isNullOrBlank()) return null
        val entries = try {
            val text = countryCodeList.trim()
            if (text.startsWith("[")) JSONArray(text)
            else JSONObject(text).let { it.optJSONArray("countries") ?: it.optJSONArray("data") }
        } catch (e: JSONException) {
            null
        } ?: return null
        for (i in 0 until entries.length()) {
            val entry = entries.optJSONObject(i) ?: continue
            if (entry.optString(format).equals(value.trim(), ignoreCase = true)) {
                val code = entry.optString("code").ifEmpty { null }
                return CountryCodeResult(code, code, entry.optString("name").ifEmpty { null })
            }
        }
        return null
    }
}
