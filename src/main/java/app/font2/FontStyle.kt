package app.font2

/**
 * Normal or italic style.
 *
 * The values match the slant constants of [android.graphics.fonts.FontStyle].
 *
 */
@JvmInline
value class FontStyle(val value: Int) {
    companion object {
        /**
         * Regular, ´upright´ style.
         */
        val Normal = FontStyle(android.graphics.fonts.FontStyle.FONT_SLANT_UPRIGHT)

        /**
         * Italic style is a slanted style
         * with some curves transform.
         */
        val Italic = FontStyle(android.graphics.fonts.FontStyle.FONT_SLANT_ITALIC)
    }

    /**
     * Any value other than the two slant constants, which the public constructor allows, prints as
     * Invalid instead of failing.
     */
    override fun toString(): String = when(this) {
        Normal -> "Normal"
        Italic -> "Italic"
        else -> "Invalid"
    }
}
