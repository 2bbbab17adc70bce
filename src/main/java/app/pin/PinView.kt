package app.pin

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/** One box of a one-time-code entry: a single centred upper-case letter or digit. */
class PinView(context: Context) : AppCompatEditText(context) {
    init {
        gravity = Gravity.CENTER
        filters = arrayOf(InputFilter.LengthFilter(1), InputFilter.AllCaps())
        isSingleLine = true
        val size = (44 * resources.displayMetrics.density).toInt()
        minWidth = size
        minHeight = size
    }

    /** Draws the box with [drawable] (a box drawable from [PinViewStyle]). */
    fun setCustomDrawable(drawable: Drawable) {
        background = drawable
    }
}
