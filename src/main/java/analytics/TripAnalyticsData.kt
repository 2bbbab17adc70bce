package analytics

/** The analytics record of a trip added or booked: its parameters, and whether it came from the web view. */
class TripAnalyticsData(val params: Map<String, String>) {
    private var fromWebview = false

    fun setFromWebview(fromWebview: Boolean) {
        this.fromWebview = fromWebview
    }

    fun isFromWebview(): Boolean = fromWebview
}
