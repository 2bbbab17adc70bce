package app.analytics

/**
 * One analytics record: the screen it belongs to, the app's language and market, the network the
 * device was on, and the event's own [parameters].
 */
class AnalyticsData(
    val screenName: String,
    val appLanguage: String,
    val market: String,
    val networkType: String
) {
    var parameters: Map<String, String> = emptyMap()

    override fun toString(): String =
        "AnalyticsData(screen=$screenName, language=$appLanguage, market=$market, network=$networkType, parameters=$parameters)"
}
