/*
 * loadTrips dispatches RefreshTripsEvent, fetches the stored list, and compares its references
 * case-insensitively with the bookings kept in BOOKING_REFERENCE_DATA. If none are missing, the
 * fetched list is published as it is. Otherwise only the missing bookings are retrieved on an IO
 * coroutine, and TripRefreshService.refresh stores and publishes the whole list itself.
 */
package app.upcoming

import androidx.fragment.app.Fragment
import app.boardingpass.TripListFetcher
import app.events.payload.RefreshTripsEvent
import app.trips.BookingReferenceData
import app.triplist.repository.TripRefreshService
import com.dalrotia.mirivex.invoker.JsonMapper
import database.DatabaseClient
import eventbus.EventBusProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Loads the my-trips page's trips: the stored list goes to the store at once; bookings kept in
 * BOOKING_REFERENCE_DATA that the list doesn't hold yet are retrieved from the order service.
 */
class TripListStateHandler(private val fragmentRef: WeakReference<Fragment>) {

    fun loadTrips() {
        // The IO refresh receives the application context, not the fragment's own. With no
        // fragment or no context, nothing loads and no event is dispatched.
        val context = fragmentRef.get()?.context?.applicationContext ?: return
        EventBusProvider.store.dispatch(RefreshTripsEvent())
        TripListFetcher().fetchTripList { tripList ->
            val stored = TripRefreshService.storedBookings().map { it.first.uppercase() }.toSet()
            val missing = ArrayList<Pair<String, String>>()
            // missing is read right after this call, so it holds only entries the callback added
            // before get returned. For example, with ABC123 stored and abc123 and XYZ789 kept,
            // missing is XYZ789 with its last name.
            DatabaseClient.get("BOOKING_REFERENCE_DATA") { data ->
                data?.let { JsonMapper().deserialize<BookingReferenceData>(it, BookingReferenceData::class.java) }
                    ?.references()?.forEach { (reference, booking) ->
                        if (reference.uppercase() !in stored) missing += reference to booking.lastName
                    }
            }
            if (missing.isEmpty()) {
                TripRefreshService.publish(tripList)
            } else {
                // This scope is not tied to the fragment, so the retrieval continues after the
                // fragment goes away.
                CoroutineScope(Dispatchers.IO).launch { TripRefreshService.refresh(context, missing) }
            }
        }
    }
}
