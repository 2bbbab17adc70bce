/*
 * Drives the screen that registers an EBT device. It takes a view model shared with the host
 * activity, starts the view model's preflight when the screen becomes visible and stops its
 * session when the screen is hidden. When the check-in state reports success and checkRequirements
 * passes, the fragment starts the update flow. It then redraws the screen from each update status
 * the view model emits, moving from progress text to a success or error result. Each user action
 * and status is recorded through the eventActions table, and the try-again button and an active
 * signal both reset the screen and restart the flow.
 */
package com.bridavia.ebtframework.ui.ebt.register

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2 as AnalyticsStatus
import analytics.CheckInScreen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bridavia.ebtframework.ui.BridaviaRegisterEbtActivity
import core.AnalyticsTracker
import core.DrawableIds
import core.Analytics as EbtFramework
import core.StringIds
import databinding.FragmentRegisterEbtBinding
import di.AppComponentProvider
import app.ebt.viewmodel.BaseToolbarFragment
import app.ebt.viewmodel.BridaviaEbtViewModel as EbtViewModel
import app.library.EbtLibrary
import livedata.FunctionObserver
import app.checkin.LoadState
import app.checkin.UpdateStatus
import status.ActionType
import status.DeviceStatus
import util.ButtonUtils

internal class RegisterEbtFragment : BaseToolbarFragment() {

    /**
     * Read once when the fragment is constructed; when it is null, every entry in eventActions
     * still runs but records nothing.
     */
    private val analytics: AnalyticsTracker? = EbtFramework.getInstance().analytics
    /**
     * Scoped to the activity's view model store in onCreate, so other fragments of the same
     * activity get the same instance, and its state outlives this fragment's view.
     */
    private lateinit var viewModel: EbtViewModel
    private lateinit var ebtLibrary: EbtLibrary

    /**
     * Replaced on every onCreateView and valid only while the view exists, which is why the
     * observers are bound to viewLifecycleOwner rather than the fragment.
     */
    private lateinit var binding: FragmentRegisterEbtBinding

    // Statuses without their own text fall back to the connecting text
    private val statusTextIds = mapOf(
        DeviceStatus.DEVICE_FOUND to StringIds.DEVICE_FOUND,
        DeviceStatus.CONNECTING to StringIds.CONNECTING,
        DeviceStatus.UPDATING to StringIds.UPDATING,
        DeviceStatus.VERIFYING to StringIds.VERIFYING,
        DeviceStatus.SUCCESS to StringIds.SUCCESS,
        DeviceStatus.ERROR to StringIds.ERROR
    ).withDefault { StringIds.CONNECTING }

    /**
     * Maps each user action or flow stage to its analytics call. Callers look entries up with
     * ?.invoke(), so an absent key is skipped rather than throwing. Screen and button actions go
     * through trackScreen and trackEvent, and flow stages go through trackStatus.
     */
    private val eventActions = mapOf(
        ActionType.ON_APPEAR to {
            analytics?.let { it.trackScreen(CheckInScreen.REGISTER_EBT) }
        },
        ActionType.EBT_CLOSE to {
            analytics?.let { it.trackEvent(AnalyticsEvent.REGISTER_EBT_CLOSE) }
        },
        ActionType.TRY_AGAIN to {
            analytics?.let {
                it.trackEvent(
                    AnalyticsEvent.REGISTER_EBT_BRIDAVIA_ERROR_TRY_AGAIN
                )
            }
        },
        ActionType.ACTIVATE_NFC to {
            analytics?.let {
                it.trackEvent(
                    AnalyticsEvent.REGISTER_EBT_ACTIVATE_NFC
                )
            }
        },
        ActionType.CONNECTING to {
            analytics?.let {
                it.trackStatus(
                    AnalyticsStatus.EBT_REGISTER_CONNECTING
                )
            }
        },
        ActionType.DEVICE_FOUND to {
            analytics?.let {
                it.trackStatus(
                    AnalyticsStatus.EBT_REGISTER_DEVICE_FOUND
                )
            }
        },
        ActionType.SENDING to {
            analytics?.let {
                it.trackStatus(
                    AnalyticsStatus.EBT_REGISTER_SENDING
                )
            }
        },
        ActionType.VERIFYING to {
            analytics?.let {
                it.trackStatus(
                    AnalyticsStatus.EBT_REGISTER_VERIFYING
                )
            }
        },
        ActionType.SUCCESS to {
            analytics?.let {
                it.trackStatus(
                    AnalyticsStatus.EBT_REGISTER_SUCCESS
                )
            }
        },
        ActionType.ERROR to {
            analytics?.let {
                it.trackStatus(
                    AnalyticsStatus.EBT_REGISTER_ERROR
                )
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Using requireActivity().viewModelStore instead of the fragment's own store is what
        // shares the view model with the host. This must run before observeViewModel and onStart
        // touch viewModel.
        AppComponentProvider.component().viewModelFactory().let { factory ->
            viewModel = ViewModelProvider(requireActivity().viewModelStore, factory)
                .get(EbtViewModel::class.java)
        }
        ebtLibrary = AppComponentProvider.component().ebtLibrary()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegisterEbtBinding.inflate(inflater, container, false)
        // Lets binding expressions in the layout observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        setupClickListeners()
        setupEbtToolbar(binding.toolbar, true, false)
        // Runs on each view creation, so the screen is tracked again whenever the view is rebuilt,
        // for example on returning from the back stack.
        eventActions[ActionType.ON_APPEAR]?.invoke()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here, after the binding exists, because each one writes to views.
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopSession in onStop, so the session ends whenever the screen stops being
        // visible and preflight runs again on return. Preflight can in turn emit the check-in
        // state that starts the update flow.
        viewModel.runPreflight()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopSession()
    }

    private fun setupClickListeners() {
        // finishFlow is called only when hosted by BridaviaRegisterEbtActivity; in any other host,
        // the click only records the close event.
        binding.btnCloseFramework.setOnClickListener {
            eventActions[ActionType.EBT_CLOSE]?.invoke()
            (activity as? BridaviaRegisterEbtActivity)?.finishFlow()
        }
        binding.btnTryAgain.setOnClickListener { resetScreen() }
        // The help button of this screen is the discovery one; the others show the NFC one.
        binding.layoutRegisterEbtInfo.btnStartDiscovery.visibility = View.VISIBLE
        binding.layoutRegisterEbtInfo.btnActivateNfc.visibility = View.GONE
        binding.layoutRegisterEbtInfo.btnStartDiscovery.setOnClickListener {
            // When discovery is already running, the tap only records the event and shows the
            // instructions, which stay visible until renderUpdateStatus hides them. Otherwise the
            // user is sent to the wireless settings dialog.
            if (ebtLibrary.isDiscovering()) {
                eventActions[ActionType.ACTIVATE_NFC]?.invoke()
                binding.layoutEbtInstructions.visibility = View.VISIBLE
            } else {
                showWirelessSettingsDialog()
            }
        }
    }

    private fun observeViewModel() {

        // Only LoadState.Success acts; every other state is ignored. The cast to AppCompatActivity
        // throws ClassCastException if the host is not one.
        viewModel.checkInStatusLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { loadState ->
                when (loadState) {
                    LoadState.Success -> {
                        if (checkRequirements()) {
                            viewModel.startEbtUpdateFlow(requireActivity() as AppCompatActivity)
                        }
                    }
                    else -> Unit
                }
            }
        )

        // The emitted value goes straight to setImageResource, so it must be a drawable resource
        // id.
        viewModel.productCodeLiveData.observe(
            viewLifecycleOwner,
            Observer { productCode ->
                binding.ivProductImage.setImageResource(productCode)
            }
        )

        viewModel.eventsLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver { status ->
                renderUpdateStatus(status)
            }
        )

        // The value is narrowed with toInt, which drops any fractional part; a value of 42.7 would
        // show as 42.
        viewModel.updateProgressLiveData.observe(
            viewLifecycleOwner,
            Observer { progress ->
                setProgress(progress.toInt())
            }
        )

        viewModel.nfcAvailableLiveData.observe(
            viewLifecycleOwner,
            Observer { nfcAvailable ->
                binding.layoutRegisterEbtInfo.setNfcAvailable(nfcAvailable)
            }
        )

        // Only true acts: it shows the toast and then calls resetScreen, which restarts the update
        // flow and records the try-again event just as the button does. False is ignored.
        viewModel.activeLiveData.observe(
            viewLifecycleOwner,
            Observer { isActive ->
                if (isActive) {
                    Toast.makeText(
                        requireContext(),
                        getString(StringIds.ACTIVE_TOAST),
                        Toast.LENGTH_SHORT
                    ).show()
                    resetScreen()
                }
            }
        )
    }

    /**
     * Each status first hides every view that an earlier status or result may have shown,
     * including both toolbar buttons, and then shows the progress group. The outcome therefore
     * does not depend on which status came before.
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
            // The four in-progress statuses each record their stage and animate the matching text,
            // while the two final ones hand off to showResult. NFC_DETECTED is recorded as
            // DEVICE_FOUND, and UPDATING is recorded as SENDING.
            UpdateStatus.NFC_DETECTED -> {
                eventActions[ActionType.DEVICE_FOUND]?.invoke()
                animateLoadingText(binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.DEVICE_FOUND)))
            }
            UpdateStatus.CONNECTING -> {
                eventActions[ActionType.CONNECTING]?.invoke()
                animateLoadingText(binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.CONNECTING)))
            }
            UpdateStatus.UPDATING -> {
                eventActions[ActionType.SENDING]?.invoke()
                animateLoadingText(binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.UPDATING)))
            }
            UpdateStatus.VERIFYING -> {
                eventActions[ActionType.VERIFYING]?.invoke()
                animateLoadingText(binding.tvRegisterProgress, getString(statusTextIds.getValue(DeviceStatus.VERIFYING)))
            }
            UpdateStatus.SUCCESS -> {
                eventActions[ActionType.SUCCESS]?.invoke()
                showResult(true)
            }
            UpdateStatus.ERROR -> {
                eventActions[ActionType.ERROR]?.invoke()
                showResult(false)
            }
        }
    }

    /**
     * The bar is filled to 100 and the loading animation stopped whatever the outcome. Success
     * shows the close button and hides try again; failure shows try again and the error image.
     */
    private fun showResult(success: Boolean) {
        binding.ivRegisterResult.visibility = View.VISIBLE
        stopLoadingAnimation()
        setProgress(100)
        if (success) {
            binding.btnCloseFramework.visibility = View.VISIBLE
            ButtonUtils.disableAfterClick(binding.btnCloseFramework)
            binding.btnTryAgain.visibility = View.GONE
            binding.ivRegisterResult.setImageResource(DrawableIds.SUCCESS)
            binding.tvRegisterProgress.text = getString(statusTextIds.getValue(DeviceStatus.SUCCESS))
        } else {
            binding.btnTryAgain.visibility = View.VISIBLE
            ButtonUtils.disableAfterClick(binding.btnTryAgain)
            binding.ivRegisterResult.setImageResource(DrawableIds.ERROR)
            binding.tvRegisterProgress.text = getString(statusTextIds.getValue(DeviceStatus.ERROR))
        }
    }

    private fun setProgress(progress: Int) {
        // The second argument asks ProgressBar to animate the change rather than jump to the new
        // value.
        binding.progressRegister.setProgress(progress, true)
    }

    /**
     * Returns the screen to its starting layout: the info and text panels visible, progress and
     * result hidden, and only the close button in the toolbar. The update flow is started again
     * right away, and the bar is set back to 0 so the next run starts empty.
     */
    private fun resetScreen() {
        binding.ivRegisterResult.visibility = View.GONE
        binding.layoutEbtText.root.visibility = View.VISIBLE
        binding.layoutRegisterEbtInfo.root.visibility = View.VISIBLE
        binding.updateProgressGroup.visibility = View.GONE
        binding.toolbar.btnBack.visibility = View.GONE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        viewModel.startEbtUpdateFlow(requireActivity() as AppCompatActivity)
        eventActions[ActionType.TRY_AGAIN]?.invoke()
        setProgress(0)
    }
}
