package app.response

import app.trip.TripObject
import org.rekotlin.StateType

/**
 * The trips of my trips: [trips] upcoming (earliest first once shown), [pastTrips] flown;
 * [notFound] when the last retrieve found no booking. Complete when no load or refresh is running.
 */
data class TripsResponse(
    val trips: MutableList<TripObject>? = null,
    val pastTrips: MutableList<TripObject>? = null,
    val loading: Boolean = false,
    val notFound: Boolean = false
) : StateType {
    fun isComplete(): Boolean = !loading
}
