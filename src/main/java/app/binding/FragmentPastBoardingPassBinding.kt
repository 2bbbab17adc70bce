/*
 * Resolves the past tab's RecyclerView and EmptyView from a FrameLayout root while the constructor
 * runs. inflate inflates the layout detached, attaches it when asked and a parent exists, and
 * passes the root to bind. bind casts the root and constructs the binding. Both views are
 * required, so a missing one throws IllegalArgumentException from requireViewById.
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

/** The past boarding-pass tab: the pass cards and the empty state (layout fragment_past_boarding_pass). */
class FragmentPastBoardingPassBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    /**
     * R.id.recyclerView is also used by the upcoming tab's binding. This lookup is confined to
     * this root, so each tab resolves its own list even if both are on screen.
     */
    val recyclerView: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.recyclerView)
    val pastEmptyBoardingPassView: EmptyView = rootView.requireViewById<EmptyView>(R.id.pastEmptyBoardingPassView)

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPastBoardingPassBinding {
            val root = inflater.inflate(R.layout.fragment_past_boarding_pass, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = FragmentPastBoardingPassBinding(root as FrameLayout)
    }
}
