package actions

import org.rekotlin.Action

/**
 * The booking hand-off: open the booking engine ([type] "REFX" or "DX") at [url], posting [payload]
 * (the market-management parameters as JSON, "" when there are none).
 */
class BookingEvent(val name: String, val type: String, val url: String, val payload: String) : Action
