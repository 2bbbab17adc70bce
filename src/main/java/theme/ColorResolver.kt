package theme

import android.graphics.Color
import app.style.ViewStyler

/** A style key's colour as a colour int: the first colour the key holds, black when it holds none. */
object ColorResolver {

    @JvmStatic
    fun resolve(key: String): Int {
        val hex = ViewStyler.getStyleValue(key) ?: return Color.BLACK
        return try {
            Color.parseColor(hex)
        } catch (e: IllegalArgumentException) {
            Color.BLACK
        }
    }
}
