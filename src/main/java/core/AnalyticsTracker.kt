package core

import analytics.AnalyticsEvent
import analytics.AnalyticsParam

/** Receives the EBT framework's analytics events, with optional parameters. */
interface AnalyticsTracker {
    fun track(event: AnalyticsEvent, params: Map<AnalyticsParam, String>? = null)
}
