package app.tripcard2

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.trip.TripObject
import java.io.File
import java.util.Locale

/**
 * The trip cards' destination pictures, kept by DestinationImageIntentService as
 * files/destination_images/<CODE>.jpg: applied from there when kept, otherwise asked of the service
 * (card position to code). Segment cards add their codes to the next default request.
 */
object DestinationImages {
    private val pending = LinkedHashMap<Int, String>()

    private fun file(context: Context, key: String) =
        File(File(context.filesDir, "destination_images"), key.trim().uppercase(Locale.ROOT) + ".jpg")

    /** Shows the kept picture for [key] in [imageView]; false when none is kept. */
    @JvmStatic
    fun applyCachedImage(imageView: ImageView, key: String?, context: Context): Boolean {
        if (key.isNullOrBlank()) return false
        val kept = file(context, key)
        if (!kept.exists()) return false
        val bitmap = BitmapFactory.decodeFile(kept.path) ?: return false
        imageView.setImageBitmap(bitmap)
        return true
    }

    /** Shows the picture that has just been kept for [key] on [card]. */
    @JvmStatic
    fun applyImage(card: DhpTripCardView, key: String) {
        applyCachedImage(card.topLayoutImage, key, card.context)
    }

    /** The request for a trip's card: its destination picture. */
    @JvmStatic
    fun buildImageRequest(trip: TripObject): HashMap<Int, String> {
        val request = HashMap<Int, String>()
        trip.getDestinationImageKey()?.let { request[0] = it }
        return request
    }

    /** Adds a segment's destination to the next default request. */
    @JvmStatic
    fun requestSegmentImage(destination: String?) {
        if (destination.isNullOrBlank()) return
        synchronized(pending) {
            if (!pending.containsValue(destination)) pending[pending.size] = destination
        }
    }

    /** The destinations that segment cards asked for since the last request; taken once. */
    @JvmStatic
    fun defaultImageRequest(): HashMap<Int, String> = synchronized(pending) {
        HashMap(pending).also { pending.clear() }
    }
}
