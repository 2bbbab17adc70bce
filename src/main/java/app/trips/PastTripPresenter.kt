/*
 * Binds the past-trips tab to the store. loadTrips installs the layout manager and a trips
 * callback on the tab's state handler, and resumeTrips and pauseTrips start and stop that handler.
 * Each delivery either shows the empty view or fills a single TripListAdapter kept on the view.
 * Every card action except sharing goes through the same openTrip route, and sharing works only
 * from an AppCompatActivity context.
 */
package app.trips

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.interfaces.PastTripFragmentInterface
import app.result.ResultHelper
import app.resources.DrawableRes
import app.trip.TripObject
import app.triplist.TripListAdapter
import app.triplist.fragments.TripFragmentTypes
import app.triplist.model.TripButtonType
import app.triplist.model.TripListCallbacks
import app.upcoming.JourneyNavigator
import app.util.ContextUtils
import localization.Localization
import org.json.JSONArray
import java.lang.ref.WeakReference

/**
 * The past-trips tab: the flown trips from the store as cards, or the empty view. Every card
 * action opens the booking's page; sharing shares the trip.
 */
class PastTripPresenter(
    private val context: Context,
    fragment: Fragment,
    private val view: PastTripFragmentInterface
) : TripListCallbacks {
    /**
     * Holds the context weakly, and openPage returns without doing anything once that context is
     * gone.
     */
    private val journeyNavigator = JourneyNavigator(WeakReference(context))

    fun loadTrips() {
        view.pastTripListView.layoutManager = LinearLayoutManager(context)
        // showTrips is reached only through this callback, so the list stays unfilled until the
        // handler delivers trips.
        view.pastTripListStateHandler.onTripsChanged = { trips -> showTrips(trips) }
    }

    fun resumeTrips() {
        view.pastTripListStateHandler.start()
    }

    fun pauseTrips() {
        view.pastTripListStateHandler.stop()
    }

    /**
     * An empty list hides the recycler and fills the empty view with the no-trips heading, a blank
     * body, the no-trip icon and no button. A non-empty list hides the empty view instead.
     */
    private fun showTrips(trips: MutableList<TripObject>) {
        if (trips.isEmpty()) {
            view.pastTripListView.visibility = View.GONE
            view.pastTripEmptyView.visibility = View.VISIBLE
            view.pastTripEmptyView.getEmptyHeadingText().text = Localization.getString("tx_merciapps_no_trips_avail")
            view.pastTripEmptyView.getEmptyContentText().text = ""
            view.pastTripEmptyView.getEmptyIcon()
                .setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.no_trip_icon))
            view.pastTripEmptyView.getEmptyViewButton().visibility = View.GONE
            return
        }
        view.pastTripEmptyView.visibility = View.GONE
        view.pastTripListView.visibility = View.VISIBLE
        // The first non-empty delivery creates the adapter and stores it on the view. Later
        // deliveries swap its list and redraw every row, so the same adapter object is reused.
        val adapter = view.listener
        if (adapter == null) {
            view.listener = TripListAdapter(trips, context, this, TripFragmentTypes.pastTripsFragment())
        } else {
            adapter.tripObjects = trips
            adapter.notifyDataSetChanged()
        }
        view.pastTripListView.adapter = view.listener
    }

    private fun openTrip(trip: TripObject) {
        journeyNavigator.openPage(trip.tripId, trip.tripName, "TRIP_PAGE")
    }

    /**
     * Every card and button action opens the booking's page by trip id and trip name, reported as
     * coming from TRIP_PAGE. The button type and position are ignored.
     */
    override fun onCardClick(trip: TripObject, position: Int) = openTrip(trip)

    override fun onPrimaryClick(trip: TripObject, buttonType: TripButtonType, position: Int) = openTrip(trip)

    override fun onSecondaryClick(trip: TripObject, buttonType: TripButtonType, position: Int) = openTrip(trip)

    override fun onBagTrackClick(trip: TripObject, buttonType: TripButtonType, position: Int) = openTrip(trip)

    override fun onMyPalClick(trip: TripObject, buttonType: TripButtonType, position: Int) = openTrip(trip)

    override fun onDetails(trip: TripObject, buttonType: TripButtonType) = openTrip(trip)

    /**
     * Shares the trip's JSON wrapped in an outer array. getJson must parse as a JSON array, or the
     * JSONArray constructor throws. With a context that is not an AppCompatActivity, nothing
     * happens.
     */
    override fun onShareClick(trip: TripObject) {
        (context as? AppCompatActivity)?.let {
            ResultHelper.share(it, ResultHelper.toShareContent(JSONArray().put(JSONArray(trip.getJson()))))
        }
    }

    /**
     * Starts the tab's state handler again, the same call resumeTrips makes.
     */
    override fun onRefreshed(trip: TripObject) {
        view.pastTripListStateHandler.start()
    }
}
