package search

/**
 * A date window for a flight-status or timetable search: the departure and return days as shown
 * (day of month, month name, year, day name), their instants, the trip type and the flight.
 */
data class FlightStatusSearch @JvmOverloads constructor(
    var departureDate: String = "",
    var departureMonth: String = "",
    var departureYear: String = "",
    var departureDay: String = "",
    var returnDate: String = "",
    var returnMonth: String = "",
    var returnYear: String = "",
    var returnDay: String = "",
    var startMillis: Long = 0L,
    var endMillis: Long = 0L,
    var dateLabel: String = "O",
    var selectedMillis: Long = 0L,
    var selectedIndex: Int = 0,
    var origin: String? = null,
    var flightNumber: String? = null,
) {
    /** Carrier of the searched flight, set with the flight number. */
    var carrier: String? = null

    /** Carrier and flight number of the searched flight. */
    val flightInfo: Pair<String?, String?>
        get() = carrier to flightNumber
}
