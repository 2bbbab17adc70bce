package search

/** The airports of a route search: departure and arrival, each a code and a city. */
data class AirportData(
    var departureCode: String = "",
    var departureCity: String = "",
    var arrivalCode: String = "",
    var arrivalCity: String = "",
)
