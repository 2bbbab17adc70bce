package analytics

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Puts the activity's window back to its plain state when a tab page is shown again. */
object DeviceDescription {

    /** Takes the focus off the view that has it and closes the keyboard it had opened. */
    @JvmStatic
    fun clear(activity: Activity) {
        val focused = activity.currentFocus ?: return
        val keyboard = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
