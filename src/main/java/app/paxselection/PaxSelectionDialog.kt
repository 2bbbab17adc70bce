package app.paxselection

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.events.payload.AppEvent
import app.model.BookingInfo
import eventbus.EventBusProvider
import localization.Localization
import java.lang.ref.WeakReference

/**
 * The passenger picker of a boarding-pass card: one pass goes straight to the details pager; with
 * several, the user ticks the passengers (all ticked at first) and the details pager opens on the
 * ticked passes, in the card's order.
 */
object PaxSelectionDialog {
    @JvmStatic
    fun show(activity: AppCompatActivity, bookings: ArrayList<BookingInfo>): AlertDialog? {
        if (bookings.size <= 1) {
            openDetails(activity, bookings)
            return null
        }
        val checked = BooleanArray(bookings.size) { true }
        val names = bookings.map { it.passengerName.orEmpty() }.toTypedArray()
        return AlertDialog.Builder(activity)
            .setTitle(Localization.getString("tx_merciapps_label_boarding_passes"))
            .setMultiChoiceItems(names, checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val selected = ArrayList(bookings.filterIndexed { index, _ -> checked[index] })
                if (selected.isNotEmpty()) openDetails(activity, selected)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun openDetails(activity: AppCompatActivity, bookings: ArrayList<BookingInfo>) {
        val bundle = Bundle().apply { putParcelableArrayList("boardingPassData", bookings) }
        EventBusProvider.store.dispatch(
            AppEvent("BOARDINGPASS", "BOARDING_PASS_DETAILS", WeakReference(activity), bundle)
        )
    }
}
