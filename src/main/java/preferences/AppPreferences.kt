/*
 * Opens the private app_preferences file through ContextHolder's context on each read of
 * preferences.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import regex.ContextHolder

/** The app's SharedPreferences. */
object AppPreferences {
    @JvmStatic
    val preferences: SharedPreferences
        get() = ContextHolder.getContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}
