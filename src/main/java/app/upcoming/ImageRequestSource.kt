package app.upcoming

import android.content.Context
import android.os.Handler
import app.trip.TripObject

/** Asks, on [handler], for the destination pictures of the upcoming trips' cards. */
interface ImageRequestSource {
    fun scheduleImageRequest(upcomingTripListServiceObjects: List<TripObject>, safeContext: Context, handler: Handler)
}
