/*
 * Resolves the page header and the tab pager once, during construction, from a LinearLayout root.
 * inflate and bind both end in the private constructor, whose property initializers perform the
 * lookups. As a result, a binding never exists with either view missing.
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

/** Boarding passes page: header and the upcoming/past tab pager (layout fragment_boarding_pass). */
class FragmentBoardingPassBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val boardingPassHeader: PageHeader = rootView.requireViewById<PageHeader>(R.id.boardingPassHeader)
    val boardingPassViewPager: TabViewPager = rootView.requireViewById<TabViewPager>(R.id.boardingPassViewPager)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBoardingPassBinding {
            val root = inflater.inflate(R.layout.fragment_boarding_pass, parent, false)
            // With a null parent, the ?. call skips addView and the view stays detached even when
            // attachToParent is true.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = FragmentBoardingPassBinding(root as LinearLayout)
    }
}
