package app.trip.events

import org.json.JSONArray
import org.json.JSONObject

/** The booking list the apps-notification service is sent: one {recLoc, lastName, departureDate} per booking. */
object TripNotificationPayload {
    fun append(recLoc: String, lastName: String, departureDate: String, items: JSONArray): JSONArray =
        items.put(JSONObject().put("recLoc", recLoc).put("lastName", lastName).put("departureDate", departureDate))
}
