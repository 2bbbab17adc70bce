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

        /** The search's travel days in order (millis): the legs' of a multi-city search, else out and back. */
        @JvmStatic
        fun getTravelDates(search: model.FlightSearch): List<TravelDate> {
            val days = if (search.tripType() == "M") search.route().map { it.date() }
            else listOf(search.dates().outbound(), search.dates().inbound())
            return days.filter { it.isNotEmpty() }.map { TravelDate(models.CalendarData.millis(it)) }
        }

        /** Whether the market offers paying in the departure airport's currency, and that currency. */
        @JvmStatic
        fun getCurrencyPreference(departure: String, arrival: String): Pair<Boolean, String> {
            val currencies = localization.Localization.getConfig("currencyPreference").takeIf { it.startsWith("{") }?.let { JSONObject(it) }
            val currency = currencies?.optString(departure).orEmpty()
            return (currency.isNotEmpty() && departure != arrival) to currency
        }

        /** The destinations of route-sale routes, as airports. */
        @JvmStatic
        fun toAirportList(routes: List<RouteInfo>): ArrayList<app.destination.Destination> =
            ArrayList(routes.map { airport(it.destinationCode) })

        /** The airports the market's route restrictions allow from [departure]. */
        @JvmStatic
        fun getRestrictedAirports(departure: String, countryCode: String): ArrayList<app.destination.Destination> =
            ArrayList(restrictedRoutes()[departure].orEmpty().map { airport(it.destinationCode) })

        /** The departure airports of the market's route restrictions. */
        @JvmStatic
        fun getAirportList(countryCode: String): ArrayList<app.destination.Destination> =
            ArrayList(restrictedRoutes().keys.map { airport(it) })

        private fun restrictedRoutes(): Map<String, List<RouteInfo>> =
            SearchHelper().parseRouteRestrictions(localization.Localization.getConfig("routeRestrictions")).second

        private fun airport(code: String) = app.destination.Destination().also { it.setCodeName(code) }
    }

    /** One travel day of a search (millis). */
    class TravelDate(private val date: Long) {
        fun date(): Long = date
    }
}
