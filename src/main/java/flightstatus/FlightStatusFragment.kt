/*
 * A flight status search screen: the user types a flight number and picks a departure day, and the
 * search button opens a web view through the app event bus. onViewCreated calls initViews, which
 * creates the FlightStatusService and subscribes updateFlightStatusUI to it. Each FlightStatusData
 * emission refills the date selector and rewires the search button. A new day comes from either
 * the date tabs (when config flightDateRbn is true) or the calendar dialog result, and each path
 * calls fetchStatus and stores the day in selectedDate. onStart fetches that stored day again, and
 * it relies on initViews having already created the service.
 */
package flightstatus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.binding.FlightStatusBinding
import org.rekotlin.Store
import app.callback.StatusListener
import eventbus.EventBusProvider
import app.mirivex.FlightUrlBuilder
import appstate.BusEvent
import app.events.payload.AppEvent
import localization.Localization
import flightstatus.FlightStatusData
import app.resources.DrawableRes
import search.FlightStatusSearch
import common.DateFormatter
import json.JsonUtils
import app.pages.PageName
import app.style.ViewStyler
import app.tabs.TabData
import app.time.TimeZoneProvider
import widget.MessageBar
import app.util.ContextUtils
import app.util.ResourceUtils
import app.util.IntParser
import app.util.TimeUtils
import app.webview.WebViewSource
import calendardialog.CalendarDialogFragment
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import flightstatus.dates.FlightDateUtils
import flightstatus.service.FlightStatusService
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

class FlightStatusFragment : Fragment(), StatusListener {

    private lateinit var flightStatusService: FlightStatusService
    private lateinit var safeContext: Context
    private var binding: FlightStatusBinding? = null
    private var displayBackButton = false
    /**
     * Set only through newInstance, so a fragment built with the plain constructor has no listener
     * and its two notifications are skipped.
     */
    private var callbacks: StatusListener? = null
    /**
     * Start of the chosen day in epoch millis, kept as text; empty means no day has been chosen
     * yet, so onStart skips the re-fetch.
     */
    private var selectedDate: String = ""
    lateinit var pageHeader: PageHeader

    override fun onSuccess(tag: String) {}
    override fun onFailure(tag: String) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener hears onFailure with this tag at creation and onSuccess with the same tag
        // only after onViewCreated finishes initViews.
        callbacks?.onFailure("FLIGHT_STATUS_FRAGMENT")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Request code 3 matches the one showDatePicker passes to setTargetFragment, so only
        // calendar dialog results are handled here.
        if (Activity.RESULT_OK == resultCode && requestCode == 3 && intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                flightStatusService.fetchStatus(bundle.getLong("FROM_DATE"), bundle.getLong("TO_DATE"))
                // Only FROM_DATE is kept, so the re-fetch in onStart asks for that single day,
                // even when the dialog returned a range.
                selectedDate = bundle.getLong("FROM_DATE").toString()
                if (IntParser.parseBoolean(Localization.getConfig("flightDateRbn"))) {
                    binding!!.flightStatusTabSelector.reset()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = context
        if (ctx != null) {
            // If context is null, safeContext stays uninitialized and its first later use throws
            // UninitializedPropertyAccessException.
            safeContext = ctx
        }
        val b = arguments
        displayBackButton = b?.getBoolean("DISPLAY_BACK") ?: false
        binding = FlightStatusBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding!! throws, so view code must not run between onDestroyView and
        // the next onCreateView.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker
            .trackScreen(PageName.FLIGHT_STATUS_PAGE.value, FlightStatusFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        // Updates and pending requests are stopped before the optional re-fetch, so results from
        // an earlier request are not mixed with the new one.
        flightStatusService.stopUpdates()
        flightStatusService.cancelRequests()
        if (selectedDate.isNotEmpty()) {
            val dateSelect = selectedDate.toLong()
            flightStatusService.fetchStatus(dateSelect, dateSelect)
        }
    }

    override fun onStop() {
        super.onStop()
        flightStatusService.disconnect()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // pageHeader must be set before initViews, because initViews reads it to show the back
        // icon.
        pageHeader = binding!!.customPageHeader
        initViews()
        callbacks?.onSuccess("FLIGHT_STATUS_FRAGMENT")
    }

    private fun initViews() {
        if (displayBackButton) {
            pageHeader.pageHeaderIcon.run {
                visibility = View.VISIBLE
                setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.backIcon))
                setOnClickListener { activity?.onBackPressed() }
            }
        }
        setupFlightNumberInput()
        binding!!.dateSelector.depDayView.setPadding(
            ResourceUtils.dpToPixels(4).toInt(), 0, 0, 0
        )
        val strings = Localization
        val flightStatusLayout = binding!!.flightStatusLayout
        ViewStyler.applyBackground(flightStatusLayout, "pageBg")
        val departureLabel = binding!!.departureLabel
        departureLabel.setText(strings.getString("tx_merci_text_tt_depart_date"))
        binding!!.customPageHeader.pageHeaderText.setText(strings.getString("tx_merci_text_flight_status"))
        ViewStyler.applyTextStyle(binding!!.customPageHeader.pageHeaderText, "headerText", safeContext)
        binding!!.flightNumberInput.textInputLabel.text = strings.getString("tx_merciapps_flight_number")
        binding!!.flightNumberInput.textInputEditText.setHint(
            IntParser.format(strings.getString("tx_merciapps_flight_no_hint"), listOf(getFifoAirlineCode())),
        )
        // The service is created only here, so onStart, onStop and onActivityResult depend on
        // onViewCreated having already run.
        flightStatusService = FlightStatusService()
        if (IntParser.parseBoolean(strings.getConfig("flightDateRbn"))) {
            // Selecting a date tab fetches the status for that single day
            binding!!.flightStatusTabSelector.setTabs(
                FlightDateUtils.getTabs(),
                0,
            ) { t: TabData, i: Int ->
                selectedDate = t.value
                // The tab value is parsed as epoch millis; a non-numeric value throws
                // NumberFormatException here.
                flightStatusService.fetchStatus(selectedDate.toLong(), selectedDate.toLong())
            }
            binding!!.dateSelector.visibility = View.VISIBLE
            departureLabel.visibility = View.VISIBLE
        } else {
            binding!!.flightStatusTabSelector.visibility = View.GONE
            departureLabel.visibility = View.GONE
            binding!!.dateSelector.titleView.text = strings.getString("tx_merci_text_tt_depart_date")
        }
        // Each emission calls updateFlightStatusUI, which replaces the date selector and search
        // button click listeners with ones bound to the new data.
        flightStatusService.observeFlightStatus(::updateFlightStatusUI)
    }

    private fun setupFlightNumberInput() {
        val editText = binding!!.flightNumberInput.textInputEditText
        // Filters run in this order: the letter-or-digit check can reject input first, then the
        // kept text is uppercased, then it is capped at 10 characters.
        editText.filters = arrayOf(
            createLetterFilter(),
            InputFilter.AllCaps(),
            InputFilter.LengthFilter(10),
        )
        editText.maxLines = 1
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
    }

    private fun createLetterFilter(): InputFilter {
        return InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
            filterLettersAndDigits(source, start, end, dest, dstart, dend)
        }
    }

    private fun filterLettersAndDigits(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // An insertion is accepted or rejected as a whole: pasting "ab 12" is dropped entirely
        // because of the space, while "ab12" is kept and AllCaps turns it into "AB12".
        for (i in start until end) {
            if (!Character.isLetterOrDigit(charSequence[i])) {
                // An empty string replaces the inserted text, so nothing is added; returning null
                // keeps the source unchanged.
                return ""
            }
        }
        return null
    }

    private fun getFifoAirlineCode(): String {
        var airline = Localization.getConfig("fifoAirline")
        // A blank config value is returned as is; otherwise only its first two characters are
        // kept, so "ABC" yields "AB" for the input hint.
        if (!airline.isBlank()) {
            airline = airline.substring(0, 2)
        }
        return airline
    }

    private fun openWebView(url: String, type: String, param: Map<String, String>) {
        val bundle = bundleOf(
            "WV_TITLE" to Localization.getString("tx_merci_text_flight_status"),
            "WV_REQ_URL" to url,
            "WV_TYPE" to type,
            "WV_SOURCE" to WebViewSource.FLIGHT_STATUS.value,
            "WV_REQ_PARAMS" to JsonUtils.toJson(param),
        )
        val appBus: Store<BusEvent> = EventBusProvider.store
        // The event carries the activity only through a WeakReference, so the bus does not keep
        // the activity alive.
        val appCompatActivity = context as AppCompatActivity
        val reference = WeakReference(appCompatActivity)
        appBus.dispatch(AppEvent("FLIGHT_STATUS", "WEB_VIEW", reference, bundle))
    }

    private fun showDatePicker(search: FlightStatusSearch, tag: String, fragment: Int) {
        val minDate = Calendar.getInstance()
        // The earliest selectable day is three days before now, cut back to the start of that day.
        minDate.add(Calendar.DAY_OF_YEAR, -3)
        val minMillis = TimeUtils.startOfDay(minDate.timeInMillis)
        val calendarDialogFragment = CalendarDialogFragment.newInstance(
            Localization.getString("tx_merci_text_booking_cal_bookingFlow"),
            search.startMillis,
            search.endMillis,
            search.dateLabel,
            TimeUtils.toDate(minMillis.timeInMillis),
            TimeUtils.toDate(search.selectedMillis),
            this,
            flightInfo = search.flightInfo.second as String?,
            isFlightStatus = true,
        )
        // The request code given here comes back as requestCode in onActivityResult.
        calendarDialogFragment.setTargetFragment(this, fragment)
        calendarDialogFragment.show(parentFragmentManager, tag)
    }

    private fun updateCalendarUI(data: FlightStatusData) {
        val simpleDateFormat = DateFormatter("yyyy", Locale.getDefault())
        val flightStatusSearch = data.search
        val dateSelector = binding!!.dateSelector
        dateSelector.depDateView.text = flightStatusSearch.departureDate
        dateSelector.depMonthYearView.text = String.format(
            "%s %s", flightStatusSearch.departureMonth,
            simpleDateFormat.format(flightStatusSearch.startMillis, TimeZoneProvider.getTimeZone())?.takeLast(4),
        )
        dateSelector.depDayView.text = flightStatusSearch.departureDay
        dateSelector.expand(0L) { }
        // The listener uses the search from this emission, so the dialog opens on the range and
        // selection of the latest data.
        dateSelector.setOnClickListener {
            showDatePicker(
                data.search,
                "calendar",
                3,
            )
        }
    }

    /**
     * A null emission is ignored, and the screen keeps the values from the previous emission.
     */
    private fun updateFlightStatusUI(data: FlightStatusData?) {
        if (data != null) {
            updateCalendarUI(data)
            updateSearchButtonUI(data)
        }
    }

    private fun updateSearchButtonUI(data: FlightStatusData) {
        val strings = Localization
        binding!!.searchButton.setText(strings.getString("tx_merciapps_get_flight_info"))
        binding!!.searchButton.setOnClickListener {
            if (ContextUtils.isNetworkConnected(safeContext)) {
                val enteredLength = binding!!.flightNumberInput.textInputEditText.text.toString().length
                // At least four characters are required: the first two become the airline code and
                // the rest the flight number, so "AB123" splits into "AB" and "123".
                if (enteredLength > 3) {
                    val flightAirlineCode = binding!!.flightNumberInput.textInputEditText.text.toString()
                        .substring(0, 2)
                    val flightNumber = binding!!.flightNumberInput.textInputEditText.text.toString()
                        .substring(2, enteredLength)
                    // When flightStatusType is REFX, the request parameters are built here and the
                    // URL comes from config. Otherwise FlightUrlBuilder returns a pair of URL and
                    // parameters, which is opened with type DX.
                    if (strings.getConfig("flightStatusType") == "REFX") {
                        val wvReqParam = mapOf(
                            "airlineCode" to flightAirlineCode,
                            "flightNumber" to flightNumber,
                            "departureDate" to TimeUtils.formatDate(data.search.startMillis, "yyyy-MM-dd"),
                        )
                        openWebView(
                            strings.getConfig("langRefxFlightStatusUrl"),
                            "REFX",
                            wvReqParam,
                        )
                    } else {
                        val flightData = FlightUrlBuilder.flightStatusRequest(
                            safeContext,
                            flightNumber,
                            data.search.startMillis,
                            flightAirlineCode,
                        )
                        openWebView(flightData.first, "DX", flightData.second)
                    }
                } else {
                    binding!!.flightNumberInput
                        .setError(strings.getString("tx_merciapps_msg_flight_info_error"))
                }
            } else {
                // Without a network connection, no request is built and only a message bar is
                // shown.
                MessageBar.make(
                    safeContext,
                    strings.getString("tx_merciapps_no_internet"),
                    1,
                    false,
                ).show()
            }
        }
    }

    companion object {
        /**
         * The listener is assigned directly rather than through arguments, so it is lost when the
         * system recreates the fragment through its no-argument constructor.
         */
        fun newInstance(fragmentCallbacks: StatusListener): FlightStatusFragment {
            val flightStatusFragment = FlightStatusFragment()
            flightStatusFragment.callbacks = fragmentCallbacks
            return flightStatusFragment
        }
    }
}
