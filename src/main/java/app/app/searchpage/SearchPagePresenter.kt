/*
 * Drives a flight search form: it loads saved or passed-in searches and configuration when the
 * view is created, renders each FlightSearch snapshot the SearchController delivers into the views
 * exposed by SearchPageListener, and turns taps into controller calls or dialog launches. Each
 * dialog (airports, calendar, passengers, cabin, payment option, payment card) is opened with a
 * numeric request code, and its answer comes back through onActivityResult, which updates the
 * controller, whose data listener calls render again. Shared state lives in private fields such as
 * tripType, departureCode, arrivalCode and the payment indices, and also in SearchSession and
 * AppPreferences. onViewCreated has to run first because it creates the SearchController that
 * nearly every other method reads; onResume and onPause attach and detach its listeners.
 */
package app.searchpage

import app.destination.Destination as Airport
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcelable
import android.os.Handler
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import award.AwardHelper
import app.snackbar.MdpSnackbar as BannerSnackbar
import calendardialog.CalendarDialogFragment
import com.dalrotia.mdp.searchpage.multicity.MultiCityView
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import com.google.android.material.snackbar.Snackbar
import common.DateFormatter
import json.JsonUtils
import common.KeyboardObserver
import app.pages.PageName
import app.util.ViewUtils
import configuration.ConfigLoader
import app.listener.SearchPageListener
import controller.RouteSaleCache
import app.search2.SearchController
import controller.SearchTracker
import app.deal.DealObject as DealInfo
import drawable.BorderBackground
import events.SearchStartedEvent
import app.dialog.LoadingDialog
import localization.Localization
import logging.Logger
import app.miles.MilesCashDialog
import models.CabinOption
import model.FlightSearch.Leg as FlightLeg
import model.FlightSearch
import booking.MilesAndCashData
import model.PaxInfoType
import models.PaxSummary
import model.ConcessionPax as PaxType
import booking.PaymentMethod as PaymentCard
import models.PaymentType
import app.searchhelper.RouteInfo
import models.RouteRestriction
import models.CalendarData
import models.SearchRoute
import search.TabViewObject as TabViewData
import app.callback.StatusListener as FragmentCallbacks
import org.json.JSONObject
import app.alrivo.PaxSelectionFragment as PaxDialogFragment
import app.payments.ui.PaymentsDialogFragment
import preferences.AppPreferences
import preload.PreloadConfig
import app.recentsearch.RecentSearchDialog
import app.resources.DrawableRes
import app.resources.ResourceIds
import availability.AvailabilityResult as SearchResult
import route.RouteHelper
import routebanner.RouteBannerHelper
import app.searchhelper.SearchHelper
import searchstate.SearchSession
import searchutils.SearchUtils
import selector.AirportSelectorView
import requests.AirportRequest
import regex.ContextHolder
import org.rekotlin.Store
import app.searchstate.RecentSearchResult as RecentSearchState
import state.SearchPageEvent
import eventbus.EventBusProvider
import app.style.ViewStyler
import widget.MessageBar
import ui.CabinDialogFragment
import theme.ColorResolver
import app.util.TimeUtils as DateUtils
import app.util.ResourceUtils
import app.util.ContextUtils
import app.util.IntParser
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Keeps only weak references to the context and the fragment, so every use goes through get() and
 * quietly does nothing once either has been released. The SearchPageListener is held strongly and
 * supplies both the views and the SearchController.
 */
open class SearchPagePresenter(context: Context,
                               fragment: Fragment,
                               searchPageInterface: SearchPageListener) {

    /**
     * Holds either a String (the first result of the airportList request) or an airport list
     * (route sale or restricted routes). showAirportDialog picks the dialog form by testing for
     * String. While this is null, openAirportSelection opens nothing.
     */
    private var departureAirports: Any? = null
    private var arrivalAirports: Any? = null
    /**
     * Set when a departure selector is tapped, so that after the departure result arrives,
     * openArrivalSelection can click that same selector's arrival container and chain straight
     * into the arrival dialog.
     */
    private var airportSelectorRef: WeakReference<AirportSelectorView>? = null
    /**
     * Index into paymentOptions. Position 0 is the cash-and-card entry, because addPaymentOptions
     * always adds it first, and resetPaymentOption returns to 0.
     */
    private var selectedPaymentOptionIndex = 0
    /**
     * Index into paymentCards. loadPaymentCards can store -1 when the saved card's label is not in
     * the list, so readers use getOrNull and fall back to the first card.
     */
    private var selectedPaymentIndex = 0
    private var routeBannerSnackbar: BannerSnackbar? = null
    private var umnrSnackbar: BannerSnackbar? = null
    /**
     * Set by a departure tap and read and cleared by the next arrival tap. While it is true, the
     * arrival list was already loaded from the departure result, so onArrivalClicked does not
     * re-derive it from the selector text.
     */
    private var departureSelectionPending = false
    /**
     * Stays 0 until 500 ms after bindSearchPageViews and is then 300. It is passed to the date
     * selector's expand and collapse, and a non-zero value is also what lets updateCalendarUI lock
     * the tabs during a trip-type change.
     */
    private var calendarAnimationDelay: Long = 0
    private var promoCodeEnabled = false
    private var promoCodeMulticityEnabled = false
    private var corporateCodeMulticityEnabled = false
    private var corporateCodeEnabled = false
    /**
     * Becomes true once a calendar result (request code 3) arrives. While it is false under an
     * active deal, the date UI relies on the saved travel-dates flag, and openCalendar marks the
     * dialog as a deal calendar.
     */
    private var datesSelected = false
    private var milesFlow = false
    private var hasFavoriteAirports = false
    private var favoriteAirports: String? = null
    /**
     * The savedState from onViewCreated, kept so that loadRouteSale's asynchronous callback can
     * run loadCustomDeal again once the route-sale data has loaded.
     */
    private var bundle: Bundle? = null
    private val searchView: SearchPageListener = searchPageInterface
    private var awardHelper = AwardHelper(context, searchPageInterface)
    private var searchTracker = SearchTracker(searchPageInterface)
    private var fragmentLocal: WeakReference<Fragment> = WeakReference(fragment)
    private var contextLocal: WeakReference<Context> = WeakReference(context)
    /**
     * One of the trip-type codes "O", "R" or "M", copied from the selected tab in
     * updateCalendarUI. Until the first render it is empty, so every branch that tests for "M"
     * takes its non-multi-city path.
     */
    private var tripType = ""
    /**
     * One-shot switch for fetching route-sale default dates once both airports are set.
     * fetchRouteSaleCalendar and the arrival result clear it, and enableCalendarFetch sets it
     * again.
     */
    private var fetchCalendarOnRouteSelection = true
    /**
     * Maximum promo code length. It is 15 until showPromoCodeField reads the promoCodeLength
     * config, and isCodeValid checks against it.
     */
    private var promoCodeMaxLength = 15
    /**
     * The raw departure extra of the last departure result, including any '#' suffix. It is stored
     * only outside multi-city, and the arrival result uses the part before '#' as the route's
     * departure.
     */
    private var lastDepartureAirport = ""
    private var lastArrivalAirport = ""
    /**
     * Passed to the calendar dialog as it is built. openCalendar sets it to true only for a deal
     * calendar and resets it to false right after showing; request code 7 sets it to true until
     * the next openCalendar.
     */
    private var isDealCalendar: Boolean? = false
    /**
     * Preference keys shared by saveSearchState, loadCustomDeal, updatePaxUI and the two date-UI
     * methods. Writing under one key and reading under another would break the deal and
     * recent-search restore.
     */
    private val dealInfoKey = "CUSTOM_DEAL_OBJECT"
    private val travelDatesSelectedKey = "TRAVEL_DATES_SELECTED"
    private val passengersKey = "PASSENGERS"
    private val passengersSelectedKey = "PASSENGERS_SELECTED"
    private var routeHelper = RouteHelper()
    private var localSearchKey = "LOCAL_SEARCH_DATA"
    /**
     * Index of the multi-city leg whose airport dialog is open, or -1. It goes along with every
     * airport result so the controller updates the right leg, and updateRouteUI reads it to
     * capture that leg's origin and destination.
     */
    private var multiCityIndex = -1
    private var lastAirportResult = ""
    private val apiCache = AirportRequest()
    private val yearFormatter = DateFormatter("yyyy", Locale.getDefault())
    private var countryCode = ""
    /**
     * Both flags are read once, at construction. hasRouteSale uses Kotlin's String.toBoolean,
     * which is true only for "true" in any letter case, whereas other flags go through
     * IntParser.parseBoolean.
     */
    private val hasRouteSale: Boolean = Localization.getConfig("flightRouteSaleEnabled").toBoolean()
    private val hasRouteRestriction: Boolean = IntParser.parseBoolean(Localization.getConfig("routeRestriction"))
    /**
     * Leg index forwarded with calendar results so setTravelDates updates that leg. It is -1 for
     * the standard form, and showStandardViews puts it back to -1.
     */
    private var calendarRequestedIndex = -1
    private var timezoneKey = "SELECTED_TIMEZONE"
    /**
     * Route codes captured at the start of each standard or multi-city render. Currency
     * preference, pax restrictions and the banner read them later in the same render, and arrival
     * results use them as fallbacks.
     */
    private var departureCode = ""
    private var arrivalCode = ""
    /**
     * Departure and arrival of the leg at multiCityIndex, captured during a multi-city render. The
     * arrival result uses multiCityOrigin as the departure of the updated leg.
     */
    private var multiCityOrigin = ""
    private var multiCityDestination = ""
    /**
     * Request codes for the payment-card and payment-option dialogs. onActivityResult compares
     * against these same fields, so changing one keeps the launch and the result branch in step.
     */
    private var paymentsRequestCode = 10
    private var milesRequestCode = 9
    /**
     * Source label passed to search logging and to the calendar dialog. It starts as "Manual", and
     * loadCustomDeal sets "DealCard" and loadLocalSearch sets "RecentCard".
     */
    private var searchSource = "Manual"
    /**
     * The trip type seen by the previous showRouteBannerMessage call, so it can detect a
     * transition between trip types.
     */
    private var previousTripType = ""
    private var routeInfo = ""
    /**
     * Route and cabin codes handed to the calendar dialog. The route codes are refreshed on every
     * standard render; the cabin code only when enableInstantSearch is on.
     */
    private var instantSearchDeparture = ""
    private var instantSearchArrival = ""
    private var instantSearchCabin = ""
    /**
     * Filled once by addPaymentOptions, which bindSearchPageViews calls only while the list is
     * empty.
     */
    private var paymentOptions = ArrayList<MilesAndCashData>()
    private var paymentCards = ArrayList<PaymentCard>()
    /**
     * Computed on first access and then cached. If the context had already been released at that
     * moment, the empty list stays for the life of this presenter.
     */
    private val restrictedAwardPaxList: ArrayList<String> by lazy {
        readRestrictedAwardPax(contextLocal.get())
    }

    init {
        searchTracker = SearchTracker(searchPageInterface)
    }

    /**
     * Route-sale only. It resets the labels to placeholders when the departure is not among the
     * cached route-sale airports, then tries the one-shot default-date fetch, which runs the same
     * reset check again.
     */
    private fun checkRouteSaleAirports(route: SearchRoute, selector: AirportSelectorView) {
        if (hasRouteSale) {
            if (shouldResetRouteLabels(route)) {
                resetRouteLabels(route)
            }
            fetchRouteSaleCalendar(route, selector)
        }
    }

    /**
     * Feeds request code 8 with result -1 straight into the fragment's onActivityResult, as though
     * a dialog had answered, then closes the recent-search dialog and warns that the travel dates
     * are past. Loading is shown around these steps.
     */
    private fun openCalendarForPastRouteSale(fragment: Fragment, intent: Intent) {
        searchView.searchController().startLoading()
        fragment.onActivityResult(8, -1, intent)
        searchView.recentSearchDialog().dismiss()
        contextLocal.get()?.let {
            SearchUtils.showToast(it, Localization.getString("tx_merciapps_past_travel_dates"))
        }
        searchView.searchController().stopLoading()
    }

    /**
     * A deal with both origin and destination fixes the airports, so taps are ignored. Otherwise
     * the airport dialog opens with request code 4, and the selector and leg index are remembered
     * for the result.
     */
    private fun onDepartureClicked(selector: AirportSelectorView, index: Int) {
        if (!isCustomDealRoute()) {
            openAirportSelection(departureAirports, 4, Localization.getString("tx_merciapps_departure_city"))
            airportSelectorRef = WeakReference(selector)
            multiCityIndex = index
            departureSelectionPending = true
        }
    }

    /**
     * Resends the currently chosen payment option together with the restricted pax list. The size
     * check keeps selectedPaymentOptionIndex inside paymentOptions.
     */
    private fun updateRestrictedPaxForPayment() {
        if (restrictedAwardPax().isNotEmpty() && paymentOptions.isNotEmpty() && paymentOptions.size > selectedPaymentOptionIndex) {
            val controller = searchView.searchController()
            val option = paymentOptions[selectedPaymentOptionIndex]
            controller.sendMilesAndCashObject(option, restrictedAwardPax())
        }
    }

    /**
     * Each show*Dialog helper follows this pattern: the target fragment and request code route the
     * dialog's answer to onActivityResult, and the tag names the fragment in the parent manager.
     */
    private fun showMilesAndCashDialog(fragment: Fragment, options: ArrayList<MilesAndCashData>, selectedIndex: Int,
                                       tag: String, requestCode: Int, callbacks: FragmentCallbacks) {
        val dialog = MilesCashDialog.newInstance(options, selectedIndex, callbacks)
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Puts back the placeholder texts. The "select" label placeholder is also what areAirportsSet
     * and areAirportsSelected compare against to decide whether an airport is chosen.
     */
    private fun resetRouteLabels(route: SearchRoute) {
        route.setDeparture(Localization.getString("tx_merciapps_departure"))
        route.setDepartureLabel(Localization.getString("tx_merciapps_select"))
        route.setArrival(Localization.getString("tx_merciapps_arrival"))
        route.setArrivalLabel(Localization.getString("tx_merciapps_select"))
    }

    /**
     * Only the first leg's date decides. If it is past, the search is sent through request code 7
     * so the user picks new dates; otherwise it runs at once. A search with no legs does nothing.
     */
    private fun openRecentMultiCitySearch(searchData: FlightSearch, fragment: Fragment) {
        if (searchData.legs().isNotEmpty()) {
            val date = IntParser.parseDate(searchData.legs()[0].date())
            if (isPastDate(date?.time)) {
                val intent = Intent()
                intent.putExtra("recentSearchData", searchData as Parcelable)
                openCalendarForPastSearch(fragment, intent)
            } else {
                openRecentSearchResults(searchData, fragment)
            }
        }
    }

    private fun onMultiCityDateClicked(leg: FlightLeg, index: Int) {
        // Recorded so the calendar result (code 3) is applied to this leg instead of the whole
        // trip.
        calendarRequestedIndex = index
        val title = Localization.getString("tx_merci_text_booking_selectdate")
        val date = IntParser.parseDate(leg.date())
        // A leg without a parseable date opens the calendar with no preselected day (0).
        val fromDate = date?.time ?: 0L
        val maxCalendar = Calendar.getInstance()
        val minCalendar = Calendar.getInstance()
        minCalendar.time = Date(leg.minDate())
        // The latest selectable day is 361 days after today, while the earliest is the leg's own
        // minimum date.
        maxCalendar.add(Calendar.DAY_OF_YEAR, 361)
        fragmentLocal.get()?.let { fragment ->
            searchView.fragmentCallbacks()?.let { callbacks ->
                showCalendarDialog(title, callbacks, fromDate, 0L, "M", minCalendar.time, maxCalendar.time, fragment, 3,
                    "calendar")
            }
        }
    }

    /**
     * The add order fixes the indices: cash-and-card is 0, miles (if enabled) is 1, and
     * cash-and-miles follows. onViewCreated relies on index 1 being the miles option when it
     * restores a miles search.
     */
    private fun addPaymentOptions() {
        paymentOptions.add(MilesAndCashData(Localization.getString("tx_merciapps_cash_and_card"), type = PaymentType.CASH_AND_CARD))
        if (IntParser.parseBoolean(Localization.getConfig("enablePayWithMiles"), false)) {
            paymentOptions.add(MilesAndCashData(Localization.getString("tx_merci_miles"), type = PaymentType.MILES))
        }
        if (IntParser.parseBoolean(Localization.getConfig("enablePayWithMilesAndCash"), false)) {
            paymentOptions.add(MilesAndCashData(Localization.getString("tx_merciapps_cash_and_miles"), type = PaymentType.CASH_AND_MILES))
        }
    }

    /**
     * Hides the widgets that only belong to the single-route form. Promo and corporate fields come
     * back only when their multi-city config flags are on, and these flags also turn on validation
     * in isPromoCodeValid and isCorporateCodeValid.
     */
    private fun showMultiCityViews(view: SearchPageListener) {
        (view.multiCityView() as MultiCityView).visibility = View.VISIBLE
        view.dateSelector().visibility = View.GONE
        (view.airportSelector() as AirportSelector).visibility = View.GONE
        view.promoCodeInput().visibility = View.GONE
        promoCodeMulticityEnabled = IntParser.parseBoolean(Localization.getConfig("enablePromoCodeMulticity"))
        if (promoCodeMulticityEnabled) {
            showPromoCodeField()
        }
        view.corporateCodeInput().visibility = View.GONE
        corporateCodeMulticityEnabled = IntParser.parseBoolean(Localization.getConfig("enableCorporateCodeMultiCity"))
        if (corporateCodeMulticityEnabled) {
            showCorporateCodeField()
        }
        view.milesAndCashContainer().visibility = View.GONE
        view.milesAndCashLabel().visibility = View.GONE
        view.flexibleDatesContainer().visibility = View.GONE
        view.currencyContainer().visibility = View.GONE
    }

    // Returns true when the selected cabin is not allowed for the restricted passenger type
    private fun isCabinRestricted(searchData: FlightSearch, cabinRules: JSONObject, paxType: PaxType?): Boolean {
        // The allowed cabins come from the rule keyed by the pax type's code, or from the "ALL"
        // rule when no such key exists, and are matched as a substring. For example, allowed
        // cabins "YW" and a selected cabin "Y" give false; cabin "F" shows the mixed-cabin toast
        // and gives true.
        val cabinCode = searchData.cabin().selected().code()
        val hasRule = cabinRules.has(paxType?.code())
        var restricted = true
        if (hasRule) {
            val allowedCabins = cabinRules.getString(paxType?.code())
            if (!allowedCabins.contains(cabinCode)) {
                contextLocal.get()?.let {
                    SearchUtils.showToast(it, Localization.getString("tx_merci_text_mix_cabin"))
                }
            } else {
                restricted = false
            }
            return restricted
        }
        val allowedCabins = cabinRules.getString("ALL")
        if (!allowedCabins.contains(cabinCode)) {
            contextLocal.get()?.let {
                SearchUtils.showToast(it, Localization.getString("tx_merci_text_mix_cabin"))
            }
        } else {
            restricted = false
        }
        return restricted
    }

    private fun showPaxDialog(fragment: Fragment, paxTypes: ArrayList<PaxType>, dalvoTecTypes: ArrayList<PaxInfoType>,
                              concessionTypes: ArrayList<PaxType>, tag: String, requestCode: Int, callbacks: FragmentCallbacks) {
        val dialog = PaxDialogFragment.newInstance(paxTypes, dalvoTecTypes, concessionTypes, callbacks)
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Returns true when a search must be blocked. Checks run only when route-sale config exists
     * and a concession pax type marked award-restricted has a count above zero. Multi-city is
     * always rejected; then a too-early departure for any type but "LTC"; then the route must
     * appear in the config's route list, and the cabin rule decides; otherwise the city is
     * invalid.
     */
    private fun isRouteSaleConflict(searchData: FlightSearch): Boolean {
        val result = findAwardRestrictedPax(searchData)
        val restrictedPax = result.first
        val isRestricted = result.second
        if (SearchSession.getRouteSaleConfig() != null && isRestricted) {
            val config = SearchSession.getRouteSaleConfig()
            val calendarOffset = config.getInt("calendarOffset")
            val routes = config.getJSONArray("routes").toString()
            val cabinRules = config.getJSONObject("cabin")
            val today = Calendar.getInstance().time
            val arrival = searchData.searchRoute().arrival()
            val departure = searchData.searchRoute().departure()
            if (searchData.tripTypes().selected().code() == "M") {
                contextLocal.get()?.let {
                    SearchUtils.showToast(it, Localization.getString("tx_merci_text_there_are_other_passengers"))
                }
                return true
            }
            // With calendarOffset 3, the limit is 2 days. A departure 1 whole day away gives 1 <
            // 2, so a conflict; 2 or more days away passes.
            if (restrictedPax?.code() != "LTC" &&
                daysBetween(today, DateUtils.toDate(searchData.calendar().departureDate())) < calendarOffset - 1) {
                contextLocal.get()?.let {
                    SearchUtils.showToast(it, Localization.getString("tx_merciapps_conflict_calendar"))
                }
                return true
            }
            // A substring test on the JSON text of the routes array, so a code is accepted if it
            // appears anywhere in that text.
            if (routes.contains(arrival) && routes.contains(departure)) {
                return isCabinRestricted(searchData, cabinRules, restrictedPax)
            }
            contextLocal.get()?.let {
                SearchUtils.showToast(it, Localization.getString("tx_merciapps_invalid_city"))
            }
            return true
        }
        return false
    }

    private fun showPaymentsDialog(fragment: Fragment, cards: ArrayList<PaymentCard>, selectedIndex: Int, tag: String,
                                   requestCode: Int, callbacks: FragmentCallbacks) {
        val dialog = PaymentsDialogFragment.newInstance(cards, selectedIndex, callbacks)
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Validation only runs when a corporate field can be shown, through either the standard or the
     * multi-city flag; otherwise the code always counts as valid.
     */
    private fun isCorporateCodeValid(): Boolean {
        return if (!corporateCodeEnabled && !corporateCodeMulticityEnabled) true else validateCorporateCode()
    }

    /**
     * The payment option is reset to cash each time the recent-search list opens. onSelected
     * receives the FlightSearch the user picks.
     */
    private fun showRecentSearchDialog(fragment: Fragment, tag: String, callbacks: FragmentCallbacks,
                                       onSelected: (FlightSearch) -> Unit) {
        resetPaymentOption()
        searchView.recentSearchDialog = RecentSearchDialog.newInstance(callbacks, onSelected)
        searchView.recentSearchDialog().show(fragment.parentFragmentManager, tag)
    }

    /**
     * Every leg is checked, with no early exit, so all missing fields are highlighted at once.
     * Each leg's selector is found as the RecyclerView child at the leg's index, so the list's
     * children must line up one-to-one with the legs.
     */
    private fun validateMultiCityLegs(legs: ArrayList<FlightLeg>): Boolean {
        val multiCityView = searchView.multiCityView()
        var valid = true
        for ((index, leg) in legs.withIndex()) {
            val selector = multiCityView.multiCityRecyclerView.getChildAt(index)
                .requireViewById<AirportSelector>(ResourceIds.multiCityAirportSelector)
            if (leg != null) {
                if (leg.departure().length == 0) {
                    ViewUtils.highlightError(selector.departureAirportCode)
                    valid = false
                }
                if (leg.arrival().length == 0) {
                    ViewUtils.highlightError(selector.arrivalAirportCode)
                    valid = false
                }
                if (SearchUtils.isDateMissing(leg)) {
                    contextLocal.get()?.let {
                        SearchUtils.showToast(it, Localization.getString("tx_merciapps_please_select_dates"))
                    }
                    valid = false
                }
            }
        }
        return valid
    }

    /**
     * For multi-city, the departure of the last leg that hits a banner route is passed on, and
     * finding any such leg forces the banner. Otherwise only the single departure is checked.
     */
    private fun updateRouteBanner(searchData: FlightSearch) {
        val bannerRoutes = SearchSession.getBannerRoutes()
        var restricted = false
        if (tripType == "M") {
            var airport = ""
            for (leg in searchData.legs()) {
                if (RouteBannerHelper.isRestricted(bannerRoutes, leg.departure())) {
                    airport = leg.departure()
                    restricted = true
                }
            }
            showRouteBannerMessage(airport, restricted)
        } else {
            showRouteBannerMessage(departureCode)
        }
    }

    private fun isPromoCodeValid(): Boolean {
        return if (!promoCodeEnabled && !promoCodeMulticityEnabled) true else validatePromoCode()
    }

    /**
     * Dismisses the banner when the airport is not restricted or the trip type moved between
     * groups, and shows it when there is a reason and it has not yet been shown in this session
     * for the current group. Single-route and multi-city keep separate shown flags.
     */
    private fun showRouteBannerMessage(airport: String, forceShow: Boolean = false) {
        val bannerShown = if (tripType == "M") SearchSession.isMultiCityBannerShown() else SearchSession.isBannerShown()
        // Checked in both directions, so moving either way between the two trip types counts as a
        // change.
        val tripTypeChanged = routeHelper.isTransition(previousTripType, tripType) || routeHelper.isTransition(tripType, previousTripType)
        val bannerRoutes = SearchSession.getBannerRoutes()
        val restricted = RouteBannerHelper.isRestricted(bannerRoutes, airport)
        if (!restricted || tripTypeChanged) {
            routeBannerSnackbar?.dismiss()
        }
        // For example, a restricted airport with bannerShown false shows the banner and sets the
        // flag, so later renders for the same trip group will not show it again until the arrival
        // result clears the flag.
        if ((restricted || forceShow) && !bannerShown) {
            val snackbar = BannerSnackbar(searchView.rootView(), Localization.getString("tx_merciapps_search_disclaimer"),
                Snackbar.LENGTH_INDEFINITE, ColorResolver.resolve("snackBarBg"), ColorResolver.resolve("snackBarText"),
                ColorResolver.resolve("LinkButton2"))
            routeBannerSnackbar = snackbar
            snackbar.setActionText(Localization.getString("tx_merciapps_close"))
            routeBannerSnackbar?.show()
            if (tripType == "M") {
                SearchSession.setMultiCityBannerShown(true)
            } else {
                SearchSession.setBannerShown(true)
            }
        }
        // Recorded at the end so the next call compares against this call's trip type.
        previousTripType = tripType
    }

    // Unaccompanied minors must be between 4 and 11 years old on the travel date
    private fun areUnaccompaniedMinorsValid(searchData: FlightSearch): Boolean {
        // Ages are measured at the departure date for one-way and at the return date otherwise.
        // Only the first UNN type with a positive count is checked: true if every detail is aged 4
        // to 11, and false as soon as one is not. With no such type the result is false.
        val paxTypes = searchData.pax().paxTypes()
        val calendar = searchData.calendar()
        val travelDate = if (tripType == "O") DateUtils.formatDate(calendar.departureDate(), "dd/MM/yyyy")
        else DateUtils.formatDate(calendar.returnDate(), "dd/MM/yyyy")
        if (paxTypes != null) {
            for (paxType in paxTypes) {
                if (paxType.code() == "UNN" && paxType.count() > 0) {
                    for (detail in paxType.details()) {
                        val age = ageInYears(detail.birthDate(), travelDate)
                        if (age < 4 || age > 11) {
                            return false
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * routeSource supplies the travel dates and searchData is what gets searched; the only call
     * here passes the same search for both. A past first date leads to a date pick (code 7, or
     * code 8 under route sale); otherwise the route-sale offset rule is applied before searching.
     */
    private fun openRecentSearch(routeSource: FlightSearch, searchData: FlightSearch, fragment: Fragment) {
        val travelDates = SearchHelper.getTravelDates(routeSource)
        if (travelDates.isNotEmpty() && isPastDate(travelDates[0].date())) {
            val intent = Intent()
            intent.putExtra("recentSearchData", searchData as Parcelable)
            if (!IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled"))) {
                openCalendarForPastSearch(fragment, intent)
            } else {
                openCalendarForPastRouteSale(fragment, intent)
            }
        } else {
            val today = Calendar.getInstance().time
            if (SearchSession.getRouteSaleConfig() != null) {
                val result = findAwardRestrictedPax(searchData)
                if (result.second) {
                    val paxType = result.first
                    // Same offset rule as isRouteSaleConflict: with calendarOffset 3, a first
                    // travel date less than 2 whole days away shows the conflict toast and stops.
                    if (paxType?.code() != "LTC" &&
                        daysBetween(today, DateUtils.toDate(travelDates[0].date())) <
                        SearchSession.getRouteSaleConfig().getInt("calendarOffset") - 1) {
                        contextLocal.get()?.let {
                            SearchUtils.showToast(it, Localization.getString("tx_merciapps_conflict_calendar"))
                        }
                        return
                    }
                }
            }
            openRecentSearchResults(searchData, fragment)
        }
    }

    /**
     * Sends request code 7 with result -1 to the fragment, which carries the search in the intent,
     * so onActivityResult reloads it and clears the date display for a fresh pick.
     */
    private fun openCalendarForPastSearch(fragment: Fragment, intent: Intent) {
        fragment.onActivityResult(7, -1, intent)
        searchView.recentSearchDialog().dismiss()
        contextLocal.get()?.let {
            SearchUtils.showToast(it, Localization.getString("tx_merciapps_please_select_dates"))
        }
    }

    /**
     * Walks a fixed view shape: the tab view's first child is the strip, whose first child holds
     * the tabs. Used to lock the tabs during a date animation and unlock them in its end callback.
     */
    private fun setTabsClickable(clickable: Boolean) {
        val tabs: ViewGroup = searchView.tabView()
        val tabStrip = tabs.getChildAt(0) as ViewGroup
        if (tabStrip.childCount > 0) {
            val tabContainer = tabStrip.getChildAt(0) as ViewGroup
            if (tabContainer.childCount > 0) {
                val childCount = tabContainer.childCount
                for (i in 0 until childCount) {
                    tabContainer.getChildAt(i).isClickable = clickable
                }
            }
        }
    }

    /**
     * Collects pax types and reductions enabled or disabled for the current route by every
     * configured restriction. A "hide" restriction disables its types when the route matches and
     * enables them otherwise; any other action does the reverse. The two disabled sets, taken
     * against the enabled ones through routeHelper.subtract, are sent to the controller.
     */
    private fun updateDisabledPax(departure: String, arrival: String) {
        val route = Pair(departure, arrival)
        val departureOnly = Pair(departure, "")
        val arrivalOnly = Pair("", arrival)
        val enabledPax = LinkedHashSet<String>()
        val disabledPax = LinkedHashSet<String>()
        val enabledReductions = LinkedHashSet<String>()
        val disabledReductions = LinkedHashSet<String>()
        val size = SearchSession.getPaxRouteRestrictions().size
        for (i in 0 until size) {
            val restriction = SearchSession.getPaxRouteRestrictions()[i] as RouteRestriction
            // A restriction matches on the exact pair, on its departure alone (arrival ""), or on
            // its arrival alone (departure ""). For example, route ("AAA", "BBB") matches a
            // restriction listing ("AAA", "").
            val matches = restriction.routes().contains(route) || restriction.routes().contains(departureOnly) ||
                    restriction.routes().contains(arrivalOnly)
            if (restriction.action() == "hide") {
                if (matches) {
                    disabledPax.addAll(restriction.paxTypes())
                    disabledReductions.addAll(restriction.reductions())
                } else {
                    enabledPax.addAll(restriction.paxTypes())
                    enabledReductions.addAll(restriction.reductions())
                }
            } else if (matches) {
                enabledPax.addAll(restriction.paxTypes())
                enabledReductions.addAll(restriction.reductions())
            } else {
                disabledPax.addAll(restriction.paxTypes())
                disabledReductions.addAll(restriction.reductions())
            }
        }
        val removedPax = routeHelper.subtract(disabledPax, enabledPax)
        val removedReductions = routeHelper.subtract(disabledReductions, enabledReductions)
        searchView.searchController().updateAvailability(removedPax, enabledPax, removedReductions, enabledReductions)
        showRemovedDalvoTec(removedPax)
    }

    /**
     * Changes the process-wide default Locale as well as this context's resource configuration, so
     * date and number formatting elsewhere follows the chosen language.
     */
    private fun applyLocale(language: String) {
        val locale = IntParser.toLocale(language, Localization.getConfig("displayLocaleCalendar"))
        Locale.setDefault(locale)
        contextLocal.get()?.let { context ->
            ContextUtils.setAppLanguage(context, language)
            context.resources.configuration.setLocale(locale)
            context.resources.updateConfiguration(context.resources.configuration, context.resources.displayMetrics)
        }
    }

    private fun clearPaxRestriction() {
        // Only acts when the paxTypeRestriction config has text; applyPaxRestriction uses the same
        // test.
        if (Localization.getConfig("paxTypeRestriction").length > 0) {
            searchView.searchController().postClearPassengerType()
        }
    }

    /**
     * departureCode and arrivalCode are stored first because later steps of render (currency
     * preference, pax restrictions, banner) read them.
     */
    @SuppressLint("SetTextI18n")
    private fun updateRouteUI(searchData: FlightSearch) {
        val route = searchData.searchRoute()
        departureCode = route.departure()
        arrivalCode = route.arrival()
        val view = searchView
        if (searchData.tripTypes().selected().code() == "M") {
            showMultiCityViews(view)
            // Multi-city uses the primary or secondary cabin list as the search's cabin data says;
            // the standard form always uses the primary list.
            updateCabinUI(searchData,
                if (searchData.cabin().usesPrimaryCabins()) SearchSession.getPrimaryCabins() else SearchSession.getSecondaryCabins())
            (view.multiCityView() as MultiCityView).updateMultiCityList(searchData.legs(), searchData.legDetails(),
                { selector, index -> onDepartureClicked(selector, index) },
                { selector, index -> onArrivalClicked(selector, index) },
                { index -> onMultiCityDateClicked(searchData.legs()[index], index) },
                { _, index -> removeFlight(index) })
            val index = multiCityIndex
            // Bounds check, since multiCityIndex can be left over from a leg that has since been
            // removed.
            if (index > -1 && index < searchData.legs().size) {
                multiCityOrigin = searchData.legs()[multiCityIndex].departure()
                multiCityDestination = searchData.legs()[multiCityIndex].arrival()
            }
            view.multiCityView().setOnAddFlightButtonClicked { addFlight() }
        } else {
            // In the standard form, the route-sale label reset runs before updateAirportSelector
            // so the placeholders show. Listeners are reattached on each render, and the route
            // codes are copied for the calendar dialog.
            updateCabinUI(searchData, SearchSession.getPrimaryCabins())
            showStandardViews(view)
            checkRouteSaleAirports(route, view.airportSelector())
            resetEmptyRoute(route)
            SearchUtils.updateAirportSelector(route, view.airportSelector())
            saveSelectedAirports(route)
            lockRouteSelection(route, view, view.airportSelector())
            view.airportSelector().setOnViewsSwapped { swapAirports() }
            setAirportListeners(view.airportSelector())
            instantSearchArrival = route.arrival()
            instantSearchDeparture = route.departure()
        }
    }

    /**
     * Sends the full option list with the restricted pax list, so the controller can filter the
     * options; nothing is sent when AWARD_RESTRICTED_PAX is not configured.
     */
    private fun filterPaymentOptions() {
        if (restrictedAwardPax().isNotEmpty()) {
            searchView.searchController().sendMilesAndCash(paymentOptions, restrictedAwardPax())
        }
    }

    /**
     * Hidden cabin field: the pax text moves to the start edge, and instant search uses the
     * default cabin code. Otherwise, with a non-empty list, it shows the selected cabin name and
     * opens the cabin dialog (request code 6) on tap. An empty list leaves the field as it was.
     */
    private fun updateCabinUI(searchData: FlightSearch, cabinList: ArrayList<CabinOption>) {
        val view = searchView
        if (IntParser.parseBoolean(Localization.getConfig("appHideCabinClass"))) {
            view.cabinContainer().visibility = View.GONE
            view.paxSelector().fieldSelectorText.gravity = Gravity.START
            if (IntParser.parseBoolean(Localization.getConfig("enableInstantSearch"))) {
                instantSearchCabin = SearchUtils.getDefaultCabinCode()
            }
        } else if (cabinList.isNotEmpty()) {
            view.cabinContainer().visibility = View.VISIBLE
            view.cabinSelector().fieldSelectorText.text = searchData.cabin().selected().name()
            if (IntParser.parseBoolean(Localization.getConfig("enableInstantSearch"))) {
                instantSearchCabin = SearchUtils.getCabinCode(SearchUtils.findCabin(searchData.cabin().selected().name(), cabinList))
            }
            // Replaced on every render, so a tap always uses the cabin data of the latest search.
            view.cabinSelector().setOnClickListener {
                fragmentLocal.get()?.let { fragment ->
                    val paxTypes = searchData.pax().paxTypes()
                    val selectedIndex = getSelectedCabinIndex(searchData)
                    val callbacks = searchView.fragmentCallbacks()!!
                    showCabinDialog(fragment, cabinList, paxTypes, selectedIndex, "cabin_dialog", 6, callbacks)
                }
            }
        }
    }

    /**
     * A picked multi-city search goes through openRecentMultiCitySearch; any other also posts its
     * route so route-dependent state is refreshed. Both store the search in the controller.
     */
    private fun showRecentSearchList(fragment: Fragment) {
        val callbacks = searchView.fragmentCallbacks()!!
        showRecentSearchDialog(fragment, "recent_search_dialog", callbacks) { searchData ->
            if (searchData.tripTypes().selected().code() == "M") {
                openRecentMultiCitySearch(searchData, fragment)
                searchView.searchController().setSearchData(searchData)
            } else {
                openRecentSearch(searchData, searchData, fragment)
                searchView.searchController().setSearchData(searchData)
                searchView.searchController().postRouteSelection(searchData.searchRoute().departure(), searchData.searchRoute().arrival())
            }
        }
    }

    private fun addFlight() {
        searchView.searchController().addFlight()
    }

    /**
     * Stores the new trip type and compares it with the old one. When the animation delay is
     * active, the type changed to one-way or return and no deal is set, the tabs are locked until
     * the date selector's animation callback unlocks them.
     */
    private fun updateCalendarUI(searchData: FlightSearch) {
        val calendar = searchData.calendar()
        val code = searchData.tripTypes().selected().code()
        val tripTypeChanged = tripType != code
        tripType = code
        if (calendarAnimationDelay > 0L && tripTypeChanged && code != "M" && searchView.searchController().dealObject == null) {
            setTabsClickable(false)
        }
        updateDateUI(searchData.tripTypes().selected().code(), calendar)
        val selector = searchView.dateSelector()
        selector.setOnClickListener { checkAirportsSelected() }
        selector.dateSelectorView.setOnClickListener {
            if (IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled"))) {
                // Extends the deal's end date by 86399999 ms, one millisecond short of a full day,
                // so a deal ending at the start of a day stays selectable through that whole day.
                searchView.searchController().dealObject?.let { deal ->
                    deal.endDate()?.let { date ->
                        searchData.calendar().setMaxDate(date.time + 86399999L)
                    }
                }
            }
            // Loading starts here and showCalendarDialog stops it before showing the dialog.
            searchView.searchController().startLoading()
            val title = getCalendarTitle(searchData.tripTypes().selected().code())
            fragmentLocal.get()?.let { fragment ->
                val calendarData = searchData.calendar()
                val callbacks = searchView.fragmentCallbacks()!!
                openCalendar(fragment, title, calendarData, "calendar", 3, callbacks)
            }
        }
        // Under route sale the date selector stays disabled until both airport texts differ from
        // the "select" placeholder.
        if (IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled"))) {
            selector.commaView.setPadding(0, 0, ResourceUtils.dpToPixels(8).toInt(), 0)
            if (!areAirportsSet(searchView.airportSelector().arrivalAirportCity.text.toString(),
                    searchView.airportSelector().departureAirportCity.text.toString(), Localization.getString("tx_merciapps_select"))) {
                selector.setDisabled()
            } else {
                selector.setEnabled()
            }
        }
    }

    /**
     * Only reports missing airports; the date view has its own listener that opens the calendar.
     */
    private fun checkAirportsSelected() {
        val arrival = searchView.airportSelector().arrivalAirportCity.text.toString()
        val departure = searchView.airportSelector().departureAirportCity.text.toString()
        if (!areAirportsSet(arrival, departure, Localization.getString("tx_merciapps_select"))) {
            contextLocal.get()?.let {
                MessageBar.makeError(it, Localization.getString("tx_merciapps_no_airports_selected"), 1, false).show()
            }
        }
    }

    /**
     * Standard routes update the single route; multi-city updates the leg at multiCityIndex.
     */
    private fun updateRoute(departure: String, arrival: String) {
        if (tripType != "M") {
            searchView.searchController().updateRoute(departure, arrival)
        } else {
            searchView.searchController().updateMultiCityRoute(multiCityIndex, departure, arrival)
        }
    }

    /**
     * Returns the error callback for startSearchWorker: stop loading and show the localized error
     * text as a message bar.
     */
    private fun searchErrorHandler(): (String) -> Unit = {
        searchView.searchController().stopLoading()
        contextLocal.get()?.let { context ->
            val error = Localization.getError("7072")
            MessageBar.makeError(context, (error?.message()).toString(), 1, false).show()
        }
    }

    /**
     * Undoes showMultiCityViews. Promo and corporate fields come back only when their standard
     * flags are on. The "toggle" award UI shows the miles container without its label and hides
     * flexible dates, overriding the earlier steps.
     */
    private fun showStandardViews(view: SearchPageListener) {
        view.flexibleDatesContainer().visibility = View.VISIBLE
        (view.multiCityView() as MultiCityView).visibility = View.GONE
        (view.airportSelector() as AirportSelector).visibility = View.VISIBLE
        calendarRequestedIndex = -1
        view.dateSelector().visibility = View.VISIBLE
        if (promoCodeEnabled) {
            view.promoCodeInput().visibility = View.VISIBLE
        }
        if (corporateCodeEnabled) {
            view.corporateCodeInput().visibility = View.VISIBLE
        }
        if (milesFlow && ContextHolder.isLoggedIn()) {
            view.milesAndCashContainer().visibility = View.VISIBLE
            view.milesAndCashLabel().visibility = View.VISIBLE
        }
        if (Localization.getConfig("awardFlowUIType") == "toggle") {
            view.milesAndCashContainer().visibility = View.VISIBLE
            view.milesAndCashLabel().visibility = View.GONE
            view.flexibleDatesContainer().visibility = View.GONE
        }
    }

    /**
     * Returns the success callback: stop loading, log the search, then open results in the
     * fragment's activity, skipped if the fragment is gone.
     */
    private fun searchSuccessHandler(controller: SearchController, searchData: FlightSearch): (SearchResult) -> Unit = { result ->
        controller.stopLoading()
        logSearch(searchData)
        fragmentLocal.get()?.let { SearchUtils.openResults(it.requireActivity(), result) }
    }

    /**
     * The checkbox listener is set on every call, so a toggle writes the new preference straight
     * to the controller.
     */
    private fun updateCurrencyUI(searchData: FlightSearch, show: Boolean) {
        val view = searchView
        if (show) {
            view.currencyCheckBox().visibility = View.VISIBLE
            view.currencyCheckBox().isChecked = searchData.isCurrencyPreferred()
            view.currencyCheckBox().setOnCheckedChangeListener { _, checked ->
                view.searchController().setCurrencyPreference(checked)
            }
        } else {
            view.currencyCheckBox().visibility = View.GONE
        }
    }

    /**
     * Validates the trimmed text as a CORPORATE code, showing or clearing the field error. An
     * empty field is valid, because isCodeValid accepts length 0.
     */
    private fun validateCorporateCode(): Boolean {
        val view = searchView
        val text = view.corporateCodeInput().textInputEditText.text
        val valid: Boolean
        if (!isCodeValid(text.trim().toString(), "CORPORATE")) {
            view.corporateCodeInput().setError(Localization.getString("tx_merciapps_corporate_code_invalid"))
            valid = false
        } else {
            view.corporateCodeInput().clearError()
            valid = true
        }
        return valid
    }

    /**
     * Does nothing while the fragment is gone or the airport data has not loaded yet.
     */
    private fun openAirportSelection(airports: Any?, requestCode: Int, title: String) {
        val fragment = fragmentLocal.get()
        if (fragment != null && airports != null) {
            showAirportDialog(fragment, title, Localization.getString("tx_merciapps_autocomplete_airport_hint"),
                Localization.getString("tx_merciapps_autocomplete_empty_title"),
                Localization.getString("tx_merciapps_autocomplete_empty_desc"), airports, "autoComplete", requestCode)
        }
    }

    /**
     * True only for a deal whose origin and destination are both non-null and non-empty.
     */
    private fun isCustomDealRoute(): Boolean {
        val deal = searchView.searchController().dealObject
        var result = false
        if (deal != null) {
            val origin = deal.origin()
            if (origin != null && origin.length != 0) {
                val destination = deal.destination()
                if (destination != null && destination.length != 0) {
                    result = true
                }
            }
        }
        return result
    }

    private fun swapAirports() {
        searchView.searchController().swapAirports()
    }

    /**
     * The REFX booking type always hides the currency block. For other types, a non-multi-city
     * cash search uses the (show, currency) pair derived from the current route codes; multi-city
     * or miles payments hide it.
     */
    private fun updateCurrencyPreference(searchData: FlightSearch) {
        val bookingType = Localization.getConfig("bookingType").uppercase(Locale.getDefault())
        if (bookingType != "REFX") {
            val view = searchView
            if (searchData.tripTypes().selected().code() != "M") {
                if (!SearchSession.isPayWithMiles() && !SearchSession.isPayWithMilesAndCash()) {
                    val preference = SearchHelper.getCurrencyPreference(departureCode, arrivalCode)
                    searchData.setCurrency(preference.second)
                    updateCurrencyUI(searchData, preference.first)
                    showCurrencyPreference(view, preference.first, preference.second)
                    return
                }
            }
            updateCurrencyUI(searchData, false)
            showCurrencyPreference(view, false, "")
        } else {
            searchView.currencyContainer().visibility = View.GONE
        }
    }

    /**
     * Returns the bundled chat search after handing it to the controller; null when the bundle or
     * the key is absent.
     */
    private fun loadChatSearch(bundle: Bundle?): FlightSearch? {
        val chatSearch = bundle?.getParcelable<FlightSearch>("chatSearchData")
        if (chatSearch != null) {
            searchView.searchController().applyChatSearch(chatSearch)
        }
        return chatSearch
    }

    private fun applyStyles() {
        val view = searchView
        contextLocal.get()?.let { context ->
            ViewStyler.applyTextStyle(view.paxTitle(), "searchHeading2", context)
            ViewStyler.applyTextStyle(view.cabinTitle(), "searchHeading2", context)
            ViewStyler.applyTextStyle(view.paxSelector().fieldSelectorText, "searchHeading3", context)
            ViewStyler.applyTextStyle(view.cabinSelector().fieldSelectorText, "searchContent2", context)
            ViewStyler.applyTextStyle(view.milesAndCashSelector().fieldSelectorText, "searchContent2", context)
            ViewStyler.applyTextStyle(view.paymentCardSelector().fieldSelectorText, "searchContent2", context)
            ViewStyler.applyTextStyle(view.paymentCardLabel(), "searchHeading2", context)
            ViewStyler.applyTextStyle(view.milesAndCashLabel(), "searchHeading2", context)
            ViewStyler.applyTextStyle(view.pageHeader().pageHeaderText, "headerText", context)
            ViewStyler.applyBackground(view.pageBackground(), "pageBg")
        }
    }

    private fun updateFlexibleDatesUI(searchData: FlightSearch) {
        val view = searchView
        if (searchData.flexibleDates().isAvailable()) {
            view.flexibleDatesCheckBox().visibility = View.VISIBLE
            view.flexibleDatesCheckBox().isChecked = searchData.flexibleDates().isChecked()
            view.flexibleDatesCheckBox().setOnCheckedChangeListener { _, checked ->
                view.searchController().setFlexibleDates(checked)
            }
        } else {
            view.flexibleDatesCheckBox().visibility = View.GONE
        }
    }

    /**
     * A deal from the bundle wins, and resets the saved dates and passengers flags so the new deal
     * starts unchosen. Otherwise a deal saved as JSON is restored; with neither, the flags are
     * reset too. The pending-deal flag is cleared in every case.
     */
    private fun loadCustomDeal(bundle: Bundle?) {
        var deal: DealInfo? = null
        if (bundle?.getParcelable<DealInfo>("customDealData") != null) {
            deal = bundle.getParcelable("customDealData")
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean(travelDatesSelectedKey, false)
            editor.putBoolean(passengersSelectedKey, false)
            editor.apply()
        } else if (hasCustomDeal()) {
            val json = AppPreferences.preferences.getString(dealInfoKey, "")
            if (json != null && json.length != 0) {
                deal = JsonUtils.gson().fromJson(json, DealInfo::class.java)
            }
        } else {
            val editor = AppPreferences.preferences.edit()
            editor.putBoolean(travelDatesSelectedKey, false)
            editor.putBoolean(passengersSelectedKey, false)
            editor.apply()
        }
        searchView.searchController().setDealPending(false)
        if (deal != null) {
            // Multi-city is removed from the deal's trip types, and a deal left with none falls
            // back to return and one-way.
            if (deal.tripTypes().contains("M")) {
                deal.tripTypes().remove("M")
            }
            if (deal.tripTypes().isEmpty()) {
                deal.setTripTypes(arrayListOf("R", "O"))
            }
            searchView.searchController().applyDeal(deal)
            searchSource = "DealCard"
        }
    }

    /**
     * Unlike areAirportsSet, which reads the selector's city texts, this checks the route's own
     * labels against the placeholder.
     */
    private fun areAirportsSelected(route: SearchRoute, defaultText: String): Boolean {
        return route.departureLabel() != defaultText && route.arrivalLabel() != defaultText
    }

    private fun loadMilesSearch(bundle: Bundle?) {
        val milesSearch = bundle?.getParcelable<FlightSearch>("milesSearchData")
        if (milesSearch != null) {
            searchView.searchController().applyMilesSearch(milesSearch)
        }
    }

    /**
     * Returns the first concession type flagged as award-restricted with a positive count, paired
     * with true; otherwise (null, false).
     */
    private fun findAwardRestrictedPax(searchData: FlightSearch): Pair<PaxType?, Boolean> {
        for (paxType in searchData.pax().concessionTypes()) {
            if (paxType.isAwardRestricted() && paxType.count() > 0) {
                return Pair(paxType, true)
            }
        }
        return Pair(null, false)
    }

    /**
     * A fixed English message is used unless allowCustomMkt is on.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            val message = if (IntParser.parseBoolean(Localization.getConfig("allowCustomMkt")))
                Localization.getString("tx_merciapps_loading_availability") else "Please wait"
            searchView.loadingDialog()?.show(message)
        } else {
            searchView.loadingDialog()?.dismiss()
        }
    }

    /**
     * A bundled search wins over one saved as JSON. The controller is told to run performSearch
     * once it has loaded that search, and the source becomes "RecentCard".
     */
    private fun loadLocalSearch(bundle: Bundle?) {
        var searchData: FlightSearch? = null
        if (bundle?.getParcelable<FlightSearch>("searchData") != null) {
            searchData = bundle.getParcelable("searchData")
        } else if (hasLocalSearch()) {
            val json = AppPreferences.preferences.getString(localSearchKey, "")
            if (json != null && json.length != 0) {
                searchData = JsonUtils.gson().fromJson(json, FlightSearch::class.java)
            }
        }
        if (searchData != null) {
            searchView.searchController().applyRecentSearch(searchData)
            searchView.searchController().setOnLocalSearchLoaded { performSearch(it) }
            searchSource = "RecentCard"
        }
    }

    /**
     * Missing or empty saved JSON both count as no saved search; hasCustomDeal applies the same
     * rule.
     */
    private fun hasLocalSearch(): Boolean {
        val json: CharSequence? = AppPreferences.preferences.getString(localSearchKey, "")
        return !(json == null || json.length == 0)
    }

    /**
     * Back to cash: clears both session payment flags, selects index 0 and re-enables the code
     * fields. The selector text is reset only outside the toggle UI, where the toggle holds the
     * state instead.
     */
    private fun resetPaymentOption() {
        SearchSession.setPayWithMiles(false)
        SearchSession.setPayWithMilesAndCash(false)
        selectedPaymentOptionIndex = 0
        enableCodeFields()
        if (Localization.getConfig("awardFlowUIType") != "toggle") {
            searchView.milesAndCashSelector().fieldSelectorText.text = Localization.getString("tx_merciapps_cash_and_card")
        }
    }

    /**
     * Same flow as validateCorporateCode, but for PROMO rules, which also apply
     * promoCodeMaxLength.
     */
    private fun validatePromoCode(): Boolean {
        val view = searchView
        val text = view.promoCodeInput().textInputEditText.text
        val valid: Boolean
        if (!isCodeValid(text.trim().toString(), "PROMO")) {
            view.promoCodeInput().setError(Localization.getString("tx_merciapps_promo_code_invalid"))
            valid = false
        } else {
            view.promoCodeInput().clearError()
            valid = true
        }
        return valid
    }

    /**
     * Null counts as 0, so it is past. For example, any time earlier than today's start of day is
     * past, and any time today is not.
     */
    private fun isPastDate(date: Long?): Boolean {
        return (date ?: 0L) < DateUtils.startOfDay(System.currentTimeMillis()).timeInMillis
    }

    /**
     * Decides the mode by comparing the chosen label with the localized option labels, so the
     * labels in paymentOptions must match these strings.
     */
    private fun setPaymentMode(label: String) {
        if (label == Localization.getString("tx_merci_miles")) {
            SearchSession.setPayWithMiles(true)
            SearchSession.setPayWithMilesAndCash(false)
        } else if (label == Localization.getString("tx_merciapps_cash_and_miles")) {
            SearchSession.setPayWithMiles(false)
            SearchSession.setPayWithMilesAndCash(true)
        } else {
            SearchSession.setPayWithMiles(false)
            SearchSession.setPayWithMilesAndCash(false)
        }
    }

    /**
     * Driven by config alone; updateFlexibleDatesUI later decides the checkbox visibility from the
     * search data.
     */
    private fun updateFlexibleDates(view: SearchPageListener) {
        if (IntParser.parseBoolean(Localization.getConfig("displaySearchFlexDates"))) {
            view.flexibleDatesContainer().visibility = View.VISIBLE
            view.flexibleDatesCheckBox().background = BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow")
            contextLocal.get()?.let {
                ViewStyler.applyTextStyle(view.flexibleDatesCheckBox(), "searchHeading2", it)
            }
            view.flexibleDatesCheckBox().text = Localization.getString("tx_merci_text_booking_srch_flexibledate")
        } else {
            view.flexibleDatesContainer().visibility = View.GONE
        }
    }

    private fun hasCustomDeal(): Boolean {
        val json: CharSequence? = AppPreferences.preferences.getString(dealInfoKey, "")
        return !(json == null || json.length == 0)
    }

    /**
     * Three cases. The toggle UI (miles enabled, not multi-city) wires the redeem toggle, asking
     * logged-out users to log in. Otherwise the container is hidden when neither miles option is
     * enabled, for multi-city, when logged out or with no options. Anything else shows the
     * selector with the current option.
     */
    private fun updateMilesAndCashUI(tripType: String = "R") {
        val view = searchView
        if (IntParser.parseBoolean(Localization.getConfig("enablePayWithMiles"), false) && tripType != "M"
            && Localization.getConfig("awardFlowUIType") == "toggle") {
            view.milesAndCashSelector().toggleRedeemMiles.setOnCheckedChangeListener { _, checked ->
                if (!ContextHolder.isLoggedIn()) {
                    awardHelper.showLoginPrompt()
                } else {
                    val helper = awardHelper
                    if (checked) {
                        helper.enableRedeemMiles()
                    } else {
                        helper.disableRedeemMiles()
                    }
                }
            }
        } else if (!IntParser.parseBoolean(Localization.getConfig("enablePayWithMiles"), false) &&
            !IntParser.parseBoolean(Localization.getConfig("enablePayWithMilesAndCash"), false)
            || tripType == "M" || !ContextHolder.isLoggedIn() || paymentOptions.isEmpty()) {
            // && binds tighter than ||, so the both-disabled test is one case and each following
            // condition hides the container by itself.
            view.milesAndCashContainer().visibility = View.GONE
        } else {
            view.milesAndCashContainer().visibility = View.VISIBLE
            view.milesAndCashLabel().visibility = View.VISIBLE
            view.milesAndCashLabel().text = Localization.getString("tx_merciapps_select_payment_option")
            val builder = StringBuilder()
            // A miles mode appends the saved balance, e.g. the label followed by " (1200)"; a
            // missing balance shows "0".
            builder.append(paymentOptions[selectedPaymentOptionIndex].label())
            if (SearchSession.isPayWithMiles() || SearchSession.isPayWithMilesAndCash()) {
                builder.append(" (")
                builder.append(AppPreferences.preferences.getString("MILES", "0"))
                builder.append(")")
            }
            view.milesAndCashSelector().fieldSelectorText.text = builder
            view.milesAndCashSelector().setOnClickListener {
                fragmentLocal.get()?.let { fragment ->
                    val options = paymentOptions
                    val selectedIndex = selectedPaymentOptionIndex
                    val requestCode = milesRequestCode
                    val callbacks = searchView.fragmentCallbacks()!!
                    showMilesAndCashDialog(fragment, options, selectedIndex, "miles_and_cash_dialog", requestCode, callbacks)
                }
            }
        }
    }

    private fun removeFlight(index: Int) {
        searchView.searchController().removeFlight(index)
    }

    /**
     * True when any UNN pax type has a positive count; used before checking ages.
     */
    private fun hasUnaccompaniedMinors(searchData: FlightSearch): Boolean {
        val paxTypes = searchData.pax().paxTypes()
        if (paxTypes != null) {
            for (paxType in paxTypes) {
                if (paxType.code() == "UNN" && paxType.count() > 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reset when there is no cache. Keep the labels when the cache has airports and the departure
     * is known or still the placeholder; otherwise, including an empty cache, reset. For example,
     * cache [AAA, BBB] and departure "AAA" gives false.
     */
    private fun shouldResetRouteLabels(route: SearchRoute): Boolean {
        val airports = RouteSaleCache.getAirports()
        val result = true
        if (airports == null) {
            return true
        }
        return if (RouteSaleCache.getAirports().isNotEmpty() &&
            !isUnknownAirport(Localization.getString("tx_merciapps_departure"), RouteSaleCache.getAirports(), route.departure())) false else result
    }

    /**
     * A departure code is read back from the selector text; with no departure chosen, the arrival
     * list is left unchanged.
     */
    private fun loadArrivalAirports(selector: AirportSelectorView) {
        val code = getDepartureCode(selector)
        if (code != null) {
            loadArrivalAirportsFor(code)
        }
    }

    /**
     * The payment mode logged is the selector's text only when logged in with miles enabled,
     * otherwise "Cash". Nothing is logged once the context is gone.
     */
    fun logSearch(searchData: FlightSearch, searchAllowed: Boolean = true) {
        val paymentMode = if (ContextHolder.isLoggedIn() && IntParser.parseBoolean(Localization.getConfig("enablePayWithMiles")))
            searchView.milesAndCashSelector().fieldSelectorText.text.toString() else "Cash"
        contextLocal.get()?.let { context ->
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            SearchUtils.logSearch(context, searchData, connectivityManager, paymentMode, searchSource, searchAllowed,
                PageName.SEARCH_PAGE.value)
        }
    }

    /**
     * Route sale: arrivals come from the cached routes for this departure, and an unknown
     * departure leaves the old list. Restricted routes: arrivals come from the departure and
     * country code. With neither, the list is not changed.
     */
    private fun loadArrivalAirportsFor(departure: String) {
        if (hasRouteSale) {
            val routes = RouteSaleCache.getRoutes()[departure] as List<RouteInfo>?
            if (routes != null) {
                arrivalAirports = SearchHelper.toAirportList(routes)
            }
        } else if (hasRouteRestriction) {
            arrivalAirports = SearchHelper.getRestrictedAirports(departure, countryCode)
        }
    }

    /**
     * Three display modes: under route sale, by whether both airports are set; under an active
     * deal before dates are chosen, by the saved travel-dates flag; otherwise the date view is
     * always collapsed. Each path ends by unlocking the tabs, right away or in the animation
     * callback.
     */
    private fun updateOneWayDateUI(calendar: CalendarData) {
        val selector = searchView.dateSelector()
        if (IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled"))) {
            if (!areAirportsSet(searchView.airportSelector().arrivalAirportCity.text.toString(),
                    searchView.airportSelector().departureAirportCity.text.toString(), Localization.getString("tx_merciapps_select"))) {
                selector.showEmptyMessage("O")
                setTabsClickable(true)
            } else {
                selector.showDateSelection("O")
                selector.collapse(calendarAnimationDelay) { setTabsClickable(true) }
            }
        } else if (SearchUtils.isDealActive(searchView.searchController().dealObject) && !datesSelected) {
            if (AppPreferences.preferences.getBoolean(travelDatesSelectedKey, false)) {
                selector.showDateSelection("O")
                selector.collapse(calendarAnimationDelay) { setTabsClickable(true) }
            } else {
                selector.showEmptyMessage("O")
                setTabsClickable(true)
            }
        } else {
            if (selector.emptyView.visibility == View.VISIBLE) {
                selector.showDateSelection("O")
            }
            selector.collapse(calendarAnimationDelay) { setTabsClickable(true) }
        }
        selector.titleView.text = Localization.getString("tx_merci_traveldate")
        // A past departure shows the empty message and skips filling in the date fields.
        if (isPastDate(calendar.departureDate())) {
            selector.showEmptyMessage("O")
            return
        }
        selector.depDateView.text = calendar.departureDay()
        // Only the last four characters of the formatted year are shown.
        val year = yearFormatter.format(calendar.departureDateValue(), ContextHolder.getLanguage())
        selector.depMonthYearView.text = String.format("%s %s", calendar.departureMonth(), year?.takeLast(4))
        selector.depDayView.text = calendar.departureWeekday()
    }

    /**
     * Without route sale or restrictions, the plain airport list is loaded. Otherwise a country
     * lookup runs first, and onCountryLoaded picks the route-sale or restricted airport source.
     */
    private fun loadAirportData() {
        if (!hasRouteSale && !hasRouteRestriction) {
            loadAirportRoutes()
        } else {
            apiCache.queue().execute("airportRoutesMap", { list -> onCountryLoaded(list) }, ArrayList<Any?>())
        }
    }

    /**
     * Switching to multi-city drops any miles payment, since miles options are hidden there.
     */
    private fun onTripTypeSelected(selectedTripType: TabViewData) {
        searchView.searchController().selectTripType(selectedTripType)
        if (selectedTripType.code() == "M") {
            resetPaymentOption()
        }
    }

    /**
     * The header icon asks the controller for recent searches; the answer arrives through
     * onRecentSearchState.
     */
    private fun setupHeaderIcon() {
        val view = searchView
        view.pageHeader().pageHeaderIcon3.setOnClickListener {
            view.searchController().getRecentSearches()
        }
    }

    /**
     * Under a deal whose route has all four values set, the airport selection callbacks are
     * removed.
     */
    private fun lockRouteSelection(route: SearchRoute, view: SearchPageListener, selector: AirportSelectorView) {
        if (view.searchController().dealObject != null) {
            val departure = route.departure()
            if (departure != Localization.getString("tx_merciapps_departure") && route.departureLabel() != Localization.getString("tx_merciapps_select")
                && route.arrival() != Localization.getString("tx_merciapps_arrival") && route.arrivalLabel() != Localization.getString("tx_merciapps_select")) {
                selector.setOnDepartureSelected(null)
                selector.setOnArrivalSelected(null)
            }
        }
    }

    // Loads the preload script in a hidden WebView attached to the fragment's view
    @SuppressLint("SetJavaScriptEnabled")
    private fun preloadWebView() {
        val context = contextLocal.get()
        if (context != null && IntParser.parseBoolean(Localization.getConfig("enableAppsPreload"))) {
            val webView = WebView(context)
            val html = "<!DOCTYPE html><head><script src=" + PreloadConfig.getScriptUrl(context) +
                    "></script><script>document.addEventListener('DOMContentLoaded', function() {dx.preload();}, false);</script></head><body></body>"
            webView.settings.javaScriptEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.clearCache(true)
            webView.loadData(html, "text/html; charset=UTF-8", null)
            webView.visibility = View.GONE
            fragmentLocal.get()?.let { fragment ->
                (fragment.view as ViewGroup).addView(webView)
            }
        }
    }

    private fun dismissCalendarDialog() {
        searchView.calendarDialog()?.dismiss()
    }

    /**
     * Highlights code and city for each side whose label is still the placeholder.
     */
    private fun highlightMissingAirports(route: SearchRoute, defaultText: String) {
        val selector = searchView.airportSelector()
        if (route.departureLabel() == defaultText) {
            ViewUtils.highlightError(selector.departureAirportCode)
            ViewUtils.highlightError(selector.departureAirportCity)
        }
        if (route.arrivalLabel() == defaultText) {
            ViewUtils.highlightError(selector.arrivalAirportCode)
            ViewUtils.highlightError(selector.arrivalAirportCity)
        }
    }

    /**
     * Clears before applying, so the current restriction replaces the earlier one.
     */
    private fun applyPaxRestrictions() {
        clearPaxRestriction()
        applyPaxRestriction()
    }

    /**
     * Fetches default dates at most once per arming of fetchCalendarOnRouteSelection, and only
     * after both selector city texts differ from the placeholder.
     */
    private fun fetchRouteSaleCalendar(route: SearchRoute, selector: AirportSelectorView) {
        if (hasRouteSale) {
            if (shouldResetRouteLabels(route)) {
                resetRouteLabels(route)
            }
            if (areAirportsSet(selector.arrivalAirportCity.text.toString(), selector.departureAirportCity.text.toString(),
                    Localization.getString("tx_merciapps_select")) && fetchCalendarOnRouteSelection) {
                fetchCalendarOnRouteSelection = false
                searchView.searchController().searchDefaultDates()
            }
        }
    }

    /**
     * Multi-city re-enables every pax type disabled with the reason "restrictedByRoute"; other
     * trip types recompute restrictions from the current route codes.
     */
    private fun updatePaxRestrictions(searchData: FlightSearch, pax: PaxSummary) {
        if (searchData.tripTypes().selected().code() == "M") {
            for (paxType in pax.paxTypes()) {
                if (paxType.isDisabled() && paxType.disabledReason() == "restrictedByRoute") {
                    paxType.setDisabled(false)
                    paxType.setDisabledReason("")
                }
            }
        } else {
            updateDisabledPax(departureCode, arrivalCode)
            applyPaxRestrictions()
        }
    }

    /**
     * The snackbar is created once and reused; its text and action are set again on each show so
     * they follow the current language.
     */
    private fun showUmnrDisclaimer() {
        if (umnrSnackbar == null) {
            umnrSnackbar = BannerSnackbar(searchView.rootView(), Localization.getString("tx_merci_text_umnr_disclaimer"),
                Snackbar.LENGTH_INDEFINITE,
                ColorResolver.resolve("snackBarBg"),
                ColorResolver.resolve("snackBarText"),
                ColorResolver.resolve("tertiaryColor"), 12)
        }
        umnrSnackbar?.snackbar?.setText(Localization.getString("tx_merci_text_umnr_disclaimer"))
        umnrSnackbar?.setActionText(Localization.getString("tx_merci_awd_ok"))
        umnrSnackbar?.show()
    }

    /**
     * Saves the flags, pax count, deal and search under the keys that loadCustomDeal,
     * loadLocalSearch and updatePaxUI read back. Called only for searches under an active deal.
     */
    private fun saveSearchState(searchData: FlightSearch) {
        val editor = AppPreferences.preferences.edit()
        editor.putBoolean(travelDatesSelectedKey, true)
        editor.putBoolean(passengersSelectedKey, true)
        editor.putString(passengersKey, searchData.pax().count().toString())
        editor.putString(dealInfoKey, JsonUtils.gson().toJson(searchView.searchController().dealObject))
        editor.putString(localSearchKey, JsonUtils.gson().toJson(searchData))
        editor.apply()
    }

    /**
     * The summary finally shown is pax.count() as text, or "1" when the count is zero or less, so
     * the restored summary is replaced on the next line. A tap opens the pax dialog with request
     * code 2.
     */
    private fun updatePaxUI(searchData: FlightSearch) {
        val view = searchView
        val pax = searchData.pax()
        val selector = view.paxSelector()
        if (AppPreferences.preferences.getBoolean(passengersSelectedKey, false)) {
            val saved = AppPreferences.preferences.getString(passengersKey, pax.summary()) ?: ""
            pax.setSummary(saved)
        }
        pax.setSummary(if (pax.count() <= 0) "1" else pax.count().toString())
        selector.fieldSelectorText.text = pax.summary()
        selector.setOnClickListener {
            fragmentLocal.get()?.let { fragment ->
                val paxTypes = pax.paxTypes()
                val dalvoTecTypes = pax.dalvoTecTypes() as ArrayList<PaxInfoType>
                val concessionTypes = pax.concessionTypes()
                val callbacks = searchView.fragmentCallbacks()!!
                showPaxDialog(fragment, paxTypes, dalvoTecTypes, concessionTypes, "pax_dialog", 2, callbacks)
            }
        }
    }

    /**
     * Both selector texts must differ from the placeholder.
     */
    private fun areAirportsSet(arrival: String, departure: String, defaultText: String): Boolean {
        return arrival != defaultText && departure != defaultText
    }

    private fun setContentDescriptions() {
        val view = searchView
        view.searchButton().contentDescription = "text_booking_search"
        val airportSelector = view.airportSelector()
        airportSelector.departureAirportCode.contentDescription = "departure"
        airportSelector.arrivalAirportCode.contentDescription = "return"
        airportSelector.departureAirportCity.contentDescription = "select"
        airportSelector.arrivalAirportCity.contentDescription = "select"
        val dateSelector = view.dateSelector()
        dateSelector.contentDescription = "traveldates"
        dateSelector.arrDateView.contentDescription = "date"
        dateSelector.depDateView.contentDescription = "date"
        dateSelector.arrDayView.contentDescription = "day"
        dateSelector.depDayView.contentDescription = "day"
        dateSelector.arrMonthYearView.contentDescription = "monthYear"
        dateSelector.depMonthYearView.contentDescription = "monthYear"
        view.paxSelector().fieldSelectorText.contentDescription = "text_booking_passengers"
        view.cabinSelector().fieldSelectorText.contentDescription = "text_booking_class"
        view.promoCodeInput().textInputEditText.contentDescription = "promo_code"
        view.corporateCodeInput().textInputEditText.contentDescription = "corporate_code"
        view.flexibleDatesCheckBox().contentDescription = "text_booking_srch_flexibledate"
        view.milesAndCashSelector().fieldSelectorText.contentDescription = "select_payment_option"
        view.multiCityView().addFlightButtonView.contentDescription = "addFlight"
    }

    /**
     * The placeholder counts as known, so an unchosen departure never triggers a reset. Otherwise
     * the code must match one cached airport; a null list makes every other code unknown.
     */
    private fun isUnknownAirport(defaultText: String, airports: ArrayList<Airport>?, code: String): Boolean {
        if (code == defaultText) {
            return false
        }
        if (airports != null) {
            for (airport in airports) {
                if (airport.code() == code) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * The first result is stored as the airport data by onAirportListLoaded.
     */
    private fun loadAirportRoutes() {
        apiCache.queue().execute("airportList", { list -> onAirportListLoaded(list) }, ArrayList<Any?>())
    }

    /**
     * Rebuilds paymentCards from the config entry for the current market. If the search's payment
     * is already for this market, only the index of its card is found (-1 if missing). Otherwise
     * the card at selectedPaymentIndex, or the first, is set in the controller.
     */
    private fun loadPaymentCards(searchData: FlightSearch) {
        val payment = searchData.payment()
        val config = SearchSession.getPaymentCardsConfig()
        if (config != null && config.has(ContextHolder.getMarket())) {
            paymentCards.clear()
            val cards = config.getJSONArray(ContextHolder.getMarket())
            val length = cards.length()
            var index = 0
            for (i in 0 until length) {
                val card = cards.getJSONObject(i)
                paymentCards.add(PaymentCard(card.getString("staticString"), card.getString("requestKey")))
            }
            if (payment.market() == ContextHolder.getMarket()) {
                val iterator = paymentCards.iterator()
                // Linear search by label. For example, cards [A, B, C] with saved label "B" stop
                // at index 1; a label not present ends with -1.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (iterator.next().label() == searchData.payment().card().label()) {
                        break
                    }
                    index++
                }
                selectedPaymentIndex = index
                return
            }
            val card = paymentCards.getOrNull(selectedPaymentIndex) ?: paymentCards[0]
            searchView.searchController().setPaymentCard(true, ContextHolder.getMarket(), card)
        }
    }

    /**
     * The currency code is filled into the localized preference text.
     */
    private fun showCurrencyPreference(view: SearchPageListener, show: Boolean, currency: String) {
        if (show) {
            view.currencyContainer().visibility = View.VISIBLE
            view.currencyCheckBox().background = BorderBackground("widgetBorder", 1, "widgetBg", "widgetBorderShadow")
            contextLocal.get()?.let {
                ViewStyler.applyTextStyle(view.currencyCheckBox(), "searchHeading2", it)
            }
            view.currencyCheckBox().text = IntParser.format(Localization.getString("tx_merciapps_currency_preference"), listOf(currency))
        } else {
            view.currencyContainer().visibility = View.GONE
        }
    }

    /**
     * Only when both arrival and its label are empty are placeholders put back and the helper's
     * saved arrival cleared.
     */
    fun resetEmptyRoute(route: SearchRoute) {
        if (route.arrival().isEmpty() && route.arrivalLabel().isEmpty()) {
            route.setArrival(Localization.getString("tx_merciapps_arrival"))
            route.setArrivalLabel(Localization.getString("tx_merciapps_select"))
            routeHelper.clearArrival()
        }
    }

    /**
     * Multi-city always hides payment cards. Otherwise a config entry for the market loads the
     * cards and opens the payment dialog (request code 10) on tap; without one, the controller's
     * card is cleared and the block hidden.
     */
    private fun updatePaymentCardUI(searchData: FlightSearch, tripType: String) {
        val view = searchView
        val config = SearchSession.getPaymentCardsConfig()
        if (tripType != "M") {
            if (config != null && config.has(ContextHolder.getMarket())) {
                loadPaymentCards(searchData)
                view.paymentCardContainer().visibility = View.VISIBLE
                val label = view.paymentCardLabel()
                label.text = Localization.getString("tx_merciapps_select_payment_card")
                val builder = StringBuilder()
                val card = paymentCards.getOrNull(selectedPaymentIndex)
                // selectedPaymentIndex can be -1, so getOrNull falls back to the first card's
                // label, which is then looked up as a localized string key.
                val cardKey = card?.label() ?: paymentCards[0].label()
                val text = builder.append(Localization.getString(cardKey))
                view.paymentCardSelector().fieldSelectorText.text = text
                view.paymentCardSelector().setOnClickListener {
                    fragmentLocal.get()?.let { fragment ->
                        val cards = paymentCards
                        val selectedIndex = selectedPaymentIndex
                        val requestCode = paymentsRequestCode
                        val callbacks = searchView.fragmentCallbacks()!!
                        showPaymentsDialog(fragment, cards, selectedIndex, "payments_dialog", requestCode, callbacks)
                    }
                }
            } else {
                view.searchController().setPaymentCard(false, "", PaymentCard())
                view.paymentCardContainer().visibility = View.GONE
            }
        } else {
            view.paymentCardContainer().visibility = View.GONE
        }
    }

    /**
     * Needs the enableGeoLocation config and a build property in www/config.properties that is not
     * "true". A missing context or property counts as false.
     */
    private fun isGeoLocationEnabled(): Boolean {
        val context = contextLocal.get()
        val properties = if (context != null) {
            ConfigLoader.loadProperties(context, "www/config.properties")
        } else {
            null
        }
        val huaweiBuild = java.lang.Boolean.parseBoolean(properties?.getProperty("HUAWEI_BUILD"))
        return IntParser.parseBoolean(Localization.getConfig("enableGeoLocation")) && !huaweiBuild
    }

    /**
     * The first result, when present, is stored as a String for both lists, which makes
     * showAirportDialog use its String form.
     */
    private fun onAirportListLoaded(list: ArrayList<Any?>) {
        if (list[0] != null) {
            departureAirports = list[0].toString()
            arrivalAirports = list[0].toString()
        }
    }

    /**
     * 0 means no limit, passed to the calendar as null.
     */
    private fun toDateOrNull(time: Long): Date? {
        return if (time == 0L) null else Date(time)
    }

    /**
     * Once route-sale data loads, the cached airports are used for both lists, or the plain list
     * is requested when there are none. The page-initialized event is sent, the saved bundle's
     * deal is applied again, and the controller searches.
     */
    private fun loadRouteSale(countryCode: String) {
        searchView.searchController().loadRouteSale(countryCode) {
            val airports = RouteSaleCache.getAirports()
            if (airports != null && !airports.isEmpty()) {
                departureAirports = airports
                arrivalAirports = airports
            } else {
                loadAirportRoutes()
            }
            EventBusProvider.store.dispatch(SearchPageEvent.Initialized())
            loadCustomDeal(bundle)
            searchView.searchController().performSearch()
        }
    }

    /**
     * Handles each recent-search answer once: an empty result shows a toast, a found one opens the
     * list, and Null does nothing. The state is always set back to Null afterward.
     */
    private fun onRecentSearchState(state: RecentSearchState) {
        when (state) {
            is RecentSearchState.Empty -> {
                contextLocal.get()?.let {
                    SearchUtils.showToast(it, Localization.getString("tx_merciapps_no_recent_search"))
                }
            }
            is RecentSearchState.Found -> {
                fragmentLocal.get()?.let { showRecentSearchList(it) }
            }
            is RecentSearchState.Null -> {
            }
        }
        searchView.searchController().postRecentSearchNull()
    }

    // Dates are in dd/MM/yyyy format
    private fun ageInYears(birthDate: String, travelDate: String): Int {
        // Whole years from day/month/year fields. For example, birth 15/06/2010 and travel
        // 14/06/2021: years 11, same month, birth day 15 is after 14, so the result is 10.
        val birth = birthDate.split("/")
        val travel = travelDate.split("/")
        var years = travel[2].toInt() - birth[2].toInt()
        val travelMonth = travel[1].toInt()
        val birthMonth = birth[1].toInt()
        if (birthMonth <= travelMonth) {
            if (birthMonth != travelMonth) {
                return years
            }
            val travelDay = travel[0].toInt()
            if (birth[0].toInt() <= travelDay) {
                return years
            }
        }
        years--
        return years
    }

    /**
     * Restricted-route mode: one list by country code serves both departure and arrival.
     */
    private fun loadAirports(code: String) {
        val airports = SearchHelper.getAirportList(code)
        departureAirports = airports
        arrivalAirports = airports
    }

    /**
     * Same three display modes as updateOneWayDateUI, but with expand. The past check uses the
     * departure date, and both return and departure fields are filled.
     */
    private fun updateReturnDateUI(calendar: CalendarData) {
        val selector = searchView.dateSelector()
        if (IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled"))) {
            if (!areAirportsSet(searchView.airportSelector().arrivalAirportCity.text.toString(),
                    searchView.airportSelector().departureAirportCity.text.toString(), Localization.getString("tx_merciapps_select"))) {
                selector.showEmptyMessage("R")
                setTabsClickable(true)
            } else {
                selector.showDateSelection("R")
                selector.expand(calendarAnimationDelay) { setTabsClickable(true) }
            }
        } else if (SearchUtils.isDealActive(searchView.searchController().dealObject) && !datesSelected) {
            if (AppPreferences.preferences.getBoolean(travelDatesSelectedKey, false)) {
                selector.showDateSelection("R")
                selector.expand(calendarAnimationDelay) { setTabsClickable(true) }
            } else {
                selector.showEmptyMessage("R")
                setTabsClickable(true)
            }
        } else {
            if (selector.emptyView.visibility == View.VISIBLE) {
                selector.showDateSelection("R")
            }
            selector.expand(calendarAnimationDelay) { setTabsClickable(true) }
        }
        selector.titleView.text = Localization.getString("tx_merci_traveldates")
        if (isPastDate(calendar.departureDate())) {
            selector.showEmptyMessage("R")
            return
        }
        selector.arrDateView.text = calendar.returnDay()
        val returnYear = yearFormatter.format(calendar.returnDateValue(), ContextHolder.getLanguage())
        selector.arrMonthYearView.text = String.format("%s %s", calendar.returnMonth(), returnYear?.takeLast(4))
        selector.arrDayView.text = calendar.returnWeekday()
        selector.depDateView.text = calendar.departureDay()
        val departureYear = yearFormatter.format(calendar.departureDateValue(), ContextHolder.getLanguage())
        selector.depMonthYearView.text = String.format("%s %s", calendar.departureMonth(), departureYear?.takeLast(4))
        selector.depDayView.text = calendar.departureWeekday()
    }

    private fun restrictedAwardPax(): ArrayList<String> {
        return restrictedAwardPaxList
    }

    /**
     * Both callbacks carry the selector and leg index.
     */
    private fun setAirportListeners(selector: AirportSelectorView) {
        selector.setOnDepartureSelected { airportSelector, index -> onDepartureClicked(airportSelector, index) }
        selector.setOnArrivalSelected { airportSelector, index -> onArrivalClicked(airportSelector, index) }
    }

    /**
     * Checks run in order on each tap: UNN ages, route-sale conflict, the zero-miles block, then
     * multi-city legs or the standard route, dates and award confirmation, and finally promo and
     * corporate codes. Valid codes are trimmed into the search before performSearch.
     */
    private fun updateSearchButtonUI(searchData: FlightSearch) {
        val defaultText = Localization.getString("tx_merciapps_select")
        val route = searchData.searchRoute()
        searchView.searchButton().setOnClickListener {
            if (hasUnaccompaniedMinors(searchData) && !areUnaccompaniedMinorsValid(searchData)) {
                showUmnrDisclaimer()
                return@setOnClickListener
            }
            if (isRouteSaleConflict(searchData)) {
                return@setOnClickListener
            }
            // The balance is compared as the saved string "0", so a missing balance also blocks.
            // The blocked attempt is still logged with searchAllowed false.
            if (IntParser.parseBoolean(Localization.getConfig("disableSearchForZeroMiles")) && SearchSession.isPayWithMiles()
                && AppPreferences.preferences.getString("MILES", "0") == "0") {
                contextLocal.get()?.let { context ->
                    SearchUtils.showToast(context, Localization.getString("tx_merciapps_restrict_pay_with_0mile"))
                    logSearch(searchData, false)
                }
            } else if (searchData.tripTypes().selected().code() == "M") {
                if (validateMultiCityLegs(searchData.legs())) {
                    if (isPromoCodeValid() && isCorporateCodeValid()) {
                        searchData.setPromoCode(searchView.promoCodeInput().textInputEditText.text.toString().trim())
                        searchData.setCorporateCode(searchView.corporateCodeInput().textInputEditText.text.toString().trim())
                        performSearch(searchData)
                    }
                }
            } else if (areAirportsSelected(route, defaultText)) {
                // A visible empty view means no dates have been chosen yet.
                if (searchView.dateSelector().emptyView.visibility == View.VISIBLE) {
                    contextLocal.get()?.let { context ->
                        if (searchData.tripTypes().selected().code() == "R") {
                            SearchUtils.showToast(context, Localization.getString("tx_merciapps_please_select_dates"))
                        } else {
                            SearchUtils.showToast(context, Localization.getString("tx_merciapps_please_select_dates"))
                        }
                    }
                } else {
                    // In the toggle UI, a miles search that still needs confirmation stops here
                    // and shows the confirmation.
                    if (Localization.getConfig("awardFlowUIType") == "toggle" && milesFlow && awardHelper.needsConfirmation()) {
                        awardHelper.showConfirmation()
                        return@setOnClickListener
                    }
                    if (isPromoCodeValid() && isCorporateCodeValid()) {
                        searchData.setPromoCode(searchView.promoCodeInput().textInputEditText.text.toString().trim())
                        searchData.setCorporateCode(searchView.corporateCodeInput().textInputEditText.text.toString().trim())
                        // Under an active deal, the search is saved so the deal page can restore
                        // it.
                        if (SearchUtils.isDealActive(searchView.searchController().dealObject)) {
                            saveSearchState(searchData)
                        }
                        performSearch(searchData)
                    }
                }
            } else {
                highlightMissingAirports(route, defaultText)
            }
            // Reached after every check that does not return early; the swap icon is usable only
            // when both route labels are set.
            searchView.airportSelector().switchIcon.isClickable = areAirportsSelected(route, defaultText)
        }
    }

    /**
     * Reads AWARD_RESTRICTED_PAX from www/config.properties and splits on "|". For example, "A|B"
     * gives [A, B]. A missing property throws on the !! and is logged, so the result is empty, as
     * it is for an empty value or a missing context.
     */
    private fun readRestrictedAwardPax(context: Context?): ArrayList<String> {
        if (context != null) {
            val properties = ConfigLoader.loadProperties(context, "www/config.properties")
            try {
                val property: CharSequence = properties.getProperty("AWARD_RESTRICTED_PAX")!!
                if (property.length > 0) {
                    val list = property.split("|")
                    return ArrayList(list)
                }
            } catch (e: Exception) {
                Logger.error(e.toString())
            }
        }
        return ArrayList()
    }

    private fun showCorporateCodeField() {
        val input = searchView.corporateCodeInput()
        input.visibility = View.VISIBLE
        val label = input.textInputLabel
        label.text = Localization.getString("tx_merciapps_corporate_code")
        val editText = input.textInputEditText
        editText.hint = Localization.getString("tx_merciapps_corporate_code_hint")
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Whole days by integer division of the millisecond gap. For example, 36 hours gives 1. Null
     * on either side gives 0.
     */
    private fun daysBetween(from: Date?, to: Date?): Int {
        return if (from != null && to != null) ((to.time - from.time) / 86400000).toInt() else 0
    }

    private fun showPromoCodeField() {
        val input = searchView.promoCodeInput()
        input.visibility = View.VISIBLE
        val label = input.textInputLabel
        label.text = Localization.getString("tx_merciapps_promo_code")
        contextLocal.get()?.let {
            ViewStyler.applyTextStyle(input.textInputLabel, "searchHeading2", it)
            ViewStyler.applyTextStyle(input.textInputEditText, "searchContent2", it)
        }
        val editText = input.textInputEditText
        editText.hint = Localization.getString("tx_merciapps_promo_code_hint")
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        // A missing or non-numeric config falls back to 15. The filters cap typed length and
        // upper-case input, and isCodeValid checks the same limit.
        promoCodeMaxLength = Localization.getConfig("promoCodeLength").toIntOrNull() ?: 15
        editText.filters = arrayOf(InputFilter.LengthFilter(promoCodeMaxLength), InputFilter.AllCaps())
    }

    /**
     * With the code layout, a departure is taken as set once the code text differs from the "from"
     * placeholder, and the city text's characters at indices 2 to 4 (three characters) are
     * returned. Otherwise the first three characters are returned unless the text is the
     * placeholder. Null means no departure.
     */
    private fun getDepartureCode(selector: AirportSelectorView): String? {
        if (selector.hasCodeLayout()) {
            if (selector.departureAirportCode.text != Localization.getString("tx_merci_from")) {
                val text = selector.departureAirportCity.text
                return text.substring(IntRange(2, 4))
            }
        } else {
            val text = selector.departureAirportCity.text
            if (text != Localization.getString("tx_merciapps_select")) {
                return text.take(3).toString()
            }
        }
        return null
    }

    /**
     * Opens the arrival dialog with request code 5. The arrival list is re-derived from the
     * selector only when this tap did not follow a departure result.
     */
    private fun onArrivalClicked(selector: AirportSelectorView, index: Int) {
        if (!isCustomDealRoute()) {
            if (!departureSelectionPending) {
                loadArrivalAirports(selector)
            }
            departureSelectionPending = false
            openAirportSelection(arrivalAirports, 5, Localization.getString("tx_merciapps_return_city"))
            multiCityIndex = index
        }
    }

    /**
     * Miles payments cannot be combined with codes, so both fields are dimmed, emptied and locked
     * before the initialized event is dispatched.
     */
    private fun disableCodeFields() {
        val view = searchView
        view.promoCodeInput().alpha = 0.5f
        view.corporateCodeInput().alpha = 0.5f
        view.promoCodeInput().textInputEditText.text.clear()
        view.corporateCodeInput().textInputEditText.text.clear()
        view.promoCodeInput().textInputEditText.isEnabled = false
        view.corporateCodeInput().textInputEditText.isEnabled = false
        EventBusProvider.store.dispatch(SearchPageEvent.Initialized())
    }

    /**
     * One-way uses the single-date title; return and any other type use the booking-flow title.
     */
    private fun getCalendarTitle(tripType: String): String {
        return if (tripType == "R") Localization.getString("tx_merci_text_booking_cal_bookingFlow")
        else if (tripType == "O") Localization.getString("tx_merci_text_booking_selectdate")
        else Localization.getString("tx_merci_text_booking_cal_bookingFlow")
    }

    // After a departure is chosen, continue straight to the arrival selection
    private fun openArrivalSelection() {
        airportSelectorRef?.get()?.arrivalContainer?.performClick()
    }

    /**
     * Undoes disableCodeFields and unchecks the redeem toggle, then resends the payment option for
     * restricted pax.
     */
    private fun enableCodeFields() {
        val view = searchView
        view.promoCodeInput().alpha = 1.0f
        view.corporateCodeInput().alpha = 1.0f
        view.promoCodeInput().textInputEditText.isEnabled = true
        view.corporateCodeInput().textInputEditText.isEnabled = true
        view.milesAndCashSelector().milesFieldSelectorProgressBar.visibility = View.GONE
        view.milesAndCashSelector().toggleRedeemMiles.isChecked = false
        updateRestrictedPaxForPayment()
    }

    /**
     * The first result is the country code. It is stored for restricted-route lookups and then
     * selects route-sale or restricted airport loading.
     */
    private fun onCountryLoaded(list: ArrayList<Any?>) {
        val first = list[0]
        if (first != null) {
            val code = first.toString()
            countryCode = code
            if (hasRouteSale) {
                loadRouteSale(code)
            } else {
                loadAirports(code)
            }
        }
    }

    /**
     * Adds a '#' suffix so the saved values share the "code#rest" shape of airport results, which
     * callers split on '#'.
     */
    private fun saveSelectedAirports(route: SearchRoute) {
        routeHelper.saveAirport(4, route.departure() + "#secondpartdoesn'tmatter")
        routeHelper.saveAirport(5, route.arrival() + "#secondpartdoesn'tmatter")
    }

    /**
     * Multi-city keeps its own cabin index.
     */
    private fun getSelectedCabinIndex(searchData: FlightSearch): Int {
        val cabin = searchData.cabin()
        if (cabin.tripType() == "M") {
            return cabin.multiCityIndex()
        }
        return cabin.index()
    }

    private fun showCabinDialog(fragment: Fragment, cabinList: ArrayList<CabinOption>, paxTypes: ArrayList<PaxType>,
                                selectedIndex: Int, tag: String, requestCode: Int, callbacks: FragmentCallbacks) {
        val dialog = CabinDialogFragment.newInstance(cabinList, paxTypes, selectedIndex, callbacks)
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Tabs are built only once, while no tab listener is set. Under an active deal, only the
     * deal's trip types are enabled. Each render then selects the tab at the search's selected
     * index.
     */
    private fun updateTabs(searchData: FlightSearch) {
        val tabView = searchView.tabView()
        if (tabView.onTabSelected == null && searchData.tripTypes().all().size > 0) {
            if (SearchUtils.isDealActive(searchView.searchController().dealObject)) {
                for (tab in searchData.tripTypes().all()) {
                    tab.setDisabled(true)
                    val deal = searchView.searchController().dealObject
                    val dealTripTypes = deal?.tripTypes()
                    if (dealTripTypes!!.contains(tab.code())) {
                        tab.setDisabled(false)
                    }
                }
            } else {
                for (tab in searchData.tripTypes().all()) {
                    tab.setDisabled(false)
                }
            }
            tabView.setup(searchData.tripTypes().all())
            tabView.onTabSelected = { tab -> onTripTypeSelected(tab) }
        }
        tabView.tabLayout.getTabAt(searchData.tripTypes().selected().index())?.select()
    }

    /**
     * Runs the given search directly. On success it cancels the worker and opens results; on
     * failure it shows the localized error as a toast.
     */
    private fun openRecentSearchResults(searchData: FlightSearch, fragment: Fragment) {
        searchView.searchController().startLoading()
        contextLocal.get()?.let { context ->
            searchView.searchController().startSearchWorker(searchData, context, { result ->
                searchView.searchController().cancelSearchWorker()
                searchView.searchController().stopLoading()
                SearchUtils.openResults(fragment.requireActivity(), result)
            }, {
                searchView.searchController().stopLoading()
                contextLocal.get()?.let { currentContext ->
                    val error = Localization.getError("7072")
                    SearchUtils.showToast(currentContext, (error?.message()).toString())
                }
            })
        }
    }

    /**
     * Each search records a start event. Outside an active deal it zeroes the saved low-fare
     * request time and clears the controller's low-fare cache; the worker then runs with the
     * handlers built above.
     */
    private fun search(searchData: FlightSearch): SearchController {
        val controller = searchView.searchController()
        AnalyticsTracker.trackEvent(SearchStartedEvent(System.currentTimeMillis()))
        if (!SearchUtils.isDealActive(controller.dealObject)) {
            val editor = AppPreferences.preferences.edit()
            editor.putLong("LOW_FARE_REQUEST_TIME_DHP", 0L)
            editor.apply()
            controller.resetLowFareCache()
        }
        controller.startLoading()
        contextLocal.get()?.let { context ->
            controller.startSearchWorker(searchData, context, searchSuccessHandler(controller, searchData), searchErrorHandler())
        }
        return controller
    }

    private fun applyPaxRestriction() {
        if (Localization.getConfig("paxTypeRestriction").length > 0) {
            searchView.searchController().applyPaxTypeRestriction()
        }
    }

    /**
     * The instant-search codes and searchSource are taken from fields at this moment. Loading is
     * stopped before showing, because the date tap started it.
     */
    private fun showCalendarDialog(headerTitle: String, callbacks: FragmentCallbacks, fromDate: Long, toDate: Long,
                                   calendarType: String, minDate: Date?, maxDate: Date?, fragment: Fragment,
                                   requestCode: Int, tag: String, timeZoneId: String = TimeZone.getDefault().id) {
        searchView.setCalendarDialog(CalendarDialogFragment.newInstance(headerTitle, fromDate, toDate, calendarType, minDate,
            maxDate, callbacks, isDealCalendar = isDealCalendar, timeZoneId = timeZoneId,
            departureCode = instantSearchDeparture, arrivalCode = instantSearchArrival, cabinCode = instantSearchCabin,
            searchSource = searchSource))
        searchView.calendarDialog()?.setTargetFragment(fragment, requestCode)
        searchView.searchController().stopLoading()
        searchView.calendarDialog()?.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Multi-city has no shared date display, so nothing is drawn for "M".
     */
    private fun updateDateUI(tripType: String, calendar: CalendarData) {
        if (tripType == "R") {
            updateReturnDateUI(calendar)
        } else if (tripType == "O") {
            updateOneWayDateUI(calendar)
        }
    }

    /**
     * Sets the static texts, styles and field flags of the form. The header's recent-search icon
     * is hidden under an active deal. Payment options are built only on the first call.
     */
    open fun bindSearchPageViews() {
        if (SearchUtils.isDealActive(searchView.searchController().dealObject)) {
            searchView.pageHeader().pageHeaderIcon3.visibility = View.GONE
        } else {
            val headerIcon: ImageView = searchView.pageHeader().pageHeaderIcon3
            headerIcon.visibility = View.VISIBLE
            contextLocal.get()?.let {
                headerIcon.setImageDrawable(ContextCompat.getDrawable(it, DrawableRes.recentSearchIcon))
            }
        }
        // For the first 500 ms the animation delay stays 0, so the first renders move the date
        // selector without delay.
        Handler().postDelayed({
            calendarAnimationDelay = 300L
        }, 500L)

        val view = searchView
        view.dateSelector().titleView.text = Localization.getString("tx_merci_traveldates")
        view.dateSelector().depDayView.setPadding(ResourceUtils.dpToPixels(4).toInt(), 0, 0, 0)
        view.paxTitle().text = Localization.getString("tx_merci_text_booking_passengers")
        view.cabinTitle().text = Localization.getString("tx_merci_text_booking_class")
        updateFlexibleDates(view)
        view.searchButton().text = Localization.getString("tx_merci_text_booking_search")
        view.pageHeader().pageHeaderText.text = Localization.getString("tx_merci_text_booking_index_bookaflight")

        // Pax Selector field
        val paxSelector = view.paxSelector()
        paxSelector.fieldSelectorIconFrame.visibility = View.GONE
        paxSelector.fieldSelectorText.gravity = Gravity.CENTER
        // Cabin Class Selector field
        val cabinSelector = view.cabinSelector()
        cabinSelector.fieldSelectorIconFrame.visibility = View.GONE
        cabinSelector.fieldSelectorText.gravity = Gravity.CENTER
        view.milesAndCashSelector().fieldSelectorIconFrame.visibility = View.GONE
        promoCodeEnabled = IntParser.parseBoolean(Localization.getConfig("enablePromoCode"))
        if (promoCodeEnabled)
            showPromoCodeField()
        corporateCodeEnabled = IntParser.parseBoolean(Localization.getConfig("enableCorporateCode"))
        if (corporateCodeEnabled)
            showCorporateCodeField()

        if (paymentOptions.isEmpty())
            addPaymentOptions()

        updateMilesAndCashUI()
        applyStyles()
        setContentDescriptions()
        awardHelper.setup()
    }

    /**
     * resultCode comes first and requestCode second; onViewCreated calls it as (-1, 9, ...). Only
     * -1 (RESULT_OK) is handled. Codes: 2 pax, 3 dates, 4 departure, 5 arrival, 6 cabin, 7 and 8
     * past recent searches, plus the miles and payment fields.
     */
    open fun onActivityResult(resultCode: Int, requestCode: Int, data: Intent) {
        if (resultCode == -1) {
            var fallback = ""
            if (requestCode == 4) {
                val airport = data.getStringExtra("airport")
                if (airport != null) {
                    // The part before '#' is the airport code used to load the matching arrivals.
                    loadArrivalAirportsFor(airport.split("#")[0])
                }
                // Chains into the arrival dialog through the selector saved on the departure tap.
                openArrivalSelection()
                lastAirportResult = airport ?: ""
                val controller = searchView.searchController()
                controller.setDepartureAirport(airport ?: "", requestCode, multiCityIndex)
                // Only a changed departure updates lastDepartureAirport (outside multi-city) and,
                // under route sale, fetches default dates.
                if (lastDepartureAirport != airport) {
                    if (tripType != "M") {
                        lastDepartureAirport = airport ?: fallback
                    }
                    if (hasRouteSale) {
                        controller.searchDefaultDates()
                    }
                }
            } else {
                var recentSearch: FlightSearch? = null
                if (requestCode == 5) {
                    // Any arrival result disarms the one-shot fetch in fetchRouteSaleCalendar.
                    fetchCalendarOnRouteSelection = false
                    val airport = data.getStringExtra("airport")
                    val controller = searchView.searchController()
                    controller.setArrivalAirport(airport ?: "", requestCode, multiCityIndex)
                    val defaultText = Localization.getString("tx_merciapps_select")
                    // Under route sale with both airports shown as set, default dates are fetched,
                    // and a changed non-null arrival is first stored in lastArrivalAirport.
                    if (IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled")) &&
                        areAirportsSet(searchView.airportSelector().arrivalAirportCity.text.toString(),
                            searchView.airportSelector().departureAirportCity.text.toString(), defaultText)) {
                        if (lastArrivalAirport != airport) {
                            if (airport != null) {
                                fallback = airport
                            }
                            lastArrivalAirport = fallback
                            if (fallback.length > 0) {
                                controller.searchDefaultDates()
                            }
                        }
                        controller.searchDefaultDates()
                    }
                    // Codes come from the part before '#'; empty parts fall back to the stored
                    // route codes. For example, lastDepartureAirport "AAA#x" and airport "BBB#y"
                    // give ("AAA", "BBB").
                    var departure = lastDepartureAirport.split("#")[0]
                    if (airport != null) {
                        var arrival = airport.split("#")[0]
                        if (departure.length == 0) {
                            departure = departureCode
                        }
                        if (arrival.length == 0) {
                            arrival = arrivalCode
                        }
                        // The banner-shown flag of the current group is cleared so
                        // showRouteBannerMessage can show the banner again for the new route.
                        // Multi-city updates the leg using its captured origin.
                        if (tripType == "M") {
                            SearchSession.setMultiCityBannerShown(false)
                            updateRoute(multiCityOrigin, arrival)
                        } else {
                            SearchSession.setBannerShown(false)
                            updateRoute(departure, arrival)
                        }
                        showRouteBannerMessage(departure)
                        updateDisabledPax(departure, arrival)
                        applyPaxRestrictions()
                    }
                } else if (requestCode == 3) {
                    // Marks dates as chosen and saves the device time-zone id. The dates go to the
                    // leg in calendarRequestedIndex, or the whole trip for -1; a past start date
                    // still applies but also shows a warning.
                    datesSelected = true
                    val editor = AppPreferences.preferences.edit()
                    editor.putString(timezoneKey, TimeZone.getDefault().id)
                    editor.apply()
                    val extras: BaseBundle? = data.extras
                    if (extras != null) {
                        searchView.searchController().setTravelDates(extras.getLong("FROM_DATE"), extras.getLong("TO_DATE"),
                            calendarRequestedIndex)
                        if (isPastDate(extras.getLong("FROM_DATE"))) {
                            contextLocal.get()?.let {
                                SearchUtils.showToast(it, Localization.getString("tx_merciapps_past_travel_dates"))
                            }
                        }
                    }
                } else if (requestCode == 2) {
                    val controller = searchView.searchController()
                    // Missing lists become empty lists before they reach the controller. Payment
                    // options are then filtered and the pax restriction applied again.
                    val paxList = data.getParcelableArrayListExtra<PaxType>("pax_list_key") ?: ArrayList()
                    val dalvoTecTypes = data.getParcelableArrayListExtra<PaxInfoType>("pax_info_types_key") ?: ArrayList()
                    val concessionTypes = data.getParcelableArrayListExtra<PaxType>("pax_concession_types_key")
                    controller.setPax(paxList, dalvoTecTypes, concessionTypes ?: ArrayList())
                    filterPaymentOptions()
                    applyPaxRestriction()
                } else if (requestCode == 6) {
                    // A cabin change clears the pax restriction.
                    searchView.searchController().setCabin(data.getIntExtra("selection_key", 0))
                    clearPaxRestriction()
                } else if (requestCode == milesRequestCode) {
                    // The label of the chosen option sets the session payment mode. Miles modes
                    // add the balance and lock the code fields; cash unlocks them.
                    selectedPaymentOptionIndex = data.getIntExtra("miles_cash_selection_key", 0)
                    val builder = StringBuilder()
                    builder.append(paymentOptions[selectedPaymentOptionIndex].label())
                    val label = builder.toString()
                    setPaymentMode(label)
                    if (!builder.contains(Localization.getString("tx_merciapps_cash_and_miles"))
                        && !builder.contains(Localization.getString("tx_merci_miles"))) {
                        enableCodeFields()
                    } else {
                        builder.append(" (")
                        builder.append(AppPreferences.preferences.getString("MILES", "0"))
                        builder.append(")")
                        disableCodeFields()
                    }
                    searchView.milesAndCashSelector().fieldSelectorText.text = builder
                    // Under disableSearchForZeroMiles the button is dimmed for pay-with-miles,
                    // matching the zero-balance block in updateSearchButtonUI.
                    if (IntParser.parseBoolean(Localization.getConfig("disableSearchForZeroMiles")) && SearchSession.isPayWithMiles()) {
                        searchView.searchButton().alpha = 0.5f
                    } else {
                        searchView.searchButton().alpha = 1.0f
                    }
                    updateRestrictedPaxForPayment()
                } else if (requestCode == paymentsRequestCode) {
                    // The chosen index is used directly on paymentCards to set the market's card.
                    val index = data.getIntExtra("payments_selection_key", 0)
                    selectedPaymentIndex = index
                    val card = paymentCards[index]
                    searchView.searchController().setPaymentCard(true, ContextHolder.getMarket(), card)
                } else if (requestCode == 7) {
                    // Sets the deal-calendar flag, restores the carried search, fetches default
                    // dates and shows the empty date prompt for return or one-way.
                    isDealCalendar = true
                    val extras = data.extras
                    if (extras != null) {
                        recentSearch = extras.getParcelable("recentSearchData")
                    }
                    if (recentSearch != null) {
                        searchView.searchController().setSearchData(recentSearch)
                        searchView.searchController().searchDefaultDates()
                        if (recentSearch.tripTypes().selected().code() == "R") {
                            searchView.dateSelector().showEmptyMessage("R")
                            setTabsClickable(true)
                        } else {
                            searchView.dateSelector().showEmptyMessage("O")
                            setTabsClickable(true)
                        }
                    }
                } else if (requestCode == 8) {
                    val extras = data.extras
                    // recentSearch is still null in this branch, so only extras that carry
                    // recentSearchData post the search flag.
                    if ((if (extras != null) extras.getParcelable<FlightSearch>("recentSearchData") else recentSearch) != null) {
                        searchView.searchController().postFlightSearchFlag(true)
                    }
                }
            }
        }
    }

    /**
     * Stops the keyboard observer that onViewCreated created.
     */
    open fun onDestroyView() {
        searchView.keyboardObserver()?.stop()
    }

    /**
     * Re-arms the one-shot route-sale default-date fetch.
     */
    open fun enableCalendarFetch() {
        fetchCalendarOnRouteSelection = true
    }

    open fun onResume() {
        searchView.searchController().registerListeners()
        searchTracker.start()
        // On a keyboard event asking for validation, each visible code field is validated so
        // errors show before a search.
        searchView.keyboardObserver()?.setListener { _, shouldValidate ->
            if (shouldValidate) {
                if (searchView.promoCodeInput() != null && searchView.promoCodeInput().visibility == View.VISIBLE) {
                    validatePromoCode()
                }
                if (searchView.corporateCodeInput() != null && searchView.corporateCodeInput().visibility == View.VISIBLE) {
                    validateCorporateCode()
                }
            }
        }
        updateRestrictedPaxForPayment()
    }

    /**
     * Detaches controller listeners, returns to cash payment, and closes the loading dialog. Under
     * route sale the calendar dialog is closed too.
     */
    open fun onPause() {
        searchView.searchController().unregisterListeners()
        resetPaymentOption()
        searchTracker.stop()
        searchView.loadingDialog()?.dismiss()
        if (IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled"))) {
            dismissCalendarDialog()
        }
    }

    /**
     * Order matters: the controller is created before any load call uses it, and bundle is stored
     * before loadAirportData's route-sale callback reads it. bindSearchPageViews builds payment
     * options before the miles restore below.
     */
    open fun onViewCreated(savedState: Bundle?) {
        contextLocal.get()?.let {
            searchView.setLoadingDialog(LoadingDialog(it))
        }
        searchView.fragmentCallbacks()?.setCurrentFragmentTag("search_page_fragment")
        fragmentLocal.get()?.let { fragment ->
            val view = searchView
            val activity = fragment.activity!!
            view.setKeyboardObserver(KeyboardObserver(activity))
        }
        searchView.setSearchController(SearchController())
        searchView.searchController().dispatch(SearchPageEvent.Initialized())
        bundle = savedState
        loadAirportData()
        loadChatSearch(savedState)
        loadLocalSearch(savedState)
        loadCustomDeal(savedState)
        loadMilesSearch(savedState)
        registerListeners()
        bindSearchPageViews()
        preloadWebView()
        applyLocale(ContextHolder.getLanguage())
        // A restored miles search replays the payment-option result with index 1, which is the
        // miles option when enablePayWithMiles added it.
        if (savedState != null && savedState.get("milesSearchData") != null && SearchSession.isPayWithMiles()) {
            val intent = Intent()
            intent.putExtra("miles_cash_selection_key", 1)
            onActivityResult(-1, 9, intent)
        }
    }

    /**
     * No active network or a disconnected one shows a no-internet message. A missing connectivity
     * service or context does nothing.
     */
    @SuppressLint("MissingPermission")
    open fun performSearch(searchData: FlightSearch) {
        val context = contextLocal.get()
        if (context != null) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (manager != null) {
                val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
                if (activeNetworkInfo == null) {
                    MessageBar.makeInfo(contextLocal.get()!!, Localization.getString("tx_merciapps_no_internet")).show()
                    return
                }
                val connected = activeNetworkInfo.isConnected
                if (connected) {
                    search(searchData)
                } else {
                    MessageBar.makeInfo(contextLocal.get()!!, Localization.getString("tx_merciapps_no_internet")).show()
                }
            }
        }
    }

    /**
     * Links controller output to this presenter: new search data renders, loading toggles the
     * dialog, flow states reach onRecentSearchState, and restriction and swap events are
     * forwarded.
     */
    open fun registerListeners() {
        val view = searchView
        view.searchController().setSearchDataListener { render(it) }
        view.searchController().setLoadingListener { showLoading(it) }
        view.searchController().setFlowListener { onRecentSearchState(it) }
        view.searchController().setOnPaxRestrictionChanged { applyPaxRestrictions() }
        view.searchController().setOnAirportsSwapped { swapAirports() }
    }

    open fun isCodeValid(text: String, codeType: String): Boolean {
        val length = text.length
        var valid = true
        if (length == 0) {
            return true
        }
        if (codeType == "PROMO") {
            if (!Pattern.compile("^[A-Z0-9_-]*$").matcher(text).matches() || text.length > promoCodeMaxLength) {
                valid = false
            }
        } else {
            valid = if (codeType == "CORPORATE")
                Pattern.compile("^[a-zA-Z0-9\\u00C0-\\u1EF9]*$").matcher(text).matches()
            else Pattern.compile("^[0-9]*$").matcher(text).matches()
        }
        return valid
    }

    /**
     * Names come from the helper using the controller's current pax types; a message appears only
     * when the result is not blank.
     */
    fun showRemovedDalvoTec(disabledPaxList: LinkedHashSet<String>) {
        val removedPax = routeHelper.getRemovedPaxNames(disabledPaxList,
            searchView.searchController().localCopyOfSearchState.searchData.pax().paxTypes())
        if (!removedPax.isBlank()) {
            contextLocal.get()?.let {
                MessageBar.makeInfo(it, IntParser.format(Localization.getString("tx_merciapps_restricted_pax_removal_info"),
                    listOf(removedPax))).show()
            }
        }
    }

    /**
     * Applies a snapshot in order: tripType is set in updateCalendarUI before updateRouteBanner
     * reads it, and the route codes are set in updateRouteUI before currency and pax restrictions
     * use them. filterPaymentOptions also runs for a null snapshot.
     */
    open fun render(searchData: FlightSearch?) {
        setupHeaderIcon()
        if (searchData != null) {
            updateRouteUI(searchData)
            updateSearchButtonUI(searchData)
        }
        if (searchData != null) {
            updateTabs(searchData)
            updateCalendarUI(searchData)
            updatePaxUI(searchData)
            updateRouteBanner(searchData)
            updateCurrencyPreference(searchData)
            updatePaxRestrictions(searchData, searchData.pax())
            updateMilesAndCashUI(searchData.tripTypes().selected().code())
            updatePaymentCardUI(searchData, searchData.tripTypes().selected().code())
            updateFlexibleDatesUI(searchData)
        }
        filterPaymentOptions()
    }

    fun showAirportDialog(fragment: Fragment, title: String, hintText: String, emptyTitleText: String,
                          emptyDescText: String, airports: Any?, tag: String, requestCode: Int) {
        // Favorites are treated as present only when the loaded value differs from this empty-list
        // JSON. The dialog reads favoriteAirports and hasFavoriteAirports as they are when it is
        // created.
        val emptyFavorites = "{\"array\":[]}"
        Localization.load("favAirportsList") { value ->
            favoriteAirports = value
            hasFavoriteAirports = value != emptyFavorites
        }
        // A String is passed as the airport data text; any other value is cast to a list of
        // airports and passed with an empty text.
        if (airports != null) {
            if (airports is String) {
                val dialog = NearbyAirportDialogFragment.create(airports, favoriteAirports, "AutoComplete", title,
                    hintText, emptyTitleText, emptyDescText, true, hasFavoriteAirports, isGeoLocationEnabled(),
                    IntParser.parseBoolean(Localization.getConfig("routeRestriction")))
                dialog.setTargetFragment(fragment, requestCode)
                dialog.show(fragment.parentFragmentManager, tag)
            } else {
                val dialog = NearbyAirportDialogFragment.create("", null, "AutoComplete", title, hintText, emptyTitleText,
                    emptyDescText, true, hasFavoriteAirports, isGeoLocationEnabled(),
                    IntParser.parseBoolean(Localization.getConfig("routeRestriction")), airports as ArrayList<Airport>)
                dialog.setTargetFragment(fragment, requestCode)
                dialog.show(fragment.parentFragmentManager, tag)
            }
        }
    }

    /**
     * Under an active deal without route sale and before dates are chosen, the dialog is flagged
     * as a deal calendar; the flag is cleared once the dialog has been built.
     */
    open fun openCalendar(thisFragment: Fragment, headerTitle: String, calendarData: CalendarData, tag: String,
                          requestCode: Int, fragmentCallbacks: FragmentCallbacks) {
        if (SearchUtils.isDealActive(searchView.searchController().dealObject) &&
            !IntParser.parseBoolean(Localization.getConfig("flightRouteSaleEnabled")) && !datesSelected) {
            isDealCalendar = true
        }
        val fromDate = calendarData.departureDate()
        // The return date is passed one minute (60000 ms) later than stored.
        val toDate = calendarData.returnDate() + 60000L
        val calendarType = calendarData.calendarType()
        val minDate = toDateOrNull(calendarData.minDate())
        val maxDate = toDateOrNull(calendarData.maxDate())
        // The second time-zone entry is used if present, otherwise the device default.
        val timeZone = calendarData.timeZones().second as String?
        val timeZoneId = timeZone ?: TimeZone.getDefault().id
        showCalendarDialog(headerTitle, fragmentCallbacks, fromDate, toDate, calendarType, minDate, maxDate, thisFragment,
            requestCode, tag, timeZoneId)
        isDealCalendar = false
    }
}
