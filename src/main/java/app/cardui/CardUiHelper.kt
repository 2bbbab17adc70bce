package app.cardui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.ImageView
import app.tripcard2.DestinationImages
import model.FlightSearch

/** Small helpers of the recent-search cards. */
object CardUiHelper {

    /** The card's backdrop: the kept picture of the search's destination, if there is one. */
    @JvmStatic
    fun loadBackground(imageView: ImageView, search: FlightSearch, context: Context) {
        val destination = search.route().firstOrNull()?.destinationCode() ?: return
        if (!DestinationImages.applyCachedImage(imageView, destination, context)) {
            DestinationImages.requestSegmentImage(destination)
        }
    }

    /** Shows [dialog] unless [activity] is going away. */
    @JvmStatic
    fun showDialog(dialog: AlertDialog, activity: Activity) {
        if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
    }
}
