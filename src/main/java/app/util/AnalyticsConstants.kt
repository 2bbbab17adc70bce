package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.AnalyticsData
import app.callbacks.ProfileData
import app.profile.HomePageProfileDbWorker
import database.DatabaseClient
import preferences.AppPreferences
import regex.ContextHolder

/** Builds the app's analytics records and keeps the install's analytics instance id. */
object AnalyticsConstants {
    private const val INSTANCE_ID_KEY = "ANALYTICS_INSTANCE_ID"

    /** A record for [screen] whose parameters are [extras]. */
    @JvmStatic
    fun createData(context: Context, connectivityManager: ConnectivityManager, extras: Map<String, String>, screen: String): AnalyticsData =
        createAnalyticsData(context, connectivityManager, screen).apply { parameters = HashMap(extras) }

    /** Hands [callback] the stored trip list (DB_TRIPLIST), "" when none is stored. */
    @JvmStatic
    fun fetchTrips(callback: (String) -> Unit) {
        DatabaseClient.get("DB_TRIPLIST") { callback(it.orEmpty()) }
    }

    /** The record of a trip flow opened from [pageName] ([title], started by [source]) over the stored [trips]. */
    @JvmStatic
    fun createAddTripRequest(
        context: Context,
        trips: String,
        connectivityManager: ConnectivityManager,
        title: String,
        source: String,
        isSelfReaccomodation: Boolean,
        pageName: String
    ): AddTripRequest = AddTripRequest(
        createAnalyticsData(context, connectivityManager, pageName), title, source, isSelfReaccomodation, trips
    )

    /** A record for [screenName], with the app's language and market and the device's network. */
    @JvmStatic
    fun createAnalyticsData(context: Context, connectivityManager: ConnectivityManager, screenName: String): AnalyticsData {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val network = when {
            capabilities == null -> "offline"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
        return AnalyticsData(screenName, ContextHolder.getLanguage(), ContextHolder.getMarket(), network)
    }

    /** The id of this install, made on first use and kept in the preferences. */
    @JvmStatic
    fun getInstanceId(): String {
        val preferences = AppPreferences.preferences
        return preferences.getString(INSTANCE_ID_KEY, null) ?: IdGenerator.generate().also {
            preferences.edit().putString(INSTANCE_ID_KEY, it).apply()
        }
    }

    /** The stored profiles of the logged-in user; null when none are stored. */
    @JvmStatic
    fun loadProfiles(callback: (ArrayList<ProfileData>?) -> Unit) {
        HomePageProfileDbWorker().loadProfiles { profiles -> callback(profiles.ifEmpty { null }) }
    }
}
