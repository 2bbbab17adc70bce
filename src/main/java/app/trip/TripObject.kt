package app.trip

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * One trip of the stored trip list: one bound of a booking, as flight.offers.AirTripMapper builds it
 * from an order (booking-wide fields on every bound), or just its booking reference and the
 * traveller's last name it is held under (TripUtils).
 */
class TripObject(tripId: String = "", tripName: String = "") : Serializable {

    /** Booking reference (record locator / order id). */
    var bookingRef: String? = tripId.ifEmpty { null }

    /** Last name the booking is held under (the preferred name of the first traveller). */
    var lastName: String? = tripName.ifEmpty { null }

    var firstName: String? = null

    val tripId: String
        get() = bookingRef.orEmpty()

    val tripName: String
        get() = lastName.orEmpty()

    /** "O" one-way, "R" round trip, "M" multi-city; "" when the booking has no bounds. */
    var tripType: String = ""

    var ticketNumber: String? = null
    var totalPrice: String? = null
    var travelerCount: String? = null
    var travelerLastNames: List<String> = ArrayList()
    var bookingStatus: String? = null
    var priceChanged: Boolean = false
    var checkedIn: Boolean = false
    var creationTime: Long = 0L

    /** Upgrade offer of the booking, if any. */
    var offerUrl: String? = null
    var eligibleForUpgrade: Boolean = false

    var originCityCode: String? = null
    var originCityName: String? = null
    var originCountryCode: String? = null
    var originLabel: String? = null
    var originLocationCode: String? = null
    var destinationCityCode: String? = null
    var destinationCityName: String? = null
    var destinationCountryCode: String? = null
    var destinationLabel: String? = null
    var destinationLocationCode: String? = null

    /** Stops on the bound ("0" for a direct flight). */
    var stopCount: String? = null

    /** Bound duration in milliseconds, as text. */
    var totalDuration: String? = null

    /** Local departure of the first flight (wall clock read as GMT), epoch milliseconds as text. */
    var departureTime: String? = null

    /** Local arrival of the last flight (wall clock read as GMT), epoch milliseconds as text. */
    var arrivalTime: String? = null

    /** Departure instant of the first flight, epoch milliseconds as text. */
    var departureTimeUtc: String? = null

    /** Arrival instant of the last flight, epoch milliseconds as text. */
    var arrivalTimeUtc: String? = null

    /** Carrier code plus flight number of each flight, in flight order ("XY101"). */
    var flightKeys: List<String> = ArrayList()

    /** The bound's flights. */
    var segments: ArrayList<TripSegment> = ArrayList()
    var segmentsJson: String? = null

    /** JSON array of every trip (bound) of the booking. */
    var tripsJson: String? = null

    /** Bag journey of the booking (bag tracking). */
    var journeyId: String? = null

    /** Names of the trip's travellers, as their boarding passes print them. */
    var passengerNames: ArrayList<String> = ArrayList()

    /** Boarding passes issued for the trip; null when unknown. */
    var boardingPassCount: Int? = null

    /** Check-in window of the first flight not yet flown, epoch milliseconds; 0 when unknown. */
    var checkinOpenMillis: Long = 0L
    var checkinCloseMillis: Long = 0L

    var isCheckInEligible: Boolean = false
    var isCodeshare: Boolean = false
    var hasDisruption: Boolean = false
    var isPayNow: Boolean = false
    var isAddService: Boolean = false
    var isBookingExpired: Boolean = false

    /** A booking kept only as a reference (no flights of its own to act on). */
    var isBooking: Boolean = false

    /** Set while a refresh of this trip runs. */
    @Transient
    var isRefreshing: Boolean = false

    fun getRecordLocator(): String? = bookingRef

    fun bookingRef(): String? = bookingRef

    fun getOrigin(): String? = originLocationCode

    fun getDestination(): String? = destinationLocationCode

    fun destinationCode(): String? = destinationLocationCode

    fun getOriginCode(): String? = originLocationCode

    fun getDestinationCode(): String? = destinationLocationCode

    val arrivalCode: String?
        get() = destinationLocationCode

    val departureCity: String?
        get() = originCityName

    val arrivalCity: String?
        get() = destinationCityName

    /** Marketing carrier of the first flight. */
    fun getCarrier(): String? = segments.firstOrNull()?.getMarketingCarrierCode()

    /** Departure instant of the first flight, epoch milliseconds. */
    fun getDepartureMillis(): Long = departureTimeUtc?.toLongOrNull() ?: 0L

    fun departureTime(): Long = getDepartureMillis()

    /** The first traveller's name, else the name the trip is held under. */
    fun getPassengerName(): String =
        passengerNames.firstOrNull() ?: listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { tripName }

    fun tripType(): String = tripType

    val isRoundTrip: Boolean
        get() = tripType == "R"

    /** Cities of a multi-city bound: one per flight plus the first origin; null without flights. */
    fun cityCount(): Int? = if (segments.isEmpty()) null else segments.size + 1

    fun segments(): ArrayList<TripSegment> = segments

    fun getFlights(): ArrayList<TripSegment> = segments

    /** Local departure dates of the flights, "ddMMMyyyy" in English (as boarding passes print them). */
    fun getTravelDates(): List<String> = segments.map { gmt("ddMMMyyyy", it.getDepartureDate()).uppercase(Locale.ENGLISH) }

    /** "dd MMM yyyy - dd MMM yyyy" from the first departure to the last arrival, or one date. */
    fun travelDates(): String? {
        val start = departureTime?.toLongOrNull() ?: return null
        val first = gmt("dd MMM yyyy", start)
        val last = arrivalTime?.toLongOrNull()?.let { gmt("dd MMM yyyy", it) } ?: first
        return if (first == last) first else "$first - $last"
    }

    fun openTime(): Long = checkinOpenMillis

    fun closeTime(): Long = checkinCloseMillis

    val isCheckInOpen: Boolean
        get() = System.currentTimeMillis() in checkinOpenMillis until checkinCloseMillis

    val isMyPalEligible: Boolean
        get() = eligibleForUpgrade && !offerUrl.isNullOrEmpty()

    fun getUpgradeUrl(): String? = offerUrl

    fun isCodeshareOrBooking(): Boolean = isBooking

    /** The trip's last flight has arrived. */
    fun isDone(): Boolean = (arrivalTimeUtc?.toLongOrNull() ?: 0L).let { it in 1 until System.currentTimeMillis() }

    /** A disrupted first trip may be rebooked by the traveller. */
    fun canSelfReaccomodate(): Boolean = hasDisruption

    /** The booking's trips as a JSON array, else this trip's flights. */
    fun getJson(): String = tripsJson ?: segmentsJson ?: "[]"

    private fun gmt(pattern: String, millis: Long): String =
        SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(millis)

    /** A disrupted trip's card offers self re-accommodation instead of its usual action. */
    val isDisrupted: Boolean
        get() = hasDisruption

    /** Live flight status is shown once a flight of the trip has one. */
    val isFlightStatusAvailable: Boolean
        get() = segments.any { it.hasFlightStatus() }

    /** Time left until the first departure, milliseconds; negative once the trip has started. */
    val departureCountdown: Long
        get() = startMillis() - System.currentTimeMillis()

    fun originAirport(): String? = originLocationCode ?: segments.firstOrNull()?.getOriginAirport()

    fun destAirport(): String? = destinationLocationCode ?: segments.lastOrNull()?.getDestAirport()

    fun originCity(): String? = originCityName ?: segments.firstOrNull()?.getOriginCity()

    fun destinationCity(): String? = destinationCityName ?: segments.lastOrNull()?.getDestCity()

    /** The picture of the trip's card is its destination's. */
    fun getDestinationImageKey(): String? = destAirport()

    fun startMillis(): Long = getDepartureMillis().takeIf { it > 0L } ?: segments.firstOrNull()?.getDepartureTimeInMillis() ?: 0L

    /** First departure and last arrival as local wall-clock times (epoch milliseconds read as GMT), as text. */
    fun startDate(): String? = departureTime ?: segments.firstOrNull()?.getDepartureDate()?.toString()

    fun endDate(): String? = arrivalTime ?: segments.lastOrNull()?.getArrivalDate()?.toString()

    fun scheduledDeparture(): String? = startDate()

    fun scheduledArrival(): String? = endDate()

    fun getDurationMillis(): Long? = totalDuration?.toLongOrNull()

    fun checkinOpenMillis(): Long = checkinOpenMillis

    fun checkinCloseMillis(): Long = checkinCloseMillis

    fun hasBoardingPass(): Boolean = (boardingPassCount ?: 0) > 0 || segments.any { it.isBoardingPassAvailable() }
}
