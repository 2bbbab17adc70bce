/*
 * Fetches live status for a trip's near flights and shows it on their cards. track reads two
 * config settings, builds one query URL per flight that leaves soon, and starts a background
 * thread for each; fetch does the blocking HTTP GET, and any parsed JSON is handed to
 * bindFlightStatusDetails on the main thread through a Handler.
 */
package app.tripcard

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import app.trip.TripObject
import app.trip.TripSegment
import app.tripcard2.DhpTripCardView
import localization.Localization
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Shows the live status of a trip's flights on their cards: for each flight leaving within
 * flightStatusWindow hours, the flight-status service (setting flightStatusUrl) is asked for the
 * flight, and its answer is bound to the flight's card.
 */
class FlightStatusTracker {

    fun track(context: Context, cards: Map<TripSegment, DhpTripCardView>, trip: TripObject) {
        // The setting is in hours: "6" gives 6 × 3,600,000 = 21,600,000 ms. A blank or non-numeric
        // value stops all tracking.
        val windowMillis = Localization.getConfig("flightStatusWindow").toLongOrNull()?.times(3_600_000L) ?: return
        val serviceUrl = Localization.getConfig("flightStatusUrl")
        if (serviceUrl.isEmpty()) return
        val main = Handler(Looper.getMainLooper())
        val now = System.currentTimeMillis()
        // Flights leaving more than windowMillis from now are skipped. Flights that have already
        // left give a negative gap, so they are still tracked.
        cards.forEach { (segment, card) ->
            if (segment.getDepartureTimeInMillis() - now > windowMillis) return@forEach
            // A carrier of "XY" and a number of "123" give flight=XY123. The date is the local
            // wall-clock millis.
            val url = Uri.parse(serviceUrl).buildUpon()
                .appendQueryParameter("flight", segment.getMarketingCarrierCode().orEmpty() + segment.getMarketingFlightNr())
                .appendQueryParameter("date", segment.getDepartureDate().toString())
                .appendQueryParameter("recLoc", trip.tripId)
                .build().toString()
            Thread {
                val status = fetch(url)
                // Views may only be touched on the main thread, so binding is posted there.
                if (status != null) main.post { bindFlightStatusDetails(card, segment, status) }
            }.start()
        }
    }

    /**
     * Returns null for a non-200 reply, an I/O error or bad JSON, so track binds nothing.
     */
    private fun fetch(url: String): JSONObject? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK)
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            else null
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        Logger.warning("Flight status: $e")
        null
    } catch (e: JSONException) {
        Logger.warning("Flight status: $e")
        null
    }
}
