package helpers

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.callback.StatusListener
import app.events.payload.AppEvent
import app.webview.WebViewSource
import calendardialog.CalendarDialogFragment
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import eventbus.EventBusProvider
import json.JsonUtils
import localization.Localization
import search.AirportData
import search.FlightStatusSearch
import timetable.TimeTableData
import timetable.TimeTableWebViewData
import app.util.TimeUtils
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * The timetable screen's helpers: the airport and calendar pickers, the route's texts on the
 * airport selector, and the hand-over of a timetable answer to the web view.
 */
object TimeTableHelper {

    /** Whether placeholder texts are shown in the hint colour; reset when new hints are set. */
    private var hintsStyled = false

    /** The city texts' own colours, taken before any placeholder is shown in the hint colour. */
    private var cityColors: ColorStateList? = null

    /** Opens the airport picker over [airports] (the airport list JSON); the answer comes back under [requestCode]. */
    @JvmStatic
    fun openAutoComplete(
        fragment: Fragment,
        title: String,
        hint: String,
        emptyTitle: String,
        emptyText: String,
        airports: Any?,
        tag: String,
        requestCode: Int,
    ) {
        val dialog = NearbyAirportDialogFragment.create(
            airports?.toString().orEmpty(), null, "TIME_TABLE_$requestCode", title, hint, emptyTitle, emptyText,
            false, false, false,
            java.lang.Boolean.parseBoolean(Localization.getConfig("routeRestriction")),
        )
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, tag)
    }

    /** Opens the calendar on [dates], from today on; the range comes back under [requestCode]. */
    @JvmStatic
    fun openCalendar(
        fragment: Fragment,
        heading: String,
        dates: FlightStatusSearch,
        tag: String,
        requestCode: Int,
        listener: StatusListener,
    ) {
        val today = TimeUtils.startOfDay(Calendar.getInstance().timeInMillis).time
        val dialog = CalendarDialogFragment.newInstance(
            heading, dates.startMillis, dates.endMillis, dates.dateLabel, today, null, listener,
        )
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, tag)
    }

    /** Shows [airport]'s codes and cities; placeholder sides in the hint colour. */
    @JvmStatic
    fun bindAirports(airport: AirportData, selector: AirportSelector) {
        val select = Localization.getString("tx_merciapps_select")
        selector.departureAirportCode.text = airport.departureCode
        selector.departureAirportCity.text = airport.departureCity
        selector.arrivalAirportCode.text = airport.arrivalCode
        selector.arrivalAirportCity.text = airport.arrivalCity
        val defaultColors = cityColors ?: selector.departureAirportCity.textColors.also { cityColors = it }
        if (isAirportSelected(airport.departureCity, select)) selector.departureAirportCity.setTextColor(defaultColors)
        if (isAirportSelected(airport.arrivalCity, select)) selector.arrivalAirportCity.setTextColor(defaultColors)
        if (!hintsStyled) {
            if (!isAirportSelected(airport.departureCity, select)) selector.departureAirportCity.setTextColor(Color.GRAY)
            if (!isAirportSelected(airport.arrivalCity, select)) selector.arrivalAirportCity.setTextColor(Color.GRAY)
            hintsStyled = true
        }
    }

    /** Whether [city] names an airport rather than the placeholder [selectHint]. */
    @JvmStatic
    fun isAirportSelected(city: String, selectHint: String): Boolean = city.isNotBlank() && city != selectHint

    /** New placeholders were set: style them as hints at the next bind. */
    @JvmStatic
    fun resetHints() {
        hintsStyled = false
    }

    /** Opens the timetable in the web view: the WEB_VIEW event with the URL and parameters it was asked with. */
    @JvmStatic
    fun showTimeTable(context: Context?, result: TimeTableWebViewData) {
        if (context == null) return
        EventBusProvider.store.dispatch(AppEvent(
                "TIME_TABLE_FRAGMENT", "WEB_VIEW", WeakReference(context as AppCompatActivity), bundleOf(
                "WV_TITLE" to Localization.getString("tx_merciapps_timetable_search"),
                "WV_REQ_URL" to result.url,
                "WV_TYPE" to WebViewSource.TIME_TABLE.value,
                "WV_SOURCE" to WebViewSource.TIME_TABLE.value,
                "WV_REQ_PARAMS" to JsonUtils.toJson(result.requestParams)
        )))
    }

    /** Reports the chosen departure (request code 4) or arrival (5) airport, given as "CODE#…". */
    @JvmStatic
    fun trackAnalytics(requestCode: Int, location: String) {
        val code = location.substringBefore('#')
        if (code.isNotBlank()) {
            AnalyticsTracker.trackEvent(mapOf((if (requestCode == 4) "timetableDeparture" else "timetableArrival") to code))
        }
    }

    /** Puts [selectedData] ("CODE#City") on the side [index] names: 4 departure, 5 arrival. */
    @JvmStatic
    fun updateTimeTable(timeTable: TimeTableData, selectedData: String, index: Int) {
        val code = selectedData.substringBefore('#')
        val city = selectedData.substringAfter('#', code)
        if (index == 4) {
            timeTable.airportData.departureCode = code
            timeTable.airportData.departureCity = city
        } else if (index == 5) {
            timeTable.airportData.arrivalCode = code
            timeTable.airportData.arrivalCity = city
        }
    }
}
