/*
 * Turns the serialised trip list into a JSON array, adds the stored push token and the user, and
 * sends it in one POST. Nothing is returned: the outcome is only logged.
 */
package app.notifications

import app.events.TripUtils
import app.mirivex.ConfigProvider
import logging.Logger
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import org.json.JSONArray
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder

/**
 * Registers the member's trips for the app's own trip notifications: one POST to the setting
 * APPS_NOTIFICATION_URL with the push token, the user and each trip's id, route and departure.
 */
object AppsNotifier {
    fun notify(tripList: String, userId: String?) {
        val url = ConfigProvider.getValue(ContextHolder.getContext(), "APPS_NOTIFICATION_URL")
        // With no URL, it logs and returns before the trip list is parsed.
        if (url.isEmpty()) {
            Logger.error("No APPS_NOTIFICATION_URL; trip notifications not registered")
            return
        }
        val trips = JSONArray()
        // Each parsed trip becomes one object. A null origin, destination or departure time is
        // sent as an empty string. An empty list still sends a request, with "trips":[].
        for (trip in TripUtils.parseTripList(tripList)) {
            trips.put(JSONObject().put("tripId", trip.tripId).put("origin", trip.getOrigin() ?: "")
                .put("destination", trip.getDestination() ?: "").put("departureTime", trip.departureTime ?: ""))
        }
        // The token is the "FCM_TOKEN" preference, or "" when it is unset. A null userId is sent
        // as "".
        val body = JSONObject()
            .put("token", AppPreferences.preferences.getString("FCM_TOKEN", "") ?: "")
            .put("userId", userId ?: "")
            .put("trips", trips)
        AppConfig.sendRequest(mapOf<RequestKey, Any?>(
            RequestKey.URL to url,
            RequestKey.METHOD to "POST",
            RequestKey.TYPE to "JSON",
            RequestKey.JSON_PARAM to body,
            RequestKey.REQ_TAG to "APPS_NOTIFICATION"
        ), object : RequestListener {
            // The response data is logged for debugging and nothing else is done with it.
            override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) {
                Logger.debug("Trip notifications registered: $data")
            }

            override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) {
                Logger.error("Trip notifications not registered: $error")
            }
        })
    }
}
