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
}
