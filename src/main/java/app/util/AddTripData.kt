package app.util

import android.content.Context
import android.net.ConnectivityManager
import app.analytics.AnalyticsData
import app.analytics.AnalyticsKey
import app.callbacks.ProfileData

/** The analytics record of an "add trip" step: how it was started ([inputData]), from which [flow], and who is logged in. */
fun buildAddTripData(
    activity: Context,
    profiles: ArrayList<ProfileData>?,
    connectionManager: ConnectivityManager,
    inputData: String,
    flow: String,
    fromHomePage: Boolean,
    screenName: String
): AnalyticsData {
    val data = AnalyticsConstants.createAnalyticsData(activity, connectionManager, screenName)
    data.parameters = mapOf(
        AnalyticsKey.INPUTMODE.key to inputData,
        AnalyticsKey.FLOW_SOURCE.key to flow,
        AnalyticsKey.HOME_PAGE.key to fromHomePage.toString(),
        AnalyticsKey.LOGGED_USER.key to (!profiles.isNullOrEmpty()).toString(),
        AnalyticsKey.INSTANCE_ID.key to AnalyticsConstants.getInstanceId()
    )
    return data
}
