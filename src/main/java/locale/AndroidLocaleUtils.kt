package locale

import androidx.compose.ui.text.intl.AndroidLocale
import java.util.Locale

object AndroidLocaleUtils {

    /**
     * Converts a Compose locale to a [Locale]
     */
    fun toLocale(locale: androidx.compose.ui.text.intl.Locale): Locale {
        // Throws ClassCastException if the platform locale is not an AndroidLocale.
        return (locale.platformLocale as AndroidLocale).javaLocale
    }
}
