/*
 * A fragment screen that runs a firmware update for an EBT device, showing staged progress text, a
 * progress bar and a final success or error result, and sending analytics for each step. It uses
 * the view model scoped to its activity. It renders UpdateStatus values from eventsLiveData and
 * uses the other LiveData streams for the product image, the NFC state, progress values and
 * restart triggers. onCreate gets the view model and library, and onCreateView inflates the
 * binding and wires the buttons. onViewCreated subscribes the observers, onStart runs the
 * preflight and onStop stops the session. The update starts after a successful check-in load that
 * passes checkRequirements, and it restarts on "try again" or when a card becomes active.
 */
package com.bridavia.ebtframework.ui.ebt.firmware

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bridavia.ebtframework.ui.BridaviaFirmwareEbtActivity
import core.Analytics
import core.AnalyticsTracker
import core.DrawableIds
import core.StringIds
import databinding.FragmentEbtFirmwareBinding
import di.AppComponentProvider
import app.library.EbtLibrary
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2
import analytics.CheckInScreen
import livedata.FunctionObserver
import app.checkin.LoadState
import app.checkin.UpdateStatus
import status.ActionType
import status.DeviceStatus
import util.ButtonUtils
import app.ebt.viewmodel.BaseToolbarFragment
import app.ebt.viewmodel.BridaviaEbtViewModel as EbtViewModel

class UpdateFirmwareFragment : BaseToolbarFragment() {
    /**
     * Nullable because every handler below calls it with ?., so with no tracker the analytics
     * calls are skipped.
     */
    private var analyticsTracker: AnalyticsTracker? = Analytics.getInstance().getTracker()
    /**
     * Taken from the activity's ViewModelStore, so its state is shared with the activity and
     * outlives this fragment's view; it must be assigned in onCreate before any observer or click
     * uses it.
     */
    private lateinit var viewModel: EbtViewModel
    private lateinit var binding: FragmentEbtFirmwareBinding
    private lateinit var bridaviaEbtLibrary: EbtLibrary
    /**
     * Links UI actions to the analytics calls they record (screen, event or status). Callers use
     * ?.invoke(), so an ActionType missing from the map does nothing.
     */
    private val actionHandlers: Map<ActionType, () -> Unit?> = mapOf(
        ActionType.ON_APPEAR to { analyticsTracker?.trackScreen(CheckInScreen.UPDATE_FIRMWARE_EBT) },
        ActionType.EBT_CLOSE to { analyticsTracker?.trackEvent(AnalyticsEvent.UPDATE_FIRMWARE_EBT_CLOSE) },
        ActionType.TRY_AGAIN to {
            analyticsTracker?.trackEvent(AnalyticsEvent.UPDATE_FIRMWARE_EBT_BRIDAVIA_ERROR_TRY_AGAIN)
        },
        ActionType.ACTIVATE_NFC to {
            analyticsTracker?.trackEvent(AnalyticsEvent.UPDATE_FIRMWARE_EBT_ACTIVATE_NFC)
        },
        ActionType.CONNECTING to {
            analyticsTracker?.trackStatus(AnalyticsEvent2.EBT_UPDATE_FIRMWARE_CONNECTING)
        },
        ActionType.DEVICE_FOUND to {
            analyticsTracker?.trackStatus(AnalyticsEvent2.EBT_UPDATE_FIRMWARE_DEVICE_FOUND)
        },
        ActionType.SENDING to {
            analyticsTracker?.trackStatus(AnalyticsEvent2.EBT_UPDATE_FIRMWARE_SENDING)
        },
        ActionType.VERIFYING to {
            analyticsTracker?.trackStatus(AnalyticsEvent2.EBT_UPDATE_FIRMWARE_VERIFYING)
        },
        ActionType.SUCCESS to {
            analyticsTracker?.trackStatus(AnalyticsEvent2.EBT_UPDATE_FIRMWARE_SUCCESS)
        },
        ActionType.ERROR to {
            analyticsTracker?.trackStatus(AnalyticsEvent2.EBT_UPDATE_FIRMWARE_ERROR)
        }
    )

    // Unmapped statuses fall back to the "connecting" message
    private val messageResIds = mapOf(
        DeviceStatus.DEVICE_FOUND to StringIds.firmwareDeviceFound,
        DeviceStatus.CONNECTING to StringIds.firmwareConnecting,
        DeviceStatus.UPDATING to StringIds.firmwareUpdating,
        DeviceStatus.VERIFYING to StringIds.firmwareVerifying,
        DeviceStatus.SUCCESS to StringIds.firmwareSuccess,
        DeviceStatus.ERROR to StringIds.firmwareError
    ).withDefault { StringIds.firmwareConnecting }

    /**
     * Final state of the screen: it stops the loading animation, fills the bar to 100 even on
     * error and shows the result image. On success the highlighted close button appears. On
     * failure the highlighted "try again" button appears and the close button keeps its current
     * visibility.
     */
    private fun showResult(success: Boolean) {
        with(binding) {
            ivRegisterResult.visibility = View.VISIBLE
            stopLoadingAnimation()
            setProgress(100)

            if (success) {
                btnCloseFramework.visibility = View.VISIBLE
                ButtonUtils.highlight(btnCloseFramework)
                btnTryAgain.visibility = View.GONE
                ivRegisterResult.setImageResource(DrawableIds.updateSuccess)
                // getValue here hits real entries, because SUCCESS and ERROR are both mapped and
                // the default is never used.
                tvRegisterProgress.setText(getString(messageResIds.getValue(DeviceStatus.SUCCESS)))
            } else {
                btnTryAgain.visibility = View.VISIBLE
                ButtonUtils.highlight(btnTryAgain)
                ivRegisterResult.setImageResource(DrawableIds.updateError)
                tvRegisterProgress.setText(getString(messageResIds.getValue(DeviceStatus.ERROR)))
            }
        }
    }

    /**
     * First resets to one fixed layout: it hides the instructions, info, text, result image, "try
     * again" and both toolbar buttons, and shows the progress group. This keeps the user from
     * leaving through the toolbar mid-update. Each in-progress status then logs its analytics and
     * animates its message. SUCCESS and ERROR hand off to showResult, which shows the result image
     * again.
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
            // The NFC-detected status uses the DEVICE_FOUND action and message.
            UpdateStatus.NFC_DETECTED -> {
                actionHandlers[ActionType.DEVICE_FOUND]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(messageResIds.getValue(DeviceStatus.DEVICE_FOUND))
                )
            }
            UpdateStatus.CONNECTING -> {
                actionHandlers[ActionType.CONNECTING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(messageResIds.getValue(DeviceStatus.CONNECTING))
                )
            }
            UpdateStatus.UPDATING -> {
                // The UPDATING status is logged as SENDING, but it shows the UPDATING message.
                actionHandlers[ActionType.SENDING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(messageResIds.getValue(DeviceStatus.UPDATING))
                )
            }
            UpdateStatus.VERIFYING -> {
                actionHandlers[ActionType.VERIFYING]?.invoke()
                animateLoadingText(
                    binding.tvRegisterProgress,
                    getString(messageResIds.getValue(DeviceStatus.VERIFYING))
                )
            }
            UpdateStatus.SUCCESS -> {
                actionHandlers[ActionType.SUCCESS]?.invoke()
                showResult(true)
            }
            UpdateStatus.ERROR -> {
                actionHandlers[ActionType.ERROR]?.invoke()
                showResult(false)
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            // Logs the close action, then ends the flow only when the host is a
            // BridaviaFirmwareEbtActivity; under any other host the click only records analytics.
            btnCloseFramework.setOnClickListener {
                actionHandlers[ActionType.EBT_CLOSE]?.invoke()

                (activity as? BridaviaFirmwareEbtActivity)?.finishFlow()
            }
            btnTryAgain.setOnClickListener {
                restartUpdate()
            }
            layoutRegisterEbtInfo.btnActivateNfc.setOnClickListener {
                // While the library reports discovery, the click logs the action and shows the
                // instructions; otherwise it opens the wireless settings dialog instead.
                if (bridaviaEbtLibrary.isDiscovering()) {
                    actionHandlers[ActionType.ACTIVATE_NFC]?.invoke()
                    binding.layoutEbtInstructions.visibility = View.VISIBLE
                } else {
                    showWirelessSettingsDialog()
                }
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Only LoadState.Success acts; all other states are ignored. this@with targets the
            // view model as the receiver of startEbtUpdateAlt.
            checkInStatusLiveData.observe(viewLifecycleOwner, FunctionObserver { checkInStatus: LoadState ->
                when (checkInStatus) {
                    LoadState.Success -> {
                        if (checkRequirements()) {
                            this@with.startEbtUpdateAlt(requireActivity() as AppCompatActivity)
                        }
                    }
                    else -> {

                    }
                }
            })
            // The emitted Int is used directly as a drawable resource id.
            productCodeLiveData.observe(viewLifecycleOwner, Observer<Int> { productCode ->
                binding.ivProduct.setImageResource(productCode)
            })
            eventsLiveData.observe(viewLifecycleOwner, FunctionObserver(this@UpdateFirmwareFragment::renderUpdateStatus))
            // The fraction is dropped, not rounded: 42.9 shows as 42.
            updateProgressLiveData.observe(viewLifecycleOwner, Observer<Float> { updateProgress ->
                setProgress(updateProgress.toInt())
            })
            nfcAvailableLiveData.observe(viewLifecycleOwner, Observer<Boolean> { isNfcAvaliable ->
                binding.layoutRegisterEbtInfo.setNfcAvailable(isNfcAvaliable)
            })
            // A false value does nothing; a true value shows a toast and restarts the update,
            // which also logs TRY_AGAIN.
            activeLiveData.observe(viewLifecycleOwner, Observer<Boolean> { cardActive ->
                if (cardActive) {
                    Toast.makeText(requireContext(), getString(StringIds.ebtActive), Toast.LENGTH_SHORT).show()
                    restartUpdate()
                }
            })
        }
    }

    private fun setProgress(progress: Int) {
        // The two-argument overload animates the bar to the new value.
        binding.progressBar.setProgress(progress, true)
    }

    /**
     * Returns to the pre-update layout: info and text are shown, progress is hidden, only the
     * toolbar close button is visible and the bar is reset to 0. It then starts the update again.
     * Both the "try again" button and the active-card observer call this.
     */
    private fun restartUpdate() {
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.VISIBLE
        binding.layoutRegisterEbtInfo.root.visibility = View.VISIBLE
        binding.updateProgressGroup.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        viewModel.startEbtUpdateAlt(requireActivity() as AppCompatActivity)
        actionHandlers[ActionType.TRY_AGAIN]?.invoke()
        setProgress(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model factory comes from the app's DI component, so the view model gets its
        // dependencies from there.
        val componentBuilder = AppComponentProvider.component().viewModelFactory()
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            componentBuilder
        )
            .get(EbtViewModel::class.java)
        bridaviaEbtLibrary = AppComponentProvider.component().ebtLibrary()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEbtFirmwareBinding.inflate(inflater, container, false)
        // Uses the fragment itself, not viewLifecycleOwner, as the owner for data-binding
        // expressions.
        binding.lifecycleOwner = this
        setupClickListeners()
        setupEbtToolbar(
            binding.toolbar, true, false)
        // Runs on every view creation, so returning to this fragment logs the screen again.
        actionHandlers[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopSession in onStop, so each visible period of the screen gets its own
        // preflight and session.
        viewModel.runPreflight()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again once per new view.
        observeViewModel()
    }
}
