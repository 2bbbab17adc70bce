package com.bridavia.ebtframework.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.checkin.EligibleState
import app.checkin.FlowListener
import app.checkin.FlowType
import app.ebt.viewmodel.BaseActivity
import app.ebt.viewmodel.EbtViewModel
import core.Analytics
import core.LayoutRes
import databinding.EbtActivityCheckInBinding
import di.AppComponentProvider

/**
 * Hosts the bag check-in to a tag (the check-in graph: email and terms, ready to check in, the
 * check-in, writing the label to the tag). Started by the intent BAG_TAG_CHECK_IN that
 * app.analytics.Analytics.startBridaVia sends, with the boarding passes ("bcbps") and the app's
 * UUID for the tag vendor ("appUuid"). The bag is the first one the departure control names for
 * the passes that is not yet checked in.
 */
class BridaviaUpdateEbtActivity : BaseActivity(), FlowListener {

    private lateinit var binding: EbtActivityCheckInBinding
    private lateinit var viewModel: EbtViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentProvider.get().setBoardingPasses(intent.getStringArrayListExtra(EXTRA_BCBPS))
        Analytics.getInstance().setConfiguration(intent.getStringExtra(EXTRA_APP_UUID))
        Analytics.getInstance().setFlowType(FlowType.CHECK_IN_FLOW)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.checkInActivity)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this, AppComponentProvider.get().componentBuilder()).get(EbtViewModel::class.java)
        // The bag is the first one not yet checked in, chosen again after each check-in, so that
        // "check in more bags" goes on to the next bag.
        val nextBag = Observer<Any?> {
            (viewModel.flightData.value as? EligibleState.EligibleStateWithPassengers)
                ?.passengers?.flatMap { it.bags.orEmpty() }?.let { bags -> viewModel.setBag(bags.firstOrNull { it.labelData == null }) }
        }
        viewModel.flightData.observe(this, nextBag)
        viewModel.checkInState.observe(this, nextBag)
        viewModel.checkEligibility()
    }

    /** The toolbar's close asks first, as the other flows' activities do. */
    override fun onCompleted() = BridaviaRegisterEbtActivity.CloseDialog.show(this, ::closeFramework)

    /** Reports the tags written in this flow to the host app, and closes the flow. */
    fun closeFramework() {
        Analytics.config.resultCallback?.onResult(AppComponentProvider.get().library().getUpdatedEbtInfos())
        finish()
    }

    companion object {
        const val EXTRA_BCBPS = "bcbps"
        const val EXTRA_APP_UUID = "appUuid"
    }
}
