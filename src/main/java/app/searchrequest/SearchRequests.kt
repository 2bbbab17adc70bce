package app.searchrequest

import app.deal.DealObject
import app.searchmodel.SearchPageRes
import model.FlightSearch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The search page's first search: from a deal, else from the airports and trip type last picked. */
object SearchRequests {
    /** With [useDefaults], dates a week ahead (and back a week later for a round trip); else none. */
    @JvmStatic
    fun createSearch(res: SearchPageRes, useDefaults: Boolean, dealObject: DealObject?, callback: (FlightSearch) -> Unit) {
        callback(build(res, useDefaults, dealObject))
    }

    /** The same search paid with miles, from [searchData]'s route when one is given. */
    @JvmStatic
    fun createMilesSearch(searchData: FlightSearch?, res: SearchPageRes, useDefaults: Boolean): FlightSearch {
        val search = searchData ?: build(res, useDefaults, null)
        search.isAward = true
        return search
    }

    private fun build(res: SearchPageRes, useDefaults: Boolean, deal: DealObject?): FlightSearch {
        val tripType = deal?.tripTypes?.firstOrNull() ?: res.searchType
        val outbound = if (useDefaults) day(7) else ""
        val inbound = if (useDefaults && tripType == "R") day(14) else ""
        val leg = FlightSearch.Leg(deal?.origin ?: res.airports[0] ?: "", deal?.destination ?: res.airports[1] ?: "", outbound)
        val search = FlightSearch(tripType = tripType, route = mutableListOf(leg), dates = FlightSearch.Dates(outbound, inbound))
        search.isReady = true
        return search
    }

    private fun day(ahead: Int): String {
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_YEAR, ahead)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.time)
    }
}
