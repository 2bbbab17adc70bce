package app.response

import model.FlightSearch

/** The store's search slice: the search page's search, whether it is new, and whether a search runs. */
data class BookingState(
    val isLoading: Boolean = false,
    val searchData: FlightSearch = FlightSearch(),
    val isNewSearch: Boolean = false
)
