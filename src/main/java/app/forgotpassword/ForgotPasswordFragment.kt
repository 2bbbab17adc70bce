package app.forgotpassword

import app.forgotpassword.assistant.ForgotPasswordAssistant
import app.forgotpassword.interfaces.ForgotPasswordInterface
import app.forgotpassword.handler.ForgotPasswordStateHandler
import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.binding.LargeHeaderFormBinding
import app.callback.StatusListener
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.pageheaderlarge.PageHeaderLarge
import app.dialog.LoadingDialog
import app.pages.PageName

/**
 * Bundle.get used for the SOURCE argument is deprecated, hence the suppression.
 */
@Suppress("DEPRECATION")
class ForgotPasswordFragment : Fragment(), ForgotPasswordInterface {

    var navigator: StatusListener? = null
    override lateinit var forgotPasswordStateHandler: ForgotPasswordStateHandler
    private lateinit var safeContext: Context
    private lateinit var safeActivity: AppCompatActivity
    private var source: String = ""
    private lateinit var assistant: ForgotPasswordAssistant

    override lateinit var loadingDialog: LoadingDialog

    // hiding view binding implementation, that is used for showing the data.
    private var binding: LargeHeaderFormBinding? = null
    /**
     * Throws IllegalStateException if read before inflation or after onDestroyView.
     */
    private val _binding: LargeHeaderFormBinding
        get() = requireNotNull(binding)

    lateinit var forgotPasswordView: ConstraintLayout

    // used for showing the description for forgot password
    override lateinit var forgotPasswordDescription1: TextView

    // used for email text box
    override lateinit var emailInput: TextInput

    // used for showing the second description for forgot password
    override lateinit var forgotPasswordDescription2: TextView

    // used for showing label text for forgot password
    override lateinit var forgotPasswordLabel: TextView

    // button for sending the email
    override lateinit var sendEmailButton: ActionButton


    override lateinit var pageHeader: PageHeaderLarge

    // button for go to home
    override lateinit var goToHomeButton: ActionButton


    companion object {
        // creates the fragment with the given listener as its navigator

        fun newInstance(listener: StatusListener?): ForgotPasswordFragment =
            ForgotPasswordFragment().apply {
                // navigator is a plain field, not an argument, so a system-recreated fragment
                // starts with it null.
                navigator = listener
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // source stays empty when it is not passed in the arguments
        source = arguments?.get("SOURCE") as? String ?: ""
        // If context or activity is null these stay uninitialised and the assistant construction
        // below throws.
        context?.let { safeContext = it }
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        activity?.let { safeActivity = it as AppCompatActivity }
        // Built here so onViewCreated and onStart can use it.
        assistant = ForgotPasswordAssistant(
            contextNew = safeContext,
            forgotPasswordInterface = this,
            androidActivity = safeActivity,
            fragment = this,
            source = source
        )
        binding = LargeHeaderFormBinding.inflate(inflater, container, false)
        // assigning subview to the new variable
        val view = _binding.root

        // returning view variable containing subview
        return view

    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so setup has already been called.
        assistant.start()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        //clearing the data held in binding to dereference it from memory for GC to collect and clear
        binding = null

    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, not only the first display.
        AnalyticsTracker.trackScreen( PageName.FORGOT_PWD_PAGE.value,ForgotPasswordFragment::class.java.simpleName)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onStop, so the assistant is stopped before it is paused.
        assistant.pause()

    }

    override fun onStop() {
        super.onStop()
        assistant.stop()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forgotPasswordStateHandler = ForgotPasswordStateHandler(
            forgotPasswordInterface = this,
            contextNew = safeContext
        )
        // Bind data to Views --- IMPORTANT
        // assigning the above view types to the instance variables
        pageHeader = _binding.header
        forgotPasswordView = _binding.contentLayout
        forgotPasswordDescription1 = _binding.firstLabel
        emailInput = _binding.nameInput
        forgotPasswordLabel = _binding.thirdLabel
        sendEmailButton = _binding.primaryButton
        forgotPasswordDescription2 = _binding.secondLabel
        goToHomeButton = _binding.secondaryButton
        loadingDialog = LoadingDialog(safeContext)
        // Called only after every interface view and the loading dialog are assigned, so they are
        // initialised when setup runs.
        assistant.setup()
        // Nothing is notified when no listener was given.
        navigator?.onSuccess("FORGOT_PASSWORD_FRAGMENT")
    }

}
