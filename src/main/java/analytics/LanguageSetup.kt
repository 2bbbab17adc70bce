package analytics

import android.app.Activity
import app.util.ContextUtils
import regex.ContextHolder

/** Puts the app's chosen language (ContextHolder) in force on an activity's resources and the default locale. */
object LanguageSetup {
    @JvmStatic
    fun start(activity: Activity) {
        ContextUtils.setAppLanguage(activity, ContextHolder.getLanguage())
    }
}
