/*
 * Drives the screen that follows an image update on an electronic bag tag, from NFC activation
 * through live progress to a success or error result, and sends an analytics report for each step.
 * The activity-scoped view model holds all flow state. Observers attached once the view exists
 * turn its live data into visibility changes, progress and status text. Lifecycle hooks run
 * preflight on resume and stop the session on pause. The layout toggles between an instructions
 * view and a progress group: renderUpdateStatus switches to progress, and resetForRetry switches
 * back and restarts the update.
 */
package com.bridavia.ebtframework.ui.ebt.image

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2
import analytics.CheckInScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ebt.viewmodel.BridaviaEbtViewModel
import app.ebt.viewmodel.BaseToolbarFragment
import com.bridavia.ebtframework.ui.BridaviaImageEbtActivity
import core.Analytics
import core.AnalyticsTracker
import core.DrawableIds
import core.StringIds
import databinding.BagtagFragmentImageEbtBinding
import di.AppComponentProvider
import app.library.EbtLibrary as BridaviaEbtLibrary
import livedata.FunctionObserver
import app.checkin.LoadState
import app.checkin.UpdateStatus
import status.ActionType
import status.DeviceStatus
import util.ButtonUtils

/**
 * Shows the progress of updating the image on an electronic bag tag and reports each step
 * to analytics.
 */
class ImageFragment : BaseToolbarFragment() {

    /**
     * Read once when the fragment is constructed; when it is null, every reporting lambda below
     * does nothing.
     */
    private val controller: AnalyticsTracker? = Analytics.getInstance().getTracker()

    /**
     * Each entry is a deferred reporting call, so callers look up an action and invoke it; a
     * missing key yields null and the safe call skips the report.
     */
    private val actionsByState = mapOf(
        ActionType.ON_APPEAR to { controller?.reportScreenView(CheckInScreen.UPDATE_IMAGE_EBT) },
        ActionType.EBT_CLOSE to { controller?.reportEvent(AnalyticsEvent.UPDATE_IMAGE_EBT_CLOSE) },
        ActionType.TRY_AGAIN to { controller?.reportEvent(AnalyticsEvent.UPDATE_IMAGE_EBT_BRIDAVIA_ERROR_TRY_AGAIN) },
        ActionType.ACTIVATE_NFC to { controller?.reportEvent(AnalyticsEvent.UPDATE_IMAGE_EBT_ACTIVATE_NFC) },
        ActionType.CONNECTING to { controller?.reportEvent2(AnalyticsEvent2.EBT_UPDATE_IMAGE_CONNECTING) },
        ActionType.DEVICE_FOUND to { controller?.reportEvent2(AnalyticsEvent2.EBT_UPDATE_IMAGE_DEVICE_FOUND) },
        ActionType.SENDING to { controller?.reportEvent2(AnalyticsEvent2.EBT_UPDATE_IMAGE_SENDING) },
        ActionType.VERIFYING to { controller?.reportEvent2(AnalyticsEvent2.EBT_UPDATE_IMAGE_VERIFYING) },
        ActionType.SUCCESS to { controller?.reportEvent2(AnalyticsEvent2.EBT_UPDATE_IMAGE_SUCCESS) },
        ActionType.ERROR to { controller?.reportEvent2(AnalyticsEvent2.EBT_UPDATE_IMAGE_ERROR) }
    )

    /**
     * Ends the progress phase: the bar is forced to 100 whatever the last reported value was, and
     * exactly one of the close or try-again buttons is revealed.
     */
    private fun showRegisterResult(success: Boolean) {
        binding.ivRegisterResult.visibility = View.VISIBLE
        stopLoadingAnimation()
        setRegisterProgress(100)
        if (success) {
            binding.btnCloseFramework.visibility = View.VISIBLE
            ButtonUtils.animateIn(binding.btnCloseFramework)
            binding.btnTryAgain.visibility = View.GONE
            binding.ivRegisterResult.setImageResource(DrawableIds.updateSuccessIcon)
            binding.tvRegisterProgress.text = getString(statusTextIds.getValue(DeviceStatus.SUCCESS))
        } else {
            binding.btnTryAgain.visibility = View.VISIBLE
            ButtonUtils.animateIn(binding.btnTryAgain)
            binding.ivRegisterResult.setImageResource(DrawableIds.updateErrorIcon)
            binding.tvRegisterProgress.text = getString(statusTextIds.getValue(DeviceStatus.ERROR))
        }
    }

    /**
     * Text resources per device status; any other status falls back to the connecting text.
     */
    private val statusTextIds = mapOf(
        DeviceStatus.DEVICE_FOUND to StringIds.statusDeviceFound,
        DeviceStatus.CONNECTING to StringIds.statusConnecting,
        DeviceStatus.UPDATING to StringIds.statusUpdating,
        DeviceStatus.VERIFYING to StringIds.statusVerifying,
        DeviceStatus.SUCCESS to StringIds.statusSuccess,
        DeviceStatus.ERROR to StringIds.statusError,
    ).withDefault { StringIds.statusConnecting }

    /**
     * Both are assigned in onCreate, which runs before onCreateView, so the click listeners wired
     * there can safely touch them when they fire.
     */
    private lateinit var bridaviaEbtLibrary: BridaviaEbtLibrary
    private lateinit var binding: BagtagFragmentImageEbtBinding
    private lateinit var viewModel: BridaviaEbtViewModel

    /**
     * Inflates bindings, wires click listeners, and reports the initial screen state.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BagtagFragmentImageEbtBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        setupClickListeners()
        setupEbtToolbar(
            binding.toolbar, true, false
        )
        // Fires on each view creation, so returning from the back stack reports the screen view
        // again.
        actionsByState[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    /**
     * Pulls shared dependencies from the app component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keyed to the activity's store, so this instance is shared with other fragments of the
        // same activity and survives recreation of this fragment.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore, AppComponentProvider.getAppComponent().viewModelFactory()
        )[BridaviaEbtViewModel::class.java]
        bridaviaEbtLibrary = AppComponentProvider.getAppComponent().bridaviaEbtLibrary()
    }

    /**
     * Notifies the view model when the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Paired with stopSession in onPause, so each return to the foreground starts a fresh
        // preflight after the previous session was stopped.
        viewModel.runPreflight()
    }

    /**
     * Stops the view model's session when the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        viewModel.stopSession()
    }

    /**
     * Connects framework buttons to their respective actions.
     */
    private fun setupClickListeners() = with(binding) {
        btnCloseFramework.setOnClickListener {
            // The report is sent even when the host is not BridaviaImageEbtActivity; in that case
            // the safe cast yields null and no flow is finished.
            actionsByState[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaImageEbtActivity)?.finishFlow()
        }
        btnTryAgain.setOnClickListener { resetForRetry() }
        layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
            // When the library is already discovering, the step-by-step instructions are shown;
            // otherwise the user is sent to wireless settings to turn NFC on.
            if (bridaviaEbtLibrary.isDiscovering()) {
                actionsByState[ActionType.ACTIVATE_NFC]?.invoke()
                layoutEbtInstructions.visibility = View.VISIBLE
            } else {
                showWirelessSettingsDialog()
            }
        }
    }

    /**
     * Wires view model observers to update fragment state as live data changes.
     */
    private fun observeViewModel() = with(binding) {
        // Only LoadState.Success acts here, and only when checkRequirements passes; all other load
        // states are ignored.
        viewModel.checkInStatusLiveData.observe(viewLifecycleOwner, FunctionObserver { state ->
            when (state) {
                LoadState.Success -> if (checkRequirements()) {
                    viewModel.startEbtUpdateWithBase64(
                        requireActivity() as AppCompatActivity
                    )
                }

                else -> Unit
            }
        })

        // The emitted value is used directly as a drawable resource id.
        viewModel.productCodeLiveData.observe(viewLifecycleOwner) { res ->
            binding.ivStatusIcon.setImageResource(res)
        }
        // Update Status Monitoring
        viewModel.eventsLiveData.observe(viewLifecycleOwner, FunctionObserver(::renderUpdateStatus))

        // toInt() turns the emitted number into the Int that setRegisterProgress expects.
        viewModel.updateProgressLiveData.observe(viewLifecycleOwner) { value ->
            setRegisterProgress(value.toInt())
        }

        // Button Visibility
        viewModel.nfcAvailableLiveData.observe(viewLifecycleOwner) { enabled ->
            layoutRegisterEbtInfo.setNfcAvailable(enabled)
        }

        // Only a true value acts: the user sees a short retry toast, and the flow restarts through
        // resetForRetry, which also reports TRY_AGAIN.
        viewModel.activeLiveData.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(
                    requireContext(), getString(StringIds.retryMessage), Toast.LENGTH_SHORT
                ).show()
                resetForRetry()
            }
        }
    }

    /**
     * Switches to the progress view and shows the text or result for the given update status.
     */
    private fun renderUpdateStatus(status: UpdateStatus) {
        // Every status first hides the instruction, result and navigation views, so each event,
        // even a repeated one, leaves the progress group as the only visible section.
        binding.layoutEbtInstructions.visibility = View.GONE
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutRegisterEbtInfo.root.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.GONE
        binding.btnTryAgain.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.GONE
        binding.updateProgressGroup.visibility = View.VISIBLE
        // Intermediate statuses animate their text; only SUCCESS and ERROR hand off to
        // showRegisterResult, which sets the final text and icon.
        when (status) {
            // The analytics action names differ from the status names in places, for example
            // UPDATING reports SENDING and NFC_DETECTED reports DEVICE_FOUND.
            UpdateStatus.NFC_DETECTED -> {
                actionsByState[ActionType.DEVICE_FOUND]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.DEVICE_FOUND))
                )
            }

            UpdateStatus.CONNECTING -> {
                actionsByState[ActionType.CONNECTING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.CONNECTING))
                )
            }

            UpdateStatus.UPDATING -> {
                actionsByState[ActionType.SENDING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.UPDATING))
                )
            }

            UpdateStatus.VERIFYING -> {
                actionsByState[ActionType.VERIFYING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.VERIFYING))
                )
            }

            UpdateStatus.SUCCESS -> {
                actionsByState[ActionType.SUCCESS]?.invoke()
                showRegisterResult(true)
            }

            UpdateStatus.ERROR -> {
                actionsByState[ActionType.ERROR]?.invoke()
                showRegisterResult(false)
            }
        }
    }

    /**
     * Renders progress bar percentage.
     *
     *
     *
     * @param progress percentage
     */
    private fun setRegisterProgress(progress: Int) {
        // The second argument animates the bar toward the new value instead of jumping to it.
        binding.progressBar.setProgress(progress, true)
    }

    /**
     * Resets state to restart the scanning flow after failure.
     */
    private fun resetForRetry() = with(binding) {
        // This reverses the layout set by renderUpdateStatus and leaves the close button as the
        // only toolbar control.
        ivRegisterResult.visibility = View.GONE
        layoutEbtText.root.visibility = View.VISIBLE
        layoutRegisterEbtInfo.root.visibility = View.VISIBLE
        updateProgressGroup.visibility = View.GONE
        toolbar.btnBack.visibility = View.GONE
        toolbar.btnClose.visibility = View.VISIBLE
        // The update is restarted before the bar is reset to 0, so a progress event that arrives
        // in between is overwritten by the reset.
        viewModel.startEbtUpdateWithBase64(
            requireActivity() as AppCompatActivity
        )
        actionsByState[ActionType.TRY_AGAIN]?.invoke()
        setRegisterProgress(0)
    }

    /**
     * Binds view model updates to UI visibility and status UI helpers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observers are attached here instead of in onCreateView because viewLifecycleOwner is
        // only available after onCreateView returns; they stop with the view.
        super.onViewCreated(view, savedInstanceState)
        // Subscribe to view model updates
        observeViewModel()
    }
}
