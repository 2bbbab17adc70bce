package app.snackbar

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * A Material snackbar in the app's colours: [text] on [backgroundColor] in [textColor], its action
 * (which dismisses it) in [actionColor], the text over at most [maxLines] lines.
 */
class MdpSnackbar(
    view: View,
    text: String,
    duration: Int,
    backgroundColor: Int,
    textColor: Int,
    actionColor: Int,
    maxLines: Int = 2
) {
    val snackbar: Snackbar = Snackbar.make(view, text, duration)

    init {
        snackbar.view.setBackgroundColor(backgroundColor)
        snackbar.setTextColor(textColor)
        snackbar.setActionTextColor(actionColor)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
    }

    fun setActionText(actionText: String) {
        snackbar.setAction(actionText) { snackbar.dismiss() }
    }

    fun dismiss() {
        snackbar.dismiss()
    }

    fun show() {
        snackbar.show()
    }
}
