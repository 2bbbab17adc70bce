package search

/**
 * A flight search as analytics reports it: the route, the trip type and dates (epoch
 * milliseconds), whether the dates are flexible, the passenger count and the cabin.
 */
class FlightSearch(
    private val route: Route = Route(),
    private val tripInfo: TripInfo = TripInfo(),
    private val dateRange: DateRange = DateRange(),
    private val passengers: Passengers = Passengers(),
    private val cabin: Cabin = Cabin()
) {
    class Route(val origin: String = "", val destination: String = "")

    /** "O" one way, "R" round trip, "M" multi-city. */
    class TripInfo(val tripType: String = "R", val departureDate: Long = 0L, val returnDate: Long = 0L)

    class DateRange(val isFlexible: Boolean = false)

    class Passengers(val total: Int = 1)

    class Cabin(val travelClass: TravelClass = TravelClass())

    class TravelClass(val name: String = "")

    fun getRoute(): Route = route
    fun getTripInfo(): TripInfo = tripInfo
    fun getDateRange(): DateRange = dateRange
    fun getPassengers(): Passengers = passengers
    fun getCabin(): Cabin = cabin
}
