/*
 * The tab sets these properties. listener holds a TripListAdapter and is the only nullable one, so
 * readers must allow for it being unset.
 */
package app.interfaces

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.triplist.TripListAdapter
import app.upcoming.PastTripListStateHandler
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView

/** The past-trips tab as its presenter sees it. */
interface PastTripFragmentInterface {
    var containerView: FrameLayout
    var pastTripEmptyView: EmptyView
    var pastTripListView: RecyclerView
    var listener: TripListAdapter?
    var pastTripListStateHandler: PastTripListStateHandler
}
