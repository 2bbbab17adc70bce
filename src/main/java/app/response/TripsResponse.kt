package app.response

import app.trip.TripObject
import org.rekotlin.StateType

/**
 * The trips of my trips: [trips] upcoming (earliest first once shown), [pastTrips] flown;
 * [notFound] when the last retrieve found no booking; [addTripRequests] counts the asks for the
 * add-trip page. Complete when no load or refresh is running.
 */
data class TripsResponse(
    val trips: MutableList<TripObject>? = null,
    val pastTrips: MutableList<TripObject>? = null,
    val loading: Boolean = false,
    val notFound: Boolean = false,
    val addTripRequests: Int = 0
) : StateType {
    fun isComplete(): Boolean = !loading
}
