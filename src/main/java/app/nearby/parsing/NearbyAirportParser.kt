package app.nearby.parsing

import app.nearby.NearbyAirport
import org.json.JSONObject

/** Reads the nearby-airports answer {"airports":[{"code","name","distance"}]} (distance in km). */
object NearbyAirportParser {

    /** The airports by code; distances are converted to [distanceUnits] ("mi" or "km"). */
    @JvmStatic
    fun parse(json: JSONObject, distanceUnits: String): MutableMap<String, NearbyAirport> {
        val array = json.getJSONArray("airports")
        val miles = distanceUnits.equals("mi", true) || distanceUnits.equals("miles", true)
        val map = LinkedHashMap<String, NearbyAirport>()
        for (i in 0 until array.length()) {
            val item = array.getJSONObject(i)
            val code = item.getString("code")
            val km = if (item.has("distance")) item.getDouble("distance") else null
            val distance = if (miles && km != null) km / 1.609344 else km
            map[code] = NearbyAirport(code, item.optString("name", code), distance, if (miles) "mi" else "km")
        }
        return map
    }
}
