package actions

import org.rekotlin.Action

/** A page asks to show [url]'s page in the header. */
class NavigationUrlEvent(val url: String?) : Action

/**
 * A page's header data as JSON text: {"pageData":{"header":{...}}}, or in the legacy form
 * {"data":{"details":{...}}} when [isLegacy].
 */
class NavigationResponseEvent @JvmOverloads constructor(val response: String?, val isLegacy: Boolean = false) : Action

/** Shows or hides the header's back navigation. */
class NavigationBackEvent(val backFlag: Boolean) : Action
