/*
 * A dialog fragment that asks the user to rate the app. The positive button opens the store
 * listing for the running package, and the negative button just closes the dialog.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import localization.Localization

/** Asks the user to rate the app, and opens its store page when they agree. */
class AppRatingDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(Localization.getString("tx_merciapps_rate_app"))
            .setPositiveButton(Localization.getString("tx_merciapps_rate_now")) { _, _ ->
                try {
                    // If no installed app handles the market scheme, the exception is caught and
                    // the tap has no further effect.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireContext().packageName)))
                } catch (e: ActivityNotFoundException) {
                }
            }
            .setNegativeButton(Localization.getString("tx_merciapps_not_now"), null)
            .create()

    fun display(fragmentManager: FragmentManager) {
        show(fragmentManager, "app_rating")
    }

    companion object {
        /**
         * Returns a new dialog each time; display then shows it under the fragment tag app_rating.
         */
        fun newInstance(activity: Activity): AppRatingDialog = AppRatingDialog()
    }
}
