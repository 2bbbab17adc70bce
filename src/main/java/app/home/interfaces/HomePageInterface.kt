package app.home.interfaces

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.home2.HomePagePresenter
import com.dalrotia.mdp.uikit.pageheader.PageHeader

/**
 * What the home page's presenters need of the page: its header, welcome lines, scroll view, the
 * layout cards are injected into, and its state handler, which also carries the page's card actions.
 */
interface HomePageInterface {
    var pageHeader: PageHeader
    var layoutForInjection: LinearLayout
    var welcomeText1: TextView
    var welcomeText2: TextView
    var pageContainer: ScrollView
    var homePageStateHandler: HomePagePresenter

    fun getHomeDelegate(): HomePagePresenter = homePageStateHandler

    fun getCardContainer(): ViewGroup = layoutForInjection
}
