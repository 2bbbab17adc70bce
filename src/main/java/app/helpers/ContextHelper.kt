package app.helpers

import android.content.Context
import android.content.res.Configuration
import app.util.IntParser
import localization.Localization
import regex.ContextHolder

/** Gives an activity a base context in the app's chosen language rather than the device's. */
object ContextHelper {

    /**
     * [base] with the app's language (ContextHolder, written as in "EN" or "en_GB") as its locale,
     * read with the displayLocaleCalendar setting like the rest of the app; [base] itself is left
     * as it is.
     */
    @JvmStatic
    fun wrap(base: Context): Context {
        val locale = IntParser.toLocale(ContextHolder.getLanguage(), Localization.getConfig("displayLocaleCalendar"))
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
