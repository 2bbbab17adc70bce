package app.response

import org.rekotlin.StateType

/**
 * The web page's header as the navigation events set it: the title, the left icon's target
 * ("BACK" or ""), the right icon's target ("HOME_NAV", "CLOSE" or ""), the page's code, whether the
 * header is shown, and whether the page confirms a finished flow (it then offers home, not close).
 */
data class NavigationState(
    val headerTitle: String? = null,
    val headerSubtitle: String = "",
    val headerVisible: String = "",
    val pageCode: String? = null,
    val visible: Boolean = false,
    val confirmed: Boolean = false
) : StateType {
    fun withNavigation(title: String?, backTarget: String, closeTarget: String, pageCode: String?, visible: Boolean, confirmed: Boolean) =
        NavigationState(title, backTarget, closeTarget, pageCode, visible, confirmed)
}
