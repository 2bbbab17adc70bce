package app.trip

import java.io.Serializable

/** One trip of the stored trip list: its booking reference and the traveller's last name it is held under. */
class TripObject(val tripId: String, val tripName: String) : Serializable {
    /** Departure airport code of the trip's first flight. */
    var origin: String? = null

    /** Arrival airport code of the trip's last flight; also the key of its destination image. */
    var destination: String? = null

    /** Marketing carrier code of the first flight. */
    var carrier: String? = null

    var departureTime: String? = null

    var arrivalTime: String? = null

    /** Departure instant of the first flight, epoch milliseconds. */
    var departureMillis: Long = 0L

    /** Names of the trip's travellers, as their boarding passes print them. */
    var passengerNames: ArrayList<String> = ArrayList()

    /** The first traveller's name, else the name the trip is held under. */
    val passengerName: String
        get() = passengerNames.firstOrNull() ?: tripName

    /** The trip's flights (its stored segment JSON, read by the order mapper). */
    var segments: ArrayList<TripSegment> = ArrayList()

    var originCityName: String? = null
    var destinationCityName: String? = null

    /** Check-in window of the first flight not yet flown, epoch milliseconds; 0 when unknown. */
    var checkinOpenMillis: Long = 0L
    var checkinCloseMillis: Long = 0L

    var boardingPassCount: Int = 0
    var codeshare: Boolean = false
    var hasDisruption: Boolean = false

    val recordLocator: String
        get() = tripId

    val lastName: String
        get() = tripName

    val destinationCode: String?
        get() = destination

    val isDisrupted: Boolean
        get() = hasDisruption

    /** Live flight status is shown once a flight of the trip has one. */
    val isFlightStatusAvailable: Boolean
        get() = segments.any { it.hasFlightStatus() }

    /** Time left until the first departure, milliseconds; negative once the trip has started. */
    val departureCountdown: Long
        get() = startMillis() - System.currentTimeMillis()

    fun segments(): ArrayList<TripSegment> = segments

    fun pnr(): String? = tripId.ifEmpty { null }

    fun passengerName(): String = passengerName

    fun originAirport(): String? = origin ?: segments.firstOrNull()?.getOriginAirport()

    fun destAirport(): String? = destination ?: segments.lastOrNull()?.getDestAirport()

    fun originCity(): String? = originCityName ?: segments.firstOrNull()?.getOriginCity()

    fun destinationCity(): String? = destinationCityName ?: segments.lastOrNull()?.getDestCity()

    /** The picture of the trip's card is its destination's. */
    fun getDestinationImageKey(): String? = destAirport()

    fun startMillis(): Long = if (departureMillis > 0L) departureMillis else segments.firstOrNull()?.getDepartureTimeInMillis() ?: 0L

    /** First departure and last arrival as local wall-clock times (epoch milliseconds read as GMT), as text. */
    fun startDate(): String? = departureTime ?: segments.firstOrNull()?.getDepartureDate()?.toString()

    fun endDate(): String? = arrivalTime ?: segments.lastOrNull()?.getArrivalDate()?.toString()

    fun scheduledDeparture(): String? = startDate()

    fun scheduledArrival(): String? = endDate()

    fun getDurationMillis(): Long? = segments.takeIf { it.isNotEmpty() }?.sumOf { it.getDuration().toLong() }

    fun checkinOpenMillis(): Long = checkinOpenMillis

    fun checkinCloseMillis(): Long = checkinCloseMillis

    fun isCheckinOpen(): Boolean = System.currentTimeMillis() in checkinOpenMillis until checkinCloseMillis

    fun hasBoardingPass(): Boolean = boardingPassCount > 0 || segments.any { it.isBoardingPassAvailable() }

    fun isCodeshare(): Boolean = codeshare
}
