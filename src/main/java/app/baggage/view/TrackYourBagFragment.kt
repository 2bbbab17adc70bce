/*
 * Shows baggage tracking for a trip. A fragment reads the trip from its arguments, asks the view
 * model for journey details once per distinct segment, keeps every response in a list, and redraws
 * a Compose view each time a response or an error arrives. Three composable functions drive the
 * Composer by hand: a trip summary card, a clickable row per bag, and a page that stacks the card
 * over a lazy list of rows. Each layout node follows the same sequence: open groups, create or
 * reuse the node, set its measure policy, locals and key hash, run its content, then close
 * everything in reverse order. A row click sends an event with a bundle on the event bus, and
 * createTextStyle turns a style key into a TextStyle.
 */
@file:OptIn(InternalComposeApi::class)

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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.draw.clip
import android.content.Context
import androidx.compose.foundation.layout.*
import androidx.compose.ui.platform.LocalContext
import com.dalrotia.mdesmdp.R
import eventbus.EventBusProvider
import java.lang.ref.WeakReference
import androidx.compose.ui.Modifier
import app.events.payload.AppEvent
import app.style.StyleKit
import app.trip.TripObject as Trip
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.os.bundleOf

/**
 * The items field belongs to the fragment instance, not to its view. When the view is recreated,
 * the stored responses are drawn again and nothing is fetched a second time.
 */
class TrackYourBagFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    private lateinit var binding: PageHeaderBinding
    private val viewModel: TrackYourBagViewModel by viewModels()
    /**
     * Collects each non-null response from responseFlow in arrival order. A non-empty list tells
     * onViewCreated that fetching has already happened.
     */
    private val items: MutableList<BridaViaResponse> = mutableListOf()
    /**
     * Set only through createInstance. An instance built any other way, such as through the
     * no-argument constructor, leaves it null.
     */
    private var store: StatusListener? = null
    /**
     * Keeps the "no information" toast in populateUIWithData to one showing per fragment instance,
     * even though that method runs once for every response.
     */
    private var toastShown = false

    companion object {
        /**
         * Sets only the listener. The caller must also put a "tripDetails" argument on the
         * fragment, because onViewCreated casts it to TripObject without a null check.
         */
        fun createInstance(store: StatusListener) = TrackYourBagFragment().apply {
            this.store = store
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = PageHeaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any data work, so the header and back button appear while responses are
        // still pending.
        setupHeader()

        // Trip passed in the fragment arguments
        val tripDetails = arguments?.getSerializable("tripDetails") as TripObject

        // When journeyId is null, the let inside the launches skips the request, and only the
        // error flow can redraw the page.
        val journeyId = tripDetails.journeyId
        // toSet drops segments that are equal to each other, so tripSize counts distinct segments.
        // For example, segments [A, A, B] give a size of 2, so index 0 is flagged first and index
        // 1 is flagged last.
        val trip = tripDetails.segments.toSet()
        val tripSize = trip.size

        // An empty list means this is the first view for this fragment instance, so requests are
        // launched and the response collector is set up. Otherwise the stored responses are
        // redrawn directly.
        if (items.isEmpty()) {
            // Every launch passes the same journeyId and lastName; only the first and last flags
            // differ. With three segments, the flags are (true, false), then (false, false), then
            // (false, true). A single segment gets (true, true).
            trip.forEachIndexed { index, segmentInfo ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Each request runs in its own coroutine on the view lifecycle scope, so all
                    // of them are cancelled when the view is destroyed.
                    journeyId?.let { viewModel.getJourneyDetails(requireContext(), it, tripDetails.lastName, index == 0, index == tripSize - 1) }
                }
            }

            // Observe the response flow in a coroutine
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // launchWhenStarted suspends collection while the view is below STARTED. Each
                // non-null emission is appended, and the whole UI is rebuilt from the full list,
                // so n responses cause n redraws. This collector exists only on the branch that
                // fetches.
                viewModel.responseFlow.collect { response ->
                    response?.let {
                        items.add(it)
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
            // Set up on both branches. A non-null error redraws with whatever responses are held
            // so far and always shows a toast, which is not limited by toastShown.
            viewModel.errorFlow.collect { error ->
                error?.let {
                    populateUIWithData(tripDetails, items, tripSize)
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
        // getString returning an empty string means the key has no translation, so the English
        // default is shown.
        binding.header.pageHeaderText.text = Localization.getString("tx_merciapps_BT_header_text").ifEmpty { "Track your baggage" }
        binding.header.pageHeaderIcon.apply {
            setImageResource(DrawableRes.backIcon)
            setOnClickListener { navigateBack() }
        }
    }

    private fun navigateBack() {
        // Hands navigation to the activity's back handling. It does nothing when the fragment is
        // not attached, because activity is then null.
        activity?.onBackPressed()
    }

    /**
     * The items parameter shadows the field of the same name. The fragment always passes the
     * field, so both refer to the same list.
     */
    private fun populateUIWithData(tripDetails: TripObject, items: List<BridaViaResponse>?, tripSize: Int) {
        // The trip card is always drawn first. It is replaced by the full page only when items is
        // non-empty, so the error path shows just the card when no response has arrived.
        binding.composeView.setContent {
            // Passes 0 as the changed flags, so the card composes without any skip information.
            baggageTrackingCard(tripDetails, currentComposer, 0)
        }

        // Continues only when at least one response has arrived. A null or empty list leaves just
        // the card set above.
        if (items.isNullOrEmpty().not()) {
            // Computed once and passed to both list building and every row, so all rows refer to
            // the same flight.
            val flightKey = viewModel.getFlightKey(tripDetails)

            val baggageDetailsList = mutableListOf<BaggageDetails>()

            // Responses for which buildBaggageList returns null add nothing. The result joins the
            // bags of every response in response order.
            for (i in items!!.indices) {
                val fetchedBaggageDetails = viewModel.buildBaggageList(flightKey, items!![i])
                fetchedBaggageDetails?.let {
                    baggageDetailsList.addAll(fetchedBaggageDetails)
                }
            }

            // Shows the toast when none of the responses so far produced a bag. Setting toastShown
            // afterwards stops later empty results from repeating it.
            if (baggageDetailsList.isEmpty() && !toastShown) {
                Toast.makeText(
                    requireContext(),
                    Localization.getString("tx_merciapps_BT_error_message").ifEmpty { "No information available" },
                    Toast.LENGTH_SHORT
                ).show()
                toastShown = true
            }

            // A bag's timeline needs a response that holds the bag's flight: the first one that gave bags.
            val bagsReply = items!!.firstOrNull { viewModel.buildBaggageList(flightKey, it) != null } ?: items[0]
            // Replaces the card-only content set above with the card plus the bag list.
            binding.composeView.setContent {
                trackYourBagsPage(tripDetails, baggageDetailsList, bagsReply, flightKey, currentComposer, 0, 0)
            }
        }
    }

}

/**
 * Draws a summary card: a column holding a booking reference row, a departure-to-arrival row with
 * an arrow, a spacer and the date. The composer parameter carries the changed flags, which are
 * passed on to tracing and to the restart lambda. LocalContext is read so that createTextStyle can
 * load fonts.
 */
fun baggageTrackingCard(currentTrip: Trip, composer2: Composer, composer: Int) {
    val composer1 = composer2.startRestartGroup(993974797)
    if (isTraceInProgress()) {
        traceEventStart(993974797, composer, -1, "com.example.mdp.baggageTracking.view.BaggageTrackingCard (TrackYourBagFragment.kt:213)")
    }
    val context: Context = composer1.consume(LocalContext)
    // Despite its name, originCity holds the booking reference, shown after the label. It is empty
    // when bookingRef is null.
    val originCity: String = currentTrip.bookingRef ?: ""
    var departureCity: String? = currentTrip.departureCity
    var arrivalCity: String? = currentTrip.arrivalCity
    // For a round trip the two cities are swapped. Departure X with arrival Y is then shown as Y,
    // arrow, X.
    if (currentTrip.isRoundTrip) {
        departureCity = currentTrip.arrivalCity
        arrivalCity = currentTrip.departureCity
    }

    val dateBooking: String? = currentTrip.departureDate
    // The arrow is chosen from tripType equal to "R", not from the isRoundTrip flag that controls
    // the swap above.
    val arrowRes: Int = if (currentTrip.tripType == "R") R.drawable.ic_arrow_round_trip else R.drawable.ic_arrow_one_way
    val labelBooking = Localization.getString("tx_merciapps_BT_booking_reference")
    val resolvedLabel = if (labelBooking.length == 0) "Booking Reference:" else labelBooking
    val columnModifier = Modifier
    // Padding comes before clip and background, so the rounded background sits inside the margin.
    // Only the top-end and bottom-start corners are rounded.
    val clippedCardModifier = columnModifier.fillMaxWidth()
        .padding(dimensionResource(R.dimen.space_large, composer1, 0))
        .clip(RoundedCornerShape(topEnd = dimensionResource(R.dimen.space_medium, composer1, 0), bottomStart = dimensionResource(R.dimen.space_medium, composer1, 0)))
    val modifierCardBackground = clippedCardModifier.background(StyleKit.getBrush("btCardBackgroundKey"))

    // Card column
    composer1.startReplaceableGroup(-483455358)
    val arrangement = Arrangement
    val alignment = Alignment
    // Children stack from the top and are aligned to the start edge.
    val cardPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer1, 0)
    composer1.startReplaceableGroup(-1323940314)
    val cardKeyHash = composer1.compoundKeyHash
    val cardLocals = composer1.currentCompositionLocalMap
    val factory = ComposeUiNode.Companion
    val cardNode = factory.constructor
    val cardContent = LayoutKt.materializerOf(modifierCardBackground)
    // Node creation below needs an Applier. invalidApplier is called when the composer's applier
    // is not one.
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    // On first composition, inserting is true and a new layout node is created. On recomposition,
    // the node already recorded at this position is reused.
    if (composer1.inserting) {
        composer1.createNode(cardNode)
    } else {
        composer1.useNode()
    }
    val cardUpdater = Updater.constructorImpl(composer1)
    Updater.setImpl(cardUpdater, cardPolicy, factory.setMeasurePolicy)
    Updater.setImpl(cardUpdater, cardLocals, factory.setResolvedCompositionLocals)
    val cardSetHash = factory.setCompositeKeyHash
    // The key hash is written to the node only when it is new or differs from the remembered
    // value, so unchanged recompositions skip that update.
    if (cardUpdater.inserting || cardUpdater.rememberedValue() != cardKeyHash) {
        cardUpdater.updateRememberedValue(cardKeyHash)
        cardUpdater.apply(cardKeyHash, cardSetHash)
    }
    // Applies the card modifier (padding, clip, background) to the node just created or reused.
    cardContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    // Opens the content group. It is closed by the first of the four end calls at the bottom of
    // this function.
    composer1.startReplaceableGroup(2058660585)

    // Booking reference row
    val labelRowModifier = columnModifier.padding(dimensionResource(R.dimen.space_small, composer1, 0))
    composer1.startReplaceableGroup(693286680)
    val labelRowPolicy = RowKt.rowMeasurePolicy(arrangement.Start, alignment.Top, composer1, 0)
    composer1.startReplaceableGroup(-1323940314)
    val labelRowKeyHash = composer1.compoundKeyHash
    val labelRowLocals = composer1.currentCompositionLocalMap
    val labelRowNode = factory.constructor
    val labelRowContent = LayoutKt.materializerOf(labelRowModifier)
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(labelRowNode)
    } else {
        composer1.useNode()
    }
    val labelRowUpdater = Updater.constructorImpl(composer1)
    Updater.setImpl(labelRowUpdater, labelRowPolicy, factory.setMeasurePolicy)
    Updater.setImpl(labelRowUpdater, labelRowLocals, factory.setResolvedCompositionLocals)
    val labelRowSetHash = factory.setCompositeKeyHash
    if (labelRowUpdater.inserting || labelRowUpdater.rememberedValue() != labelRowKeyHash) {
        labelRowUpdater.updateRememberedValue(labelRowKeyHash)
        labelRowUpdater.apply(labelRowKeyHash, labelRowSetHash)
    }
    labelRowContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    composer1.startReplaceableGroup(2058660585)
    // The label and the value share one row. The value gets a leading space so the two do not
    // touch.
    Text(
        resolvedLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btStaticTextKey", context), composer1, 0, 0, 65534
    )
    Text(
        " " + originCity, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btValueTextKey", context), composer1, 0, 0, 65534
    )
    // Closes the row in the reverse order it was opened: content group, node, layout group, row
    // group. Changing this order breaks the slot table.
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()

    // Origin -> destination row
    val tripRowModifier = columnModifier.padding(start = dimensionResource(R.dimen.space_small, composer1, 0))
    val verticalCenter = alignment.CenterVertically
    composer1.startReplaceableGroup(693286680)
    // Cities and the arrow are centered vertically within this row, unlike the booking row, which
    // is top-aligned.
    val tripRowPolicy = RowKt.rowMeasurePolicy(arrangement.Start, verticalCenter, composer1, 48)
    composer1.startReplaceableGroup(-1323940314)
    val tripRowKeyHash = composer1.compoundKeyHash
    val tripRowLocals = composer1.currentCompositionLocalMap
    val tripRowNode = factory.constructor
    val tripRowContent = LayoutKt.materializerOf(tripRowModifier)
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(tripRowNode)
    } else {
        composer1.useNode()
    }
    val tripRowUpdater = Updater.constructorImpl(composer1)
    Updater.setImpl(tripRowUpdater, tripRowPolicy, factory.setMeasurePolicy)
    Updater.setImpl(tripRowUpdater, tripRowLocals, factory.setResolvedCompositionLocals)
    val tripRowSetHash = factory.setCompositeKeyHash
    if (tripRowUpdater.inserting || tripRowUpdater.rememberedValue() != tripRowKeyHash) {
        tripRowUpdater.updateRememberedValue(tripRowKeyHash)
        tripRowUpdater.apply(tripRowKeyHash, tripRowSetHash)
    }
    tripRowContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    composer1.startReplaceableGroup(2058660585)
    // A missing departure city is replaced by the localized origin label. A missing arrival is
    // handled inline in the same way with the destination label.
    if (departureCity == null) {
        departureCity = Localization.getString("tx_merci_loyalty_claim_origin")
    }
    val textOverflow = TextOverflow
    val ellipsis = textOverflow.Ellipsis
    val tripTextStyle = createTextStyle("btTripTextKey", context)
    // Long city names are kept to one line and cut with an ellipsis.
    Text(
        departureCity, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null,
        tripTextStyle, composer1, 0, 3120, 55294
    )
    // The arrow is tinted with the colour from StyleKit.hexToLong for the given hex string.
    Icon(painterResource(arrowRes, composer1, 0), "Arrow Icon", null, StyleKit.hexToLong("#FFFFFF"), composer1, 56, 4)
    Text(
        arrivalCity ?: Localization.getString("tx_merci_loyalty_claim_destination"), null, 0L, 0L, null, null, null, 0L, null,
        null, 0L, textOverflow.Ellipsis, false, 1, 0, null, createTextStyle("btTripTextKey", context), composer1, 0, 3120, 55294
    )
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()

    // Separates the city row from the date line.
    Spacer(columnModifier.height(dimensionResource(R.dimen.spacer_height, composer1, 0)), composer1, 0)
    // A null departure date is shown as empty text.
    val dateText = dateBooking ?: ""
    Text(
        dateText,
        columnModifier.padding(
            start = dimensionResource(R.dimen.space_small, composer1, 0),
            bottom = dimensionResource(R.dimen.space_small, composer1, 0)
        ),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btDateTextKey", context), composer1, 0, 0, 65532
    )
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // endRestartGroup returns null when this composition read nothing that can change. Otherwise
    // the lambda recomposes the card with the same trip and with bit 0 of the flags set.
    val invoker7 = composer1.endRestartGroup()
    if (invoker7 != null) {
        invoker7.updateScope { compositionHandle: Composer, _: Int ->
            baggageTrackingCard(currentTrip, compositionHandle, RecomposeScopeImplKt.updateChangedFlags(composer or 1))
        }
    }
}

/**
 * Draws one clickable row for a bag: a round icon box, a column with the tag number and the
 * passenger name, and the weight at the end. The local names differ from the fields they hold:
 * weightNumber holds passengerLastName, baggage2 holds weightNumber, and baggageDetails holds
 * weightUnit.
 */
fun baggageTrackingListItem(
    baggage: BaggageDetails?, currentTrip: Trip, journeysListReply: BridaViaResponse,
    flightID: String, composer3: Composer, composer: Int,
    changed1: Int
) {
    val composer1 = composer3.startRestartGroup(-364313424)
    // Bit 0 of changed1 marks the baggage argument as defaulted
    val changed2: BaggageDetails? = if ((changed1 and 1) != 0) null else baggage
    if (isTraceInProgress()) {
        traceEventStart(-364313424, composer, -1,
            "com.example.mdp.baggageTracking.view.BaggageTrackingListItem (TrackYourBagFragment.kt:304)")
    }
    val context: Context = composer1.consume(LocalContext)
    // The tag and name become empty strings when missing. baggage2 stays nullable, so a missing
    // weight is printed by the string template as the text null.
    val bridaViaNumber: String = changed2?.bridaViaNumber ?: ""
    val weightNumber: String = changed2?.passengerLastName ?: ""
    val baggage2 = changed2?.weightNumber
    val baggageDetails = changed2?.weightUnit
    // Only a unit equal to exactly "kilogram" gets the kilogram label. Any other unit, including
    // null, gets the pound label: "kilogram" shows "kg" by default, and "pound" or null shows
    // "lb".
    val stringName2 = if (baggageDetails == "kilogram") {
        val stockStringName = Localization.getString("tx_merciapps_BT_weight_unit_kilogram_short_form")
        if (stockStringName.length == 0) "kg" else stockStringName
    } else {
        val stockStringName2 = Localization.getString("tx_merciapps_BT_weight_unit_pound_short_form")
        if (stockStringName2.length == 0) "lb" else stockStringName2
    }
    val columnModifier = Modifier
    val clippedItemModifier = columnModifier.fillMaxWidth()
        .padding(
            start = dimensionResource(R.dimen.space_large, composer1, 0),
            end = dimensionResource(R.dimen.space_large, composer1, 0),
            bottom = dimensionResource(R.dimen.space_medium, composer1, 0)
        )
        .clip(RoundedCornerShape(topEnd = dimensionResource(R.dimen.space_medium, composer1, 0), bottomStart = dimensionResource(R.dimen.space_medium, composer1, 0)))
    val itemBackground = clippedItemModifier.background(StyleKit.getBrush("btlBackgroundKey"))
    // Runs on click. It bundles the shared response, tag, flight key, trip and passenger name,
    // then dispatches an event on the event bus from the track screen to the timeline screen. The
    // context cast succeeds only when the row is hosted in an AppCompatActivity. The activity is
    // passed wrapped in a WeakReference.
    val onItemClick: () -> Unit = {
        val bundle = bundleOf(
            "journeysListReply" to journeysListReply,
            "bridaViaNumber" to bridaViaNumber,
            "flightId" to flightID,
            "currentTrip" to currentTrip,
            "passengerLastName" to weightNumber
        )
        val eventBus = EventBusProvider.store
        val activity = context as androidx.appcompat.app.AppCompatActivity
        val reference = WeakReference(activity)
        eventBus.dispatch(AppEvent("TRACK_YOUR_BAG_FRAGMENT", "BAGGAGE_TIMELINE_FRAGMENT", reference, bundle))
    }
    // clickable is applied after clip and background, so the touch area matches the padded,
    // rounded shape.
    val clickableModifier = itemBackground.clickable(onClick = onItemClick)

    // Item row
    composer1.startReplaceableGroup(693286680)
    val arrangement = Arrangement
    val horizontalStart = arrangement.Start
    val alignment = Alignment
    val rowPolicy = RowKt.rowMeasurePolicy(horizontalStart, alignment.Top, composer1, 0)
    composer1.startReplaceableGroup(-1323940314)
    val rowKeyHash = composer1.compoundKeyHash
    val rowLocals = composer1.currentCompositionLocalMap
    val factory = ComposeUiNode.Companion
    val rowNode = factory.constructor
    val rowContent = LayoutKt.materializerOf(clickableModifier)
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(rowNode)
    } else {
        composer1.useNode()
    }
    val rowUpdater = Updater.constructorImpl(composer1)
    Updater.setImpl(rowUpdater, rowPolicy, factory.setMeasurePolicy)
    Updater.setImpl(rowUpdater, rowLocals, factory.setResolvedCompositionLocals)
    val rowSetHash = factory.setCompositeKeyHash
    if (rowUpdater.inserting || rowUpdater.rememberedValue() != rowKeyHash) {
        rowUpdater.updateRememberedValue(rowKeyHash)
        rowUpdater.apply(rowKeyHash, rowSetHash)
    }
    rowContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    composer1.startReplaceableGroup(2058660585)
    // Supplies the row scope needed for the align and weight modifiers used by the children below.
    val rowScope: RowScope = RowScopeInstance.INSTANCE

    // Image box
    val imageBoxModifier = with(rowScope) {
        // Clipping with RoundedCornerShape(50) makes a circle. The background and size come after
        // the clip, so the coloured circle has the icon_box_size dimension.
        columnModifier.padding(horizontal = dimensionResource(R.dimen.space_medium, composer1, 0))
            .clip(RoundedCornerShape(50))
            .align(alignment.CenterVertically)
    }
        .background(StyleKit.getBrush("btlImageBGColorKey"))
        .size(dimensionResource(R.dimen.icon_box_size, composer1, 0))
    composer1.startReplaceableGroup(733328855)
    // Children start at the top-start corner, and false means the box's minimum constraints are
    // not passed down to them.
    val boxPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.TopStart, false, composer1, 0)
    composer1.startReplaceableGroup(-1323940314)
    val boxKeyHash = composer1.compoundKeyHash
    val boxLocals = composer1.currentCompositionLocalMap
    val boxNode = factory.constructor
    val boxContent = LayoutKt.materializerOf(imageBoxModifier)
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(boxNode)
    } else {
        composer1.useNode()
    }
    val boxUpdater = Updater.constructorImpl(composer1)
    Updater.setImpl(boxUpdater, boxPolicy, factory.setMeasurePolicy)
    Updater.setImpl(boxUpdater, boxLocals, factory.setResolvedCompositionLocals)
    val boxSetHash = factory.setCompositeKeyHash
    if (boxUpdater.inserting || boxUpdater.rememberedValue() != boxKeyHash) {
        boxUpdater.updateRememberedValue(boxKeyHash)
        boxUpdater.apply(boxKeyHash, boxSetHash)
    }
    boxContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    composer1.startReplaceableGroup(2058660585)
    val boxScope = BoxScopeInstance.INSTANCE
    // The image is centered in the circle by the box scope's align, with a fixed height and a
    // minimum width.
    Image(
        painterResource(R.drawable.ic_baggage, composer1, 0), "Baggage Image",
        with(boxScope) { columnModifier.align(alignment.Center) }
            .height(dimensionResource(R.dimen.icon_height, composer1, 0))
            .widthIn(dimensionResource(R.dimen.icon_width, composer1, 0)),
        null, null, 0f, null, composer1, 56, 120
    )
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()

    // Tag number and passenger name column
    val textColumnWeightModifier = with(rowScope) {
        // weight(1f) gives this column all the width left in the row, which pushes the weight text
        // to the end edge.
        columnModifier.padding(dimensionResource(R.dimen.space_medium, composer1, 0)).weight(1.0f)
    }
    composer1.startReplaceableGroup(-483455358)
    val textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.Top, alignment.Start, composer1, 0)
    composer1.startReplaceableGroup(-1323940314)
    val textColumnKeyHash = composer1.compoundKeyHash
    val textColumnLocals = composer1.currentCompositionLocalMap
    val textColumnNode = factory.constructor
    val textColumnContent = LayoutKt.materializerOf(textColumnWeightModifier)
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(textColumnNode)
    } else {
        composer1.useNode()
    }
    val textColumnUpdater = Updater.constructorImpl(composer1)
    Updater.setImpl(textColumnUpdater, textColumnPolicy, factory.setMeasurePolicy)
    Updater.setImpl(textColumnUpdater, textColumnLocals, factory.setResolvedCompositionLocals)
    val textColumnSetHash = factory.setCompositeKeyHash
    if (textColumnUpdater.inserting || textColumnUpdater.rememberedValue() != textColumnKeyHash) {
        textColumnUpdater.updateRememberedValue(textColumnKeyHash)
        textColumnUpdater.apply(textColumnKeyHash, textColumnSetHash)
    }
    textColumnContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    composer1.startReplaceableGroup(2058660585)
    Text(
        bridaViaNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btlIdTextKey", context), composer1, 0, 0, 65534
    )
    Text(
        weightNumber, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btlNameTextKey", context), composer1, 0, 0, 65534
    )
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()
    // Joins the value and the unit label; for example, 23 with "kilogram" becomes "23 kg".
    Text(
        "$baggage2 $stringName2",
        with(rowScope) { columnModifier.align(alignment.CenterVertically) }.padding(dimensionResource(R.dimen.space_medium, composer1, 0)),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        createTextStyle("btlWeightTextKey", context), composer1, 0, 0, 65532
    )
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // The restart lambda passes the resolved changed2 and the original changed1, so a defaulted
    // bag stays null when the row recomposes.
    val composer2 = composer1.endRestartGroup()
    if (composer2 != null) {
        composer2.updateScope { composer12: Composer, _: Int ->
            baggageTrackingListItem(
                changed2, currentTrip, journeysListReply, flightID,
                composer12, RecomposeScopeImplKt.updateChangedFlags(composer or 1),
                changed1
            )
        }
    }
}

/**
 * Lays out a column that holds the trip card followed by a LazyColumn with one
 * baggageTrackingListItem per bag. Every row receives the same response and flight key.
 */
fun trackYourBagsPage(
    currentTrip: Trip, baggageList: List<BaggageDetails>?,
    journeysListReply: BridaViaResponse,
    flightID: String, composer3: Composer, composer: Int, changed1: Int
) {
    val composer1 = composer3.startRestartGroup(1796041272)
    // Bit 1 of changed1 marks the baggage list as defaulted
    val changed2: List<BaggageDetails>? = if ((changed1 and 2) != 0) null else baggageList
    if (isTraceInProgress()) {
        traceEventStart(1796041272, composer, -1, "com.example.mdp.baggageTracking.view.TrackYourBagsPage (TrackYourBagFragment.kt:403)")
    }
    val pageModifier = Modifier.wrapContentHeight()
    composer1.startReplaceableGroup(-483455358)
    val pagePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer1, 0)
    composer1.startReplaceableGroup(-1323940314)
    val pageKeyHash = composer1.compoundKeyHash
    val pageLocals = composer1.currentCompositionLocalMap
    val factory = ComposeUiNode.Companion
    val pageNode = factory.constructor
    val pageContent = LayoutKt.materializerOf(pageModifier)
    if (composer1.applier !is Applier<*>) {
        ComposablesKt.invalidApplier()
    }
    composer1.startReusableNode()
    if (composer1.inserting) {
        composer1.createNode(pageNode)
    } else {
        composer1.useNode()
    }
    val postOrder = Updater.constructorImpl(composer1)
    Updater.setImpl(postOrder, pagePolicy, factory.setMeasurePolicy)
    Updater.setImpl(postOrder, pageLocals, factory.setResolvedCompositionLocals)
    val pageSetHash = factory.setCompositeKeyHash
    if (postOrder.inserting || postOrder.rememberedValue() != pageKeyHash) {
        postOrder.updateRememberedValue(pageKeyHash)
        postOrder.apply(pageKeyHash, pageSetHash)
    }
    pageContent(SkippableUpdater.boxImpl(SkippableUpdater.constructorImpl(composer1)), composer1, 0)
    composer1.startReplaceableGroup(2058660585)
    // The card is drawn once above the list, not as a list item, so it does not scroll with the
    // rows.
    baggageTrackingCard(currentTrip, composer1, 8)
    // A null list is treated as empty, which shows the card with no rows.
    val content: LazyListScope.() -> Unit = {
        val items: List<BaggageDetails> = changed2 ?: emptyList()
        val contentType = { _: BaggageDetails -> null }
        this.items(
            items.size,
            null,
            { index: Int -> contentType(items[index]) },
            composableLambdaInstance(-632812321, true, { itemScope: LazyItemScope, index: Int, itemComposer: Composer, itemChanged: Int ->
                var dirty = itemChanged
                // The low groups of dirty record the results of changed(itemScope) and changed(index) only
                // when itemChanged left them unset.
                if ((itemChanged and 0xe) == 0) {
                    // When the caller did not supply the scope bits, they are worked out here: 4
                    // if the scope changed, 2 if it did not.
                    dirty = (if (itemComposer.changed(itemScope)) 4 else 2) or itemChanged
                }
                if ((itemChanged and 0x70) == 0) {
                    // The same applies to the index bits: 32 if the index changed, 16 if it did
                    // not.
                    dirty = dirty or (if (itemComposer.changed(index)) 32 else 16)
                }
                // 146 is 2 + 16 + 128. That is the value when both checks above gave their false
                // result and bit 128 is set. Only then is the item body skipped when skipping is also
                // true.
                if ((dirty and 0x2db) == 146 && itemComposer.skipping) {
                    // Skips the item body, keeping its earlier output.
                    itemComposer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
                    }
                    // index is always below items.size, because size was given to items() as the
                    // count.
                    val item = items[index]
                    itemComposer.startReplaceableGroup(54543608)
                    // Passes 0 for changed1, so bit 0 is clear and the row receives the real bag
                    // rather than null.
                    baggageTrackingListItem(item, currentTrip, journeysListReply, flightID, itemComposer, 576, 0)
                    itemComposer.endReplaceableGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }) as (LazyItemScope, Int, Composer, Int) -> Unit
        )
    }
    // The list fills the space below the card inside the column. Its content lambda is rebuilt on
    // each composition of this page.
    LazyColumn(null, null, null, false, null, null, null, false, content, composer1, 0, 255)
    composer1.endReplaceableGroup()
    composer1.endNode()
    composer1.endReplaceableGroup()
    composer1.endReplaceableGroup()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    // As in the other composables, a non-null scope restarts this page with the same arguments and
    // with bit 0 of the flags set.
    val updateScope = composer1.endRestartGroup()
    if (updateScope != null) {
        updateScope.updateScope { restartComposer: Composer, _: Int ->
            trackYourBagsPage(currentTrip, changed2, journeysListReply, flightID, restartComposer, RecomposeScopeImplKt.updateChangedFlags(composer or 1), changed1)
        }
    }
}

/**
 * Builds a style whose brush, font family and font size all come from StyleKit under the same key,
 * leaving every other TextStyle field at its default. It runs during composition for each Text and
 * makes a new TextStyle every time.
 */
fun createTextStyle(key: String, context: Context): TextStyle {
    val brush = StyleKit.getBrush(key)
    val fontFamily = StyleKit.getFontFamily(key, context)
    val fontSize = StyleKit.getFontSizeSp(key)
    return TextStyle(
        brush, fontSize = fontSize, fontFamily = fontFamily
    )
}
