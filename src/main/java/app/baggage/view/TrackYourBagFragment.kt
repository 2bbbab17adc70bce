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
import H.L0_2
import H.i_2
import H.k1_2
import H.l_2
import H.o_2
import H.z0_2
import W.b_2
import android.content.Context
import androidx.compose.foundation.layout.h_2
import androidx.compose.ui.platform.b0_2
import com.dalrotia.mdesmdp.R
import eventbus.EventBusProvider
import java.lang.ref.WeakReference
import m0.p_2
import navigation.NavigationEvent
import app.style.StyleKit
import trips.Trip
import u0.G_2
import x.r_2
import x.s_2
import x.u_2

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

/**
 * Draws the trip summary card with the booking reference, the departure and arrival cities with an
 * arrow between them, and the departure date.
 */
fun baggageTrackingCard(currentTrip: Trip, composer2: l_2, composer: Int) {
    val composer1 = composer2.p(993974797)
    if (o_2.I()) {
        o_2.U(993974797, composer, -1, "com.example.mdp.baggageTracking.view.BaggageTrackingCard (TrackYourBagFragment.kt:213)")
    }
    val context: Context = composer1.M(b0_2.g())
    // Despite its name, this holds the booking reference. A null reference shows as a lone leading
    // space in the value text below.
    val originCity: String = currentTrip.bookingReference ?: ""
    var departureCity: String? = currentTrip.departureCity
    var arrivalCity: String? = currentTrip.arrivalCity
    // Return journeys show the cities swapped. The null fallbacks below run after this swap, so
    // they apply to the swapped values.
    if (currentTrip.isReturnJourney) {
        departureCity = currentTrip.arrivalCity
        arrivalCity = currentTrip.departureCity
    }

    val dateBooking: String? = currentTrip.departureDate
    // Only the exact value "R" picks the round-trip arrow. Any other trip type, including null,
    // gets the one-way arrow.
    val arrowRes: Int = if (currentTrip.tripType == "R") R.drawable.ic_arrow_round_trip else R.drawable.ic_arrow_one_way
    val labelBooking = Localization.getString("tx_merciapps_BT_booking_reference")
    // An empty localized string falls back to the English label, so the row is never left without
    // a caption.
    val resolvedLabel = if (labelBooking.length == 0) "Booking Reference:" else labelBooking
    val columnModifier = T.g_2.a_5
    val clippedCardModifier = b_2.a(
        androidx.compose.foundation.layout.f_2.f(
            h_2.b(columnModifier, 0f, 1, null),
            r0.d_2.a(R.dimen.space_large, composer1, 0)
        ),
        B.g_2.e(0f, r0.d_2.a(R.dimen.space_medium, composer1, 0), 0f, r0.d_2.a(R.dimen.space_medium, composer1, 0), 5, null)
    )
    val modifierCardBackground = androidx.compose.foundation.c_2.b(
        clippedCardModifier,
        StyleKit.getBrush("btCardBackgroundKey"),
        null, 0f, 6, null
    )

    // Card column
    composer1.f(-483455358)
    val arrangement = x.a_2.a
    val alignment = T.b_2.a
    val cardPolicy = x.c_2.a(arrangement.d(), alignment.d(), composer1, 0)
    composer1.f(-1323940314)
    val cardKeyHash = i_2.a(composer1, 0)
    val cardLocals = composer1.B()
    val factory = o0.g_2.l
    val cardNode = factory.a()
    val cardContent = p_2.a(modifierCardBackground)
    // This check and the calls up to the content invocation are repeated for every row, column and
    // box in this file. Keep each copy in the same order.
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(cardNode)
    } else {
        composer1.D()
    }
    val cardUpdater = k1_2.a(composer1)
    k1_2.b(cardUpdater, cardPolicy, factory.c())
    k1_2.b(cardUpdater, cardLocals, factory.e())
    val cardSetHash = factory.b()
    // The hash setter runs on the first pass or when the stored hash differs from cardKeyHash.
    // Otherwise it is skipped.
    if (cardUpdater.m() || cardUpdater.g() != cardKeyHash) {
        cardUpdater.E(cardKeyHash)
        cardUpdater.K(cardKeyHash, cardSetHash)
    }
    cardContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)

    // Booking reference row
    val labelRowModifier = androidx.compose.foundation.layout.f_2.f(columnModifier, r0.d_2.a(R.dimen.space_small, composer1, 0))
    composer1.f(693286680)
    val labelRowPolicy = x.q_2.a(arrangement.c(), alignment.e(), composer1, 0)
    composer1.f(-1323940314)
    val labelRowKeyHash = i_2.a(composer1, 0)
    val labelRowLocals = composer1.B()
    val labelRowNode = factory.a()
    val labelRowContent = p_2.a(labelRowModifier)
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(labelRowNode)
    } else {
        composer1.D()
    }
    val labelRowUpdater = k1_2.a(composer1)
    k1_2.b(labelRowUpdater, labelRowPolicy, factory.c())
    k1_2.b(labelRowUpdater, labelRowLocals, factory.e())
    val labelRowSetHash = factory.b()
    if (labelRowUpdater.m() || labelRowUpdater.g() != labelRowKeyHash) {
        labelRowUpdater.E(labelRowKeyHash)
        labelRowUpdater.K(labelRowKeyHash, labelRowSetHash)
    }
    labelRowContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)
    F.d_2.a(
        resolvedLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btStaticTextKey", context), composer1, 0, 0, 65534
    )
    F.d_2.a(
        " " + originCity, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btValueTextKey", context), composer1, 0, 0, 65534
    )
    // This closing sequence matches the one after every layout in this file. Dropping or
    // reordering a call here would misalign the groups that follow.
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()

    // Origin -> destination row
    val tripRowModifier = androidx.compose.foundation.layout.f_2.j(columnModifier, r0.d_2.a(R.dimen.space_small, composer1, 0), 0f, 0f, 0f, 14, null)
    val verticalCenter = alignment.c()
    composer1.f(693286680)
    val tripRowPolicy = x.q_2.a(arrangement.c(), verticalCenter, composer1, 48)
    composer1.f(-1323940314)
    val tripRowKeyHash = i_2.a(composer1, 0)
    val tripRowLocals = composer1.B()
    val tripRowNode = factory.a()
    val tripRowContent = p_2.a(tripRowModifier)
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(tripRowNode)
    } else {
        composer1.D()
    }
    val tripRowUpdater = k1_2.a(composer1)
    k1_2.b(tripRowUpdater, tripRowPolicy, factory.c())
    k1_2.b(tripRowUpdater, tripRowLocals, factory.e())
    val tripRowSetHash = factory.b()
    if (tripRowUpdater.m() || tripRowUpdater.g() != tripRowKeyHash) {
        tripRowUpdater.E(tripRowKeyHash)
        tripRowUpdater.K(tripRowKeyHash, tripRowSetHash)
    }
    tripRowContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)
    // The localized placeholder stands in only when there is no city. An empty string is still
    // shown as is.
    if (departureCity == null) {
        departureCity = Localization.getString("tx_merci_loyalty_claim_origin")
    }
    val textOverflow = F0.q_2.a
    val ellipsis = textOverflow.b()
    val tripTextStyle = createTextStyle("btTripTextKey", context)
    // Limited to one line with an ellipsis, so a long city name cannot push the arrow and arrival
    // city off the row.
    F.d_2.a(
        departureCity, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
        tripTextStyle, composer1, 0, 3120, 55294
    )
    F.c_2.a(r0.c_2.d(arrowRes, composer1, 0), "Arrow Icon", null, StyleKit.hexToLong("#FFFFFF"), composer1, 56, 4)
    F.d_2.a(
        arrivalCity ?: Localization.getString("tx_merci_loyalty_claim_destination"), null, 0L, 0L, null, null, null, 0L, null,
        null, 0L, textOverflow.b(), false, 1, 0, null, createTextStyle("btTripTextKey", context), composer1, 0, 3120, 55294
    )
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()

    u_2.a(h_2.c(columnModifier, r0.d_2.a(R.dimen.spacer_height, composer1, 0)), composer1, 0)
    // A missing departure date renders as empty text rather than being left out. The spacer above
    // keeps its height either way.
    val dateText = dateBooking ?: ""
    F.d_2.a(
        dateText,
        androidx.compose.foundation.layout.f_2.j(
            columnModifier,
            r0.d_2.a(R.dimen.space_small, composer1, 0), 0f, 0f,
            r0.d_2.a(R.dimen.space_small, composer1, 0), 6, null
        ),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btDateTextKey", context), composer1, 0, 0, 65532
    )
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()
    if (o_2.I()) {
        o_2.T()
    }
    // Registers a lambda that calls this function again with the same trip, so the card can be
    // redrawn on its own.
    val invoker7 = composer1.u()
    if (invoker7 != null) {
        invoker7.a { compositionHandle: l_2, _: Int ->
            baggageTrackingCard(currentTrip, compositionHandle, z0_2.a(composer or 1))
        }
    }
}

/**
 * Draws one clickable bag row with an icon, the tag number, the passenger last name and the weight
 * with its unit. Clicking it posts navigation to the baggage timeline.
 */
fun baggageTrackingListItem(
    baggage: BaggageDetails?, currentTrip: Trip, journeysListReply: BridaViaResponse,
    flightID: String, composer3: l_2, composer: Int,
    changed1: Int
) {
    val composer1 = composer3.p(-364313424)
    // Bit 0 of changed1 marks the baggage argument as defaulted
    val changed2: BaggageDetails? = if ((changed1 and 1) != 0) null else baggage
    if (o_2.I()) {
        o_2.U(-364313424, composer, -1,
            "com.example.mdp.baggageTracking.view.BaggageTrackingListItem (TrackYourBagFragment.kt:304)")
    }
    val context: Context = composer1.M(b0_2.g())
    val bridaViaNumber: String = changed2?.bridaViaNumber ?: ""
    // Despite its name, this holds the passenger last name. It is shown under the tag number and
    // sent as "passengerLastName" on click.
    val weightNumber: String = changed2?.passengerLastName ?: ""
    val baggage2 = changed2?.weightNumber
    val baggageDetails = changed2?.weightUnit
    // Only the exact unit "kilogram" gets the kilogram label. Any other unit, including null, gets
    // the pound label. Both fall back to English abbreviations when localization is empty.
    val stringName2 = if (baggageDetails == "kilogram") {
        val stockStringName = Localization.getString("tx_merciapps_BT_weight_unit_kilogram_short_form")
        if (stockStringName.length == 0) "kg" else stockStringName
    } else {
        val stockStringName2 = Localization.getString("tx_merciapps_BT_weight_unit_pound_short_form")
        if (stockStringName2.length == 0) "lb" else stockStringName2
    }
    val columnModifier = T.g_2.a_5
    val clippedItemModifier = b_2.a(
        androidx.compose.foundation.layout.f_2.j(
            h_2.b(columnModifier, 0f, 1, null),
            r0.d_2.a(R.dimen.space_large, composer1, 0), 0f,
            r0.d_2.a(R.dimen.space_large, composer1, 0),
            r0.d_2.a(R.dimen.space_medium, composer1, 0), 2, null
        ),
        B.g_2.e(0f, r0.d_2.a(R.dimen.space_medium, composer1, 0), 0f, r0.d_2.a(R.dimen.space_medium, composer1, 0), 5, null)
    )
    val itemBackground = androidx.compose.foundation.c_2.b(
        clippedItemModifier,
        StyleKit.getBrush("btlBackgroundKey"),
        null, 0f, 6, null
    )
    // Bundle values are captured when this item is drawn, so a click sends the values of the
    // latest draw.
    val onItemClick: () -> Unit = {
        val bundle = fd.j_2.a(
            "journeysListReply" to journeysListReply,
            "bridaViaNumber" to bridaViaNumber,
            "flightId" to flightID,
            "currentTrip" to currentTrip,
            "passengerLastName" to weightNumber
        )
        val eventBus = EventBusProvider.store
        val activity = context as androidx.appcompat.app.c_2
        val reference = WeakReference(activity)
        eventBus.post(NavigationEvent("TRACK_YOUR_BAG_FRAGMENT", "BAGGAGE_TIMELINE_FRAGMENT", reference, bundle))
    }
    val clickableModifier = androidx.compose.foundation.e_2.d(itemBackground, false, null, null, onItemClick, 7, null)

    // Item row
    composer1.f(693286680)
    val arrangement = x.a_2.a
    val horizontalStart = arrangement.c()
    val alignment = T.b_2.a
    val rowPolicy = x.q_2.a(horizontalStart, alignment.e(), composer1, 0)
    composer1.f(-1323940314)
    val rowKeyHash = i_2.a(composer1, 0)
    val rowLocals = composer1.B()
    val factory = o0.g_2.l
    val rowNode = factory.a()
    val rowContent = p_2.a(clickableModifier)
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(rowNode)
    } else {
        composer1.D()
    }
    val rowUpdater = k1_2.a(composer1)
    k1_2.b(rowUpdater, rowPolicy, factory.c())
    k1_2.b(rowUpdater, rowLocals, factory.e())
    val rowSetHash = factory.b()
    if (rowUpdater.m() || rowUpdater.g() != rowKeyHash) {
        rowUpdater.E(rowKeyHash)
        rowUpdater.K(rowKeyHash, rowSetHash)
    }
    rowContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)
    val rowScope: r_2 = s_2.a

    // Image box
    val imageBoxModifier = h_2.d(
        androidx.compose.foundation.c_2.b(
            rowScope.a(
                b_2.a(
                    androidx.compose.foundation.layout.f_2.h(columnModifier, r0.d_2.a(R.dimen.space_medium, composer1, 0), 0f, 2, null),
                    B.g_2.a(50)
                ),
                alignment.c()
            ),
            StyleKit.getBrush("btlImageBGColorKey"), null, 0f, 6, null
        ),
        r0.d_2.a(R.dimen.icon_box_size, composer1, 0)
    )
    composer1.f(733328855)
    val boxPolicy = androidx.compose.foundation.layout.b_2.g(alignment.f(), false, composer1, 0)
    composer1.f(-1323940314)
    val boxKeyHash = i_2.a(composer1, 0)
    val boxLocals = composer1.B()
    val boxNode = factory.a()
    val boxContent = p_2.a(imageBoxModifier)
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(boxNode)
    } else {
        composer1.D()
    }
    val boxUpdater = k1_2.a(composer1)
    k1_2.b(boxUpdater, boxPolicy, factory.c())
    k1_2.b(boxUpdater, boxLocals, factory.e())
    val boxSetHash = factory.b()
    if (boxUpdater.m() || boxUpdater.g() != boxKeyHash) {
        boxUpdater.E(boxKeyHash)
        boxUpdater.K(boxKeyHash, boxSetHash)
    }
    boxContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)
    val boxScope = androidx.compose.foundation.layout.d_2.a
    u.o_2.a(
        r0.c_2.d(R.drawable.ic_baggage, composer1, 0), "Baggage Image",
        h_2.f(
            h_2.c(boxScope.a(columnModifier, alignment.a()), r0.d_2.a(R.dimen.icon_height, composer1, 0)),
            r0.d_2.a(R.dimen.icon_width, composer1, 0), 0f, 2, null
        ),
        null, null, 0f, null, composer1, 56, 120
    )
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()

    // Tag number and passenger name column
    val textColumnWeightModifier = r_2.c(
        rowScope,
        androidx.compose.foundation.layout.f_2.f(columnModifier, r0.d_2.a(R.dimen.space_medium, composer1, 0)),
        1.0f, false, 2, null
    )
    composer1.f(-483455358)
    val textColumnPolicy = x.c_2.a(arrangement.d(), alignment.d(), composer1, 0)
    composer1.f(-1323940314)
    val textColumnKeyHash = i_2.a(composer1, 0)
    val textColumnLocals = composer1.B()
    val textColumnNode = factory.a()
    val textColumnContent = p_2.a(textColumnWeightModifier)
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(textColumnNode)
    } else {
        composer1.D()
    }
    val textColumnUpdater = k1_2.a(composer1)
    k1_2.b(textColumnUpdater, textColumnPolicy, factory.c())
    k1_2.b(textColumnUpdater, textColumnLocals, factory.e())
    val textColumnSetHash = factory.b()
    if (textColumnUpdater.m() || textColumnUpdater.g() != textColumnKeyHash) {
        textColumnUpdater.E(textColumnKeyHash)
        textColumnUpdater.K(textColumnKeyHash, textColumnSetHash)
    }
    textColumnContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)
    F.d_2.a(
        bridaViaNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btlIdTextKey", context), composer1, 0, 0, 65534
    )
    F.d_2.a(
        weightNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btlNameTextKey", context), composer1, 0, 0, 65534
    )
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()
    // Weight and unit are joined with one space, for example 23 and "kg" give "23 kg".
    F.d_2.a(
        "$baggage2 $stringName2",
        androidx.compose.foundation.layout.f_2.f(rowScope.a(columnModifier, alignment.c()), r0.d_2.a(R.dimen.space_medium, composer1, 0)),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btlWeightTextKey", context), composer1, 0, 0, 65532
    )
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()
    if (o_2.I()) {
        o_2.T()
    }
    val composer2 = composer1.u()
    if (composer2 != null) {
        // changed1 is passed on unchanged, so a defaulted baggage stays null when the item is
        // drawn again.
        composer2.a { composer12: l_2, _: Int ->
            baggageTrackingListItem(
                changed2, currentTrip, journeysListReply, flightID,
                composer12, z0_2.a(composer or 1),
                changed1
            )
        }
    }
}

/**
 * Draws the page as a column: the trip card on top, then a list with one row per bag.
 */
fun trackYourBagsPage(
    currentTrip: Trip, baggageList: List<BaggageDetails>?,
    journeysListReply: BridaViaResponse,
    flightID: String, composer3: l_2, composer: Int, changed1: Int
) {
    val composer1 = composer3.p(1796041272)
    // Bit 1 of changed1 marks the baggage list as defaulted
    val changed2: List<BaggageDetails>? = if ((changed1 and 2) != 0) null else baggageList
    if (o_2.I()) {
        o_2.U(1796041272, composer, -1, "com.example.mdp.baggageTracking.view.TrackYourBagsPage (TrackYourBagFragment.kt:403)")
    }
    val pageModifier = h_2.h(T.g_2.a_5, null, false, 3, null)
    composer1.f(-483455358)
    val pagePolicy = x.c_2.a(x.a_2.a.d(), T.b_2.a.d(), composer1, 0)
    composer1.f(-1323940314)
    val pageKeyHash = i_2.a(composer1, 0)
    val pageLocals = composer1.B()
    val factory = o0.g_2.l
    val pageNode = factory.a()
    val pageContent = p_2.a(pageModifier)
    if (composer1.s() !is H.e_2<*>) {
        i_2.b()
    }
    composer1.q()
    if (composer1.m()) {
        composer1.z(pageNode)
    } else {
        composer1.D()
    }
    val postOrder = k1_2.a(composer1)
    k1_2.b(postOrder, pagePolicy, factory.c())
    k1_2.b(postOrder, pageLocals, factory.e())
    val pageSetHash = factory.b()
    if (postOrder.m() || postOrder.g() != pageKeyHash) {
        postOrder.E(pageKeyHash)
        postOrder.K(pageKeyHash, pageSetHash)
    }
    pageContent(L0_2.a(L0_2.b(composer1)), composer1, 0)
    composer1.f(2058660585)
    // The card sits outside the list, so it is drawn even when there are no bags.
    baggageTrackingCard(currentTrip, composer1, 8)
    val content: y.w_2.() -> Unit = {
        val items: List<BaggageDetails> = changed2 ?: emptyList()
        val contentType = { _: BaggageDetails -> null }
        this.a(
            items.size,
            null,
            { index: Int -> contentType(items[index]) },
            P.c_2.c(-632812321, true, { itemScope: y.b_2, index: Int, itemComposer: l_2, itemChanged: Int ->
                var dirty = itemChanged
                // The low groups of dirty record the results of N(itemScope) and h(index) only
                // when itemChanged left them unset.
                if ((itemChanged and 0xe) == 0) {
                    dirty = (if (itemComposer.N(itemScope)) 4 else 2) or itemChanged
                }
                if ((itemChanged and 0x70) == 0) {
                    dirty = dirty or (if (itemComposer.h(index)) 32 else 16)
                }
                // 146 is 2 + 16 + 128. That is the value when both checks above gave their false
                // result and bit 128 is set. Only then is the item body skipped when r() is also
                // true.
                if ((dirty and 0x2db) == 146 && itemComposer.r()) {
                    itemComposer.x()
                } else {
                    if (o_2.I()) {
                        o_2.U(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    val item = items[index]
                    itemComposer.f(54543608)
                    // changed1 is 0, so the listed item is always used as the baggage argument
                    // rather than treated as defaulted.
                    baggageTrackingListItem(item, currentTrip, journeysListReply, flightID, itemComposer, 576, 0)
                    itemComposer.I()
                    if (o_2.I()) {
                        o_2.T()
                    }
                }
            }) as (y.b_2, Int, l_2, Int) -> Unit
        )
    }
    y.a_2.a(null, null, null, false, null, null, null, false, content, composer1, 0, 255)
    composer1.I()
    composer1.J()
    composer1.I()
    composer1.I()
    if (o_2.I()) {
        o_2.T()
    }
    val updateScope = composer1.u()
    if (updateScope != null) {
        updateScope.a { restartComposer: l_2, _: Int ->
            trackYourBagsPage(currentTrip, changed2, journeysListReply, flightID, restartComposer, z0_2.a(composer or 1), changed1)
        }
    }
}

/**
 * Builds a text style from the brush, font family and font size that ThemeStyles holds under one
 * key. All other style fields keep their default values.
 */
fun createTextStyle(key: String, context: Context): G_2 {
    val brush = StyleKit.getBrush(key)
    val fontFamily = StyleKit.getFontFamily(key, context)
    val fontSize = StyleKit.getFontSizeSp(key)
    return G_2(
        brush, 0f, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
        null, null, null, 0, 0, null, 33554362, null
    )
}
