package app.callbacks

/**
 * A claim for missing miles, sent as Gson JSON to claimRetroActivity; [flyerId], the member's card
 * number, is left out of the request body, which carries the credentials instead. The flight is
 * named by its operating company, flight number, date ("yyyyMMdd") and booking reference.
 */
data class RetroClaimData(
    var flyerId: String? = null,
    var companyName: String? = null,
    var flightNumber: String? = null,
    var flightDate: String? = null,
    var bookingReference: String? = null
)
