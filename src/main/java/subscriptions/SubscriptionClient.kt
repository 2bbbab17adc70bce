/*
 * Builds a JSON body from this device's push token and one trip, then sends it with the given HTTP
 * method to the operational-notification URL. The caller gets no result: the reply or failure is
 * only logged. The method string is used as the request method and also forms the request tag, so
 * "PUT" gives the tag "OPERATIONAL_PUT".
 */
package subscriptions

import app.mirivex.ConfigProvider
import app.trip.TripObject
import localization.Localization
import logging.Logger
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder

/**
 * Subscribes this device (its push token) to a trip's operational notifications (PUT) or ends the
 * subscription (DELETE), at the setting OPERATIONAL_NOTIFICATION_URL.
 */
object SubscriptionClient {

    @JvmStatic
    fun update(trip: TripObject, method: String) {
        val url = ConfigProvider.getValue(ContextHolder.getContext(), "OPERATIONAL_NOTIFICATION_URL")
        // With no URL set, nothing is sent. The log names the method in lower case, so a DELETE
        // logs "not delete".
        if (url.isEmpty()) {
            Logger.error("No OPERATIONAL_NOTIFICATION_URL; operational notifications not ${method.lowercase()}")
            return
        }
        // Null trip fields and a missing FCM_TOKEN preference are sent as empty strings, so every
        // key is present in the body.
        val body = JSONObject()
            .put("token", AppPreferences.preferences.getString("FCM_TOKEN", "") ?: "")
            .put("tripId", trip.tripId)
            .put("carrier", trip.getCarrier() ?: "")
            .put("origin", trip.getOrigin() ?: "")
            .put("destination", trip.getDestination() ?: "")
            .put("departureTime", trip.departureTime ?: "")
            .put("language", ContextHolder.getLanguage())
            .put("site", Localization.getConfig("siteCode"))
        val request = mapOf<RequestKey, Any?>(
            RequestKey.URL to url,
            RequestKey.METHOD to method,
            RequestKey.TYPE to "JSON",
            RequestKey.JSON_PARAM to body,
            RequestKey.REQ_TAG to "OPERATIONAL_$method",
        )
        // Neither branch retries or tells the caller. A failed subscription shows up only in the
        // error log.
        AppConfig.sendRequest(request, object : RequestListener {
            override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) {
                Logger.debug("Operational notifications $method for ${trip.tripId}: $data")
            }

            override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) {
                Logger.error("Operational notifications $method for ${trip.tripId} failed: $error")
            }
        })
    }
}
