/*
 * Builds a map from airport code to city by reading the "airportList" route map and walking every
 * destination listed under every origin.
 */
package app.airports

import localization.Localization
import org.json.JSONException
import org.json.JSONObject

/** The city of each airport of the route map (global list "airportList": {"routes": {code: [{code, city}]}}). */
object AirportCities {
    fun cityMap(): Map<String, String> {
        val cities = HashMap<String, String>()
        Localization.load("airportList") { list ->
            try {
                // A null list parses as an empty object, which has no routes, so the map stays
                // empty.
                val routes = JSONObject(list ?: "{}").optJSONObject("routes") ?: return@load
                routes.keys().forEach { from ->
                    val destinations = routes.optJSONArray(from) ?: return@forEach
                    for (i in 0 until destinations.length()) {
                        val to = destinations.optJSONObject(i) ?: continue
                        // Blank cities are skipped. A code listed under several origins keeps the
                        // last city read.
                        to.optString("city").takeIf { it.isNotEmpty() }?.let { cities[to.optString("code")] = it }
                    }
                }
            } catch (e: JSONException) {
                // On bad JSON, any entries read before the failure stay in the map.
                logging.Logger.logException(e)
            }
        }
        return cities
    }
}
