/*
 * Declares the cookie preferences screen's views as settable properties. An implementing screen
 * supplies them, and the presenter works through this contract instead of the layout.
 */
package interfaces

import android.view.View
import android.widget.TextView
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.toggleinfoview.ToggleInfoView
import com.dalrotia.mdp.uikit.pageheader.PageHeader

/** The cookie preferences screen as CookiePresenter sees it: its views and the after-accept callback. */
interface CookiePreferenceView {
    var cookieOne: ToggleInfoView
    var cookieTwo: ToggleInfoView
    var cookieThree: ToggleInfoView
    var cookieFour: ToggleInfoView
    var cookieFive: ToggleInfoView
    var cookieTitle: TextView
    var acceptCookies: ActionButton
    var cookieHeader: PageHeader
    var pageFooter: TextView
    var cookieContent: TextView
    var dividerThree: View
    var dividerFour: View
    var dividerFive: View
    /**
     * The callback is nullable, so a screen may leave it unset; it must be checked before it is
     * invoked.
     */
    var callback: (() -> Unit)?
}
