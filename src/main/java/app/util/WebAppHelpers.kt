package app.util

import android.content.Context
import android.net.Uri
import app.features.FeatureFlags
import localization.Localization
import org.json.JSONArray
import org.json.JSONObject
import preferences.AppPreferences
import java.util.UUID

/** A JSON object filled by [block]: JsonBuilder { put("a", 1) }. */
fun JsonBuilder(block: JSONObject.() -> Unit): JSONObject = JSONObject().apply(block)

/** What the chatbot's plugins give back to the page, serialised as it stands. */
class DeviceAppInfoHolder {
    val values: MutableMap<String, String> = linkedMapOf()
}

/** The ids analytics knows this install and this run by. */
object DeviceIdentity {
    private val instance = UUID.randomUUID().toString()

    /** Made on first use and kept for the install. */
    fun installId(): String = AppPreferences.preferences.getString("APP_INSTALL_ID", null)
        ?: UUID.randomUUID().toString().also { AppPreferences.preferences.edit().putString("APP_INSTALL_ID", it).apply() }

    /** New for each run of the app. */
    fun instanceId(): String = instance
}

/** The URL of an app page: the page's own, with the app's channel parameter added. */
object WebUrlBuilder {
    fun build(url: String): String = Uri.parse(url).buildUpon().appendQueryParameter("CHANNEL", "MRCVA").build().toString()
}

/** Rules for web pages and the trips they hand over. */
object TripRules {
    /** The URL parts of a link list asset: a JSON array of texts, or {"links": [...]}; empty when there is none. */
    fun toUrlSet(json: String?): HashSet<String> {
        val set = HashSet<String>()
        val text = json?.trim().orEmpty()
        if (text.isEmpty()) return set
        val list = try {
            if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray("links")
        } catch (e: Exception) {
            null
        }
        for (i in 0 until (list?.length() ?: 0)) list!!.optString(i).takeIf { it.isNotEmpty() }?.let { set.add(it) }
        return set
    }

    /** Whether trips from the pages are checked before they are stored (setting "enableTripCheck"). */
    fun isTripCheckEnabled(context: Context): Boolean = IntParser.parseBoolean(Localization.getConfig("enableTripCheck"))

    /**
     * For the airline [airline]: true when the trip data holds no trip operated by it, which is then
     * not stored; false when the trip goes on to be stored.
     */
    fun handleTripData(context: Context, data: String, airline: String): Boolean {
        if (!FeatureFlags.isEnabled(airline)) return false
        return !data.contains("\"$airline\"")
    }
}
