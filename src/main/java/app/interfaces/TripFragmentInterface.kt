package app.interfaces

import android.widget.LinearLayout
import app.dialog.LoadingDialog
import app.upcoming.TripListStateHandler
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.tabviewpager.TabViewPager

/** The my-trips page as its presenter sees it: header, tab pager and the trip list's state handler. */
interface TripFragmentInterface {
    var containerView: LinearLayout
    var tripPageViewPager: TabViewPager
    var listener: LoadingDialog?
    var tripListStateHandler: TripListStateHandler
    var tripPageHeader: PageHeader
}
