/*
 * Shows booked trips as cards in a RecyclerView and passes card taps to the supplied
 * TripListCallbacks. For each position, onBindViewHolder attaches click listeners, fills in the
 * city, date and booking text, picks one button layout from the trip's flags and localized
 * settings, and loads the destination image with a color filter. Each button carries a
 * TripButtonType tag that its listener passes on, while the overflow menu runs refresh, delete,
 * share and detail actions directly. Binding and the refresh and delete flows share the mutable
 * tripObjects list, each trip's isRefreshing flag and the TRIP_REFRESH_START_TIME preference, and
 * they re-bind cards by notifying the adapter.
 */
package app.triplist

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.recyclerview.widget.RecyclerView
import com.dalrotia.mdp.triplistpage.tripcard.ui.MyTripsCard
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.imagemanager.service.DestinationImageIntentService
import com.squareup.picasso.Picasso
import app.airports.AirportCities
import app.binding.MyTripsCardBinding
import preferences.AppPreferences
import localization.Localization
import app.analytics.AnalyticsKey
import common.DateFormatter
import json.toCornerType
import app.device.DeviceDiscovery
import androidx.core.os.bundleOf
import org.jetbrains.anko.alert
import app.dropdown.DropdownMenu
import app.dropdown.DropdownMenuItem
import app.dropdown.animation.FadeInAnimation
import app.dropdown.style.MenuTextStyle
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.payload.TripListEvent
import app.events.payload.TripObjectsEvent
import com.squareup.picasso.Callback
import app.background.BackgroundResolver
import com.dalrotia.mirivex.invoker.JsonMapper
import logging.Logger
import app.notifications.AppsNotificationApi
import subscriptions.SubscriptionClient
import app.refresh.DiskCacheCompanion
import com.dalrotia.mdesmdp.R
import database.DatabaseClient
import theme.ColorResolver
import app.style.StyleKit
import app.trip.events.TripEvents
import app.trip.events.TripNotificationPayload
import drawable.BorderBackground
import app.triplist.fragments.TripFragmentTypes
import app.triplist.model.TripButtonType
import app.triplist.model.TripButtonTypeItem
import app.triplist.model.TripListCallbacks
import app.triplist.repository.ProviderCallback
import app.triplist.repository.TripRefreshService
import app.trips.BookingReferenceData
import app.trip.TripObject
import app.upcoming.UpcomingRefresher
import app.util.ContextUtils
import app.util.DateUtils
import app.util.IntParser
import app.util.TimeUtils
import app.util.ViewUtils
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Adapter for flight trip list.
 */
class TripListAdapter(
    var tripObjects: MutableList<TripObject>,
    private val context: Context,
    private val onTripCardClicked: TripListCallbacks,
    private val fragmentName: String
) : RecyclerView.Adapter<TripListAdapter.TripViewHolder>() {

    /**
     * Sets isRefreshing on each trip that is not already refreshing, so its bound card shows the
     * loader; trips already marked are only logged. The adapter is notified once per newly marked
     * trip, so marking three idle trips triggers three full re-binds.
     */
    private fun markTripsRefreshing(tripObjects: List<TripObject>) {
        tripObjects.forEach { trip ->
            if (trip.isRefreshing) {
                Logger.log("Refresh already in progress")
            } else {
                trip.isRefreshing = true
                notifyDataSetChanged()
            }
        }
    }

    /** Holds the dialog currently displayed in this adapter. */
    private lateinit var alertDialog: AlertDialog
    /**
     * Binding of the card most recently inflated in onCreateViewHolder. Each new view holder
     * overwrites it, so it refers to one card only; each holder keeps its own card view instead.
     */
    private var binding: MyTripsCardBinding? = null
    /**
     * Non-null view of binding. It throws if read before any view holder exists, which is why
     * onCreateViewHolder assigns binding before reading it.
     */
    private val requireBinding: MyTripsCardBinding
        get() = binding!!
    /**
     * IO-dispatcher scope in which refreshAll runs the bulk trip refresh; its completion work is
     * moved back to the main dispatcher.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    override fun getItemCount(): Int {
        return tripObjects.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): TripViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches item views itself.
        binding = MyTripsCardBinding.inflate(layoutInflater, parent, false)
        val view = requireBinding.root
        // The holder finds the trip card inside this root by its id.
        return TripViewHolder(view)
    }

    /**
     * The lint suppression covers building the date range text by string concatenation below.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCardDetails(card: MyTripsCard, current: TripObject) {
        // Both settings are upper-cased with Locale.ROOT so the comparisons below do not depend on
        // the device locale.
        val tripType = Localization.getString("getTripType").uppercase(Locale.ROOT)
        val tripRefreshFlow = Localization.getString("tripRefreshFlow").uppercase(Locale.ROOT)
        card.tripCardImage.contentDescription = "trip_card_image"
        // When either setting matches, city names come from the airport city map keyed by the
        // trip's airport code. If the code is not in the map, the trip's own city name is used.
        // When neither setting matches, the trip's own names are used directly.
        if (current.isRoundTrip) {
            if (tripType == "REFX" || tripRefreshFlow == "DC") {
                // For round trips only the text before the first comma is kept, so a mapped value
                // such as "Paris, France" shows as "Paris". Other trips, in the branch below, show
                // the mapped value whole.
                card.tripDepartureCity.text = AirportCities
                    .cityMap()[current.departureCode]?.split(",")?.first()
                    ?: current.departureCity
                card.tripArrivalCity.text = AirportCities
                    .cityMap()[current.arrivalCode]?.split(",")?.first()
                    ?: current.arrivalCity
            } else {
                card.tripDepartureCity.text = current.departureCity
                card.tripArrivalCity.text = current.arrivalCity
            }

        } else {
            if (tripType == "REFX" || tripRefreshFlow == "DC") {
               card.tripDepartureCity.text = AirportCities
                   .cityMap()[current.departureCode]  ?: current.departureCity
               card.tripArrivalCity.text = AirportCities
                   .cityMap()[current.arrivalCode] ?: current.arrivalCity
            } else {
                card.tripDepartureCity.text = current.departureCity
                card.tripArrivalCity.text = current.arrivalCity
            }
        }
        val locale = Locale.getDefault()
        // Travel dates arrive as "dd MMM yyyy" text: either one date, or two dates joined by " -
        // ". Each part is parsed and then re-formatted with the device's date pattern.
        val inputDateFormat = DateFormatter("dd MMM yyyy", locale)
        current.travelDates()?.let {
            val travelDates =
                it.split(" - ")
                    .toTypedArray()
            travelDates?.let {
                // Two parts form a range. Each end is parsed separately, and when parsing returns
                // null the raw text goes to the formatter instead.
                if (it.size > 1) {
                    val startDate = IntParser.parseDate(it[0], "dd MMM yyyy")
                        ?: it[0]
                    val formattedStartDate = inputDateFormat.format(startDate, DeviceDiscovery.pattern())
                    val endDate = IntParser.parseDate(it[1], "dd MMM yyyy")
                        ?: it[1]
                    val formattedEndDate = inputDateFormat.format(endDate, DeviceDiscovery.pattern())
                    card.tripTravelDates.text = "$formattedStartDate - $formattedEndDate"
                } else {
                    // A single part is a one-day trip, so the whole travelDates string is parsed
                    // as one date.
                    current.travelDates()?.let {
                        val travelDate = IntParser.parseDate(it, "dd MMM yyyy")
                            ?: it
                        card.tripTravelDates.text =
                            inputDateFormat.format(travelDate, DeviceDiscovery.pattern())
                    }
                }
            }
        }
        // The booking reference is upper-cased and inserted into the localized "booking ref"
        // template.
        card.tripBookingRefText.setText(
            IntParser.format(
                Localization.getString("tx_merciapps_booking_ref_with_colon"),
                listOf(current.bookingRef().toString().uppercase())
            )
        )
        setCheckinText(card, current)
        // Trip type "R" gets the round-trip arrow drawable; every other type gets the onward
        // arrow.
        if (current.tripType() == "R") {
            card.tripArrowImage.setImageDrawable(
                    ContextUtils.getDrawable(card.context,
                            R.drawable.ic_round_trip_arrow))
        } else {
            card.tripArrowImage.setImageDrawable(
                    ContextUtils.getDrawable(card.context,
                            R.drawable.ic_trip_onward_flight_arrow))
        }
        // A multi-city trip of type "M" with a positive city count shows the count label and
        // returns early. Every other case reaches the final line that hides the label, which
        // matters because a recycled card may still show the previous trip's count.
        if(current.tripType() == "M") {
            val cityCount = current.cityCount()
            if (cityCount != null && cityCount > 0) {
                card.cityCountText.visibility = View.VISIBLE
                val text: String = IntParser.format(Localization.getString("tx_merciapps_tripcard_multicity"), listOf(current.cityCount().toString()))
                card.cityCountText.text = text
                return
            }
        }
        card.cityCountText.visibility = View.GONE
    }

    /**
     * Expired bookings and codeshare-or-booking trips get the reduced, grayed-out card; all other
     * trips go through the state-driven button selection.
     */
    private fun bindCardActions(card: MyTripsCard, current: TripObject, position: Int) {
        if (current.isBookingExpired || current.isCodeshareOrBooking()) {
            bindBookingExpired(card, current)
        } else {
            bindTripCardButtons(card, current, position)
        }
    }

    /**
     * Builds the read-only card: grayscale image, a single Details primary button, and an overflow
     * menu that holds only Delete.
     */
    private fun bindBookingExpired(card: MyTripsCard, current: TripObject) {
        applyGrayscale(card.tripCardImage)
        ViewUtils.hide(listOf(card.tripSecondaryBtn, card.tripMessageLayout))
        card.tripPrimaryBtn.text = Localization.getString("tx_merci_breadcrumbs_details")
        card.tripPrimaryBtn.contentDescription = "breadcrumbs_details"
        card.tripPrimaryBtn.tag = TripButtonType.DETAILS
        card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
        // Collapses the extra button rows when the layout 2 flag is on, before the expiry message
        // and the bag-tracking row are set.
        applyTripCardLayout2(card)
        // The message row appears only for expired bookings; codeshare-or-booking trips reach this
        // point with it hidden.
        if (current.isBookingExpired) {
            card.tripMessageLayout.visibility = VISIBLE
            card.tripMessageText.text = Localization.getString("tx_merciapps_booking_expired")
        } else {
            card.tripMessageLayout.visibility = GONE
        }
        val isBaggageTrackingEnabled = isBaggageTrackingActive(current)
        // When the bag-tracking row is shown below, the main button row loses its bottom margin
        // and gets a border background so the two rows join.
        if (isBaggageTrackingEnabled) {
            card.tripButtonLayout.background = BorderBackground("card1ButtonsContainer", 2, cornerType = "")
            card.baggageTrackingDivider.visibility = VISIBLE
            card.tripButtonLayout4.visibility = VISIBLE
            card.tripBagTrackBtn.tag = TripButtonType.BAG_TRACK
            // Falls back to fixed English text when the localized string is empty.
            card.tripBagTrackBtn.text = Localization.getString("tx_track_your_bag_button").ifEmpty {"Track your bags"}
            val layoutParams = card.tripButtonLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 0
            card.tripButtonLayout.layoutParams = layoutParams
        } else {
            card.baggageTrackingDivider.visibility = GONE
            card.tripButtonLayout4.visibility = GONE
        }
        setupOverflowMenu(
            listOf(
                TripButtonTypeItem(
                    Localization.getString("tx_merciapps_delete_trip"),
                    R.drawable.ic_delete
                )
            ),
            card,
            current
        )
    }

    /**
     * Reads a "before|after" pair of hours from the baggageTrackingWindow setting. Returns whether
     * the current time falls in the tracking window of the current segment or of the segment
     * before it. A missing or non-numeric part, or a trip with no segments, gives false. Example:
     * with "2|1", a segment departing at 10:00 and scheduled to arrive at 12:00 is tracked from
     * 08:00 to 13:00.
     */
    private fun isBaggageTrackingActive(current: TripObject): Boolean {
        val baggageTrackingWindow = Localization.getString("baggageTrackingWindow")
        if (baggageTrackingWindow.isEmpty()) {
            return false
        }

        // Only the first two pipe-separated values are used; any extra values are ignored.
        val baggageTrackingWindowList = baggageTrackingWindow.split("|")
        if (baggageTrackingWindowList.size < 2) {
            return false
        }

        val beforeTrackingHours = baggageTrackingWindowList[0].toDoubleOrNull() ?: return false
        val afterTrackingHours = baggageTrackingWindowList[1].toDoubleOrNull() ?: return false

        val segments = current.segments()
        // first segment that is not yet active, if any
        val activeSegmentIndex = segments.indexOfFirst { !it.isActive() }.takeIf { it != -1 }
        // When no segment is inactive, the first segment is used instead.
        val currentSegment = activeSegmentIndex?.let { segments[it] } ?: segments.firstOrNull() ?: return false

        val departureTime = currentSegment.getDepartureTimeInMillis().toLong()
        val arrivalTime = currentSegment.getScheduledArrivalTime().toLong()

        // The previous segment is the one just before the inactive one. When the inactive segment
        // is the first, or none was found, the first segment stands in, so both windows can come
        // from the same segment.
        val previousSegment = if (activeSegmentIndex != null && activeSegmentIndex > 0) {
            segments[activeSegmentIndex - 1]
        } else {
            segments.firstOrNull() ?: return false
        }

        val previousDepartureTime = previousSegment.getDepartureTimeInMillis().toLong()
        val previousArrivalTime = previousSegment.getScheduledArrivalTime().toLong()

        // An hour is 3,600,000 ms. Hours may be fractional, so 0.5 gives a 30-minute margin.
        val hourInMs = 3600000.0
        val beforeTrackingMs = beforeTrackingHours * hourInMs
        val afterTrackingMs = hourInMs * afterTrackingHours
        val now = System.currentTimeMillis()

        // Both ends are inclusive. The window opens beforeTrackingMs before departure and closes
        // afterTrackingMs after scheduled arrival, with both ends truncated to whole milliseconds.
        val isWithinCurrentWindow = now in (departureTime - beforeTrackingMs).toLong()..(arrivalTime + afterTrackingMs).toLong()
        val isWithinPreviousWindow = now in (previousDepartureTime - beforeTrackingMs).toLong()..(previousArrivalTime + afterTrackingMs).toLong()

        return isWithinCurrentWindow || isWithinPreviousWindow
    }

    /**
     * Picks exactly one button set, checked in this order: disruption, pay now, add service,
     * check-in eligible, check-in open, then details. The overflow list starts as Refresh, Delete
     * and an optional Share, and each branch may insert items at its front.
     */
    private fun bindTripCardButtons(card: MyTripsCard, current: TripObject, position: Int) {
        val tripRefreshFlow = Localization.getString("tripRefreshFlow").uppercase(Locale.ROOT)
        val overflowItems = buildCardButtons(current)
        // The pay-now and add-service flags pass true as the default argument of parseBoolean,
        // unlike the other flags in this class.
        val isEnabled = IntParser.parseBoolean(
            Localization.getString("enablePayNowOnTripCard"),
            true
        )
        // The MyPal and bag-tracking rows are set before branching, so every branch starts from
        // the same visibility for them.
        setTripButtonLayout3Visibility(card, current.isMyPalEligible)
        val isBaggageTrackingEnabled = isBaggageTrackingActive(current)
        bindBaggageTrackingButton(card, isBaggageTrackingEnabled)

        // Disruption handling applies only to the card at position 0 and only in the "DC" refresh
        // flow. A disrupted trip lower in the list falls through to the next matching case.
        if (current.isDisrupted && tripRefreshFlow == "DC" && position == 0) {
            bindDisruptionButtons(card, current, overflowItems)

        } else if (current.isPayNow && isEnabled) {
            bindPayNowButtons(card, current, overflowItems)

        } else if (IntParser.parseBoolean(Localization.getString("enableAddServiceOnTripCard"), true) && current.isAddService) {
            bindAddServiceButtons(card, current, overflowItems)

        } else if (current.isCheckInEligible) {
            bindCheckinButtons(card, current, overflowItems)
        } else if(current.isCheckInOpen) {
            bindCheckinOrDetails(card, current, overflowItems)

        } else {
            bindDetailsButtons(card, current, overflowItems, isBaggageTrackingEnabled)
        }
    }

    /**
     * Both buttons and the MyPal button carry the DISRUPTION tag, so a tap on any of them goes to
     * the disruption handling in the callbacks.
     */
    private fun bindDisruptionButtons(
        card: MyTripsCard,
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>
    ) {
        card.tripPrimaryBtn.text =
                Localization.getString("tx_merciapps_flight_disruption_Confirm")
        card.tripPrimaryBtn.contentDescription = "disruption"
        card.tripSecondaryBtn.visibility = VISIBLE
        card.tripSecondaryBtn.text = Localization.getString("tx_merci_breadcrumbs_details")
        card.tripSecondaryBtn.contentDescription = "breadcrumbs_details"
        card.tripMessageLayout.visibility = VISIBLE
        card.tripMessageText.text =
                Localization.getString("tx_merciapps_flight_disruption_warning")
        card.tripPrimaryBtn.tag = TripButtonType.DISRUPTION
        card.tripSecondaryBtn.tag = TripButtonType.DISRUPTION
        card.tripCardMyPalBtn.tag = TripButtonType.DISRUPTION
        // With the bag-tracking row showing, the second button row drops its bottom margin and
        // gets a border background to join that row.
        if (isBaggageTrackingActive(current)) {
            card.tripButtonLayout2.background = BorderBackground("card1ButtonsContainer", 2, cornerType = "")
            val layoutParams = card.tripButtonLayout2.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 0
            card.tripButtonLayout2.layoutParams = layoutParams
        }
        setupOverflowMenu(overflowItems, card, current)
    }

    /**
     * Shows or hides the bag-tracking row and its divider together. It sets the button text and
     * BAG_TRACK tag whether or not the row is visible.
     */
    private fun bindBaggageTrackingButton(
        card: MyTripsCard,
        isBaggageTrackingEnabled: Boolean
    ) {
        card.tripButtonLayout4.visibility = if (isBaggageTrackingEnabled) VISIBLE
        else GONE
        card.baggageTrackingDivider.visibility = if (isBaggageTrackingEnabled) VISIBLE
        else GONE
        card.tripBagTrackBtn.text =
                Localization.getString("tx_merciapps_BT_track_your_bag_button").ifEmpty { "Track your bag" }
        card.tripBagTrackBtn.tag = TripButtonType.BAG_TRACK
    }

    /**
     * Default card: Details is the only primary action, and the secondary button and message row
     * are hidden.
     */
    private fun bindDetailsButtons(
        card: MyTripsCard,
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>,
        isBaggageTrackingEnabled: Boolean
    ) {
        card.tripPrimaryBtn.text = Localization.getString("tx_merci_breadcrumbs_details")
        card.tripPrimaryBtn.contentDescription = "breadcrumbs_details"
        // In layout 2 the second row and its divider are hidden, and the main row's margin and
        // corners depend on whether the bag-tracking row follows it.
        if (IntParser.parseBoolean(Localization.getString("enableTripCardLayout2"))) {
            setButtonLayoutMargin(card, isBaggageTrackingEnabled)
        }
        ViewUtils.hide(listOf(card.tripSecondaryBtn, card.tripMessageLayout))
        card.tripPrimaryBtn.tag = TripButtonType.DETAILS
        card.tripCardMyPalBtn.contentDescription = "myPal_Upgrade"
        card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
        setupOverflowMenu(overflowItems, card, current)
    }

    /**
     * Add service is always the primary button; the check-in state decides the secondary button
     * and the overflow list. Example for a trip that is check-in eligible, open and allowed:
     * Refresh, Delete becomes Details, Refresh, Delete; then Flight status is put first; then
     * Check-in, giving Check-in, Flight status, Details, Refresh, Delete.
     */
    private fun bindAddServiceButtons(
        card: MyTripsCard,
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>
    ) {
        card.tripMessageLayout.visibility = GONE
        card.tripPrimaryBtn.text = Localization.getString("tx_merci_text_add_service")
        card.tripPrimaryBtn.contentDescription = "text_add_service"
        card.tripPrimaryBtn.tag = TripButtonType.ADD_SERVICE
        card.tripPrimaryBtn.visibility = VISIBLE
        card.tripCardMyPalBtn.contentDescription = "myPal_Upgrade"
        card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
        // An eligible trip gets the boarding-pass action as its secondary button, so Details moves
        // into the overflow menu.
        if (current.isCheckInEligible) {
            card.tripSecondaryBtn.text = Localization.getString("tx_merci_checkin_bptitle")
            card.tripSecondaryBtn.contentDescription = "checkin_bptitle"
            card.tripSecondaryBtn.visibility = VISIBLE
            card.tripSecondaryBtn.tag = TripButtonType.CHECKIN_BP
            overflowItems.add(
                0, TripButtonTypeItem(
                    Localization.getString("tx_merci_breadcrumbs_details"),
                    R.drawable.ic_details
                )
            )
            bindFlightStatus(current, overflowItems)
            if (shouldShowCheckin(current) && current.isCheckInOpen) {
                overflowItems.add(
                    0, TripButtonTypeItem(
                        Localization.getString("tx_merciapps_mytrip_checkin"),
                        R.drawable.ic_checkin
                    )
                )
            }
        } else if (current.isCheckInOpen) {
            // Check-in is open but the trip is not eligible: Check-in becomes the secondary button
            // when allowed, and Details does otherwise.
            if (shouldShowCheckin(current)) {
                card.tripSecondaryBtn.text =
                        Localization.getString("tx_merciapps_mytrip_checkin")
                card.tripSecondaryBtn.contentDescription = "mytrip_checkin"
                card.tripSecondaryBtn.visibility = VISIBLE
                card.tripSecondaryBtn.tag = TripButtonType.CHECKIN
                card.tripCardMyPalBtn.contentDescription = "myPal_Upgrade"
                card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
                overflowItems.add(
                    0, TripButtonTypeItem(
                        Localization.getString("tx_merci_breadcrumbs_details"),
                        R.drawable.ic_details
                    )
                )
                bindFlightStatus(current, overflowItems)
            } else {
                card.tripSecondaryBtn.visibility = VISIBLE
                card.tripSecondaryBtn.text =
                        Localization.getString("tx_merci_breadcrumbs_details")
                card.tripSecondaryBtn.contentDescription = "breadcrumbs_details"
                card.tripSecondaryBtn.tag = TripButtonType.DETAILS
                bindFlightStatus(current, overflowItems)
            }
        } else {
            // Neither eligible nor open: Details is the secondary action, and the overflow gains
            // only the flight status entry.
            card.tripSecondaryBtn.visibility = VISIBLE
            card.tripSecondaryBtn.text = Localization.getString("tx_merci_breadcrumbs_details")
            card.tripSecondaryBtn.contentDescription = "breadcrumbs_details"
            card.tripSecondaryBtn.tag = TripButtonType.DETAILS
            bindFlightStatus(current, overflowItems)
        }
        if (isBaggageTrackingActive(current)) {
            card.tripButtonLayout2.background = BorderBackground("card1ButtonsContainer", 2, cornerType = "")
            val layoutParams = card.tripButtonLayout2.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 0
            card.tripButtonLayout2.layoutParams = layoutParams
        }
        setupOverflowMenu(overflowItems, card, current)
    }

    /**
     * An eligible trip shows the boarding-pass action as primary. Flight status is inserted before
     * Details here, so with check-in also shown the menu ends as Details, Flight status, Refresh,
     * Delete.
     */
    private fun bindCheckinButtons(
        card: MyTripsCard,
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>
    ) {
        card.tripMessageLayout.visibility = GONE
        card.tripPrimaryBtn.text = Localization.getString("tx_merci_checkin_bptitle")
        card.tripPrimaryBtn.contentDescription = "checkin_bptitle"
        card.tripPrimaryBtn.tag = TripButtonType.CHECKIN_BP
        card.tripPrimaryBtn.visibility = VISIBLE
        card.tripCardMyPalBtn.contentDescription = "myPal_Upgrade"
        card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
        bindFlightStatus(current, overflowItems)
        // Check-in as the secondary button needs check-in to be open and allowed. Otherwise
        // Details takes the secondary slot and stays out of the overflow.
        if (shouldShowCheckin(current) && current.isCheckInOpen) {
            card.tripSecondaryBtn.text = Localization.getString("tx_merciapps_mytrip_checkin")
            card.tripSecondaryBtn.contentDescription = "mytrip_checkin"
            card.tripSecondaryBtn.visibility = VISIBLE
            card.tripSecondaryBtn.tag = TripButtonType.CHECKIN
            overflowItems.add(
                0, TripButtonTypeItem(
                    Localization.getString("tx_merci_breadcrumbs_details"),
                    R.drawable.ic_details
                )
            )
        } else {
            card.tripSecondaryBtn.visibility = VISIBLE
            card.tripSecondaryBtn.text =
                    Localization.getString("tx_merci_breadcrumbs_details")
            card.tripSecondaryBtn.contentDescription = "breadcrumbs_details"
            card.tripSecondaryBtn.tag = TripButtonType.DETAILS
        }
        if (isBaggageTrackingActive(current)) {
            card.tripButtonLayout2.background = BorderBackground("card1ButtonsContainer", 2, cornerType = "")
            val layoutParams = card.tripButtonLayout2.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 0
            card.tripButtonLayout2.layoutParams = layoutParams
        }
        setupOverflowMenu(overflowItems, card, current)
    }

    /**
     * When the running app's package name equals the one from DeviceDiscovery, the card shows
     * Details instead of pay now. Otherwise Pay now is primary, and the expiry message is derived
     * from the departure time.
     */
    private fun bindPayNowButtons(
        card: MyTripsCard,
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>
    ) {
        if ((card.context.packageName == DeviceDiscovery.packageName())) {
            card.tripPrimaryBtn.text = Localization.getString("tx_merci_breadcrumbs_details")
            card.tripPrimaryBtn.contentDescription = "breadcrumbs_details"
            card.tripPrimaryBtn.tag = TripButtonType.DETAILS
            card.tripCardMyPalBtn.contentDescription = "myPal_Upgrade"
            card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
            card.tripSecondaryBtn.visibility = GONE
            card.tripMessageLayout.visibility = GONE
        } else {
            card.tripPrimaryBtn.text = Localization.getString("tx_merciapps_paynow")
            card.tripPrimaryBtn.contentDescription = "paynow"
            card.tripSecondaryBtn.visibility = VISIBLE
            card.tripSecondaryBtn.text =
                    Localization.getString("tx_merci_breadcrumbs_details")
            card.tripSecondaryBtn.contentDescription = "breadcrumbs_details"
            // The span between departure and now, formatted as text for the on-hold expiry
            // message.
            val departureTime = DateUtils.formatTimeSpan(
                TimeUtils.toDate(current.departureTime()),
                TimeUtils.toDate(System.currentTimeMillis())
            )
            if (isBaggageTrackingActive(current)) {
                card.tripButtonLayout2.background = BorderBackground("card1ButtonsContainer", 2, cornerType = "")
                val layoutParams = card.tripButtonLayout2.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
                card.tripButtonLayout2.layoutParams = layoutParams
            }
            // An empty span makes the card fall back to a details-only card with a grayscale image
            // instead of offering payment.
            if (departureTime.isNotEmpty()) {
                card.tripMessageLayout.visibility = VISIBLE
                card.tripMessageText.text = IntParser.format(
                    Localization.getString("tx_merciapps_onhold_expire_msg"),
                    listOf(departureTime)
                )
                card.tripPrimaryBtn.tag = TripButtonType.PAY_NOW
                card.tripSecondaryBtn.tag = TripButtonType.DETAILS
            } else {
                bindDetailsOnly(card)
            }
        }
        setupOverflowMenu(overflowItems, card, current)
    }

    /**
     * Details-only layout used when pay now is not offered. Unlike bindDetailsButtons, it also
     * grays the image.
     */
    private fun bindDetailsOnly(card: MyTripsCard) {
        card.tripPrimaryBtn.text = Localization.getString("tx_merci_breadcrumbs_details")
        card.tripPrimaryBtn.contentDescription = "breadcrumbs_details"
        card.tripPrimaryBtn.tag = TripButtonType.DETAILS
        if (IntParser.parseBoolean(Localization.getString("enableTripCardLayout2"))) {
            setButtonLayoutMargin(card, false)
        }
        ViewUtils.hide(listOf(card.tripSecondaryBtn, card.tripMessageLayout))
        applyGrayscale(card.tripCardImage)
    }

    /**
     * For trips whose check-in is open but not eligible. When check-in is allowed, Check-in is
     * primary and tripCardCheckinEligibleShowBP picks the boarding pass or Details as secondary.
     * When it is not allowed, the same setting decides whether the primary shows the boarding
     * pass, moving Details into the overflow, or Details itself.
     */
    private fun bindCheckinOrDetails(
        card: MyTripsCard,
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>
    ) {
        // Flight status is added first, so a later Details insert at index 0 places Details above
        // it.
        bindFlightStatus(current, overflowItems)
        if (shouldShowCheckin(current)) {
            card.tripPrimaryBtn.text = Localization.getString("tx_merciapps_mytrip_checkin")
            card.tripPrimaryBtn.contentDescription = "mytrip_checkin"
            card.tripMessageLayout.visibility = GONE
            card.tripPrimaryBtn.tag = TripButtonType.CHECKIN
            card.tripCardMyPalBtn.contentDescription = "myPal_Upgrade"
            card.tripCardMyPalBtn.tag = TripButtonType.MY_PAL
            if (IntParser.parseBoolean(Localization.getString("tripCardCheckinEligibleShowBP"))) {
                card.tripSecondaryBtn.visibility = VISIBLE
                card.tripSecondaryBtn.text =
                        Localization.getString("tx_merci_checkin_bptitle")
                card.tripSecondaryBtn.contentDescription = "checkin_bptitle"
                card.tripSecondaryBtn.tag = TripButtonType.CHECKIN_BP
                overflowItems.add(
                    0, TripButtonTypeItem(
                        Localization.getString("tx_merci_breadcrumbs_details"),
                        R.drawable.ic_details
                    )
                )
            } else {
                card.tripSecondaryBtn.visibility = VISIBLE
                card.tripSecondaryBtn.text =
                        Localization.getString("tx_merci_breadcrumbs_details")
                card.tripSecondaryBtn.tag = TripButtonType.DETAILS
                card.tripSecondaryBtn.contentDescription = "breadcrumbs_details"
            }
            if (isBaggageTrackingActive(current)) {
                val layoutParams = card.tripButtonLayout2.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = 0
                card.tripButtonLayout2.layoutParams = layoutParams
                card.tripButtonLayout2.background = BorderBackground("card1ButtonsContainer", 2, cornerType = "")
            }
        } else {
            val primaryButton: ActionButton = card.tripPrimaryBtn
             if (IntParser.parseBoolean(Localization.getString("tripCardCheckinEligibleShowBP"))) {
                 primaryButton.visibility = VISIBLE
                 primaryButton.text =
                         Localization.getString("tx_merci_checkin_bptitle")
                 primaryButton.contentDescription = "checkin_bptitle"
                 primaryButton.tag = TripButtonType.CHECKIN_BP
                 overflowItems.add(
                     0, TripButtonTypeItem(
                         Localization.getString("tx_merci_breadcrumbs_details"),
                         R.drawable.ic_details
                     )
                 )
             } else {
                 primaryButton.visibility = VISIBLE
                 primaryButton.text =
                     Localization.getString("tx_merci_breadcrumbs_details")
                 primaryButton.contentDescription = "breadcrumbs_details"
                 primaryButton.tag = TripButtonType.DETAILS
                 card.tripSecondaryBtn.visibility = GONE
                card.tripMessageLayout.visibility = GONE
            }
        }
        setupOverflowMenu(overflowItems, card, current)
    }

    /**
     * Base overflow entries that every state starts from: Refresh and Delete. Share is added when
     * sharing and layout 2 are both enabled and the trip is not a codeshare-or-booking trip. Share
     * goes at the end, so front inserts never place it ahead of Delete.
     */
    private fun buildCardButtons(current: TripObject): MutableList<TripButtonTypeItem> {
        val overflowItems = mutableListOf(
            TripButtonTypeItem(
                Localization.getString("tx_merciapps_refresh_trip"),
                R.drawable.ic_refresh
            ),
            TripButtonTypeItem(
                Localization.getString("tx_merciapps_delete_trip"),
                R.drawable.ic_delete
            )
        )
        if (IntParser.parseBoolean(Localization.getString("enableSharingUpcomingTrips")) &&
            IntParser.parseBoolean(Localization.getString("enableTripCardLayout2")) &&
            !current.isCodeshareOrBooking()
        ) {
            overflowItems.add(
                TripButtonTypeItem(
                    Localization.getString("tx_merciapps_share_trip"),
                    R.drawable.ic_share
                )
            )
        }
        return overflowItems
    }

    /**
     * enabled is the bag-tracking state. When that row follows, the main button row gets margin 0
     * and no corner type; otherwise it gets margin 6 and the configured corners, with "BL,BR"
     * passed as the default.
     */
    private fun setButtonLayoutMargin(card: MyTripsCard, enabled: Boolean) {
        ViewUtils.hide(listOf(card.tripButtonLayout2, card.tripButtonDivider))
        val layoutParams = card.tripButtonLayout.layoutParams as LinearLayout.LayoutParams
        layoutParams.bottomMargin = if (!enabled) 6 else 0
        card.tripButtonLayout.layoutParams = layoutParams
        card.tripButtonLayout.background = BorderBackground(
            "card1ButtonsContainer",
            2,
            cornerType = if (enabled) "" else Localization.getString("cardCornerType").toCornerType(
                "BL,BR"
            )
        )
    }

    /**
     * Check-in is offered only when a checkinType is configured and the trip is not excluded as a
     * codeshare check-in.
     */
    private fun shouldShowCheckin(current: TripObject): Boolean {
        return Localization.getString("checkinType").isNotEmpty() &&
                !isCodeshareCheckin(current)
    }

    /**
     * True only when codeshare check-in is enabled and the trip is a codeshare; callers then
     * suppress the check-in actions.
     */
    private fun isCodeshareCheckin(current: TripObject): Boolean {
        return IntParser.parseBoolean(Localization.getString("enableCodeshareCheckin"))
                && current.isCodeshare
    }

    /**
     * Uses the first segment that has a flight status. Its carrier code, flight number and
     * departure time travel with the menu item and return in the FlightStatus button type when
     * selected. No item is added when no segment qualifies, because the default triple has an
     * empty flight number.
     */
    private fun bindFlightStatus(
        current: TripObject,
        overflowItems: MutableList<TripButtonTypeItem>
    ) {
        var flightStatus = Triple("", "", 0L)
        for (segment in current.segments()) {
            if (segment.hasFlightStatus()) {
                // A null carrier code becomes empty text; the flight number alone decides whether
                // an item is added.
                flightStatus = Triple(segment.getMarketingCarrierCode().orEmpty(), segment.getMarketingFlightNr(), segment.getDepartureTimeInMillis())
                break
            }
        }
        if (flightStatus.second.isNotEmpty()) {
            overflowItems.add(
                0, TripButtonTypeItem(
                    Localization.getString("tx_merci_text_flight_status"),
                    R.drawable.ic_flight_status,
                    flightStatus
                )
            )
        }
    }

    /**
     * Applies only when enableTripCardLayout2 is on. It hides the second and MyPal rows with their
     * dividers and gives the main row the configured corners and a bottom margin of 4.
     */
    private fun applyTripCardLayout2(card: MyTripsCard) {
        if (IntParser.parseBoolean(Localization.getString("enableTripCardLayout2"))) {
            card.tripButtonLayout2.visibility = View.GONE
            card.tripButtonDivider.visibility = View.GONE
            card.tripButtonLayout3.visibility = View.GONE
            card.myPalButtonDivider.visibility = View.GONE
            card.tripButtonLayout.background = BorderBackground("card1ButtonsContainer", 2,
                cornerType = Localization.getString("cardCornerType").toCornerType(
                    "BL,BR"
                ))

            val layoutParams = card.tripButtonLayout.layoutParams as LinearLayout.LayoutParams
            layoutParams.bottomMargin = 4
            card.tripButtonLayout.layoutParams = layoutParams
        }
    }

    /**
     * Clears any earlier filter first, because recycled image views keep theirs, then uses
     * saturation 0 to render the image in gray.
     */
    private fun applyGrayscale(imageView: ImageView) {
        imageView.setColorFilter(null)
        val matrix = android.graphics.ColorMatrix()
        matrix.setSaturation(0f)
        imageView.colorFilter = android.graphics.ColorMatrixColorFilter(matrix)
    }

    /**
     * Tints the image with the themed card1InformationOverlay color in OVERLAY blend mode,
     * replacing any grayscale filter left from a previous bind.
     */
    private fun applyOverlay(imageView: ImageView) {
        imageView.setColorFilter(null)
        imageView.setColorFilter(ColorResolver.resolve("card1InformationOverlay"), android.graphics.PorterDuff.Mode.OVERLAY)
    }

    /**
     * Listeners are attached on every bind, then the text, buttons and image are filled in. The
     * share button, when the card has one, is hidden for codeshare-or-booking trips.
     */
    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        val item = tripObjects[position]
        holder.bindClickListeners()
        val card = holder.getTripCard()
        bindCardDetails(card, item)
        bindCardActions(card, item, position)
        loadTripImage(card, item)
        card.shareButton?.visibility =
                if (item.isCodeshareOrBooking()) View.GONE else View.VISIBLE
    }

    /**
     * Returns whether an image was set or requested. Empty text from BackgroundResolver returns
     * false; the marker "drawableExists" selects a bundled drawable named after the lowercase
     * destination code; "drawableDoesNotExist" returns false; any other value is loaded as a URL
     * with Picasso.
     */
    private fun loadTripImage(card: MyTripsCard, item: TripObject): Boolean {
        val imageView = card.tripCardImage
        val imageUrl = BackgroundResolver.resolve(context, item)
        return if (TextUtils.isEmpty(imageUrl)) false
        else if (imageUrl == "drawableExists") {
            // Requires a destination code here. If no drawable of that name exists, nothing is
            // set, but true is still returned.
            IntParser.getDrawableByName(item.destinationCode()!!.lowercase(Locale.ROOT), context)?.let {
                imageView.setImageDrawable(it)
                if (!item.isCodeshareOrBooking() && !item.isBookingExpired) {
                    applyOverlay(imageView)
                } else {
                    applyGrayscale(imageView)
                }
            }
            true
        } else if (imageUrl == "drawableDoesNotExist") false
        else {
            // Picasso shows the placeholder while loading and on failure, and fit() scales the
            // image to the view's size. The filter is applied in the callback once the image has
            // loaded.
            Picasso.get().load(imageUrl).placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder).fit()
                .into(imageView, TripImageLoadCallback(item,this,imageView))
            true
        }
    }

    /**
     * A nested rather than inner class, so the adapter is passed in to reach its private filter
     * helpers. After a network image arrives, it applies the same overlay-or-grayscale rule as
     * loadTripImage.
     */
    class TripImageLoadCallback(private var tripObject: TripObject,private var tripListAdapter: TripListAdapter,private val imageView: ImageView
    ) : Callback {
        override fun onSuccess() {
            if (!tripObject.isCodeshareOrBooking() && !tripObject.isBookingExpired) {
                tripListAdapter.applyOverlay(imageView)
            } else {
                tripListAdapter.applyGrayscale(imageView)
            }
        }

        /**
         * On failure the error placeholder stays, and no filter is applied here.
         */
        override fun onError(e: Exception?) {
            Logger.error(e)
        }
    }

    /**
     * An inner class, so its listeners read the adapter's current tripObjects and callbacks at
     * click time.
     */
    inner class TripViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; requireViewById throws if the layout lacks this id.
         */
        private val tripCard: MyTripsCard = itemView.requireViewById<MyTripsCard>(R.id.id_trip_card)
        fun getTripCard(): MyTripsCard {
            return tripCard
        }
        /**
         * Runs on every bind. Each listener looks up its trip by bindingAdapterPosition at click
         * time, so a moved card reports its current trip. A position of NO_POSITION, as during
         * removal, makes the tap do nothing.
         */
        fun bindClickListeners() {
            val card = getTripCard()
            card.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onTripCardClicked.onCardClick(tripObjects[bindingAdapterPosition], bindingAdapterPosition)
            }
            card.tripPrimaryBtn.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The button's tag, set by the bind methods, decides the action; the cast fails if
                // no TripButtonType tag was stored.
                onTripCardClicked.onPrimaryClick(
                    tripObjects[bindingAdapterPosition],
                    card.tripPrimaryBtn.tag as TripButtonType,
                    bindingAdapterPosition
                )
            }
            card.tripSecondaryBtn.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onTripCardClicked.onSecondaryClick(
                    tripObjects[bindingAdapterPosition],
                    card.tripSecondaryBtn.tag as TripButtonType,
                    bindingAdapterPosition
                )
            }
            card.tripBagTrackBtn.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onTripCardClicked.onBagTrackClick(
                    tripObjects[bindingAdapterPosition],
                    card.tripBagTrackBtn.tag as TripButtonType,
                    bindingAdapterPosition
                )
            }
            card.tripCardMyPalBtn.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onTripCardClicked.onMyPalClick(
                    tripObjects[bindingAdapterPosition],
                    card.tripCardMyPalBtn.tag as TripButtonType,
                    bindingAdapterPosition
                )
            }

            // The share listener and its accessibility label are set only when sharing is enabled;
            // the label ends with the trip's booking reference.
            if (IntParser.parseBoolean(
                    Localization.getString("enableSharingUpcomingTrips"))
            ) {
                card.shareButton?.setOnClickListener {
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    onTripCardClicked.onShareClick(
                        tripObjects[bindingAdapterPosition]
                    )
                }
                card.shareButton?.contentDescription =
                    "img_trip_share_with_circle_" +
                            tripObjects.get(bindingAdapterPosition).bookingRef()
            }
             // Clears the global refreshing flag if the last refresh started over 30 seconds ago,
             // before the flag is read below.
             resetStaleRefreshFlag()
            // The loader shows while this trip or the disk cache is refreshing, but only within 30
            // seconds of the stored start time. Example: a refresh started 20 seconds ago gives
            // 20000 < 30000, so the animation plays; at 40 seconds it is cancelled and hidden even
            // if the flag is still set.
            if (tripObjects[bindingAdapterPosition].isRefreshing || DiskCacheCompanion.isRefreshing() ) {
                if (System.currentTimeMillis() - AppPreferences.preferences.getLong("TRIP_REFRESH_START_TIME", 0L) < 30000L) {
                    card.tripFlightAnimationHolder.visibility = View.VISIBLE
                    card.tripFlightAnimationView.visibility = View.VISIBLE
                    card.tripFlightAnimationView.imageAssetsFolder = "images"
                    card.tripFlightAnimationView.setAnimation(R.raw.flight_loader)
                    card.tripFlightAnimationView.repeatCount = -1
                    card.tripFlightAnimationView.playAnimation()
                } else {
                    if(card.tripFlightAnimationView.isAnimating) {
                        card.tripFlightAnimationView.cancelAnimation()
                    }
                    card.tripFlightAnimationView.visibility = View.GONE
                    card.tripFlightAnimationHolder.visibility = View.GONE
                }
            } else {
                // Idle cards cancel any running animation, because the view may be recycled from a
                // refreshing card.
                if(card.tripFlightAnimationView.isAnimating) {
                    card.tripFlightAnimationView.cancelAnimation()
                }
                card.tripFlightAnimationView.visibility = View.GONE
                card.tripFlightAnimationHolder.visibility = View.GONE
            }
        }
    }

    /** Empties the list (the store's trips stay as they are). */
    fun clearTrips() {
        // The full notify makes RecyclerView drop every card, since all positions are gone.
        tripObjects = mutableListOf()
        notifyDataSetChanged()
    }

    /**
     * Notifies the cards whose destination images became available.
     */
    fun onImagesDownloaded(imagesMap: Map<Int, String>) {
        // Keys are list positions as built by collectImageCodes, and values are ignored. The
        // positions must therefore still match tripObjects when this runs.
        for (position in imagesMap.keys) {
            notifyItemChanged(position)
        }
    }

    /**
     * Fetches all destination cities with airport code and requests all the images for them.
     */
    fun requestImages() {
        // Only destinations without a cached image are requested; nothing is enqueued when all are
        // cached.
        val imagesRequested = collectImageCodes()

        if (imagesRequested.isNotEmpty()) {
            val data = Intent()
            // The position-to-code map travels in the intent extras under the key imagesRequested.
            data.putExtras(bundleOf(Pair("imagesRequested", imagesRequested)))
            // JobIntentService expects every enqueue for the same service class to use the same
            // job id.
            JobIntentService.enqueueWork(context, DestinationImageIntentService::class.java, 654, data)
        }
    }

    /**
     * Collects the destination codes, by position, whose images are not cached yet.
     */
    fun collectImageCodes(): HashMap<Int, String> {
        // Example: codes CDG (cached), JFK (not cached) and null at positions 0 to 2 give {1=JFK};
        // the null code is skipped.
        val imagesRequested = hashMapOf<Int, String>()
        tripObjects.forEachIndexed { index, tripObject ->
            val destinationCode = tripObject.destinationCode()
            destinationCode?.takeUnless(::isValidAirportCode)?.let {
                imagesRequested[index] = it
            }
        }
        return imagesRequested
    }

    /**
     * Check the validity of airport image from the cache
     * @param airportCode flight destination code
     * @return true if image for destination code available in the cache false otherwise
     */
    fun isValidAirportCode(airportCode: String): Boolean {
        // The lookup result counts as cached unless it is empty or the "drawableDoesNotExist"
        // marker.
        val tx = BackgroundResolver.lookup(context, airportCode, true)
        return tx.isNotEmpty() && tx != "drawableDoesNotExist"
    }
    /**
     * Dismisses current dialog.
     */
    fun dismissDialog() {
        // The lateinit check covers the case where no delete dialog has been shown yet.
        if (::alertDialog.isInitialized) {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
    }

    /**
     * Hides the message first so a recycled card loses any old one. When check-in is allowed, an
     * open check-in with a positive close time shows the time left until closing. Otherwise a
     * positive open time shows the time until opening; for example, an open check-in with close
     * time 0 and an open time set shows the opening message.
     */
    fun setCheckinText(tripListCard: MyTripsCard, current: TripObject) {
        tripListCard.tripMsg.visibility = GONE
        if (shouldShowCheckin(current)) {
            if (current.isCheckInOpen && current.closeTime() > 0) {
                tripListCard.tripMsg.visibility = VISIBLE
                tripListCard.tripMsg.text = IntParser.format(
                    Localization.getString("tx_merciapps_checkin_close_msg"),
                    listOf(
                        DateUtils.formatTimeSpan(
                            TimeUtils.toDate(current.closeTime()),
                            Date()
                        )
                    )
                )
            } else if (current.openTime() > 0) {
                tripListCard.tripMsg.visibility = VISIBLE
                tripListCard.tripMsg.text = IntParser.format(
                    Localization.getString("tx_merciapps_checkin_open"),
                    listOf(
                        DateUtils.formatTimeSpan(
                            TimeUtils.toDate(current.openTime()),
                            Date()
                        )
                    )
                )
            }
        }
    }

    /**
     * Show dialog to delete trip.
     *
     * @param tripObject TripDetails object
     */
    private fun showDeleteDialog(tripObject: TripObject, position: Int) {
        // Filled inside the database callback with the bookings that remain, then sent with the
        // DELETE notification request. It stays an empty array when no reference data is stored.
        var existingItems = JSONArray()
        // Kept in alertDialog so dismissDialog can close it. The dialog is not cancelable, so only
        // its two buttons close it.
        alertDialog = context.alert(
            Localization.getString("tx_merciapps_delete_trip_msg"),
            Localization.getString("tx_merciapps_are_you_sure")
        ) {
            positiveButton(Localization.getString("tx_merciapps_msg_delete")) {
                // Requires a non-null booking reference. The callback reports whether deletion
                // completed and passes the updated trip list used in the watch event.
                ProviderCallback.deleteBooking(tripObject.bookingRef()!!) { deletionCompleted, updatedTripList ->
                    if (deletionCompleted) {
                        // Every card of the booking goes with it.
                        tripObjects.removeAll { it.bookingRef() == tripObject.bookingRef() }
                        notifyDataSetChanged()
                        // Once the list is empty, the owning fragment is told through the event
                        // bus. The upcoming fragment also sends the updated list in a
                        // TRIP_LIST_MODIFIED event, which needs the context to be an
                        // AppCompatActivity.
                        if (tripObjects.isEmpty()) {
                            when (fragmentName) {
                                TripFragmentTypes.pastTripsFragment() ->
                                    EventBusProvider.store.dispatch(
                                        TripListEvent(tripObjects)
                                    )
                                TripFragmentTypes.upcomingTripsFragment() -> {
                                    EventBusProvider.store.dispatch(TripObjectsEvent(tripObjects))
                                    EventBusProvider.store.dispatch(AppEvent("TRIP_LIST_MODIFIED","DISPATCH_TO_WATCH",
                                        WeakReference(context as AppCompatActivity),
                                        bundleOf("UPDATED_TRIP_LIST" to updatedTripList))
                                    )
                                }
                                else -> {
                                    Logger.log("Incorrect Fragment Type Passed")
                                }
                            }
                        }
                        // Removes the deleted reference from the stored BOOKING_REFERENCE_DATA,
                        // saves the result, then rebuilds the payload from the references left.
                        // The apps notification is sent from inside this callback, after the
                        // payload is built.
                        DatabaseClient.get("BOOKING_REFERENCE_DATA") { storedData ->
                            if (!storedData.isNullOrEmpty()) {
                                val bookingReferenceData = JsonMapper().deserialize<BookingReferenceData>(storedData, BookingReferenceData::class.java)
                                bookingReferenceData.references().remove(tripObject.bookingRef()!!)
                                DatabaseClient.put("BOOKING_REFERENCE_DATA", JsonMapper().serialize(bookingReferenceData))
                                bookingReferenceData.references().map { entry ->
                                    existingItems = TripNotificationPayload.append(
                                        entry.key,
                                        entry.value.lastName,
                                        entry.value.departureDate,
                                        existingItems
                                    )
                                }
                            }
                            if (IntParser.parseBoolean(Localization.getString("enableAppsNotification"))) {
                                AppsNotificationApi.send("DELETE", existingItems, DeviceDiscovery.appId()) { success ->
                                    Logger.debug("Delete Request -> $success")
                                }
                            }
                        }
                        // Operational push subscriptions are updated only when both the user
                        // preference, which defaults to true, and the feature flag are on.
                        if (AppPreferences.preferences.getBoolean("pref_operational_notification",true) &&
                            IntParser.parseBoolean(Localization.getString("enableOperationalPushNotification"))
                        ) {
                            SubscriptionClient.update(tripObject, "DELETE")
                        }
                        // upcoming trip count update
                        if (!tripObject.isCodeshareOrBooking() &&
                            !tripObject.isBookingExpired
                        ) {
                           // Only a trip that counted as upcoming changes the stored count.
                           updateUpcomingTripCount()
                        }

                    } else {
                        Logger.log("Error occurred while deleting the trip")
                    }
                }
            }
            negativeButton(Localization.getString("tx_merciapps_cancel")) { it.dismiss() }
            isCancelable = false
        }.show() as AlertDialog
    }

    /**
     * The MyPal row and its divider are toggled together.
     */
    private fun setTripButtonLayout3Visibility(card: MyTripsCard, isMyPalEligible: Boolean) {
        card.tripButtonLayout3.visibility = if (isMyPalEligible) VISIBLE else GONE
        card.myPalButtonDivider.visibility = if (isMyPalEligible) VISIBLE else GONE
    }

    /**
     * Builds a fresh dropdown on every bind and replaces the overflow button's listener, so the
     * menu reflects the items from the latest bind.
     */
    private fun setupOverflowMenu(
        overflowItems: List<TripButtonTypeItem>,
        card: MyTripsCard,
        current: TripObject
    ) {
        val dropdownBuilder = DropdownMenu.DropdownBuilder(context, card.tripOverFlowBtn)
        StyleKit.getFontStyle("actionMenuItemsText")?.let { font ->
            dropdownBuilder.addHeader(MenuTextStyle(font.name, font.size, font.typeface))
        }
        dropdownBuilder.onDismiss {}
        dropdownBuilder.onOpen { _, _ -> }
            // The position is taken when the menu is built, not when an item is chosen.
            val pos = tripObjects.indexOf(current)
            overflowItems.forEach { item ->
                dropdownBuilder.addItem(DropdownMenuItem(item.label, item.icon))
            }
            // The selection is matched by label text against the localized strings, so each action
            // needs a distinct label. A label that matches none of them does nothing.
            dropdownBuilder.onItemClick { _, itemPosition ->
                val selectedItem = overflowItems[itemPosition]
                when (selectedItem.label) {
                    Localization.getString("tx_merciapps_refresh_trip") -> refreshTripInternal(current)
                    Localization.getString("tx_merciapps_delete_trip") -> showDeleteDialog(current, pos)
                    Localization.getString("tx_merci_breadcrumbs_details") -> onTripCardClicked.onDetails(current, TripButtonType.DETAILS)
                    Localization.getString("tx_merciapps_mytrip_checkin") -> onTripCardClicked.onDetails(current, TripButtonType.CHECKIN)
                    // The carrier, flight number and departure time stored by bindFlightStatus
                    // come back here as the item's data.
                    Localization.getString("tx_merci_text_flight_status") ->  onTripCardClicked.onDetails(current, TripButtonType.FlightStatus(selectedItem.data as Triple<String, String, Long>))
                    Localization.getString("tx_merciapps_share_trip") -> onTripCardClicked.onShareClick(current)
                }
            }
        card.tripOverFlowBtn.setOnClickListener {
            // The dropdown is built and shown with its fade-in only when the overflow button is
            // tapped.
            dropdownBuilder.setAnimation(FadeInAnimation()).build().show()
        }
    }

    /**
     * Counts trips that are neither codeshare-or-booking nor expired and stores the count as text
     * under the analytics key. For example, three trips with one expired store "2".
     */
    private fun updateUpcomingTripCount() {
        val upcomingTripCount = tripObjects.filterNot { trip ->
            trip.isCodeshareOrBooking() || trip.isBookingExpired
        }
        val editor = AppPreferences.preferences.edit()
        editor.putString(AnalyticsKey.NUMBEROF_UPCOMINGTRIPS.key, upcomingTripCount.size.toString())
        editor.apply()
    }

    /**
     * Resets the DiskCacheCompanion refreshing flag when the stored start time is more than 30
     * seconds old. With no start time stored, the default of 0 makes this condition true.
     */
    private fun resetStaleRefreshFlag() {
        if (System.currentTimeMillis() -
            AppPreferences.preferences.getLong("TRIP_REFRESH_START_TIME", 0L)
            > 30000L) {
            DiskCacheCompanion.setRefreshing(false)
        }
    }

    /** Refreshes a single trip and notifies the listeners when it is updated. */
    private fun refreshTripInternal(current: TripObject) {
        // The start time is written before the in-progress check, so a repeated request restarts
        // the 30-second loader window even when no new refresh begins.
        val editor = AppPreferences.preferences.edit()
        editor.putLong("TRIP_REFRESH_START_TIME", System.currentTimeMillis())
        editor.apply()
        if (current.isRefreshing) {
            Logger.log("Refresh already in progress")
        } else {
            // Setting the flag and then notifying shows the loader on this card before the refresh
            // starts.
            current.isRefreshing = true
            notifyDataSetChanged()
            // On success the flag is not cleared here: onRefreshed is called and a
            // TRIP_LIST_MODIFIED event carries the updated list, with a cast that needs the
            // context to be an AppCompatActivity. On failure the flag is cleared and the cards are
            // re-bound.
            UpcomingRefresher.refresh(true) { success, updatedTripList ->
                if (success) {
                    onTripCardClicked.onRefreshed(current)
                    val currentActivity = context as AppCompatActivity
                    EventBusProvider.store.dispatch(
                        AppEvent(
                            "TRIP_LIST_MODIFIED",
                            "DISPATCH_TO_WATCH",
                            WeakReference(currentActivity),
                            bundleOf("UPDATED_TRIP_LIST" to updatedTripList)
                        )
                    )
                } else {
                    Logger.log("Update trip in DB failed")
                    current.isRefreshing = false
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * In the "DC" flow, all trips are marked and refreshed together by TripRefreshService on the
     * IO scope, and every flag is cleared when it completes. Otherwise each trip goes through
     * refreshTripInternal on its own. Either way, the refresh is tracked with the trip count, and
     * the method returns true.
     */
    fun refreshAll(): Boolean {
        val tripRefreshFlow = Localization.getString(
            "tripRefreshFlow"
        ).uppercase(Locale.ROOT)
        if(tripRefreshFlow == "DC") {
            markTripsRefreshing(tripObjects)
            coroutineScope.launch {
                TripRefreshService.refreshTrips(context, tripObjects) {
                    // The completion callback can run on the IO dispatcher. Flag resets and adapter
                    // notifications are posted back to the main thread.
                    launch(Dispatchers.Main) {
                        // Flags are cleared for whatever trips are in tripObjects when the refresh
                        // completes.
                        for (refreshingTrip in tripObjects) {
                            refreshingTrip.isRefreshing = false
                        }
                        notifyDataSetChanged()
                    }
                }
            }
        } else {
            for (refreshingTrip in tripObjects) {
                refreshTripInternal(refreshingTrip)
            }
        }
        TripEvents.trackTripRefresh(context, tripObjects.size, AnalyticsKey.TRIP_PAGE.key)
        return true
    }
}
