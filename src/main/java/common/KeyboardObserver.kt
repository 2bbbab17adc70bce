package common

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches an activity's window for the soft keyboard opening and closing. The listener hears
 * (keyboard shown, whether to validate): validation is asked for when the keyboard closes.
 */
class KeyboardObserver(activity: Activity) {
    private val root = activity.window.decorView
    private var listener: ((Boolean, Boolean) -> Unit)? = null
    private var shown = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        // The keyboard takes more than a seventh of the screen height when it is shown.
        val nowShown = root.height - visible.bottom > root.height / 7
        if (nowShown != shown) {
            shown = nowShown
            listener?.invoke(nowShown, !nowShown)
        }
    }

    init {
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun setListener(listener: (Boolean, Boolean) -> Unit) {
        this.listener = listener
    }

    fun stop() {
        listener = null
        root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
