package availability

/**
 * What a search hands to the booking web view: the engine ([type] "REFX" or "DX"), the page to open
 * and the parameters to post there (JSON text). Each result is its own object, so a repeated search
 * is delivered again.
 */
class AvailabilityResult(private val type: String, private val url: String, private val payload: String) {
    fun type(): String = type

    /** The booking page to open; "" for no result. */
    fun data(): String = url

    fun payload(): String = payload
}
