package app.analytics

import android.content.Context

/** Reports a share of trips: what was shared and from which page. */
object ShareAnalytics {
    fun log(context: Context, content: String, pageName: String) {
        AnalyticsTracker.trackEvent("share content=$content page=$pageName")
    }
}
