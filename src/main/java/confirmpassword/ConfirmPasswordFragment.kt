/*
 * Hosts the confirm-password screen: it inflates a binding, caches the bound views in fields, and
 * exposes them through the ConfirmPasswordInterface getters to the ConfirmPasswordAssistant and
 * ConfirmPasswordStateHandler it builds in onCreateView. onCreateView must run before
 * onViewCreated, because the assistant used there is built in onCreateView. The assistant is
 * driven from onStart and onStop. An optional StatusListener supplied through newInstance is told
 * when the view has been set up.
 */
package confirmpassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.pages.PageName
import app.assistant.ConfirmPasswordAssistant
import app.binding.ConfirmPasswordBinding
import app.callback.StatusListener
import app.dialog.LoadingDialog
import app.interfaces.ConfirmPasswordInterface
import app.statehandler.ConfirmPasswordStateHandler
import app.analytics.AnalyticsTracker
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge

class ConfirmPasswordFragment : Fragment(), ConfirmPasswordInterface {
    private var binding: ConfirmPasswordBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, because binding is only
     * non-null in between.
     */
    private fun requireBinding() = binding!!

    private var displayBack: Boolean = false
    private lateinit var safeContext: Context
    private lateinit var safeActivity: AppCompatActivity
    private lateinit var assistant: ConfirmPasswordAssistant
    private lateinit var loadingDialogView: LoadingDialog
    private lateinit var pageHeaderView: PageHeaderLarge
    private lateinit var confirmPageLabelView: TextView
    private lateinit var confirmPageDescriptionView: TextView
    private lateinit var confirmPasswordViewLayout: ConstraintLayout
    private lateinit var passwordInputView: TextInput
    private lateinit var repeatPasswordInputView: TextInput
    private lateinit var confirmPasswordButtonView: ActionButton
    private lateinit var goToLoginButtonView: ActionButton
    private var navigationListener: StatusListener? = null
    private lateinit var confirmPasswordStateHandler: ConfirmPasswordStateHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The context and activity are copied only when present; if either is null the lateinit
        // field stays unset and the constructors below throw when they read it.
        context?.let { safeContext = it }
        // The host activity must be an AppCompatActivity, or this cast throws.
        activity?.let { safeActivity = it as AppCompatActivity }
        arguments?.let {
            // A missing key or a non-Boolean value both give false.
            displayBack = it.get("DISPLAY_BACK") as? Boolean ?: false
        }
        confirmPasswordStateHandler = ConfirmPasswordStateHandler(this, safeContext)
        // This fragment is passed in two parameter positions of the assistant's constructor.
        assistant = ConfirmPasswordAssistant(safeContext, this,
            safeActivity, this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ConfirmPasswordBinding.inflate(inflater, container, false)

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These setters fill the lateinit fields that the interface getters return, so any getter
        // called before this point throws.
        setPageHeader(requireBinding().confirmPasswordPageHeader)
        setConfirmPasswordView(requireBinding().confirmPasswordView)
        setConfirmPageLabel(requireBinding().confirmPasswordLabel)
        setConfirmPageDescription(requireBinding().confirmPasswordDescription)
        setPasswordInput(requireBinding().passwordInput)
        setRepeatPasswordInput(requireBinding().confirmPasswordInput)
        setConfirmPasswordButton(requireBinding().confirmPasswordButton)
        setGoToLoginButton(requireBinding().loginButton)
        setLoadingDialog(LoadingDialog(safeContext))
        // Runs after every view field is assigned, so the assistant can reach the views through
        // the getters.
        assistant.setDisplayBack(displayBack)
        // Skipped when no listener was given, including when the fragment was recreated without
        // newInstance.
        getNavigationListener()?.onSuccess("CONFIRM_PASSWORD_FRAGMENT")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding makes requireBinding throw until the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(PageName.CONFIRM_PWD_PAGE.value, ConfirmPasswordFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // The assistant's onResume/onPause pair is tied to onStart/onStop, not to the fragment's
        // own onResume.
        assistant.onResume()
    }

    override fun onStop() {
        super.onStop()
        assistant.onPause()
    }
    override fun getPageHeader(): PageHeaderLarge {
        return pageHeaderView
    }

    override fun getLoadingDialog(): LoadingDialog {
        return loadingDialogView
    }

    override fun getConfirmPageLabel(): TextView {
        return confirmPageLabelView
    }

    override fun getConfirmPageDescription(): TextView {
        return confirmPageDescriptionView
    }

    override fun getPasswordInput(): TextInput {
        return passwordInputView
    }

    override fun getRepeatPasswordInput(): TextInput {
        return repeatPasswordInputView
    }

    override fun getConfirmPasswordButton(): ActionButton {
        return confirmPasswordButtonView
    }

    override fun getGoToLoginButton(): ActionButton {
        return goToLoginButtonView
    }

    /**
     * The listener lives only in this field and not in arguments, so an instance the framework
     * recreates through the no-argument constructor starts with null.
     */
    fun setNavigationListener(listener: StatusListener?) {
        this.navigationListener = listener
    }

    fun getNavigationListener(): StatusListener? {
        return navigationListener
    }


    fun setLoadingDialog(loadingDialog: LoadingDialog) {
        this.loadingDialogView = loadingDialog
    }

    fun setPageHeader(pageHeader: PageHeaderLarge) {
        this.pageHeaderView = pageHeader
    }

    fun setConfirmPageLabel(label: TextView) {
        this.confirmPageLabelView = label
    }

    fun setConfirmPageDescription(description: TextView) {
        this.confirmPageDescriptionView = description
    }

    fun setConfirmPasswordView(view: ConstraintLayout) {
        this.confirmPasswordViewLayout = view
    }

    fun setPasswordInput(input: TextInput) {
        this.passwordInputView = input
    }

    fun setRepeatPasswordInput(input: TextInput) {
        this.repeatPasswordInputView = input
    }

    fun setConfirmPasswordButton(button: ActionButton) {
        this.confirmPasswordButtonView = button
    }

    fun setGoToLoginButton(button: ActionButton) {
        this.goToLoginButtonView = button
    }

    override fun getConfirmPasswordStateHandler(): ConfirmPasswordStateHandler {
        return confirmPasswordStateHandler
    }

    /**
     * A handler set before onCreateView is replaced there, because onCreateView always assigns a
     * new one.
     */
    fun setConfirmPasswordStateHandler(stateHandler: ConfirmPasswordStateHandler) {
        this.confirmPasswordStateHandler = stateHandler
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so DISPLAY_BACK is read as false unless
         * arguments are added afterwards.
         */
        fun newInstance(listener: StatusListener?): ConfirmPasswordFragment {
            val confirmPasswordFragment =  ConfirmPasswordFragment()
            confirmPasswordFragment.setNavigationListener(listener)
            return confirmPasswordFragment
        }
    }
}
