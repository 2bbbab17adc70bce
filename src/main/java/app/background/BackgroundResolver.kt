package app.background

import android.content.Context
import app.model.BookingInfo
import app.trip.TripObject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import localization.Localization
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import paxselection.PaxSelectionListener
import subscriptions.Subscription

/**
 * Picks the picture behind a card: "drawableExists" when the app bundles a drawable named after
 * the code, else the image server's URL for the code (config `destinationImageUrl`, a template
 * with `{CODE}`), else "drawableDoesNotExist". "" when there is no code.
 */
object BackgroundResolver {
    private const val DRAWABLE_EXISTS = "drawableExists"
    private const val DRAWABLE_DOES_NOT_EXIST = "drawableDoesNotExist"

    /**
     * The picture of a boarding-pass card: the carrier's bundled drawable (named after the first
     * pass's carrier code), else the image server's picture of the first pass's destination.
     * [isInsta] asks for the story version of a bundled drawable ("insta_" + code).
     */
    @JvmStatic
    @JvmOverloads
    fun resolve(context: Context, bookings: List<BookingInfo>, isInsta: Boolean = false): String =
        lookup(context, bookings.firstOrNull()?.carrierCode, isInsta).takeIf { it == DRAWABLE_EXISTS }
            ?: lookup(context, bookings.firstOrNull()?.destination(), isInsta)

    /** The picture of a trip card, chosen by the trip's destination code. */
    @JvmStatic
    @JvmOverloads
    fun resolve(context: Context, trip: TripObject, isInsta: Boolean = false): String =
        lookup(context, trip.destinationCode(), isInsta)

    /** The picture for an airport or carrier [code]. */
    @JvmStatic
    fun lookup(context: Context, code: String?, isInsta: Boolean): String {
        if (code.isNullOrBlank()) return ""
        val name = (if (isInsta) "insta_" else "") + code.trim().lowercase(Locale.ROOT)
        if (context.resources.getIdentifier(name, "drawable", context.packageName) != 0) return DRAWABLE_EXISTS
        val template = Localization.getConfig("destinationImageUrl")
        if (template.isEmpty()) return DRAWABLE_DOES_NOT_EXIST
        return template.replace("{CODE}", code.trim().uppercase(Locale.ROOT))
    }

    private val downloadListeners = CopyOnWriteArrayList<PaxSelectionListener>()

    /** This resolver, for callers that reach it as an instance. */
    @JvmStatic
    val instance: BackgroundResolver
        get() = this

    /** The stream of "destination pictures downloaded" news that [subscribe] listens to. */
    fun selectionObservable(): BackgroundResolver = this

    /** Tells [listener] of each set of downloaded pictures (card position to code) until the subscription is cancelled. */
    fun subscribe(listener: PaxSelectionListener): Subscription {
        downloadListeners.add(listener)
        return Subscription { downloadListeners.remove(listener) }
    }

    /** Called once the destination pictures in [images] (card position to code) have been downloaded. */
    @JvmStatic
    fun imagesDownloaded(images: Map<Int, String>) {
        downloadListeners.forEach { it.onResult(images) }
        imageUpdates.onNext(images)
    }

    private val imageUpdates = PublishSubject.create<Map<Int, String>>()

    /** The same news as a stream, for the home page's cards. */
    @JvmStatic
    fun updates(): Observable<Map<Int, String>> = imageUpdates
}
