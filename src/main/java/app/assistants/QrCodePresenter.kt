package app.assistants

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.ui.binding.ImageHolder

/**
 * The enlarged membership QR code: shows the bitmap handed to the dialog, grown from the bounds of
 * the thumbnail it was opened from ("startBoundsInt"), and closes the dialog on a tap or [dispose].
 */
class QrCodePresenter(
    private val activity: Activity,
    private val views: ImageHolder,
    private val dialog: DialogFragment
) {
    private var disposed = false

    fun initialize(arguments: Bundle?) {
        val bitmap = arguments?.getParcelable<Bitmap>("qrCodeBitmap")
        val start = arguments?.getParcelable<Rect>("startBoundsInt")
        val image = views.avatar
        if (bitmap != null) image.setImageBitmap(bitmap)
        views.imageContainer.setOnClickListener { dispose() }
        image.setOnClickListener { dispose() }
        val width = activity.resources.displayMetrics.widthPixels
        if (start != null && start.width() > 0 && width > 0) {
            val scale = start.width().toFloat() / width
            image.scaleX = scale
            image.scaleY = scale
            image.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).start()
        }
    }

    /** Closes the dialog once, whether asked by a tap, the back key or the dialog's own dismissal. */
    fun dispose() {
        if (disposed) return
        disposed = true
        views.avatar.animate().cancel()
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }

    private companion object {
        const val ANIMATION_MILLIS = 250L
    }
}
