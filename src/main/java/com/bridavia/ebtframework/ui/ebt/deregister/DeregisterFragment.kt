/*
 * Drives a screen that deregisters a device over NFC and shows its progress. In onCreate it gets
 * an activity-scoped view model and the EBT library from the component provider; onCreateView
 * inflates the binding and wires the buttons; onViewCreated subscribes to the view model's live
 * data. Update events flow through renderUpdateStatus, which switches the screen to a progress
 * view, logs an analytics status and shows either animated step text or a final result. onStart
 * runs a preflight, and a successful check-in then starts the update if checkRequirements passes.
 * Try again and a true active flag both restore the intro layout and start the update again.
 */
package com.bridavia.ebtframework.ui.ebt.deregister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvent
import analytics.CheckInScreen
import analytics.AnalyticsEvent2 as StatusEvent
import app.ebt.viewmodel.BridaviaEbtViewModel
import app.ebt.viewmodel.BaseToolbarFragment
import com.bridavia.ebtframework.ui.BridaviaDeregisterEbtActivity
import core.Analytics
import core.AnalyticsTracker
import core.DrawableIds
import core.StringIds
import databinding.BagtagFragmentDeregisterBinding
import di.AppComponentProvider
import app.library.EbtLibrary as BridaviaEbtLibrary
import app.checkin.LoadState
import app.checkin.UpdateStatus
import livedata.FunctionObserver
import status.ActionType
import status.DeviceStatus
import util.ButtonUtils

class DeregisterFragment: BaseToolbarFragment() {

    /**
     * These lateinit fields are set in onCreate and onCreateView, so any code that reads them
     * before those callbacks throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: BridaviaEbtViewModel
    private lateinit var binding: BagtagFragmentDeregisterBinding
    private lateinit var bridaviaEbtLibrary: BridaviaEbtLibrary

    /**
     * The tracker is nullable, and every use goes through ?., so a null tracker turns each
     * analytics handler into a no-op.
     */
    private var controller: AnalyticsTracker? = null

    /**
     * Runs when the fragment is constructed, so the tracker exists before any lifecycle callback
     * fires a handler.
     */
    init {
        controller = Analytics.instance.tracker()
    }
    /**
     * Maps each UI or device action to a single analytics call. Callers look handlers up with
     * ?.invoke(), so an action with no entry logs nothing and does not fail.
     */
    private val actionHandlers = mapOf<ActionType, () -> Unit?>(
        ActionType.ON_APPEAR to {
            controller?.trackScreen(CheckInScreen.DEREGISTER_EBT)
        },
        ActionType.EBT_CLOSE to {
            controller?.trackEvent(AnalyticsEvent.DEREGISTER_EBT_CLOSE)
        },
        ActionType.TRY_AGAIN to {
            controller?.trackEvent(AnalyticsEvent.DEREGISTER_EBT_BRIDAVIA_ERROR_TRY_AGAIN)
        },
        ActionType.ACTIVATE_NFC to {
            controller?.trackEvent(AnalyticsEvent.DEREGISTER_EBT_ACTIVATE_NFC)
        },
        ActionType.CONNECTING to {
            controller?.trackStatus(StatusEvent.EBT_DEREGISTER_CONNECTING)
        },
        ActionType.DEVICE_FOUND to {
            controller?.trackStatus(StatusEvent.EBT_DEREGISTER_DEVICE_FOUND)
        },
        ActionType.SENDING to {
            controller?.trackStatus(StatusEvent.EBT_DEREGISTER_SENDING)
        },
        ActionType.VERIFYING to {
            controller?.trackStatus(StatusEvent.EBT_DEREGISTER_VERIFYING)
        },
        ActionType.SUCCESS to {
            controller?.trackStatus(StatusEvent.EBT_DEREGISTER_SUCCESS)
        },
        ActionType.ERROR to {
            controller?.trackStatus(StatusEvent.EBT_DEREGISTER_ERROR)
        }
    )

    // Progress text per device status; unknown statuses fall back to the connecting text
    private val statusTextIds = mapOf(
        DeviceStatus.DEVICE_FOUND to StringIds.DEVICE_FOUND,
        DeviceStatus.CONNECTING to StringIds.CONNECTING,
        DeviceStatus.UPDATING to StringIds.UPDATING,
        DeviceStatus.VERIFYING to StringIds.VERIFYING,
        DeviceStatus.SUCCESS to StringIds.SUCCESS,
        DeviceStatus.ERROR to StringIds.ERROR
    ).withDefault { StringIds.CONNECTING }

    /**
     * Ends the progress view: it stops the text animation and fills the bar to 100. Success
     * reveals the close button and the success icon and text, while failure reveals try again with
     * the error icon and text.
     */
    private fun showRegisterResult(success: Boolean) {
        binding.ivRegisterResult.visibility = View.VISIBLE
        stopLoadingAnimation()
        setProgress(100)
        if (success) {
            binding.btnCloseFramework.visibility = View.VISIBLE
            ButtonUtils.preventDoubleClick(
                binding.btnCloseFramework
            )
            binding.btnTryAgain.visibility = View.GONE
            binding.ivRegisterResult.setImageResource(DrawableIds.SUCCESS)
            // getValue on a map built with withDefault returns the default connecting text for a
            // missing key instead of throwing. SUCCESS and ERROR are both present, so their own
            // texts are used.
            binding.tvRegisterProgress.text = getString(statusTextIds.getValue(DeviceStatus.SUCCESS))
        } else {
            binding.btnTryAgain.visibility = View.VISIBLE
            ButtonUtils.preventDoubleClick(
                binding.btnTryAgain
            )
            binding.ivRegisterResult.setImageResource(DrawableIds.ERROR)
            binding.tvRegisterProgress.text = getString(statusTextIds.getValue(DeviceStatus.ERROR))
        }
    }

    /**
     * Every event first hides the intro layouts, the result icon, try again and both toolbar
     * buttons. This leaves only the progress group visible, so the user cannot go back mid-update.
     * The switch is then made whichever step arrives first.
     */
    private fun renderUpdateStatus(status: UpdateStatus) {
        binding.layoutEbtInstructions.visibility = View.GONE
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutRegisterEbtInfo.root.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.GONE
        binding.updateProgressGroup.visibility = View.VISIBLE

        when (status) {
            UpdateStatus.NFC_DETECTED -> {
                actionHandlers[ActionType.DEVICE_FOUND]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(statusTextIds.getValue(DeviceStatus.DEVICE_FOUND))
                )
            }
            UpdateStatus.CONNECTING -> {
                actionHandlers[ActionType.CONNECTING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(statusTextIds.getValue(DeviceStatus.CONNECTING))
                )
            }
            UpdateStatus.UPDATING -> {
                // The UPDATING step is logged under the SENDING analytics action but shows the
                // UPDATING text.
                actionHandlers[ActionType.SENDING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(statusTextIds.getValue(DeviceStatus.UPDATING))
                )
            }
            UpdateStatus.VERIFYING -> {
                actionHandlers[ActionType.VERIFYING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(statusTextIds.getValue(DeviceStatus.VERIFYING))
                )
            }
            UpdateStatus.SUCCESS -> {
                actionHandlers[ActionType.SUCCESS]?.invoke()
                showRegisterResult(true)
            }

            UpdateStatus.ERROR -> {
                actionHandlers[ActionType.ERROR]?.invoke()
                showRegisterResult(false)
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnCloseFramework.setOnClickListener {
            actionHandlers[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaDeregisterEbtActivity)?.finishFlow()
        }
        binding.btnTryAgain.setOnClickListener {
            resetToRegisterState()
        }
        // If the library reports that it is discovering, the tap is logged and the tap
        // instructions are shown. Otherwise the wireless settings dialog is opened instead.
        binding.layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
            if (bridaviaEbtLibrary.isDiscovering()) {
                actionHandlers[ActionType.ACTIVATE_NFC]?.invoke()
                binding.layoutEbtInstructions.visibility = View.VISIBLE
            } else {
                showWirelessSettingsDialog()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.checkInStatusLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver {
                // Only a Success load state starts the update, and only when checkRequirements
                // returns true; other states are ignored.
                if (it == LoadState.Success) {
                    if (checkRequirements()) {
                        viewModel.startEbtUpdate(requireActivity() as AppCompatActivity)
                    }
                }
            }
        )
        viewModel.productCodeLiveData.observe(
            viewLifecycleOwner
        ) { productIconRes -> binding.ivProductIcon.setImageResource(productIconRes) }
        viewModel.updateProgressLiveData.observe(
            viewLifecycleOwner
        ) { progress -> setProgress(progress.toFloat().toInt()) }
        viewModel.eventsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(this::renderUpdateStatus)
        )
        viewModel.nfcAvailableLiveData.observe(
            viewLifecycleOwner
        ) { nfcAvailable -> binding.layoutRegisterEbtInfo.nfcAvailable = nfcAvailable }
        // A true value shows the completion toast and then calls resetToRegisterState. That call
        // restores the intro layout, starts the update again and logs a TRY_AGAIN event as well.
        viewModel.activeLiveData.observe(
            viewLifecycleOwner
        ) { isActive ->
            if (isActive) {
                Toast.makeText(requireContext(), getString(StringIds.DEREGISTER_COMPLETE), Toast.LENGTH_SHORT).show()
                resetToRegisterState()
            }
        }

    }

    private fun setProgress(progress: Int) {
        // The second argument animates the change. The bar's max decides the scale;
        // showRegisterResult passes 100 to fill it.
        binding.progressBar.setProgress(progress, true)
    }


    /**
     * Reverses what renderUpdateStatus hid: it brings back the intro layouts and the close button
     * and hides the progress group. It then starts the update again for the next device before
     * logging the try-again event.
     */
    private fun resetToRegisterState() {
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.VISIBLE
        binding.layoutRegisterEbtInfo.root.visibility = View.VISIBLE
        binding.updateProgressGroup.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        viewModel.startEbtUpdate(requireActivity() as AppCompatActivity)

        actionHandlers[ActionType.TRY_AGAIN]?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = AppComponentProvider.getInstance().componentBuilder()
        // Scoping the view model to the activity's store means the instance is shared with the
        // activity and outlives re-creation of this fragment.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, factory)
            .get(BridaviaEbtViewModel::class.java)
        bridaviaEbtLibrary = AppComponentProvider.getInstance().bridaviaEbtLibrary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BagtagFragmentDeregisterBinding.inflate(
            inflater,
            container,
            false
        )
        // Data binding observers here follow the fragment's own lifecycle, not the view lifecycle
        // that observeViewModel uses.
        binding.setLifecycleOwner(this)
        setupClickListeners()
        setupEbtToolbar(binding.toolbar, true, false)

        // The appear event is logged each time the view is created, so returning from the back
        // stack logs it again.
        actionHandlers[ActionType.ON_APPEAR]?.invoke()

        return binding.getRoot()
    }

    override fun onStart() {
        super.onStart()
        // The preflight runs on every start, and the check-in observer reacts to its result.
        viewModel.runPreflight()

    }

    override fun onStop() {
        super.onStop()
        // Stopping the session on every stop means that leaving the screen ends the session, and
        // returning runs the preflight again.
        viewModel.stopSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here because viewLifecycleOwner only exists once the view is
        // created. They are removed when the view is destroyed, so re-creating the view does not
        // stack duplicate observers.
        observeViewModel()
    }
}
