package webutils

import android.content.Context
import database.DatabaseClient
import org.json.JSONArray
import java.util.Locale

/**
 * Adds the trips a web page hands over to the stored trip list (DB_TRIPLIST), which keeps one array
 * of records per booking; a booking's records carry its reference in "recLoc" (else "id").
 */
object TripListCallbackHelper {

    /** The bookings of [tripList] that hold records; null when none does. */
    fun pick(tripList: JSONArray): JSONArray? {
        val picked = JSONArray()
        for (i in 0 until tripList.length()) {
            val booking = tripList.optJSONArray(i)
            if (booking != null && booking.length() > 0) picked.put(booking)
        }
        return if (picked.length() > 0) picked else null
    }

    /** Stores [tripList] as the trip list, when none is stored yet. */
    fun show(tripList: JSONArray, context: Context) {
        DatabaseClient.put("DB_TRIPLIST", tripList.toString())
    }

    /**
     * Puts booking [data] (reference [tripKey]) into the stored list [storedTrips]: in place of the
     * stored booking with that reference, else after the others.
     */
    fun handle(storedTrips: String, data: JSONArray, tripKey: String, tripList: JSONArray, context: Context) {
        val stored = try {
            JSONArray(storedTrips)
        } catch (e: Exception) {
            JSONArray()
        }
        var replaced = false
        for (i in 0 until stored.length()) {
            if (keyOf(stored.optJSONArray(i)) == tripKey.uppercase(Locale.ROOT)) {
                stored.put(i, data)
                replaced = true
            }
        }
        if (!replaced) stored.put(data)
        DatabaseClient.put("DB_TRIPLIST", stored.toString())
    }

    private fun keyOf(booking: JSONArray?): String {
        val record = booking?.optJSONObject(0) ?: return ""
        return record.optString("recLoc", record.optString("id")).uppercase(Locale.ROOT)
    }
}
