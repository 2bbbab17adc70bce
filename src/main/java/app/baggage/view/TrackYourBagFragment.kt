package app.baggage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.PageHeaderBinding
import app.baggage.BaggageDetails
import app.baggage.viewmodel.TrackYourBagViewModel
import app.callback.StatusListener
import app.resources.DrawableRes
import localization.Localization
import payment.model.BridaViaResponse
import app.trip.TripObject
import kotlinx.coroutines.launch

class TrackYourBagFragment : Fragment() {

    private lateinit var binding: PageHeaderBinding
    private val viewModel: TrackYourBagViewModel by viewModels()
    private val items: MutableList<BridaViaResponse> = mutableListOf()
    private var store: StatusListener? = null
    private var toastShown = false

    companion object {
        /**
         * store is set only here. The no-argument constructor leaves it null.
         */
        fun createInstance(store: StatusListener) = TrackYourBagFragment().apply {
            this.store = store
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PageHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHeader()

        // Trip passed in the fragment arguments
        val tripDetails = arguments?.getSerializable("tripDetails") as TripObject

        val journeyId = tripDetails.journeyId
        // toSet drops equal segments, so tripSize counts distinct segments only. It sets the index
        // range used for the first/last flags below.
        val trip = tripDetails.segments.toSet()
        val tripSize = trip.size

        // items lives on the fragment, not the view, so it survives view recreation. When it
        // already holds responses, the page is redrawn from them without loading again.
        if (items.isEmpty()) {
            trip.forEachIndexed { index, segmentInfo ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The flags mark the first and last segment. With 3 segments, index 0 gets
                    // first=true and index 2 gets last=true. A single segment gets both.
                    journeyId?.let { viewModel.loadJourneyDetails(requireContext(), it, segmentInfo, index == 0, index == tripSize - 1) }
                }
            }

            // Observe the response flow in a coroutine
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.responseFlow.collect { response ->
                    response?.let {
                        items.add(it)
                        // Each response is appended, then the whole list is redrawn, so the page
                        // grows as segments arrive.
                        populateUIWithData(tripDetails, items, tripSize)
                    }
                }
            }
        } else {
            // Populate the UI elements
            populateUIWithData(tripDetails, items, tripSize)
        }

        // Observe the error flow in a coroutine
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.errorFlow.collect { error ->
                error?.let {
                    populateUIWithData(tripDetails, null, 1)
                    Toast.makeText(
                        requireContext(),
                        Localization.getString("tx_merciapps_BT_error_message").ifEmpty { "No information available" },
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun setupHeader() {
        binding.header.pageHeaderText.text = Localization.getString("tx_merciapps_BT_header_text").ifEmpty { "Track your baggage" }
        binding.header.pageHeaderIcon.apply {
            setImageResource(DrawableRes.backIcon)
            setOnClickListener { navigateBack() }
        }
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun populateUIWithData(tripDetails: TripObject, items: List<BridaViaResponse>?, tripSize: Int) {
        // The trip card is always drawn first. It is replaced by the full page only when items is
        // non-empty, so the error path, which passes null, shows just the card.
        binding.composeView.setContent {
            baggageTrackingCard(tripDetails)
        }

        if (items.isNullOrEmpty().not()) {
            val flightKey = viewModel.getFlightKey(tripDetails)

            val baggageDetailsList = mutableListOf<BaggageDetails>()

            for (i in items!!.indices) {
                val fetchedBaggageDetails = viewModel.buildBaggageList(flightKey, items!![i])
                fetchedBaggageDetails?.let {
                    baggageDetailsList.addAll(fetchedBaggageDetails)
                }
            }

            // toastShown limits the empty-result toast to once per fragment instance, even though
            // every response calls this again.
            if (baggageDetailsList.isEmpty() && !toastShown) {
                Toast.makeText(
                    requireContext(),
                    Localization.getString("tx_merciapps_BT_error_message").ifEmpty { "No information available" },
                    Toast.LENGTH_SHORT
                ).show()
                toastShown = true
            }

            binding.composeView.setContent {
                trackYourBagsPage(tripDetails, baggageDetailsList, items!![0], flightKey)
            }
        }
    }

}
