/*
 * Drives a timetable search screen made of a trip-type tab strip, an airport pair selector, a date
 * selector and a search button, all taken from a view binding. A TimeTableService created in
 * onViewCreated is subscribed with updateTimeTableUI, so each TimeTableData it emits redraws the
 * tabs, airports, dates and button. Each redraw also queues an airport list request, and that
 * request's callbacks rewire the departure and arrival pickers. User picks return through
 * onActivityResult under request codes 3 (dates), 4 (departure) and 5 (arrival) and are handed to
 * the service. onPause and onStop use the service, so they assume onViewCreated has already run.
 */
package timetable

import airports.AirportUtils
import app.analytics.AnalyticsTracker
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback.StatusListener
import search.AirportData
import search.FlightStatusSearch
import search.TabViewObject
import search.TabsData
import timetable.TimeTableData
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import com.dalrotia.mdp.uikit.dateselector.DateSelector
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.tabview.TabView
import common.DateFormatter
import app.pages.PageName
import common.reset
import databinding.FragmentTimetableBinding
import eventbus.EventBusProvider
import app.events.payload.RetryEvent
import app.events.payload.SelectedDataIndexEvent
import events.TimeTableSelectedEvent
import helpers.TimeTableHelper
import helpers.TimeTableHelper.bindAirports
import helpers.TimeTableHelper.isAirportSelected
import helpers.TimeTableHelper.openAutoComplete
import helpers.TimeTableHelper.openCalendar
import helpers.TimeTableHelper.resetHints
import localization.Localization
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import requests.AirportRequest
import regex.ContextHolder
import com.dalrotia.mdesmdp.R
import service.TimeTableService
import app.style.ViewStyler
import app.util.IntParser
import app.util.ResourceUtils.dpToPixels
import app.util.ContextUtils.getDrawable
import java.util.Locale

/**
 * Main fragment component for time table
 */
class TimeTableFragment : Fragment(), StatusListener {

    /**
     * Only newInstance sets this. Every use is guarded by isInitialized, so a fragment built
     * through the plain constructor skips the status reports.
     */
    private lateinit var fragmentCallbacks: StatusListener
    /**
     * Created and subscribed in onViewCreated. The activity-result handling, the tab selection and
     * the search button all forward to it.
     */
    private lateinit var timeTableService: TimeTableService

    /**
     * Nullable backing field that is set in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentTimetableBinding? = null
    /**
     * The !! throws a NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * These view references are copied from the binding in onViewCreated. Reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var pageHeader: PageHeader
    lateinit var tabView: TabView
    lateinit var airportSelector: AirportSelector
    lateinit var dateSelector: DateSelector
    lateinit var showTimeTableButton: ActionButton

    /**
     * Read from the "DISPLAY_BACK" argument in onCreateView. It stays false when there are no
     * arguments or the key is absent.
     */
    private var hasBackButton: Boolean = false

    /**
     * Advanced only by a non-null departure code returned under request code 4. It stays empty
     * until the first departure pick.
     */
    private var lastAirport: String = ""
    /**
     * The trip type seen on the previous updateCalendarUI call. Comparing against it detects a tab
     * change, so the tabs can be locked while the date selector animates.
     */
    private var lastTripType: String = ""

    /**
     * Assigned in onCreateView only when context is non-null. The back icon drawable and
     * searchTimeTable read it.
     */
    private lateinit var safeContext: Context

    /**
     * Passed as the duration argument to the dateSelector expand and collapse calls. While it is
     * 0, updateCalendarUI never locks the tabs. setupHeader raises it to 300 after 500 ms.
     */
    private var animationDelay: Long = 0

    /**
     * Produces the year shown next to each month. The result is further cut to its last four
     * characters with takeLast(4).
     */
    private val yearFormatter = DateFormatter("yyyy", Locale.getDefault())

    /**
     * Set when the departure picker opens, either from registerSelectionCallbacks or from
     * selectAirports. It is cleared by a cancelled request-code-4 result, or once selectAirports
     * has auto-opened the arrival picker.
     */
    var pendingArrivalClick: Boolean = false

    //*********************************//
    //******* O n    C r e a t e ******//
    //*********************************//

    override fun onSuccess(data: String) {

    }

    override fun onFailure(data: String) {

    }

    /**
     * Reports onFailure with the "TIME_TABLE_FRAGMENT" tag as soon as the fragment is created.
     * onViewCreated later reports onSuccess with the same tag once the view is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (::fragmentCallbacks.isInitialized) {
            fragmentCallbacks.onFailure("TIME_TABLE_FRAGMENT")
        }
    }

    /**
     * Results from openCalendar and openAutoComplete arrive here through the deprecated Fragment
     * activity-result API.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Codes 3, 4 and 5 match the codes passed to openCalendar and to showAirportAutoComplete
        // for departure and arrival. A cancelled result only clears a pending arrival pick.
        if (requestCode == 4 && resultCode != RESULT_OK) {
            pendingArrivalClick = false
        }
        // Every branch below runs only for RESULT_OK, so a cancelled calendar or arrival picker
        // changes nothing.
        if (resultCode == RESULT_OK) {
            when {
                requestCode == 3 -> {
                    // Get the selected date range from the calendar
                    data?.extras?.apply {
                        // Bundle.getLong returns 0 for a missing key, so a result without these
                        // extras still reaches selectDates, with zeros.
                        val startDate = getLong("FROM_DATE")
                        val endDate = getLong("TO_DATE")

                        timeTableService.selectDates(startDate,endDate)
                    }
                }

                requestCode == 4 -> {
                    // Get the selected airport code
                    data?.apply {
                        // Only the departure pick is broadcast as a TimeTableSelectedEvent, and
                        // this happens before the service sees it. A missing extra dispatches an
                        // empty string.
                        sendTimeTableSelection(getStringExtra("airport") ?: "")
                    }

                    val airportCode = data?.getStringExtra("airport")
                    airportCode?.let {
                        // The request code goes along with the code so the service can tell
                        // departure (4) from arrival (5).
                        timeTableService.selectAirport(it,requestCode)
                    }

                    // A null code leaves lastAirport unchanged, so it always holds the most recent
                    // real departure code.
                    if (lastAirport != airportCode && airportCode != null) {
                        lastAirport = airportCode
                    }
                }

                requestCode == 5 -> {
                    // The arrival pick reaches only the service: no event is dispatched and
                    // lastAirport is left alone.
                    val airportCode = data?.getStringExtra("airport")
                    airportCode?.let {
                        timeTableService.selectAirport(it,requestCode)
                    }
                }

            }
        }
        // Calls super after the branches have run, so the superclass sees each result after the
        // service has been updated.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Public wrapper that posts the selected value to the shared EventBusProvider store.
     */
    fun sendTimeTableSelection(timeTableData: String) {
        EventBusProvider.store.dispatch(TimeTableSelectedEvent(timeTableData))
    }

    //*********************************//
    //******* O n    C r e a t e  V i e w ******//
    //*********************************//

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reads the argument here, before the view exists, so it is ready when setupHeader runs
        // from onViewCreated.
        hasBackButton = arguments?.getBoolean("DISPLAY_BACK") ?: false

        context?.also {
            safeContext = it
        }

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTimetableBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, binding throws until the next onCreateView.
        _binding = null
    }


    //*********************************//
    //******* O n    R e s u m e ******//
    //*********************************//

    override fun onResume() {
        super.onResume()

        // Reports the screen view on every resume, including a return from the calendar or
        // autocomplete screens.
        AnalyticsTracker.trackScreen(PageName.TIMETABLE_PAGE.value, TimeTableFragment::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // The service is paused and then disposed on every pause, and onStop then calls stop on
        // the same instance. A new instance is made only by the next onViewCreated.
        timeTableService.pause()
        timeTableService.dispose()
    }

    override fun onStop() {
        super.onStop()
        timeTableService.stop()
    }

    //*********************************//
    //******* O n   V i e w   C r e a t e d ******//
    //*********************************//

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pageHeader = binding.pageHeaderView
        tabView = binding.tabView
        airportSelector = binding.airportSelector
        dateSelector = binding.dateSelector
        showTimeTableButton = binding.searchButton

        // A fresh service is created for each view. Its subscription to updateTimeTableUI is the
        // only path through which the screen is rendered.
        timeTableService = TimeTableService()
        timeTableService.subscribe(this::updateTimeTableUI)

        setupHeader()

        // Sends the success report only after the views, the service and the header are in place.
        if (::fragmentCallbacks.isInitialized) {
            fragmentCallbacks.onSuccess("TIME_TABLE_FRAGMENT")
        }
    }

    //*********************************//
    //******* S e t u p   H e a d e r ******//
    //*********************************//

    private fun setupHeader() {

        // The back arrow is shown and wired only when the "DISPLAY_BACK" argument was true.
        // Otherwise the icon keeps whatever visibility the layout gives it.
        if (hasBackButton) {
            pageHeader.pageHeaderIcon.apply {
                visibility = View.VISIBLE
                setImageDrawable(getDrawable(safeContext, R.drawable.ic_arrow_back))
                setOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }

        // Enable the animation delay once the first layout is done
        Handler().postDelayed({
            // Handler() binds to the current thread's looper, which is the main thread here.
            // Calendar updates in the first 500 ms therefore run with a delay of 0 and do not lock
            // the tabs.
            animationDelay = 300
        }, 500)

        // Initial title only. configureOneWayCalendar and configureReturnCalendar overwrite it on
        // each render.
        dateSelector.titleView.text = Localization.getString("tx_merci_traveldates")
        pageHeader.pageHeaderText.text = Localization.getString("tx_merciapps_timetable_search")

        // Styles the header text and the search button through ViewStyler.
        updateHeaderTexts()

        // dpToPixels returns a non-integer value, so it is truncated to an Int for the left
        // padding of the departure day label.
        dateSelector.depDayView.setPadding(dpToPixels(4).toInt(), 0, 0, 0)
    }

    //********************************************//
    //******* R e g i s t e r   S e l e c t i o n   C a l l b a c k s  ******//
    //********************************************//

    private fun registerSelectionCallbacks(value: Pair<Any?, Any?>) {

        // Set departure
        airportSelector.setOnDepartureSelected { _, _ ->

            showAirportAutoComplete(value.second, 4, Localization.getString("tx_merciapps_departure_city"))
            // Setting this makes selectAirports open the arrival picker by itself after the next
            // route-restricted airport load.
            pendingArrivalClick = true
        }

        // The arrival picker is given value.first, while the departure picker above is given
        // value.second.
        airportSelector.setOnArrivalSelected { _, _ ->
            showAirportAutoComplete(value.first, 5, Localization.getString("tx_merciapps_return_city"))
        }

    }

    /**
     * Opens the airport autocomplete with localized title, hint and empty-state texts under the
     * "autoComplete" tag. The request code chooses the onActivityResult branch that will handle
     * the pick.
     */
    private fun showAirportAutoComplete(airportCode: Any?, requestCode: Int, title: String) {
        openAutoComplete(
                this,
                title,
                Localization.getString("tx_merciapps_autocomplete_airport_hint"),
                Localization.getString("tx_merciapps_autocomplete_empty_title"),
                Localization.getString("tx_merciapps_autocomplete_empty_desc"),
                airportCode,
                "autoComplete",
                requestCode)
    }

    /**
     * Fills both arrival fields with localized placeholders. The "tx_merciapps_select" value is
     * the same text that isAirportSelected and updateSearchButtonUI use to detect an unchosen
     * side. It mutates the AirportData inside the emitted TimeTableData.
     */
    private fun applyArrivalHint(airport: AirportData) {
        airport.arrivalCode = Localization.getString("tx_merciapps_arrival")
        airport.arrivalCity = Localization.getString("tx_merciapps_select")

        // Delegates to the helper's resetHints.
        resetHints()
    }

    //********************************************//
    //** L o a d   R o u t e   R e s t r i c t i o n  s   L i s t  **//
    //********************************************//

    private fun loadRouteRestrictions(timeTableData: TimeTableData) {

        // A new AirportRequest is created each time, and this runs on every emission from the
        // service.
        val call = AirportRequest()
        val departureCity = timeTableData.airportData.departureCity
        val selectHint = Localization.getString("tx_merciapps_select")
        val isSelected = isAirportSelected(departureCity, selectHint)

        // There are three paths. With the "routeRestriction" config on and a departure chosen,
        // routes for that departure go to handleRouteRestrictedList. With the config on and no
        // departure, the route map goes to getRouteRestrictedAirportListPair. With the config off,
        // the full airport list goes to getAirportListPair.
        if(IntParser.parseBoolean(Localization.getConfig("routeRestriction"))) {
            if (isSelected) {
                // Joins code and city with '#'. For example, code "ABC" and city "Town" give
                // "ABC#Town".
                val arrivalLocation = "${timeTableData.airportData.departureCode}#${timeTableData.airportData.departureCity}"

                // The extra arguments are the departure code, index 0, the joined location and the
                // converter. Index 0 means handleRouteRestrictedList dispatches no
                // SelectedDataIndexEvent.
                call.queue().execute("airportRoutesMap", this::handleRouteRestrictedList,
                    arrayListOf(timeTableData.airportData.departureCode, 0, arrivalLocation, this::getAirportListFromRouteMapArray))

            }
            else {
                call.queue().execute("airportRoutesMap", this::getRouteRestrictedAirportListPair, ArrayList<Any>())
            }
        }
        else {
            call.queue().execute("airportList", this::getAirportListPair, ArrayList<Any>())
        }
    }

    /**
     * Expects result[0] to be a location value and result[1] to be a four-element list: a value,
     * an Int index, a mode value and an optional converter function. The casts throw if those
     * shapes differ. A null result[0] does nothing.
     */
    private fun handleRouteRestrictedList(result: ArrayList<Any?>) {

        // Parsing, the converter call and the airport filtering run on a background thread. Only
        // the event dispatch and the listener rewiring go back to the UI thread.
        doAsync {

            if (result[0] != null) {
                val location = "${result[0]}"
                val params = result[1] as ArrayList<Any?>
                val json = "${params[0]}"
                val selectedAirportIndex = params[1] as Int
                val autocompleteMode = "${params[2]}"
                val onResult = params[3] as ((ArrayList<Any?>) -> String)?

                val deviceLocation = onResult?.invoke(result)
                val airports = AirportUtils.filterAirports(json, location)

                uiThread {
                    // A zero index suppresses the event.
                    if (selectedAirportIndex != 0) {
                        EventBusProvider.store.dispatch(SelectedDataIndexEvent(autocompleteMode, selectedAirportIndex))
                    }

                    selectAirports(airports, deviceLocation)
                }
            }
        }
    }

    /**
     * Converter passed in the route-restricted request. It stringifies result[0] and hands it to
     * AirportUtils.getAirportList.
     */
    private fun getAirportListFromRouteMapArray(result: ArrayList<Any?>): String {
        return AirportUtils.getAirportList("${result[0]}")
    }

    /**
     * Converts the route map into an airport list and wraps it as a one-element list so
     * getAirportListPair can reuse it. A null response does nothing.
     */
    private fun getRouteRestrictedAirportListPair(result: ArrayList<Any?>) {
        if (result[0] != null) {
            getAirportListPair(arrayListOf<Any?>(AirportUtils.getAirportList("${result[0]}")))
        }
    }

    /**
     * Both pair elements come from it[0], so the departure and arrival pickers receive the same
     * list. A null response leaves the existing listeners in place.
     */
    private fun getAirportListPair(it: ArrayList<Any?>) {
        if (it[0] != null) {
            val depAirport = "${it[0]}"
            val arrAirport = "${it[0]}"

            registerSelectionCallbacks(depAirport to arrAirport)
        }
    }

    //********************************************//
    //******* R e q u e   s t   T i m e   T a b l e  ******//
    //********************************************//

    private fun requestTimeTable(timeTableData: TimeTableData) {

        // The search uses safeContext, but the result is shown with the current nullable context.
        // A RetryEvent is dispatched after every result.
        timeTableService.searchTimeTable(safeContext, timeTableData) { result ->
            TimeTableHelper.showTimeTable(context, result)
            EventBusProvider.store.dispatch(RetryEvent())
        }
    }

    /**
     * Replaces listeners set earlier by registerSelectionCallbacks. The departure listener is
     * replaced only when deviceLocation is non-null, while the arrival listener is always
     * replaced.
     */
    private fun selectAirports(airports: Any?, deviceLocation: Any?) {
        if (deviceLocation != null) {
            airportSelector.setOnDepartureSelected { _, _ ->

                showAirportAutoComplete(deviceLocation, 4, Localization.getString("tx_merciapps_departure_city"))

                pendingArrivalClick = true
            }
        }

        airportSelector.setOnArrivalSelected { _, _ ->
            showAirportAutoComplete(airports, 5, Localization.getString("tx_merciapps_return_city"))
        }

        // Open the arrival selection that was requested after choosing a departure
        if (pendingArrivalClick) {
            // Simulates a tap on the arrival container right after its listener was rebound, so
            // the user moves straight from the departure pick to the arrival pick.
            airportSelector.arrivalContainer.performClick()
            pendingArrivalClick = false
        }


    }

    private fun onTabSelected(tabViewObject: TabViewObject) {
        // Only forwards the tab. The screen is redrawn when the service emits its next
        // TimeTableData.
        timeTableService.selectTab(tabViewObject)
    }

    /**
     * Walks tabView, then its first child, then that child's first child, and toggles every child
     * at that level. The casts throw if tabView has no child or the nesting differs.
     */
    private fun setTabsClickable(clickable: Boolean) {

        // Get low level tab group and make all kids clickable
        val tabLayoutGroup = tabView.getChildAt(0) as ViewGroup
        if (tabLayoutGroup.childCount > 0) {
            (tabLayoutGroup.getChildAt(0) as ViewGroup).apply {
                if (childCount > 0) {
                    for (i in 0 until childCount) {
                        getChildAt(i).isClickable = clickable
                    }
                }
            }
        }
    }

    //*********************************//
    //*** U p d a t e   T i m e   T a b l e   U I ***//
    //*********************************//

    private fun updateTimeTableUI(timeTableData: TimeTableData?) {
        // A null emission is ignored. Otherwise the tabs, airports, calendar and button are
        // redrawn in that order on every emission.
        timeTableData?.also {
            updateTabs(it)
            updateAirportSelectorUI(it)
            updateCalendarUI(it)
            updateSearchButtonUI(it)
        }
    }

    //**********************************//
    //******* Update   T a b s   *******//
    //**********************************//

    private fun updateTabs(timeTableData: TimeTableData) {
        // A null onTabSelected marks the tab view as not yet set up. setOnTabSelected makes it
        // non-null, so later emissions only move the selection.
        val tabs: TabsData = timeTableData.tabsData
        val tabView = this.tabView

        // Create the tabs only once
        if (tabView.onTabSelected == null && tabs.tabs.size > 0) {
            tabView.setup(tabs.tabs)
            tabView.setOnTabSelected(this::onTabSelected)
        }

        // set selected tab if not null
        tabView.tabLayout.getTabAt(tabs.selectedTab.position)?.select()
    }


    //*****************************************//
    //******* U p d a t e   A i r p o r t s   U I   ********//
    //*****************************************//

    private fun updateAirportSelectorUI(timeTableData: TimeTableData) {

        // Each airport render also triggers loadRouteRestrictions, which means a network request
        // and a rewiring of the picker listeners.
        val airport: AirportData = timeTableData.airportData

        loadRouteRestrictions(timeTableData)

        // The placeholder is applied only when both arrival fields are empty, and before
        // bindAirports, so the selector shows it.
        if(airport.arrivalCode == "" && airport.arrivalCity == "") {
            applyArrivalHint(airport)
        }

        bindAirports(airport, airportSelector)

        // Runs on every render, not only when the airports change.
        reportAirportAnalytics(airport)
    }

    //***************************************//
    //******* U p d a t e   T a b l e   U I  *******//
    //***************************************//

    private fun updateCalendarUI(timeTableData: TimeTableData) {

        val calendarData: FlightStatusSearch = timeTableData.calendarData
        val newTripType: String = timeTableData.tabsData.selectedTab.tripType
        // Tabs are locked only while animation is enabled and the trip type changed. For example,
        // lastTripType "O", new "R" and delay 300 lock the tabs until collapse calls back with
        // setTabsClickable(true).
        if (animationDelay > 0 && newTripType != lastTripType) {
            setTabsClickable(false)
        }
        lastTripType = newTripType

        var heading = Localization.getString("tx_merci_text_booking_cal_bookingFlow")

        // "R" collapses the date selector to show departure and return. "O" expands it and
        // switches to the single-date heading.
        if (timeTableData.tabsData.selectedTab.tripType == "R") {
            configureReturnCalendar(calendarData)
        } else if (timeTableData.tabsData.selectedTab.tripType == "O") {
            configureOneWayCalendar()
            heading = Localization.getString("tx_merci_text_booking_selectdate")
        }

        with(dateSelector) {
            depDateView.text = calendarData.departureDate
            // For example, a departure month text of "May" and a formatted year that ends in
            // "2024" give "May 2024".
            depMonthYearView.text = "%s %s".format(
                calendarData.departureMonth,
                yearFormatter.format(calendarData.startMillis, ContextHolder.getLocale())?.takeLast(4)
            )

            depDayView.text = calendarData.departureDay

            // The listener is set again on every render so that openCalendar gets the latest
            // calendarData and heading. The result returns under request code 3.
            setOnClickListener {
                openCalendar(
                    this@TimeTableFragment,
                    heading,
                    timeTableData.calendarData,
                    "calendar",
                    3,
                    this@TimeTableFragment
                )
            }
        }
    }

    private fun configureOneWayCalendar() {
        with(dateSelector) {
            // The tabs become clickable again only in the completion callback, after the animation
            // delay has elapsed.
            expand(animationDelay) {
                setTabsClickable(true)
            }
            titleView.text = Localization.getString("tx_merci_traveldate")
        }
    }

    private fun configureReturnCalendar(calendarData: FlightStatusSearch) {

        dateSelector.collapse(animationDelay) {
            setTabsClickable(true)
        }
        dateSelector.arrDateView.text = calendarData.returnDate
        dateSelector.arrMonthYearView.text = "%s %s".format(
            calendarData.returnMonth,
            yearFormatter.format(calendarData.endMillis, ContextHolder.getLocale())?.takeLast(4)
        )
        dateSelector.arrDayView.text = calendarData.returnDay
        // Restores the plural title that configureOneWayCalendar replaced.
        dateSelector.titleView.text = Localization.getString("tx_merci_traveldates")
    }


    //*************************************************//
    //******* U p d a t e   S e a r c h   B u t t o n   U I  ******//
    //*************************************************//

    private fun updateSearchButtonUI(timeTableData: TimeTableData) {
        // The same placeholder text written by applyArrivalHint. A city equal to it counts as not
        // chosen.
        val selectText = Localization.getString("tx_merciapps_select")
        with(showTimeTableButton) {
            text = timeTableData.buttonText

            setOnClickListener {

                // If either side is still the placeholder, pressing the button passes that side's
                // code and city views to reset instead of searching. Only a pair with both sides
                // chosen calls requestTimeTable.
                if (timeTableData.airportData.departureCity == selectText || timeTableData.airportData.arrivalCity == selectText) {
                    with(airportSelector) {
                        if (timeTableData.airportData.departureCity == selectText) {
                            reset(departureAirportCode)
                            reset(departureAirportCity)
                        }
                        if (timeTableData.airportData.arrivalCity == selectText) {
                            reset(arrivalAirportCode)
                            reset(arrivalAirportCity)
                        }
                    }
                } else {
                    requestTimeTable(timeTableData)
                }
            }

            // The swap icon is clickable only when both cities are real selections.
            val isClickable = (timeTableData.airportData.departureCity != selectText
                && timeTableData.airportData.arrivalCity != selectText)
            airportSelector.switchIcon.isClickable = isClickable
        }
    }

    //*************************************************//
    //******* R e p o r t   A i r p o r t   A n a l y t i c s  ******//
    //*************************************************//

    private fun reportAirportAnalytics(airportData: AirportData) {
        // Request codes 4 and 5 match the departure and arrival codes used for the pickers.
        TimeTableHelper.trackAnalytics(4, "${airportData.departureCode}#secondpartdoesn'tmatter")
        TimeTableHelper.trackAnalytics(5, "${airportData.arrivalCode}#secondpartdoesn'tmatter")
    }

    //**********************************//
    //******* U p d a t e   H e a d e r   T e x t s  *******//
    //**********************************//
    private fun updateHeaderTexts() {
        // The same two views are restyled each time the header texts are updated.
        ViewStyler.applyStyle(pageHeader.pageHeaderText,"headerText", context)
        ViewStyler.applyStyle(showTimeTableButton,"btnPrimaryText", context)
    }

    companion object {

        /**
         * This is the only way fragmentCallbacks gets set. A fragment that the system re-creates
         * through the empty constructor has no listener, and the isInitialized guards then skip
         * the reports.
         */
        fun newInstance(fragmentCallbacks: StatusListener): TimeTableFragment {
            val fragment = TimeTableFragment()

            fragment.fragmentCallbacks = fragmentCallbacks

            return fragment
        }
    }
}
