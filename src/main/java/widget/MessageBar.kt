package widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/**
 * The app's short messages: toasts of four kinds (plain, error, info, success), each on its own
 * background colour, optionally with the kind's icon; callers `show()` the toast they get.
 */
object MessageBar {

    private enum class Kind(val background: Int?, val icon: Int) {
        /** The plain toast takes its background from [Config]. */
        PLAIN(null, android.R.drawable.ic_dialog_info),
        ERROR(0xFFD50000.toInt(), android.R.drawable.ic_dialog_alert),
        INFO(0xFF3F51B5.toInt(), android.R.drawable.ic_dialog_info),
        SUCCESS(0xFF388E3C.toInt(), android.R.drawable.checkbox_on_background)
    }

    private var config = Config(Color.WHITE, 0xFF353A3E.toInt(), Typeface.DEFAULT)

    /** A plain message; [duration] is Toast.LENGTH_SHORT or LENGTH_LONG. */
    @JvmStatic
    @JvmOverloads
    fun make(context: Context, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT, withIcon: Boolean = false): Toast =
        build(context, message, duration, withIcon, Kind.PLAIN)

    @JvmStatic
    @JvmOverloads
    fun makeError(context: Context, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT, withIcon: Boolean = true): Toast =
        build(context, message, duration, withIcon, Kind.ERROR)

    @JvmStatic
    @JvmOverloads
    fun makeInfo(context: Context, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT, withIcon: Boolean = true): Toast =
        build(context, message, duration, withIcon, Kind.INFO)

    @JvmStatic
    @JvmOverloads
    fun makeSuccess(context: Context, message: CharSequence?, duration: Int = Toast.LENGTH_SHORT, withIcon: Boolean = true): Toast =
        build(context, message, duration, withIcon, Kind.SUCCESS)

    @Suppress("DEPRECATION")
    private fun build(context: Context, message: CharSequence?, duration: Int, withIcon: Boolean, kind: Kind): Toast {
        val look = config
        val density = context.resources.displayMetrics.density
        val shown = message ?: ""
        val styled = TextView(context).apply {
            text = shown
            setTextColor(look.textColor)
            typeface = look.typeface
            gravity = Gravity.CENTER_VERTICAL
            setPadding((16 * density).toInt(), (10 * density).toInt(), (16 * density).toInt(), (10 * density).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 24 * density
                setColor(kind.background ?: look.backgroundColor)
            }
            if (withIcon) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(kind.icon, 0, 0, 0)
                compoundDrawablePadding = (8 * density).toInt()
                compoundDrawableTintList = ColorStateList.valueOf(look.textColor)
            }
        }
        // The toast keeps its text, and the styled view takes the place of the system's.
        return Toast.makeText(context, shown, duration).apply { view = styled }
    }

    /** The look of every toast: text colour, the plain toast's background colour and the typeface. */
    class Config internal constructor(val textColor: Int, val backgroundColor: Int, val typeface: Typeface) {

        class Builder internal constructor(from: Config) {
            private var textColor = from.textColor
            private var backgroundColor = from.backgroundColor
            private var typeface = from.typeface

            fun setTextColor(color: Int) = apply { textColor = color }

            fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

            fun setTypeface(typeface: Typeface) = apply { this.typeface = typeface }

            /** Makes this the look of every toast made from now on. */
            fun show() {
                MessageBar.config = Config(textColor, backgroundColor, typeface)
            }
        }

        companion object {
            /** Starts from the look in force now. */
            @JvmStatic
            fun builder() = Builder(MessageBar.config)
        }
    }
}
