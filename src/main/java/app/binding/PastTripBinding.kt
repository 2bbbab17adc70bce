/*
 * Wraps the inflated past-trips layout in typed properties. inflate builds the view tree and
 * passes it to bind, and bind's constructor looks up each property once, in declaration order. A
 * missing id therefore throws while the binding is being built, not on first use.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView

/** The past-trips tab: the flown trips' cards, or the empty state (layout past_trip_page). */
class PastTripBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    val pastTripContainerView: FrameLayout = rootView
    val pastTripListView: RecyclerView = rootView.requireViewById(R.id.pastTripListView)
    val pastTripEmptyView: EmptyView = rootView.requireViewById(R.id.pastTripEmptyView)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PastTripBinding {
            val root = inflater.inflate(R.layout.past_trip_page, parent, false)
            // With a null parent, the safe call skips attaching even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = PastTripBinding(root as FrameLayout)
    }
}
