package app.upcoming

import app.trip.TripObject

/** The order of the trip list: by first departure. */
object TripKeyExtractor {
    fun key(trip: TripObject): Long = trip.getDepartureMillis()
}
