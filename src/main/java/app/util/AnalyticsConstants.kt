package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.AnalyticsData
import app.callbacks.ProfileData
import app.profile.HomePageProfileDbWorker
import preferences.AppPreferences
import regex.ContextHolder

/** Builds the app's analytics records and keeps the install's analytics instance id. */
object AnalyticsConstants {
    private const val INSTANCE_ID_KEY = "ANALYTICS_INSTANCE_ID"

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
