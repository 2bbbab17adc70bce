package app.analytics

import logging.Logger

/**
 * The app's record of what the user does: each screen viewed and each event the app reports go to
 * the app's log as analytics entries.
 */
object AnalyticsTracker {

    /** Records a view of the screen named [pageName], shown by the class [className]. */
    @JvmStatic
    fun trackScreen(pageName: String, className: String) {
        Logger.logEvent("screen_view screenName=$pageName screenClass=$className")
    }

    /** Records [event], an object describing something that happened (its text form is kept). */
    @JvmStatic
    fun trackEvent(event: Any) {
        Logger.logEvent("event $event")
    }
}
