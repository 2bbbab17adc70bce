/*
 * Wraps the upcoming-trips tab, a pull-to-refresh container with the trip list and an empty state,
 * in typed properties. inflate builds the layout and passes it to bind, and the constructor
 * resolves the three children in declaration order.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView

/** The upcoming-trips tab: the trip cards under pull-to-refresh, or the empty state (layout upcoming_trip_page). */
class UpcomingTripBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val upcomingTripContainerView: LinearLayout = rootView
    val swipeContainer: SwipeRefreshLayout = rootView.requireViewById(R.id.swipeContainer)
    /**
     * requireViewById searches every level below the root, so the list and the empty view are
     * found wherever they sit in the tree. A missing one throws IllegalArgumentException.
     */
    val upcomingTripListView: RecyclerView = rootView.requireViewById(R.id.upcomingTripListView)
    val upcomingTripEmptyView: EmptyView = rootView.requireViewById(R.id.upcomingTripEmptyView)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UpcomingTripBinding {
            val root = inflater.inflate(R.layout.upcoming_trip_page, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = UpcomingTripBinding(root as LinearLayout)
    }
}
