package web

import android.content.Context
import android.content.Intent
import localization.Localization
import logging.Logger

/**
 * Opens the page whose address is the app-data setting [key] (e.g. "langBasedRegisterUrl") in the
 * app's web view, posting [postData] to it when there is some.
 */
object WebLauncher {
    private const val WEB_VIEW_ACTIVITY = "com.dalrotia.mdp.webview.WebViewActivity"

    /** Returns false, and opens nothing, when the setting holds no address. */
    @JvmStatic
    @JvmOverloads
    fun launch(
        context: Context,
        key: String,
        postData: String? = null,
        title: String = "",
        type: String = "",
        source: String = "",
        isCustomLink: Boolean = false
    ): Boolean {
        val url = Localization.getConfig(key)
        if (url.isBlank()) {
            Logger.warning("No address under $key")
            return false
        }
        val intent = Intent().setClassName(context, WEB_VIEW_ACTIVITY)
            .putExtra("WV_REQ_URL", url)
            .putExtra("WV_TITLE", title)
            .putExtra("WV_TYPE", type)
            .putExtra("WV_SOURCE", source)
            .putExtra("WV_IS_CUSTOM_LINK", isCustomLink)
        if (!postData.isNullOrEmpty()) intent.putExtra("WV_REQ_PARAMS", postData)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
