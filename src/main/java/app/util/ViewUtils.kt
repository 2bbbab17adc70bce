package app.util

import android.view.View

/** Small view helpers. */
object ViewUtils {
    /** Hides (GONE) every view of [views]. */
    @JvmStatic
    fun hide(views: List<View>) {
        views.forEach { it.visibility = View.GONE }
    }
}
