package app.util

import android.view.View

/** Small view helpers. */
object ViewUtils {
    /** Hides (GONE) every view of [views]. */
    @JvmStatic
    fun hide(views: List<View>) {
        views.forEach { it.visibility = View.GONE }
    }

    /** Marks a field the user still has to fill: its text turns the error colour. */
    @JvmStatic
    fun highlightError(view: android.widget.TextView) {
        view.setTextColor(theme.ColorResolver.resolve("errorText"))
    }
}
