package app.tripcard

import app.util.ContextUtils
import regex.ContextHolder

/** How trip and boarding-pass cards are laid out: reversed (last to first) when the app runs right to left. */
object TripCardLayout {
    @JvmStatic
    val isReversed: Boolean
        get() = ContextUtils.isRtlLayout(ContextHolder.getContext())
}
