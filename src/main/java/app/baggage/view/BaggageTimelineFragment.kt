/*
 * Shows a bag's latest tracking status as a Compose timeline inside a swipe-to-refresh layout.
 * Navigation arguments supply the tracking number, flight, trip and passenger name. The selected
 * flight ID is resolved against the journeys reply to get the ID and date that the view model's
 * status fetch needs. The page is never drawn straight from a fetch call: two coroutines collect
 * the view model's response and error flows and redraw the ComposeView on each non-null value. A
 * pull to refresh clears the error, fetches again, sets a new update time and starts the
 * collectors again.
 */
package app.baggage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.compose.runtime.currentComposer
import app.baggage.view.BaggageTimelineComposablesKt.showTimelinePage
import app.baggage.viewmodel.BridaViaViewModel
import app.binding.ComposeRefreshBinding
import app.callback.StatusListener
import localization.Localization
import app.resources.DrawableRes
import app.trip.TripObject
import app.util.formatAsDate
import kotlinx.coroutines.launch
import payment.model.BridaViaResponse

class BaggageTimelineFragment : Fragment() {
    private val viewModel : BridaViaViewModel by viewModels()

    private var tripData: StatusListener? = null

    /**
     * Set in onViewCreated and again on each refresh; it holds the formatted time that the page
     * shows as last updated.
     */
    private lateinit var lastUpdateTimeStamp: String

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: ComposeRefreshBinding

    companion object {
        /**
         * Assigns the listener directly to the new instance before the fragment is attached.
         */
        fun create(tripClickListener: StatusListener?): BaggageTimelineFragment {
            return BaggageTimelineFragment().apply {
                tripData = tripClickListener
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ComposeRefreshBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPageHeader()

        // Every argument is optional. Missing strings become empty and missing objects become
        // null, and a null here later stops the first fetch.
        val journeysListReply = arguments?.getSerializable("journeysListReply") as? BridaViaResponse
        val bridaViaNumber = arguments?.getString("bridaViaNumber") ?: ""
        val selectedFlightId = arguments?.getString("flightId") ?: ""

        val passengerLastName = arguments?.getString("passengerLastName") ?: ""
        val currentTrip = arguments?.getSerializable("currentTrip") as? TripObject

        // Null whenever the journeys reply is absent. Otherwise findFlightId maps the selected ID
        // to its grouped form, which is the source of both the formatted ID and the date.
        val flightIDInGroup = journeysListReply?.let { viewModel.findFlightId(selectedFlightId, it) }
        val formattedFlightID = flightIDInGroup?.let { viewModel.formatFlightId(it) }
        // Keeps the first two dash-separated parts and joins them without the dash, so AB-CD-EF
        // gives ABCD. An ID with no dash is kept whole.
        val flightDate = flightIDInGroup?.split('-')
            ?.take(2)
            ?.joinToString("")

        lastUpdateTimeStamp = System.currentTimeMillis().toString().formatAsDate("yyyy-MM-dd HH:mm:ss")

        setupSwipeRefresh(bridaViaNumber, formattedFlightID, flightDate, currentTrip,  selectedFlightId, passengerLastName)

        // The first fetch runs in the view lifecycle scope and is skipped unless both derived
        // values exist. Its last argument is false.
        viewLifecycleOwner.lifecycleScope.launch {
            if (formattedFlightID != null && flightDate != null) {
                viewModel.fetchBridaViaStatus(
                    requireContext(),
                    bridaViaNumber,
                    formattedFlightID,
                    flightDate,
                    false
                )
            }
        }

        // Registered after the fetch is launched. Any results reach the page through the view
        // model flows that these collectors read.
        populateUiWithData(bridaViaNumber, selectedFlightId, currentTrip, lastUpdateTimeStamp, passengerLastName)
    }

    private fun setupPageHeader() {
        binding.header.apply {
            // Uses English text when the localization key returns an empty string.
            pageHeaderText.text = Localization.getString("tx_merciapps_BTD_header_text")
                .ifEmpty { "Baggage Status" }
            pageHeaderIcon.setImageResource(DrawableRes.ic_back)
            pageHeaderIcon.setOnClickListener { onBackClicked() }
        }
    }

    private fun onBackClicked() {
        // Does nothing when the fragment is no longer attached, because activity is then null.
        activity?.onBackPressed()
    }

    private fun setupSwipeRefresh(
        bridaViaNumber: String,
        formattedFlightID: String?,
        flightDate: String?,
        tripObject: TripObject?,
        selectedFlightId: String,
        passengerLastName: String
    ) {
        val swipeRefreshLayout = binding.refreshLayout

        // The listener captures the values derived in onViewCreated, so every refresh reuses the
        // same flight ID and date.
        swipeRefreshLayout.setOnRefreshListener {
            onRefresh(bridaViaNumber, formattedFlightID, flightDate, selectedFlightId, tripObject, passengerLastName, swipeRefreshLayout)
        }
    }

    private fun onRefresh(bridaViaNumber: String, formattedFlightID: String?, flightDate: String?, selectedFlightId: String, tripObject: TripObject?, passengerLastName: String, swipeRefreshLayout: SwipeRefreshLayout) {
        viewModel.clearError()

        // Unlike the first load, a null ID or date is sent as an empty string instead of skipping
        // the call, and the last argument is true.
        viewModel.fetchBridaViaStatus(
            requireContext(),
            bridaViaNumber,
            formattedFlightID ?: "",
            flightDate ?: "",
            true
        )

        lastUpdateTimeStamp = System.currentTimeMillis().toString().formatAsDate("yyyy-MM-dd HH:mm:ss")

        // Starts another pair of collectors with the new timestamp. The page shows that timestamp
        // only when the next response or error is collected.
        populateUiWithData(bridaViaNumber, selectedFlightId, tripObject, lastUpdateTimeStamp, passengerLastName)

        // fetchBridaViaStatus is called outside a coroutine here, so the spinner stops once it
        // returns. Results reach the page only through the response and error flows.
        swipeRefreshLayout.isRefreshing = false
    }

    private fun populateUiWithData(bridaViaNumber: String, selectedFlightId: String, currentTrip : TripObject?, lastUpdateTimeStamp: String, passengerLastName: String, ){
        viewLifecycleOwner.lifecycleScope.launch {

            viewModel.getResponseFlow().collect { statusPair ->
                if (statusPair != null) {
                    viewModel.clearError()

                    binding.composeView.setContent {
                        val statusMessage = viewModel.getStatusText(statusPair.first)
                        // The second value must be a date and a time joined by one space. For D T,
                        // the time is T and D goes through formatDate. With no space, index 1
                        // throws.
                        val bagTimeOfLastStatus = statusPair.second.split(" ")[1]
                        val bagDateOfLastStatus = viewModel.formatDate(statusPair.second.split(" ")[0])

                        showTimelinePage(
                            bridaViaNumber,
                            selectedFlightId,
                            currentTrip,
                            statusMessage,
                            bagTimeOfLastStatus,
                            bagDateOfLastStatus,
                            lastUpdateTimeStamp,
                            passengerLastName, currentComposer, 0
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Null errors are skipped. A non-null error shows a toast, drops the stored response
            // and draws the page with an empty status, date and time.
            viewModel.getErrorFlow().collect { errorResult ->
                if (errorResult != null) {
                    val errorMsg = Localization.getString("tx_merciapps_BT_error_message").ifEmpty { "No information available" }
                    Toast.makeText(
                        requireContext(),
                        errorMsg,
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.clearResponse()

                    binding.composeView.setContent {
                        showTimelinePage(
                            bridaViaNumber,
                            selectedFlightId,
                            currentTrip,
                            "",
                            "",
                            "",
                            lastUpdateTimeStamp,
                            passengerLastName, currentComposer, 0
                        )
                    }

                    // Cleared last, after the page is redrawn, so this collector can react to the
                    // next error.
                    viewModel.clearError()
                }
            }
        }
    }
}
