/*
 * Turns trip events into a new TripsResponse copy. RefreshTripsEvent sets loading, and
 * TripObjectsEvent or TripsNotFoundEvent then clears it.
 */
package reducers

import app.events.payload.AddTripEvent
import app.events.payload.RefreshTripsEvent
import app.events.payload.TripListEvent
import app.events.payload.TripObjectsEvent
import app.response.TripsResponse
import app.events.payload.TripsNotFoundEvent
import org.rekotlin.Action

/** The trips slice: upcoming trips come with TripObjectsEvent, past ones with TripListEvent. */
object TripsReducer {
    @JvmStatic
    fun reduce(action: Action, state: TripsResponse?): TripsResponse {
        val current = state ?: TripsResponse()
        // TripListEvent leaves loading as it is, so past trips do not end a refresh. AddTripEvent
        // counts requests (2 becomes 3) and clears notFound. toMutableList gives the state its own
        // list.
        return when (action) {
            is RefreshTripsEvent -> current.copy(loading = true, notFound = false)
            is TripObjectsEvent -> current.copy(trips = action.tripObjects.toMutableList(), loading = false, notFound = false)
            is TripListEvent -> current.copy(pastTrips = action.tripObjects.toMutableList())
            is AddTripEvent -> current.copy(addTripRequests = current.addTripRequests + 1, notFound = false)
            is TripsNotFoundEvent -> current.copy(loading = false, notFound = true)
            else -> current
        }
    }
}
