package session

import android.content.Context
import org.json.JSONObject

/**
 * The values of the current app session, kept in memory: per session key (the market), an object
 * such as {"officeId": ..., "currency": ...} that the order API calls read.
 */
object AppSessionStore {
    private val data = JSONObject()

    @JvmStatic
    fun sessionData(): JSONObject = data

    /**
     * A tab was tapped again: the session values (which deals and searches may have changed) are
     * dropped, so the next call reads them afresh; then [onReset] runs.
     */
    fun onReselect(context: Context, onReset: () -> Unit) {
        data.keys().asSequence().toList().forEach { data.remove(it) }
        onReset()
    }
    /** Whether the search in progress is a round trip (set by the search page's trip type). */
    @JvmStatic
    var roundTrip: Boolean = false

    @JvmStatic
    fun isRoundTrip(): Boolean = roundTrip
    private var payWithMiles = false

    /** Whether the search opened next pays with miles (an award search asked for by the loyalty pages). */
    @JvmStatic
    fun setPayWithMiles(payWithMiles: Boolean) {
        this.payWithMiles = payWithMiles
    }

    @JvmStatic
    fun isPayWithMiles(): Boolean = payWithMiles

    private val flightCodes: MutableMap<String, String> = java.util.Collections.synchronizedMap(HashMap())

    /** Airport code to "city,airport name", as the airport list gives them; empty until it is loaded. */
    @JvmStatic
    fun flightCodes(): MutableMap<String, String> = flightCodes

    /** The search page's trip-type flags, which a recent search resets before it opens. */
    private var multiCity = false
    private var oneWay = false

    @JvmStatic
    fun isMultiCity(): Boolean = multiCity

    @JvmStatic
    fun isOneWay(): Boolean = oneWay

    @JvmStatic
    fun setMultiCity(multiCity: Boolean) {
        this.multiCity = multiCity
    }

    @JvmStatic
    fun setOneWay(oneWay: Boolean) {
        this.oneWay = oneWay
    }
}
