/*
 * Turns the search page's actions into actions on the rekotlin store (EventBusProvider.store) and
 * reacts to the store's searchState in newState. A search starts from a payload set by
 * applyMilesSearch, applyRecentSearch, applyChatSearch or applyDeal. performSearch turns that
 * payload into a SearchEvent, and newState re-runs performSearch until a ready state for the
 * current flow arrives, then notifies listeners and callbacks. Form methods edit the FlightSearch
 * of the last state in place, and many re-post it through changed. localCopyOfSearchState is a
 * lateinit filled by newState, so current() throws until a non-null state has arrived. Route
 * restrictions are parsed once and reused for default dates and route sale.
 */
package app.search2

import android.content.Context
import eventbus.EventBusProvider
import app.deal.DealObject
import app.lifecycle.LifecycleHelper
import localization.Localization
import availability.AvailabilityResult as MarketSearchResult
import app.search.MarketSearchController
import app.events.payload.AirportIndexEvent
import app.events.payload.AirportSelectionEvent
import app.events.payload.AlertVisibilityEvent
import app.events.payload.CabinTypeSelection
import app.searchaction.ClearPassengerTypeEvent
import app.events.payload.CloseEvent
import app.events.payload.DateRangeChangedEvent
import app.events.payload.FlightRouteEvent
import app.events.payload.ItemCountEvent
import app.events.payload.LogoutEvent
import app.events.payload.MilesAndCashEvent
import app.events.payload.MilesAndCashListEvent
import app.events.payload.OpenHelpEvent
import app.events.payload.PaxSelectionData
import app.events.payload.PaxTypeSelection
import app.events.payload.PaymentSelectionEvent
import app.events.payload.PositionTimestampEvent
import app.events.payload.ProgressVisibilityEvent
import app.searchaction.RecentSearchEvent
import app.events.payload.RefreshEvent
import app.searchaction.ResetEvent
import app.events.payload.RouteEvent
import app.events.payload.RouteSelectionEvent
import app.events.payload.SearchEvent
import app.searchaction.SearchFlagEvent
import app.searchaction.SearchPageEvent
import app.events.payload.SearchRequestEvent
import app.events.payload.SelectedDataEvent
import app.events.payload.SelectedItemWithIndex
import app.events.payload.SelectedPositionEvent
import app.events.payload.ShowLoadingEvent
import app.events.payload.StepIndexEvent
import app.events.payload.TabViewEvent
import app.searchdb.RecentSearchDbWorker
import app.searchdb.SearchDataDbWorker
import app.searchdb.impl.DefaultRecentSearchDbWorker
import app.searchdb.impl.DefaultSearchDataDbWorker
import app.searchhelper.SearchHelper
import model.ConcessionPax as AlriVo
import model.FlightSearch
import booking.MilesAndCashData
import model.PaxInfoType as DalvoTecType
import booking.PaymentMethod
import app.searchmodel.SearchPageRes
import booking.TabViewData
import app.searchrequest.SearchRequests
import app.searchrequest.UserMode
import app.response.BookingState
import app.searchstate.RecentSearchResult
import app.searchstate.SearchFlow
import app.searchstate.SearchFlowHelper
import app.util.IntParser
import org.jetbrains.anko.doAsync
import org.rekotlin.StoreSubscriber
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.LinkedHashSet

/**
 * Both database workers default to their Default implementations, so a caller may pass others. As
 * a StoreSubscriber, the store calls newState with the selected searchState once registerListeners
 * has run.
 */
class SearchController(
    private val searchDataDbWorker: SearchDataDbWorker = DefaultSearchDataDbWorker(),
    private val recentSearchDbWorker: RecentSearchDbWorker = DefaultRecentSearchDbWorker()
) : StoreSubscriber<BookingState?> {

    // Core state
    var currentFlow: SearchFlow = SearchFlow.Manual
    /**
     * Loaded once in init and never replaced; its searchType and stepIndex go into dispatched
     * events, and performSearch passes it to SearchRequests to build searches.
     */
    private lateinit var searchPageRes: SearchPageRes
    /**
     * Public lateinit written by newState on every non-null state; current() and
     * sendEmptySearchCheck read it and throw UninitializedPropertyAccessException if no state has
     * been delivered yet.
     */
    lateinit var localCopyOfSearchState: BookingState

    // Optional payloads
    private var milesSearchData: FlightSearch? = null
    /**
     * performSearch checks recentSearchData first, then chatSearchData, then milesSearchData.
     * applyMilesSearch clears the other two, applyChatSearch clears only the recent one, and
     * applyRecentSearch clears neither, since it wins anyway.
     */
    private var recentSearchData: FlightSearch? = null
    private var chatSearchData: FlightSearch? = null
    /**
     * Passed to SearchRequests.createSearch only when no recent, chat or miles payload is set; the
     * private setter leaves applyDeal as the only writer.
     */
    var dealObject: DealObject? = null
        private set
    /**
     * While true, newState does not save new searches to the recent-search database. applyDeal
     * sets it, and only setDealPending clears it.
     */
    private var dealPending: Boolean = false

    // Callbacks / listeners
    private var searchDataListener: ((FlightSearch) -> Unit)? = null
    private var flowListener: ((RecentSearchResult) -> Unit)? = null
    /**
     * Called with state.isLoading on every non-null state, including states that only trigger a
     * new performSearch, and directly by startLoading and stopLoading.
     */
    private var loadingListener: ((Boolean) -> Unit)? = null
    private var errorListener: ((String, String) -> Unit)? = null
    /**
     * Neither callback is cleared after it fires; newState calls both only while firstLoad is set,
     * initial before completion.
     */
    private var initialCallback: (() -> Unit)? = null
    private var completionCallback: (() -> Unit)? = null

    // Helpers
    private var searchWorker: MarketSearchController? = null
    private var searchHelper = SearchHelper()
    /**
     * Stays true until newState finishes a call without returning early, so it covers the first
     * ready state rather than the first state received.
     */
    private var firstLoad = true
    /**
     * Holds only destinations whose isValidForToday held when loadRouteRestrictions parsed them.
     */
    private val routeDestinations = ArrayList<app.searchhelper.RouteDestination>()
    /**
     * Keyed by origin code: searchDefaultDates looks up the origin and then matches
     * destinationCode within the list.
     */
    private val routeAvailabilities = HashMap<String, List<app.searchhelper.RouteInfo>>()

    // Lifecycle helper holding a weak reference to this controller
    private var lifecycleHelper = LifecycleHelper(WeakReference(this))

    // Init
    init {
        // Property initializers and init run in textual order, so searchHelper already exists
        // here. The page resources are therefore loaded once per controller.
        searchPageRes = searchHelper.loadSearchPageRes()
    }

    /**
     * The airport is saved through the helper before the store hears SelectedItemWithIndex with
     * the same data and index.
     */
    private fun saveSearchToCache(jsonData: String, index: Int) {
        searchHelper.saveAirport(index, jsonData)
        EventBusProvider.store.dispatch(SelectedItemWithIndex(jsonData, index))
    }

    /**
     * Used by onAirportSelected for a numbered index. onAirportSelectedAndSaved uses
     * postArrivalSelected instead, which sends AirportIndexEvent.
     */
    private fun postAirportSelected(airportData: String, index: Int) {
        EventBusProvider.store.dispatch(AirportSelectionEvent(airportData, index))
    }

    private fun postArrivalSelected(stationCodeData: String, indexToUpdate: Int) {
        EventBusProvider.store.dispatch(AirportIndexEvent(stationCodeData, indexToUpdate))
    }

    fun sendMilesAndCash(milesAndCashList: ArrayList<MilesAndCashData>, restrictedPaxTypes: ArrayList<String>) {
        EventBusProvider.store.dispatch(MilesAndCashListEvent(milesAndCashList, restrictedPaxTypes))
    }

    fun resetMilesAndCash() {
        // Resetting miles and cash is done only by dispatching LogoutEvent; no field of this
        // controller changes.
        EventBusProvider.store.dispatch(LogoutEvent())
    }

    fun sendMilesAndCashObject(milesAndCashObject: MilesAndCashData, restrictedPaxTypes: ArrayList<String>) {
        EventBusProvider.store.dispatch(MilesAndCashEvent(milesAndCashObject, restrictedPaxTypes))
    }

    /**
     * The callback runs synchronously in both branches. The parsed data is reused only when both
     * collections are non-empty; otherwise the JSON is parsed again.
     */
    fun loadRouteRestrictions(routeRestrictionJson: String, callBack: () -> Unit) {
        if (!routeDestinations.isEmpty() && !routeAvailabilities.isEmpty()) {
            callBack()
        } else {
            val (rd, mrd) = searchHelper.parseRouteRestrictions(routeRestrictionJson)
            // toCollection appends to the existing list rather than replacing it, dropping entries
            // whose isValidForToday is false.
            rd.asSequence().filter { it.isValidForToday }.toCollection(routeDestinations)
            // Copies mrd's entries into routeAvailabilities; a key that is already present is
            // overwritten by the later value.
            mrd.toMap(routeAvailabilities)
            callBack()
        }
    }

    /**
     * Sends SearchRequestEvent, whereas postLoadSearch sends SearchEvent for the same FlightSearch
     * type.
     */
    fun postSearchData(searchData: FlightSearch) {
        EventBusProvider.store.dispatch(SearchRequestEvent(searchData))
    }

    /**
     * The miles search is dispatched before the field is set. performSearch tests only whether
     * milesSearchData is non-null and builds a fresh search from searchPageRes.
     */
    fun applyMilesSearch(milesSearchData: FlightSearch) {
        recentSearchData = null
        chatSearchData = null
        postSearchData(milesSearchData)
        this.milesSearchData = milesSearchData
        currentFlow = SearchFlow.Miles(milesSearchData)
    }

    /**
     * Nothing is dispatched here. autoSearch stays false until performSearch sets it to true just
     * before posting the search.
     */
    fun applyRecentSearch(recentSearchData: FlightSearch) {
        recentSearchData.autoSearch = false
        this.recentSearchData = recentSearchData
        currentFlow = SearchFlow.Recent(recentSearchData)
    }

    /**
     * milesSearchData is kept, but the chat payload beats it in performSearch.
     */
    fun applyChatSearch(chatSearchData: FlightSearch) {
        recentSearchData = null
        postSearchData(chatSearchData)
        this.chatSearchData = chatSearchData
        currentFlow = SearchFlow.Chat(chatSearchData)
    }

    /**
     * Other payloads are not cleared, so the deal is used only when no recent, chat or miles
     * payload is set. It also switches off recent-search saving through dealPending.
     */
    fun applyDeal(dealObject: DealObject) {
        this.dealObject = dealObject
        dealPending = true
        currentFlow = SearchFlow.Deal(dealObject)
    }

    fun setDealPending(dealPending: Boolean) { this.dealPending = dealPending }

    fun setInitialCallback(initialCallback: (() -> Unit)?) { this.initialCallback = initialCallback }

    fun setCompletionCallback(completionCallback: (() -> Unit)?) { this.completionCallback = completionCallback }

    fun setFlowListener(flowListener: ((RecentSearchResult) -> Unit)?) { this.flowListener = flowListener }

    fun setSearchDataListener(searchDataListener: ((FlightSearch) -> Unit)?) { this.searchDataListener = searchDataListener }

    fun setErrorListener(errorListener: ((String, String) -> Unit)?) { this.errorListener = errorListener }

    fun setLoadingListener(loadingListener: ((Boolean) -> Unit)?) { this.loadingListener = loadingListener }

    fun postTabPosition(position: Int) {
        EventBusProvider.store.dispatch(SelectedPositionEvent(position))
    }

    /**
     * An index of -1 means the whole route. For example, an endDate at 00:00:00.000 becomes
     * 23:59:59.999 of the same day.
     */
    fun postDateRange(startDate: Long, endDate: Long, index: Int) {
        if (index == -1) {
            // Extend the end date to the last millisecond of that day
            EventBusProvider.store.dispatch(DateRangeChangedEvent(startDate, 86399999 + endDate, searchPageRes.searchType))
        } else {
            // For a multi-city leg, only the start date is sent; endDate is ignored.
            EventBusProvider.store.dispatch(PositionTimestampEvent(index, startDate))
        }
    }

    fun postFlightSearchFlag(conditionMet: Boolean) {
        EventBusProvider.store.dispatch(AlertVisibilityEvent(conditionMet))
    }

    fun postClearSearch() {
        // Dispatches ShowLoadingEvent; nothing is removed here.
        EventBusProvider.store.dispatch(ShowLoadingEvent())
    }

    fun clearSearchResults() {
        EventBusProvider.store.dispatch(RefreshEvent())
    }

    fun postSearchEnabled(allowSearch: Boolean) {
        EventBusProvider.store.dispatch(ProgressVisibilityEvent(allowSearch))
    }

    fun postClearPassengerType() {
        EventBusProvider.store.dispatch(ClearPassengerTypeEvent())
    }

    fun postClose() {
        EventBusProvider.store.dispatch(CloseEvent())
    }

    /**
     * The cabin event is dispatched before the passenger event, which is the reverse of the
     * parameter order.
     */
    fun updateAvailability(
        disabledPaxList: LinkedHashSet<String>,
        enabledPaxList: LinkedHashSet<String>,
        disabledCabinList: LinkedHashSet<String>,
        enabledCabinList: LinkedHashSet<String>
    ) {
        EventBusProvider.store.dispatch(CabinTypeSelection(disabledCabinList, enabledCabinList))
        EventBusProvider.store.dispatch(PaxTypeSelection(disabledPaxList, enabledPaxList))
    }

    fun cancelSearchWorker() {
        searchWorker?.unsubscribe()
    }

    fun postDalvoTec(paxList: ArrayList<AlriVo>, dalvoTecTypes: ArrayList<DalvoTecType>, alriVoList: ArrayList<AlriVo>) {
        EventBusProvider.store.dispatch(PaxSelectionData(paxList, dalvoTecTypes, alriVoList))
    }

    /**
     * setPaymentCard passes !hasCards as missingPax.
     */
    fun postPaymentSelection(missingPax: Boolean, countryCode: String, selectedPaymentObject: PaymentMethod) {
        EventBusProvider.store.dispatch(PaymentSelectionEvent(missingPax, countryCode, selectedPaymentObject))
    }

    fun postOpenHelp() {
        EventBusProvider.store.dispatch(OpenHelpEvent())
    }

    /**
     * Only stepIndex is sent from the page resources.
     */
    fun postSearchPageRes() {
        EventBusProvider.store.dispatch(StepIndexEvent(searchPageRes.stepIndex))
    }

    fun postAirportPairWithIndex(index: Int, departureCode: String, arrivalCode: String) {
        EventBusProvider.store.dispatch(FlightRouteEvent(index, departureCode, arrivalCode))
    }

    /**
     * addFlight calls this with the new number of legs.
     */
    fun postSearchTab(count: Int) {
        EventBusProvider.store.dispatch(ItemCountEvent(count))
    }

    /**
     * performSearch sends this for recent searches whose trip type is not "M"; updateRoute uses
     * postRouteSelection (RouteEvent) instead.
     */
    fun postAirportSelection(departureCode: String, arrivalCode: String) {
        EventBusProvider.store.dispatch(RouteSelectionEvent(departureCode, arrivalCode))
    }

    fun postTabView(tabViewObject: TabViewData) {
        EventBusProvider.store.dispatch(TabViewEvent(tabViewObject))
    }

    fun getFlowListener(): ((RecentSearchResult) -> Unit)? = flowListener

    /**
     * With indexToUpdate -1, the airport is cached at position and SelectedItemWithIndex is
     * dispatched; otherwise, position is ignored and AirportSelectionEvent carries indexToUpdate.
     * setDepartureAirport passes (0, -1) and setArrivalAirport passes (1, -1).
     */
    fun onAirportSelected(airportData: String, position: Int, indexToUpdate: Int) {
        if (indexToUpdate == -1) {
            saveSearchToCache(airportData, position)
        } else {
            postAirportSelected(airportData, indexToUpdate)
        }
    }

    /**
     * For -1, SelectedDataEvent goes out before the cache save and its SelectedItemWithIndex.
     */
    fun onAirportSelectedAndSaved(airportData: String, position: Int, indexToUpdate: Int) {
        if (indexToUpdate == -1) {
            EventBusProvider.store.dispatch(SelectedDataEvent(airportData))
            saveSearchToCache(airportData, position)
        } else {
            postArrivalSelected(airportData, indexToUpdate)
        }
    }

    /**
     * Receives the raw list text from getRecentSearches' database worker. null, "" and "[]" give
     * "RECENT_SEARCH_EMPTY" with Empty(); any other text, such as "[ ]", gives
     * "RECENT_SEARCH_EXISTS" with Found().
     */
    fun handleRecentSearch(recentSearchList: String?) {
        val safe = recentSearchList.takeIf { !it.isNullOrEmpty() && it != "[]" && it.length > 0 }
        val searchResultsFlag = if (safe != null) "RECENT_SEARCH_EXISTS" else "RECENT_SEARCH_EMPTY"
        val searchResults: RecentSearchResult = if (safe != null) RecentSearchResult.Found() else RecentSearchResult.Empty()

        // The store hears the result before flowListener does.
        EventBusProvider.store.dispatch(RecentSearchEvent(searchResultsFlag, searchResults))
        // The search page hears whether there are recent searches to list.
        flowListener?.invoke(searchResults)
    }

    /**
     * Sends SearchFlagEvent(false) only while the last state is loading; otherwise, it does
     * nothing.
     */
    fun sendEmptySearchCheck() {
        if (localCopyOfSearchState.isLoading) {
            EventBusProvider.store.dispatch(SearchFlagEvent(false))
        }
    }

    fun getRecentSearches() {
        // Results reach handleRecentSearch as a callback; the thread it runs on is up to the
        // database worker.
        recentSearchDbWorker.loadRecentSearches(::handleRecentSearch)
    }

    @Synchronized
    fun performSearch(useDefaults: Boolean = false) {
        // activeFlow is set before dispatching, so the state this search produces matches
        // currentFlow in newState and does not trigger another run.
        SearchFlowHelper.activeFlow = currentFlow
        recentSearchData?.let { flight ->
            flight.autoSearch = true
            postLoadSearch(flight)
            // "M" recent searches post no single departure–arrival pair; other trip types post the
            // search's airports.
            if (flight.tripOptions.tripType.code != "M") {
                postAirportSelection(flight.airports.departureCode, flight.airports.arrivalCode)
            }
        } ?: run {
            chatSearchData?.let { chatData ->
                chatData.autoSearch = true
                postLoadSearch(chatData)
            } ?: run {
                if (milesSearchData != null) {
                    // The null first argument and useDefaults go to SearchRequests.
                    // UserMode.isMilesMode is a shared flag that stays true after this search.
                    val flight = SearchRequests.createMilesSearch(null, searchPageRes, useDefaults)
                    UserMode.isMilesMode = true
                    flight.isMilesSearch = true
                    flight.autoSearch = true
                    postLoadSearch(flight)
                } else {
                    // dealObject may be null here. The SearchEvent is dispatched whenever
                    // SearchRequests calls back.
                    SearchRequests.createSearch(searchPageRes, useDefaults, dealObject) { searchData ->
                        EventBusProvider.store.dispatch(SearchEvent(searchData))
                    }
                }
            }
        }
    }

    /**
     * Besides performSearch, callers use this to put a finished FlightSearch on the page as a
     * SearchEvent.
     */
    fun postLoadSearch(searchData: FlightSearch) {
        EventBusProvider.store.dispatch(SearchEvent(searchData))
    }

    fun startSearchWorker(
        searchData: FlightSearch,
        context: Context?,
        onSuccess: (MarketSearchResult) -> Unit,
        error: ((String) -> Unit)?
    ) {
        // A null context does nothing: no save, no worker and no callback.
        context?.let {
            // A search run is kept among the recent searches (the form's edits are not new searches).
            searchDataDbWorker.saveSearchData(searchData)
            // The old worker stops listening to the store before the new one is created.
            searchWorker?.unsubscribe()
            searchWorker = MarketSearchController(EventBusProvider.store, it)
            searchWorker?.subscribe()
            // allowCustomMkt is read from localization text through IntParser.parseBoolean on
            // every search.
            searchWorker?.startSearch(
                searchData,
                IntParser.parseBoolean(Localization.getString("allowCustomMkt")),
                onSuccess,
                error
            )
        }
    }

    /**
     * Example: the first state has isReady false, so performSearch runs and newState returns with
     * firstLoad still true. The next ready state with a matching activeFlow calls
     * searchDataListener, initialCallback and completionCallback. If applyChatSearch later changes
     * currentFlow, the next state's activeFlow differs and the search re-runs. Flows are compared
     * with !=, meaning equals.
     */
    override fun newState(bookingState: BookingState?) {
        bookingState?.let { state ->
            localCopyOfSearchState = state
            loadingListener?.invoke(state.isLoading)
            // Re-running the search sets activeFlow to currentFlow, so this branch stops firing
            // once the store reports ready data. The return leaves newState, so firstLoad stays
            // set until a ready state arrives.
            if (!state.searchData.isReady || SearchFlowHelper.activeFlow != currentFlow) {
                performSearch()
                return
            }
            // A first ready state reaches the page even when it is not a new search.
            if (state.isNewSearch || firstLoad) {
                searchDataListener?.invoke(state.searchData)
            }
            // A kept search (a recent search, a chat search) runs as soon as it is on the page.
            if (state.isNewSearch && state.searchData.autoSearch) {
                // performSearch sets autoSearch to true on recent, chat and miles searches, so
                // only those new searches are passed to the local search listener.
                localSearchListener?.invoke(state.searchData)
            }
            if (firstLoad) {
                initialCallback?.invoke()
                completionCallback?.invoke()
            }
            // A new search is saved unless a deal is pending.
            if (state.isNewSearch && !dealPending) {
                // save recent search asynchronously
                state.doAsync {
                    // anko's doAsync runs the save off the calling thread; the state is only the
                    // receiver.
                    searchDataDbWorker.saveSearchData(state.searchData)
                }
            }
        }
        // Cleared after every call, including a null state but not one that only started a search,
        // so the first-load branches above run for the first ready state only.
        firstLoad = false
    }

    /**
     * Only the searchState slice reaches newState, and skipRepeats drops states equal to the
     * previous one.
     */
    fun registerListeners() {
        EventBusProvider.store.subscribe(this) { subscription ->
            subscription.select { appState -> appState.searchState }
                .skipRepeats { oldState, newState -> oldState == newState }
        }
        lifecycleHelper.attach()
    }

    /**
     * The order is store subscription, search worker, then lifecycle helper; the worker reference
     * is kept.
     */
    fun unregisterListeners() {
        EventBusProvider.store.unsubscribe(this)
        searchWorker?.unsubscribe()
        lifecycleHelper.detach()
    }

    // Misc actions
    fun postRecentSearchNull() {
        // A third flag beside the EXISTS and EMPTY flags sent by handleRecentSearch.
        EventBusProvider.store.dispatch(RecentSearchEvent("RECENT_SEARCH_NULL", RecentSearchResult.Null()))
    }

    fun postRecentSearchCleared() {
        EventBusProvider.store.dispatch(ResetEvent())
    }

    fun searchDefaultDates() {
        val defaultStartCal = Calendar.getInstance()
        val defaultEndCal = Calendar.getInstance()
        // Both calendars read the current time, so the window runs from now to 361 days later.
        // Calendar.add rolls into the next year as needed.
        defaultEndCal.add(Calendar.DAY_OF_YEAR, 361)

        if (!IntParser.parseBoolean(Localization.getString("flightRouteSaleEnabled"))) {
            EventBusProvider.store.dispatch(SearchPageEvent(defaultStartCal.timeInMillis, defaultEndCal.timeInMillis, searchPageRes.searchType))
            return
        }

        // A missing origin makes matches null, and routeInfo null with it.
        val matches = routeAvailabilities[searchHelper.originCode]
        val routeInfo = matches?.find { it.destinationCode == searchHelper.destinationCode }

        // A route with both dates uses them. A route with either date missing falls back to the
        // default window. No matching route sends no dates, only sendEmptySearchCheck.
        if (routeInfo?.startDate != null && routeInfo.endDate != null) {
            EventBusProvider.store.dispatch(SearchPageEvent(routeInfo.startDate!!, routeInfo.endDate!!, searchPageRes.searchType))
        } else if (routeInfo != null) {
            EventBusProvider.store.dispatch(SearchPageEvent(defaultStartCal.timeInMillis, defaultEndCal.timeInMillis, searchPageRes.searchType))
        } else {
            sendEmptySearchCheck()
        }
    }

    fun postRouteSelection(departureCode: String, arrivalCode: String) {
        EventBusProvider.store.dispatch(RouteEvent(departureCode, arrivalCode))
    }

    // The search page's form: each change edits the page's search, keeps it in the store and shows it.
    private var localSearchListener: ((FlightSearch) -> Unit)? = null
    private var paxRestrictionListener: (() -> Unit)? = null
    private var airportsSwappedListener: (() -> Unit)? = null

    /**
     * Dispatches any rekotlin Action as given, with no bookkeeping here.
     */
    fun dispatch(action: org.rekotlin.Action) {
        EventBusProvider.store.dispatch(action)
    }

    /** Runs a kept search (recent, chat) once the store has put it on the page. */
    fun setOnLocalSearchLoaded(listener: ((FlightSearch) -> Unit)?) { localSearchListener = listener }

    /**
     * setCabin calls this listener after posting the changed search.
     */
    fun setOnPaxRestrictionChanged(listener: (() -> Unit)?) { paxRestrictionListener = listener }

    /** Heard after the page's airports are swapped. */
    fun setOnAirportsSwapped(listener: (() -> Unit)?) { airportsSwappedListener = listener }

    /** The home page's low fares (kept with their request time) are fetched again after a search. */
    fun resetLowFareCache() {
        // Only the "LOW_FARE_DATA_DHP" key is removed; other preferences stay.
        preferences.AppPreferences.preferences.edit().remove("LOW_FARE_DATA_DHP").apply()
    }

    fun startLoading() {
        // The next store state calls the same listener with its own isLoading.
        loadingListener?.invoke(true)
    }

    fun stopLoading() {
        loadingListener?.invoke(false)
    }

    /**
     * Returns the object held by the last state, not a copy of it. The form methods below mutate
     * it before anything is dispatched.
     */
    private fun current(): FlightSearch = localCopyOfSearchState.searchData

    /**
     * The page's listener is called directly after the dispatch, without waiting for newState.
     */
    private fun changed(searchData: FlightSearch) {
        postSearchData(searchData)
        searchDataListener?.invoke(searchData)
    }

    /** The page shows [searchData] (a recent search picked, a past search given new dates). */
    fun setSearchData(searchData: FlightSearch) {
        // newState re-runs performSearch for any state whose searchData is not ready, so the flag
        // is set first.
        searchData.isReady = true
        changed(searchData)
    }

    /**
     * "ABC#Town#X" gives "ABC"; text without "#" is returned whole.
     */
    private fun airportCode(airportData: String): String = airportData.substringBefore("#")
    /**
     * "ABC#Town#X" gives "Town". With no "#", substringAfter returns its fallback, the whole text,
     * so "ABC" gives "ABC".
     */
    private fun airportLabel(airportData: String): String = airportData.substringAfter("#", airportData).substringBefore("#")

    /** The departure picked in the airport dialog ("code#city…"); [index] is the multi-city leg, -1 for the route. */
    fun setDepartureAirport(airportData: String, requestCode: Int, index: Int) {
        val search = current()
        // Always cached as position 0 with -1, whatever index is given.
        onAirportSelected(airportData, 0, -1)
        if (search.tripType() == "M" && index >= 0) {
            val legs = search.route()
            // An unknown leg returns before changed, though the airport is already cached above.
            val leg = legs.getOrNull(index) ?: return
            legs[index] = FlightSearch.Leg(airportCode(airportData), leg.destinationCode(), leg.date())
        } else {
            search.searchRoute().setDeparture(airportCode(airportData))
            search.searchRoute().setDepartureLabel(airportLabel(airportData))
            syncRoute(search)
        }
        changed(search)
    }

    /** The arrival picked in the airport dialog. */
    fun setArrivalAirport(airportData: String, requestCode: Int, index: Int) {
        val search = current()
        // Cached as position 1. A multi-city leg keeps its origin and date; otherwise, the route's
        // arrival and label change and the single leg follows.
        onAirportSelected(airportData, 1, -1)
        if (search.tripType() == "M" && index >= 0) {
            val legs = search.route()
            val leg = legs.getOrNull(index) ?: return
            legs[index] = FlightSearch.Leg(leg.originCode(), airportCode(airportData), leg.date())
        } else {
            search.searchRoute().setArrival(airportCode(airportData))
            search.searchRoute().setArrivalLabel(airportLabel(airportData))
            syncRoute(search)
        }
        changed(search)
    }

    /** The single route's leg follows the airports and the outbound day picked. */
    private fun syncRoute(search: FlightSearch) {
        val route = search.searchRoute()
        val legs = search.route()
        val leg = FlightSearch.Leg(route.departure(), route.arrival(), search.dates().outbound())
        // The first leg is replaced in place, and every later one is dropped. For example, three
        // multi-city legs become one, built from the route and the outbound date.
        if (legs.isEmpty()) legs.add(leg) else legs[0] = leg
        while (legs.size > 1) legs.removeAt(legs.size - 1)
    }

    /**
     * Mutates the search without changed: the store hears RouteEvent, and searchDataListener is
     * not called.
     */
    fun updateRoute(departure: String, arrival: String) {
        val search = current()
        search.searchRoute().setDeparture(departure)
        search.searchRoute().setArrival(arrival)
        syncRoute(search)
        postRouteSelection(departure, arrival)
    }

    fun updateMultiCityRoute(index: Int, departure: String, arrival: String) {
        val legs = current().route()
        // An index outside the legs changes nothing and dispatches nothing; otherwise, the leg's
        // date is kept.
        val leg = legs.getOrNull(index) ?: return
        legs[index] = FlightSearch.Leg(departure, arrival, leg.date())
        postAirportPairWithIndex(index, departure, arrival)
    }

    fun swapAirports() {
        val search = current()
        val route = search.searchRoute()
        // The departure pair is read before it is overwritten. For example, A "Alpha" → B "Beta"
        // becomes B "Beta" → A "Alpha".
        val departure = route.departure() to route.departureLabel()
        route.setDeparture(route.arrival())
        route.setDepartureLabel(route.arrivalLabel())
        route.setArrival(departure.first)
        route.setArrivalLabel(departure.second)
        syncRoute(search)
        changed(search)
    }

    /** A new multi-city leg from the last leg's arrival, up to the market's number of city pairs. */
    fun addFlight() {
        val search = current()
        val legs = search.route()
        // A config value that is not an integer gives a limit of 4; at 4 legs, nothing changes.
        if (legs.size >= (Localization.getConfig("multicityMaxCityPair").toIntOrNull() ?: 4)) return
        // The new leg starts at the last leg's destination, or "" if there are none, and its
        // destination is empty.
        legs.add(FlightSearch.Leg(legs.lastOrNull()?.destinationCode() ?: "", ""))
        search.selectedLeg = legs.size - 1
        postSearchTab(legs.size)
        changed(search)
    }

    fun removeFlight(index: Int) {
        val search = current()
        val legs = search.route()
        // Removes only while more than two legs exist and the index is valid, so at least two legs
        // remain; nothing is posted otherwise.
        if (legs.size > 2 && index in legs.indices) {
            legs.removeAt(index)
            search.selectedLeg = -1
            changed(search)
        }
    }

    /** The days picked in the calendar: the route's out and back days, or multi-city leg [index]'s day. */
    fun setTravelDates(fromDate: Long, toDate: Long, index: Int) {
        val search = current()
        if (index >= 0) {
            val legs = search.route()
            val leg = legs.getOrNull(index) ?: return
            // The leg keeps its airports, and toDate is not used.
            legs[index] = FlightSearch.Leg(leg.originCode(), leg.destinationCode(), models.CalendarData.day(fromDate))
            // A later leg may not leave before this one.
            legs.getOrNull(index + 1)?.minDate = fromDate
        } else {
            // Only "R" keeps a return day; any other trip type stores "". postDateRange still
            // receives toDate below.
            search.dates().set(models.CalendarData.day(fromDate), if (search.tripType() == "R") models.CalendarData.day(toDate) else "")
            syncRoute(search)
        }
        postDateRange(fromDate, toDate, index)
        changed(search)
    }

    /** The trip-type tab picked: round trip, one way or multi-city (two legs to start from). */
    fun selectTripType(tab: search.TabViewObject) {
        val search = current()
        search.setTripType(tab.code())
        // The picked code is stored in preferences under SearchHelper.TRIP_TYPE_KEY.
        preferences.AppPreferences.preferences.edit().putString(SearchHelper.TRIP_TYPE_KEY, tab.code()).apply()
        if (tab.code() == "M") {
            val legs = search.route()
            if (legs.isEmpty()) legs.add(FlightSearch.Leg(search.searchRoute().departure(), search.searchRoute().arrival(), search.dates().outbound()))
            // With route A→B and no legs, the result is [A→B, B→""]. An existing single leg gets a
            // second leg from its destination.
            if (legs.size < 2) legs.add(FlightSearch.Leg(legs[0].destinationCode(), ""))
        } else {
            // "O" drops the return day. Other codes keep the dates, and syncRoute trims the legs
            // to one.
            if (tab.code() == "O") search.dates().set(search.dates().outbound(), "")
            syncRoute(search)
        }
        changed(search)
    }

    fun setPax(paxList: ArrayList<AlriVo>, dalvoTecTypes: ArrayList<DalvoTecType>, concessionTypes: ArrayList<AlriVo>) {
        val search = current()
        search.setPax(paxList, dalvoTecTypes, concessionTypes)
        // Two dispatches follow: PaxSelectionData, then changed's SearchRequestEvent.
        postDalvoTec(paxList, dalvoTecTypes, concessionTypes)
        changed(search)
    }

    /** The cabin picked (its position in the market's cabins); the passenger rules follow the cabin. */
    fun setCabin(index: Int) {
        val search = current()
        // cabinType is set from cabin().selected(), read after the new index is set.
        search.setCabinIndex(index)
        search.setCabinType(search.cabin().selected().code())
        changed(search)
        paxRestrictionListener?.invoke()
    }

    fun setPaymentCard(hasCards: Boolean, market: String, card: PaymentMethod) {
        // The search is mutated without changed; the store hears PaymentSelectionEvent instead.
        current().setPayment(market, card)
        postPaymentSelection(!hasCards, market, card)
    }

    /** Paying in the departure's currency: sent in the search's filters while ticked. */
    fun setCurrencyPreference(preferred: Boolean) {
        val search = current()
        // Stores the currency as it is at the moment of ticking. Unticking removes the key, and
        // nothing is dispatched.
        if (preferred) search.filters().values["CURRENCY"] = search.currency() else search.filters().values.remove("CURRENCY")
    }

    fun setFlexibleDates(flexible: Boolean) {
        val search = current()
        // Stored as the text "TRUE" while ticked and removed otherwise; nothing is dispatched.
        if (flexible) search.filters().values["FLEXIBLE_DATES"] = "TRUE" else search.filters().values.remove("FLEXIBLE_DATES")
    }

    /** Passenger types the cabin's rules leave out (config "paxTypeRestriction": {cabin: [codes]}) are disabled. */
    fun applyPaxTypeRestriction() {
        val search = current()
        // Config text that does not start with "{" does nothing. Text that starts with "{" but is
        // malformed makes JSONObject throw JSONException.
        val rules = Localization.getConfig("paxTypeRestriction").takeIf { it.startsWith("{") }?.let { org.json.JSONObject(it) } ?: return
        // optJSONArray returns null when the cabin has no entry or the entry is not an array, so
        // nothing changes.
        val codes = rules.optJSONArray(search.cabinType()) ?: return
        val restricted = (0 until codes.length()).map { codes.getString(it) }
        for (pax in search.pax().paxTypes()) {
            // For example, {"X":["Y1"]} with cabin "X" disables Y1 with reason
            // "restrictedByCabin". Passenger types are never re-enabled here, and nothing is
            // dispatched.
            if (pax.code() in restricted && !pax.isDisabled()) {
                pax.setDisabled(true)
                pax.setDisabledReason("restrictedByCabin")
            }
        }
    }

    /** The route-sale airports and routes of the market (config "routeSaleRoutes"), kept for the page. */
    fun loadRouteSale(countryCode: String, callBack: () -> Unit) {
        loadRouteRestrictions(Localization.getConfig("routeSaleRoutes")) {
            // One Destination is built per origin key of routeAvailabilities, in the map's order
            // rather than the config's.
            val airports = ArrayList(routeAvailabilities.keys.map { code -> app.destination.Destination().also { it.setCodeName(code) } })
            controller.RouteSaleCache.set(airports, routeAvailabilities)
            callBack()
        }
    }

}
