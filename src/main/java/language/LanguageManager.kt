package language

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.util.ContextUtils
import appdata.AppDataLoader
import json.JsonUtils
import localization.Localization
import logging.Logger
import java.lang.ref.WeakReference
import java.util.Locale
import regex.ContextHolder

/**
 * Changes the app's language: stores it where the start reads it (ContextHolder), puts it in force
 * on the resources and reloads the labels from that language's app data
 * (www/custom/json/<code>_appdata.json). Without app data for it the labels stay as they are.
 */
object LanguageManager {

    @JvmStatic
    fun changeLanguage(languageCode: String, activity: Activity) {
        apply(languageCode, activity)
    }

    /**
     * As [changeLanguage], then [callback], posted to the main thread, once the labels are
     * reloaded; nothing when the activity is gone.
     */
    @JvmStatic
    fun changeLanguageWithCallback(languageCode: String, activityRef: WeakReference<out Activity>, callback: () -> Unit) {
        val activity = activityRef.get() ?: return
        apply(languageCode, activity)
        Handler(Looper.getMainLooper()).post { callback() }
    }

    private fun apply(languageCode: String, context: Context) {
        ContextHolder.setLanguage(languageCode)
        ContextUtils.setAppLanguage(context, languageCode)
        val lang = languageCode.lowercase(Locale.ROOT)
        AppDataLoader.instance.loadAppData(context, lang) { loaded ->
            if (loaded) {
                JsonUtils.readAsset(context, "www/custom/json/${lang}_appdata.json")?.let(Localization::loadStrings)
            } else {
                Logger.info("No app data for language $languageCode; labels unchanged")
            }
        }
    }
}
