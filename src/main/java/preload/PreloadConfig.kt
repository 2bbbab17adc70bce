package preload

import android.content.Context
import localization.Localization

/** The booking engine's preload script, loaded ahead of a search to warm the booking pages. */
object PreloadConfig {
    @JvmStatic
    fun getScriptUrl(context: Context): String =
        Localization.getConfig("protocol", "https") + "://" + Localization.getConfig("host") + "/" + Localization.getConfig("preloadScriptPath", "preload.js")
}
