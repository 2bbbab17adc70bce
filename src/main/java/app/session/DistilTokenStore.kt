package app.session

import network.AppConfig
import preferences.AppPreferences

/**
 * The anti-bot (X-D-Token) tokens the web pages are sent with: the app's own, and the one of the
 * partner booking engine (REFX), which the app keeps under "REFX_DISTIL_TOKEN".
 */
object DistilTokenStore {
    fun defaultToken(): String? = AppConfig.getAccessToken()

    fun refxToken(): String? = AppPreferences.preferences.getString("REFX_DISTIL_TOKEN", null)
}
