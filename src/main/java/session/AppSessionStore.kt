package session

import org.json.JSONObject

/**
 * The values of the current app session, kept in memory: per session key (the market), an object
 * such as {"officeId": ..., "currency": ...} that the order API calls read.
 */
object AppSessionStore {
    private val data = JSONObject()

    @JvmStatic
    fun sessionData(): JSONObject = data

    private var payWithMiles = false

    /** Whether the search opened next pays with miles (an award search asked for by the loyalty pages). */
    @JvmStatic
    fun setPayWithMiles(payWithMiles: Boolean) {
        this.payWithMiles = payWithMiles
    }

    @JvmStatic
    fun isPayWithMiles(): Boolean = payWithMiles
}
