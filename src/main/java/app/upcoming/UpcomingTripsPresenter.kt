/*
 * Presents the upcoming-trips list of a weakly held fragment. User actions become events
 * dispatched on the shared store. While observing, the presenter receives the store's
 * TripsResponse, copies and sorts its trips, and reports outcomes through the nullable callback
 * properties. startObserving reads the store's add-trip count before subscribing, and
 * stopObserving undoes both the store subscription and the image listener. Destination images for
 * the current trips arrive through onImagesLoaded, while loading dialogs and navigation are
 * handled by LoadingDialog and JourneyNavigator.
 */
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
import app.triplist.repository.TripRefreshService
import app.background.BackgroundResolver
import app.dialog.LoadingDialog
import appstate.BusEvent
import eventbus.EventBusProvider
import localization.Localization
import org.rekotlin.StoreSubscriber
import paxselection.PaxSelectionListener
import preferences.AppPreferences
import subscriptions.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class UpcomingTripsPresenter @JvmOverloads constructor(
        private val upcomingTripFragmentRef: WeakReference<Fragment>,
        private val destinationImageNetworkCallWorker: ImageRequestSource = ImageRequestScheduler()
)
    : StoreSubscriber<TripsResponse> {

    /**
     * This is set only when the fragment has a context at construction, and loadDestinationImages
     * requires it to be set.
     */
    private lateinit var safeContext: Context
    private val journeyNavigator = JourneyNavigator(WeakReference(upcomingTripFragmentRef.get()?.context))
    /**
     * A Handler built without a looper uses the constructing thread's looper, and addTrip posts
     * through it to return to that thread.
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
    var onNotFound: (() -> Unit)? = null
    var onAddTrip: (() -> Unit)? = null

    /** The asks for the add-trip page already answered. */
    private var addTripRequests = 0

    /**
     * showLoading creates this on first use and reuses it afterwards, so repeated shows go to one
     * dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    private var subscribed: Boolean = false
    private var disposable: Subscription? = null

    fun requestRefresh() {
        EventBusProvider.store.dispatch(RefreshTripsEvent())
    }

    fun requestUpcomingTrips() {
        EventBusProvider.store.dispatch(ClearSelectionEvent())
    }

    fun requestAddTrip() {
        EventBusProvider.store.dispatch(AddTripEvent())
    }

    /**
     * Retrieves the booking [reference] of [lastName] from the order service: found, it is kept
     * (BOOKING_REFERENCE_DATA) and its trips listed; not found, the store is told so.
     */
    fun addTrip(reference: String, lastName: String) {
        // The application context is used so the background work holds no fragment context. If the
        // fragment is gone, nothing happens.
        val context = upcomingTripFragmentRef.get()?.context?.applicationContext ?: return
        showLoading()
        EventBusProvider.store.dispatch(RefreshTripsEvent())
        // The refresh runs on the IO dispatcher, and hideLoading is posted back through
        // mainHandler once the refresh returns.
        CoroutineScope(Dispatchers.IO).launch {
            // The reference is uppercased, for example "ab12cd" becomes "AB12CD", and paired with
            // the last name in a one-element list.
            TripRefreshService.refresh(context, listOf(reference.uppercase() to lastName))
            mainHandler.post { hideLoading() }
        }
    }

    fun requestTripsHelp() {
        EventBusProvider.store.dispatch(TripsHelpEvent())
    }

    private fun loadDestinationImages() {
        destinationImageNetworkCallWorker.scheduleImageRequest(trips, safeContext, mainHandler)
        // The subscription is kept in disposable so that stopObserving can cancel it.
        disposable = BackgroundResolver.selectionObservable().subscribe(object : PaxSelectionListener { override fun onResult(images: Map<Int, String>) {
            onImagesLoaded?.invoke(images)
        } })
    }

    /**
     * Handles the trips response posted on the event bus.
     */
    override fun newState(event: TripsResponse) {
        // State is ignored when the fragment has been collected or is not added, so callbacks fire
        // only for an attached fragment.
        upcomingTripFragmentRef.get()?.let {
            if (!it.isAdded)
                return
        } ?: return

        event?.let {
            it.trips?.let { list ->
                if (list.isNotEmpty()) {
                    // trips is a copy, sorted in place (one item needs no sort): the cards change it,
                    // never the store's list, so the store hears a list they emptied.
                    trips = list.toMutableList()
                    if (list.size > 1) trips.sortWith(TripSortComparator)
                    onEmptyChanged?.invoke(false)
                    onTripsFound?.invoke()
                } else {
                    onEmptyChanged?.invoke(true)
                }
            } ?: onEmptyChanged?.invoke(true)

            if (it.notFound) onNotFound?.invoke()

            // onAddTrip fires once per increase of the store's count. For example, a stored 2 and
            // an incoming 3 gives one call and stores 3, and a later repeated 3 gives none.
            if (it.addTripRequests > addTripRequests) {
                addTripRequests = it.addTripRequests
                onAddTrip?.invoke()
            }

            // isComplete is checked on every state received, so onCompleted can fire on more than
            // one update.
            if (it.isComplete()) {
                onCompleted?.invoke()
            }
        }
    }

    fun onProfileClick(activity: AppCompatActivity) {
        EventBusProvider.store.dispatch(AppEvent("MYTRIPS", "PROFILE_CLICK", WeakReference(activity)))
    }

    fun startObserving() {
        // Starting from the current count keeps earlier requests from triggering onAddTrip when
        // the store delivers its state on subscribing.
        addTripRequests = EventBusProvider.store.state.payload().addTripRequests
        EventBusProvider.store.subscribe(this, TripFlowMapper)
        loadDestinationImages()
    }

    fun stopObserving() {
        EventBusProvider.store.unsubscribe(this)
        disposable?.cancel()
        subscribed = false
    }

    /**
     * Narrows the store subscription to the TripsResponse payload of each BusEvent, so newState
     * receives only that.
     */
    private object TripFlowMapper : (org.rekotlin.Subscription<BusEvent>) -> org.rekotlin.Subscription<TripsResponse> {
        private object TripExtractor : (BusEvent) -> TripsResponse {
            override fun invoke(it: BusEvent): TripsResponse {
                return it.payload()
            }
        }

        override fun invoke(it: org.rekotlin.Subscription<BusEvent>): org.rekotlin.Subscription<TripsResponse> {
            return it.select(TripExtractor)
        }
    }

    fun openTripDetails(recLoc: String, lastName: String) {
        journeyNavigator.openDetails(recLoc, lastName)
    }

    fun openTripPage(recLoc: String, lastName: String) {
        journeyNavigator.openPage(recLoc, lastName, pageType = "TRIP_PAGE")
        // Records the trip card as the flow source after opening the page; apply writes the change
        // asynchronously.
        AppPreferences.preferences.edit()
            .putString("FLOW_SOURCE","TripCardClick")
            .apply()
    }

    /** Shows the loading dialog over the trips. */
    fun showLoading() {
        // With no fragment or context nothing is shown; otherwise the cached dialog is reused.
        val context = upcomingTripFragmentRef.get()?.context ?: return
        (loadingDialog ?: LoadingDialog(context).also { loadingDialog = it }).show(Localization.getString("tx_merciapps_loading"))
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /** After a not-found retrieve: the empty view when no trips are left. */
    fun onNoTripsFound() {
        onEmptyChanged?.invoke(trips.isEmpty())
    }

    private object TripSortComparator : Comparator<TripObject> {
        /**
         * Orders trips ascending by the extracted key using compareValues, under which a null key
         * sorts before any non-null one.
         */
        override fun compare(firstObject: TripObject, secondObject: TripObject) =
                compareValues(
                        TripKeyExtractor.key(firstObject),
                        TripKeyExtractor.key(secondObject)
                )
    }
}
