package controller

import app.analytics.AnalyticsTracker
import app.listener.SearchPageListener

/** Times the search page's visits for analytics: from start (resume) to stop (pause). */
class SearchTracker(private val page: SearchPageListener) {
    private var startedAt = 0L

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    fun stop() {
        if (startedAt > 0L) {
            AnalyticsTracker.trackEvent("search_page_time ms=${System.currentTimeMillis() - startedAt} page=${page.javaClass.simpleName}")
            startedAt = 0L
        }
    }
}
