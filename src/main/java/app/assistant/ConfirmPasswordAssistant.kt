/*
 * Drives the new-password page. setDisplayBack labels and styles the views and wires the buttons.
 * confirm validates the input and posts the request, and onResponse and onError turn the reply
 * into store events. The page's state handler is subscribed in onResume and unsubscribed in
 * onPause. The validated reset-link reference is read from preferences, sent as "hash", and
 * removed once the service confirms the change.
 */
package app.assistant

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth.validation.AuthValidatorKt
import app.events.payload.AppEvent
import app.events.payload.PasswordChangedEvent
import app.events.payload.PasswordErrorEvent
import app.events.payload.PasswordLoadingFinishedEvent
import app.events.payload.PasswordLoadingStartedEvent
import app.interfaces.ConfirmPasswordInterface
import app.mirivex.ConfigProvider
import app.style.ViewStyler
import eventbus.EventBusProvider
import linkhandler.ExpirableLinkServiceHandler
import localization.Localization
import network.AppConfig
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import java.lang.ref.WeakReference

/**
 * The new-password page's logic: checks the two passwords and sends the new one, with the
 * reference of the reset link that was validated (see [ExpirableLinkServiceHandler]), to the
 * password service (setting RESET_PASSWORD_URL). Each step goes to the app state, which the
 * page's state handler shows.
 */
class ConfirmPasswordAssistant(
    private val context: Context,
    private val confirmPasswordInterface: ConfirmPasswordInterface,
    private val activity: AppCompatActivity,
    private val fragment: Fragment
) : RequestListener {

    /** Fills the page and wires its buttons; the back arrow shows when [displayBack] is set. */
    fun setDisplayBack(displayBack: Boolean) {
        val page = confirmPasswordInterface
        page.pageHeader.pageBack.visibility = if (displayBack) View.VISIBLE else View.GONE
        page.pageHeader.pageBack.setOnClickListener { activity.onBackPressed() }
        page.confirmPageLabel.text = Localization.getString("tx_merciapps_confirm_password_title")
        ViewStyler.applyStyle(page.confirmPageLabel, "list2Heading1")
        page.confirmPageDescription.text = Localization.getString("tx_merciapps_confirm_password_description")
        ViewStyler.applyStyle(page.confirmPageDescription, "list2Content2")
        page.passwordInput.textInputLabel.text = Localization.getString("tx_merciapps_new_password")
        page.passwordInput.showPasswordToggle()
        page.repeatPasswordInput.textInputLabel.text = Localization.getString("tx_merciapps_confirm_new_password")
        page.repeatPasswordInput.showPasswordToggle()
        page.confirmPasswordButton.text = Localization.getString("tx_merciapps_confirm_password_button")
        page.goToLoginButton.text = Localization.getString("tx_merciapps_go_to_login")
        // The go-to-login button starts hidden.
        page.goToLoginButton.visibility = View.GONE
        page.confirmPasswordButton.setOnClickListener { confirm() }
        page.goToLoginButton.setOnClickListener {
            // Asks, through the store, to move from CONFIRM_PASSWORD_FRAGMENT to LOGIN with
            // DISPLAY_BACK set. The activity is passed as a weak reference.
            EventBusProvider.store.dispatch(
                AppEvent("CONFIRM_PASSWORD_FRAGMENT", "LOGIN", WeakReference(activity), bundleOf("DISPLAY_BACK" to true))
            )
        }
    }

    fun onResume() {
        confirmPasswordInterface.confirmPasswordStateHandler.subscribe()
    }

    fun onPause() {
        confirmPasswordInterface.confirmPasswordStateHandler.unsubscribe()
    }

    private fun confirm() {
        val page = confirmPasswordInterface
        val password = page.passwordInput.textInputEditText.text.toString()
        val repeated = page.repeatPasswordInput.textInputEditText.text.toString()
        // Both errors are cleared first, so only the failure from this attempt is shown.
        page.passwordInput.clearError()
        page.repeatPasswordInput.clearError()
        // The checks run in order (basic validity, programme rule, match), and the first failure
        // stops the rest. So a mismatch is not reported while the password itself fails.
        if (!AuthValidatorKt.isPasswordValid(password)) {
            page.passwordInput.setError(Localization.getString("tx_merciapps_password_required"))
            return
        }
        val rule = passwordRule()
        // With no stored rule only the basic check applies. Regex.matches needs the whole text to
        // match, so a rule "[a-z]+" rejects "abc1".
        if (rule != null && !rule.matches(password)) {
            page.passwordInput.setError(Localization.getString("tx_merciapps_password_rules"))
            return
        }
        if (password != repeated) {
            page.repeatPasswordInput.setError(Localization.getString("tx_merciapps_passwords_do_not_match"))
            return
        }
        // Clears any earlier error before the loading state begins.
        EventBusProvider.store.dispatch(PasswordErrorEvent(null))
        EventBusProvider.store.dispatch(PasswordLoadingStartedEvent())
        // The preference's default value is sent when no validated reference is stored.
        val body = JSONObject()
            .put("hash", AppPreferences.preferences.getString(ExpirableLinkServiceHandler.VALIDATED_REFERENCE, ""))
            .put("PASSWORD", password)
        AppConfig.sendRequest(
            mapOf(
                AppConfig.RequestKey.URL to ConfigProvider.getValue(context, "RESET_PASSWORD_URL"),
                AppConfig.RequestKey.METHOD to "POST",
                AppConfig.RequestKey.TYPE to "JSON",
                AppConfig.RequestKey.JSON_PARAM to body,
                AppConfig.RequestKey.REQ_TAG to "RESET_PASSWORD"
            ),
            this
        )
    }

    /** The loyalty programme's password rule (preference passwordValidationObject, {regex}), null when none is stored. */
    private fun passwordRule(): Regex? = try {
        // An absent or unparseable preference makes JSONObject throw JSONException, which gives
        // null. A stored object without "regex" also gives null.
        JSONObject(AppPreferences.preferences.getString("passwordValidationObject", "") ?: "")
            .optString("regex").takeIf { it.isNotEmpty() }?.toRegex()
    } catch (e: JSONException) {
        null
    }

    override fun onResponse(reqTag: String, data: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        // Loading ends before the reply is judged, whatever the outcome.
        EventBusProvider.store.dispatch(PasswordLoadingFinishedEvent())
        // Only a "passwordChanged" of true counts as success. A reply that is not JSON or lacks
        // the flag is treated as a failure.
        val changed = try {
            JSONObject(data).optBoolean("passwordChanged")
        } catch (e: JSONException) {
            false
        }
        if (changed) {
            // The reference is removed, so a later confirm no longer sends it.
            AppPreferences.preferences.edit().remove(ExpirableLinkServiceHandler.VALIDATED_REFERENCE).apply()
            EventBusProvider.store.dispatch(PasswordChangedEvent())
        } else {
            EventBusProvider.store.dispatch(PasswordErrorEvent(Localization.getString("tx_merciapps_request_not_processed")))
        }
    }

    override fun onError(reqTag: String, error: String, originalRequest: Map<AppConfig.RequestKey, Any>) {
        EventBusProvider.store.dispatch(PasswordLoadingFinishedEvent())
        val message = try {
            // Uses the service's ERROR_MESSAGE when the error text is JSON. A missing or non-JSON
            // message falls back to the generic text.
            JSONObject(error).optString("ERROR_MESSAGE")
        } catch (e: JSONException) {
            ""
        }
        EventBusProvider.store.dispatch(PasswordErrorEvent(message.ifEmpty { Localization.getString("tx_merciapps_request_not_processed") }))
    }
}
