package service

import android.content.Context
import app.events.payload.TimeTableEvent
import app.util.ContextUtils
import eventbus.EventBusProvider
import localization.Localization
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import network.RequestTracker
import search.AirportData
import search.FlightStatusSearch
import search.TabViewObject
import search.TabsData
import timetable.TimeTableData
import timetable.TimeTableWebViewData
import updaters.SearchUpdater
import widget.MessageBar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The timetable screen's state (route, trip type, dates) and its search: the airline's timetable
 * service (setting "timetableUrl") answers with the flights of the route on the chosen days.
 * Every change goes to the subscriber and, as a TimeTableEvent, to the store; a paused service
 * holds changes back until the next selection.
 */
class TimeTableService {

    private val data: TimeTableData = initialData()
    private var listener: ((TimeTableData?) -> Unit)? = null
    private var paused = false

    fun subscribe(callback: (TimeTableData?) -> Unit) {
        listener = callback
        paused = false
        publish()
    }

    fun selectTab(tab: TabViewObject) {
        data.tabsData.selectedTab = tab
        val dates = data.calendarData
        // A one-way trip keeps one day; a return trip gets back the week that follows it.
        val end = if (tab.tripType == "O") dates.startMillis else maxOf(dates.endMillis, dates.startMillis + WEEK)
        SearchUpdater.updateSearch(dates, dates.startMillis, end, tab.tripType)
        resume()
    }

    fun selectDates(startMillis: Long, endMillis: Long) {
        SearchUpdater.updateSearch(data.calendarData, startMillis, endMillis, data.tabsData.selectedTab.tripType)
        resume()
    }

    /** [airport] is "CODE#City"; request code 4 sets the departure, 5 the arrival. */
    fun selectAirport(airport: String, requestCode: Int) {
        val code = airport.substringBefore('#')
        val city = airport.substringAfter('#', code)
        val route = data.airportData
        if (requestCode == 4) {
            route.departureCode = code
            route.departureCity = city
        } else if (requestCode == 5) {
            route.arrivalCode = code
            route.arrivalCity = city
        }
        resume()
    }

    /**
     * Asks for the timetable of [timeTableData]'s route and dates; [onResult] gets it on the main
     * thread. Offline, or when the service refuses, a message says why and [onResult] is not called.
     */
    fun searchTimeTable(context: Context, timeTableData: TimeTableData, onResult: (TimeTableWebViewData) -> Unit) {
        if (!ContextUtils.isNetworkConnected(context)) {
            MessageBar.make(context, Localization.getString("tx_merciapps_no_internet"), 1, false).show()
            return
        }
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dates = timeTableData.calendarData
        val tripType = timeTableData.tabsData.selectedTab.tripType
        val params = linkedMapOf(
            "origin" to timeTableData.airportData.departureCode,
            "destination" to timeTableData.airportData.arrivalCode,
            "tripType" to tripType,
            "departureDate" to day.format(Date(dates.startMillis)),
        )
        if (tripType == "R") params["returnDate"] = day.format(Date(dates.endMillis))
        val base = Localization.getConfig("timetableUrl")
        val url = base + (if (base.contains('?')) "&" else "?") +
            params.entries.joinToString("&") { (k, v) -> k + "=" + java.net.URLEncoder.encode(v, "UTF-8") }
        val request = mapOf(RequestKey.URL to url, RequestKey.REQ_TAG to TAG)
        AppConfig.sendRequest(request, object : RequestListener {
            override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) {
                onResult(TimeTableWebViewData(base, params, data))
            }

            override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) {
                val message = Localization.getString("tx_merciapps_timetable_error")
                MessageBar.make(context, message.ifEmpty { errorMessage(error) }, 1, false).show()
            }
        })
    }

    fun pause() {
        paused = true
    }

    /** Drops a search still under way. */
    fun dispose() {
        RequestTracker.remove(TAG)
    }

    fun stop() {
        dispose()
    }

    private fun resume() {
        paused = false
        publish()
    }

    private fun publish() {
        EventBusProvider.store.dispatch(TimeTableEvent(data))
        if (!paused) listener?.invoke(data)
    }

    private fun errorMessage(error: String): String = try {
        org.json.JSONObject(error).optString("message").ifEmpty { error }
    } catch (e: org.json.JSONException) {
        error
    }

    private fun initialData(): TimeTableData {
        val select = Localization.getString("tx_merciapps_select")
        val tabs = arrayListOf(
            TabViewObject(Localization.getString("tx_merciapps_round_trip"), "R", 0),
            TabViewObject(Localization.getString("tx_merciapps_one_way"), "O", 1),
        )
        val route = AirportData(Localization.getString("tx_merciapps_departure"), select, "", "")
        val dates = FlightStatusSearch()
        val today = Calendar.getInstance().timeInMillis
        SearchUpdater.updateSearch(dates, today, today + WEEK, "R")
        return TimeTableData(route, TabsData(tabs, tabs[0]), dates, Localization.getString("tx_merciapps_show_timetable"))
    }

    private companion object {
        const val TAG = "TIME_TABLE"
        const val WEEK = 7L * 24 * 60 * 60 * 1000
    }
}
