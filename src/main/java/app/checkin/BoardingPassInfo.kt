package app.checkin

/**
 * What a check-in request is built from: the flight and passenger of a trip (TripKt.toTripDetails),
 * or what the manual check-in form holds (the check-in reducer fills it field by field).
 */
class BoardingPassInfo(
    var checkinEnabled: Boolean = false,
    /** Check-in page title. */
    var header: String? = null,
    /** Unique id of this request. */
    var requestId: String? = null,
    /** Booking reference (record locator). */
    var tripId: String? = null,
    /** Boarding point: the departure airport code. */
    var name: String? = null,
    /** Arrival airport code. */
    var destination: String? = null,
    var departureTime: String? = null,
    /** Chosen form of identification (booking reference, e-ticket, frequent-flyer number). */
    var token: String? = null,
    var arrivalTime: String? = null,
    /** Airline (carrier code). */
    var label: String? = null,
    var firstName: String? = null,
    /** Departure date, epoch milliseconds. */
    var timestamp: Long = 0L,
    var lastName: String? = null
) {
    var middleName: String? = null
    var passportNumber: String? = null
    var nationality: String? = null

    /** E-ticket number, when the form identifies the booking by ticket. */
    var ticketNumber: String? = null

    /** Frequent-flyer number, when the form identifies the booking by it. */
    var frequentFlyer: String? = null

    /** Further identification fields by form, each with its values. */
    var identificationFormMap: Map<String, List<String>>? = null
}
