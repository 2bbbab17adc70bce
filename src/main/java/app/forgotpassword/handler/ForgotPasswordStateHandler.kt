/*
 * Keeps the forgot-password page in step with the store. subscribe registers the handler for the
 * forgotPasswordState slice, the store then passes each selected value to newState, and
 * unsubscribe ends this. newState acts on the page only through ForgotPasswordInterface and
 * remembers the last error between calls.
 */
package app.forgotpassword.handler

import android.content.Context
import android.view.View
import app.forgotpassword.interfaces.ForgotPasswordInterface
import app.response.ForgotPasswordState
import eventbus.EventBusProvider
import localization.Localization
import org.rekotlin.StoreSubscriber
import widget.MessageBar

/**
 * Shows the forgot-password slice of the app state on the page: the loading dialog while the
 * request runs, the service's message when it fails, and the "e-mail sent" view once it is sent.
 */
class ForgotPasswordStateHandler(
    private val forgotPasswordInterface: ForgotPasswordInterface,
    private val contextNew: Context
) : StoreSubscriber<ForgotPasswordState?> {
    /**
     * The last error seen. A repeat of the same text raises no new bar, while a null or empty
     * error clears it, so that text can show again later.
     */
    private var shownError: String? = null

    fun subscribe() {
        EventBusProvider.store.subscribe(this) { it.select { state -> state.forgotPasswordState } }
    }

    fun unsubscribe() {
        EventBusProvider.store.unsubscribe(this)
    }

    override fun newState(state: ForgotPasswordState?) {
        val page = forgotPasswordInterface
        // A null slice changes nothing on the page and leaves shownError as it was.
        if (state == null) return
        if (state.isLoading) {
            page.loadingDialog.show(Localization.getString("tx_merciapps_loading"))
        } else {
            page.loadingDialog.dismiss()
        }
        val error = state.errorMessage
        // Example: states with errors "X", "X", null, "X" raise the bar on the first and fourth
        // state only.
        if (!error.isNullOrEmpty() && error != shownError) {
            MessageBar.makeError(contextNew, error).show()
        }
        shownError = error
        // Both branches set the same four views, so each state alone decides which of them show.
        if (state.isEmailSent) {
            page.forgotPasswordDescription2.text = Localization.getString("tx_merciapps_forgot_password_email_sent")
            page.forgotPasswordDescription2.visibility = View.VISIBLE
            page.emailInput.visibility = View.GONE
            page.sendEmailButton.visibility = View.GONE
            page.goToHomeButton.visibility = View.VISIBLE
        } else {
            page.forgotPasswordDescription2.visibility = View.GONE
            page.emailInput.visibility = View.VISIBLE
            page.sendEmailButton.visibility = View.VISIBLE
            page.goToHomeButton.visibility = View.GONE
        }
    }
}
