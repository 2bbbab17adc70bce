/*
 * Works the forgot-password page mostly through the app store. setup binds texts, styles and
 * clicks once, and start and stop bracket the state handler's subscription. A send click validates
 * the trimmed address on the page, then clears the old message and starts loading before posting
 * the request, with this object as listener. Both network callbacks end loading first, then
 * dispatch either the sent flag or an error message, which the subscribed handler shows.
 */
package app.forgotpassword.assistant

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth.validation.AuthValidatorKt
import app.events.payload.AppEvent
import app.events.payload.ForgotPasswordEmailSentEvent
import app.events.payload.ForgotPasswordErrorEvent
import app.events.payload.ForgotPasswordLoadingFinishedEvent
import app.events.payload.ForgotPasswordLoadingStartedEvent
import app.forgotpassword.interfaces.ForgotPasswordInterface
import app.mirivex.ConfigProvider
import app.style.ViewStyler
import eventbus.EventBusProvider
import localization.Localization
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import regex.ContextHolder
import java.lang.ref.WeakReference

/**
 * The forgot-password page's logic: checks the e-mail address, asks the password service
 * (setting FORGOT_PASSWORD_URL) to send the reset link, and reports each step to the app state,
 * which the page's state handler shows. [source] is the page the user came from.
 */
class ForgotPasswordAssistant(
    private val contextNew: Context,
    private val forgotPasswordInterface: ForgotPasswordInterface,
    private val androidActivity: AppCompatActivity,
    private val fragment: Fragment,
    private val source: String
) : RequestListener {

    /** Fills the page's texts and wires its buttons; the views must be bound. */
    fun setup() {
        val page = forgotPasswordInterface
        page.pageHeader.pageBack.visibility = View.VISIBLE
        // The header's back arrow is made visible and hands navigation back to the activity.
        page.pageHeader.pageBack.setOnClickListener { androidActivity.onBackPressed() }
        page.forgotPasswordLabel.text = Localization.getString("tx_merciapps_forgot_password_title")
        ViewStyler.applyStyle(page.forgotPasswordLabel, "list2Heading1")
        page.forgotPasswordDescription1.text = Localization.getString("tx_merciapps_forgot_password_description")
        ViewStyler.applyStyle(page.forgotPasswordDescription1, "list2Content2")
        ViewStyler.applyStyle(page.forgotPasswordDescription2, "list2Content2")
        page.emailInput.textInputLabel.text = Localization.getString("tx_merciapps_email")
        page.sendEmailButton.text = Localization.getString("tx_merciapps_forgot_password_send_email")
        page.goToHomeButton.text = Localization.getString("tx_merciapps_go_to_home")
        page.sendEmailButton.setOnClickListener { sendResetEmail() }
        page.goToHomeButton.setOnClickListener {
            // Going home goes through the store as an AppEvent; the activity is held only weakly,
            // and the bundle passes on the page the user came from.
            EventBusProvider.store.dispatch(
                AppEvent("FORGOT_PASSWORD_FRAGMENT", "HOME", WeakReference(androidActivity), bundleOf("source" to source))
            )
        }
    }

    /** The page is on screen: its state handler follows the app state. */
    fun start() {
        forgotPasswordInterface.forgotPasswordStateHandler.subscribe()
    }

    fun stop() {
        // Pairs with start; without it the handler would keep following the app state after the
        // page leaves the screen.
        forgotPasswordInterface.forgotPasswordStateHandler.unsubscribe()
    }

    /** The page is gone: the next visit starts with no e-mail sent and no message. */
    fun pause() {
        EventBusProvider.store.dispatch(ForgotPasswordErrorEvent(null))
        EventBusProvider.store.dispatch(ForgotPasswordEmailSentEvent(false))
        // Loading is ended as well, so no spinner state is carried into the next visit.
        EventBusProvider.store.dispatch(ForgotPasswordLoadingFinishedEvent())
    }

    private fun sendResetEmail() {
        val input = forgotPasswordInterface.emailInput
        val email = input.textInputEditText.text.toString().trim()
        // Both checks use the trimmed text and return before any dispatch or request; for example,
        // three spaces trim to empty and give the required message.
        if (email.isEmpty()) {
            input.setError(Localization.getString("tx_merciapps_email_required"))
            return
        }
        if (!AuthValidatorKt.isValidEmail(email)) {
            input.setError(Localization.getString("tx_merciapps_invalid_email"))
            return
        }
        // A valid address clears the field error and any earlier page message before loading
        // starts, so a stale failure is not shown during the new request.
        input.clearError()
        EventBusProvider.store.dispatch(ForgotPasswordErrorEvent(null))
        EventBusProvider.store.dispatch(ForgotPasswordLoadingStartedEvent())
        val body = JSONObject()
            .put("USER_ID", email)
            .put("LANGUAGE", ContextHolder.getLanguage())
        // This object is the listener, so the reply arrives at onResponse or onError below.
        AppConfig.sendRequest(
            mapOf(
                AppConfig.RequestKey.URL to ConfigProvider.getValue(contextNew, "FORGOT_PASSWORD_URL"),
                AppConfig.RequestKey.METHOD to "POST",
                AppConfig.RequestKey.TYPE to "JSON",
                AppConfig.RequestKey.JSON_PARAM to body,
                AppConfig.RequestKey.REQ_TAG to "FORGOT_PASSWORD"
            ),
            this
        )
    }

    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        // Loading ends first on every reply, whatever its content.
        EventBusProvider.store.dispatch(ForgotPasswordLoadingFinishedEvent())
        val sent = try {
            // optBoolean gives false when emailSent is missing, so a body such as {} fails just
            // like text that does not parse; {"emailSent":true} shows the sent state.
            JSONObject(data).optBoolean("emailSent")
        } catch (e: JSONException) {
            false
        }
        if (sent) {
            EventBusProvider.store.dispatch(ForgotPasswordEmailSentEvent(true))
        } else {
            EventBusProvider.store.dispatch(ForgotPasswordErrorEvent(Localization.getString("tx_merciapps_request_not_processed")))
        }
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        EventBusProvider.store.dispatch(ForgotPasswordLoadingFinishedEvent())
        val message = try {
            // The error text is read as JSON for ERROR_MESSAGE; plain text such as a timeout
            // string, or JSON without that field, leaves an empty message, and the generic one is
            // shown.
            JSONObject(error).optString("ERROR_MESSAGE")
        } catch (e: JSONException) {
            ""
        }
        EventBusProvider.store.dispatch(
            ForgotPasswordErrorEvent(message.ifEmpty { Localization.getString("tx_merciapps_request_not_processed") })
        )
    }
}
