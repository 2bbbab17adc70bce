package linkhandler

import android.content.Context
import android.net.Uri
import links.ExpirableLinkService
import localization.Localization
import logging.Logger
import network.AppConfig
import network.RequestListener
import org.json.JSONObject

/**
 * Asks the link service (the setting "expirableLinkValidationUrl") whether a link's hash is still
 * valid; the link is valid when the service answers with "valid": true.
 */
class ExpirableLinkServiceHandler(private val context: Context) : ExpirableLinkService {

    override fun validate(hash: String, callback: (success: Boolean) -> Unit) {
        val url = Localization.getConfig("expirableLinkValidationUrl")
        if (url.isEmpty() || hash.isEmpty()) {
            callback(false)
            return
        }
        val request = mapOf<AppConfig.RequestKey, Any?>(
            AppConfig.RequestKey.URL to Uri.parse(url).buildUpon().appendQueryParameter("hash", hash).build().toString(),
            AppConfig.RequestKey.METHOD to "GET",
            AppConfig.RequestKey.REQ_TAG to "EXPIRABLE_LINK"
        )
        AppConfig.sendRequest(request, object : RequestListener {
            override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
                callback(runCatching { JSONObject(data).optBoolean("valid") }.getOrDefault(false))
            }

            override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
                Logger.error("Link validation failed: $error")
                callback(false)
            }
        })
    }
}
