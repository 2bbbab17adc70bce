package app.upcoming

import android.os.Handler
import android.os.Looper
import app.trips.BookingReferenceData
import app.triplist.repository.TripRefreshService
import com.dalrotia.mirivex.invoker.JsonMapper
import database.DatabaseClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import localization.Localization
import preferences.AppPreferences
import regex.ContextHolder

/**
 * Reads every kept booking (BOOKING_REFERENCE_DATA and the stored list) again from the order
 * service. Unless [force]d, a refresh within the last "tripCardRefreshInterval" minutes is not
 * repeated. The callback, on the main thread, gets whether every booking was found and the
 * stored list.
 */
object UpcomingRefresher {
    private const val REFRESH_TIME = "TRIP_REFRESH_TIME"

    fun refresh(force: Boolean, callback: (Boolean, String) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val prefs = AppPreferences.preferences
        val interval = Localization.getConfig("tripCardRefreshInterval").toLongOrNull()
        val stored = TripRefreshService.storedBookings()
        if (!force && interval != null && System.currentTimeMillis() - prefs.getLong(REFRESH_TIME, 0L) < interval * 60000L) {
            callback(true, org.json.JSONArray(stored.map { it.second }).toString())
            return
        }
        val bookings = LinkedHashMap<String, String>()
        stored.forEach { (reference, records) ->
            bookings[reference] = records.optJSONObject(0)?.optJSONArray("travelers")?.optJSONObject(0)
                ?.optJSONArray("names")?.optJSONObject(0)?.optString("lastName").orEmpty()
        }
        DatabaseClient.get("BOOKING_REFERENCE_DATA") { data ->
            data?.let { JsonMapper().deserialize<BookingReferenceData>(it, BookingReferenceData::class.java) }
                ?.references()?.forEach { (reference, booking) -> bookings[reference] = booking.lastName }
        }
        val context = ContextHolder.getContext()
        CoroutineScope(Dispatchers.IO).launch {
            val (found, tripList) = TripRefreshService.refresh(context, bookings.toList())
            prefs.edit().putLong(REFRESH_TIME, System.currentTimeMillis()).apply()
            main.post { callback(found, tripList) }
        }
    }
}
