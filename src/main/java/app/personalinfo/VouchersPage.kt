/*
 * Shows the vouchers list as a fragment built on EmptyRecyclerPageBinding. onCreateView creates a
 * non-cancelable LoadingDialog, a VouchersStateHandler and the VouchersAssistant, then inflates
 * the layout. onViewCreated binds the header, list and empty view, starts the assistant with
 * initPage(true) and notifies the listener. The assistant reaches the dialog, handler and views
 * through the ListScreenViews properties, and onStart and onStop forward to it.
 */
package app.personalinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.assistants.VouchersAssistant
import app.binding.EmptyRecyclerPageBinding
import app.callback.StatusListener
import app.dialog.LoadingDialog
import app.pages.PageName
import app.controller.VouchersStateHandler
import app.ui.binding.ListScreenViews
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import app.ui.binding.ListScreenViews as VouchersInterface

class VouchersPage : Fragment(), ListScreenViews {
    private lateinit var assistant: VouchersAssistant
    lateinit var loadingDialog: LoadingDialog
    lateinit var stateHandler: VouchersStateHandler
    private lateinit var localContext: Context
    lateinit var vouchersHeader: PageHeader
    lateinit var voucherRecyclerView: RecyclerView
    lateinit var emptyView: EmptyView
    private lateinit var safeActivity: AppCompatActivity
    /**
     * Non-null only between onCreateView and onDestroyView; currentBinding throws outside that
     * window.
     */
    private var binding: EmptyRecyclerPageBinding? = null
    var pageListener: StatusListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The dialog and assistant below read localContext, so a missing context here makes them
        // throw an uninitialized-property error.
        context?.let { localContext = it }
        // setCancelable(false) stops back presses and outside touches from dismissing the dialog,
        // so only code can close it.
        loadingDialog = LoadingDialog(localContext).apply { setCancelable(false) }
        // The host must be an AppCompatActivity or this cast throws.
        activity?.let { safeActivity = it as AppCompatActivity }
        stateHandler = VouchersStateHandler()
        // The assistant is created before the views are bound and must not read them until
        // onViewCreated.
        assistant = VouchersAssistant(localContext, this, safeActivity, this as VouchersInterface)
        binding = EmptyRecyclerPageBinding.inflate(inflater, container, false)
        return currentBinding.root
    }

    // Only valid between onCreateView and onDestroyView
    private val currentBinding: EmptyRecyclerPageBinding get() = binding!!
    /**
     * These properties read lateinit fields, so the views throw if the assistant uses them before
     * onViewCreated.
     */
    override val recyclerView: RecyclerView get() = voucherRecyclerView
    override val presenter: LoadingDialog get() = loadingDialog
    override val controller: VouchersStateHandler get() = stateHandler
    override val pageHeader: PageHeader get() = vouchersHeader
    override val emptyStateView: EmptyView get() = emptyView

    companion object VouchersPageFactory {

        /**
         * The listener is set as a plain property on the new instance, not through the arguments
         * bundle.
         */
        fun create(pageListener: StatusListener?): VouchersPage {
            return VouchersPage().apply {
                this.pageListener = pageListener
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            PageName.VOUCHER_PAGE.value, VouchersPage::class.java.simpleName
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the assistant resumes its work whenever the page becomes visible.
        assistant.onPageStarted()
    }

    override fun onStop() {
        super.onStop()
        assistant.onPageStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vouchersHeader = currentBinding.header
        voucherRecyclerView = currentBinding.recyclerView
        emptyView = currentBinding.emptyView
        // Called only after all three views are bound, because the assistant reaches them through
        // the interface properties.
        assistant.initPage(true)
        pageListener?.onSuccess("VOUCHERS")
    }
}
