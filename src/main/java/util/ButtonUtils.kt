package util

import android.view.MotionEvent
import android.view.View

/** The tag screens' result buttons: each takes one tap, and is shown by a short fade-in. */
object ButtonUtils {
    /** The button takes one tap: it is disabled right after the tap's click has run. */
    @JvmStatic
    fun disableAfterClick(button: View) {
        button.isEnabled = true
        button.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) view.post { view.isEnabled = false }
            false
        }
    }

    @JvmStatic
    fun preventDoubleClick(button: View) = disableAfterClick(button)

    @JvmStatic
    fun animateIn(button: View) {
        button.alpha = 0f
        button.animate().alpha(1f).setDuration(200L).start()
    }

    @JvmStatic
    fun highlight(button: View) = animateIn(button)
}
