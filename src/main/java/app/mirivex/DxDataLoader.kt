package app.mirivex

import android.content.Context
import json.JsonUtils
import localization.Localization
import regex.ContextHolder

/**
 * The booking engine's own data that a build may ship next to the app data
 * (asset www/custom/json/dx/<language>_dxdata.json, laid out like the app data): when it is
 * there, the app data is read first and the booking engine's sections over it.
 */
object DxDataLoader {
    private fun path(language: String) = "www/custom/json/dx/${language}_dxdata.json"

    /** Whether the build ships the booking engine's data for the device language. */
    @JvmStatic
    fun isPresent(context: Context): Boolean =
        context.assets.list("www/custom/json/dx")?.contains("${ContextHolder.brand()}_dxdata.json") == true

    /** Reads [appData], then the booking engine's data for [language] when it is shipped. */
    @JvmStatic
    fun load(appData: String, context: Context, language: String) {
        Localization.loadStrings(appData)
        JsonUtils.readAsset(context, path(language))?.let { Localization.loadStrings(it) }
    }
}
