package app.style

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.font.FontObject
import theme.ColorResolver

/** Applies a style key of the theme (StyleKit's colour and font tables) to a view. */
object ViewStyler {

    /** Font files under assets/, one per typeface name: fonts/<name>.ttf. */
    private const val FONT_DIR = "fonts/"
    private const val FONT_EXT = ".ttf"

    private val typefaces = HashMap<String, Typeface>()

    /**
     * The key's text colour, typeface and size. What the key lacks in the tables (a colour or a
     * font) is left as the view has it. The context loads the typeface; the view's own by default.
     */
    @JvmStatic
    @JvmOverloads
    fun applyTextStyle(view: TextView, key: String, context: Context? = null) {
        applyTextColor(view, key)
        applyFont(view, key, context)
    }

    /** A text view gets the key's text style; any other view gets the key's colour as background. */
    @JvmStatic
    @JvmOverloads
    fun applyStyle(view: View, key: String, context: Context? = null) {
        if (view is TextView) applyTextStyle(view, key, context) else applyBackground(view, key)
    }

    /** The key's colour, or its gradient when the key holds a colour list, as the view's background. */
    @JvmStatic
    fun applyBackground(view: View, key: String) {
        val colors = StyleKit.resolveColorList(key)
        when {
            colors.isEmpty() -> return
            colors.size == 1 -> view.setBackgroundColor(ColorResolver.resolve(key))
            else -> view.background = StyleKit.createGradientDrawable(colors)
        }
    }

    /** The key's colour (the first of a colour list) as the text colour; unchanged when the key has none. */
    @JvmStatic
    @JvmOverloads
    fun applyTextColor(view: TextView, key: String, @Suppress("UNUSED_PARAMETER") context: Context? = null) {
        if (StyleKit.getColorValue(key) != null) view.setTextColor(ColorResolver.resolve(key))
    }

    @JvmStatic
    fun applyHintColor(view: TextView, color: Int) {
        view.setHintTextColor(color)
    }

    /** The typeface and size of the key's font; unchanged when the key has no font. */
    @JvmStatic
    fun applyFont(view: TextView, key: String, context: Context?) {
        StyleKit.getFontStyle(key)?.let { applyFont(view, context ?: view.context, it) }
    }

    @JvmStatic
    fun applyFont(view: TextView, context: Context, font: FontObject) {
        if (font.typeface.isNotEmpty()) view.typeface = loadTypeface(context, font.typeface)
        if (font.size > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, font.size.toFloat())
    }

    /** The typeface in assets/fonts/<name>.ttf, loaded once; Typeface.DEFAULT when there is no such file. */
    @JvmStatic
    fun loadTypeface(context: Context, name: String): Typeface = synchronized(typefaces) {
        typefaces[name] ?: try {
            Typeface.createFromAsset(context.assets, FONT_DIR + name + FONT_EXT).also { typefaces[name] = it }
        } catch (e: RuntimeException) {
            Log.w("ViewStyler", "No font asset $FONT_DIR$name$FONT_EXT")
            Typeface.DEFAULT
        }
    }

    /** The key's colour as a hex code (the first of a colour list, aliases followed); null when the key is missing. */
    @JvmStatic
    fun getStyleValue(key: String): String? =
        StyleKit.resolveColorList(key).firstOrNull()?.let { StyleKit.resolveColor(it) }
}
