package app.background

import android.content.Context
import app.model.BookingInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import localization.Localization
import java.util.Locale

/**
 * Picks the picture behind a card: "drawableExists" when the app bundles a drawable named after
 * the code, else the image server's URL for the code (config `destinationImageUrl`, a template
 * with `{CODE}`), else "drawableDoesNotExist". "" when there is no code.
 */
object BackgroundResolver {
    private const val DRAWABLE_EXISTS = "drawableExists"
    private const val DRAWABLE_DOES_NOT_EXIST = "drawableDoesNotExist"

    /**
     * The picture of a boarding-pass card, chosen by the first pass's carrier code. [isInsta]
     * asks for the story version of a bundled drawable ("insta_" + code).
     */
    @JvmStatic
    @JvmOverloads
    fun resolve(context: Context, bookings: List<BookingInfo>, isInsta: Boolean = false): String =
        lookup(context, bookings.firstOrNull()?.carrierCode, isInsta)

    private fun lookup(context: Context, code: String?, isInsta: Boolean): String {
        if (code.isNullOrBlank()) return ""
        val name = (if (isInsta) "insta_" else "") + code.trim().lowercase(Locale.ROOT)
        if (context.resources.getIdentifier(name, "drawable", context.packageName) != 0) return DRAWABLE_EXISTS
        val template = Localization.getConfig("destinationImageUrl")
        if (template.isEmpty()) return DRAWABLE_DOES_NOT_EXIST
        return template.replace("{CODE}", code.trim().uppercase(Locale.ROOT))
    }

    private val imageUpdates = PublishSubject.create<Map<Int, String>>()

    /** The destination pictures that have just been kept (card position to code), as each request ends. */
    @JvmStatic
    fun updates(): Observable<Map<Int, String>> = imageUpdates

    @JvmStatic
    fun publish(images: Map<Int, String>) = imageUpdates.onNext(images)
}
