/*
 * Follows the store's confirmPasswordState slice and maps each new slice state onto the views the
 * ConfirmPasswordInterface page exposes. The page pairs subscribe with unsubscribe; newState is
 * called only in between. shownError keeps the last message seen, so an error that stays in later
 * states shows its message bar once rather than on each state.
 */
package app.statehandler

import android.content.Context
import android.view.View
import app.interfaces.ConfirmPasswordInterface
import app.response.ConfirmPasswordState
import eventbus.EventBusProvider
import localization.Localization
import org.rekotlin.StoreSubscriber
import widget.MessageBar

/**
 * Shows the new-password slice of the app state on the page: the loading dialog while the request
 * runs, the service's message when it fails, and the way to login once the password is changed.
 */
class ConfirmPasswordStateHandler(
    private val confirmPasswordInterface: ConfirmPasswordInterface,
    private val context: Context
) : StoreSubscriber<ConfirmPasswordState?> {
    private var shownError: String? = null

    fun subscribe() {
        EventBusProvider.store.subscribe(this) { it.select { state -> state.confirmPasswordState } }
    }

    fun unsubscribe() {
        EventBusProvider.store.unsubscribe(this)
    }

    override fun newState(state: ConfirmPasswordState?) {
        val page = confirmPasswordInterface
        if (state == null) return
        if (state.isLoading) {
            page.loadingDialog.show(Localization.getString("tx_merciapps_loading"))
        } else {
            page.loadingDialog.dismiss()
        }
        val error = state.errorMessage
        if (!error.isNullOrEmpty() && error != shownError) {
            MessageBar.makeError(context, error).show()
        }
        // Stored even when null or empty, so after a state without an error the same message can
        // show again.
        shownError = error
        // Runs on each state with the flag set: the form fields and button are hidden and only the
        // way to login is left visible.
        if (state.isPasswordChanged) {
            MessageBar.makeSuccess(context, Localization.getString("tx_merciapps_password_changed")).show()
            page.confirmPageDescription.text = Localization.getString("tx_merciapps_password_changed")
            page.passwordInput.visibility = View.GONE
            page.repeatPasswordInput.visibility = View.GONE
            page.confirmPasswordButton.visibility = View.GONE
            page.goToLoginButton.visibility = View.VISIBLE
        }
    }
}
