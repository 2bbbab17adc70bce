/*
 * Sends the push token once per call as a JSON POST to a URL read from the config, and nothing is
 * sent when that URL is empty.
 */
package push

import android.content.Context
import app.mirivex.ConfigProvider
import logging.Logger
import network.AppConfig
import network.RequestListener

/** Registers the device's push (FCM) token with the airline's notification server, for the signed-in user. */
object DeviceDiscovery {
    fun register(token: String, context: Context, extras: Map<String, String>) {
        val url = ConfigProvider.getValue(context, "PUSH_REGISTRATION_URL")
        if (url.isEmpty()) {
            Logger.error("No PUSH_REGISTRATION_URL; the push token is not registered")
            return
        }
        // The body is extras plus FCM_TOKEN; with Map plus, the token replaces any FCM_TOKEN
        // already in extras.
        AppConfig.sendRequest(mapOf(
            AppConfig.RequestKey.URL to url,
            AppConfig.RequestKey.METHOD to "POST",
            AppConfig.RequestKey.TYPE to "JSON",
            AppConfig.RequestKey.JSON_PARAM to (extras + ("FCM_TOKEN" to token)),
            AppConfig.RequestKey.REQ_TAG to "PUSH_REGISTRATION"
        ), object : RequestListener {
            // A successful response is ignored, and a failure is only logged, with no retry.
            override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {}
            override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
                Logger.error("Push registration failed: $error")
            }
        })
    }
}
