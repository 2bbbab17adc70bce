package flight.offers

import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Finds the trips held in a stored trip list (DB_TRIPLIST). */
object OffersRepository {

    /**
     * The stored list keeps one array of records per booking, and the booking's first record stands
     * for its trip; a record outside an array is a trip of its own. Returns the trips as a JSON array
     * text, "[]" when there are none or the list cannot be read.
     */
    @JvmStatic
    fun findTrips(tripList: String): String {
        val trips = JSONArray()
        try {
            val bookings = JSONArray(tripList)
            for (i in 0 until bookings.length()) {
                when (val booking = bookings.opt(i)) {
                    is JSONArray -> booking.optJSONObject(0)?.let { trips.put(it) }
                    is JSONObject -> trips.put(booking)
                }
            }
        } catch (e: JSONException) {
            Logger.logException(e)
        }
        return trips.toString()
    }
}
