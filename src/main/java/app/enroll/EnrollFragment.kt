/*
 * A Fragment that hosts the enrollment page and serves as its EnrollPageInterface, so an
 * EnrollPageController can reach the page's views, state handler, loading dialog and listener
 * through the getters below. onCreateView builds the state handler and the controller, then
 * inflates the binding. onViewCreated copies each bound view into a lateinit field before it calls
 * assistant.initPage. Every getter reads one of those fields, so none of them may be called before
 * onViewCreated has run. onStart, onStop, onDestroy and onActivityResult are each forwarded to the
 * controller.
 */
package app.enroll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.binding.EnrollBinding
import app.callback.StatusListener
import app.dialog.LoadingDialog
import app.pages.PageName
import app.state.EnrollPageStateHandler
import theme.ColorResolver
import app.enrollpage.EnrollPageInterface
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.pagination.PaginationSelector
import enroll.EnrollPageController

class EnrollFragment : Fragment(), EnrollPageInterface {
    /**
     * Exposes the Listener
     */
    private var enrollListener: StatusListener? = null
    private lateinit var datePickerView: LinearLayout
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var enrollPageStateHandler: EnrollPageStateHandler
    /**
     * Read from the "DISPLAY_BACK" argument in onCreateView and passed to assistant.initPage once
     * the views exist.
     */
    private var displayBack = false
    private lateinit var safeActivity: AppCompatActivity
    private lateinit var safeContext: Context

    private lateinit var assistant: EnrollPageController
    /**
     * Nullable so it can be cleared in onDestroy; getBinding turns a missing binding into an
     * IllegalStateException, whether that is before onCreateView or after onDestroy.
     */
    private var binding: EnrollBinding? = null
    private fun getBinding(): EnrollBinding = checkNotNull(binding)

    /**
     * Each of these fields is set only by its setter in onViewCreated, and reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var registerHeader: PageHeader
    private lateinit var registerScrollView: ScrollView
    private lateinit var registerView: ConstraintLayout
    private lateinit var registerPagination: PaginationSelector
    private lateinit var registerLabelView: TextView
    private lateinit var registerViewToInject: LinearLayout
    private lateinit var registerPrimaryButton: ActionButton
    private lateinit var registerSecondaryButton: ActionButton

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getStatusListener()?.onFailure("ENROLL_FRAGMENT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context?.let {
            this.safeContext = it
        }
        activity?.let {
            // The cast throws ClassCastException when the host activity is not an
            // AppCompatActivity.
            this.safeActivity = it as AppCompatActivity
        }

        /**
         * Enabling Prefilled Data
         */
        val enablePrefill = arguments?.getBoolean("ENABLE_PREFILL_DATA")
        // A missing key, missing arguments or a non-Boolean value all give false.
        this.displayBack = arguments?.get("DISPLAY_BACK") as? Boolean ?: false

        // Both objects receive this fragment before any view field is set, so they must not call
        // the getters until initPage.
        this.enrollPageStateHandler = EnrollPageStateHandler(this, safeContext)
        this.assistant = EnrollPageController(
            context = this.safeContext,
            enrollPageInterface = this,
            activity = this.safeActivity,
            fragment = this
        )

        // attachToParent is false because the Fragment framework adds the returned root to the
        // container itself.
        binding = EnrollBinding.inflate(inflater, container, false)

        val view = getBinding().root

        // enablePrefill is null when there are no arguments and false when the key is absent, so
        // only an explicit true turns prefill on.
        if (enablePrefill?.equals(true) == true) {
            assistant.setPrefillEnabled(true)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy rather than onDestroyView, so the binding stays referenced until the
        // fragment itself is destroyed.
        assistant.resetState()

        /**
         * Explicitly resetting the binding to null
         */
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The controller sees the picker result before the superclass handles it.
        assistant.onPickerResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These setters must all run before initPage, because the controller reaches the views
        // through the getters that read these fields.
        setRegisterHeader(getBinding().registerHeader)
        setRegisterPagination(getBinding().registerPagination)
        setRegisterLabelView(getBinding().registerLabelView)
        setRegisterScrollView(getBinding().registerScrollView)
        setRegisterView(getBinding().registerView)
        setRegisterViewToInject(getBinding().registerViewToInject)
        setRegisterPrimaryButton(getBinding().registerPrimaryButton)
        setRegisterSecondaryButton(getBinding().registerSecondaryButton)
        setDatePickerView(getBinding().datePickerView)
        setLoadingDialog(LoadingDialog(this.safeActivity))
        // The dialog cannot be dismissed by the user, so it closes only when code closes it.
        getLoadingHost().setCancelable(false)
        assistant.initPage(displayBack)

        // Runs after initPage, so this background colour is set after whatever initPage applies.
        this.getPaginationSelector().setBackgroundColor(ColorResolver.resolve("stepperContainerBg"))
        getStatusListener()?.onSuccess("ENROLL_FRAGMENT")
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            PageName.ENROLL_PAGE.value,
            EnrollFragment::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including a return from the background, and not just the first one.
        assistant.resetFirstPage()
    }

    override fun onStop() {
        super.onStop()
        // Runs each time the fragment stops, so OTP state does not survive a trip to the
        // background.
        assistant.resetOtpState()
    }


    /**
     * newInstance keeps the listener in a plain field, not in the arguments. A fragment the system
     * recreates with the no-arg constructor therefore has a null listener, and every
     * getStatusListener()?. call becomes a no-op.
     */
    companion object {

        /**
         * Function to create a fragment instance with the given listener
         * @return fragment instance
         */

        fun newInstance(listener: StatusListener?): EnrollFragment {
            val enrollFragment = EnrollFragment()
            enrollFragment.setListener(listener)
            return enrollFragment
        }

    }

    override fun getPageHeader(): PageHeader {
        return registerHeader
    }

    override fun getHeaderText(): TextView {
        return registerLabelView
    }

    override fun getPaginationSelector(): PaginationSelector {
        return registerPagination
    }

    override fun getContentLayout(): LinearLayout {
        return this.registerViewToInject
    }

    override fun getOverlayContainer(): LinearLayout {
        return this.datePickerView
    }

    override fun getStatusListener(): StatusListener? {
        return enrollListener
    }

    override fun getLoadingHost(): LoadingDialog {
        return loadingDialog
    }

    override fun getStore(): EnrollPageStateHandler {
        return this.enrollPageStateHandler
    }

    override fun getPrimaryButton(): ActionButton {
        return registerPrimaryButton
    }

    override fun getSecondaryButton(): ActionButton {
        return registerSecondaryButton
    }

    fun setListener(listener: StatusListener?) {
        this.enrollListener = listener
    }

    fun setRegisterHeader(registerHeader: PageHeader) {
        this.registerHeader = registerHeader
    }

    fun setRegisterScrollView(registerScrollView: ScrollView) {
        this.registerScrollView = registerScrollView
    }

    fun setRegisterView(registerView: ConstraintLayout) {
        this.registerView = registerView
    }

    fun setRegisterPagination(registerPagination: PaginationSelector) {
        this.registerPagination = registerPagination
    }

    fun setRegisterViewToInject(registerView: LinearLayout) {
        this.registerViewToInject = registerView
    }

    fun setRegisterPrimaryButton(registerPrimaryButton: ActionButton) {
        this.registerPrimaryButton = registerPrimaryButton
    }

    fun setRegisterSecondaryButton(registerSecondaryButton: ActionButton) {
        this.registerSecondaryButton = registerSecondaryButton
    }

    fun setRegisterLabelView(registerLabelView: TextView) {
        this.registerLabelView = registerLabelView
    }

    fun setDatePickerView(datePickerView: LinearLayout) {
        this.datePickerView = datePickerView
    }

    fun setLoadingDialog(loadingDialog: LoadingDialog) {
        this.loadingDialog = loadingDialog
    }

    /**
     * onCreateView assigns a new handler, so a handler set before onCreateView is replaced; only
     * one set afterwards is the one getStore returns.
     */
    fun setEnrollPageStateHandler(enrollPageStateHandler: EnrollPageStateHandler) {
        this.enrollPageStateHandler = enrollPageStateHandler
    }
}
