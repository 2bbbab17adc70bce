package drawable

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import app.style.StyleKit

private const val DEFAULT_RADIUS = 10f
private const val DEFAULT_SHADOW = 2f

/**
 * A themed background: a fill in a style key's colour or gradient, with an optional border and
 * shadow in other keys' colours, and the corners named in [cornerType] rounded.
 *
 * @param borderStyleKey the border's key; when no [fillStyleKey] is given it is the fill's, and
 *   there is no border
 * @param strokeWidth the border's width in dp
 * @param shadowStyleKey the key of a shadow drawn under the bottom edge
 * @param cornerType the corners to round, e.g. "TL,TR" (TL, TR, BL, BR); null rounds all four and
 *   "" none
 * @param cornerRadius the corners' radius in dp
 * @param scaleFactor multiplies every size, for screens scaled up or down
 */
class BorderBackground @JvmOverloads constructor(
    borderStyleKey: String,
    strokeWidth: Int,
    fillStyleKey: String? = null,
    shadowStyleKey: String? = null,
    cornerType: String? = null,
    cornerRadius: Float = DEFAULT_RADIUS,
    private val scaleFactor: Float = 1f
) : Drawable() {

    private val fillColors: List<String>
    private val borderColors: List<String>
    private val shadowColors: List<String>
    private val corners: Set<String> =
        cornerType?.split(",")?.map { it.trim() }?.toSet() ?: setOf("TL", "TR", "BR", "BL")

    private var strokeWidthDp = strokeWidth.toFloat()
    private var radiusDp = cornerRadius
    private var shadowDp = DEFAULT_SHADOW
    private var paintAlpha = 255
    private var filter: ColorFilter? = null

    init {
        val fill = fillStyleKey?.takeIf { it.isNotEmpty() }
        fillColors = StyleKit.resolveColorList(fill ?: borderStyleKey)
        borderColors = if (fill != null) StyleKit.resolveColorList(borderStyleKey) else emptyList()
        shadowColors = if (shadowStyleKey.isNullOrEmpty()) emptyList() else StyleKit.resolveColorList(shadowStyleKey)
    }

    fun setCornerRadius(radius: Float) {
        radiusDp = radius
        invalidateSelf()
    }

    fun setStrokeWidth(width: Float) {
        strokeWidthDp = width
        invalidateSelf()
    }

    fun setShadowSize(size: Float) {
        shadowDp = size
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val px = Resources.getSystem().displayMetrics.density * scaleFactor
        val box = RectF(bounds)
        val radius = radiusDp * px
        if (shadowColors.isNotEmpty()) {
            val shadow = shadowDp * px
            val shadowBox = RectF(box.left, box.top + shadow, box.right, box.bottom)
            paint(shadowColors, shadowBox)?.let { canvas.drawPath(outline(shadowBox, radius), it) }
            box.bottom -= shadow
        }
        paint(fillColors, box)?.let { canvas.drawPath(outline(box, radius), it) }
        val stroke = strokeWidthDp * px
        if (borderColors.isNotEmpty() && stroke > 0f) {
            val edge = RectF(box).apply { inset(stroke / 2, stroke / 2) }
            paint(borderColors, edge)?.let {
                it.style = Paint.Style.STROKE
                it.strokeWidth = stroke
                canvas.drawPath(outline(edge, maxOf(0f, radius - stroke / 2)), it)
            }
        }
    }

    /** The shape of [box] with the listed corners rounded. */
    private fun outline(box: RectF, radius: Float): Path {
        fun r(corner: String) = if (corner in corners) radius else 0f
        val radii = floatArrayOf(
            r("TL"), r("TL"), r("TR"), r("TR"), r("BR"), r("BR"), r("BL"), r("BL")
        )
        return Path().apply { addRoundRect(box, radii, Path.Direction.CW) }
    }

    /** A paint for resolved colours: one colour, or colours and a direction as a gradient over [box]. */
    private fun paint(colors: List<String>, box: RectF): Paint? {
        if (colors.isEmpty()) return null
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = filter
        val gradient = if (colors.size > 1) StyleKit.createGradientDrawable(colors) else null
        val stops = gradient?.colors
        if (gradient == null || stops == null) {
            paint.color = parse(colors[0]) ?: return null
            paint.alpha = paint.alpha * paintAlpha / 255
            return paint
        }
        paint.alpha = paintAlpha
        val (x0, y0, x1, y1) = when (gradient.orientation) {
            GradientDrawable.Orientation.TOP_BOTTOM -> listOf(box.left, box.top, box.left, box.bottom)
            GradientDrawable.Orientation.BOTTOM_TOP -> listOf(box.left, box.bottom, box.left, box.top)
            GradientDrawable.Orientation.RIGHT_LEFT -> listOf(box.right, box.top, box.left, box.top)
            GradientDrawable.Orientation.TL_BR -> listOf(box.left, box.top, box.right, box.bottom)
            GradientDrawable.Orientation.BR_TL -> listOf(box.right, box.bottom, box.left, box.top)
            GradientDrawable.Orientation.TR_BL -> listOf(box.right, box.top, box.left, box.bottom)
            GradientDrawable.Orientation.BL_TR -> listOf(box.left, box.bottom, box.right, box.top)
            else -> listOf(box.left, box.top, box.right, box.top)
        }
        paint.shader = LinearGradient(x0, y0, x1, y1, stops, null, Shader.TileMode.CLAMP)
        return paint
    }

    private fun parse(color: String): Int? = try {
        android.graphics.Color.parseColor(StyleKit.resolveColor(color))
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun setAlpha(alpha: Int) {
        paintAlpha = alpha
        invalidateSelf()
    }

    override fun getAlpha(): Int = paintAlpha

    override fun setColorFilter(colorFilter: ColorFilter?) {
        filter = colorFilter
        invalidateSelf()
    }

    override fun getColorFilter(): ColorFilter? = filter

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
