package searchutils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import app.deal.DealObject
import app.events.NavigationHandler
import availability.AvailabilityResult
import localization.Localization
import model.FlightSearch
import models.CabinOption
import models.SearchRoute
import searchstate.SearchSession
import selector.AirportSelectorView
import widget.MessageBar

/** The search page's helpers: messages, the airports shown, cabins, deals, and the hand-off to booking. */
object SearchUtils {
    @JvmStatic
    fun showToast(context: Context, message: String) {
        MessageBar.make(context, message).show()
    }

    /** A leg without a date. */
    @JvmStatic
    fun isDateMissing(leg: FlightSearch.Leg): Boolean = leg.date().isEmpty()

    /** Shows the route's codes and city labels on the airport selector. */
    @JvmStatic
    fun updateAirportSelector(route: SearchRoute, selector: AirportSelectorView) {
        selector.departureAirportCode.text = route.departure()
        selector.departureAirportCity.text = route.departureLabel()
        selector.arrivalAirportCode.text = route.arrival()
        selector.arrivalAirportCity.text = route.arrivalLabel()
    }

    @JvmStatic
    fun getDefaultCabinCode(): String = SearchSession.getPrimaryCabins().firstOrNull()?.code() ?: Localization.getConfig("defaultCabin")

    @JvmStatic
    fun getCabinCode(cabin: CabinOption?): String = cabin?.code() ?: getDefaultCabinCode()

    @JvmStatic
    fun findCabin(name: String, cabins: ArrayList<CabinOption>): CabinOption? = cabins.firstOrNull { it.name() == name }

    /** A deal that has no last day or whose last day has not passed. */
    @JvmStatic
    fun isDealActive(deal: DealObject?): Boolean =
        deal != null && (deal.endDate == 0L || deal.endDate + 86_399_999L >= System.currentTimeMillis())

    /** Opens the booking page the search was handed to, in the app's web view. */
    @JvmStatic
    fun openResults(activity: Activity, result: AvailabilityResult) {
        if (result.data().isEmpty()) return
        val bundle = Bundle()
        bundle.putString("WV_TITLE", Localization.getString("tx_merci_text_booking_index_bookaflight"))
        bundle.putString("WV_REQ_URL", result.data())
        bundle.putString("WV_TYPE", result.type())
        bundle.putString("WV_REQ_PARAMS", result.payload())
        bundle.putString("WV_SOURCE", "BOOKFLIGHT")
        NavigationHandler(activity as AppCompatActivity).openChatbotWebView(bundle, "search_page_fragment")
    }

    /** Analytics: the search asked for, how it is paid, where it came from and whether it ran. */
    @JvmStatic
    fun logSearch(context: Context, searchData: FlightSearch, connectivityManager: ConnectivityManager, paymentMode: String,
                  source: String, searchAllowed: Boolean, page: String) {
        val online = connectivityManager.activeNetworkInfo?.isConnected == true
        AnalyticsTracker.trackEvent("search page=$page trip=${searchData.tripType()} legs=${searchData.route().joinToString(",") { it.originCode() + "-" + it.destinationCode() }}" +
            " payment=$paymentMode source=$source allowed=$searchAllowed online=$online")
    }
}
