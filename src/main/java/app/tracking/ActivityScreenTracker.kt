package app.tracking

import android.app.Activity
import app.analytics.AnalyticsTracker

/** Reports the screen an activity shows when no page of its own is tracked. */
object ActivityScreenTracker {
    @JvmStatic
    fun track(activity: Activity) {
        AnalyticsTracker.trackScreen(activity.javaClass.simpleName, activity.javaClass.simpleName)
    }
}
