package webview

import analytics.TripAnalyticsData
import app.model.BoardingPassData
import booking.BookingDetails
import app.util.ContextUtils
import eventbus.EventBusProvider
import app.analytics.AnalyticsKey
import json.JsonUtils
import database.DatabaseClient
import device.DeviceDescription
import encryption.EncryptionCallback
import encryption.EncryptionHelper
import org.rekotlin.StoreSubscriber
import app.events.payload.BoardingPassDataEvent
import app.events.payload.BoardingPassListEvent
import actions.NavigationResponseEvent
import app.events.payload.KeyedEvent
import app.events.payload.AppEvent as Money
import app.dialog.LoadingDialog
import localization.Localization
import logging.Logger
import webview.BoardingPassSaver
import mapper.BoardingPassMapper
import app.loyalty3.ProfileMapper
import app.response.NavigationState
import network.AppConfig
import network.AppConfig.RequestKey
import network.RequestListener
import preferences.AppPreferences
import app.callbacks.ProfileData
import push.DeviceDiscovery
import regex.ContextHolder
import storage.BoardingPassStore
import theme.ColorResolver
import app.util.AnalyticsConstants
import app.session.DistilTokenStore
import app.util.IntParser
import userdata.UserPropertyTracker
import widget.MessageBar
import webutils.AuthData
import webutils.BoardingPassMerger
import webutils.CalendarHelper
import webutils.ErrorResponse
import app.webview.WebViewSource
import webutils.TripListCallbackHelper
import webutils.WebViewUtils
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dalrotia.mdp.webview.WebViewActivity
import java.io.DataOutputStream
import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.reflect.TypeToken

/**
 * One instance serves as store subscriber for the navigation state, as the EncryptionCallback
 * passed to EncryptionHelper.encrypt, and as the RequestListener passed to AppConfig.sendRequest,
 * so the results of all three arrive back here.
 */
class WebViewBridge(webViewActivity: WeakReference<WebViewActivity>) : StoreSubscriber<NavigationState?>,
    EncryptionCallback, RequestListener {

    /**
     * Latest trip list from the page; null means no trip data has arrived, which
     * updateTripFlowStatus reports as Failure and newState uses to keep reporting it.
     */
    var tripArray: JSONArray? = null
    /**
     * Limits navigateToBookFlight to one BOOKFLIGHT dispatch per bridge instance.
     */
    private var bookFlightShown = false
    /**
     * Copied from each navigation state; once true, back and the header icon go home instead of
     * asking to discard.
     */
    private var isConfirmed = false
    /**
     * Set only by onUserProfileResponse with an empty type; when true, back and the header icon
     * exit without the discard dialog.
     */
    private var isNativeNavigation = false
    /**
     * Becomes true after the first 200 answer in openConnection and is never reset here, so only
     * one intercepted post is made.
     */
    private var connected = false
    private var loadingDialog: LoadingDialog? = null
    /**
     * Raw token JSON kept from onAccessTokenReceived until onResponse encrypts it.
     */
    private var accessTokenData: String? = null
    /**
     * Every use goes through get(), so the bridge never keeps the activity alive and each caller
     * must handle null.
     */
    private val refThread = webViewActivity
    /**
     * Page code of the latest navigation state; compared case-insensitively with "dxPopUp" and
     * "CONFIRMATION", and exactly with "CONF".
     */
    private var status: String = ""
    private var requestUrl: String = ""
    /**
     * Form body built in handleRequestBundle and written by openConnection.
     */
    private var requestParams: String = ""
    private var tripRefreshKey: String = "TRIP_REFRESH_TIME"
    private var navigatedFromWebviewKey: String = "NAVIGATED_FROM_WEBVIEW"
    private val loyaltyTierKey = "loyaltyTier"
    private val loginKey = "login"
    private val milesKey = "miles"
    private val oauthRequestTag = "OAUTHREQUEST"
    /**
     * Taken from WV_INPUT_MODE and sent as the payment type of the trip-flow analytics event.
     */
    private var inputMode: String = ""
    private var flowResult = ""
    /**
     * Assigned in init only when the activity is still reachable; the activity must be alive at
     * construction, or the next use in init throws.
     */
    private lateinit var context: Context
    private val cookieSync: CookieSyncManager
    val cookieManager: CookieManager
    /**
     * java.net cookie store that collects Set-Cookie headers from direct connections before
     * syncCookies copies them into the WebView manager.
     */
    private val eventSubscriberCookie: java.net.CookieManager

    init {
        webViewActivity.get()?.let {
            context = it
        }
        cookieSync = CookieSyncManager.createInstance(context)
        cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        eventSubscriberCookie = java.net.CookieManager()
        // Installs this manager as the process-wide default, so HttpURLConnection calls anywhere
        // in the process share its store, and a newer bridge replaces it.
        CookieHandler.setDefault(eventSubscriberCookie)
    }

    fun enableThirdPartyCookies(webView: WebView) {
        cookieManager.setAcceptThirdPartyCookies(webView, true)
    }

    /**
     * Runs only for type "CHATBOT" and when the localized flag enableChatbotInApp parses as "true"
     * in any case; it then evaluates the chatbot.js asset inside the page.
     */
    fun injectChatbot(type: String){
        refThread.get()?.let { t ->
            if (type == "CHATBOT"){
                val enableChatbot = Localization.getString("enableChatbotInApp")
                if (java.lang.Boolean.parseBoolean(enableChatbot)){
                    var script = JsonUtils.readAsset(t, "chatbot.js")
                    t.evaluateScript(script)
                }
            }
        }
    }

    /**
     * Parses data into a target activity name and its parameters; a WEBVIEW_ACTIVITY event is
     * dispatched only when the target differs from the current source, but the current activity is
     * finished either way, so asking for the same source just closes this screen.
     */
    fun openWebViewActivity(data: String) {
        val info = WebViewUtils.parseNavigation(data)
        val activityName = info.first
        val params = info.second
        val activity = refThread.get()
        if (activity != null) {
            val currentSource = activity.source
            if (currentSource != activityName) {
                EventBusProvider.store.dispatch(Money("WEBVIEW_ACTIVITY", activityName, refThread as WeakReference<AppCompatActivity>, params))
            }
            activity.finish()
        }
    }

    /**
     * The navigated-from-webview flag is written on every call, while the BOOKFLIGHT event goes
     * out only the first time.
     */
    fun navigateToBookFlight() {
        val editor = AppPreferences.preferences.edit()
        editor.putBoolean(navigatedFromWebviewKey, true)
        editor.apply()
        if (!bookFlightShown) {
            bookFlightShown = true
            EventBusProvider.store.dispatch(Money("WEBVIEW_ACTIVITY", "BOOKFLIGHT", refThread as WeakReference<AppCompatActivity>))
        }
    }

    /**
     * Shared exit of the login chain, its failure branches and the confirmed state; it marks the
     * navigation as coming from the webview before dispatching HOME.
     */
    fun navigateToHome() {
        val editor = AppPreferences.preferences.edit()
        editor.putBoolean(navigatedFromWebviewKey, true)
        editor.apply()
        EventBusProvider.store.dispatch(Money("WEBVIEW_ACTIVITY", "HOME", refThread as WeakReference<AppCompatActivity>))
    }

    /**
     * Hands the raw page string unchanged to BoardingPassStore.
     */
    fun storeData(data: String) {
        BoardingPassStore.saveData(data)
    }

    fun logCheckinList(data: String) {
        Logger.debug("checkinlist $data")
    }

    /**
     * An empty type records whether the activity's package name differs from
     * ContextHolder.packageName(); any other type injects the nativeBridge.js asset into the page
     * instead.
     */
    fun onUserProfileResponse(type: String) {
        val activity = refThread.get()
        if (activity != null) {
            if (type.isEmpty()) {
                isNativeNavigation = activity.getPackageName() != ContextHolder.packageName()
            } else {
                var script = JsonUtils.readAsset(activity, "nativeBridge.js")
                activity.evaluateScript(script)
            }
        }
    }

    /**
     * A missing input mode resets it to "", the header title changes only when the key is present,
     * and the page load always follows.
     */
    fun onInputBundle(bundle: Bundle) {
        Logger.debug(bundle.toString())
        inputMode = bundle.getString("WV_INPUT_MODE") ?: ""
        if (bundle.containsKey("WV_TITLE")) {
            refThread.get()?.updateHeader(bundle.getString("WV_TITLE") ?: "")
        }
        handleRequestBundle(bundle)
    }

    /**
     * Returns true when it handled the close by calling the page's onCloseClicked, false when no
     * popup page is showing.
     */
    fun closeDxPopUp(): Boolean {
        if ("dxPopUp".equals(status, ignoreCase = true)) {
            refThread.get()?.loadPage("javascript:nativeAppCommunication.onCloseClicked()")
            return true
        }
        return false
    }

    /**
     * getTripType returns uppercased localized values, so this matches only when the localized
     * flow name uppercases to REFX or REFXMKT; for example status "confirmation" with a
     * TRIP_DETAILS source whose localized getTripType is "refx" gives true.
     */
    fun isRefxConfirmation(): Boolean {
        val tripType = getTripType()
        return "CONFIRMATION".equals(status, ignoreCase = true) && (tripType == "REFX" || tripType == "REFXMKT")
    }

    /**
     * Parses the page's trip data, keeps it as the current trip list, records the refresh time,
     * then either shows it or merges it with the list stored under DB_TRIPLIST; any exception is
     * logged and dropped.
     */
    fun onTripData(tripData: String) {
        try {
            val currentSource = getTripType()
            val result = parseTripData(tripData, currentSource)
            val tripKey = result.first
            val data = result.second
            val isTripDetails = result.third
            // Example: source SEARCH and {"ab12":[{...}]} yield key "AB12" and proceed, while
            // {"ab12":[]} or unparseable input stops here with nothing stored.
            if (tripKey.isNotEmpty() && data.length() > 0) {
                // The list wraps the data as its single element, so tripList.getJSONArray(0) is
                // the parsed array itself.
                val tripList = JSONArray()
                tripList.put(data)
                tripArray = tripList
                // tripArray is now non-null, so a trip-details source reports Success.
                updateTripFlowStatus()
                var prefs = AppPreferences.preferences
                val editor = prefs.edit()
                editor.putLong(tripRefreshKey, System.currentTimeMillis())
                editor.apply()
                DatabaseClient.get("DB_TRIPLIST") { tripDataFromDB ->
                    when {
                        // With no stored list the new trips are only shown; the REFX, DC and
                        // pageTripData cases first go through pick, whose result may be null and
                        // then replaces tripArray.
                        tripDataFromDB.isNullOrEmpty() -> {
                            if (currentSource == "REFX" || currentSource == "DC" || isTripDetails) {
                                val res = TripListCallbackHelper.pick(tripList)
                                tripArray = res
                                res?.let { TripListCallbackHelper.show(it, context) }
                            } else {
                                TripListCallbackHelper.show(tripList, context)
                            }
                        }
                        // Same pick step as above, but the first element of the picked list is
                        // handed to handle as the new data to merge with the stored list.
                        currentSource == "REFX" || currentSource == "DC" || isTripDetails -> {
                            val res = TripListCallbackHelper.pick(tripList)
                            tripArray = res
                            res?.let { TripListCallbackHelper.handle(tripDataFromDB, it.getJSONArray(0), tripKey, it, context) }
                        }
                        else -> {
                            TripListCallbackHelper.handle(tripDataFromDB, data, tripKey, tripList, context)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
    }

    /**
     * Maps the activity source to a localized flow name uppercased with the default locale:
     * TRIP_DETAILS to getTripType, SEARCH to bookingType, SELF_REACCOMODATION to tripRefreshFlow;
     * any other source, or a lost activity, gives "".
     */
    private fun getTripType(): String {
        val localized = Localization
        val form = localized.getString("bookingType").uppercase(Locale.getDefault())
        val refx = localized.getString("getTripType").uppercase(Locale.getDefault())
        val tripDetail = localized.getString("tripRefreshFlow").uppercase(Locale.getDefault())
        var flow: String? = null
        refThread.get()?.let { a ->
            val source = a.source
            if (source == WebViewSource.TRIP_DETAILS.value) {
                flow = refx
            } else if (source == WebViewSource.SEARCH.value) {
                flow = form
            } else if (source == WebViewSource.SELF_REACCOMODATION.value) {
                flow = tripDetail
            }
        }
        // flow is assigned inside a lambda, so it cannot be smart-cast; replacing null with ""
        // keeps the !! below from throwing.
        if (flow == null) {
            flow = ""
        }
        return flow!!
    }

    /**
     * Accepts two shapes: unless the flow is REFX or DC or the object has pageTripData, the first
     * name returned by names() is the trip key and its value must be an array; with pageTripData,
     * its id becomes the key and the object is wrapped in a one-element array flagged true.
     * Example: {"pageTripData":{"id":"xy9"}} gives ("XY9", [{"id":"xy9","recLoc":"xy9"}], true). A
     * parse error, an empty object, a missing or empty id, or REFX/DC without pageTripData all
     * give ("", [], false).
     */
    fun parseTripData(tripData: String, flowType: String): Triple<String, JSONArray, Boolean> {
        try {
            val tripJson = JSONObject(tripData)
            if (!(flowType == "REFX" || flowType == "DC" || tripJson.has("pageTripData"))) {
                val itr = tripJson.names()
                if (itr != null && itr.length() > 0) {
                    val key = itr.getString(0)
                    val tripKey = key.uppercase(Locale.getDefault())
                    val data = tripJson.getJSONArray(key)
                    return Triple(tripKey, data, false)
                }
            } else if (tripJson.has("pageTripData")) {
                val rec = tripJson.getJSONObject("pageTripData")
                if (rec.has("id")) {
                    if (rec.getString("id") != null && rec.getString("id").length != 0) {
                        var tripKey = rec.getString("id")
                        // recLoc keeps the id's original case while the returned key is
                        // uppercased.
                        rec.put("recLoc", tripKey)
                        val data = JSONArray()
                        data.put(0, rec)
                        tripKey = tripKey.uppercase(Locale.getDefault())
                        return Triple(tripKey, data, true);
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error(e.toString())
        }
        return Triple("", JSONArray(), false)
    }

    /**
     * The loading dialog opened here stays until a terminal branch of the login chain dismisses
     * it; empty data, a JSON object containing "error", or unparseable JSON each end at once with
     * toast, dismiss and home.
     */
    fun onAccessTokenReceived(data: String) {
        loadingDialog = LoadingDialog(context).apply {
            show(Localization.getString("tx_merci_loading"), emptyMap())
        }
        Logger.debug(data)
        if (data.isNotEmpty()) {
            // Saved before validation so onResponse can encrypt it after the profile arrives.
            accessTokenData = data
            try {
                val result = JSONObject(data)
                if (result.has("error")) {
                    var errResponse = JsonUtils.gson().fromJson(data, ErrorResponse::class.java)
                    showErrorToast()
                    Logger.error(errResponse.errorMessage)
                    loadingDialog?.dismiss()
                    navigateToHome()
                } else {
                    requestProfile(data)
                }
            } catch (e: JSONException) {
                showErrorToast()
                loadingDialog?.dismiss()
                Logger.error(e.localizedMessage)
                navigateToHome()
            }
        } else {
            showErrorToast()
            loadingDialog?.dismiss()
            Logger.error("Empty data for access token")
            navigateToHome()
        }
    }

    /**
     * A valid AuthData leads to a JSON POST of the access token and language to the localized
     * profile URL with a bearer header and tag OAUTHREQUEST; the answer comes back through
     * onResponse, onError or onRequestFailure.
     */
    private fun requestProfile(accessTokenRes: String) {
        val accessTokenReceived = JsonUtils.gson().fromJson(accessTokenRes, AuthData::class.java)
        if (WebViewUtils.isValid(accessTokenReceived)) {
            val params = buildProfileParams(accessTokenReceived)
            val headers = buildAuthHeaders(accessTokenReceived)
            val url = Localization.getString("langBasedviewProfileUrl")
            if (url.isNotEmpty()) {
                val request = mapOf(
                    RequestKey.TYPE to "JSON",
                    RequestKey.METHOD to "POST",
                    RequestKey.URL to url,
                    RequestKey.JSON_PARAM to JsonUtils.toJson(params),
                    RequestKey.REQUEST_HEADERS to headers,
                    RequestKey.REQ_TAG to oauthRequestTag
                )
                AppConfig.sendRequest(request, this)
            } else {
                showErrorToast()
                loadingDialog?.dismiss()
                navigateToHome()
                Logger.error("Profile url not configured")
            }
        } else {
            showErrorToast()
            loadingDialog?.dismiss()
            navigateToHome()
            Logger.error("Auth Data not configured")
        }
    }

    /**
     * With no stored boarding passes, the passes mapped from mbpData (REFX mapper for type "REFX",
     * custom mapper otherwise) are stored; otherwise the stored list is merged with the mapped one
     * and the result replaces it. Both paths dispatch the same list as a data event and a list
     * event.
     */
    fun onUserProfileSuccess(mbpData: String, type: String) {
        var boardingPassData: String?
        DatabaseClient.get("DB_SSCI_BOARDINGPASS") { data1 ->
            boardingPassData = data1.orEmpty()
            // orEmpty above turns a null database value into "", so null and empty both take the
            // fresh-store path.
            if (boardingPassData.isNullOrEmpty()) {
                val boardingPasses: ArrayList<BoardingPassData>? = if (type == "REFX") {
                    BoardingPassMapper.getRefx(mbpData)
                } else {
                    BoardingPassMapper.getCustom(mbpData)
                }
                val listResponse = JsonUtils.gson().toJson(boardingPasses, object : TypeToken<ArrayList<BoardingPassData?>?>() {}.type)
                DatabaseClient.put("DB_SSCI_BOARDINGPASS", listResponse)
                EventBusProvider.store.dispatch(BoardingPassDataEvent(boardingPasses))
                EventBusProvider.store.dispatch(BoardingPassListEvent(boardingPasses))
            } else {
                val boardingPasses = JsonUtils.gson().fromJson(boardingPassData, object : TypeToken<ArrayList<BoardingPassData?>?>() {}.type) as ArrayList<BoardingPassData>
                val mapper: ArrayList<BoardingPassData>? = if (type == "REFX") {
                    BoardingPassMapper.getRefx(mbpData)
                } else {
                    BoardingPassMapper.getCustom(mbpData)
                }
                val mergedProfile = BoardingPassMerger.merge(boardingPasses, mapper)
                val listResponse = JsonUtils.gson().toJson(mergedProfile, object : TypeToken<ArrayList<BoardingPassData?>?>() {}.type)
                DatabaseClient.put("DB_SSCI_BOARDINGPASS", listResponse)
                EventBusProvider.store.dispatch(BoardingPassDataEvent(mergedProfile))
                EventBusProvider.store.dispatch(BoardingPassListEvent(mergedProfile))
            }
        }
    }

    /**
     * Expects loyaltyData to hold a refxProfileData object with a profileData array; a missing key
     * throws JSONException out of this method. Unlike onResponse, this path stores under LOGIN_REQ
     * and neither encrypts a token nor navigates.
     */
    fun onLightLogin(loyaltyData: String) {
        val refxProfileData = JSONObject(loyaltyData).getJSONObject("refxProfileData")
        val profileDataJson = refxProfileData.getJSONArray("profileData")
        DatabaseClient.put("LIGHT_LOGIN", profileDataJson.toString())
        val mappedProfileData = ProfileMapper.INSTANCE.buildPassengerProfile(refxProfileData.toString())
        mappedProfileData?.let {
            DatabaseClient.put("DB_USERPROFILES_RESPONSE", it.toString())
            storeCredentialsAndNotify("LOGIN_REQ", it.toString()) {
                ContextHolder.setLoggedIn(true)
                UserPropertyTracker.setProperty(loginKey, ContextHolder.isLoggedIn().toString())
            }
        }
    }

    /**
     * A response carrying ERROR_MESSAGE fails the login; otherwise the raw profile is stored, and
     * once the parsed profiles are saved the user is marked logged in and the kept token is
     * encrypted, whose result arrives in onBinaryResult. reqTag becomes the credential key in
     * saveCredentials.
     */
    override fun onResponse(reqTag: String, data: String, originalRequest: Map<RequestKey, Any>) {
        val errorMessage = extractErrorMessage(data)
        if (errorMessage.isNotEmpty()) {
            showErrorToast()
            loadingDialog?.dismiss()
            navigateToHome()
        } else {
            DatabaseClient.put("DB_USERPROFILES_RESPONSE", data)
            storeCredentialsAndNotify(reqTag, data) {
                ContextHolder.setLoggedIn(true)
                UserPropertyTracker.setProperty(loginKey, ContextHolder.isLoggedIn().toString())
                accessTokenData?.let {
                    EncryptionHelper.encrypt(context, "ENCRYPTION", it.toByteArray(Charsets.UTF_8), this@WebViewBridge)
                }
            }
        }
    }

    /**
     * The store calls this only when the selected navigationState changes, because registerEvents
     * uses skipRepeats.
     */
    override fun newState(navigationState: NavigationState?) {
        navigationState?.let {
            this.status = it.pageCode.toString()
            refThread.get()?.onPageArgsChanged(status)
            isConfirmed = it.confirmed
            refThread.get()?.updateHeader(it.headerTitle, it.headerSubtitle, it.headerVisible)
            // On the CONF page of a SEARCH flow, any trip data is recorded as a booking and a
            // logged-in user's profile is refreshed with a forced reload.
            if (status == "CONF") {
                val source = refThread.get()?.source
                if (source == WebViewSource.SEARCH.value) {
                    tripArray?.let { array ->
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        addTripFromWebview(connectivityManager, array = array)
                    }
                    if (ContextHolder.isLoggedIn())
                        refreshProfile()
                }
            }
            // While no trip data exists, each state change sends a Failure trip-flow event for a
            // trip-details source.
            if (tripArray == null) {
                updateTripFlowStatus()
            }
        }
    }

    /**
     * Failure answer to the profile request sent in requestProfile; it ends the login chain the
     * same way as the other failure branches.
     */
    override fun onError(reqTag: String, error: String, originalRequest: Map<RequestKey, Any>) {
        showErrorToast()
        loadingDialog?.dismiss()
        Logger.error("$reqTag error $error is received, unable to get profile data")
        navigateToHome()
    }

    /**
     * Only the ENCRYPTION result is handled; Base64.DEFAULT output may contain line breaks, and it
     * is stored under OAUTH_DATA before the dialog closes and the app goes home, ending a
     * successful login.
     */
    override fun onBinaryResult(reqTag: String, data: ByteArray) {
        if (reqTag == "ENCRYPTION") {
            val encryptedData = Base64.encodeToString(data, Base64.DEFAULT)
            val editor = AppPreferences.preferences.edit()
            editor.putString("OAUTH_DATA", encryptedData)
            editor.apply()
            loadingDialog?.dismiss()
            navigateToHome()
        }
    }

    override fun onRequestFailure(reqTag: String, error: String) {
        showErrorToast()
        loadingDialog?.dismiss()
        navigateToHome()
        Logger.error("%s%s", reqTag, error)
    }

    /**
     * Uses a custom tab tinted with the resolved primaryColor when Chrome is installed, the
     * default browser otherwise.
     */
    fun openUrl(url: String) {
        if (ContextUtils.isChromeInstalled(context)) {
            ContextUtils.openUrlInCustomTab(context, url, ColorResolver.resolve("primaryColor"))
        } else {
            ContextUtils.openUrlInBrowser(context, url)
        }
    }

    /**
     * Forwards the page's JSON and the calendar flag unchanged as a NavigationResponseEvent.
     */
    fun postJsonEvent(jsonString: String, shouldAddToCalendar: Boolean) {
        EventBusProvider.store.dispatch(NavigationResponseEvent(jsonString, shouldAddToCalendar))
    }

    /**
     * Expects {"url": ...}; optString gives "" for a missing url, so nothing opens, and malformed
     * JSON is only logged.
     */
    fun openHyperLink(hyperLinkData: String) {
        var url: String
        try {
            val hyperlinkInfo = JSONObject(hyperLinkData)
            url = hyperlinkInfo.optString("url")
            if (url.isNotEmpty()) {
                openUrl(url)
            }
        } catch (e: JSONException) {
            Logger.logException(e)
        }
    }

    /**
     * Makes links that target a new window open in the same view, prefixed with "newtab:".
     */
    fun rewriteBlankTargets(view: WebView?) {
        // The trailing null makes the script's own result null, and no result callback is passed.
        view?.evaluateJavascript(
            "javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank' || target == 'blank') {link.setAttribute('target','_self');link.href = 'newtab:'+link.href;}}} null",
            null
        )
    }

    /**
     * WV_REQ_PARAMS with a value posts the parameters to the request URL; a missing key or null
     * value loads the URL with GET-style parameters appended instead.
     */
    private fun handleRequestBundle(bundle: Bundle) {
        requestUrl = bundle.getString("WV_REQ_URL") ?: ""
        val activity = refThread.get()
        val enableExternalUrls = activity?.externalUrlsEnabled ?: false
        if (bundle.containsKey("WV_REQ_PARAMS")) {
            val params = bundle.getString("WV_REQ_PARAMS")
            if (params != null) {
                // Plus signs become %2B so they survive form decoding, where + means a space:
                // "a=1+2" is sent as "a=1%2B2". The result is also kept for
                // shouldInterceptRequest.
                requestParams = params.replace("+", "%2B") +
                    WebViewUtils.buildParams(context, requestParams, true, enableExternalUrls)
                Logger.debug(requestParams)
                refThread.get()?.postUrl(requestUrl, requestParams)
            } else {
                refThread.get()?.loadPage(requestUrl + WebViewUtils.buildParams(context, requestUrl, false, enableExternalUrls))
            }
        } else {
            refThread.get()?.loadPage(requestUrl + WebViewUtils.buildParams(context, requestUrl, false, enableExternalUrls))
        }
    }

    /**
     * Payment type defaults to "Cash"; the analytics data is built only after the profiles load,
     * marked as coming from the webview, and stored through BoardingPassStore.
     */
    private fun addTripFromWebview(connectivityManager: ConnectivityManager, paymentType: String = "Cash",
                                   bookingDetails: BookingDetails? = null, array: JSONArray? = null
    ) {
        AnalyticsConstants.loadProfiles { profileList ->
            var analyticsData = AnalyticsConstants.createData(
                context, profileList, connectivityManager, bookingDetails, array, paymentType,
                pageName = AnalyticsKey.WEBVIEW_PAGE.key
            )
            analyticsData.setFromWebview(true)
            storeBooking(analyticsData)
        }
    }

    private fun storeBooking(analyticsData: TripAnalyticsData) {
        BoardingPassStore.store(analyticsData)
    }

    /**
     * Applies only to a TRIP_DETAILS source: it sends ADD_TRIP with Success or Failure, inputMode
     * as payment type and the stored FLOW_SOURCE as test type, then clears FLOW_SOURCE so later
     * calls send an empty flow source.
     */
    private fun updateTripFlowStatus() {
        val activity = refThread.get()
        if (activity?.source == WebViewSource.TRIP_DETAILS.value) {
            flowResult = if (tripArray == null) "Failure" else "Success"
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            addTripToList(connectivityManager, inputMode, AppPreferences.preferences.getString("FLOW_SOURCE", "") ?: "", flowResult,
                AnalyticsKey.WEBVIEW_PAGE.key)
            val editor = AppPreferences.preferences.edit()
            editor.putString("FLOW_SOURCE", "")
            editor.apply()
        }
    }

    private fun addTripToList(connectivityManager: ConnectivityManager, paymentType: String, testType: String,
                              tripResult: String, pageName: String
    ) {
        // The event is dispatched only after the profiles have loaded, from inside the callback.
        AnalyticsConstants.loadProfiles { profileList ->
            var analyticsData = AnalyticsConstants.createData(context, profileList, connectivityManager,
                paymentType = paymentType, testType = testType, tripResult = tripResult, pageName = pageName)
            analyticsData.setFromWebview(true)
            EventBusProvider.store.dispatch(KeyedEvent("ADD_TRIP", analyticsData))
        }
    }


    /**
     * Check order matters: an open popup is closed first, a confirmed flow goes home, native
     * navigation or a profile or schedule page exits directly, and any other page asks before
     * discarding.
     */
    fun setupBackHandler() {
        refThread.get()?.permissionHelper?.register {
            when {
                "dxPopUp".equals(status, ignoreCase = true) -> {
                    refThread.get()?.loadPage("javascript:nativeAppCommunication.onCloseClicked()")
                }
                isConfirmed -> navigateToHome()
                isNativeNavigation -> refThread.get()?.exitWithoutConfirm()
                isProfileOrScheduleScreen() -> refThread.get()?.exitWithoutConfirm()
                else -> refThread.get()?.showDiscardDialog()
            }
        }
    }

    fun registerEvents() {
        // The store holds this subscriber until unregister is called, so each registerEvents needs
        // a matching unregister.
        EventBusProvider.store.subscribe(this) { stream -> stream.select { it.navigationState }.skipRepeats() }
    }

    fun unregister() {
        EventBusProvider.store.unsubscribe(this)
    }

    fun refreshProfile() {
        val simpleName = WebViewActivity::class.java.simpleName
        // The forced-refresh flag is sent only on the CONF page; elsewhere the bundle is null.
        val bundle = if (status == "CONF") bundleOf("FORCE_REFRESH_PROFILE" to true) else null
        EventBusProvider.store.dispatch(Money(simpleName, "PROFILE_REFRESH", refThread as WeakReference<AppCompatActivity>, bundle))
    }

    private fun showErrorToast(){
        MessageBar.make(context, Localization.getString("tx_merciapps_request_not_processed"), 1, false).show()
    }

    /**
     * True only for the timetable, flight status and profile sources, whose pages exit without the
     * discard question.
     */
    private fun isProfileOrScheduleScreen(): Boolean {
        val source = refThread.get()?.source
        return source == WebViewSource.TIME_TABLE.value || source == WebViewSource.FLIGHT_STATUS.value || source == WebViewSource.VIEW_PROFILE.value
    }

    /**
     * Creates and returns the profile request parameters.
     */
    private fun buildProfileParams(authData: AuthData): Map<String, String> {
        val token = authData.accessToken
        // token!! throws when the access token is null; the map pairs it with the current
        // language.
        return mapOf(
            "access_token" to token!!,
            "LANGUAGE" to ContextHolder.getLanguage()
        )
    }

    /**
     * Builds the bearer Authorization header from the access token.
     */
    private fun buildAuthHeaders(authData: AuthData?): Map<String, String> {
        return mapOf("Authorization" to "Bearer " + authData?.accessToken)
    }

    /**
     * Returns the ERROR_MESSAGE value, or "" when the key is absent or the body is not a JSON
     * object, so a non-JSON body counts as no error.
     */
    private fun extractErrorMessage(result: String): String {
        return try {
            val data = JSONObject(result)
            if (data.has("ERROR_MESSAGE")) data.getString("ERROR_MESSAGE") else ""
        } catch (e: Exception) {
            Logger.error(e.toString())
            ""
        }
    }

    /**
     * Only the first parsed profile drives FCM registration, the loyalty tier and miles properties
     * and the credential save; all profiles are then stored under DB_USERPROFILES and onSaved runs
     * after that write completes. With no profiles nothing is stored and onSaved never runs.
     */
    private fun storeCredentialsAndNotify(key: String, profileData: String, onSaved: () -> Unit) {
        Localization.load("countryCodeList") { countryCodes ->
            val profiles = ProfileMapper.INSTANCE.parseProfiles(profileData, countryCodes.toString())
            if (profiles.size > 0) {
                val profile = profiles[0]
                registerFcmToken(profile)
                val loyaltyTier = profile.frequentFlyerLevelName
                if (loyaltyTier != null && !loyaltyTier.isBlank()) {
                    UserPropertyTracker.setProperty(loyaltyTierKey, profile.frequentFlyerLevelName.toString())
                }
                val miles = profile.miles
                if (miles != null && !miles.isBlank()) {
                    UserPropertyTracker.setProperty(milesKey, profile.miles.toString())
                }
                // Credentials are saved only when user key, login type and login id are all
                // non-empty.
                if (!profile.userKey.isNullOrEmpty() && profile.loginType.isNotEmpty()) {
                    if (!profile.loginId.isNullOrEmpty()) {
                        saveCredentials(key, profile)
                    }
                }
                val profilesJson = JsonUtils.gson().toJson(profiles, object : TypeToken<ArrayList<ProfileData>>() {}.type)
                DatabaseClient.put("DB_USERPROFILES", profilesJson) {
                    onSaved()
                }
            }
        }
    }

    private fun saveCredentials(data: String, profileData: ProfileData) {
        // The !! operators hold because storeCredentialsAndNotify checks loginId and userKey
        // before calling.
        BoardingPassSaver(WeakReference(context)).storeCredentials(data, profileData.loginId!!, profileData.userKey!!, profileData.loginType, profileData.loginDetails, true)
    }

    private fun registerFcmToken(profileData: ProfileData) {
        // The "" default covers a missing key, so registration is skipped unless a token was
        // stored and the profile has a user key.
        val token: String = AppPreferences.preferences.getString("FCM_TOKEN", "")!!
        val userKey = profileData.userKey
        if (userKey != null) {
            val map = hashMapOf("USER_KEY" to userKey)
            if (token.isNotEmpty()) {
                DeviceDiscovery.register(token, context, map)
            }
        }
    }

    /**
     * Does nothing when the activity is gone or the user turned calendar access off, which
     * defaults to allowed; otherwise it requests access when the calendar is unavailable, or adds
     * the event directly.
     */
    fun addCalendarEvent(tripData: String, context: Context) {
        val activity = refThread.get()
        if (activity != null
            && AppPreferences.preferences.getBoolean("allow_access_calendar", true)) {
            if (!DeviceDescription.isCalendarAvailable(context)) {
                CalendarHelper.requestAccess(tripData, context, activity)
            } else {
                CalendarHelper.setEventData(tripData)
                CalendarHelper.addToCalendar(activity)
            }
        }
    }

    /**
     * Posts the pending request parameters to endPointUrl once and hands the
     * response to the WebView; returns null when already posted or on a non-200 answer.
     *
     * @param endPointUrl - EndPoint URL
     * @param type        - Flow type, selects which token header is sent
     * @return Returns WebResourceResponse
     */
    fun shouldInterceptRequest(endPointUrl: String, type: String): WebResourceResponse? {
        if (!connected) {
            val url = URL(endPointUrl)
            val urlConnection = openConnection(url, type)
            urlConnection?.let {
                // Cookies go first into the java.net store, then into the WebView manager so the
                // page's later requests carry them.
                storeCookies(it, url)
                syncCookies(url)
                // The connection's content encoding becomes the response encoding, and its open
                // body stream is handed to the WebView to read.
                return WebResourceResponse("text/html", it.contentEncoding, it.inputStream)
            }
        }
        return null
    }

    fun emptyValue(): String {
        return ""
    }

    /**
     * Opens a POST connection with the request headers and writes the request parameters.
     *
     * @return the connection, or null unless the server answers 200
     */
    private fun openConnection(url: URL, type: String): HttpURLConnection? {
        // Builds a form-encoded POST; the consent cookie is added when enableCookieConsent parses
        // true, and the token header uses the REFX token for type "REFX" and the default token
        // otherwise, sent only when non-empty.
        val urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.doInput = true
        urlConnection.doOutput = true
        urlConnection.useCaches = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty("content-type", "application/x-www-form-urlencoded")
        urlConnection.setRequestProperty("CHANNEL", "MRCVA")
        if (IntParser.parseBoolean(Localization.getString("enableCookieConsent"))) {
            setCookieForDomain(url.toString()) { cookie ->
                urlConnection.setRequestProperty("cookie", cookie)
            }
        }
        var token = ""
        if (type == "REFX") {
            val dxToken = DistilTokenStore.refxToken()
            if (dxToken != null) {
                token = dxToken
            }
        } else {
            val dToken = DistilTokenStore.defaultToken()
            if (dToken != null) {
                token = dToken
            }
        }
        if (!TextUtils.isEmpty(token)) {
            urlConnection.setRequestProperty("X-D-Token", token)
        }
        val writer: DataOutputStream
        writer = DataOutputStream(urlConnection.outputStream)
        // writeBytes keeps only the low eight bits of each character, so the parameters must
        // already be single-byte text.
        writer.writeBytes(requestParams)
        writer.flush()
        writer.close()
        // Reading the response code sends the request; a non-200 answer disconnects and leaves
        // connected false, so the next intercept tries again.
        if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
            urlConnection.disconnect()
            return null
        }
        connected = true
        return urlConnection
    }

    /**
     * Each Set-Cookie header is parsed, only its first cookie is kept, and it is stored under the
     * request URL's URI.
     */
    private fun storeCookies(urlConnection: HttpURLConnection, url: URL) {
        val headerFields = urlConnection.headerFields
        val cookiesHeader = headerFields["Set-Cookie"]
        if (cookiesHeader != null) {
            for (cookie in cookiesHeader) {
                eventSubscriberCookie.cookieStore.add(
                    url.toURI(), HttpCookie.parse(cookie)[0]
                )
            }
        }
    }

    /**
     * Session cookies are cleared from the WebView manager first, then every cookie in the
     * java.net store is written under the request URL as its toString() form with domain and path
     * attributes appended, flushed, and finally the consent cookie is added when enabled.
     */
    private fun syncCookies(url: URL) {
        cookieManager.removeSessionCookie()
        val cookies = eventSubscriberCookie.cookieStore.cookies
        for (cookie in cookies) {
            val domain = "; domain=" + cookie.domain
            val path = "; path=" + cookie.path
            val cookieString = cookie.toString() + domain + path
            cookieManager.setCookie(url.toString(), cookieString)
        }
        cookieManager.flush()
        if (IntParser.parseBoolean(Localization.getString("enableCookieConsent"))) {
            setCookieForDomain(url.toString()) { cookie ->
                cookieManager.setCookie(url.toString(), cookie)
            }
        }
    }

    /**
     * cookieDomain is split on "|", and only the first domain contained in the url gets a cookie
     * of the localized name with the URL-encoded consent value, that domain and path "/". Example:
     * cookieDomain "alpha|beta" and a url containing only "beta" call the callback once with ";
     * domain=beta".
     */
    fun setCookieForDomain(url: String, callback: (String) -> Unit) {
        val defaultArray = arrayOf("|")
        val domainList = Localization.getString("cookieDomain").split(*defaultArray)
        for (domain in domainList) {
            if (url.contains(domain)) {
                var cookieHeader = "${Localization.getString("cookieName")}="
                cookieHeader += URLEncoder.encode(WebViewUtils.cookieConsent().toString(), "utf-8")
                cookieHeader += "; domain=$domain"
                cookieHeader += "; path=/"
                callback(cookieHeader)
                break
            }
        }
    }

    /**
     * The header's right icon: home once the flow is confirmed, a plain exit from pages that start
     * no flow, else the discard question.
     */
    fun onIconClick() {
        // Unlike the back handler, an open popup is not closed first here.
        when {
            isConfirmed -> navigateToHome()
            isNativeNavigation || isProfileOrScheduleScreen() -> refThread.get()?.exitWithoutConfirm()
            else -> refThread.get()?.showDiscardDialog()
        }
    }

    /** Once a flow is confirmed, going back into its pages is not allowed. */
    fun isBackDisabled(): Boolean = isConfirmed
}
