package route

import app.searchhelper.SearchHelper
import model.ConcessionPax

/** The search page's route bookkeeping: the airports kept for the next visit and the route's passenger rules. */
class RouteHelper {
    private val searchHelper = SearchHelper()

    /** Moving between round trip and one way keeps the route; a move into or out of multi-city does not. */
    fun isTransition(from: String, to: String): Boolean = from != to && (from == "M" || to == "M") && from.isNotEmpty()

    /** The types only in [disabled]: those no matching rule enables. */
    fun subtract(disabled: LinkedHashSet<String>, enabled: LinkedHashSet<String>): LinkedHashSet<String> =
        LinkedHashSet(disabled.filter { it !in enabled })

    /** Keeps the airport picked under its dialog's request code (4 departure, 5 arrival). */
    fun saveAirport(requestCode: Int, airportData: String) {
        searchHelper.saveAirport(requestCode - 4, airportData)
    }

    fun clearArrival() {
        searchHelper.saveAirport(1, "")
    }

    /** The names of the picked passenger types that the route takes away, comma separated. */
    fun getRemovedPaxNames(removed: LinkedHashSet<String>, paxTypes: ArrayList<ConcessionPax>): String =
        paxTypes.filter { it.code() in removed && it.count > 0 }.joinToString(", ") { it.getName() }
}
