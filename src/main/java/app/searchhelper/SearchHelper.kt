package app.searchhelper

import app.searchmodel.SearchPageRes
import org.json.JSONObject
import preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Locale

/** A route the site sells, with the first and last day it may be flown (millis; null for open). */
class RouteInfo(val originCode: String, val destinationCode: String, val startDate: Long?, val endDate: Long?)

/** A destination the route-sale rules allow, valid from [validFrom] to [validTo] (millis; null for open). */
class RouteDestination(val code: String, val validFrom: Long?, val validTo: Long?) {
    val isValidForToday: Boolean
        get() = System.currentTimeMillis().let { now -> (validFrom == null || validFrom <= now) && (validTo == null || now <= validTo) }
}

/**
 * The search page's stored start (the airports last picked, the trip type) and the route-sale
 * rules ({"routes": [{"origin", "destination", "startDate", "endDate" (yyyy-MM-dd, optional)}]}).
 */
class SearchHelper {
    private val prefs get() = AppPreferences.preferences

    /** The airport picked for index 0 (departure), as its code. */
    val originCode: String
        get() = prefs.getString(AIRPORT_KEY + 0, "")!!.substringBefore("#")

    /** The airport picked for index 1 (arrival), as its code. */
    val destinationCode: String
        get() = prefs.getString(AIRPORT_KEY + 1, "")!!.substringBefore("#")

    fun loadSearchPageRes(): SearchPageRes = SearchPageRes(
        prefs.getString(TRIP_TYPE_KEY, "R")!!,
        0,
        listOf(0, 1).associateWith { prefs.getString(AIRPORT_KEY + it, "")!!.substringBefore("#") }.filterValues { it.isNotEmpty() }
    )

    /** Keeps the airport picked for [index] ("code#name…", as the airport picker returns it). */
    fun saveAirport(index: Int, airportData: String) {
        prefs.edit().putString(AIRPORT_KEY + index, airportData).apply()
    }

    /** The destinations the rules sell, and the routes by origin code. */
    fun parseRouteRestrictions(json: String): Pair<List<RouteDestination>, Map<String, List<RouteInfo>>> {
        val routes = JSONObject(json.ifEmpty { "{}" }).optJSONArray("routes") ?: return emptyList<RouteDestination>() to emptyMap()
        val infos = (0 until routes.length()).map { i ->
            val r = routes.getJSONObject(i)
            RouteInfo(r.getString("origin"), r.getString("destination"), day(r.optString("startDate")), day(r.optString("endDate"), 86_399_999))
        }
        return infos.map { RouteDestination(it.destinationCode, it.startDate, it.endDate) } to infos.groupBy { it.originCode }
    }

    private fun day(text: String, plus: Long = 0): Long? =
        if (text.isEmpty()) null else SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(text)?.time?.plus(plus)

    companion object {
        const val AIRPORT_KEY = "SEARCH_AIRPORT_"
        const val TRIP_TYPE_KEY = "SEARCH_TRIP_TYPE"
    }
}
