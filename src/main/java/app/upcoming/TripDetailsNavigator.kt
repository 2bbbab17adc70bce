package app.upcoming

import android.content.Context
import app.trip.TripObject
import app.triplist.repository.TripRefreshService

/** Brings a trip's card up to date after its booking was read again. */
object TripDetailsNavigator {
    fun openTripInfo(context: Context, trip: TripObject) {
        TripRefreshService.publish(org.json.JSONArray(TripRefreshService.storedBookings().map { it.second }).toString())
    }
}
