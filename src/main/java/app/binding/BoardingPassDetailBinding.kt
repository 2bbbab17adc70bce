/*
 * Gives typed access to the boarding-pass detail screen's header, pager, tab strip and two action
 * buttons over a LinearLayout root. Each property is looked up with requireViewById when the
 * binding is constructed, in declaration order. A missing view therefore throws at bind time
 * rather than on first use.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.google.android.material.tabs.TabLayout

/** Boarding-pass details: header, pass pager with its dot tabs, bag-tag and wallet buttons (layout boarding_pass_detail). */
class BoardingPassDetailBinding private constructor(private val rootView: LinearLayout) : ViewBinding {
    val headerLayout: PageHeader = rootView.requireViewById<PageHeader>(R.id.headerLayout)
    val viewPager: ViewPager = rootView.requireViewById<ViewPager>(R.id.viewPager)
    val tabLayout: TabLayout = rootView.requireViewById<TabLayout>(R.id.tabLayout)
    val bridaViaButton: ActionButton = rootView.requireViewById<ActionButton>(R.id.bridaViaButton)
    val addToGoogleWalletButton: ActionButton = rootView.requireViewById<ActionButton>(R.id.addToGoogleWalletButton)

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BoardingPassDetailBinding {
            val root = inflater.inflate(R.layout.boarding_pass_detail, parent, false)
            // If attachToParent is true but parent is null, the view is silently left detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = BoardingPassDetailBinding(root as LinearLayout)
    }
}
