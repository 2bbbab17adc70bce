package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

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
}
