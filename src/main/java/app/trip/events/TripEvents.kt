/*
 * Collects trip-screen actions that go out as events on the shared event bus store. One opens the
 * trips page in a web view, and the other two send analytics records. Each builds its payload from
 * the given context and dispatches it at once, with nothing kept between calls.
 */
package app.trip.events

import app.analytics.AnalyticsData
import app.webview.WebViewSource
import app.events.payload.AppEvent
import app.events.payload.KeyedEvent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.mirivex.ConfigProvider
import app.util.AnalyticsConstants
import app.analytics.AnalyticsKey
import eventbus.EventBusProvider
import java.lang.ref.WeakReference
import java.util.HashMap

object TripEvents {
    /**
     * Launch Web Page for MyTrips
     */
    fun openMyTrips(context: Context) {
        val requestUrl = ConfigProvider
            .getValue(context, "MC_CTM_MY_TRIPS_URL")

        // The web view reads the URL, type and source from these bundle keys.
        val b = Bundle().apply {
            putString("WV_REQ_URL", requestUrl)
            putString("WV_TYPE", "DDS")
            putString("WV_SOURCE", WebViewSource.MY_TRIPS.value)
        }

        AppEvent(
            "TRIP_PAGE",
            "WEB_VIEW",
            WeakReference(context as AppCompatActivity),
            b
        )
            .run(EventBusProvider.store::dispatch)
    }

    fun trackTripRefresh(context: Context, tripCount: Int, screen: String) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The extras map holds only strings, so counts are turned into text; for example, 3 trips
        // is sent as "3" under the total-trips key.
        val extraInfo = HashMap<String, String>()
        extraInfo[AnalyticsKey.TOTAL_TRIPS.key] = tripCount.toString()
        // createData combines the context, connectivity manager, extras and screen name into one
        // analytics record.
        val tripRefreshData: AnalyticsData = AnalyticsConstants.createData(
            context,
            connectivityManager,
            extraInfo,
            screen
        )
        EventBusProvider.store
            .dispatch(KeyedEvent(AnalyticsKey.MAppTripRefresh.key, tripRefreshData))
    }

    fun trackShareTrip(context: Context, flowSource: String, screen: String) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This follows the same steps as the trip refresh record, but the only extra field is the
        // flow source the share came from.
        val extraInfo = HashMap<String, String>()
        extraInfo[AnalyticsKey.FLOW_SOURCE.key] = flowSource
        val shareTripData: AnalyticsData = AnalyticsConstants.createData(
            context,
            connectivityManager,
            extraInfo,
            screen
        )
        EventBusProvider.store
            .dispatch(KeyedEvent(AnalyticsKey.MAppShareTrip.key, shareTripData))
    }
}
