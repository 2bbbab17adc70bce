package models

import java.io.Serializable

/** The airports of a one-way or round trip on the search page: each code and the city label shown. */
class SearchRoute(
    private var departure: String,
    private var departureLabel: String,
    private var arrival: String,
    private var arrivalLabel: String
) : Serializable {
    fun departure(): String = departure
    fun departureLabel(): String = departureLabel
    fun arrival(): String = arrival
    fun arrivalLabel(): String = arrivalLabel
    fun setDeparture(departure: String) {
        this.departure = departure
    }
    fun setDepartureLabel(departureLabel: String) {
        this.departureLabel = departureLabel
    }
    fun setArrival(arrival: String) {
        this.arrival = arrival
    }
    fun setArrivalLabel(arrivalLabel: String) {
        this.arrivalLabel = arrivalLabel
    }
}
