package helpers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.analytics.AnalyticsTracker
import app.model.LengthSpec
import app.parsing.LengthParserKt

/** Checks and reporting of the check-in flows (the manual form and the trip cards). */
object CheckinHelper {

    /** Whether [value] holds anything. */
    @JvmStatic
    fun isPresent(value: String?): Boolean = !value.isNullOrEmpty()

    /** Whether the length of [value] is one of the allowed [lengths]. */
    @JvmStatic
    fun matchesConfig(value: String, lengths: ArrayList<Int>): Boolean = LengthParserKt.containsLength(value, lengths)

    /** Fills [spec] from a length setting: "6" or a list such as "6|13" (the largest is the count). */
    @JvmStatic
    fun parseLengths(spec: LengthSpec, lengthList: String) {
        val parsed = try {
            LengthParserKt.parseLengths(lengthList)
        } catch (e: NumberFormatException) {
            return
        }
        spec.setValue(parsed.count())
        spec.setLengths(parsed.lengths())
    }

    /**
     * Reports a check-in start: the form of identification used ([checkinType]), where it started
     * ([flow], e.g. "Manual" or "TripCard"), the page ([pageKey]) and the kind of network in use.
     */
    @JvmStatic
    fun logCheckinEvent(context: Context, manager: ConnectivityManager, checkinType: String, flow: String, pageKey: String) {
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val network = when {
            capabilities == null -> "none"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            else -> "other"
        }
        AnalyticsTracker.trackEvent(
            mapOf("event" to "checkin", "page" to pageKey, "flow" to flow, "type" to checkinType,
                "network" to network, "app" to context.packageName)
        )
    }
}
