package com.bridavia.ebtframework.ui

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import analytics.AnalyticsEvent
import app.checkin.FlowListener
import core.Analytics
import core.LayoutRes
import core.NavDestinations
import core.StringIds
import di.AppComponentProvider
import databinding.FragmentEbtFirmwareBinding
import app.ebt.viewmodel.BridaviaEbtViewModel
import app.ebt.viewmodel.BaseActivity

/**
 * Activity hosting the eBT firmware flow
 */
class BridaviaFirmwareEbtActivity: BaseActivity(), FlowListener {

    companion object {
        /**
         * key of the intent extra that holds the access token handed to the view model
         */
        const val  EXTRA_ACCESS_TOKEN= "extra_access_token"
    }

    /**
     * Resolved only on first access, which in this class happens in finishFlow.
     */
    private val framework by lazy {
        AppComponentProvider.get().library()
    }

    /**
     * Assigned in onCreate; calling navigateUp before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentEbtFirmwareBinding
    private lateinit var viewModel: BridaviaEbtViewModel

    /**
     * Asks the user to confirm closing the framework
     */
    override fun onCompleted() {
        // Tracked before the dialog shows, so an open event is recorded even if neither button is
        // pressed.
        Analytics.config.tracker?.track(AnalyticsEvent.CLOSE_FRAMEWORK_DIALOG_OPEN)
        AlertDialog.Builder(this)
            .setTitle(getString(StringIds.title))
            .setMessage(getString(StringIds.message))
            .setPositiveButton(getString(StringIds.positive)) { dialog, _ ->
                dialog.dismiss()
                Analytics.config.tracker?.track(AnalyticsEvent.CLOSE_FRAMEWORK_DIALOG_PROCEED)
                // The dialog is dismissed first so it is not left attached to the finishing
                // activity.
                finishFlow()
            }
            .setNegativeButton(getString(StringIds.negative), FirmwareCancelClickListener)
            .create()
            .show()
    }

    /**
     * Holds no reference to the activity; cancelling only tracks and dismisses, so the flow stays
     * open.
     */
    private object FirmwareCancelClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            Analytics.config.tracker?.track(AnalyticsEvent.CLOSE_FRAMEWORK_DIALOG_CANCEL)
            dialog.dismiss()
        }
    }

    override fun onSupportNavigateUp(): Boolean  {
        return binding.navHostFragment.findNavController().navigateUp()
    }

    override fun onBackPressed() {
        val currentDestination = findNavController(NavDestinations.navHostId).currentDestination
        // Only the firmware destination asks for confirmation; any other destination, or a null
        // one, gets default back handling.
        if (currentDestination?.id == NavDestinations.firmwareDestination) {
            // Handle the back press for the given destination
            onCompleted()
        } else {
            // Call the super method to let Android handle the back press as usual
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutRes.firmwareActivity)
        // Lets LiveData bound in the layout update while this activity is active.
        binding.lifecycleOwner = this
        // Scoped to this activity, so the same instance comes back after a configuration change.
        viewModel = ViewModelProvider(
            this,
            AppComponentProvider.get().componentBuilder()).get(BridaviaEbtViewModel::class.java
        )

        // Runs on every onCreate; with no extras or no token extra, setAccessToken is not called.
        intent.extras?.getString(EXTRA_ACCESS_TOKEN)?.let{ viewModel.setAccessToken(it) }
        // The app's UUID for the tag vendor, as the check-in flow's intent carries it.
        Analytics.getInstance().setConfiguration(intent.getStringExtra(BridaviaUpdateEbtActivity.EXTRA_APP_UUID))
    }

    fun finishFlow() {
        // With no result callback set nothing is reported, but the activity still finishes.
        Analytics.config.resultCallback?.onResult(framework.getUpdatedEbtInfos())
        finish()
    }
}
