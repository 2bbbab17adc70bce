package app.analytics

import app.callbacks.ProfileData
import app.util.AnalyticsConstants
import org.json.JSONArray
import regex.ContextHolder
import search.FlightSearch

/**
 * One analytics record: the screen it belongs to, the app's language and market, the network the
 * device was on, and the event's own [parameters]; the events that carry them add the user, the
 * flow, a search or the bookings.
 */
class AnalyticsData(
    val screenName: String,
    val appLanguage: String,
    val market: String,
    val networkType: String
) {
    var parameters: Map<String, String> = emptyMap()
    var userId: String = ContextHolder.getUserId()
    var loggedUser: String = ContextHolder.isLoggedIn().toString()
    var contentGroup: String = AnalyticsKey.NATIVE.key
    var flowContentGroup: String = AnalyticsKey.NATIVE.key
    var marketLanguage: String = "$market-$appLanguage"
    var pageStructure: String = AnalyticsConstants.getPageStructure(screenName)
    var profiles: List<ProfileData>? = null
    var flightSearch: FlightSearch? = null
    var bookings: JSONArray = JSONArray()
    var inputMode: String = ""
    var flowSource: String = ""
    var status: String = ""
    var selfReaccommodation: Boolean = false
    private var immediate = true

    /** The event's own parameters, as the bundles copy them. */
    fun getParams(): Map<String, String> = parameters

    fun setCustomProperties(properties: Map<String, String>) {
        parameters = properties
    }

    /** Whether the record is sent at once (true) or with the next batch. */
    fun setImmediate(value: Boolean) {
        immediate = value
    }

    fun isImmediate(): Boolean = immediate

    override fun toString(): String =
        "AnalyticsData(screen=$screenName, language=$appLanguage, market=$market, network=$networkType, parameters=$parameters)"
}
