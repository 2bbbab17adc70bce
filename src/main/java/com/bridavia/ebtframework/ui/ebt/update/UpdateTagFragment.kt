/*
 * Runs the EBT tag update screen: it shows the passenger's decoded label data, starts and stops
 * the tag update through an activity-scoped EbtViewModel, and reflects each reported status and
 * progress value on screen. onCreate obtains the view model and library, onCreateView inflates the
 * binding and wires the buttons, and onViewCreated subscribes the observers, so the binding exists
 * before any observer can fire. onStart begins an update when checkRequirements passes, and onStop
 * closes the EBT session. Retry paths (the try-again button and an early device release) both go
 * through showEbtInfo, which restarts the update and resets progress.
 */
package com.bridavia.ebtframework.ui.ebt.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bridavia.ebtframework.ui.BridaviaUpdateEbtActivity
import core.Analytics
import core.AnalyticsTracker
import core.DrawableIds
import core.NavDestinations
import core.StringIds
import databinding.FragmentUpdateEbtBinding
import di.AppComponentProvider
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent2
import analytics.CheckInScreen as AnalyticsScreen
import app.data.DecodedLabelData
import app.library.EbtLibrary
import app.checkin.FlowType
import app.checkin.UpdateStatus
import androidx.navigation.fragment.NavHostFragment
import livedata.FunctionObserver
import utils.DateFormatUtils
import utils.animateShow
import app.ebt.viewmodel.BaseToolbarFragment
import app.ebt.viewmodel.EbtViewModel

/**
 * Update EBT tag screen.
 */
class UpdateTagFragment : BaseToolbarFragment() {

    /**
     * Assigned in onCreateView; every observer and click handler reads it, so none may run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentUpdateEbtBinding
    /**
     * Taken from the activity's ViewModelStore, so every fragment of the same activity that asks
     * for EbtViewModel this way gets this same instance.
     */
    private lateinit var viewModel: EbtViewModel
    private lateinit var ebtLibrary: EbtLibrary
    /**
     * Nullable, and every use goes through ?., so a missing tracker silently skips all tracking.
     */
    private var analytics: AnalyticsTracker? = null

    init {
        // Runs at construction, before onCreate, so the tracker is already set when the screen is
        // first tracked in onCreateView.
        analytics = Analytics.getInstance().getTracker()
    }

    private fun renderLabelDataBarcode(labelData: DecodedLabelData) {
        // header
        binding.layoutBarcode.tvName.setText(labelData.passengerNameData)
        binding.layoutBarcode.tvBookingProvider.setText(labelData.pnr)
        // body
        val flightRawData = labelData.flightData.split(",")
        // split always returns at least one element; a count of four or more matches no branch and
        // leaves the previous contents of the views in place.
        when (flightRawData.size) {
            // Three legs fill all three rows with flights: departure first, then two transfers.
            3 -> {
                binding.layoutBarcode.labelFirst.setText(getString(StringIds.labelDeparture))
                // Shown again explicitly because the one- and two-leg branches hide this view and
                // the same views are reused across renders.
                binding.layoutBarcode.tvFirstFlightCode.setVisibility(View.VISIBLE)
                // For a 16-character segment this takes the first six characters, and the
                // destination below takes the last three.
                binding.layoutBarcode.tvFirstFlightCode.setText(flightRawData[0].substring(0, 6))
                binding.layoutBarcode.tvFirstDestination.setText(flightRawData[0].substring(13, 16))
                binding.layoutBarcode.tvFirstFlightDate.setText(
                    DateFormatUtils.formatFlightDate(
                        flightRawData[0].substring(6, 9),
                        labelData.flightDate,
                        labelData.flightDateYear
                    )
                )
                binding.layoutBarcode.labelSecond.setText(getString(StringIds.labelTransfer))
                binding.layoutBarcode.tvSecondFlightCode.setText(flightRawData[1].substring(0, 6))
                binding.layoutBarcode.tvSecondDestination.setText(flightRawData[1].substring(13, 16))
                binding.layoutBarcode.tvSecondFlightDate.setText(
                    DateFormatUtils.formatFlightDate(
                        flightRawData[1].substring(6, 9),
                        labelData.flightDate,
                        labelData.flightDateYear
                    )
                )
                binding.layoutBarcode.labelThird.setText(getString(StringIds.labelTransfer))
                binding.layoutBarcode.tvThirdFlightCode.setText(flightRawData[2].substring(0, 6))
                binding.layoutBarcode.tvThirdDestination.setText(flightRawData[2].substring(13, 16))
                binding.layoutBarcode.tvThirdFlightDate.setText(
                    DateFormatUtils.formatFlightDate(
                        flightRawData[2].substring(6, 9),
                        labelData.flightDate,
                        labelData.flightDateYear
                    )
                )
                // Re-shown because the one-leg branch hides the third row.
                binding.layoutBarcode.layoutThird.setVisibility(View.VISIBLE)
            }

            // Two legs shift down one row: the first row shows the issuing station as the origin
            // with no flight code, and the legs fill rows two and three.
            2 -> {
                binding.layoutBarcode.labelFirst.setText(getString(StringIds.labelOrigin))
                binding.layoutBarcode.tvFirstFlightCode.setVisibility(View.GONE)
                binding.layoutBarcode.tvFirstDestination.setText(labelData.issuingStation)
                binding.layoutBarcode.labelSecond.setText(getString(StringIds.labelDeparture))
                binding.layoutBarcode.tvSecondFlightCode.setText(flightRawData[0].substring(0, 6))
                binding.layoutBarcode.tvSecondDestination.setText(flightRawData[0].substring(13, 16))
                binding.layoutBarcode.tvSecondFlightDate.setText(
                    DateFormatUtils.formatFlightDate(
                        flightRawData[0].substring(6, 9),
                        labelData.flightDate,
                        labelData.flightDateYear
                    )
                )
                binding.layoutBarcode.labelThird.setText(getString(StringIds.labelTransfer))
                binding.layoutBarcode.tvThirdFlightCode.setText(flightRawData[1].substring(0, 6))
                binding.layoutBarcode.tvThirdDestination.setText(flightRawData[1].substring(13, 16))
                binding.layoutBarcode.tvThirdFlightDate.setText(
                    DateFormatUtils.formatFlightDate(
                        flightRawData[1].substring(6, 9),
                        labelData.flightDate,
                        labelData.flightDateYear
                    )
                )
                binding.layoutBarcode.layoutThird.setVisibility(View.VISIBLE)
            }

            // One leg uses only the origin and departure rows, so the third row is hidden.
            1 -> {
                binding.layoutBarcode.labelFirst.setText(getString(StringIds.labelOrigin))
                binding.layoutBarcode.tvFirstFlightCode.setVisibility(View.GONE)
                binding.layoutBarcode.tvFirstDestination.setText(labelData.issuingStation)
                binding.layoutBarcode.labelSecond.setText(getString(StringIds.labelDeparture))
                binding.layoutBarcode.tvSecondFlightCode.setText(flightRawData[0].substring(0, 6))
                binding.layoutBarcode.tvSecondDestination.setText(flightRawData[0].substring(13, 16))
                binding.layoutBarcode.tvSecondFlightDate.setText(
                    DateFormatUtils.formatFlightDate(
                        flightRawData[0].substring(6, 9),
                        labelData.flightDate,
                        labelData.flightDateYear
                    )
                )
                binding.layoutBarcode.layoutThird.setVisibility(View.GONE)

            }
        }
    }

    /**
     * Final state for both outcomes: the loading animation stops and the bar jumps to 100 whatever
     * progress was last reported.
     */
    private fun showUpdateResult(success: Boolean) {
        binding.ivUpdateResult.setVisibility(View.VISIBLE)
        stopLoadingAnimation()
        setUpdateProgress(100)
        // Success offers checking in more bags or closing; failure offers only a retry, which
        // leads to showEbtInfo.
        if (success) {
            binding.btnCheckInMoreBags.setVisibility(View.VISIBLE) // update EBT->Check-in more button
            binding.btnCheckInMoreBags.animateShow()
            binding.btnCloseFramework.setVisibility(View.VISIBLE) // Close button
            binding.btnCloseFramework.animateShow()
            binding.btnTryAgain.setVisibility(View.GONE) // Try again button
            binding.ivUpdateResult.setImageResource(DrawableIds.icUpdateSuccess) // success icon
            binding.tvUpdateProgress.setText(getString(StringIds.updateSuccess))
        } else {
            binding.btnCheckInMoreBags.setVisibility(View.GONE) // update EBT->Check-in more button
            binding.btnTryAgain.setVisibility(View.VISIBLE) // Try again button
            binding.btnTryAgain.animateShow()
            binding.ivUpdateResult.setImageResource(DrawableIds.icUpdateFailed) // failed icon
            binding.tvUpdateProgress.setText(getString(StringIds.updateFailed))
        }
    }

    /**
     * Every status first resets to the same layout (instructions, result icon, info panel and
     * retry hidden, progress group shown), so intermediate statuses only need to change the
     * animated text.
     */
    private fun renderUpdateStatus(status: UpdateStatus) {
        binding.layoutEbtInstructions.setVisibility(View.GONE)
        binding.ivUpdateResult.setVisibility(View.GONE)
        binding.layoutUpdateEbtInfo.root.setVisibility(View.GONE)
        binding.btnTryAgain.setVisibility(View.GONE)
        binding.updateProgressGroup.setVisibility(View.VISIBLE)
        when (status) {
            UpdateStatus.NFC_DETECTED -> {
                analytics?.trackStatus(AnalyticsEvent2.EBT_UPDATE_DEVICE_FOUND)
                val text = getString(StringIds.updateNfcDetected)
                animateLoadingText(binding.tvUpdateProgress, text)
            }


            UpdateStatus.CONNECTING -> {
                analytics?.trackStatus(AnalyticsEvent2.EBT_UPDATE_CONNECTING)
                val text = getString(StringIds.updateConnecting)
                animateLoadingText(binding.tvUpdateProgress, text)
            }


            UpdateStatus.UPDATING -> {
                analytics?.trackStatus(AnalyticsEvent2.EBT_UPDATE_SENDING)
                val text = getString(StringIds.updateSending)
                animateLoadingText(binding.tvUpdateProgress, text)
            }


            UpdateStatus.VERIFYING -> {
                analytics?.trackStatus(AnalyticsEvent2.EBT_UPDATE_VERIFYING)
                val text = getString(StringIds.updateVerify)
                animateLoadingText(binding.tvUpdateProgress, text)
            }


            // SUCCESS and ERROR hand off to showUpdateResult, which shows the result icon that was
            // hidden just above.
            UpdateStatus.SUCCESS -> {
                analytics?.trackStatus(AnalyticsEvent2.EBT_UPDATE_SUCCESS)
                showUpdateResult(true)
            }


            UpdateStatus.ERROR -> {
                analytics?.trackStatus(AnalyticsEvent2.EBT_UPDATE_ERROR)
                showUpdateResult(false)
            }


        }
    }

    /**
     * Called once per view from onCreateView, so listeners are attached to the freshly inflated
     * binding.
     */
    private fun bindClickListeners() {
        binding.btnCheckInMoreBags.setOnClickListener {
            // More Check-ins
            // Determine destination based on current flow type
            val flowType = Analytics.getInstance().getFlowType()
            // The flow type is read from the Analytics singleton at click time, not captured when
            // the screen opened.
            val destination = resolveCheckInDestination(flowType)
            NavHostFragment.findNavController(this).navigate(destination)
            analytics?.trackAction(AnalyticsEvent.UPDATE_EBT_CHECK_IN_MORE)
        }
        binding.btnCloseFramework.setOnClickListener {
            // Close EBT Update flow
            analytics?.trackAction(AnalyticsEvent.UPDATE_EBT_CLOSE)
            (this.activity as? BridaviaUpdateEbtActivity)?.closeFramework()
        }
        binding.btnTryAgain.setOnClickListener {
            // Retry restarts the whole update through showEbtInfo instead of only hiding the
            // result.
            showEbtInfo()
        }
        binding.layoutUpdateEbtInfo.btnActivateNfc.setOnClickListener {
            // While the library is discovering, the tap only reveals the tag instructions;
            // otherwise the wireless settings dialog asks the user to enable it.
            if (ebtLibrary.isDiscovering()) {
                analytics?.trackAction(AnalyticsEvent.UPDATE_EBT_ACTIVATE_NFC)
                binding.layoutEbtInstructions.setVisibility(View.VISIBLE)
            } else
                showWirelessSettingsDialog()
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are removed with the view and
     * registered again for each new view, never piling up across view recreations.
     */
    private fun observeViewModel() {
        // Observe check-in info to show the check-in layout
        viewModel.checkInInfo.observe(viewLifecycleOwner, Observer(::renderLabelDataBarcode))

        // Observe update state
        viewModel.updateState.observe(viewLifecycleOwner, FunctionObserver(::renderUpdateStatus))

        // Observe update progress
        viewModel.UpdateProgress.observe(viewLifecycleOwner, Observer { progress ->
            setUpdateProgress(progress.toInt())
        })

        // Each emission navigates forward to nextDestination from this fragment's nav controller.
        viewModel.NavigateEvent
            .observe(viewLifecycleOwner, FunctionObserver<Unit> {
                NavHostFragment.findNavController(this).navigate(NavDestinations.nextDestination)
            })
        viewModel.EbtAvailable.observe(viewLifecycleOwner, Observer { available ->
            binding.layoutUpdateEbtInfo.setEbtAvailable(available)
        })
        // A true value here means the device was pulled away mid-update; the user is told and the
        // update restarts from the info panel.
        viewModel.Updating.observe(viewLifecycleOwner, Observer { isUpdating ->
            if (isUpdating) {
                // this case will happen when the user removes the device too soon
                Toast.makeText(requireContext(), "Device released too early", Toast.LENGTH_SHORT).show()
                showEbtInfo()
            }
        })
    }

    /** Where "check in more bags" leads: the next bag's ready-to-check-in, or registration in the register flow. */
    private fun resolveCheckInDestination(flowType: FlowType): Int = when (flowType) {
        // This when is an expression with no else branch, so adding a FlowType value will not
        // compile until it is mapped here; both check-in flows share one destination.
        FlowType.CHECK_IN_FLOW, FlowType.BOARDING_PASSES_FLOW -> NavDestinations.checkInMoreBags
        FlowType.REGISTER_EBT_FLOW -> NavDestinations.REGISTRATION
    }

    private fun setUpdateProgress(progress: Int) {
        // The true flag makes ProgressBar animate between values instead of jumping.
        binding.progressUpdate.setProgress(progress, true)
    }

    /**
     * Shared by the try-again button and the early-release observer, so both record the try-again
     * event and restart the update.
     */
    private fun showEbtInfo() {
        binding.ivUpdateResult.setVisibility(View.GONE)
        binding.layoutUpdateEbtInfo.root.setVisibility(View.VISIBLE)
        binding.updateProgressGroup.setVisibility(View.GONE)
        // The host activity must be an AppCompatActivity; the cast fails otherwise.
        viewModel.startUpdate(this.requireActivity() as AppCompatActivity)
        analytics?.trackAction(AnalyticsEvent.UPDATE_EBT_BRIDAVIA_ERROR_TRY_AGAIN)
        // Progress resets to 0 after restarting so the bar does not keep the 100 set by a previous
        // result.
        setUpdateProgress(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactory = AppComponentProvider.getComponent().viewModelFactory()
        // Scoped to the activity rather than this fragment, so update state survives this fragment
        // being replaced and recreated.
        viewModel = ViewModelProvider(this.requireActivity().viewModelStore, viewModelFactory)
            .get(EbtViewModel::class.java)
        ebtLibrary = AppComponentProvider.getComponent().ebtLibrary()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUpdateEbtBinding.inflate(inflater, container, false)
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        binding.setLifecycleOwner(this)
        bindClickListeners()
        setupToolbar(binding.toolbar, true, true, true, null)
        // Tracked on every view creation, so returning to this screen records it again.
        analytics?.trackScreen(AnalyticsScreen.UPDATE_EBT)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The update restarts each time the fragment becomes visible, but only when
        // checkRequirements passes.
        if (checkRequirements()) viewModel.startUpdate(this.requireActivity() as AppCompatActivity)
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart: the EBT session is closed whenever the screen stops, even
        // mid-update.
        viewModel.closeEbt()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here rather than in onCreateView so that binding and
        // viewLifecycleOwner both exist when the first values arrive.
        observeViewModel()
    }
}
