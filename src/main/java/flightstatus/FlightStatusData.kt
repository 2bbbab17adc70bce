package flightstatus

import search.FlightStatusSearch

/** The flight-status screen's state: its date search, whether its dates were filled, and the origin. */
data class FlightStatusData(
    var isDatesPopulated: Boolean = false,
    val flightNumber: String? = null,
    var search: FlightStatusSearch = FlightStatusSearch(),
    val origin: String? = null,
)
