/*
 * Builds requests through the shared SDK client and sends them: inspiration price searches, order
 * lookups by frequent flyer card or by booking reference and last name, and journey retrieval for
 * check-in. Each entry point reads endpoint and credential values from ConfigStore and writes them
 * into the shared SDK with setSDKBaseInformation. It then builds a fresh API object whose request
 * plugins hold an authorization plugin and, when an access token exists, extra headers.
 * fetchInspirationCalendar chooses between buildSearchRequest and buildCalendarSearchRequest by
 * date and flexibility. Results return through caller lambdas, except retrieveOrder, which
 * suspends and returns the order or null.
 */
package app.mirivex

import android.content.Context
import com.dalrotia.mirivex.MiriVexSdk
import com.dalrotia.mirivex.api.CheckinApi
import com.dalrotia.mirivex.api.InspirationApi
import com.dalrotia.mirivex.api.OrderApi
import com.dalrotia.mirivex.invoker.ApiCallback
import com.dalrotia.mirivex.invoker.ApiException
import com.dalrotia.mirivex.plugins.AuthorizationPlugin
import com.dalrotia.mirivex.plugins.HeaderPlugin
import com.dalrotia.mirivex.plugins.RequestPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import org.joda.time.DateTime
import payment.model.AirBestPricesItinerary
import payment.model.BridaViaResponse
import payment.model.FrequentFlyerPnrResponse
import payment.model.GetListOfOrderPreviewsRequest
import payment.model.InspirationCalendarInput
import payment.model.InspirationCalendarResponse
import payment.model.InspirationSearchRequest
import payment.model.JourneysRequestBody
import payment.model.OrderResponse
import payment.model.RetrieveJourneysRequest
import payment.model.RetrieveOrderRequest
import payment.model.SearchPreferences
import payment.model.TripDetails
import payment.model.Traveler2
import network.AppConfig
import localization.Localization
import logging.Logger
import regex.ContextHolder
import app.features.ConfigStore
import app.util.IntParser
import app.util.TimeUtils
import session.AppSessionStore
import java.util.Calendar
import java.util.Date

object MiriVexController {

    /**
     * Shared SDK singleton whose inner client carries the base information and HTTP client that
     * every API object below is built on, so a setSDKBaseInformation call from one entry point
     * stays in effect for whichever call comes next.
     */
    val client = MiriVexSdk
    /**
     * Read once, when the object is first used, and sent as the User-Agent header only on requests
     * that also carry the access token.
     */
    private val userAgent = System.getProperty("http.agent")


    /**
     * Evicts and closes the idle connections in the shared client's OkHttp connection pool;
     * connections in use are left open and no response cache is touched.
     */
    fun clearHttpCache() {
        val httpClientComponent = client.client.httpClient.connectionPool
        httpClientComponent.evictAll()
    }

    /**
     * Office identifier from the session entry stored under the current session key, or null when
     * the session data has no entry for that key. Of the methods shown, only
     * fetchInspirationCalendarWithAuth reads it, and it passes the value into its authorization
     * plugin.
     */
    val officeId: String? get() {
        return if (AppSessionStore.sessionData().has(ContextHolder.sessionKey())) {
            AppSessionStore.sessionData().getJSONObject(ContextHolder.sessionKey()).getString("officeId")
        } else {
            null
        }
    }

    /**
     * Same session lookup as officeId but for the currency code. Both search builders pass the
     * result, null included, straight to currencyCode.
     */
    private fun getCurrency(): String? {
        return if (AppSessionStore.sessionData().has(ContextHolder.sessionKey())) {
            AppSessionStore.sessionData().getJSONObject(ContextHolder.sessionKey()).getString("currency")
        } else {
            null
        }
    }

    /**
     * Reads pipe-separated key=value pairs; for example "duration=7|flexibility=3" sets
     * tripDuration 7 and durationFlexibility 3. Entries with other keys, or that do not split into
     * exactly two parts on '=', are skipped, and a non-numeric value makes toInt throw
     * NumberFormatException.
     */
    fun parseTripDetails(roundTripDetails: String): TripDetails {
        val details = TripDetails()
        roundTripDetails.split("|").forEach { entry ->
            val parts = entry.split("=")
            if (parts.size == 2) {
                if (parts[0] == "duration") {
                    details.tripDuration(parts[1].toInt())
                } else if (parts[0] == "flexibility") {
                    details.durationFlexibility(parts[1].toInt())
                }
            }
        }
        return details
    }

    /**
     * Builds a best-price search for one adult traveler. A tripType equal to "R" counts as a round
     * trip and adds a return leg with no departure date; any other value is searched one-way.
     */
    fun buildSearchRequest(
        context: Context,
        depCode: String, arrCode: String,
        commercialFareFamilies: String, date: Date?, tripType: String,
        flexSearch: Boolean, advancedSearch: Boolean
    ): InspirationSearchRequest {
        val showMilesInInstantSearch = IntParser.parseBoolean(Localization.getString("showMilesInInstantSearch"))
        val adt = Traveler2().passengerTypeCode("ADT")
        val travelersRequest = mutableListOf(adt)

        val now = Calendar.getInstance()
        // When date is null this is the current time; the startOfDay call on the next line
        // truncates either value to the start of its day.
        val startDay = if (date != null) TimeUtils.startOfDay(date.time) else now
        val outbound = AirBestPricesItinerary().originLocationCode(depCode).destinationLocationCode(arrCode).departureDateTime(
            DateTime(TimeUtils.startOfDay(startDay.timeInMillis))
        )
        val itinerariesRequest = mutableListOf(outbound)

        val inbound = AirBestPricesItinerary().originLocationCode(arrCode).destinationLocationCode(depCode)
        if ("R".equals(tripType)) {
            itinerariesRequest.add(inbound)
        }

        val searchPreferences: SearchPreferences
        // Only an advanced round trip asks for best-by-day pricing with fare and flight details,
        // and with miles prices switched by the localized showMilesInInstantSearch flag; every
        // other case only asks for prices per bound.
        searchPreferences = if ("R".equals(tripType) && advancedSearch) {
            SearchPreferences().mode(SearchPreferences.Mode.BESTBYDAY).showPricesPerBound(false).showMilesPrice(showMilesInInstantSearch).cheapestPriceInMiles(showMilesInInstantSearch).showFareDetails(true).showFlightDetails(true).showThemes(false).themeSearchMode(SearchPreferences.ThemeSearchMode.MATCHATLEASTONE)
        } else {
            SearchPreferences().showPricesPerBound(true)
        }

        val tripDetails: TripDetails
        // Flexible searches get a departure range of 1, others 360; only the advanced round-trip
        // and one-way branches below apply it.
        val rangeOfDeparture = if (flexSearch) 1 else 360
        // Non-advanced round trip: duration and flexibility come from the MC_DCREQ_RTRIPDETAIL
        // config string through parseTripDetails, and no departure range is set.
        if ("R".equals(tripType) && !advancedSearch) {
            tripDetails = parseTripDetails(
                ConfigProvider.getValue(context, "MC_DCREQ_RTRIPDETAIL")
            )
        } else if ("R".equals(tripType) && advancedSearch) {
            // Advanced round trip: fixed duration and flexibility of 30 plus the range chosen
            // above.
            tripDetails = TripDetails().tripDuration(30).durationFlexibility(30).rangeOfDeparture(
                rangeOfDeparture
            )
        } else {
            tripDetails = TripDetails().rangeOfDeparture(rangeOfDeparture)
        }

        val commercialFareFamiliesRequest = mutableListOf<String>()
        // Example: "A,B" becomes ["A","B"]; a string with no comma becomes a one-element list.
        commercialFareFamilies.split(",").map { commercialFareFamiliesRequest.add(it) }

        return InspirationSearchRequest().commercialFareFamilies(commercialFareFamiliesRequest).travelers(travelersRequest).itineraries(itinerariesRequest).searchPreferences(searchPreferences).tripDetails(tripDetails).currencyCode(getCurrency())
    }

    /**
     * Month-calendar variant of buildSearchRequest. Preferences are always BESTBYMONTH, no
     * departure range is set, and the outbound departure is the given date with no start-of-day
     * truncation here; fetchInspirationCalendar passes tomorrow's start of day.
     */
    fun buildCalendarSearchRequest(
        context: Context,
        depCode: String, arrCode: String,
        commercialFareFamilies: String, date: Date?, tripType: String
    ): InspirationSearchRequest {
        val showMilesInInstantSearch = IntParser.parseBoolean(Localization.getString("showMilesInInstantSearch"))
        val adt = Traveler2().passengerTypeCode("ADT")
        val travelersRequest = mutableListOf(adt)

        val outbound = AirBestPricesItinerary().originLocationCode(depCode).destinationLocationCode(arrCode).departureDateTime(
            DateTime(date)
        )
        val itinerariesRequest = mutableListOf(outbound)

        val inbound = AirBestPricesItinerary().originLocationCode(arrCode).destinationLocationCode(depCode)
        if ("R".equals(tripType)) {
            itinerariesRequest.add(inbound)
        }

        val searchPreferences = SearchPreferences().mode(SearchPreferences.Mode.BESTBYMONTH).showPricesPerBound(false).showMilesPrice(showMilesInInstantSearch).cheapestPriceInMiles(showMilesInInstantSearch).showFareDetails(true).showFlightDetails(true).showThemes(false).themeSearchMode(SearchPreferences.ThemeSearchMode.MATCHATLEASTONE)

        val tripDetails: TripDetails
        // Round trips read duration and flexibility from the same config string as
        // buildSearchRequest; one-way sends an empty TripDetails.
        if ("R".equals(tripType)) {
            tripDetails = parseTripDetails(
                ConfigProvider.getValue(
                    context,
                    "MC_DCREQ_RTRIPDETAIL"
                )
            )
        } else {
            tripDetails = TripDetails()
        }

        val commercialFareFamiliesRequest = mutableListOf<String>()
        commercialFareFamilies.split(",").map { commercialFareFamiliesRequest.add(it) }

        return InspirationSearchRequest().commercialFareFamilies(commercialFareFamiliesRequest).travelers(travelersRequest).itineraries(itinerariesRequest).searchPreferences(searchPreferences).tripDetails(tripDetails).currencyCode(getCurrency())
    }

    /**
     * Looks up order previews by frequent flyer card number, company code and last name. If the
     * base URL, client id, secret or auth key is missing, it returns without calling either
     * lambda. A success with a null body also calls neither lambda; a failure passes on the HTTP
     * status code and the exception.
     */
    fun  retrieveFrequentFlyerPnr(lastName: String?, ffNumber: String, companyCode: String, dapiToken: String, onFFPnrRetrieved: (FrequentFlyerPnrResponse) -> Unit, onFFPnrRetrieveError: (Int, ApiException?) -> Unit)
    {
        // Inside run the unqualified config getters resolve on ConfigStore, and return@run leaves
        // only this block, so the function simply returns.
        ConfigStore.run {
            if (isMissing(baseUrl(), clientId(), clientSecret(), authKey())) {
                return@run
            }

            // Points the shared SDK at the primary endpoint before the API object is created.
            // retrieveJourneys points it at the secondary one, so this is repeated on every call.
            client.setSDKBaseInformation(baseUrl(), clientId(), clientSecret(), environment(), locale())

            val instantSearchApiRequestPlugin = AuthorizationPlugin(
                authUrl(),
                clientId(),
                clientSecret(),
                authKey(),
                client.client,
                "Authorization"
            )
            val instantSearchApi = OrderApi(client.client)

            // Without an access token only the authorization plugin is attached, so the X-D-Token,
            // origin, bearer Authorization and User-Agent headers are not sent. The plugin list is
            // set on this new API object only.
            val xDToken = AppConfig.getAccessToken() ?: ""
            if (xDToken.isNotEmpty()) {
                val headers = mutableListOf<RequestPlugin>(
                    instantSearchApiRequestPlugin,
                    HeaderPlugin("X-D-Token", xDToken),
                    HeaderPlugin("origin", Localization.getString("origin")),
                    HeaderPlugin("Authorization", "Bearer $dapiToken"),
                    HeaderPlugin("User-Agent", userAgent)
                )
                instantSearchApi.setRequestPlugins(headers)
            } else {
                instantSearchApi.setRequestPlugins(mutableListOf<RequestPlugin>(instantSearchApiRequestPlugin))
            }

            val getListOfOrderPreviewsRequest: GetListOfOrderPreviewsRequest = GetListOfOrderPreviewsRequest()
                .frequentFlyerCardNumber(ffNumber)
                .companyCode(companyCode)
                .lastName(lastName)

            val callback = object : ApiCallback<FrequentFlyerPnrResponse?> {
                override fun onSuccess(response: FrequentFlyerPnrResponse?, statusCode: Int, responseHeaders: Map<String, String>?) {
                    response?.run {
                        onFFPnrRetrieved(this)
                    }
                }

                override fun onFailure(error: ApiException?, statusCode: Int, responseHeaders: Map<String, String>?) {
                    onFFPnrRetrieveError(statusCode, error)
                }
            }
            // Launching on a new IO scope lets this method return before the request starts;
            // nothing here moves the lambdas onto any particular thread.
            CoroutineScope(Dispatchers.IO).launch {
                instantSearchApi.getListOfOrderPreviewsAsync(getListOfOrderPreviewsRequest, callback)
            }
        }
    }

    /**
     * Sends an inspiration calendar search with an authorization plugin built by the caller and
     * returns the OkHttp Call, which the caller can cancel. On both outcomes tagValue is passed
     * back to the callback unchanged; a null callback means the result is only logged.
     */
    fun fetchInspirationCalendar(
        context: Context,
        apiRequestPlugin: AuthorizationPlugin,
        depCode: String,
        arrCode: String,
        commercialFareFamilies: String,
        date: Date?,
        tripType: String,
        flexSearch: Boolean,
        advancedSearch: Boolean,
        tagValue: String,
        dapiToken: String,
        callback: ((InspirationCalendarResponse, Boolean, String) -> Unit)?
    ) : Call? {
        val instantSearchApi = InspirationApi(client.client)

        val xDToken = AppConfig.getAccessToken() ?: ""
        if (xDToken.isNotEmpty()) {
            val headers = mutableListOf<RequestPlugin>(
                apiRequestPlugin,
                HeaderPlugin("X-D-Token", xDToken),
                HeaderPlugin("origin", Localization.getString("origin")),
                HeaderPlugin("Authorization", "Bearer $dapiToken"),
                HeaderPlugin("User-Agent", userAgent)
            )
            instantSearchApi.setRequestPlugins(headers)
        } else {
            instantSearchApi.setRequestPlugins(mutableListOf<RequestPlugin>(apiRequestPlugin))
        }

        // Example: on the 10th, startPlus1 is the 11th. A flexible search dated the 9th, 10th or
        // 11th goes to the month calendar starting on the 11th. A date of the 12th, a null date or
        // a non-flexible search uses buildSearchRequest.
        val startPlus1 = Calendar.getInstance().apply { add(Calendar.DATE, 1) }

        // A flexible search for a date up to tomorrow asks for the month calendar starting tomorrow
        val request = if (
            date != null &&
            TimeUtils.startOfDay(date.time) <= TimeUtils.startOfDay(startPlus1.timeInMillis) &&
            flexSearch
        ) {
            buildCalendarSearchRequest(context, depCode, arrCode, commercialFareFamilies, TimeUtils.startOfDay(startPlus1.timeInMillis).time, tripType)
        } else {
            buildSearchRequest(context, depCode, arrCode, commercialFareFamilies, date, tripType, flexSearch, advancedSearch)
        }

        val internalCallback: ApiCallback<InspirationCalendarResponse?> = object : ApiCallback<InspirationCalendarResponse?> {
            override fun onSuccess(response: InspirationCalendarResponse?, statusCode: Int, responseHeaders: Map<String, String>?) {
                // A success with a null body invokes nothing; a failure invokes the callback with
                // an empty response and false.
                response?.run {
                    callback?.invoke(this@run, true, tagValue)
                    Logger.debug("Data is  " + this@run.data)
                }
            }
            override fun onFailure(error: ApiException?, statusCode: Int, responseHeaders: Map<String, String>?) {
                callback?.invoke(InspirationCalendarResponse(), false, tagValue)
                Logger.debug(error?.toString())
            }
        }
        val calll = InspirationCalendarInput().inspirationCalendarInputs(request)
        // The auth plugin fetches its token while the call is built, so that runs on IO.
        val call: Call? = runBlocking(Dispatchers.IO) {
            instantSearchApi.inspirationAirCalendarAsync(calll, internalCallback)
        }
        return call
    }

    /**
     * Fetches an order by last name and booking reference through the primary configuration.
     * Missing configuration returns without invoking onRetrived. A failure invokes it with an
     * empty OrderResponse and false, and a success with a null body invokes nothing.
     */
    fun retrieveOrderAsync(context: Context,
                                     ln: String?,
                                     pnr: String?,
                                     dapiToken: String,
                                     onRetrived: ((OrderResponse, Boolean) -> Unit)?) {

        ConfigStore.run {

            if (isMissing(baseUrl(), clientId(), clientSecret(), authKey())) {
                return@run
            }

            client.setSDKBaseInformation(baseUrl(), clientId(), clientSecret(), environment(), locale())

            val instantSearchApiRequestPlugin = AuthorizationPlugin(
                authUrl(),
                clientId(),
                clientSecret(),
                authKey(),
                client.client,
                "Authorization"
            )
            val instantSearchApi = OrderApi(client.client)

            val xDToken = AppConfig.getAccessToken() ?: ""
            if (xDToken.isNotEmpty()) {
                val headers = mutableListOf<RequestPlugin>(
                    instantSearchApiRequestPlugin,
                    HeaderPlugin("X-D-Token", xDToken),
                    HeaderPlugin("origin", Localization.getString("origin")),
                    HeaderPlugin("Authorization", "Bearer $dapiToken"),
                    HeaderPlugin("User-Agent", userAgent)
                )
                instantSearchApi.setRequestPlugins(headers)
            } else {
                instantSearchApi.setRequestPlugins(mutableListOf<RequestPlugin>(instantSearchApiRequestPlugin))
            }

            val retrieveOrderRequest = RetrieveOrderRequest().lastName(ln).orderId(pnr)

            val callback = object : ApiCallback<OrderResponse?> {
                override fun onSuccess(
                    response: OrderResponse?,
                    statusCode: Int,
                    responseHeaders: Map<String, String>?
                ) {
                    response?.run {
                        onRetrived?.invoke(this@run, true)
                        Logger.debug("Data is " + this@run.data)
                    }
                }

                override fun onFailure(
                    error: ApiException?,
                    statusCode: Int,
                    responseHeaders: Map<String, String>?
                ) {
                    onRetrived?.invoke(OrderResponse(), false)
                    Logger.debug(error?.toString())
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                instantSearchApi.retrieveOrderAsync(retrieveOrderRequest, callback)
            }
        }
    }

        /**
         * Synchronous counterpart of retrieveOrderAsync, declared suspend but with no dispatcher
         * switch, so the blocking SDK call runs in the caller's coroutine context. It returns null
         * when configuration is missing or when any exception is thrown, which is logged first.
         */
        suspend fun retrieveOrder(
            context: Context?,
            ln: String?,
            pnr: String?,
            dapiToken: String?
        ): OrderResponse? {

            val orderResponse: OrderResponse?
            ConfigStore.run {

                // Because run is inline, this return leaves retrieveOrder itself, not only the
                // block.
                if (isMissing(baseUrl(), clientId(), clientSecret(), authKey())) {
                    return null
                }

                client.setSDKBaseInformation(
                    baseUrl(),
                    clientId(),
                    clientSecret(),
                    environment(),
                    locale()
                )

                val instantSearchApiRequestPlugin = AuthorizationPlugin(
                    authUrl(),
                    clientId(),
                    clientSecret(),
                    authKey(),
                    client.client,
                    "Authorization"
                )
                val instantSearchApi = OrderApi(client.client)

                val xDToken = AppConfig.getAccessToken() ?: ""
                if (xDToken.isNotEmpty()) {
                    val headers = mutableListOf<RequestPlugin>(
                        instantSearchApiRequestPlugin,
                        HeaderPlugin("X-D-Token", xDToken),
                        HeaderPlugin("origin", Localization.getString("origin")),
                        HeaderPlugin("Authorization", "Bearer $dapiToken"),
                        HeaderPlugin("User-Agent", userAgent)
                    )
                    instantSearchApi.setRequestPlugins(headers)
                } else {
                    instantSearchApi.setRequestPlugins(mutableListOf<RequestPlugin>(instantSearchApiRequestPlugin))
                }

                val retrieveOrderRequest = RetrieveOrderRequest().lastName(ln).orderId(pnr)
                try {
                    orderResponse = instantSearchApi.retrieveOrder(retrieveOrderRequest)
                    return orderResponse
                } catch (e: Exception) {
                    Logger.error(e.toString())
                }
            }
            // Reached only after the call threw; the other two paths return from inside the block.
            return null
        }


    /**
     * Retrieves check-in journeys for a booking reference and last name through the secondary
     * configuration, which has its own base URL, auth URL, client id, secret and auth key. If any
     * of those is missing, it returns without invoking the callback.
     */
    fun retrieveJourneys(pnr : String, lastName : String, dapiToken : String, callback: ((BridaViaResponse, Boolean) -> Unit)?)
    {

        ConfigStore.run {

            if (isMissing(secondaryBaseUrl(), secondaryClientId(), secondaryClientSecret(), secondaryAuthKey())) {
                return@run
            }

            // Environment and locale are the same getters the primary calls use; only the endpoint
            // and credentials change.
            client.setSDKBaseInformation(secondaryBaseUrl(), secondaryClientId(), secondaryClientSecret(), environment(), locale())

            val checkinRequestPlugin = AuthorizationPlugin(
                secondaryAuthUrl(),
                secondaryClientId(),
                secondaryClientSecret(),
                secondaryAuthKey(),
                client.client,
                "Authorization"
            )

            val checkinApi = CheckinApi(client.client)

            val xDToken = AppConfig.getAccessToken() ?: ""
            if (xDToken.isNotEmpty()) {
                val headers = mutableListOf<RequestPlugin>(
                    checkinRequestPlugin,
                    HeaderPlugin("X-D-Token", xDToken),
                    HeaderPlugin("origin", Localization.getString("origin")),
                    HeaderPlugin("Authorization", "Bearer $dapiToken"),
                    HeaderPlugin("User-Agent", userAgent)
                )
                checkinApi.setRequestPlugins(headers)
            } else {
                checkinApi.setRequestPlugins(mutableListOf<RequestPlugin>(checkinRequestPlugin))
            }

            // The order id and last name go into a post-journey body, which
            // RetrieveJourneysRequest then wraps.
            val journeysRequest = JourneysRequestBody().orderId(pnr).lastName(lastName)

            val retrieveJourneysRequest = RetrieveJourneysRequest().postJourneyBody(journeysRequest)
            val callBackjourney: ApiCallback<BridaViaResponse?> = object : ApiCallback<BridaViaResponse?> {
                override fun onSuccess(
                    response: BridaViaResponse?,
                    statusCode: Int,
                    responseHeaders: Map<String?, String?>?
                ) {
                    response?.run {
                        callback?.invoke(this@run, true)
                    }
                }

                override fun onFailure(
                    error: ApiException?,
                    statusCode: Int,
                    responseHeaders: Map<String?, String?>?
                ) {
                    // A failure reports an empty BridaViaResponse with false; the status code and
                    // exception are not passed on.
                    callback?.invoke(BridaViaResponse(), false)
                }
            }

            CoroutineScope(Dispatchers.IO).launch {
                checkinApi.retrieveJourneysAsync(retrieveJourneysRequest, callBackjourney)
            }

        }

    }

    /**
     * Main entry point for inspiration searches. It checks the instant-search configuration,
     * builds an authorization plugin from the instant-search credentials and the session officeId,
     * then delegates to fetchInspirationCalendar and returns its Call. Unlike the order methods,
     * it reports missing configuration: the callback gets an empty response, false and the tag,
     * and the method returns null.
     */
    fun fetchInspirationCalendarWithAuth(
        context: Context,
        depCode: String, arrCode: String,
        commercialFareFamily: String, date: Date?, tripType: String,
        flexSearch: Boolean = false, advancedSearch: Boolean = false,
        tagValue: String = "", dapiToken: String = "",
        callback: (InspirationCalendarResponse, Boolean, String) -> Unit
    ) : Call? {
        ConfigStore.run {
            // An empty instant-search auth URL is checked separately because isMissing below
            // covers only the base URL, client id, secret and auth key.
            if (
                instantSearchAuthUrl().isEmpty() ||
                isMissing(baseUrl(), instantSearchClientId(), instantSearchClientSecret(), authKey())
            ) {
                callback.invoke(InspirationCalendarResponse(), false, tagValue)
                Logger.debug("Either DAPI_BASE_URL = ${baseUrl()} or DAPI_INSTANT_SEARCH_AUTHENTICATION_URL = ${instantSearchAuthUrl()} may be nill")
                return null
            }

            client.setSDKBaseInformation(baseUrl(), clientId(), clientSecret(), environment(), locale())

            // The qualified name reads this object's session-derived officeId property.
            val officeId = MiriVexController.officeId
            val instantSearchApiRequestPlugin = AuthorizationPlugin(instantSearchAuthUrl(), instantSearchClientId(), instantSearchClientSecret(), authKey(), client.client, officeId, "Authorization")

            return fetchInspirationCalendar(
                context,
                instantSearchApiRequestPlugin,
                depCode, arrCode,
                commercialFareFamily, date, tripType,
                flexSearch, advancedSearch,
                tagValue, dapiToken,
                callback
            )
        }
    }
}
