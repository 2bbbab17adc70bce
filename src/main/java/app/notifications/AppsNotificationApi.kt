/*
 * Sends one JSON POST through AppConfig and reports the outcome to the caller's callback as a
 * Boolean.
 */
package app.notifications

import logging.Logger
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import org.json.JSONArray
import org.json.JSONObject
import regex.ContextHolder
import app.mirivex.ConfigProvider

/**
 * Tells the airline's apps-notification service (setting APPS_NOTIFICATION_URL) of a change to
 * the kept bookings: [action] ("DELETE") with the bookings left, for the app [appId].
 */
object AppsNotificationApi {
    fun send(action: String, bookings: JSONArray, appId: String, callback: (Boolean) -> Unit) {
        val url = ConfigProvider.getValue(ContextHolder.getContext(), "APPS_NOTIFICATION_URL")
        // An empty setting sends no request and answers false straight away, so the caller still
        // gets a result.
        if (url.isEmpty()) {
            Logger.error("No APPS_NOTIFICATION_URL; apps notification $action not sent")
            callback(false)
            return
        }
        val body = JSONObject().put("action", action).put("appId", appId).put("bookings", bookings)
        // The tag carries the action, so a "DELETE" call is tagged "APPS_NOTIFICATION_DELETE".
        val request = mapOf<RequestKey, Any?>(
            RequestKey.URL to url,
            RequestKey.METHOD to "POST",
            RequestKey.TYPE to "JSON",
            RequestKey.JSON_PARAM to body,
            RequestKey.REQ_TAG to "APPS_NOTIFICATION_$action",
        )
        AppConfig.sendRequest(request, object : RequestListener {
            // Any response counts as success; its body is not read. Only onError reports false.
            override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) = callback(true)

            override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) = callback(false)
        })
    }
}
