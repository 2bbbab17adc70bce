/*
 * Turns the upcoming-trips screen's list events into actions. It wires trip-store callbacks to
 * list and empty-view updates, and maps each card button type to a web view, a boarding-pass flow,
 * the share sheet or the trip page. Most actions end in an AppEvent dispatched on the shared event
 * bus store, with a bundle of WV_* keys that describe the web view to open. Context and fragment
 * are held weakly, so each step reads them again and stops quietly once they are gone.
 * initialize() must run first, because it creates the boarding-pass worker that check-in needs
 * when it falls back to loading passes.
 */
package app.trips

import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.boardingpass.BoardingPassRepository
import app.model.BookingInfo
import app.model.BoardingPassData
import helpers.CheckinHelper
import theme.ColorResolver
import app.analytics.AnalyticsKey
import app.core.BackgroundLoader
import common.formatDate
import json.JsonUtils.gson
import json.toJson
import app.mirivex.CheckinUrlBuilder
import app.mirivex.DxRequestBuilder
import app.mirivex.FlightUrlBuilder
import app.mirivex.SelfReaccomodationUrlBuilder
import app.events.payload.AppEvent
import app.events.payload.KeyedEvent
import regex.ContextHolder
import localization.Localization
import widget.MessageBar
import app.trip.events.TripEvents
import preferences.AppPreferences
import app.resources.DrawableRes
import app.result.ResultHelper
import app.webview.WebViewSource
import app.triplist.fragments.TripFragmentTypes
import app.share.instagram.InstagramShareFragment
import app.trip.TripKt
import app.tripfragment.BoardingPassDbWorker
import app.tripfragment.UpcomingTripFragmentInterface
import app.triplist.TripListAdapter
import app.triplist.model.TripButtonType
import app.triplist.model.TripListCallbacks
import app.trip.TripObject
import app.upcoming.TripDetailsNavigator
import eventbus.EventBusProvider
import app.util.AnalyticsConstants
import app.util.ContextUtils
import app.util.IntParser.parseBoolean
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import java.lang.ref.WeakReference

/**
 * Acts as the adapter's TripListCallbacks. The store, views and adapter all come from
 * upcomingTripFragmentInterface, while activity is held strongly for sharing and the login click.
 */
open class TripListPresenter(
    context: Context,
    fragment: Fragment,
    private val upcomingTripFragmentInterface: UpcomingTripFragmentInterface,
    private val activity: AppCompatActivity,
) : TripListCallbacks {
    /**
     * Weak, so the presenter never keeps a finished screen alive. Every web-view dispatch casts
     * the referenced context to AppCompatActivity, so the context must be such an activity.
     */
    private var contextRef = WeakReference(context)
    /**
     * Needed for the boarding-pass events and the Instagram share dialog; once it is cleared,
     * those paths return without doing anything.
     */
    private var fragmentRef = WeakReference(fragment)
    /**
     * Set only by initBoardingPassWorker; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var boardingPassDBWorker: BoardingPassDbWorker

    private fun isInstagramInstalled(packageManager: PackageManager?): Boolean {
        packageManager?.let {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // turns into false; a successful lookup falls through to true.
                packageManager.getPackageInfo("com.instagram.android", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            return true
        }
        return true
    }

    private fun openAddServicesWebView(recordLocator: String, lastName: String, title: String) {
        val data = contextRef.get() ?: return

        // The builder returns both the endpoint and a request object; the object is serialized to
        // JSON so the web view can post it as WV_REQ_PARAMS.
        val (url, dxRequest) = DxRequestBuilder.addServicesRequest(data, recordLocator, lastName)
        val bundle = bundleOf(
            "WV_TITLE" to title,
            "WV_REQ_URL" to url,
            "WV_TYPE" to "DX",
            "WV_SOURCE" to WebViewSource.ADD_SERVICES.value,
            "WV_REQ_PARAMS" to dxRequest.toJson(),
        )
        EventBusProvider.store.dispatch(
            AppEvent("TRIP_PAGE", "WEB_VIEW", WeakReference(data as AppCompatActivity), bundle)
        )
    }

    private fun handleCheckin(trip: TripObject) {
        val lookup = Localization
        // When this config flag parses to true, the check-in web view opens directly and an
        // analytics event is logged; otherwise the boarding passes are loaded and shown instead.
        if (parseBoolean(lookup.getConfig("tripCardCheckinEligibleShowBP"))) {
            val title = lookup.getString("tx_merci_checkin_bptitle")
            openCheckinWebView(trip, title)
            val data = contextRef.get()
            data?.let {
                val manager = contextRef.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                CheckinHelper.logCheckinEvent(it, manager, "", "TripCard", AnalyticsKey.TRIP_PAGE.key)
            }
        } else {
            fetchBoardingPass(trip)
        }
    }

    private fun fetchBoardingPass(trip: TripObject) {
        // The loading indicator is hidden in handleBoardingPassList, on both the empty-result path
        // and the parsed path.
        upcomingTripFragmentInterface.tripStore().showLoading()

        // The worker calls back with the raw JSON string and this same trip, which
        // handleBoardingPassList needs for matching.
        boardingPassDBWorker.loadBoardingPass(::handleBoardingPassList, trip)
    }

    private fun openCheckinFromMyTrip(trip: TripObject) {
        val lookup = Localization
        val title = lookup.getString("tx_merciapps_mytrip_checkin")
        // Same as the config-enabled branch of handleCheckin, with only the title string
        // differing.
        openCheckinWebView(trip, title)
        val data = contextRef.get()
        data?.let {
            val manager = contextRef.get()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            CheckinHelper.logCheckinEvent(it, manager, "", "TripCard", AnalyticsKey.TRIP_PAGE.key)
        }
    }

    private fun openCheckinWebView(
        tripObject: TripObject,
        title: String
    ) {
        val checkinType = Localization.getConfig("checkinType")
        var bundle = Bundle()
        // REFX and AICUSTOM share one request-based flow. SSCI uses a plain URL built with the
        // current locale and sends no WV_REQ_PARAMS. Any other checkinType leaves the bundle
        // empty, and that empty bundle is still dispatched below.
        when (checkinType) {
            "REFX", "AICUSTOM" -> {
                val (checkinUrl, checkinRequest) = CheckinUrlBuilder.refxCheckinRequest(TripKt.toTripDetails(tripObject))
                bundle = bundleOf(
                    "WV_TITLE" to title,
                    "WV_REQ_URL" to checkinUrl,
                    "WV_TYPE" to "REFX",
                    "WV_SOURCE" to WebViewSource.CHECK_IN.value,
                    "WV_REQ_PARAMS" to checkinRequest,
                )
            }
            "SSCI" -> {
                val checkinUrl = CheckinUrlBuilder.ssciCheckinUrl(
                    TripKt.toTripDetails(tripObject),
                    ContextHolder.getLocale()
                )
                bundle = bundleOf(
                    "WV_TITLE" to title,
                    "WV_REQ_URL" to checkinUrl,
                    "WV_TYPE" to "SSCI",
                    "WV_SOURCE" to WebViewSource.CHECK_IN.value,
                )
            }
        }
        contextRef.get()?.let {
            EventBusProvider.store.dispatch(
                AppEvent("TRIP_PAGE", "WEB_VIEW", WeakReference(it as AppCompatActivity), bundle)
            )
        }
    }

    private fun openFlightStatus(flightStatus: TripButtonType.FlightStatus) {
        // Destructuring takes the first three components of flightDetails in order: airline code,
        // flight number and travel date.
        val (airlineCode, flightNumber, travelDate) = flightStatus.flightDetails
        val title = Localization.getString("tx_merci_text_flight_status")
        openFlightStatusPage(airlineCode, flightNumber, travelDate, title)
    }

    private fun openFlightStatusPage(
        airlineCode: String,
        flightNumber: String,
        travelDate: Long,
        title: String,
    ) {
        val context = contextRef.get() ?: return

        val apolloLookup = Localization
        var url = ""
        var requestParam = ""
        var requestType = ""
        // Only the exact config value REFX selects the REFX flow, which takes its URL from config
        // and sends the date as yyyy-MM-dd. Every other value goes through FlightUrlBuilder as DX.
        if (apolloLookup.getConfig("flightStatusType") == "REFX") {
            requestType = "REFX"
            val date = travelDate.formatDate("yyyy-MM-dd")
            val flightStatusParam = mapOf(
                "airlineCode" to airlineCode,
                "flightNumber" to flightNumber,
                "departureDate" to date,
            )
            url = apolloLookup.getConfig("langRefxFlightStatusUrl")
            requestParam = flightStatusParam.toJson()
        } else {
            requestType = "DX"
            val (flightStatusUrl, dataMap) =
                FlightUrlBuilder.flightStatusRequest(context, flightNumber, travelDate, airlineCode)
            url = flightStatusUrl
            requestParam = dataMap.toJson()
        }
        val bundle = bundleOf(
            "WV_TITLE" to title,
            "WV_REQ_URL" to url,
            "WV_TYPE" to requestType,
            "WV_SOURCE" to WebViewSource.FLIGHT_STATUS.value,
            "WV_REQ_PARAMS" to requestParam,
        )
        EventBusProvider.store.dispatch(
            AppEvent(
                "TRIP_PAGE",
                "WEB_VIEW",
                WeakReference(context as AppCompatActivity),
                bundle
            )
        )
    }

    private fun openUpgradeTrip(trip: TripObject) {
        // Unlike the other web views, this bundle has a fixed English title and no WV_SOURCE.
        val bundle = bundleOf(
            "WV_REQ_URL" to trip.getUpgradeUrl(),
            "WV_TYPE" to "REFX",
            "WV_TITLE" to "Upgrade Trip",
        )
        val data = contextRef.get()
        data?.let {
            EventBusProvider.store.dispatch(
                AppEvent(
                    "TRIP_PAGE",
                    "WEB_VIEW",
                    WeakReference(it as AppCompatActivity),
                    bundle
                )
            )
        }
    }

    private fun openConfirmationPage(trip: TripObject) {
        // Asks the store for the trip details view, whereas reportTripAction calls openTripPage.
        upcomingTripFragmentInterface.tripStore().openTripDetails(
            trip.getRecordLocator().toString(),
            trip.getLastName().toString()
        )
    }

    private fun openSelfReaccomodation(trip: TripObject) {
        openSelfReaccomodationWebView(trip)
        // The web view is dispatched first; the analytics request then runs only while the context
        // is still available.
        contextRef.get()?.let {
            val manager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            postBookingRequest(
                manager,
                "self reaccomodation",
                "TripcardClick",
                true,
                AnalyticsKey.TRIP_PAGE.key
            )
        }
    }

    private fun openSelfReaccomodationWebView(trip: TripObject) {
        // A null name or locator becomes an empty string, so the builder always receives non-null
        // values.
        val lastName = trip.getLastName() ?: ""
        val recordLocator = trip.getRecordLocator() ?: ""
        val (url, request) = SelfReaccomodationUrlBuilder.reaccomodationRequest(lastName, recordLocator)
        val bundle = bundleOf(
            "WV_REQ_URL" to url,
            "WV_TYPE" to "REFX",
            "WV_SOURCE" to WebViewSource.SELF_REACCOMODATION.value,
            "WV_REQ_PARAMS" to request.toJson(),
        )
        contextRef.get()?.let {
            EventBusProvider.store.dispatch(
                AppEvent("TRIP_PAGE", "WEB_VIEW", WeakReference(it as AppCompatActivity), bundle)
            )
        }
    }

    private fun openAddServices(trip: TripObject) {
        val body = trip.getRecordLocator() ?: ""
        val lastName = trip.getLastName() ?: ""
        val title = Localization.getString("tx_merci_text_add_service")
        openAddServicesWebView(body, lastName, title)
    }

    private fun handleActionButtonClick(trip: TripObject, type: TripButtonType, position: Int = 0) {
        // Confirmation and AddServices read tripRedirecToConfPage, with false passed as the
        // fallback. When it is true they go to reportTripAction, so at position 0 a trip that can
        // self-reaccommodate opens that flow instead of the trip page. Both do nothing once the
        // context is gone.
        when (type) {
            is TripButtonType.Default -> reportTripAction(trip,position)
            is TripButtonType.Confirmation -> {
                contextRef.get()?.let {
                    if (parseBoolean(Localization.getConfig("tripRedirecToConfPage"), false)) {
                        reportTripAction(trip,position)
                    }else{
                        openConfirmationPage(trip)
                    }
                }
            }

            is TripButtonType.SelfReaccomodation -> openSelfReaccomodation(trip)
            is TripButtonType.Checkin -> openCheckinFromMyTrip(trip)
            is TripButtonType.UpgradeTrip -> openUpgradeTrip(trip)
            is TripButtonType.BoardingPassCheckin -> handleCheckin(trip)
            is TripButtonType.FlightStatus -> openFlightStatus(type)
            is TripButtonType.AddServices -> {
                contextRef.get()?.let {
                    if (parseBoolean(Localization.getConfig("tripRedirecToConfPage"), false)) {
                        reportTripAction(trip,position)
                    }else{
                        openAddServices(trip)
                    }
                }
            }

            is TripButtonType.TrackBag -> {
                contextRef.get()?.let {
                    // The whole TripObject goes into the bundle under tripDetails, so it must be a
                    // type that bundleOf accepts; otherwise bundleOf throws.
                    val bundle = bundleOf("tripDetails" to trip)
                    EventBusProvider.store.dispatch(
                        AppEvent(
                            "MYTRIPS",
                            "TRACK_YOUR_BAG_FRAGMENT",
                            WeakReference(it as AppCompatActivity),
                            bundle
                        )
                    )
                }
            }
        }
    }

    private fun handleBoardingPassList(
        result: String?,
        trip: TripObject,
    ) {
        // A null or empty response only hides the loader; nothing is opened.
        if (result.isNullOrEmpty()) {
            upcomingTripFragmentInterface.tripStore().hideLoading()
        } else {
            // Parsing runs on the background loader. The second lambda receives the parsed list or
            // null; null still hides the loader but opens nothing.
            BackgroundLoader.execute({
                gson().fromJson<ArrayList<BoardingPassData>>(
                    result,
                    object : TypeToken<ArrayList<BoardingPassData>>() {}.type
                )
            }) { it ->
                upcomingTripFragmentInterface.tripStore().hideLoading()
                it?.let {
                    // The matchFlights output feeds only the single-flight details screen; the
                    // list screen below filters the full parsed list instead.
                    val boardingPasses = TripKt.matchFlights(trip, it)
                    // A cleared fragment reference ends the callback after the loader is hidden,
                    // so no screen opens.
                    val fragmentData = fragmentRef.get() ?: return@let
                    // A single flight with a count of zero (or none known) opens the pass details
                    // directly. More than one flight, or at least one pass, opens the filtered list.
                    if (trip.getFlights().size == 1 && ((trip.getBoardingPassCount() ?: 0) == 0)) {
                        val boardingPassData = bundleOf("boardingPassData" to boardingPasses)
                        EventBusProvider.store.dispatch(
                            AppEvent(
                                "TRIP_PAGE", "BOARDING_PASS_DETAILS",
                                WeakReference(fragmentData.activity as AppCompatActivity), boardingPassData
                            )
                        )
                    } else if (trip.getFlights().size > 1 || (trip.getBoardingPassCount() ?: 0) >= 1) {
                        val filteredData = filterFlightList(trip, it)
                        val boardingPassList = bundleOf("boardingPassIntermediateData" to filteredData)
                        // DISPLAY_BACK is set only for the list screen, never for the details
                        // screen.
                        boardingPassList.putBoolean("DISPLAY_BACK", true)
                        EventBusProvider.store.dispatch(
                            AppEvent(
                                "TRIP_PAGE",
                                "BOARDINGPASS",
                                WeakReference(fragmentData.activity as AppCompatActivity),
                                boardingPassList
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Each store callback maps to one presenter action. Assigning replaces any earlier handler, so
     * calling this again does not stack them.
     */
    open fun observeTripState() = with(upcomingTripFragmentInterface) {
        tripStore().onTripsFound = { displayTripList() }
        tripStore().onEmptyChanged = { toggleEmptyView(it) }
        tripStore().onImagesLoaded = { updateAdapter(it) }
        tripStore().onNotFound = { displayTripListNotFoundError() }
        tripStore().onAddTrip = { openAddTrip() }
    }

    open fun setupRefresh() = with(upcomingTripFragmentInterface) {
        swipeRefresh().setOnRefreshListener {
            // The spinner is cleared right after refreshAll is requested, so it does not track the
            // refresh itself.
            adapter()?.refreshAll()
            swipeRefresh().isRefreshing = false
        }

        // The pageRefreshIcon theme key resolves to the colors applied to the refresh indicator.
        val colors = ColorResolver.resolve("pageRefreshIcon")

        swipeRefresh().setColorSchemeColors(colors)
    }

    /**
     * Open, so a subclass can supply another BoardingPassDbWorker; initialize() calls it before
     * anything can reach fetchBoardingPass.
     */
    open fun initBoardingPassWorker() {
        boardingPassDBWorker = BoardingPassRepository()
    }

    private fun showLoginEmptyView() = with(upcomingTripFragmentInterface) {
        val lookup = Localization
        val enableLogin = parseBoolean(lookup.getConfig("enableLogin"))
        // The login prompt needs three conditions: login enabled in config, no user logged in, and
        // the My Trips login button enabled.
        if (enableLogin && !ContextHolder.isLoggedIn()) {
            val loginEnabled =
                parseBoolean(lookup.getConfig("enableLoginButtonMyTrips"))
            if (loginEnabled) {
                emptyView()
                    .getEmptyViewLoginLayout().visibility = View.VISIBLE
                emptyView()
                    .getEmptyViewOrText()
                    .text = lookup.getString("tx_merciapps_or_text")

                emptyView()
                    .getEmptyViewLoginButton()
                    .text = lookup.getString("tx_merciapps_login_to_retrieve_booking")
                emptyView()
                    .getEmptyViewLoginButton()
                    .contentDescription = "login to retrieve your booking"
                emptyView()
                    .getEmptyViewLoginButton()
                    .setOnClickListener {
                        contextRef.get()?.let {
                            // The click goes to the store with the strongly held activity; the
                            // weak context only decides whether it runs.
                            tripStore().onProfileClick(activity)
                        }
                    }
            }
        }
    }

    fun showEmptyView() = with(upcomingTripFragmentInterface) {
        recyclerView().visibility = View.GONE
        emptyView().visibility = View.VISIBLE

        emptyView().getEmptyHeadingText().text = Localization.getString("tx_merciapps_no_trips_avail")
        emptyView().getEmptyContentText().text = Localization.getString("tx_merciapps_add_trips_msg")

        // Monta a vista vazia com imagem e textos
        emptyView().getEmptyIcon()
            .setImageDrawable(ContextUtils.getDrawable(emptyView().context, DrawableRes.no_trip_icon))
        emptyView().getEmptyViewButton().visibility = View.VISIBLE
        emptyView().getEmptyViewButton().text = Localization.getString("tx_merciapps_add_trip")
        emptyView().getEmptyViewButton().contentDescription = "add_trip"

        //Click listener no botão de addar Trip
        emptyView().getEmptyViewButton().setOnClickListener {
            contextRef.get()?.let {
                // One package name routes the add-trip button to TripEvents.openMyTrips; all other
                // packages ask the store to start adding a trip.
                if (it.packageName == "jp.co.jal.inbound") {
                    TripEvents.openMyTrips(it)
                } else {
                    tripStore().requestAddTrip()
                }
            }
            // FLOW_SOURCE is written on every click, even when the context is gone and nothing
            // else happens.
            val prefsObj = AppPreferences.preferences
            prefsObj.edit {
                putString("FLOW_SOURCE", "AddTripButton")
            }
        }

        // Runs after the default empty view is built, so the login row appears on top of it only
        // when its conditions hold.
        showLoginEmptyView()
    }

    internal fun toggleEmptyView(isEmpty: Boolean) {
        // The store's onEmptyChanged feeds this, switching between the empty view and the list.
        if (isEmpty) showEmptyView() else showTripList()
    }

    open fun updateAdapter(imagesMap: Map<Int, String>) {
        // Receives the map delivered by the store's onImagesLoaded; when there is no adapter yet,
        // the images are dropped.
        upcomingTripFragmentInterface.adapter()?.onImagesDownloaded(imagesMap)
    }

    override fun onRefreshed(trip: TripObject) {
        contextRef.get()?.let {
            TripDetailsNavigator.openTripInfo(it, trip)
        }
    }

    override fun onShareClick(trip: TripObject) {
        val packageManager = contextRef.get()?.packageManager
        if (parseBoolean(Localization.getConfig("enableSharingOnInstagram"))
            && isInstagramInstalled(packageManager)
        ) {
            // If either reference is gone, the Instagram path ends silently and does not fall back
            // to the generic share.
            val fragmentCtx = fragmentRef.get() ?: return
            contextRef.get() ?: return
            InstagramShareFragment.newInstance(activity, trip).apply {
                // request code 9 identifies the Instagram share result
                setTargetFragment(fragmentCtx, 9)
            }.run {
                show(
                    fragmentCtx.parentFragmentManager,
                    "tag"
                )
            }
        } else {
            // The trip's JSON is parsed into a JSONArray and wrapped in an outer array before
            // ResultHelper builds the share content. Only this path logs the share event.
            ResultHelper.share(activity, ResultHelper.toShareContent(JSONArray().put(JSONArray(trip.getJson()))))

            contextRef.get()?.let {
                TripEvents.trackShareTrip(it, "MyTrips", AnalyticsKey.TRIP_PAGE.key)
            }
        }
    }

    override fun onPrimaryClick(trip: TripObject, buttonType: TripButtonType, position: Int) {
        handleActionButtonClick(trip, buttonType, position)
    }

    override fun onBagTrackClick(trip: TripObject, buttonType: TripButtonType, position: Int) {
        handleActionButtonClick(trip, buttonType, position)
    }

    override fun onMyPalClick(trip: TripObject, buttonType: TripButtonType, position: Int) {
        // Position is dropped here and in onDetails, so handleActionButtonClick uses its default
        // of 0. For Default buttons, that means a trip eligible for self-reaccommodation opens
        // that flow.
        handleActionButtonClick(trip, buttonType)
    }

    override fun onDetails(trip: TripObject, buttonType: TripButtonType) {
        handleActionButtonClick(trip, buttonType)
    }

    override fun onSecondaryClick(trip: TripObject, buttonType: TripButtonType, position: Int) {
        handleActionButtonClick(trip, buttonType, position)
    }

    override fun onCardClick(trip: TripObject, position: Int) {
        // A card tap behaves like a Default button at the same position.
        reportTripAction(trip, position)
    }

    internal fun displayTripList() {
        with(upcomingTripFragmentInterface) {
            val context = contextRef.get() ?: return
            // The first call builds the adapter with this presenter as its callbacks; later calls
            // swap in the store's current trips and redraw the whole list.
            if (adapter() == null) {
                setAdapter(
                    TripListAdapter(
                        tripStore().trips,
                        context,
                        this@TripListPresenter,
                        TripFragmentTypes.upcomingTripsFragment()
                    )
                )
            } else {
                adapter()?.run {
                    tripObjects = tripStore().trips
                    notifyDataSetChanged()
                }
            }

            // Layout manager and adapter are reassigned on every call, then images are requested;
            // they arrive through onImagesLoaded into updateAdapter.
            recyclerView().layoutManager = LinearLayoutManager(context)
            recyclerView().adapter = adapter()

            adapter()?.requestImages()
        }
    }

    /** The add-trip page: a booking reference and a last name, retrieved and kept on "Add trip". */
    internal fun openAddTrip() {
        val context = contextRef.get() ?: return
        // Both fields are read and trimmed only when the positive button is pressed, so " AB12CD "
        // reaches addTrip as "AB12CD".
        val reference = EditText(context).apply { hint = Localization.getString("tx_merci_checkin_bookingref") }
        val lastName = EditText(context).apply { hint = Localization.getString("tx_merci_text_home_lastname") }
        val form = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(reference)
            addView(lastName)
        }
        AlertDialog.Builder(context)
            .setTitle(Localization.getString("tx_merciapps_add_trip"))
            .setView(form)
            .setPositiveButton(Localization.getString("tx_merciapps_add_trip")) { _, _ ->
                upcomingTripFragmentInterface.tripStore().addTrip(reference.text.toString().trim(), lastName.text.toString().trim())
            }
            .setNegativeButton(Localization.getString("tx_merciapps_cancel"), null)
            .show()
    }

    internal fun displayTripListNotFoundError() {
        contextRef.get()?.let {
            // The message needs a context, but onNoTripsFound is reported to the store either way.
            MessageBar.make(it, Localization.getString("tx_merciapps_no_fftrips")).show()
        }
        upcomingTripFragmentInterface.tripStore().onNoTripsFound()
    }

    fun filterFlightList(
        tripObject: TripObject,
        flightList: ArrayList<BoardingPassData>,
    ): ArrayList<BoardingPassData> {
        // A boarding pass is kept only if at least one of its bookings survives the filter.
        val dataList = arrayListOf<BoardingPassData>()
        for (data in flightList) {
            val notMatchedFlight = arrayListOf<BookingInfo>()
            for (flight in data.getBookings()) {
                // A booking stays when its tripId equals the record locator, ignoring case, and
                // either its travel date is among the trip's travel dates or the trip type is M.
                // Example: with locator ABC123, a booking with tripId abc123 on a listed date is
                // kept. The same booking on an unlisted date is kept only for type M.
                if (!(flight.tripId.equals(tripObject.getRecordLocator(), true) &&
                            (tripObject.getTravelDates().contains(flight.getTravelDate()) ||
                                    tripObject.getTripType() == "M"))
                ) {
                    notMatchedFlight.add(flight)
                }
            }
            // Removal waits until the scan is over, so the list is not changed while it is being
            // iterated. It goes through getBookings(), which is also what the size check below
            // reads.
            notMatchedFlight.forEach {
                data.getBookings().remove(it)
            }
            if (data.getBookings().size != 0) {
                dataList.add(data)
            }
        }
        return dataList
    }

    /**
     * Restarts store observation; the callbacks set in observeTripState then drive the list again.
     */
    open fun reloadTrips() = with(upcomingTripFragmentInterface) { tripStore().startObserving() }

    open fun clearTripList() {
        with(upcomingTripFragmentInterface) {
            tripStore().stopObserving()

            adapter()?.clearTrips()
        }
    }

    open fun initialize() {
        // The worker must exist before any check-in can fall back to it, so it is created before
        // the store callbacks and refresh are wired.
        initBoardingPassWorker()
        observeTripState()
        setupRefresh()
    }

    fun showTripList() {
        // Esconde a vista vazia e mostra a lista de trips
        upcomingTripFragmentInterface.emptyView().setVisibility(View.GONE)
        // Reverses the first two steps of showEmptyView.
        upcomingTripFragmentInterface.recyclerView().setVisibility(View.VISIBLE)
    }

    private fun postBookingRequest(
        manager: ConnectivityManager,
        url: String,
        sourcee: String,
        boolValue: Boolean,
        sessionid: String
    ) {
        contextRef.get()?.let {
            // fetchTrips is callback-based: the request is built only when it delivers data, using
            // the context captured when this method ran.
            AnalyticsConstants.fetchTrips { data ->
                AnalyticsConstants.createAddTripRequest(
                    it,
                    data,
                    manager,
                    title = url,
                    source = sourcee,
                    isSelfReaccomodation = boolValue,
                    pageName = sessionid
                ).run {
                    // Marked as synced before it is dispatched under the ADD_TRIP key.
                    isSynced = true
                    EventBusProvider.store
                        .dispatch(KeyedEvent("ADD_TRIP", this))
                }
            }
        }
    }

    private fun reportTripAction(tripObject: TripObject, position: Int) {
        // At position 0, a trip that can self-reaccommodate opens that flow. Any other position,
        // or a trip that cannot, opens the trip page for its record locator and last name.
        if(position==0 && tripObject.canSelfReaccomodate()) {
            openSelfReaccomodation(tripObject)
        } else {
            upcomingTripFragmentInterface.tripStore().openTripPage(
                tripObject.getRecordLocator().toString(),
                tripObject.getLastName().toString()
            )
        }
    }

}
