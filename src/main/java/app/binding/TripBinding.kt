/*
 * Wraps the my-trips page, a header above a tab pager, in typed properties. inflate builds the
 * layout and delegates to bind, and the constructor looks up both children once, with
 * requireViewById throwing IllegalArgumentException if either id is absent.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.tabviewpager.TabViewPager

/** The my-trips page: header over the upcoming and past tabs (layout trip_page). */
class TripBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val tripContainerView: LinearLayout = rootView
    val tripPageHeader: PageHeader = rootView.requireViewById(R.id.tripPageHeader)
    val tripPageViewPager: TabViewPager = rootView.requireViewById(R.id.tripPageViewPager)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TripBinding {
            val root = inflater.inflate(R.layout.trip_page, parent, false)
            // A null parent makes the safe call skip attaching, even when attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = TripBinding(root as LinearLayout)
    }
}
