package app.util

import analytics.TripAnalyticsData
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.AnalyticsData
import app.callbacks.ProfileData
import booking.BookingDetails
import com.google.gson.reflect.TypeToken
import database.DatabaseClient
import json.JsonUtils
import org.json.JSONArray
import preferences.AppPreferences
import regex.ContextHolder

/** Builds the app's analytics records. */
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

    /** The stored profiles of the logged-in user (DB_USERPROFILES); null when none are stored. */
    @JvmStatic
    fun loadProfiles(callback: (ArrayList<ProfileData>?) -> Unit) {
        DatabaseClient.get("DB_USERPROFILES") { json ->
            val profiles: ArrayList<ProfileData>? = try {
                json?.let { JsonUtils.gson().fromJson<ArrayList<ProfileData>>(it, object : TypeToken<ArrayList<ProfileData>>() {}.type) }
            } catch (e: Exception) {
                null
            }
            callback(profiles?.ifEmpty { null })
        }
    }

    /**
     * The record of a trip added or booked on [pageName]: the app's language and market, the
     * network, the user's loyalty tier, the booking and its trips' references, how it was paid and
     * the outcome of the trip flow.
     */
    @JvmStatic
    fun createData(
        context: Context,
        profiles: ArrayList<ProfileData>?,
        connectivityManager: ConnectivityManager,
        bookingDetails: BookingDetails? = null,
        trips: JSONArray? = null,
        paymentType: String = "",
        testType: String = "",
        tripResult: String = "",
        pageName: String
    ): TripAnalyticsData {
        val params = linkedMapOf(
            "pageName" to pageName,
            "language" to ContextHolder.getLanguage(),
            "market" to ContextHolder.getMarket(),
            "network" to if (connectivityManager.activeNetwork == null) "offline" else "online",
            "loyaltyTier" to profiles?.firstOrNull()?.frequentFlyerLevelName.orEmpty(),
            "paymentType" to paymentType,
            "flowSource" to testType,
            "tripResult" to tripResult
        )
        bookingDetails?.bookingReference?.let { params["bookingReference"] = it }
        bookingDetails?.totalPrice?.let { params["value"] = it }
        bookingDetails?.currency?.let { params["currency"] = it }
        if (trips != null) params["trips"] = (0 until trips.length()).joinToString(",") { i ->
            (trips.opt(i) as? JSONArray)?.optJSONObject(0)?.optString("recLoc").orEmpty()
        }
        return TripAnalyticsData(params)
    }

    /** The market and language analytics reports together, e.g. "GB-en". */
    @JvmStatic
    fun getMarketLanguage(): String = ContextHolder.getMarket() + "-" + ContextHolder.getLanguage()

    /** Where [page] sits in the app, as analytics groups pages: "app:<page>" ("app" alone for none). */
    @JvmStatic
    fun getPageStructure(page: String): String = if (page.isEmpty()) "app" else "app:$page"
}
