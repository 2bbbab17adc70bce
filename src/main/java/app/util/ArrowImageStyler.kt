package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import com.google.android.material.snackbar.Snackbar

/** Points arrow and chevron images the way the text runs: mirrored in right-to-left layouts. */
object ArrowImageStyler {

    /** Mirrors [view] horizontally when [context]'s layout is right-to-left, and undoes that otherwise. */
    @JvmStatic
    fun applyStyle(view: ImageView, context: Context) {
        view.rotationY = if (ContextUtils.isRtlLayout(context) == true) 180f else 0f
    }

    /** Hides the soft keyboard from [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val keyboard = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        keyboard?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A long snackbar with [message] whose [actionLabel] opens the app's page in the system settings. */
    @JvmStatic
    fun showSnackbar(view: View, context: Context, message: String, actionLabel: String) {
        showSnackbarWithCallback(view, context, message, actionLabel) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** A long snackbar with [message] whose [actionLabel] runs [action]. */
    @JvmStatic
    fun showSnackbarWithCallback(view: View, context: Context, message: String, actionLabel: String, action: () -> Unit) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).setAction(actionLabel) { action() }.show()
    }

    /** A long snackbar with [message] and no action. */
    @JvmStatic
    fun showSnackbar(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /** A long snackbar with [message] whose [actionLabel] opens the system's network settings. */
    @JvmStatic
    fun showNetworkSettingsSnackbar(view: View, context: Context, message: String, actionLabel: String) {
        showSnackbarWithCallback(view, context, message, actionLabel) {
            context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
