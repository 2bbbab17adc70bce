package app.tripsync

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.AnalyticsKey
import app.events.payload.KeyedEvent
import app.util.AnalyticsConstants
import eventbus.EventBusProvider
import homecards.HomeCardManager

/** After a trip action (such as check-in), the stored trips and the home cards built from them are read again. */
fun refreshTrips(context: Context, connectivityManager: ConnectivityManager, source: String, screenName: String) {
    val data = AnalyticsConstants.createAnalyticsData(context, connectivityManager, screenName)
    data.parameters = mapOf(AnalyticsKey.FLOW_SOURCE.key to source)
    EventBusProvider.store.dispatch(KeyedEvent(AnalyticsKey.MAppTripRefresh.key, data))
    HomeCardManager.refreshHomeCards(context)
}
