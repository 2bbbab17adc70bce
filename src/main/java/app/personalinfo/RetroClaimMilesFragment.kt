/*
 * Hosts the retro claim miles page, which inflates a layout with a header, a scroll view, a row
 * container and an action button. RetroClaimMilesAssistant drives the page through the
 * ToolbarHolder interface, imported here as RetroClaimMilesInterface. onCreateView builds a new
 * StateHandler and assistant, and onViewCreated then binds the views that the interface getters
 * return. Pause, stop and destroy-view callbacks reach the assistant after the framework's own
 * handling, while activity results reach the assistant first.
 */
package app.personalinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.pages.PageName
import app.assistants.RetroClaimMilesAssistant
import app.binding.ActionButtonPageBinding
import app.callback.StatusListener
import app.callbacks.ProfileData
import app.dialog.LoadingDialog
import app.controller.StateHandler
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import app.ui.binding.ToolbarHolder as RetroClaimMilesInterface

class RetroClaimMilesFragment : Fragment(), RetroClaimMilesInterface {
    /**
     * The JVM getter is renamed because the interface's getNavigator() returns a StateHandler.
     * This property's default getter would have the same JVM name and clash with it.
     */
    @get:JvmName("getNavigatorListener") var navigator: StatusListener? = null
    private lateinit var safeContext: Context
    lateinit var retroClaimMilesHeader: PageHeader
    lateinit var retroClaimMilesScrollView: ScrollView
    lateinit var retroClaimMilesViewToInject: LinearLayout
    lateinit var claimMiles: ActionButton

    private val binding: ActionButtonPageBinding get() = _binding!!
    private var _binding: ActionButtonPageBinding? = null

    private var displayBackButton: Boolean = false
    lateinit var assistant: RetroClaimMilesAssistant
    private var placeholderText = ""
    lateinit var loadingDialog: LoadingDialog

    private var profileData: ProfileData? = null
    private lateinit var safeActivity: AppCompatActivity

    lateinit var stateHandler: StateHandler

    /**
     * These getters throw UninitializedPropertyAccessException until onViewCreated assigns the
     * views. getPresenter also throws until setPresenter has been called.
     */
    override fun getPageHeader(): PageHeader = retroClaimMilesHeader
    override fun getButtonRow(): LinearLayout = retroClaimMilesViewToInject
    override fun getActionButton(): ActionButton = claimMiles
    override fun getPresenter(): LoadingDialog = loadingDialog
    override fun setPresenter(dialog: LoadingDialog) {
        loadingDialog = dialog
    }
    override fun getRouter(): StatusListener? = navigator
    override fun getNavigator(): StateHandler = stateHandler

    companion object {
        fun newInstance(navigator: StatusListener?): RetroClaimMilesFragment {
            val fragment = RetroClaimMilesFragment()
            fragment.navigator = navigator
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        assistant.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        context?.let {
            safeContext = it
        }

        activity?.let {
            safeActivity = it as AppCompatActivity
        }

        arguments?.let {
            // A missing key and a value that is not a Boolean both leave displayBackButton false.
            displayBackButton = it.get("DISPLAY_BACK") as? Boolean ?: false
        }

        stateHandler = StateHandler()
        // Needs both safeContext and safeActivity, and reading either one throws here if it was
        // not set above. A new StateHandler and assistant are made each time the view is created.
        assistant = RetroClaimMilesAssistant(safeContext, this, safeActivity, this)
        profileData = arguments?.getParcelable("PROFILE_DATA")
        _binding = ActionButtonPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(PageName.RETRO_CLAIM_PAGE.value, RetroClaimMilesFragment::class.java.simpleName)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        assistant.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        assistant.onPause()
    }
    override fun onStop() {
        super.onStop()
        assistant.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retroClaimMilesHeader = binding.header
        retroClaimMilesScrollView = binding.scrollView
        retroClaimMilesViewToInject = binding.listLayout
        claimMiles = binding.actionButton
        // Copied to the assistant only at this point, after the assistant exists and the views are
        // bound.
        assistant.displayBackButton = displayBackButton

        navigator?.onSuccess("RETRO_CLAIM_MILES")

    }
}
