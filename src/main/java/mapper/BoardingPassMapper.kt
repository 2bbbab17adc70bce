package mapper

import app.model.BoardingPassData
import app.model.BookingInfo
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the boarding passes a check-in page hands over into the app's boarding passes, one per
 * flight and day with a booking per traveller. Each pass record holds passengerName, recLoc,
 * carrierCode, flightNumber, departureDate, departureTime, origin, destination, barcode and
 * googleWalletUrl; the airline's own check-in sends {"boardingPasses": [...]} (or the list alone),
 * the partner check-in (REFX) {"data": [...]}.
 */
object BoardingPassMapper {
    fun getCustom(json: String): ArrayList<BoardingPassData>? = map(records(json, "boardingPasses"))

    fun getRefx(json: String): ArrayList<BoardingPassData>? = map(records(json, "data"))

    private fun records(json: String, key: String): JSONArray? = try {
        val text = json.trim()
        if (text.startsWith("[")) JSONArray(text) else JSONObject(text).optJSONArray(key)
    } catch (e: Exception) {
        null
    }

    private fun map(records: JSONArray?): ArrayList<BoardingPassData>? {
        records ?: return null
        val passes = LinkedHashMap<String, BoardingPassData>()
        for (i in 0 until records.length()) {
            val r = records.optJSONObject(i) ?: continue
            val flight = r.optString("carrierCode") + r.optString("flightNumber")
            val date = r.optString("departureDate")
            val pass = passes.getOrPut("$flight|$date") { BoardingPassData(flight, date, null) }
            pass.getBookings().add(BookingInfo(r.optString("passengerName"), r.optString("recLoc"), r.optString("carrierCode"),
                flight, date.substringBefore(" "), r.optString("departureTime"), r.optString("origin"), r.optString("destination"),
                r.optString("barcode"), r.optString("googleWalletUrl").ifEmpty { null }))
        }
        return ArrayList(passes.values)
    }
}
