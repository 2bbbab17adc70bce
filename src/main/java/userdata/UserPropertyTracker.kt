package userdata

import app.analytics.AnalyticsTracker

/** Analytics user properties (login state and the like), reported with each change. */
object UserPropertyTracker {
    fun setProperty(name: String, value: String) {
        AnalyticsTracker.trackEvent("user_property $name=$value")
    }
}
