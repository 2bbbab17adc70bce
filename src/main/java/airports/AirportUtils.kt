package airports

import org.json.JSONArray
import org.json.JSONObject

/**
 * Airport lists from a route map ({routes: {CODE: [{code, city}]}}), in the picker's form
 * {array: [{code, name, city}]}.
 */
object AirportUtils {

    /** Every airport the route map names, as origin or destination, once each. */
    @JvmStatic
    fun getAirportList(routeMap: String): String {
        val airports = LinkedHashMap<String, String>()
        val routes = routes(routeMap)
        routes?.keys()?.forEach { from ->
            airports.putIfAbsent(from, from)
            val list = routes.optJSONArray(from) ?: JSONArray()
            for (i in 0 until list.length()) {
                val to = list.optJSONObject(i) ?: continue
                airports[to.optString("code")] = to.optString("city", to.optString("code"))
            }
        }
        return toList(airports)
    }

    /** The airports served from [departureCode] in the route map. */
    @JvmStatic
    fun filterAirports(departureCode: String, routeMap: String): String {
        val airports = LinkedHashMap<String, String>()
        val list = routes(routeMap)?.optJSONArray(departureCode) ?: JSONArray()
        for (i in 0 until list.length()) {
            val to = list.optJSONObject(i) ?: continue
            airports[to.optString("code")] = to.optString("city", to.optString("code"))
        }
        return toList(airports)
    }

    private fun routes(routeMap: String): JSONObject? = try {
        JSONObject(routeMap).optJSONObject("routes")
    } catch (e: Exception) {
        null
    }

    private fun toList(airports: Map<String, String>): String {
        val array = JSONArray()
        airports.filterKeys { it.isNotEmpty() }.forEach { (code, city) ->
            array.put(JSONObject().put("code", code).put("name", city).put("city", city))
        }
        return JSONObject().put("array", array).toString()
    }
}
