package launch

import android.content.Context
import android.net.Uri
import app.mirivex.ConfigProvider
import localization.Localization
import logging.Logger
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import regex.ContextHolder

/**
 * The parameters the app is launched with: the [LaunchDetails] of its site, null when none are
 * known. [fetch] asks the launch service for them.
 */
class AppLaunchParams(val launchDetails: LaunchDetails?) {

    companion object {
        private const val TAG = "LAUNCH_DETAILS_REQ"

        /**
         * Asks the launch service (setting LAUNCH_DETAILS_URL) for the details of this site (site
         * parameter "siteCode") in the session's language and country. The callback runs on the main
         * thread when the service answers with an object; without the setting, on a failure or an
         * unreadable answer it does not run.
         */
        @JvmStatic
        fun fetch(context: Context, callback: (AppLaunchParams) -> Unit) {
            val url = ConfigProvider.getValue(context, "LAUNCH_DETAILS_URL")
            if (url.isEmpty()) {
                Logger.warning("No LAUNCH_DETAILS_URL: the launch details are not fetched")
                return
            }
            val request = mapOf(
                AppConfig.RequestKey.URL to Uri.parse(url).buildUpon()
                    .appendQueryParameter("SITE", Localization.getConfig("siteCode"))
                    .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
                    .appendQueryParameter("COUNTRY_SITE", ContextHolder.getCountryCode())
                    .build().toString(),
                AppConfig.RequestKey.METHOD to "GET",
                AppConfig.RequestKey.REQ_TAG to TAG
            )
            AppConfig.sendRequest(request, object : RequestListener {
                override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
                    val json = try {
                        JSONObject(data)
                    } catch (e: JSONException) {
                        Logger.warning("Launch details: unreadable answer")
                        return
                    }
                    callback(AppLaunchParams(LaunchDetails(text(json, "siteId"), text(json, "launchVersion"))))
                }

                override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
                    Logger.warning("Launch details failed: $error")
                }
            })
        }

        private fun text(json: JSONObject, key: String): String? =
            if (json.isNull(key)) null else json.optString(key).ifEmpty { null }
    }
}
