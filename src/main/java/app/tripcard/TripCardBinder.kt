package app.tripcard

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.model.BoardingPassData
import app.model.BookingInfo
import app.util.AnalyticsConstants
import app.common.BoardingPassRepository
import common.DateFormatter
import json.JsonUtils
import network.AppConfig
import regex.ContextHolder
import database.DatabaseClient
import app.mirivex.MiriVex
import app.mirivex.CheckinUrlBuilder
import app.mirivex.SelfReaccomodationUrlBuilder
import app.analytics.AnalyticsKey
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.payload.HideLoadingEvent
import app.events.payload.KeyedEvent
import localization.Localization
import session.AppSessionStore
import app.style.ViewStyler
import app.trip.TripObject
import app.trip.TripSegment
import app.tripcard2.DhpTripCardView
import app.trip.TripKt.matchFlights
import app.trip.TripKt.toTripDetails
import app.tripsync.refreshTrips
import app.util.TextViewUtils
import app.util.buildAddTripData
import app.util.IntParser.format
import app.util.formatDate
import app.util.formatTimeSpan
import app.util.formatTimeSpanTruncated
import app.util.AnalyticsConstants.loadProfiles
import app.util.IntParser.parseBoolean
import app.util.IntParser.parseDate
import app.util.replace
import app.util.toDate
import app.webview.WebViewSource
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

private const val EMPTY_STRING = ""
private const val DAY_PATTERN = "dd"
private const val MONTH_PATTERN = "MMM"
private const val YEAR_PATTERN = "YYYY"
private const val ON_TIME_STATUS = "ontime"
private const val DELAYED_STATUS = "delayed"
private const val DATE_PATTERN = "d MMM yyyy"
private val DATE_FORMATTER = DateFormatter(DATE_PATTERN, Locale.getDefault())

fun bindTripCard(tripCard: DhpTripCardView, trip: TripObject) {
    bindCompactContent(tripCard,trip,true)
    bindDaysToGo(tripCard,trip)
    bindAirportCodes(tripCard,trip)
    bindTripDuration(tripCard,trip,true)
    bindScheduledTimes(tripCard,trip)
    bindJourneyDates(tripCard,trip,true)
    bindCityNames(tripCard,trip,true)
    tripCard.checkinRowLargeText.setVisibility(View.GONE)

}
fun bindSegmentCard(tripCard: DhpTripCardView, segment: TripSegment) {
    bindSegmentDaysToGo(tripCard,segment)
    bindFlightStatusInfo(tripCard,segment)
    bindExpandedContent(tripCard,segment)
    bindSegmentJourneyDates(tripCard,segment,true)
    bindSegmentAirportCodes(tripCard,segment)
    bindSegmentDuration(tripCard,segment,true)
    bindSegmentCityNames(tripCard,segment,true)
    bindSegmentScheduledTimes(tripCard,segment)

}

fun bindTripDuration(tripCard: DhpTripCardView, trip: TripObject, show: Boolean) {
    tripCard.tripDurationText.visibility = if (show) View.VISIBLE else View.GONE

    val durationMillis = trip.getDurationMillis()?.toLong() ?: 0L
    val now = System.currentTimeMillis()
    val afterDate= now+durationMillis
    tripCard.tripDurationText.text = formatTimeSpan(afterDate.toDate(), now.toDate())
}

fun bindSegmentDuration(tripCard: DhpTripCardView, segment: TripSegment, show: Boolean) {
    val duration = segment.getDuration()
    val beforeDate = System.currentTimeMillis()
    val afterDate = beforeDate + duration
    tripCard.tripDurationText.visibility = if (show) View.VISIBLE else View.GONE
    tripCard.tripDurationText.text =  formatTimeSpan(afterDate.toDate(), beforeDate.toDate())
}

fun bindDepartureStatus(tripCard: DhpTripCardView, departureTime: Long, etaTime: Long, staTime: Long, status: String, isDayBefore: Boolean) {
    if (etaTime > staTime) { // Arrival delay
        bindArrivalDelay(tripCard,departureTime, etaTime, staTime, "")
        ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityHigh", tripCard.context)
    } else if (etaTime == staTime && !isDayBefore) { // OnTime
        ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityLow", tripCard.context)
    } else { // Arrival early
        bindArrivalEarly(tripCard, departureTime, etaTime, staTime, "",isDayBefore)
        if (!isDayBefore) ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityLow", tripCard.context)
    }

}

fun bindDepartureTimes(tripCard: DhpTripCardView,departureTime: Long, etaTime: Long, staTime: Long, status: String): Boolean {
    // ETA stands for Estimated Time of Arrival
    // STA stands for Scheduled Time of Arrival
    // ETD stands for Estimated Time of Departure
    // STD stands for Scheduled Time of Departure
    if (etaTime > staTime) { // Departure delay
        bindDepartureDelay(tripCard,departureTime, etaTime, staTime, "")
        ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityHigh", tripCard.context)
        return true
    } else if (etaTime == staTime) { // OnTime
        ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityLow", tripCard.context)
        hideExpiredContent(tripCard,staTime)
    } else { // Departure early
        ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityLow", tripCard.context)
        bindDepartureEarly(tripCard,departureTime, etaTime, staTime, "")
    }
    return false
}

private fun bindDepartureEarly(tripCard: DhpTripCardView,departureTime: Long, etaTime: Long, staTime: Long, statusText: String) {
    // Calculating time difference between ETAT And STAT and Extracting number of days from it
    val changedDate: Int
    if (formatTimeSpan(Date(staTime), Date(etaTime)).contains(statusText)) {
        changedDate = formatTimeSpan(Date(staTime), Date(etaTime))
                .split("")[0].toInt()
        if (changedDate > 0) {
            tripCard.depatureExtraDayBadge.visibility = View.VISIBLE
            tripCard.depatureExtraDayBadge.text = "-$changedDate"
            ViewStyler.applyTextStyle(tripCard.depatureExtraDayBadge, "dhpCardStatusSeverityLow", tripCard.context)
        }
    }
    ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityLow", tripCard.context)
    tripCard.changedDepartureTimeText.visibility = VISIBLE
    tripCard.changedDepartureTimeText.text = formatDate(etaTime, "")

    TextViewUtils.setStrikeThrough(tripCard.scheduledDepartureTimeText, true)
    ViewStyler.applyTextStyle(tripCard.changedDepartureTimeText, "dhpCardStatusSeverityLow", tripCard.context)
    hideExpiredContent(tripCard,staTime - (departureTime - etaTime))
}

private fun bindArrivalEarly(tripCard: DhpTripCardView, departureTime: Long, etaTime: Long, staTime: Long, statusText: String, isDayBefore: Boolean) {
    // Calculating time difference between ETAT And STAT and Extracting number of days from it
    val changedDate: Int
    if (formatTimeSpan(Date(staTime), Date(etaTime))
                    .contains(statusText)) {
        changedDate = formatTimeSpan(Date(staTime), Date(etaTime)).split("")[0].toInt()
        if (changedDate > 0) {
            tripCard.arrivalExtraDayBadge.visibility = View.VISIBLE
            tripCard.arrivalExtraDayBadge.text = "-$changedDate"
            ViewStyler.applyTextStyle(tripCard.arrivalExtraDayBadge, "dhpCardStatusSeverityLow", tripCard.context)
        }
    }
    if (!isDayBefore) ViewStyler.applyTextStyle(tripCard.flightStatusText, "dhpCardStatusSeverityLow", tripCard.context)
    tripCard.changedArrivalTimeText.visibility = VISIBLE
    tripCard.changedArrivalTimeText.text = formatDate(etaTime, "")
    TextViewUtils.setStrikeThrough(tripCard.scheduledArrivalTimeText, true)
    ViewStyler.applyTextStyle(tripCard.changedArrivalTimeText, "dhpCardStatusSeverityLow", tripCard.context)

}

@Throws(JSONException::class)
fun bindFlightStatusDetails(tripCard: DhpTripCardView?, segment: TripSegment, requestParams: JSONObject) {
    tripCard?.let {

        val status = requestParams.getString("status")
        val etdTime = requestParams.getJSONObject("operationalInfo").getLong("")
        val etaTime = requestParams.getJSONObject("operationalInfo").getLong("")
        val etdTerminal = if (requestParams.has("departureTerminal")) {
            requestParams.getString("departureTerminal")
        } else ""

        // Flight status
        it.flightStatusText.visibility = VISIBLE
        when (status) {
            ON_TIME_STATUS -> it.flightStatusText.text = Localization.getString("tx_merciapps_on_time")
            DELAYED_STATUS -> it.flightStatusText.text = Localization.getString("tx_merciapps_delayed")
            else -> it.flightStatusText.text = Localization.getString("tx_merciapps_early")
        }


            val departureDelay = bindDepartureTimes(it,segment.getDepartureTimeInMillis(), etdTime, segment.getDepartureDate(), status)
            bindDepartureStatus(it,segment.getScheduledArrivalTime(), etaTime, segment.getArrivalDate(), status, departureDelay)
            bindDaysToGoUntil(it,segment.getDepartureTimeInMillis() + (etdTime - segment.getDepartureDate()))

            if (segment.isBoardingPassAvailable() && etdTerminal.isNotEmpty()) {
                it.bottomLayerContentText3.text = etdTerminal
            }

    }

}

private fun bindArrivalDelay(tripCard: DhpTripCardView,departureTime: Long, etaTime: Long, staTime: Long, statusText: String) {
    // Calculating time difference between ETAT And STAT and Extracting number of days from it
    var changedDate:Int = 0
    if (formatTimeSpan(Date(etaTime), Date(staTime)).contains(statusText)) {
        changedDate = formatTimeSpan(Date(etaTime), Date(staTime)).split(statusText).get(0).toInt()
        if (changedDate > 0) {
            tripCard.arrivalExtraDayBadge.visibility = View.VISIBLE
            tripCard.arrivalExtraDayBadge.text = "+$changedDate"
        }
    }
    tripCard.changedArrivalTimeText.visibility = VISIBLE
    tripCard.changedArrivalTimeText.text = formatDate(etaTime, "")

    TextViewUtils.setStrikeThrough(tripCard.scheduledArrivalTimeText, true);

}

private fun bindDepartureDelay(tripCard: DhpTripCardView,departureTime: Long, etaTime: Long, staTime: Long, statusText: String) {
    // Calculating time difference between ETAT And STAT and Extracting number of days from it
    var changedDate:Int = 0
    if (formatTimeSpan(Date(etaTime), Date(staTime)).contains(statusText)) {
        changedDate = formatTimeSpan(Date(etaTime), Date(staTime)).split(statusText).get(0).toInt()
        if (changedDate > 0) {
            tripCard.depatureExtraDayBadge.visibility = View.VISIBLE
            tripCard.depatureExtraDayBadge.text = "+$changedDate"
        }
    }

    tripCard.changedDepartureTimeText.visibility = VISIBLE
    tripCard.changedDepartureTimeText.text = formatDate(etaTime, "")
    TextViewUtils.setStrikeThrough(tripCard.scheduledDepartureTimeText, true);
    hideExpiredContent(tripCard,etaTime - departureTime + staTime);

}

fun bindCityNames(tripCard: DhpTripCardView, trip: TripObject, isTopLayerVisible: Boolean) {
    val tripType = Localization.getConfig("getTripType").uppercase()
    val refreshFlow = Localization.getConfig("tripRefreshFlow").uppercase()
    tripCard.tripDetailsContent.setVisibility(if (isTopLayerVisible) VISIBLE else GONE)
    val sourceCity: String?
    val destinationCity: String?

    if(tripType != "REFX" && refreshFlow != "") {
        sourceCity = trip.originCity() ?: ""
        destinationCity = trip.destinationCity() ?: ""
        tripCard.sourceCityNameText.setText(sourceCity)
        tripCard.destCityNameText.setText(destinationCity)
    } else{
        val airportNames = AppSessionStore.flightCodes().get(trip.originAirport())
        sourceCity = airportNames?.split(",")?.get(0) ?: trip.originCity()

        tripCard.sourceCityNameText.setText(sourceCity)


        val destAirportNames = AppSessionStore.flightCodes().get(trip.destAirport())
        // Set destination
        destinationCity = destAirportNames?.split(",")?.get(0) ?: trip.destinationCity()

        tripCard.destCityNameText.setText(destinationCity)
    }

}
fun bindSegmentCityNames(tripCard: DhpTripCardView,segment: TripSegment, isTopLayerVisible: Boolean) {
    val workflowType = Localization.getConfig("getTripType").uppercase()
    val isRefreshEnable = Localization.getConfig("tripRefreshFlow").uppercase().isNotEmpty()
    val isTopLayerContent = workflowType == "REFX"

    var sourceName: String? = ""
    var destName: String? = ""

    if (!isTopLayerContent && isRefreshEnable) {
        sourceName = segment.getOriginCity()
        destName = segment.getDestCity()
    } else {
        val sourceAirportCode = AppSessionStore.flightCodes().get(segment.getOriginAirport())
        sourceName = if (sourceAirportCode == null) segment.getOriginCity() else sourceAirportCode.split(",")[0] ?: segment.getOriginCity()

        val destAirportCode = AppSessionStore.flightCodes().get(segment.getDestAirport())
        destName = if (destAirportCode == null) segment.getDestCity() else destAirportCode.split(",")[0] ?: segment.getDestCity()
    }

    tripCard.tripDetailsContent.setVisibility( if(isTopLayerVisible) View.VISIBLE else View.GONE)
    tripCard.sourceCityNameText.setText(sourceName)
    tripCard.destCityNameText.setText(destName)

}

fun bindJourneyDates(tripCard: DhpTripCardView, trip: TripObject, isTopLayerVisible: Boolean) {
    tripCard.journeyDateLayout.visibility = if (isTopLayerVisible) VISIBLE else View.GONE

    val endDateStr = trip.endDate()
    val end = endDateStr?.let { parseDate(it, DATE_PATTERN) } ?: ""
    val startDateStr = trip.startDate()
    val start = startDateStr?.let { parseDate(it, DATE_PATTERN) } ?: ""
    val journeyDate = DateFormatter(DATE_PATTERN, Locale.getDefault())
    tripCard.journeyStartDateText.text = journeyDate.format(start, DATE_PATTERN)
    tripCard.journeyEndDateText.text = journeyDate.format(end, DATE_PATTERN)
}

fun bindSegmentJourneyDates(tripCard: DhpTripCardView, segment: TripSegment, isTopLayerVisible: Boolean) {
    val departureDate = formatDate(segment.getDepartureDate(), DATE_PATTERN)
    val arrivalDate = formatDate(segment.getArrivalDate(), DATE_PATTERN)
    val startDate = DATE_FORMATTER.format(departureDate, DATE_PATTERN)
    val endDate = DATE_FORMATTER.format(arrivalDate, DATE_PATTERN)

    tripCard.journeyDateLayout.visibility = if (isTopLayerVisible) VISIBLE else View.GONE
    tripCard.journeyStartDateText.text = startDate
    tripCard.journeyEndDateText.text = endDate

}

fun bindCompactContent(tripCard: DhpTripCardView, trip: TripObject, show: Boolean) {
    val flowType = Localization.getConfig("getTripType").uppercase()
    val  isRefreshNeeded = Localization.getConfig("tripRefreshFlow").uppercase().isNotEmpty()
    val isRefxType = flowType == "REFX"

    val destinationCityName = if (isRefxType || !isRefreshNeeded) {
        val airportCites = AppSessionStore.flightCodes().get(trip.destAirport())
        when {
            airportCites != null -> (airportCites.split(",").getOrNull(0) ?: trip.destinationCity())
            else -> trip.destinationCity()

            }
    }
    else trip.destinationCity() ?: ""
    tripCard.compactContentLayout.visibility = if (show) VISIBLE else View.GONE
    tripCard.compactContent1.text = format(Localization.getString("tx_merciapps_trip_to_text"), listOf(destinationCityName.toString()))
}

fun bindDaysToGo(tripCard: DhpTripCardView, trip: TripObject) {
    val startDate = trip.startMillis();
    val timeUntil = formatTimeSpanTruncated(Date(startDate), System.currentTimeMillis().toDate())
    if (timeUntil.isNotEmpty()) {
        if (timeUntil.contains("")) {
            tripCard.compactContent2.text = format(Localization.getString("tx_merciapps_days_to_go_text"), listOf(timeUntil.split("").get(0)))
        } else {
            tripCard.compactContent2.text = format(Localization.getString("tx_merciapps_departing_in"), listOf(timeUntil))
        }
    }

}

fun bindSegmentDaysToGo(tripCard: DhpTripCardView, segment: TripSegment) {
    val startDate = segment.getDepartureTimeInMillis();
    val timeUntil = formatTimeSpanTruncated(Date(startDate), System.currentTimeMillis().toDate())
    if (timeUntil.isNotEmpty()) {
        if (timeUntil.contains("")) {
            tripCard.expandedContent1.text = format(Localization.getString("tx_merciapps_days_to_go_text"), listOf(timeUntil.split("").get(0)))
        } else {
            tripCard.expandedContent1.text = format(Localization.getString("tx_merciapps_departing_in"), listOf(timeUntil))
        }
    }
}

fun bindDaysToGoUntil(tripCard: DhpTripCardView, untilTime: Long) {
    val startDate = untilTime
    val timeUntil = formatTimeSpanTruncated(Date(startDate), System.currentTimeMillis().toDate())
    if (timeUntil.isNotEmpty()) {
        if (timeUntil.contains("")) {
            tripCard.expandedContent1.text = format(Localization.getString("tx_merciapps_days_to_go_text"), listOf(timeUntil.split("").get(0)))
        } else {
            tripCard.expandedContent1.text = format(Localization.getString("tx_merciapps_departing_in"), listOf(timeUntil))
        }
    }
}

fun bindAirportCodes(tripCard: DhpTripCardView, trip: TripObject) {
    val departureAirCode = trip.originAirport() ?: ""
    val arrivalAirCode = trip.destAirport() ?: ""

    tripCard.sourceAirportCodeText.text=departureAirCode
    tripCard.destAirportCodeText.text=arrivalAirCode
}
fun bindSegmentAirportCodes(tripCard: DhpTripCardView, segment: TripSegment) {
    val departureAirCode = segment.getOriginAirport() ?: segment.getOriginCityCode()
    val arrivalAirCode = segment.getDestAirport() ?: segment.getDestCityCode()
    tripCard.sourceAirportCodeText.text = departureAirCode
    tripCard.destAirportCodeText.text = arrivalAirCode
}

fun hideExpiredContent(tripCard: DhpTripCardView, currentTimeMillis: Long) {
    if (System.currentTimeMillis() > currentTimeMillis) {
        tripCard.expandedContent1.visibility = View.GONE
    }
}

fun bindExpandedContent(tripCard: DhpTripCardView, segment: TripSegment) {
    tripCard.expandedContentLayout.visibility = VISIBLE
    tripCard.expandedContent2.text = segment.getFlightStatus()
}

fun bindFlightStatusInfo(tripCard: DhpTripCardView, segment: TripSegment) {
    val flightId = segment.getMarketingCarrierCode() + segment.getMarketingFlightNr()
    tripCard.flightStatusInfoLayout.visibility = VISIBLE
    tripCard.flightNumberText.text = flightId
    tripCard.flightStatusText.visibility = View.GONE
}

fun bindScheduledTimes(tripCard: DhpTripCardView, trip: TripObject) {
    val departureTime = trip.scheduledDeparture()?.let { replace(it, "", "") }
    val arrivalTime = trip.scheduledArrival()?.let { replace(it, "", "") }
    tripCard.scheduledArrivalTimeText.visibility = VISIBLE
    tripCard.scheduledDepartureTimeText.visibility = VISIBLE
    tripCard.arrivalExtraDayBadge.visibility = View.GONE
    tripCard.changedArrivalTimeText.visibility = View.GONE
    tripCard.scheduledDepartureTimeText.text = departureTime
    tripCard.scheduledArrivalTimeText.text = arrivalTime
}

fun bindSegmentScheduledTimes(tripCard: DhpTripCardView,segment: TripSegment){
    val departureTime = formatDate(segment.getDepartureDate(), "")
    val arrivalTime = formatDate(segment.getArrivalDate(), "")
    tripCard.scheduledArrivalTimeText.visibility = VISIBLE
    tripCard.scheduledDepartureTimeText.visibility = VISIBLE
    tripCard.arrivalExtraDayBadge.visibility = View.GONE
    tripCard.changedArrivalTimeText.visibility = View.GONE
    tripCard.scheduledDepartureTimeText.text = departureTime
    tripCard.scheduledArrivalTimeText.text = arrivalTime
}

fun bindSegmentDetails(tripCard: DhpTripCardView, trip: TripObject, segment: TripSegment) {
    tripCard.bottomLayerHeaderText1.text = Localization.getString("tx_merciapps_title_str_pnr")
    tripCard.bottomLayerHeaderText3.text = Localization.getString("tx_merci_text_terminal")
    tripCard.bottomLayerContentText1.text = trip.bookingRef() ?: "-"

    tripCard.bottomLayerContentText3.text = "-"
    if (parseBoolean(Localization.getConfig("displayCabinClassTripCard"))) {
        tripCard.bottomLayerHeaderText2.text = Localization.getString("tx_merci_text_booking_class")
        tripCard.bottomLayerContentText2.text = getTerminalOrDash(segment)
    }
    val terminal = segment.getTerminal()
    if (terminal != null && terminal.length > 0) {
        tripCard.bottomLayerContentText3.text = terminal
    }

}

fun bindDisruptionWarning(tripCard: DhpTripCardView) {
    tripCard.tripMessageLayout.visibility = VISIBLE
    tripCard.tripMessageText.text = Localization.getString("tx_merciapps_flight_disruption_warning")
    ViewStyler.applyBackground(tripCard.tripMessageLayout, "warningLevelHighBg")
    ViewStyler.applyTextStyle(tripCard.tripMessageText, "warningLevelHighText", tripCard.context)
}

fun bindSmallCheckin(tripCard: DhpTripCardView, trip: TripObject, context: Context?, segment: TripSegment? = null) {
    segment?.let {
        bindSegmentDetails(tripCard, trip, it)
    } ?: run {
        bindBookingDetails(tripCard, trip)
    }

    if (trip.checkinCloseMillis() > 0L) {
        val timeRemaining = formatTimeSpan(Date(trip.checkinCloseMillis()), System.currentTimeMillis().toDate())
        context?.let {
            tripCard.checkinRowSmallText.visibility = VISIBLE
            tripCard.checkinTextSml.text = format(Localization.getString("tx_merciapps_checkin_close_msg"), listOf(timeRemaining))
            tripCard.bottomLayerButton.text = Localization.getString("tx_merciapps_mytrip_checkin")
            tripCard.bottomLayerButton.visibility = VISIBLE
        }
    } else {
        tripCard.checkinRowSmallText.visibility = View.GONE
    }

    context?.let { safeContext ->
        tripCard.bottomLayerButton.setOnClickListener { onCheckinClicked(safeContext, safeContext, trip) }
    }
}

private fun onCheckinClicked(safeContext: Context, context: Context, trip: TripObject) {
    openCheckinWebView(trip, Localization.getString("tx_merciapps_mytrip_checkin"), safeContext)
    val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    refreshTrips(context, connectionManager, source = "UpcomingCardDHP", screenName = AnalyticsKey.HOME_PAGE.key)
}

fun bindLargeCheckin(tripCard: DhpTripCardView, trip: TripObject) {
    bindBookingDetails(tripCard, trip)
    val timeRemaining = formatTimeSpan(Date(trip.checkinOpenMillis()), System.currentTimeMillis().toDate())
    tripCard.checkinRowLargeText.visibility = VISIBLE
    tripCard.checkinTextLarge.text =
            format(Localization.getString("tx_merciapps_checkin_open"), listOf(timeRemaining))

    tripCard.bottomLayerButton.visibility = View.GONE
}

fun bindBottomLayer(tripCard: DhpTripCardView, trip: TripObject, context: Context?, segment: TripSegment? = null) {
    segment?.let {
        bindSegmentDetails(tripCard, trip, it)
        tripCard.bottomLayerButton.visibility = if (it.isBoardingPassAvailable()) VISIBLE else View.GONE
    }

    if (segment ==null) {
        tripCard.bottomLayerButton.visibility = if (trip.hasBoardingPass()) VISIBLE else View.GONE
    }

    tripCard.bottomLayerButton.text = Localization.getString("tx_merciapps_dhp_boarding_pass")
    context?.let { safeContext ->
        tripCard.bottomLayerButton.setOnClickListener { openBoardingPass(trip, segment, safeContext) }
    }
}


fun bindCheckinState(tripCard: DhpTripCardView, trip: TripObject, segment: TripSegment?, context: Context) {
    val checkInType = Localization.getConfig("checkinType")

    if (segment == null) { // Trip Level
        when {
            trip.isDisrupted -> bindDisruptionButton(tripCard, trip, segment, context)
            trip.hasSegmentOpenForCheckin() -> bindDefaultCheckin(tripCard,trip,context)
            checkInType.isEmpty() || isCodeshareCheckinEnabled(trip) -> {
                tripCard.checkinRowLargeText.visibility = View.GONE
                bindBookingDetails(tripCard, trip)
            }
            else -> bindTripCheckin(trip, tripCard, context)
        }
    } else { // Segment Level
        when {
            trip.isDisrupted -> {
                bindDisruptionButton(tripCard, trip, segment, context)
            }
            segment.isBoardingPassAvailable() -> {
                bindFlightStatusCheckin(tripCard,trip, context,segment)
            }
            checkInType.isNullOrEmpty() || isCodeshareCheckinEnabled(trip) -> {
                tripCard.checkinRowLargeText.visibility = View.GONE
                bindSegmentDetails(tripCard,trip,segment)
            }
            else -> bindSegmentCheckin(trip, segment, tripCard, context)
        }
    }
}

private fun bindDisruptionButton(tripCard: DhpTripCardView, trip: TripObject, segment: TripSegment?, context: Context?) {
    var flowSource: String = "DHPUpcominngTripCardClick"

    segment?.let {
        bindSegmentDetails(tripCard, trip, it)
        flowSource = "DHPFlightStatusCradClick"
    } ?: run {
        bindBookingDetails(tripCard, trip)
    }

    tripCard.checkinRowSmallText.visibility = View.GONE
    tripCard.bottomLayerButton.visibility = View.VISIBLE
    tripCard.bottomLayerButton.text = Localization.getString("tx_merciapps_flight_disruption_Confirm")

    context?.let { safeContext ->
        tripCard.bottomLayerButton.setOnClickListener {
            onSelfReaccommodationClicked(safeContext, trip, flowSource)
        }
    }
}

private fun onSelfReaccommodationClicked(context: Context, trip: TripObject, flowSource: String) {

    openSelfReaccommodationWebView(context, trip)

    val connectionManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    launchAddTripFlow(context,connectionManager, "self reaccomodation", flowSource)
}

fun openBoardingPass(tripObject: TripObject, tripSegment: TripSegment?, context: Context?) {
    DatabaseClient.get("DB_SSCI_BOARDINGPASS") { boardingPassResult ->
        if(boardingPassResult != null && boardingPassResult.isNotEmpty()){
            BoardingPassRepository.fetchBoardingPasses({
                JsonUtils.gson().fromJson<ArrayList<BoardingPassData>>(boardingPassResult, object : TypeToken<ArrayList<BoardingPassData>>() {}.type)
            }) {
                EventBusProvider.store.dispatch(HideLoadingEvent())
                if (it != null) {
                    val dataList = matchFlights(tripObject, it)
                    if (dataList.size > 0 && tripSegment != null) {
                        val bundle = bundleOf("boardingPassData" to filterPassengersBySegment(dataList,tripSegment))
                        EventBusProvider.store.dispatch(AppEvent("HOME", "BOARDING_PASS_DETAILS", WeakReference(context as AppCompatActivity), bundle))
                    }
                }
            }
        }
    }
}

private fun openCheckinWebView(trip: TripObject, title: String, context: Context) {
    var bundle = Bundle()
    val checkInType = Localization.getConfig("checkinType")

    when (checkInType) {
        "SSCI" -> {
            val url = CheckinUrlBuilder.ssciCheckinUrl(toTripDetails(trip), Locale.getDefault())
            bundle = bundleOf(
                    "WV_TITLE" to title,
                    "WV_REQ_URL" to url,
                    "WV_TYPE" to "SSCI",
                    "WV_SOURCE" to WebViewSource.CHECK_IN.value)
        }

        "REFX",  "AICUSTOM" -> { //Non - SSCI & AI-Custom
            val (url1, params1) = CheckinUrlBuilder.refxCheckinRequest(toTripDetails(trip))
            bundle = bundleOf(
                    "WV_TITLE" to title,
                    "WV_REQ_URL" to url1,
                    "WV_TYPE" to "REFX",
                    "WV_SOURCE" to WebViewSource.CHECK_IN.value,
                    "WV_REQ_PARAMS" to params1)
        }
    }
    EventBusProvider.store.dispatch(AppEvent(
            "HOME", "WEB_VIEW", WeakReference(context as AppCompatActivity), bundle))
}


fun openSelfReaccommodationWebView(context: Context, trip: TripObject) {

        val (url, params) = SelfReaccomodationUrlBuilder.reaccomodationRequest(trip.lastName.orEmpty(),
            trip.bookingRef() ?: "")
        EventBusProvider.store.dispatch(AppEvent(
                "TRIP_PAGE", "WEB_VIEW", WeakReference(context as AppCompatActivity), bundleOf(
                "WV_REQ_URL" to url,
                "WV_TYPE" to "REFX",
                "WV_SOURCE" to WebViewSource.SELF_REACCOMODATION.value,
                "WV_REQ_PARAMS" to JsonUtils.toJson(params)
        )))
}

fun launchAddTripFlow(context: Context, connectivityManager:ConnectivityManager,inputMode:String,flowSource:String){
    loadProfiles({ profiles ->
        val data = buildAddTripData(
                activity = context ,
                profiles = profiles,
                connectionManager = connectivityManager,
                inputData = inputMode,
                flow = flowSource ,
                fromHomePage = true,
                screenName = AnalyticsKey.HOME_PAGE.key
        )
        EventBusProvider.store.dispatch(KeyedEvent("ADD_TRIP", data))
    })
}

fun filterPassengersBySegment(paxIds : ArrayList<BookingInfo>, segment: TripSegment): ArrayList<BookingInfo>{
    val filteredList = ArrayList<BookingInfo>()
    var indexString:String

    // Keep the passes whose flight numbers include this segment's flight number
    paxIds.forEach { bpData ->
        indexString = bpData.getFlightNumber()!!
        if (indexString.contains(segment.getMarketingFlightNr().trim().toString())) {
            filteredList.add(bpData)
        }
    }
    return filteredList
}
fun buildBoardingPassUrl(context: Context, tripSegment: TripSegment):Pair<String,Map<String, String>>{
    val baseUrl = MiriVex.buildUri(context,
            AppConfig.serverUrl).buildUpon()

    val finalUrl = baseUrl.appendQueryParameter("UI_EMBEDDED_TRANSACTION","").toString()
    val dateStr = Date(tripSegment.getDepartureDate()).formatDate(DATE_PATTERN, Locale.ENGLISH, "GMT").split(" ");
    val flightNo = tripSegment.getMarketingCarrierCode() + tripSegment.getMarketingFlightNr()
    val parms =  mapOf(
            "B_LOCATION" to (tripSegment.getOriginAirport() ?: tripSegment.getOriginCityCode()).orEmpty(),
            "E_LOCATION" to (tripSegment.getDestAirport() ?: tripSegment.getDestCityCode()).orEmpty(),
            EMPTY_STRING to flightNo,
            DAY_PATTERN to dateStr.get(0),
            MONTH_PATTERN to dateStr.get(1),
            YEAR_PATTERN to dateStr.get(2),
            "doNotProcessFareData" to "TRUE" )
    return Pair(finalUrl,parms)
}


fun bindBookingDetails(tripCard: DhpTripCardView, trip: TripObject) {
    tripCard.bottomLayerContentText1.text = trip.bookingRef() ?: "-"
    tripCard.bottomLayerHeaderText1.text = Localization.getString("tx_merciapps_title_str_pnr")
    if (parseBoolean(Localization.getConfig("displayCabinClassTripCard"))) {
        tripCard.bottomLayerHeaderText3.text = Localization.getString("tx_merci_text_booking_class")
        tripCard.bottomLayerContentText3.text = getBookingClass(trip)
        tripCard.bottomLayerHeaderText2.text = Localization.getString("tx_merci_text_booking_passenger")
        tripCard.bottomLayerContentText2.text = trip.getPassengerName() ?: ""
    } else {
        tripCard.bottomLayerHeaderText3.text = Localization.getString("tx_merci_text_booking_passenger")
        tripCard.bottomLayerContentText3.text = trip.getPassengerName() ?: ""
    }

}


fun getBookingClass(trip: TripObject): String {
    return if (trip.segments().isNotEmpty()) {
        val bookingClass = trip.segments()[0].getBookingClass()
        return when {
            bookingClass != null -> bookingClass
            else -> "-"
        }
    } else {
        "-"
    }
}

fun getTerminalOrDash(segment: TripSegment): String {
    return when {
        segment.getBookingClass().isNullOrEmpty() -> {
            "-"
        }
        else -> segment.getBookingClass()!!
    }

}


private fun bindFlightStatusCheckin(tripCard: DhpTripCardView, trip: TripObject, context: Context?, segment: TripSegment) {
    bindBottomLayer(tripCard,trip, context, segment)
    if (context?.packageName == ContextHolder.packageName()) {
        tripCard.checkinRowLargeText.visibility = View.GONE
        bindSegmentDetails(tripCard, trip, segment)
    }

}

private fun bindSegmentCheckin(trip: TripObject, segment: TripSegment, tripCard: DhpTripCardView, context: Context) {
    when {
        trip.isCheckInOpen && !segment.isBoardingPassAvailable() -> {
            bindSmallCheckin(tripCard, trip, context, segment)
        }
        trip.checkinOpenMillis() > 0 -> {
            bindLargeCheckin(tripCard, trip)
        }
        else -> {
            tripCard.checkinRowLargeText.visibility = View.GONE
            bindSegmentDetails(tripCard, trip, segment)
        }

    }

}


private fun bindTripCheckin(trip: TripObject,tripCard: DhpTripCardView, context: Context) {
    when {
        trip.isCheckInOpen && !trip.hasBoardingPass() -> {
            bindSmallCheckin(tripCard, trip, context)
        }
        trip.checkinOpenMillis() > 0 -> {
            bindLargeCheckin(tripCard, trip)
        }
        else -> {
            tripCard.checkinRowLargeText.visibility = View.GONE
            bindBookingDetails(tripCard, trip)
        }

    }
}


private fun bindDefaultCheckin(tripCard: DhpTripCardView, trip: TripObject, context: Context?) {
    bindBottomLayer(tripCard,trip, context)
    if (context?.packageName == ContextHolder.packageName()) {
        tripCard.checkinRowLargeText.visibility = View.GONE
        bindBookingDetails(tripCard, trip)

    }

}


private fun isCodeshareCheckinEnabled(trip: TripObject) = parseBoolean(Localization.getConfig("enableCodeshareCheckin")) && trip.isCodeshare

fun TripObject.hasSegmentOpenForCheckin(): Boolean {
    for (segment in segments()) {
        if (!segment.isCompleted() && segment.isBoardingPassAvailable()) {
            return true
        }
    }
    return false
}
