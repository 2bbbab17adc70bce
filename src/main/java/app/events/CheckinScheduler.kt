package app.events

import org.json.JSONArray
import java.util.Date

/**
 * When to remind a traveller that check-in is open: for each flight of an itinerary (the JSON array
 * of a trip's flights) that departs after [computeAlarms]' start, the moment check-in opens, which
 * is the check-in window (hours) before departure.
 */
class CheckinScheduler private constructor() {

    /** The reminders as (time in epoch milliseconds, destination city), in flight order. */
    fun computeAlarms(itinerary: String, start: Date, checkinWindow: String): List<Pair<Long, String>> {
        val hours = checkinWindow.trim().toLongOrNull() ?: return emptyList()
        val flights = try {
            JSONArray(itinerary)
        } catch (e: Exception) {
            return emptyList()
        }
        val alarms = ArrayList<Pair<Long, String>>()
        for (i in 0 until flights.length()) {
            val flight = flights.optJSONObject(i) ?: continue
            val departure = flight.optLong("departureTimeInMillis").takeIf { it > 0 } ?: flight.optLong("departureDate")
            val opens = departure - hours * 3_600_000L
            if (departure > start.time && opens > start.time) {
                val destination = flight.optString("destCity").ifEmpty { flight.optString("destAirport") }
                alarms.add(opens to destination)
            }
        }
        return alarms
    }

    companion object {
        val instance = CheckinScheduler()
    }
}
