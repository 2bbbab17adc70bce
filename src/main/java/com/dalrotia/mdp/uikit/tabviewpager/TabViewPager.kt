package com.dalrotia.mdp.uikit.tabviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.tabview.TabView

/**
 * Tabbed pages: a [TabView] row over a [ViewPager] of fragments, one titled tab per fragment. The
 * tab row follows the pager and the pager follows the tab the user picks.
 */
class TabViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val tabView: View = TabView(context, null)
    val viewPager: ViewPager = ViewPager(context).apply { id = R.id.tabViewPagerPager }

    init {
        orientation = VERTICAL
        addView(tabView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /** Pages [fragments] under the tab [titles], with the tab row shown. */
    fun setup(fragmentManager: FragmentManager, fragments: List<Fragment>, titles: List<String>) =
        setupTabs(fragmentManager, fragments, titles, true)

    /** Pages [fragments] under the tab [titles]; the tab row is shown only when [showTabs]. */
    fun setupTabs(fragmentManager: FragmentManager, fragments: List<Fragment>, titles: List<String>, showTabs: Boolean) {
        viewPager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
        }
        (tabView as TabView).tabLayout.setupWithViewPager(viewPager)
        if (showTabs) tabView.show() else tabView.hide()
    }
}
