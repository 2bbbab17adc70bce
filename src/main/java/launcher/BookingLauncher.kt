package launcher

import android.content.Context
import availability.AvailabilityResult
import booking.BookingRequest
import database.DatabaseClient
import logging.Logger
import org.json.JSONObject
import preferences.AppPreferences

/** Opens a search in the booking engine: the page and parameters the booking web view gets. */
object BookingLauncher {
    /** Where the market-management parameters wait for the booking web view. */
    const val MARKET_REQUEST_KEY = "MARKET_REQUEST_PARAMS"

    /** REFX: the request's booking page ([url] when given), with the request as its payload. */
    fun launchRefx(
        context: Context,
        url: String,
        type: String,
        request: BookingRequest,
        bookingJson: JSONObject,
        onLaunch: (AvailabilityResult) -> Unit
    ) {
        onLaunch(AvailabilityResult(type, url.ifEmpty { request.bookingUrl() }, bookingJson.toString()))
    }

    /**
     * The member's light-login data (stored under LIGHT_LOGIN at login) goes with the booking only
     * for a logged-in member whose flow the site names, or who pays with miles.
     */
    fun loginWithMiles(
        isLoggedIn: Boolean,
        payWithMiles: Boolean,
        isRoundTrip: Boolean,
        sendLogin: Boolean,
        callback: (Boolean, String) -> Unit
    ) {
        if (!isLoggedIn || !(sendLogin || payWithMiles)) {
            callback(false, "")
            return
        }
        DatabaseClient.get("LIGHT_LOGIN") { json ->
            Logger.debug("light login for a ${if (isRoundTrip) "round-trip" else "one-way"} booking: ${!json.isNullOrEmpty()}")
            callback(!json.isNullOrEmpty(), json ?: "")
        }
    }

    /** Puts the request's parameters into [postParams] and logs the booking. */
    fun logBooking(request: BookingRequest, context: Context, paxType: String, postParams: HashMap<String, String>) {
        postParams.putAll(request.toParams())
        Logger.logEvent("Book Flight ${request.flowType()} $paxType")
    }

    /** DX: the engine page of the search config ([url], else its "url", else the request's own). */
    fun launchDx(
        context: Context,
        url: String,
        type: String,
        request: BookingRequest,
        searchJson: JSONObject,
        multiCityFlexPriceComplex: Boolean,
        multiCityFlexPricerAvailability: Boolean,
        onLaunch: (AvailabilityResult) -> Unit
    ) {
        val params = request.toParams()
        if (request.flowType() == "M") {
            if (multiCityFlexPriceComplex) params["FLEX_PRICER"] = "COMPLEX"
            if (multiCityFlexPricerAvailability) params["FLEX_PRICER_AVAILABILITY"] = "TRUE"
        }
        val page = url.ifEmpty { searchJson.optString("url").ifEmpty { request.bookingUrl() } }
        onLaunch(AvailabilityResult(type, page, JSONObject(params as Map<*, *>).toString()))
    }

    /** Keeps the market-management parameters for the booking web view, then goes on. */
    fun loadMarketRequest(context: Context, postParams: HashMap<String, String>, isSearchBased: Boolean, onLoaded: () -> Unit) {
        AppPreferences.preferences.edit()
            .putString(MARKET_REQUEST_KEY, JSONObject(postParams as Map<*, *>).put("searchBased", isSearchBased).toString())
            .apply()
        onLoaded()
    }
}
