/*
 * Lets an existing member activate an account by entering an email and a member ID. Both fields
 * are validated as the user types and when focus leaves them. Pressing activate checks for a
 * network connection, shows a loading dialog and fetches a profile by member ID. If the entered
 * email matches that profile, the fragment dispatches a prefill event and then a navigation event
 * to the enroll screen on the shared event bus. onCreateView captures the context and inflates the
 * binding, and onViewCreated then assigns every lateinit view field before setupUi runs, because
 * each setup step reads those fields.
 */
package app.registration

import app.callback.StatusListener
import app.events.payload.AppEvent
import app.events.payload.PrefillEvent
import app.profile.ProfileFetcher
import app.util.ArrowImageStyler
import app.util.FragmentUtils
import app.util.IntParser
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge
import app.binding.ScrollFormBinding
import eventbus.EventBusProvider
import java.lang.ref.WeakReference
import json.JsonUtils
import app.dialog.LoadingDialog
import regex.ContextHolder
import localization.Localization
import widget.MessageBar
import app.style.ViewStyler
import theme.ColorResolver
import validation.Validator
import web.WebLauncher
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

class AccountActivationFragment : Fragment() {

    private lateinit var binding: ScrollFormBinding
    lateinit var pageTitle: TextView
    private lateinit var activationPageFragment: ConstraintLayout
    lateinit var registerHeader: PageHeaderLarge

    lateinit var emailTextInput: TextInput
    lateinit var memberIdTextInput: TextInput

    lateinit var activateButton: ActionButton
    lateinit var registerNowText: TextView
    lateinit var noMemberIdText: TextView

    lateinit var loadingDialog: LoadingDialog
    private lateinit var safeContext: Context
    private var registerParams: StatusListener? = null
    private lateinit var accountActivationService: ProfileFetcher
    /**
     * Set from the DISPLAY_BACK argument in setupBackButton; it stays false when there are no
     * arguments or the value is not a Boolean.
     */
    private var displayBack = false

    companion object {
        /**
         * The listener is stored directly on the new instance, not in the fragment arguments.
         */
        fun newInstance(registerParams: StatusListener?): AccountActivationFragment =
            AccountActivationFragment().apply {
                this.registerParams = registerParams
            }
    }

    /**
     * Reads the trimmed text of both inputs and stops early when either is invalid, leaving the
     * field errors visible. Without a network connection it only shows a message. Otherwise the
     * loading dialog stays up until the fetch callback, which dismisses it before checking any
     * outcome, so a failed fetch just closes the dialog with no message.
     */
    private fun onActivateClicked(v: View) {
        val email = emailTextInput.textInputEditText.text.trim().toString()
        val memberId = memberIdTextInput.textInputEditText.text.trim().toString()

        if (!validateCredentials(email, memberId)) return

        if (FragmentUtils.isNetworkConnected(this)) {
            showActivatingState()
            accountActivationService.fetchProfile(memberId) { success, profile ->
                hideLoading()
                if (success) {
                    // The profile is accepted only when Validator.matchesEmail agrees with the
                    // entered email. If the fragment is no longer hosted by an AppCompatActivity,
                    // the callback returns here with nothing dispatched and the inputs kept.
                    if (Validator.matchesEmail(email, profile!!)) {
                        val host = activity as? AppCompatActivity ?: return@fetchProfile
                        EventBusProvider.store.dispatch(PrefillEvent(profile.toString()))
                        // Unlike the register-now path, this bundle sets ENABLE_PREFILL_DATA to
                        // true so that the enroll screen is opened in prefill mode.
                        val bundle = bundleOf("ADD_TO_BACKSTACK" to true, "DISPLAY_BACK" to true, "ENABLE_PREFILL_DATA" to true)
                        EventBusProvider.store.dispatch(
                            AppEvent(
                                "ACTIVATION_PAGE_FRAGMENT",
                                "ENROLL_FRAGMENT",
                                WeakReference(host),
                                bundle
                            )
                        )
                        // Inputs are cleared only after both events have gone out; a mismatch
                        // keeps what the user typed.
                        clearInputs()
                    } else {
                        showToast(safeContext, Localization.getString("tx_merciapps_email_mismatch"))
                    }

                }
            }
        } else {
            showToast(safeContext, Localization.getString("tx_merciapps_no_internet_connection"))
        }
    }

    // Tapping the page background hides the keyboard and moves focus away from the inputs
    private fun onBackgroundTouch(v: View, ev: MotionEvent): Boolean {
        ArrowImageStyler.hideKeyboard(v)
        v.requestFocus()
        v.requestFocusFromTouch()
        // Returning true consumes the touch, so this listener handles the whole gesture on the
        // background.
        return true
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
    }

    /**
     * When the enableALMS config parses as true, it navigates in-app to the enroll screen with
     * prefill disabled. Otherwise it opens the langBasedRegisterUrl page. Only the DP profileType,
     * compared case-insensitively, sends the JSON post data and the REFEX type; any other profile
     * type opens the same key with an empty type and no post data.
     */
    private fun onRegisterNowClicked(refexPostString: String, titleText: String, typeText: String) {
        if (IntParser.parseBoolean(Localization.getConfig("enableALMS"))) {
            val bundle = bundleOf("ADD_TO_BACKSTACK" to true, "DISPLAY_BACK" to true, "ENABLE_PREFILL_DATA" to false)
            EventBusProvider.store.dispatch(
                AppEvent(
                    "LOGIN_PAGE_FRAGMENT", "ENROLL_FRAGMENT",
                    WeakReference(activity as AppCompatActivity), bundle
                )
            )
        } else {
            if (Localization.getConfig("profileType").equals("DP", ignoreCase = true)) {
                WebLauncher.launch(
                    context = safeContext,
                    key = "langBasedRegisterUrl",
                    postData = refexPostString,
                    title = titleText,
                    type = typeText
                )
            } else {
                WebLauncher.launch(
                    context = safeContext,
                    key = "langBasedRegisterUrl",
                    title = titleText,
                    type = ""
                )
            }
        }
    }

    /**
     * Runs after a successful match and on every onResume. Clearing triggers the text watchers
     * with blank text, which they skip, so no required-field errors appear.
     */
    private fun clearInputs() {
        emailTextInput.textInputEditText.text.clear()
        memberIdTextInput.textInputEditText.text.clear()

    }

    /**
     * Every user-facing message in this fragment goes through here with the same fixed MessageBar
     * arguments.
     */
    private fun showToast(context: Context, message: String) {
        MessageBar.make(context, message, 1, false).show()
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Gaining focus only switches the label and underline to the focused style keys. Losing focus
     * first validates the field's trimmed text, so leaving an empty field shows its required
     * error, and then restores the normal styles. Views other than the two edit texts match
     * neither branch and are left untouched.
     */
    inner class FocusChangeListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            val field = v ?: return
            if (hasFocus) {
                when (field) {
                    emailTextInput.textInputEditText -> {
                        ViewStyler.applyStyle(emailTextInput.textInputLabel, "inputTextTitleFocussed")
                        emailTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"))
                    }

                    memberIdTextInput.textInputEditText -> {
                        ViewStyler.applyStyle(memberIdTextInput.textInputLabel, "inputTextTitleFocussed")
                        memberIdTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"))
                    }


                }
            } else {
                when (field) {
                    emailTextInput.textInputEditText -> {
                        validateEmail(emailTextInput.textInputEditText.text.trim().toString())
                        ViewStyler.applyStyle(emailTextInput.textInputLabel, "inputTextTitle")
                        emailTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
                    }

                    memberIdTextInput.textInputEditText -> {
                        validateMemberId(memberIdTextInput.textInputEditText.text.trim().toString())
                        ViewStyler.applyStyle(memberIdTextInput.textInputLabel, "inputTextTitle")
                        memberIdTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
                    }

                }
            }
        }
    }

    /**
     * view identifies which edit text this watcher belongs to; only afterTextChanged does any
     * work.
     */
    inner class InputTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Blank text is ignored, so erasing a field never shows the required error while
            // typing. That error comes only from losing focus or from pressing activate.
            if (s.isBlank()) return
            when (view) {
                emailTextInput.textInputEditText -> validateEmail(emailTextInput.textInputEditText.text.trim().toString())
                memberIdTextInput.textInputEditText -> validateMemberId(memberIdTextInput.textInputEditText.text.trim().toString())
            }
        }
    }

    /**
     * Every step reads view fields assigned in onViewCreated, so this must run only after that
     * binding step.
     */
    private fun setupUi() {
        setupBackButton()
        setupRegisterNow()
        setupActivateButton()
        setupEmailInput()
        setupMemberIdInput()
        setupActivationTexts()
        setContentDescriptions()
        setupBackgroundTouch()
    }

    /**
     * The back arrow is made visible, tinted and wired only when DISPLAY_BACK is true; otherwise
     * its visibility is left as the layout sets it.
     */
    private fun setupBackButton() {
        arguments?.let { bundle ->
            displayBack = (bundle.get("DISPLAY_BACK") as? Boolean) ?: false
        }
        if (displayBack) {
            val pageBack = registerHeader.pageBack
            pageBack.setVisibility(View.VISIBLE)
            pageBack.drawable.setTint(ColorResolver.resolve("tintLoginBackArrow"))
            pageBack.setOnClickListener { v -> onBackClicked(v) }
        }
    }

    /**
     * The JSON is built once per view creation, and the click listener captures it together with
     * the title text. Its lang value joins IntParser.formatLanguage of the country code, a hyphen
     * and the country code itself.
     */
    private fun setupRegisterNow() {
        // Post data handed to the embedded registration page
        val refexPostString = JsonUtils.toJson(
            mapOf(
                "embedded" to "true",
                "postMessagesAPIVersion" to "2.0",
                "lang" to IntParser.formatLanguage(ContextHolder.getCountryCode()) + "-" + ContextHolder.getCountryCode()
            )
        )

        with(registerNowText) {
            text = Localization.getString("tx_merciapps_registerpage_register_now_text")
            ViewStyler.applyStyle(this, "customActionlabel1ActionText")
            val titleText = Localization.getString("tx_merci_loyalty_enroll_title")
            setOnClickListener { onRegisterNowClicked(refexPostString, titleText, "REFEX") }
        }
    }

    private fun setupActivationTexts() {
        // The page title uses the same string key as the activate button label.
        with(pageTitle) {
            text = Localization.getString("tx_merciapps_registerpage_activate_button_txt")
            ViewStyler.applyTextStyle(this, "aaCustomMessage1Text", context)
        }

        with(noMemberIdText) {
            text = Localization.getString("tx_merciapps_registerpage_no_memberID_text")
            ViewStyler.applyStyle(this, "customActionlabel1Text")
        }
    }

    private fun setupActivateButton() {
        with(activateButton) {
            setText(Localization.getString("tx_merciapps_registerpage_activate_button_txt"))
            setOnClickListener { v -> onActivateClicked(v) }
        }
    }

    private fun setupEmailInput() {
        with(emailTextInput) {
            textInputLabel.text = Localization.getString("tx_merciapps_registerpage_email_title")
            textInputEditText.apply {
                hint = Localization.getString("tx_merciapps_registerpage_email_hint")
                inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                // Each input gets its own focus listener and a watcher bound to its own edit text;
                // both identify the field by comparing the view with these edit text references.
                onFocusChangeListener = FocusChangeListener()
                addTextChangedListener(InputTextWatcher(textInputEditText))
            }
            underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        }
    }

    private fun setupMemberIdInput() {
        with(memberIdTextInput) {
            textInputLabel.text = Localization.getString("tx_merciapps_registerpage_memberID_title")
            textInputEditText.apply {
                hint = Localization.getString("tx_merciapps_registerpage_member_id_hint")
                // The member ID field uses a numeric keyboard, while validity is still decided by
                // Validator.isValidMemberId.
                inputType = InputType.TYPE_CLASS_NUMBER
                onFocusChangeListener = FocusChangeListener()
                addTextChangedListener(InputTextWatcher(textInputEditText))
            }
            underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        }
    }

    /**
     * Fixed identifiers rather than localized strings, so they stay the same in every language.
     */
    private fun setContentDescriptions() {
        activateButton.contentDescription = "activate"
        registerNowText.contentDescription = "new_register"
        emailTextInput.textInputEditText.contentDescription = "email"
        memberIdTextInput.textInputEditText.contentDescription = "member_id"

    }

    private fun setupBackgroundTouch() {
        ViewStyler.applyStyle(activationPageFragment, "pageBg")
        activationPageFragment.setOnTouchListener { v, ev -> onBackgroundTouch(v, ev) }
    }

    /**
     * Cancelable is set to false again before showing, so the user cannot dismiss the dialog while
     * the fetch runs; only hideLoading closes it.
     */
    private fun showActivatingState() {
        loadingDialog.setCancelable(false)
        loadingDialog.show("Activating your account...")
    }

    // Both validators always run so that each field shows its own error
    private fun validateCredentials(email: String, memberId: String): Boolean {
        return validateEmail(email) and validateMemberId(memberId)
    }

    /**
     * Returns true only when the text is non-empty and Validator.isValidEmail accepts it, and it
     * clears the field error in that case. For example, "" gives the required message and false,
     * and a non-empty string the validator rejects gives the incorrect-email message and false. It
     * is called from the watcher, the focus listener and validateCredentials.
     */
    fun validateEmail(email: String): Boolean =
        when {
            email.isEmpty() -> {
                showEmailError(Localization.getString("tx_merciapps_email_required")); false
            }

            Validator.isValidEmail(email) -> {
                emailTextInput.clearError(); true
            }

            else -> {
                showEmailError(Localization.getString("tx_merciapps_incorrect_email")); false
            }
        }


    /**
     * Same three-way shape as validateEmail, but the empty check goes through Validator.isEmpty
     * and the error texts use the username-required and incorrect-memberID keys.
     */
    fun validateMemberId(userId: String): Boolean =
        when {
            Validator.isEmpty(userId) -> {
                showMemberIdError(Localization.getString("tx_merciapps_username_required")); false
            }

            Validator.isValidMemberId(userId) -> {
                memberIdTextInput.clearError(); true
            }

            else -> {
                showMemberIdError(Localization.getString("tx_merciapps_incorrect_memberID")); false
            }
        }

    fun showEmailError(error: String) {
        emailTextInput.setError(error)
    }

    fun showMemberIdError(error: String) {
        memberIdTextInput.setError(error)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Captures the host context used later for the dialog, messages and web launches.
        context?.let { safeContext = it }
        binding = ScrollFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Maps the generic layout views to this screen's roles: the first input is the email,
            // the second is the member ID, the footer text is the register-now link and the notes
            // text is the no-member-ID hint.
            pageTitle = summaryText
            activationPageFragment = bodyLayout
            registerHeader = header
            emailTextInput = firstInput
            memberIdTextInput = secondInput
            this@AccountActivationFragment.activateButton = actionButton
            registerNowText = footerText
            noMemberIdText = notesText
        }

        // The dialog and the fetcher are created for each view creation, before setupUi wires the
        // activate button that uses them.
        loadingDialog = LoadingDialog(safeContext)
        loadingDialog.setCancelable(false)
        accountActivationService = ProfileFetcher(context)

        setupUi()
    }

    override fun onResume() {
        // The fields are emptied every time the fragment resumes, including when the user comes
        // back to it from the enroll screen.
        clearInputs()
        super.onResume()
    }
}
