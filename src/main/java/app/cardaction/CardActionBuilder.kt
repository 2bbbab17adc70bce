/*
 * Builds the JSON analytics payload for a home card tap: screen, language, market and network from
 * the shared analytics data, then the instance id, and finally the card's name, action, category,
 * event type and position.
 */
package app.cardaction

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.AnalyticsKey
import app.util.AnalyticsConstants
import org.json.JSONObject

/** The analytics record of a tap on a home card ("CARD_ACTION"). */
object CardActionBuilder {

    @JvmStatic
    fun build(
        context: Context,
        connectivityManager: ConnectivityManager,
        screenName: String,
        cardName: String,
        action: String,
        category: String,
        eventType: String,
        position: Int
    ): JSONObject {
        val data = AnalyticsConstants.createAnalyticsData(context, connectivityManager, screenName)
        // Each put returns the same object, so the chain yields it; on Android a null value
        // removes its key rather than storing null.
        return JSONObject()
            .put("screenName", data.screenName)
            .put("appLanguage", data.appLanguage)
            .put("market", data.market)
            .put("network", data.networkType)
            .put(AnalyticsKey.INSTANCE_ID.key, AnalyticsConstants.getInstanceId())
            .put("cardName", cardName)
            .put("action", action)
            .put(AnalyticsKey.EVENT_CATEGORY.key, category)
            .put("eventType", eventType)
            .put(AnalyticsKey.CARD_POSITION.key, position)
    }
}
