package app.result

import android.app.Activity
import android.content.Intent
import org.json.JSONArray
import org.json.JSONObject

/** Shares trips as text through the system share sheet. */
object ResultHelper {

    /** Opens the share sheet with [content]. */
    @JvmStatic
    fun share(activity: Activity, content: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /**
     * One line per trip of [trips] (arrays of trips, as stored per booking): booking reference,
     * route and travel dates, e.g. "ABC123: London (LHR) - New York (JFK), 15 Jan 2027".
     */
    @JvmStatic
    fun toShareContent(trips: JSONArray): String {
        val lines = ArrayList<String>()
        fun collect(items: JSONArray) {
            for (i in 0 until items.length()) {
                when (val item = items.opt(i)) {
                    is JSONArray -> collect(item)
                    is JSONObject -> lines += line(item)
                }
            }
        }
        collect(trips)
        return lines.joinToString("\n")
    }

    private fun line(trip: JSONObject): String {
        val origin = trip.optString("originLabel").ifEmpty { trip.optString("originLocationCode") }
        val destination = trip.optString("destinationLabel").ifEmpty { trip.optString("destinationLocationCode") }
        val departure = trip.optString("departureTime").toLongOrNull()
        val date = departure?.let {
            java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH)
                .apply { timeZone = java.util.TimeZone.getTimeZone("GMT") }.format(it)
        }
        return listOfNotNull("${trip.optString("bookingRef")}: $origin - $destination", date).joinToString(", ")
    }
}
