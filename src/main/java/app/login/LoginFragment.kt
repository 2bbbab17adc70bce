/*
 * Builds and runs a login screen. The fragment inflates a CardFormBinding and copies its views
 * into named fields in onViewCreated. setupViews then localises and styles those views and wires
 * their listeners. validateUsername and validatePassword are shared by the focus listener, the
 * text watcher and the login click, so every entry point shows the same field errors. A valid
 * submit goes through SmsRetrieverClient.login, whose callback dispatches AppEvent and
 * ConfirmEvent objects on EventBusProvider.store to change pages. Call order matters: the binding
 * exists only between onCreateView and onDestroyView, the views and loginService are set in
 * onViewCreated, the presenter in onStart, and onStop detaches the presenter and empties the form.
 */
package app.login

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.auth.validation.AuthValidatorKt.isPasswordValid
import app.auth.validation.AuthValidatorKt.isUserIdBlank
import app.auth.validation.AuthValidatorKt.isValidEmail
import app.binding.CardFormBinding
import app.callback.StatusListener
import app.events.payload.AppEvent
import app.events.payload.ConfirmEvent
import app.style.ViewStyler
import app.util.ArrowImageStyler
import app.util.FragmentUtils
import app.util.IntParser
import views.BoardingPassView as LoginView
import localization.Localization
import web.WebLauncher
import theme.ColorResolver
import app.analytics.AnalyticsTracker
import widget.MessageBar
import app.dialog.LoadingDialog
import presenter.BoardingPassSubscriber
import sms.SmsRetrieverClient
import drawable.BorderBackground
import regex.ContextHolder
import regex.RegexEvaluator
import json.JsonUtils
import app.pages.PageName
import eventbus.EventBusProvider
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge
import java.lang.ref.WeakReference

/**
 * Implements LoginView through showLoading, hideLoading and showError. BoardingPassSubscriber is
 * given this instance in onStart.
 */
class LoginFragment:Fragment(), LoginView {
    /**
     * Each lateinit view field is assigned from the binding in onViewCreated. Reading one before
     * that throws UninitializedPropertyAccessException, so every setup method must run after those
     * assignments.
     */
    lateinit var loginPageLayout: ConstraintLayout
    lateinit var loginHeader: PageHeaderLarge
    lateinit var emailTextInput: TextInput
    lateinit var passwordTextInput: TextInput
    lateinit var forgotPasswordText: TextView
    lateinit var loginButton: ActionButton
    lateinit var registerButton: ActionButton
    lateinit var warningMessageText: TextView
    lateinit var bottomButtonLayout: LinearLayout
    lateinit var warningCard: CardView
    lateinit var continueAsGuestText: TextView
    /**
     * Created anew in each onStart and detached in each onStop.
     */
    private lateinit var loginPresenter : BoardingPassSubscriber
    private lateinit var loginService : SmsRetrieverClient
    /**
     * Used by validateUsername as the fallback check when the user id is not an email.
     */
    private val loginIdValidator = RegexEvaluator()
    /**
     * Set from the "DISPLAY_BACK" argument in setupViews. It only decides whether the header back
     * arrow is shown and wired.
     */
    private var displayBack = false
    /**
     * Assigned in onCreateView only when context is non-null. The loading dialog, MessageBar and
     * WebLauncher calls all read it, so they throw if it was never set.
     */
    private lateinit var safeContext: Context
    private var _binding: CardFormBinding? = null
    /**
     * Non-null view of _binding. It throws a NullPointerException outside the span from
     * onCreateView to onDestroyView, where _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Set only by newInstance and not stored in the arguments. A fragment built with the no-arg
     * constructor, as when the framework recreates it, has a null navigator, and its onSuccess and
     * onFailure calls are then skipped.
     */
    private var navigator: StatusListener? = null
    private var loadingDialog: LoadingDialog? = null
    private fun setupViews() {
        arguments?.let {
            // The safe cast with the false fallback means a missing key or a non-Boolean value
            // both leave the back arrow hidden.
            displayBack = it.get("DISPLAY_BACK") as? Boolean ?: false
        }
        if (displayBack) {
            loginHeader.pageBack.visibility = View.VISIBLE
            loginHeader.pageBack.drawable.setTint(ColorResolver.resolve("tintLoginBackArrow"))
            loginHeader.pageBack.setOnClickListener {
                onBackClicked(it)
            }
        }
        ViewStyler.applyStyle(loginPageLayout, "pageBg")
        // Example: if getLanguage returns "en", lang becomes formatLanguage("en") followed by
        // "-en". The map is serialised once and the JSON string is handed to the register setup
        // for its DP-profile web launch.
        val dpMap = mapOf("embedded" to "true","postMessagesAPIVersion" to "2.0","lang" to IntParser.formatLanguage(
            ContextHolder.getLanguage()) +"-"+ ContextHolder.getLanguage() )
        val refexPostString = JsonUtils.toJson(dpMap)
        loginButton.setText(Localization.getString("tx_merci_dl_login"))
        setupEmailInput()
        setupPasswordInput()
        setupForgotPassword(refexPostString)
        setupRegister(refexPostString)
        setupContinueAsGuest()
        setupLoginClickListener()
        showPasswordResetWarning()
        setContentDescriptions()
        // onScreenTouched always returns true, so the touch is consumed here and does not reach
        // the layout's own handling.
        loginPageLayout.setOnTouchListener(View.OnTouchListener { v, event ->
         onScreenTouched(v,event)
        })
    }


    private fun onBackClicked(back: View?) {
        activity?.onBackPressed()
    }

    /**
     * Hides the keyboard and asks the layout for focus. When the layout can take focus, the edit
     * text loses it, and FocusListener's lost-focus branch validates that field.
     */
    private fun onScreenTouched(v: View, event: MotionEvent?): Boolean {
        ArrowImageStyler.hideKeyboard(v)
        v.requestFocus()
        v.requestFocusFromTouch()

        return true
    }

    /**
     * Returns true only when both fields pass. For example, a blank user id with a valid password
     * shows the required error on the email input and returns false.
     */
    private fun validateCredentials(userName: String, passwordText: String): Boolean {
        // Both checks always run so that each field shows its own error
        val isUsernameValid = validateUsername(userName)
        return validatePassword(passwordText) && isUsernameValid
    }

    /**
     * Has side effects on every call. A failing value sets the localised required message on the
     * password input, and a passing value clears any earlier error.
     */
    private fun validatePassword(passwordText: String): Boolean {
        var isValid = true
        if (!isPasswordValid(passwordText)) {
            isValid = false
            showPasswordError(Localization.getString("tx_merciapps_password_required"))
        } else {
            passwordTextInput.clearError()
        }
        return isValid
    }

    /**
     * Checks in two stages. A blank id gets the required message. A non-blank id passes if it is a
     * valid email or matches the configured loginIDRegex. Example: "abc", which is neither an
     * email nor a regex match, gets the incorrect-username message. The error is cleared only when
     * the id passes.
     */
    private fun validateUsername(userName: String): Boolean {
        var isValid = true
        if (isUserIdBlank(userName)) {
            isValid = false
            showUsernameError(Localization.getString("tx_merciapps_username_required"))
        } else {
            // Read from config on every call, so each validation uses the current pattern.
            val loginIDRegex = Localization.getConfig("loginIDRegex")
            if ((!isValidEmail(userName) && !loginIdValidator.matches(
                    userName,
                    loginIDRegex
                ))
            ) {
                isValid = false
                showUsernameError(Localization.getString("tx_merciapps_incorrect_username"))
            } else {
                emailTextInput.clearError()
            }
        }

        return isValid
    }

    /**
     * These are fixed literal strings, not Localization lookups, so they stay the same in every
     * language.
     */
    private fun setContentDescriptions() {
        loginButton.setContentDescription("dl_login")
        forgotPasswordText.setContentDescription("forgot_pwd")
        registerButton.setContentDescription("new_register")
        continueAsGuestText.setContentDescription("continue_as_guest")
        emailTextInput.textInputEditText.setContentDescription("lbl_email")
        passwordTextInput.textInputEditText.setContentDescription("dl_password")
    }

    private fun setupLoginClickListener() {
        loginButton.setOnClickListener(View.OnClickListener { v ->
            onLoginClicked(v)
        })
    }


    private fun onLoginClicked(v: View) {
        // Missing arguments or a missing key give a null source. The nullable equals returns false
        // for null, so the request type falls back to LOGIN_REQ.
        val source = arguments?.getString("source")
        var inputType = if (source.equals("MYTRIPS")) "LOGIN_FOR_MY_TRIPS"
        else "LOGIN_REQ"
        // Both inputs are trimmed before validation and before they are sent to the service, so
        // surrounding spaces never reach login.
        val emailId = emailTextInput.textInputEditText.text.trim().toString()
        val password = passwordTextInput.textInputEditText.text.trim().toString()
        if(validateCredentials(emailId ,password)) {
            // When the network check fails, or validation fails above, the method simply returns
            // and shows no message.
            val state : Boolean = FragmentUtils.isNetworkConnected(this@LoginFragment)
            if(state) {
                // Picks the flow. When the user is not yet logged in, success navigates to MYTRIPS
                // or HOME. When already logged in, success navigates to the OTP page with the
                // service's token and person id.
                val isLoggedIn = loginService.isLoggedIn()
                if(!isLoggedIn) {
                    loginService.login(emailId, password, inputType) { success ->
                        if (success) {
                            val bundle = bundleOf("isLoggedIn" to true)
                            // The callback may run after the fragment has lost its context.
                            // Dispatching is skipped then, and the activity cast is also not
                            // reached.
                            val context = context
                            if (context != null) {
                                val destination = if (source == "MYTRIPS") "MYTRIPS" else "HOME"
                                EventBusProvider.store.dispatch(AppEvent("LOGIN_PAGE_FRAGMENT", destination,  WeakReference(activity as AppCompatActivity),bundle))
                                // ConfirmEvent is sent for every source except MYTRIPS.
                                if (!source.equals("MYTRIPS")) {
                                    EventBusProvider.store.dispatch(ConfirmEvent())
                                }
                            }
                        }
                        // This block runs after the success handling whether login succeeded or
                        // not. Uppercasing makes "refx" in config match, and toBoolean is true
                        // only for "true" in any letter case.
                        val bookingType = Localization.getConfig("bookingType").uppercase()
                        if (bookingType == "REFX") {
                            val refxEnabled = Localization.getConfig("enableLoginRefxResponse").toBoolean()
                            if (refxEnabled) {
                                loginService.refxLogin(emailId,password)
                            }
                        }
                    }
                }
                else {
                    loginService.login(emailId,password,inputType) { success ->
                        if (success) {
                            val personId = loginService.getPersonId()
                            val accessToken = loginService.getAccessToken()
                            // This emailId shadows the typed one only inside the success block.
                            // The bundle carries the service's email, while the REFX call below
                            // still uses the typed value.
                            val emailId = loginService.email
                            val bundle = bundleOf("email" to emailId,"access_token" to accessToken,"personId" to personId,"source" to source)
                            val context = context
                            if (context != null) {
                                EventBusProvider.store.dispatch(AppEvent("LOGIN_PAGE_FRAGMENT", "OTP_PAGE_FRAGMENT",  WeakReference(activity as AppCompatActivity),bundle))
                                if (!source.equals("MYTRIPS")) {
                                    EventBusProvider.store.dispatch(ConfirmEvent())
                                }

                            }
                        }
                        val bookingType = Localization.getConfig("bookingType").uppercase()
                        if(bookingType == "REFX"){
                            val refxEnabled = Localization.getConfig("enableLoginRefxResponse").toBoolean()
                            if(refxEnabled) {
                                // After refxLogin, the person id and token are read again and a
                                // second OTP dispatch is made. This one uses the key "userId"
                                // instead of "email", and it sends ConfirmEvent whatever the
                                // source. If login succeeded and REFX is enabled, both OTP
                                // dispatches occur.
                                loginService.refxLogin(emailId,password)
                                val personId = loginService.getPersonId()
                                val accessToken = loginService.getAccessToken()
                                val bundle = bundleOf("userId" to emailId,"access_token" to accessToken,"personId" to personId,"source" to source)
                                val context = context
                                if (context != null) {
                                    EventBusProvider.store.dispatch(AppEvent("LOGIN_PAGE_FRAGMENT", "OTP_PAGE_FRAGMENT",  WeakReference(activity as AppCompatActivity),bundle))
                                    EventBusProvider.store.dispatch(ConfirmEvent())

                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setupContinueAsGuest() {
        val continueAsGuest: TextView = continueAsGuestText
        // The label comes from the force-logout action string, and clicking it only pops back, the
        // same as the header arrow.
        continueAsGuest.setText(Localization.getString("tx_merciapps_force_logout_standard_action"))
        ViewStyler.applyStyle(continueAsGuest, "linkButton")
        ViewStyler.applyTextStyle(continueAsGuest, "linkButton", continueAsGuest.context)
        continueAsGuest.setOnClickListener { v -> onContinueAsGuestClicked(v) }
    }

    private fun onContinueAsGuestClicked(continueAsGuest: View?) {
        activity?.onBackPressed()
    }

    /**
     * When the localised text is blank, the row and hintText are hidden instead of wired. hintText
     * is the same view as forgotPasswordText, as assigned in onViewCreated.
     */
    private fun setupForgotPassword(refexPostString :String) {
        forgotPasswordText.setText(Localization.getString("tx_merci_forgot_pwd"))
        if (forgotPasswordText.text.isNotBlank()) {
            ViewStyler.applyTextStyle(forgotPasswordText, "linkButton", context)
            val titleText = Localization.getString("tx_merci_forgot_pwd")
            ViewStyler.applyStyle(forgotPasswordText, "linkButton")
            forgotPasswordText.setOnClickListener { v -> onForgotPasswordClicked(titleText,v) }
            forgotPasswordText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        } else {
            binding.rowLayout.visibility = View.GONE
            binding.hintText.visibility = View.GONE
        }
    }

    /**
     * Tries two options in order. A non-empty langBasedForgotPwdUrl config opens WebLauncher with
     * that key name. Otherwise, if enableALMS parses true, the fragment dispatches to
     * FORGOT_PASSWORD_FRAGMENT. If neither holds, the click does nothing.
     */
    private fun onForgotPasswordClicked(
        titleText: String,
        view: View,
    ) {
        val fptURlEnabled = Localization.getConfig("langBasedForgotPwdUrl").length > 0
        if (fptURlEnabled) {
            WebLauncher.launch(safeContext,"langBasedForgotPwdUrl", title = titleText, type = "")
            }
        else if(IntParser.parseBoolean(Localization.getConfig("enableALMS"))){
            // Uses the same DISPLAY_BACK key that this fragment reads in setupViews, together with
            // a back-stack flag.
            val bundle = bundleOf("ADD_TO_BACKSTACK" to true,"DISPLAY_BACK" to true)
            EventBusProvider.store.dispatch(AppEvent("LOGIN_PAGE_FRAGMENT", "FORGOT_PASSWORD_FRAGMENT", WeakReference(activity as AppCompatActivity),bundle))
            }
    }

    private fun setupRegister(refexPostString: String) {
        registerButton.setText(Localization.getString("tx_merci_new_register"))
        // If the localised label is blank, secondaryButton, which is registerButton itself, is
        // hidden and gets no click listener.
        if (registerButton.text.isNotBlank()) {
            ViewStyler.applyTextStyle(registerButton, "btnSecondaryText", context)
            val titleText = Localization.getString("tx_merci_loyalty_enroll_title")
            registerButton.setOnClickListener {
                onRegisterClicked(refexPostString,titleText,"REFEX",it)
            }
        }
        else {
            binding.secondaryButton.visibility = View.GONE
        }
    }

    /**
     * Chooses one of three paths in order. If enableALMS is true, it dispatches to the activation
     * or enroll fragment according to skywardsActivationEnabled. If profileType is "DP" in any
     * case, it launches the web page with the JSON post string and the given type. Otherwise it
     * launches the web page without them.
     */
    private fun onRegisterClicked(refexPostString: String, titleText : String, typeText: String, view: View) {
        if(IntParser.parseBoolean(Localization.getConfig("enableALMS"))){
            val bundle = bundleOf("ADD_TO_BACKSTACK" to true,"DISPLAY_BACK" to true)
            val data = if(IntParser.parseBoolean(Localization.getConfig("skywardsActivationEnabled"))) {"ACTIVATION_PAGE_FRAGMENT"} else {"ENROLL_FRAGMENT"}
            EventBusProvider.store.dispatch(
                AppEvent(
                    "LOGIN_PAGE_FRAGMENT",data, WeakReference(activity as AppCompatActivity),bundle
                )
            )
        } else if (Localization.getConfig("profileType")
                .equals("DP", ignoreCase = true)
        ) {
            WebLauncher.launch(safeContext, "langBasedRegisterUrl", refexPostString, titleText, typeText)
            } else {
            WebLauncher.launch(safeContext, "langBasedRegisterUrl", title = titleText, type = "")
            }

        }

    private fun showPasswordResetWarning() {
        val warningMessage = Localization.getString("tx_merciapps_password_reset_warning_message")
        // An empty message leaves the warning card with whatever visibility the layout gives it.
        if (warningMessage.isNotEmpty()) {
            val passwordBg = BorderBackground(
                "customMessage1Border",
                1,
                "customMessage1Bg",
                "",
                ""
            )
            warningCard.visibility = View.VISIBLE
            warningCard.setBackground(passwordBg)
            warningMessageText.setText(warningMessage)
            ViewStyler.applyTextStyle(warningMessageText, "customMessage1Text", context)
        }
    }

    private fun setupEmailInput() {
        emailTextInput.textInputLabel.text = Localization.getString("tx_merciapps_lbl_email")
        emailTextInput.textInputEditText.hint = Localization.getString("tx_merciapps_hint_email")
        // Email-address variation of text input, so the keyboard can offer an email layout.
        emailTextInput.textInputEditText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
        // The focus listener and the text watcher both call validateUsername, so errors update
        // both while typing and when focus leaves the field.
        emailTextInput.textInputEditText.onFocusChangeListener = FocusListener()
        emailTextInput.textInputEditText.addTextChangedListener(InputTextWatcher(emailTextInput.textInputEditText))
        emailTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
    }


    private fun setupPasswordInput() {
        passwordTextInput.textInputLabel.text = Localization.getString("tx_merci_dl_password")
        passwordTextInput.textInputEditText.hint = Localization.getString("tx_merciapps_hint_password")
        // The password variation masks the typed characters, and showPasswordToggle adds the
        // reveal control.
        passwordTextInput.textInputEditText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        passwordTextInput.textInputEditText.onFocusChangeListener = FocusListener()
        passwordTextInput.textInputEditText.addTextChangedListener(InputTextWatcher(passwordTextInput.textInputEditText))
        passwordTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        passwordTextInput.showPasswordToggle()

    }


    //------------focus Listener---
     inner class FocusListener : View.OnFocusChangeListener  {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            v?.let { view ->
                if (!hasFocus) {
                    when (view) {
                        emailTextInput.textInputEditText -> {
                            val userName = emailTextInput.textInputEditText.text.trim().toString()
                            validateUsername(userName)
                            ViewStyler.applyStyle(emailTextInput.textInputLabel, "inputTextTitle")
                            emailTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
                        }
                        passwordTextInput.textInputEditText -> {
                            val passwordText = passwordTextInput.textInputEditText.text.trim().toString()
                            validatePassword(passwordText)
                            ViewStyler.applyStyle(passwordTextInput.textInputLabel, "inputTextTitle")
                            passwordTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
                        }
                    }
                } else {
                    when (view) {
                        emailTextInput.textInputEditText -> {
                            ViewStyler.applyStyle(emailTextInput.textInputLabel, "inputTextTitleFocussed")
                            emailTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"))
                        }
                        passwordTextInput.textInputEditText -> {
                            ViewStyler.applyStyle(passwordTextInput.textInputLabel, "inputTextTitleFocussed")
                            passwordTextInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"))
                        }
                    }
                }

            }
        }
    }

    /**
     * Only afterTextChanged does any work. The other two callbacks are required by TextWatcher.
     */
    inner class InputTextWatcher(private val view: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(inputText: Editable) {
            // Blank text skips validation, so an earlier error stays until focus leaves or the
            // user submits. This also means that clearing the fields in onStop triggers no
            // validation.
            if (!inputText.isBlank()) {
                when {
                    view == emailTextInput.textInputEditText -> {
                        val userName =
                            emailTextInput.textInputEditText.text
                                .trim()
                                .toString()
                        validateUsername(userName)
                    }

                    view == passwordTextInput.textInputEditText -> {
                        val passwordText =
                            passwordTextInput.textInputEditText.text
                                .trim()
                                .toString()
                        validatePassword(passwordText)
                    }
                }
            }
        }
    }


    companion object {
        /**
         * The navigator is kept only in the field, so it is not restored when the framework
         * recreates the fragment.
         */
        fun newInstance(navigator: StatusListener): LoginFragment {
            val fragment = LoginFragment()
            fragment.navigator = navigator
            return fragment
        }
    }

    override fun showLoading() {
        // Does nothing before onViewCreated has created the dialog, because of the null-safe call.
        loadingDialog?.show(Localization.getString("tx_merciapps_logging_in"))
    }
    override fun showError(error: String) {
        MessageBar.make(safeContext, error, 1, false).show()
    }

    fun showUsernameError(error: String) {
        emailTextInput.setError(error)
    }

    fun showPasswordError(error: String) {
        passwordTextInput.setError(error)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator gets onFailure here, before any view exists, and onSuccess at the end of
        // onViewCreated once setupViews has run.
        navigator?.onFailure("LOGIN_PAGE_FRAGMENT")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Captured before inflation so that the dialog, launcher and message bar calls made later
        // have a context to use.
        context?.let { safeContext = it }
        _binding =  CardFormBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so this fragment does not keep the destroyed view hierarchy through
        // it.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        val pageName = PageName.LOGIN_PAGE.value
        val className = LoginFragment::class.java.simpleName
        // Runs on every resume, so each return to this page is tracked again.
        AnalyticsTracker.trackScreen(pageName, className)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding names do not match their roles: hintText is the forgot-password link, titleText
        // is continue-as-guest, footerText is the warning message and secondaryButton is register.
        // These assignments must come before setupViews, which reads every field.
        loginPageLayout = binding.container
        loginHeader = binding.header
        emailTextInput = binding.input
        passwordTextInput = binding.secondInput
        forgotPasswordText = binding.hintText
        loginButton = binding.primaryButton
        bottomButtonLayout = binding.section
        registerButton = binding.secondaryButton
        warningMessageText = binding.footerText
        warningCard = binding.card
        continueAsGuestText = binding.titleText
        // A new client is built each time the view is created, using the possibly null context.
        loginService = SmsRetrieverClient(context)
        loadingDialog = LoadingDialog(safeContext)
        // Runs on every view creation. It re-applies styles and adds new listeners to the freshly
        // inflated views.
        setupViews() // Link UI events
        navigator?.onSuccess("LOGIN_PAGE_FRAGMENT")
    }

    override fun onStart() {
        super.onStart()
        // A new presenter bound to this view is made on each start and detached in onStop.
        loginPresenter = BoardingPassSubscriber(this)
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * On stop, the fragment detaches the presenter and empties both inputs and their errors. A
     * returning user therefore sees a blank form.
     */
    override fun onStop() {
        super.onStop()
        loginPresenter.detach()
        emailTextInput.clearError()
        emailTextInput.textInputEditText.text.clear()
        passwordTextInput.clearError()
        passwordTextInput.textInputEditText.text.clear()
        // Removes the tint that setupViews put on the back arrow drawable.
        loginHeader.pageBack.drawable.setTintList(null)
    }
}
