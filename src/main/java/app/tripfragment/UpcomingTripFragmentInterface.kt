/*
 * Gives a presenter the upcoming-trips tab's views, adapter and trip store through getters over
 * properties the implementing class holds. Each default method only reads or writes one of those
 * properties. The adapter slot stays whatever the implementer set it to until setAdapter stores a
 * new one.
 */
package app.tripfragment

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.triplist.TripListAdapter
import app.upcoming.UpcomingTripsPresenter
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView

/** The upcoming-trips tab as its list presenter sees it: its views, its adapter and its trip store. */
interface UpcomingTripFragmentInterface {
    var containerView: LinearLayout
    var swipeRefreshLayout: SwipeRefreshLayout
    var upcomingTripEmptyView: EmptyView
    var upcomingTripListView: RecyclerView
    var listener: TripListAdapter?
    var upcomingTripListStateHandler: UpcomingTripsPresenter

    fun swipeRefresh(): SwipeRefreshLayout = swipeRefreshLayout

    fun emptyView(): EmptyView = upcomingTripEmptyView

    fun recyclerView(): RecyclerView = upcomingTripListView

    fun adapter(): TripListAdapter? = listener

    /**
     * Writes into listener, so adapter() returns this same object afterwards.
     */
    fun setAdapter(adapter: TripListAdapter) {
        listener = adapter
    }

    fun tripStore(): UpcomingTripsPresenter = upcomingTripListStateHandler
}
