package app.events

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import app.custombutton.CustomButton
import com.dalrotia.mdp.webview.WebViewActivity
import localization.Localization

/** The profile, web-login and rating prompts that the event handler opens. */
object DeviceDiscovery {

    /** For a logged-in member: view the profile, or log out. */
    fun showProfileDialog(activity: Activity, title: String, navigationHandler: NavigationHandler?, source: String?) {
        val viewProfile = Localization.getString("tx_merci_dl_viewProfile")
        val logout = Localization.getString("tx_merci_dl_logout")
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setItems(arrayOf(viewProfile, logout)) { _, which ->
                if (which == 0) {
                    navigationHandler?.navigateToDestination(source.orEmpty(), "VIEW_PROFILE", hashMapOf("ADD_TO_BACKSTACK" to true), null)
                } else {
                    navigationHandler?.handleCustomButton(CustomButton(flowType = "LOGOUT"), src = source.orEmpty())
                }
            }
            .show()
    }

    /** For profile types that log in on the web: opens the web login page (setting "webLoginUrl"). */
    fun showLoginDialog(activity: Activity, title: String, source: String?) {
        activity.startActivity(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("WV_TITLE", title)
                .putExtra("WV_REQ_URL", Localization.getConfig("webLoginUrl"))
                .putExtra("WV_TYPE", "LOGIN")
                .putExtra("WV_SOURCE", source.orEmpty())
        )
    }

    /** A good rating goes on to the app's store page. */
    fun showRatingDialog(context: Context) {
        TripUtils.openAppStore(context)
    }
}
