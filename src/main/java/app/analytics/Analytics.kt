package app.analytics

/** The host app's analytics facade: reports a named value (login state, loyalty tier, a push card...). */
object Analytics {

    @JvmStatic
    fun track(key: String, value: String) {
        AnalyticsTracker.trackEvent("$key=$value")
    }
}
