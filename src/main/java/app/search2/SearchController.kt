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

class SearchController(
    private val searchDataDbWorker: SearchDataDbWorker = DefaultSearchDataDbWorker(),
    private val recentSearchDbWorker: RecentSearchDbWorker = DefaultRecentSearchDbWorker()
) : StoreSubscriber<BookingState?> {

    // Core state
    lateinit var currentFlow: SearchFlow
    private lateinit var searchPageRes: SearchPageRes
    lateinit var localCopyOfSearchState: BookingState

    // Optional payloads
    private var milesSearchData: FlightSearch? = null
    private var recentSearchData: FlightSearch? = null
    private var chatSearchData: FlightSearch? = null
    var dealObject: DealObject? = null
        private set
    private var dealPending: Boolean = false

    // Callbacks / listeners
    private var searchDataListener: ((FlightSearch) -> Unit)? = null
    private var flowListener: ((RecentSearchResult) -> Unit)? = null
    private var loadingListener: ((Boolean) -> Unit)? = null
    private var errorListener: ((String, String) -> Unit)? = null
    private var initialCallback: (() -> Unit)? = null
    private var completionCallback: (() -> Unit)? = null

    // Helpers
    private var searchWorker: MarketSearchController? = null
    private var searchHelper = SearchHelper()
    private var firstLoad = true
    private val routeDestinations = ArrayList<app.searchhelper.RouteDestination>()
    private val routeAvailabilities = HashMap<String, List<app.searchhelper.RouteInfo>>()

    // Lifecycle helper holding a weak reference to this controller
    private var lifecycleHelper = LifecycleHelper(WeakReference(this))

    // Init
    init {
        // Loaded at construction, so the lateinit searchPageRes is always set before any method
        // runs.
        searchPageRes = searchHelper.loadSearchPageRes()
    }

    /**
     * The airport is persisted before the selection is dispatched.
     */
    private fun saveSearchToCache(jsonData: String, index: Int) {
        searchHelper.saveAirport(index, jsonData)
        EventBusProvider.store.dispatch(SelectedItemWithIndex(jsonData, index))
    }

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
        // Miles-and-cash state is reset by dispatching LogoutEvent.
        EventBusProvider.store.dispatch(LogoutEvent())
    }

    fun sendMilesAndCashObject(milesAndCashObject: MilesAndCashData, restrictedPaxTypes: ArrayList<String>) {
        EventBusProvider.store.dispatch(MilesAndCashEvent(milesAndCashObject, restrictedPaxTypes))
    }

    fun loadRouteRestrictions(routeRestrictionJson: String, callBack: () -> Unit) {
        // Parsing runs only while either collection is empty; the callback fires on both paths.
        if (!routeDestinations.isEmpty() && !routeAvailabilities.isEmpty()) {
            callBack()
        } else {
            val (rd, mrd) = searchHelper.parseRouteRestrictions(routeRestrictionJson)
            // Only destinations valid for today are kept.
            rd.asSequence().filter { it.isValidForToday }.toCollection(routeDestinations)
            mrd.toMap(routeAvailabilities)
            callBack()
        }
    }

    fun postSearchData(searchData: FlightSearch) {
        EventBusProvider.store.dispatch(SearchRequestEvent(searchData))
    }

    fun applyMilesSearch(milesSearchData: FlightSearch) {
        postSearchData(milesSearchData)
        this.milesSearchData = milesSearchData
        currentFlow = SearchFlow.Miles(milesSearchData)
    }

    /**
     * Stored with autoSearch off and not posted; performSearch turns autoSearch on and posts it.
     */
    fun applyRecentSearch(recentSearchData: FlightSearch) {
        recentSearchData.autoSearch = false
        this.recentSearchData = recentSearchData
        currentFlow = SearchFlow.Recent(recentSearchData)
    }

    fun applyChatSearch(chatSearchData: FlightSearch) {
        postSearchData(chatSearchData)
        this.chatSearchData = chatSearchData
        currentFlow = SearchFlow.Chat(chatSearchData)
    }

    fun applyDeal(dealObject: DealObject) {
        this.dealObject = dealObject
        // Marks the deal as pending, which stops newState from saving searches until cleared.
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

    fun postDateRange(startDate: Long, endDate: Long, index: Int) {
        if (index == -1) {
            // Extend the end date to the last millisecond of that day
            EventBusProvider.store.dispatch(DateRangeChangedEvent(startDate, 86399999 + endDate, searchPageRes.searchType))
        } else {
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

    fun updateAvailability(
        disabledPaxList: LinkedHashSet<String>,
        enabledPaxList: LinkedHashSet<String>,
        disabledCabinList: LinkedHashSet<String>,
        enabledCabinList: LinkedHashSet<String>
    ) {
        // Cabin availability is dispatched before passenger availability.
        EventBusProvider.store.dispatch(CabinTypeSelection(disabledCabinList, enabledCabinList))
        EventBusProvider.store.dispatch(PaxTypeSelection(disabledPaxList, enabledPaxList))
    }

    fun cancelSearchWorker() {
        searchWorker?.unsubscribe()
    }

    fun postDalvoTec(paxList: ArrayList<AlriVo>, dalvoTecTypes: ArrayList<DalvoTecType>, alriVoList: ArrayList<AlriVo>) {
        EventBusProvider.store.dispatch(PaxSelectionData(paxList, dalvoTecTypes, alriVoList))
    }

    fun postPaymentSelection(missingPax: Boolean, countryCode: String, selectedPaymentObject: PaymentMethod) {
        EventBusProvider.store.dispatch(PaymentSelectionEvent(missingPax, countryCode, selectedPaymentObject))
    }

    fun postOpenHelp() {
        EventBusProvider.store.dispatch(OpenHelpEvent())
    }

    fun postSearchPageRes() {
        EventBusProvider.store.dispatch(StepIndexEvent(searchPageRes.stepIndex))
    }

    fun postAirportPairWithIndex(index: Int, departureCode: String, arrivalCode: String) {
        EventBusProvider.store.dispatch(FlightRouteEvent(index, departureCode, arrivalCode))
    }

    fun postSearchTab(count: Int) {
        EventBusProvider.store.dispatch(ItemCountEvent(count))
    }

    fun postAirportSelection(departureCode: String, arrivalCode: String) {
        EventBusProvider.store.dispatch(RouteSelectionEvent(departureCode, arrivalCode))
    }

    fun postTabView(tabViewObject: TabViewData) {
        EventBusProvider.store.dispatch(TabViewEvent(tabViewObject))
    }

    fun getFlowListener(): ((RecentSearchResult) -> Unit)? = flowListener

    fun onAirportSelected(airportData: String, position: Int, indexToUpdate: Int) {
        // Index -1 caches the pick by list position; any other index updates that leg directly.
        if (indexToUpdate == -1) {
            saveSearchToCache(airportData, position)
        } else {
            postAirportSelected(airportData, indexToUpdate)
        }
    }

    fun onAirportSelectedAndSaved(airportData: String, position: Int, indexToUpdate: Int) {
        if (indexToUpdate == -1) {
            // The selection is dispatched before it is cached by position.
            EventBusProvider.store.dispatch(SelectedDataEvent(airportData))
            saveSearchToCache(airportData, position)
        } else {
            postArrivalSelected(airportData, indexToUpdate)
        }
    }

    fun handleRecentSearch(recentSearchList: String?) {
        // Null, empty and "[]" all count as no recent searches.
        val safe = recentSearchList.takeIf { !it.isNullOrEmpty() && it != "[]" && it.length > 0 }
        val searchResultsFlag = if (safe != null) "RECENT_SEARCH_EXISTS" else "RECENT_SEARCH_EMPTY"
        val searchResults: RecentSearchResult = if (safe != null) RecentSearchResult.Found() else RecentSearchResult.Empty()

        EventBusProvider.store.dispatch(RecentSearchEvent(searchResultsFlag, searchResults))
    }

    fun sendEmptySearchCheck() {
        // Reads the state cached by newState, so it throws if no state has been delivered yet. It
        // dispatches only while loading.
        if (localCopyOfSearchState.isLoading) {
            EventBusProvider.store.dispatch(SearchFlagEvent(false))
        }
    }

    fun getRecentSearches() {
        recentSearchDbWorker.loadRecentSearches(::handleRecentSearch)
    }

    @Synchronized
    fun performSearch(useDefaults: Boolean = false) {
        SearchFlowHelper.activeFlow = currentFlow
        recentSearchData?.let { flight ->
            flight.autoSearch = true
            postLoadSearch(flight)
            // Trip type code "M" gets no single departure/arrival pair posted.
            if (flight.tripOptions.tripType.code != "M") {
                postAirportSelection(flight.airports.departureCode, flight.airports.arrivalCode)
            }
        } ?: run {
            chatSearchData?.let { chatData ->
                chatData.autoSearch = true
                postLoadSearch(chatData)
            } ?: run {
                // milesSearchData only selects this branch; the request is rebuilt from
                // searchPageRes, and the global miles mode flag is switched on.
                if (milesSearchData != null) {
                    val flight = SearchRequests.createMilesSearch(null, searchPageRes, useDefaults)
                    UserMode.isMilesMode = true
                    flight.isMilesSearch = true
                    flight.autoSearch = true
                    postLoadSearch(flight)
                } else {
                    SearchRequests.createSearch(searchPageRes, useDefaults, dealObject) { searchData ->
                        EventBusProvider.store.dispatch(SearchEvent(searchData))
                    }
                }
            }
        }
    }

    fun postLoadSearch(searchData: FlightSearch) {
        EventBusProvider.store.dispatch(SearchEvent(searchData))
    }

    fun startSearchWorker(
        searchData: FlightSearch,
        context: Context?,
        onSuccess: (MarketSearchResult) -> Unit,
        error: ((String) -> Unit)?
    ) {
        // With a null context no worker is created and neither callback is called.
        context?.let {
            searchWorker = MarketSearchController(EventBusProvider.store, it)
            searchWorker?.subscribe()
            searchWorker?.startSearch(
                searchData,
                IntParser.parseBoolean(Localization.getString("allowCustomMkt")),
                onSuccess,
                error
            )
        }
    }

    override fun newState(bookingState: BookingState?) {
        bookingState?.let { state ->
            localCopyOfSearchState = state
            loadingListener?.invoke(state.isLoading)
            // Re-running the search sets activeFlow to currentFlow, so this branch stops firing
            // once the store reports ready data. The return leaves the let block only, so
            // firstLoad is still cleared below.
            if (!state.searchData.isReady || SearchFlowHelper.activeFlow != currentFlow) {
                performSearch()
                return@let
            }
            if (state.isNewSearch || firstLoad) {
                searchDataListener?.invoke(state.searchData)
            }
            if (firstLoad) {
                initialCallback?.invoke()
                completionCallback?.invoke()
            }
            // While a deal is pending, new searches are not written to the recent-search store;
            // setDealPending(false) re-enables saving.
            if (state.isNewSearch && !dealPending) {
                // save recent search asynchronously
                state.doAsync {
                    searchDataDbWorker.saveSearchData(state.searchData)
                }
            }
        }
        // Cleared after every call, including a null state or one that only started a search, so
        // the first-load branches above run for the first delivered state only.
        firstLoad = false
    }

    fun registerListeners() {
        // skipRepeats drops equal consecutive search states, so newState runs only when
        // searchState changes.
        EventBusProvider.store.subscribe(this) { subscription ->
            subscription.select { appState -> appState.searchState }
                .skipRepeats { oldState, newState -> oldState == newState }
        }
        // The helper holds this controller weakly, so it does not keep it alive after the owner
        // drops it.
        lifecycleHelper.attach()
    }

    fun unregisterListeners() {
        EventBusProvider.store.unsubscribe(this)
        // Stops any running market search so it cannot report after unsubscribing.
        searchWorker?.unsubscribe()
        lifecycleHelper.detach()
    }

    // Misc actions
    fun postRecentSearchNull() {
        EventBusProvider.store.dispatch(RecentSearchEvent("RECENT_SEARCH_NULL", RecentSearchResult.Null()))
    }

    fun postRecentSearchCleared() {
        EventBusProvider.store.dispatch(ResetEvent())
    }

    fun searchDefaultDates() {
        val defaultStartCal = Calendar.getInstance()
        val defaultEndCal = Calendar.getInstance()
        // Default window runs from now to 361 days ahead.
        defaultEndCal.add(Calendar.DAY_OF_YEAR, 361)

        // With route sales off, the default window is used without checking routes.
        if (!IntParser.parseBoolean(Localization.getString("flightRouteSaleEnabled"))) {
            EventBusProvider.store.dispatch(SearchPageEvent(defaultStartCal.timeInMillis, defaultEndCal.timeInMillis, searchPageRes.searchType))
            return
        }

        val matches = routeAvailabilities[searchHelper.originCode]
        val routeInfo = matches?.find { it.destinationCode == searchHelper.destinationCode }

        // A route with both dates uses its own window; a route missing either date falls back to
        // the default; no matching route dispatches no dates and goes to the empty-search check.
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

}
