/*
 * Subscribes to the store between start and stop. On each state it passes the past trips, sorted
 * by first departure with the latest first, to onTripsChanged.
 */
package app.upcoming

import androidx.fragment.app.Fragment
import app.response.TripsResponse
import app.trip.TripObject
import appstate.BusEvent
import eventbus.EventBusProvider
import org.rekotlin.StoreSubscriber
import java.lang.ref.WeakReference

/** The past-trips tab's hold on the store: tells [onTripsChanged] the flown trips, latest first. */
class PastTripListStateHandler(private val fragmentRef: WeakReference<Fragment>) : StoreSubscriber<TripsResponse> {

    var onTripsChanged: ((MutableList<TripObject>) -> Unit)? = null

    override fun newState(state: TripsResponse) {
        // States arriving while the fragment is gone or not added are dropped, so the callback
        // runs only for an added fragment.
        if (fragmentRef.get()?.isAdded != true) return
        // A null past list becomes an empty one, so the callback still runs and can show the empty
        // view.
        val trips = state.pastTrips?.toMutableList() ?: mutableListOf()
        trips.sortByDescending { TripKeyExtractor.key(it) }
        onTripsChanged?.invoke(trips)
    }

    fun start() {
        EventBusProvider.store.subscribe(this) { it.select(BusEvent::payload) }
    }

    fun stop() {
        EventBusProvider.store.unsubscribe(this)
    }
}
