/*
 * Loads baggage-tracking journeys and turns them into per-bag rows for one flight.
 * getJourneyDetails fetches in viewModelScope and publishes the outcome to responseFlow or
 * errorFlow. Callers then pass a response and a flight key to buildBaggageList. getFlightKey
 * builds that key from the trip segment whose configured time window, checked by
 * isInTrackingWindow, contains the current moment.
 */
package app.baggage.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.baggage.BaggageDetails
import app.baggage.JourneyLoader
import localization.Localization
import app.trip.TripObject
import app.trip.TripSegment
import app.util.formatName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import payment.model.BridaViaResponse

class TrackYourBagViewModel : ViewModel() {

    /**
     * Stays null until a fetch succeeds, and a later failure leaves the last successful response
     * in place.
     */
    private val _response = MutableStateFlow<BridaViaResponse?>(null)
    val responseFlow: StateFlow<BridaViaResponse?> = _response.asStateFlow()

    /**
     * Receives the message of the latest failed fetch, and that message may itself be null.
     */
    private val _error = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = _error.asStateFlow()

    private val repository = JourneyLoader()

    fun getJourneyDetails(
        context: Context,
        pnr: String,
        lastName: String,
        useSandbox: Boolean,
        forceRefresh: Boolean
    ) {
        viewModelScope.launch {
            try {
                val result = repository.fetchJourneys(
                    context,
                    pnr,
                    lastName,
                    useSandbox,
                    forceRefresh
                )
                _response.value = result
            } catch (e: Exception) {
                _error.value = e.message
            }
        }
    }

    /**
     * Returns null when no journey has both a matching flight and at least one baggage. Otherwise
     * it returns one row per bag that has a known traveler name, a weight amount and a weight
     * unit, so the list can be empty.
     */
    fun buildBaggageList(
        flightID: String,
        response: BridaViaResponse
    ): List<BaggageDetails>? {

        // A flight matches when the first two dash-separated parts of its id equal flightID
        val matchedJourney = response.data?.firstOrNull { journey ->
            journey.flights?.any { flight ->
                flight.id.split("-").take(2).joinToString("-") == flightID
            } == true && !journey.baggages.isNullOrEmpty()
        } ?: return null

        // Maps each traveler id to the formatted last name from that traveler's first name entry.
        // If an id repeats, toMap keeps the later traveler.
        val travelerMap = matchedJourney.travelers
            ?.mapNotNull { traveler ->
                val id = traveler.id
                val lastName = traveler.names
                    ?.firstOrNull()
                    ?.lastName
                    ?.formatName()

                if (id != null && lastName != null) id to lastName else null
            }
            ?.toMap()
            ?: emptyMap()

        return matchedJourney.baggages?.mapNotNull { baggage ->
            val passengerId = baggage.travelerIds?.firstOrNull()?.id
            // Only the first traveler id on a bag is used to name its owner.
            val passengerName = passengerId?.let { travelerMap[it] }

            if (passengerId != null &&
                passengerName != null &&
                baggage.weightAmount != null &&
                baggage.weightUnit != null
            ) {
                BaggageDetails(
                    baggage.bridaViaNumber ?: "",
                    passengerName,
                    baggage.weightAmount,
                    baggage.weightUnit.toString()
                )
            } else null
        } ?: emptyList()
    }

    /**
     * Segments are scanned in order of departure and each match overwrites the key, so the
     * latest-departing segment inside its window wins. If no segment matches, the result is an
     * empty string. For carrier XY with a flight number whose text is 0123, the key is XY-123.
     */
    fun getFlightKey(currentTrip: TripObject): String {
        val segments = currentTrip.segments()
        var carrierCodeFlightNumberComponent = ""

        for (segment in segments.sortedWith(SegmentTimeComparator())) {
            if (isInTrackingWindow(segment)) {
                carrierCodeFlightNumberComponent =
                    segment.getMarketingCarrierCode() + "-" + segment.getMarketingFlightNr().toString().dropWhile { it == '0' }
            }
        }

        return carrierCodeFlightNumberComponent
    }

    /**
     * The window runs from departure minus the first hour count to scheduled arrival plus the
     * second, with both ends inclusive. With 3 and 1.5, it starts 10,800,000 ms before departure
     * and ends 5,400,000 ms after arrival. A part that does not parse as a number adds no margin.
     */
    fun isInTrackingWindow(segment: TripSegment): Boolean {

        val now = System.currentTimeMillis()

        val departTime = segment.getDepartureTimeInMillis()
        val arriveTime = segment.getScheduledArrivalTime()
        val currentTime = now

        // Setting holds the hours before departure and after arrival, separated by '|'
        val extraInfo = Localization.getConfig("baggageTrackingWindow")

        val checkInHour = extraInfo.split("|")[0].toDoubleOrNull()
        val checkOutHour = extraInfo.split("|")[1].toDoubleOrNull()

        val startRange = departTime - (checkInHour?.let { (it * 3600000L).toLong() } ?: 0L)
        val endRange = arriveTime + (checkOutHour?.let { (it * 3600000L).toLong() } ?: 0L)

        val windowHighCompare = currentTime <= endRange
        val windowLowCompare = startRange <= currentTime

        return windowLowCompare && windowHighCompare
    }

    /**
     * Sorts segments so the earliest departure comes first.
     */
    class SegmentTimeComparator : Comparator<TripSegment> {
        override fun compare(o1: TripSegment, o2: TripSegment): Int {
            val firstDeparture = o1.getDepartureTimeInMillis()
            val secondDeparture = o2.getDepartureTimeInMillis()
            return firstDeparture.compareTo(secondDeparture)
        }
    }

}
