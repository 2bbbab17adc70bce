package app.upcoming

import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.boardingpass.ImageRequestScheduler
import app.trip.TripObject
import app.events.payload.AddTripEvent
import app.events.payload.AppEvent
import app.events.payload.ClearSelectionEvent
import app.events.payload.RefreshTripsEvent
import app.events.payload.TripsHelpEvent
import app.response.TripsResponse
import java.lang.ref.WeakReference

class UpcomingTripsPresenter @JvmOverloads constructor(
        private val upcomingTripFragmentRef: WeakReference<Fragment>,
        private val destinationImageNetworkCallWorker: ImageRequestSource = ImageRequestScheduler()
)
    : EventSubscriber<TripsResponse> {

    /**
     * Set only if the fragment had a context at construction. loadDestinationImages reads it, so
     * startObserving needs that context.
     */
    private lateinit var safeContext: Context
    private val journeyNavigator = JourneyNavigator(WeakReference(upcomingTripFragmentRef.get()?.Z5()))
    /**
     * The no-argument Handler binds to the constructing thread's looper, so create this presenter
     * on the main thread.
     */
    private val mainHandler = Handler()

    init {
        upcomingTripFragmentRef.get()?.context?.let { safeContext = it }
    }

    var trips: MutableList<TripObject> = mutableListOf()

    var onTripsFound: (() -> Unit)? = null
    var onEmptyChanged: ((empty: Boolean) -> Unit)? = null
    var onImagesLoaded: ((images: Map<Int, String>) -> Unit)? = null
    var onCompleted: (() -> Unit)? = null

    private var subscribed: Boolean = false
    private var disposable: Disposable? = null

    fun requestRefresh() {
        EventBusProvider.store.dispatch(RefreshTripsEvent())
    }

    fun requestUpcomingTrips() {
        EventBusProvider.store.dispatch(ClearSelectionEvent())
    }

    fun requestAddTrip() {
        EventBusProvider.store.dispatch(AddTripEvent())
    }

    fun requestTripsHelp() {
        EventBusProvider.store.dispatch(TripsHelpEvent())
    }

    private fun loadDestinationImages() {
        destinationImageNetworkCallWorker.scheduleImageRequest(trips, safeContext, mainHandler)
        disposable = BackgroundResolver.destinationImages().subscribe { images ->
            onImagesLoaded?.invoke(images)
        }
    }

    /**
     * Handles the trips response posted on the event bus.
     */
    override fun onEvent(event: TripsResponse?) {
        // Drops events once the fragment is collected or no longer added, so callbacks never reach
        // a detached view.
        upcomingTripFragmentRef.get()?.let {
            if (!it.isAdded)
                return
        } ?: return

        event?.let {
            it.trips?.let { list ->
                if (list.isNotEmpty()) {
                    // The list is kept by reference and sorted in place, so trips also holds the
                    // sorted order; one item needs no sort.
                    trips = list
                    if (list.size > 1) list.sortWith(TripSortComparator)
                    onEmptyChanged?.invoke(false)
                    onTripsFound?.invoke()
                } else {
                    onEmptyChanged?.invoke(true)
                }
            } ?: onEmptyChanged?.invoke(true)

            // Completion is reported whether or not any trips were found.
            if (it.isComplete()) {
                onCompleted?.invoke()
            }
        }
    }

    fun onProfileClick(activity: AppCompatActivity) {
        EventBusProvider.store.dispatch(AppEvent("MYTRIPS", "PROFILE_CLICK", WeakReference(activity)))
    }

    fun startObserving() {
        // TripFlowMapper turns each bus event into its TripsResponse payload before onEvent sees
        // it.
        EventBusProvider.store.subscribe(this, TripFlowMapper)
        loadDestinationImages()
    }

    fun stopObserving() {
        EventBusProvider.store.unsubscribe(this)
        disposable?.dispose()
        subscribed = false
    }

    private object TripFlowMapper : (EventStream<BusEvent>) -> EventStream<TripsResponse> {
        private object TripExtractor : (BusEvent) -> TripsResponse {
            override fun invoke(it: BusEvent): TripsResponse {
                return it.payload()
            }
        }

        override fun invoke(it: EventStream<BusEvent>): EventStream<TripsResponse> {
            return it.map(TripExtractor)
        }
    }

    fun openTripDetails(recLoc: String, lastName: String) {
        journeyNavigator.openDetails(recLoc, lastName)
    }

    fun openTripPage(recLoc: String, lastName: String) {
        journeyNavigator.openPage(recLoc, lastName, pageType = "TRIP_PAGE")
        // Records TripCardClick as the flow source after navigation starts.
        AppPreferences.preferences.edit()
            .putString("FLOW_SOURCE","TripCardClick")
            .apply()
    }

    /**
     * Sorts ascending by TripKeyExtractor.key. compareValues places a null key first.
     */
    private object TripSortComparator : Comparator<TripObject> {
        override fun compare(firstObject: TripObject, secondObject: TripObject) =
                compareValues(
                        TripKeyExtractor.key(firstObject),
                        TripKeyExtractor.key(secondObject)
                )
    }
}
