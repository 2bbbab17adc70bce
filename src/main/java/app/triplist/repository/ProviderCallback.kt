package app.triplist.repository

import database.DatabaseClient
import org.json.JSONArray

/** Removes bookings from the stored trip list (DB_TRIPLIST). */
object ProviderCallback {

    /**
     * Drops the booking [bookingRef] (every bound of it) from the stored list. The callback gets
     * whether it was stored and the list left.
     */
    fun deleteBooking(bookingRef: String, callback: (Boolean, String) -> Unit) {
        val kept = TripRefreshService.storedBookings().filter { (reference, _) -> !reference.equals(bookingRef, true) }
        val deleted = kept.size < TripRefreshService.storedBookings().size
        val tripList = JSONArray(kept.map { it.second }).toString()
        if (deleted) DatabaseClient.put("DB_TRIPLIST", tripList)
        callback(deleted, tripList)
    }
}
