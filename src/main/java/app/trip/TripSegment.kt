package app.trip

import java.io.Serializable

/**
 * One flight of a trip, as the order mapper builds it and the trip's segment JSON stores it.
 * Times are epoch milliseconds: the "date" ones hold the airport's local wall-clock time read as
 * GMT (formatted in GMT for display), the "millis"/"scheduled" ones the real instant.
 */
data class TripSegment(
    /** Index of the bound (outbound 0, return 1, ...) the flight belongs to. */
    val boundIndex: Int = 0,
    private val marketingFlightNr: String? = null,
    private val airlineName: String? = null,
    private val marketingCarrierCode: String? = null,
    private val operatingCarrierCode: String? = null,
    private val operatingFlightNr: String? = null,
    private val aircraft: String? = null,
    private val fareFamily: String? = null,
    private val bookingClass: String? = null,
    /** Flight time in milliseconds. */
    private val duration: Int = 0,
    /** Time on the ground before the next flight, in milliseconds. */
    private val connectionTime: Int = 0,
    private val originCityCode: String? = null,
    private val originCity: String? = null,
    private val originAirport: String? = null,
    private val originAirportName: String? = null,
    private val departureDate: Long = 0L,
    private val departureTimeInMillis: Long = 0L,
    private val destCityCode: String? = null,
    private val destCity: String? = null,
    private val destAirport: String? = null,
    private val destAirportName: String? = null,
    private val arrivalDate: Long = 0L,
    private val scheduledArrivalTime: Long = 0L,
    private val arrivalTerminal: String? = null,
    private val terminal: String? = null,
    /** Kind of segment ("AIR"). */
    private val type: String? = null,
    val isCancelled: Boolean = false,
    private val completed: Boolean = false,
    private val active: Boolean = false,
    private val boardingPassAvailable: Boolean = false,
    /** Ids of the travellers booked on this flight. */
    private val travelerIds: ArrayList<String> = ArrayList()
) : Serializable {

    /** Latest flight-status text for this flight; it comes with the stored trip JSON. */
    private val flightStatus: String? = null

    /** Marketing flight number without the carrier ("123"); "" when unknown. */
    fun getMarketingFlightNr(): String = marketingFlightNr.orEmpty()

    /** Marketing carrier code ("XY"). */
    fun getMarketingCarrierCode(): String? = marketingCarrierCode

    fun getBookingClass(): String? = bookingClass

    fun getDuration(): Int = duration

    fun getOriginCityCode(): String? = originCityCode

    fun getOriginCity(): String? = originCity

    fun getOriginAirport(): String? = originAirport

    /** Local departure time (wall clock read as GMT). */
    fun getDepartureDate(): Long = departureDate

    /** Departure instant. */
    fun getDepartureTimeInMillis(): Long = departureTimeInMillis

    fun getDestCityCode(): String? = destCityCode

    fun getDestCity(): String? = destCity

    fun getDestAirport(): String? = destAirport

    /** Local arrival time (wall clock read as GMT). */
    fun getArrivalDate(): Long = arrivalDate

    /** Arrival instant. */
    fun getScheduledArrivalTime(): Long = scheduledArrivalTime

    /** Departure terminal. */
    fun getTerminal(): String? = terminal

    fun getFlightStatus(): String? = flightStatus

    fun hasFlightStatus(): Boolean = !flightStatus.isNullOrEmpty()

    /** The flight has landed. */
    fun isCompleted(): Boolean = completed

    /** The flight has departed: it is under way or has landed. */
    fun isActive(): Boolean = active

    fun isBoardingPassAvailable(): Boolean = boardingPassAvailable
}
