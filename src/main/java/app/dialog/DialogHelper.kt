package app.dialog

import android.app.AlertDialog
import android.content.Context
import localization.Localization

/** The app's yes/no confirmations. */
object DialogHelper {

    /** Asks whether to go on ("tx_merciapps_delete_confirm"); [onConfirm] runs on yes. */
    @JvmStatic
    fun showConfirmDialog(context: Context, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(Localization.getString("tx_merciapps_delete_confirm"))
            .setPositiveButton(Localization.getString("tx_merciapps_yes")) { dialog, _ ->
                dialog.dismiss()
                onConfirm()
            }
            .setNegativeButton(Localization.getString("tx_merciapps_no")) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
