package app.pin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat

/** The box drawn around each one-character box of a one-time-code entry. */
class PinViewStyle private constructor() {

    /** A rounded box with a [cornerRadius] dp corner and a 1 dp border in the colour resource [strokeBorderColor]. */
    fun create(context: Context, strokeBorderColor: Int, cornerRadius: Float): GradientDrawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            this.cornerRadius = cornerRadius * density
            setColor(Color.TRANSPARENT)
            setStroke(density.toInt().coerceAtLeast(1), ContextCompat.getColor(context, strokeBorderColor))
        }
    }

    /** A square box with a [strokeWidth] dp border in [color] (a "#rrggbb" colour). */
    fun createDrawable(context: Context, color: String, strokeWidth: Float): GradientDrawable {
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.TRANSPARENT)
            setStroke((strokeWidth * density).toInt(), Color.parseColor(color))
        }
    }

    companion object {
        @JvmField
        val factory = PinViewStyle()
    }
}
