package booking

/** A booking made in the app: its reference, price and currency, for the purchase analytics. */
class BookingDetails(val bookingReference: String? = null, val totalPrice: String? = null, val currency: String? = null)
