package models

/**
 * A passenger-type rule of the market: on its routes ("hide") or off them (any other action) its
 * passenger types and reductions are not offered. A route pair with an empty side matches any airport.
 */
class RouteRestriction(
    private val action: String,
    private val routes: List<Pair<String, String>>,
    private val paxTypes: List<String>,
    private val reductions: List<String>
) {
    fun action(): String = action
    fun routes(): List<Pair<String, String>> = routes
    fun paxTypes(): List<String> = paxTypes
    fun reductions(): List<String> = reductions
}
