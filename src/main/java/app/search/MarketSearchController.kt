/*
 * Runs a flight search from a FlightSearch through to a booking launch, and hands the availability
 * result back through a callback. startSearch stores the error callback, then fetchSearchConfig
 * supplies the search config JSON, either the copy cached in the database or one fetched over the
 * network. startMarketRequest turns the search into a BookingRequest, and openBookingFlow picks
 * one of three routes: a REFX launch, a light-login POST to market management, or a DX launch.
 * Network replies come back through onResponse, matched by request tag. The launchCallback field
 * is shared by the launcher callbacks and by newState, which only receives store states after
 * subscribe has been called.
 */
package app.search

import org.rekotlin.Store
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import actions.BookingEvent
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.mirivex.ConfigProvider
import app.mirivex.DeviceDescription
import app.mirivex.UrlProvider
import appstate.BusEvent
import app.util.IntParser
import availability.AvailabilityResult
import booking.BookingRequest
import localization.Localization
import database.DatabaseClient
import app.features.FeatureFlags
import json.JsonUtils
import launcher.BookingLauncher
import logging.Logger
import login.LoginParams
import model.FlightSearch
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import regex.ContextHolder
import session.AppSessionStore
import session.SearchFlags
import state.FragmentEbtFirmwareBinding

/**
 * Market search launcher.
 *
 * Obsługuje pobranie konfiguracji wyszukiwania z bazy lub z serwera, zbudowanie parametrów
 * rezerwacji oraz zapytanie do market management. Po otrzymaniu wyniku dostępności ze store'a
 * wywołuje callback.
 */
class MarketSearchController(
    private val appStore: Store<BusEvent>,
    private val context: Context
) : StoreSubscriber<FragmentEbtFirmwareBinding?>,
    RequestListener {
    /**
     * Holds the config consumer for the network path; it is assigned in fetchSearchConfig before
     * any config request goes out, because onResponse invokes it for DX_SEARCH_CONFIG_REQ and
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var onCheckCompleted: (JSONObject) -> Unit

    /**
     * Set on every startMarketRequest and read at call time by the launcher lambdas and by
     * newState; newState clears it after one delivery, so one search delivers at most once through
     * the store.
     */
    private var launchCallback: ((AvailabilityResult) -> Unit)? = null
    /**
     * Assigned in startSearch and never cleared, so errors from any later request go to the last
     * caller's handler, or nowhere if that was null.
     */
    private var errorCallback: ((String) -> Unit)? = null

    private val host: String
    /**
     * Declared var because a round-trip search replaces it, together with siteCode, and the
     * replacement stays for all later searches on this instance.
     */
    private var siteName: String
    private val protocol: String
    private val language: String
    private var siteCode: String
    private val market: String
    private val externalId: String
    private val siteOfficeId: String
    private val appVersion: String
    private val dateRangeChkboxValue: String
    private val showCabinClass: Boolean
    private val defaultCFF: String
    private val defaultCabinClass: String
    private val apiVersion: String
    private val apiKey: String
    /**
     * Starts from config but is overwritten from SearchFlags on each startMarketRequest, so the
     * init value only matters until the first search.
     */
    private var enableCompanionFlow: Boolean
    private val strictFlowEnabled: Boolean

    /**
     * Config is read once here at construction; later changes to these Localization keys are not
     * seen, unlike bookingType, customMktMngmtURL and the other keys that are read on each call.
     */
    init {
        host = Localization.getString("host")
        siteName = ConfigProvider.getValue(context, "DX_SITE_NAME")
        protocol = Localization.getString("protocol")
        language = ContextHolder.getLanguage()
        siteCode = ConfigProvider.getValue(context, "DX_SITE_CODE")
        market = ContextHolder.getMarket()
        externalId = UrlProvider.getConfigMap(context)["EXTERNAL_ID"] ?: ""
        siteOfficeId = Localization.getConfig("siteOfficeId")
        appVersion = ContextHolder.appVersion()
        dateRangeChkboxValue = Localization.getConfig("dateRangeChkboxValue")
        showCabinClass = IntParser.parseBoolean(Localization.getConfig("showCabinClass"))
        defaultCFF = Localization.getConfig("defaultCFF")
        defaultCabinClass = Localization.getConfig("defaultCabinClass")
        apiVersion = "1"
        apiKey = "YOUR_API_KEY"
        enableCompanionFlow = IntParser.parseBoolean(Localization.getConfig("enableCompanionFlow"))
        strictFlowEnabled = IntParser.parseBoolean(Localization.getConfig("strictFlowEnabled"))
    }

    /**
     * Copies every top-level key of the JSON into postParams as a string and overwrites any entry
     * with the same key; an unparsable string throws JSONException to the caller.
     */
    private fun parseJsonToMap(jsonString: String, postParams: MutableMap<String, String>) {
        val jsonObject = JSONObject(jsonString)
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObject.getString(key)
            postParams[key] = value
        }
    }

    /**
     * Delivers the search config to onReady, from the database when its stored version matches,
     * otherwise from the network via onResponse, which also refreshes the cache.
     */
    private fun fetchSearchConfig(onReady: (JSONObject) -> Unit) {
        // -1 marks a missing value: dbVersion stays -1 when nothing is stored or the stored JSON
        // fails to parse, and jsonVersion stays -1 outside debug builds.
        var dbVersion = -1
        var jsonVersion = -1
        var dbJson = JSONObject()
        onCheckCompleted = onReady
        DatabaseClient.get("DB_GET_SEARCH_DX") { json ->
            if (!json.isNullOrEmpty()) {
                try {
                    dbJson = JSONObject(json)
                    dbVersion = dbJson.optInt("version", -1)
                } catch (e: JSONException) {
                    Logger.error(e.toString())
                }
            }
            // The expected version is computed only when the app is built with FLAG_DEBUGGABLE.
            val mPackageManager: PackageManager = context.packageManager
            try {
                val applicationInfo = mPackageManager.getApplicationInfo(context.packageName, 0)
                val isDebug = 0 != (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE)
                if (isDebug)
                    jsonVersion = SearchRequestHelper.version(Localization.getConfig("dxJsonVersion"), "SEARCH")
                else
                    Logger.debug("App is not running in Debug Mode")
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.error(e.localizedMessage)
            }
            // The stored config is used only when there is one and its version matches the expected one
            if (jsonVersion != 0 && dbVersion != -1 && dbVersion == jsonVersion) {
                onReady(dbJson)
            } else {
                val preferences = AppPreferences.preferences
                // A static skin saved in preferences takes precedence, and the localized value is
                // the fallback when none is saved.
                var staticSkin = preferences.getString("PARAM_STATIC_SKIN", "") ?: ""
                if (staticSkin.isEmpty()) {
                    staticSkin = Localization.getString("staticSkin")
                }
                // The reply arrives in onResponse under the tag DX_SEARCH_CONFIG_REQ, which stores
                // it and then calls onCheckCompleted.
                AppConfig.sendRequest(
                    mapOf(
                        RequestKey.TYPE to "JSON",
                        RequestKey.METHOD to "GET",
                        RequestKey.URL to UrlProvider.buildPath(staticSkin, "search"),
                        RequestKey.REQ_TAG to "DX_SEARCH_CONFIG_REQ"
                    ),
                    this
                )
            }
        }
    }

    /**
     * Uses the config's url unless the key is missing or holds the text "null", then swaps each
     * "plnext" in it, case-sensitively, for ConfigProvider's default params.
     */
    private fun resolveUrl(searchJson: JSONObject): String {
        val rawUrl = if (searchJson.has("url") && searchJson.getString("url") != null && searchJson.getString("url") != "null") {
            searchJson.getString("url")
        } else {
            UrlProvider.buildUrl(context, ContextHolder.getMarket(), AppConfig.marketCode()).toString()
        }
        return rawUrl.replace("plnext", ConfigProvider.defaultParams(), false)
    }

    /**
     * Stores the launch callback, adjusts the site for round trips, and flattens the search into
     * the positional BookingRequest, whose argument order must match its constructor.
     */
    private fun startMarketRequest(
        searchData: FlightSearch,
        lightLogin: Boolean,
        searchJson: JSONObject,
        onLaunch: (AvailabilityResult) -> Unit
    ) {
        launchCallback = onLaunch
        enableCompanionFlow = SearchFlags.isCompanionFlow(searchData)
        // A round trip, judged by this search or by the session, switches to the site given in
        // siteMCAwrdSite as name-code; for "AB-CD" siteName becomes "AB" and siteCode "CD". A
        // value with no dash leaves both unchanged.
        if (searchData.isRoundTrip() || AppSessionStore.isRoundTrip()) {
            val mcSite = Localization.getConfig("siteMCAwrdSite")
            val parts = mcSite.split("-")
            if (parts.isNotEmpty() && parts.size >= 2) {
                siteName = parts[0]
                siteCode = parts[1]
            }
        }
        // No promo code is passed as an empty string, not null.
        val promo = if (searchData.hasPromoCode()) searchData.promoCode() else ""
        openBookingFlow(
            BookingRequest(
                searchData.route().first().originCode(),
                searchData.passengers().adults(),
                searchData.passengers().children(),
                searchData.dates().outbound(),
                searchData.dates().inbound(),
                searchData.tripType(),
                searchData.cabinType(),
                searchData.routing().mode().value(),
                host,
                siteName,
                protocol,
                language,
                siteCode,
                market,
                externalId,
                siteOfficeId,
                appVersion,
                searchData.filters().toQuery(),
                dateRangeChkboxValue,
                showCabinClass,
                defaultCFF,
                defaultCabinClass,
                enableCompanionFlow,
                strictFlowEnabled,
                apiVersion,
                apiKey,
                searchData.referenceCode(),
                searchData.searchOptions(),
                searchData.isRoundTrip(),
                searchData.extraOptions(),
                searchData.dates().cabin().second,
                promo
            ),
            lightLogin,
            searchJson
        )
    }

    /**
     * Dispatches the final BookingEvent to the store; an empty parameter map becomes an empty
     * payload, and a "search" entry marks the booking as REFX instead of DX.
     */
    private fun sendBookingRequest(
        postParams: HashMap<String, String>,
        searchJson: JSONObject,
        isSearchBased: Boolean
    ) {
        val payload = if (postParams.isEmpty()) "" else JsonUtils.toJson(postParams)
        val bookingType = if (isSearchBased) "REFX" else "DX"
        val event = BookingEvent(
            "Book Flight",
            bookingType,
            resolveUrl(searchJson),
            payload
        )
        appStore.dispatch(event)
    }

    /**
     * Three exclusive routes: a REFX launch when the configured bookingType is REFX and the flow
     * type is not "M"; otherwise a light-login request to market management when lightLogin is
     * set; otherwise a DX launch.
     */
    private fun openBookingFlow(
        request: BookingRequest,
        lightLogin: Boolean,
        searchJson: JSONObject
    ) {
        if (Localization.getConfig("bookingType") == "REFX" &&
            request.flowType() != "M"
        ) {
            val bookingJson = SearchRequestHelper.toJson(request)
            BookingLauncher.launchRefx(
                context,
                "",
                "REFX",
                request,
                JsonUtils.parse(bookingJson)
            ) { onLaunch ->
                launchCallback?.invoke(onLaunch)
            }
            // The early return keeps REFX bookings out of the market management and DX paths
            // below.
            return
        }

        val customMktMngmtURL = Localization.getConfig("customMktMngmtURL")
        val customMarketRequestType = Localization.getConfig("customMarketRequestType")
        // The light-login path does not launch directly; it posts to customMktMngmtURL, and the
        // reply continues in onResponse under market_management_req.
        if (lightLogin) {
            val postParams = HashMap<String, String>()
            val sendLightLoginToMktMgmt = Localization.getConfig("sendLightLoginToMktMgmt")
            // The match is case-insensitive but untrimmed: with "M, R" and flow type "r", the
            // second item is " r", so it does not match.
            val sendLightLoginToMktMgmtList = sendLightLoginToMktMgmt.split(",")
            val lowercaseList = sendLightLoginToMktMgmtList.map { it.lowercase() }
            val xLower = request.flowType().lowercase()
            val sendLoginInxResponse = lowercaseList.contains(xLower)

            // postParams is passed to logBooking before the request is built, so whatever it holds
            // after that call is what gets sent.
            BookingLauncher.loginWithMiles(
                ContextHolder.isLoggedIn(),
                Localization.getConfig("enablePayWithMiles") == "TRUE",
                AppSessionStore.isRoundTrip(),
                sendLoginInxResponse
            ) { hasLightLogin, lightLoginJson ->
                BookingLauncher.logBooking(
                    request,
                    context,
                    request.dalvoTec().type().code(),
                    postParams
                )
                // For JSON requests the light-login data is nested as an object under
                // "lightLogin"; for form requests it is flattened into top-level fields instead.
                if (customMarketRequestType.equals("JSON", ignoreCase = true)) {
                    val jsonParam = JSONObject(postParams)

                    if (hasLightLogin) {
                        val lightLoginObject = JSONObject(lightLoginJson)
                        jsonParam.put("lightLogin", lightLoginObject)
                    }
                    // A linked map keeps the headers in insertion order, and Accept is only added
                    // when the FJ feature flag is on.
                    val headers = linkedMapOf(
                        "User-Agent" to "MdpApp",
                        "Content-Type" to "application/json"
                    )
                    if (FeatureFlags.isEnabled("FJ")) {
                        headers["Accept"] = "*/*"
                    }
                    AppConfig.sendRequest(
                        mapOf(
                            RequestKey.TYPE to "JSON",
                            RequestKey.METHOD to "POST",
                            RequestKey.URL to customMktMngmtURL,
                            RequestKey.JSON_PARAM to jsonParam,
                            RequestKey.REQ_TAG to "market_management_req",
                            RequestKey.REQUEST_HEADERS to headers
                        ),
                        this
                    )
                } else {
                    if (hasLightLogin) {
                        parseJsonToMap(lightLoginJson, postParams)
                    }
                    AppConfig.sendRequest(
                        mapOf(
                            RequestKey.TYPE to "FORM",
                            RequestKey.METHOD to "POST",
                            RequestKey.URL to customMktMngmtURL,
                            RequestKey.POST_PARAM to postParams,
                            RequestKey.REQ_TAG to "market_management_req",
                            RequestKey.REQUEST_HEADERS to mapOf("User-Agent" to "MdpApp")
                        ),
                        this
                    )
                }
            }
        } else {
            val multCityFlexPriceComplex =
                IntParser.parseBoolean(Localization.getConfig("MulticityFlexiPricerComplex"))
            val multCityFlexPricerAvailability =
                IntParser.parseBoolean(Localization.getConfig("MulticityFlexPricerAvailability"))
            BookingLauncher.launchDx(
                context,
                "",
                "DX",
                request,
                searchJson,
                multCityFlexPriceComplex,
                multCityFlexPricerAvailability
            ) { onLaunch ->
                launchCallback?.invoke(onLaunch)
            }
        }
    }

    /**
     * Routes replies by tag; any other tag is ignored, and a malformed body throws JSONException
     * out of this method.
     */
    override fun onResponse(
        reqTag: String,
        data: String,
        originalRequest: Map<RequestKey, Any>
    ) {
        if (reqTag == "market_management_req") {
            if (data.isNotEmpty()) {
                // Market management reply: it is turned into parameters, and in debug builds a
                // non-search-based url is replaced by the one built from host, siteName and
                // protocol, before loadMarketRequest finishes with sendBookingRequest.
                val searchJson = JSONObject(data)
                val postParams = buildSearchParams(searchJson)
                val isSearchBased = postParams.containsKey("search")
                val mPackageManager: PackageManager = context.packageManager
                try {
                    val applicationInfo = mPackageManager.getApplicationInfo(
                        context.packageName,
                        0
                    )
                    val isDebug = 0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
                    if (isDebug) {
                        if (searchJson.has("url")) {
                            if (!isSearchBased) {
                                searchJson.put(
                                    "url",
                                    ConfigProvider.buildUrl(host, siteName, protocol)
                                )
                            }
                        }
                    } else {
                        Logger.debug("App is not running in Debug Mode")
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    Logger.error(e.localizedMessage)
                }
                BookingLauncher.loadMarketRequest(context, postParams, isSearchBased) {
                    sendBookingRequest(postParams, searchJson, isSearchBased)
                }
            } else {
                Logger.error("Market Management is returning Empty data")
            }
        } else if (reqTag == "DX_SEARCH_CONFIG_REQ") {
            // The cached config is stamped with the current expected version, so a debug build
            // finds a matching version on its next fetchSearchConfig and skips the network.
            val jsonResponse = JSONObject(data)
            jsonResponse.put(
                "version",
                SearchRequestHelper.version(Localization.getConfig("dxJsonVersion"), "SEARCH")
            )
            val responseStr = jsonResponse.toString()
            DatabaseClient.put("DB_GET_SEARCH_DX", responseStr)
            onCheckCompleted.invoke(jsonResponse)
        }
    }

    /**
     * Every failed request, whatever its tag, is logged and forwarded to the error callback from
     * the latest startSearch.
     */
    override fun onError(
        reqTag: String,
        error: String,
        originalRequest: Map<RequestKey, Any>
    ) {
        Logger.error(error)
        errorCallback?.invoke(error)
    }

    fun getLaunchCallback(): ((AvailabilityResult) -> Unit)? {
        return launchCallback
    }

    /**
     * Without "params" the result is empty. With params.search the map carries the serialized
     * search, optional lightLogin, portalFacts and privateFacts, plus login, embedded and device
     * fields. Without it, all of params is copied and the market and default fields are added.
     */
    fun buildSearchParams(data: JSONObject): HashMap<String, String> {
        if (data.has("params")) {
            val paramsJson = data.optJSONObject("params")
            val searchParams = HashMap<String, String>()
            val hasSearch = paramsJson?.has("search") == true
            if (hasSearch) {
                val searchObject = paramsJson?.optJSONObject("search")
                searchObject?.run { searchParams["search"] = searchObject.toString() }
                val sendLightLoginToBooking =
                    IntParser.parseBoolean(Localization.getConfig("sendLightLoginToBooking"))
                val customMarketRequestType =
                    Localization.getConfig("customMarketRequestType").uppercase()
                // lightLogin is forwarded only when sendLightLoginToBooking is true and the
                // request type is JSON in any letter case; it must be an array, or getJSONArray
                // throws.
                if (sendLightLoginToBooking && customMarketRequestType == "JSON") {
                    val lightLoginLabel = "lightLogin"
                    val lightLoginArray =
                        if (paramsJson?.has(lightLoginLabel) == true) paramsJson.getJSONArray(
                            lightLoginLabel
                        ).toString() else ""
                    if (lightLoginArray != "")
                        searchParams["lightLogin"] = lightLoginArray
                }
                val portalLabel = "portalFacts"
                val portalFacts =
                    if (paramsJson?.has(portalLabel) == true) paramsJson.getJSONArray(portalLabel)
                        .toString() else ""
                if (portalFacts != "")
                    searchParams["portalFacts"] = portalFacts

                paramsJson?.optString("privateFacts", "")?.let {
                    if (it != "")
                        searchParams["privateFacts"] = it
                }

                searchParams[LoginParams.paramName()] = LoginParams.paramValue()
                searchParams["embedded"] = "true"
                searchParams["deviceAppInfo"] = DeviceDescription.describe()
            } else {
                if (paramsJson != null) {
                    searchParams.putAll(JsonUtils.toMap(paramsJson))
                }
                searchParams["SO_SITE_ENABLE_ERR_REDIRECT"] = "FALSE"
                searchParams["MRCVA"] = AppConfig.marketCode()
                ConfigProvider.addDefaultParameters(searchParams)
            }
            return searchParams
        } else {
            return HashMap()
        }
    }

    /**
     * Entry point: the error handler is stored first, and the market request starts only once a
     * config is available, from the cache or after the network round trip.
     */
    fun startSearch(
        searchData: FlightSearch,
        lightLogin: Boolean,
        launchAvailability: (AvailabilityResult) -> Unit,
        onError: ((String) -> Unit)?
    ) {
        errorCallback = onError
        fetchSearchConfig { searchJson ->
            startMarketRequest(searchData, lightLogin, searchJson, launchAvailability)
        }
    }

    /**
     * Delivers the availability only when its data is non-empty, then clears the callback so later
     * states with the same data do not fire it again.
     */
    override fun newState(state: FragmentEbtFirmwareBinding?) {
        if (state != null && state.availability().data().length > 0) {
            launchCallback?.invoke(state.availability())
            launchCallback = null
        }
    }

    /**
     * Must be called before results are dispatched for newState to see them; SubscriptionMapper
     * reduces each BusEvent to its response.
     */
    fun subscribe() {
        appStore.subscribe(this, SubscriptionMapper)
    }

    fun unsubscribe() {
        appStore.unsubscribe(this)
    }

    /**
     * Maps the store's event stream to the response part of each BusEvent, which is the state type
     * newState receives.
     */
    private object SubscriptionMapper :
        Function1<Subscription<BusEvent>, Subscription<FragmentEbtFirmwareBinding?>> {
        override fun invoke(eventStream: Subscription<BusEvent>): Subscription<FragmentEbtFirmwareBinding?> {
            return eventStream.select(ResultSelector)
        }

        object ResultSelector : Function1<BusEvent, FragmentEbtFirmwareBinding?> {
            override fun invoke(returnVal: BusEvent): FragmentEbtFirmwareBinding? {
                return returnVal.response()
            }
        }

    }
}
