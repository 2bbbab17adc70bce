package app.trips

/** The bookings the traveller keeps in my trips (stored under BOOKING_REFERENCE_DATA), by booking reference. */
class BookingReferenceData(private val bookings: MutableMap<String, BookingReference> = LinkedHashMap()) {

    fun references(): MutableMap<String, BookingReference> = bookings

    /** The last name a booking is held under and its first departure ("yyyy-MM-dd"). */
    class BookingReference(val lastName: String = "", val departureDate: String = "")
}
