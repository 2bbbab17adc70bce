/*
 * Drives WebViewActivity the way the app opens it. Each test starts the server from ProgramStart,
 * dispatches a WEB_VIEW AppEvent carrying the page address, title, type and source, and takes the
 * WebViewActivity that ProgramStart reports as started. The page's HTML is fetched over HTTP to
 * pull out the arguments its script passes to NativeBridge. These go straight into the activity's
 * JavaScriptBridge, and the results are read back through DatabaseClient. WebViewClient callbacks
 * are called through the Robolectric shadow with hand-built requests, and started intents are
 * drained to see which addresses left the app.
 */
package com.dalrotia.mdp.webview

import android.os.Looper
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import app.events.payload.AppEvent
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdesmdp.activities.ProgramStart
import app.triplist.TripFragment
import eventbus.EventBusProvider
import java.lang.ref.WeakReference
import database.DatabaseClient
import json.JsonUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

/** The in-app web view, opened from the start by the WEB_VIEW event, on the stand-in server's check-in page, and the page's calls into the native bridge. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private lateinit var server: StandInServer
    private lateinit var page: String

    @Before
    fun startServer() {
        // A new server for each test, stopped in @After even when the test fails, so no server
        // outlives its test.
        server = ProgramStart.server()
        // The trip test expects the same recLoc, "ABC123", back from the page's sendTripData call.
        page = "http://127.0.0.1:8089/web/checkin?recLoc=ABC123&lastName=Smith"
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(source: String = "CHECK_IN"): WebViewActivity {
        val main = ProgramStart.main()
        // source defaults to CHECK_IN; the link tests contrast it with VIEW_PROFILE.
        val extras = bundleOf("WV_REQ_URL" to page, "WV_TITLE" to "Check-in", "WV_TYPE" to "SSCI", "WV_SOURCE" to source)
        // The event holds MainActivity only weakly; main stays referenced here until started
        // returns.
        EventBusProvider.store.dispatch(AppEvent("CHECKIN", "WEB_VIEW", WeakReference(main), extras))
        return ProgramStart.started(main, WebViewActivity::class.java)
    }

    /** The argument the page's script hands to NativeBridge.[call]. */
    private fun pageCall(call: String): String {
        val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().body!!.string()
        // Captures the single-quoted argument of NativeBridge.<call>('...'); and !! fails the test
        // if there is none. Without flags "." does not cross line breaks, so the whole call must
        // sit on one line.
        return Regex("NativeBridge\\.$call\\('(.*)'\\);").find(html)!!.groupValues[1]
    }

    private fun stored(key: String): String? {
        var value: String? = null
        // Returns what the callback set, so a null result also appears if DatabaseClient.get calls
        // back only after returning.
        DatabaseClient.get(key) { value = it }
        return value
    }

    @Test
    fun opensTheGivenPageUnderItsTitle() {
        val activity = open()
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webviewWebView)).lastLoadedUrl
        // The page is loaded with parameters appended: "&LANGUAGE=" right after the existing
        // query, and CHANNEL=MRCVA somewhere. The message argument prints the actual address on
        // failure.
        assertTrue(loaded, loaded.startsWith(page + "&LANGUAGE="))
        assertTrue(loaded, loaded.contains("CHANNEL=MRCVA"))
        assertEquals("Check-in", activity.findViewById<com.dalrotia.mdp.uikit.pageheader.PageHeader>(R.id.webviewPageHeader)!!.pageHeaderText.text.toString())
    }

    @Test
    fun theBridgeStoresTheBoardingPassesThePageSends() {
        val activity = open()
        activity.JavaScriptBridge().sendMBPData(pageCall("sendMBPData"))
        // Passes are stored as a JSON array under DB_SSCI_BOARDINGPASS; the page's data yields one
        // pass for XY101 with two bookings.
        val passes = JSONArray(stored("DB_SSCI_BOARDINGPASS"))
        assertEquals(1, passes.length())
        assertEquals("XY101", passes.getJSONObject(0).getString("flightNumber"))
        assertEquals(2, passes.getJSONObject(0).getJSONArray("bookings").length())
    }

    @Test
    fun emptyBoardingPassDataKeepsTheStoredPasses() {
        val activity = open()
        activity.JavaScriptBridge().sendMBPData(pageCall("sendMBPData"))
        // An empty string after valid data leaves the one stored pass in place.
        activity.JavaScriptBridge().sendMBPData("")
        assertEquals(1, JSONArray(stored("DB_SSCI_BOARDINGPASS")).length())
    }

    @Test
    fun theBridgeAddsTheTripThePageSendsOnce() {
        val activity = open()
        // Sending the same trip twice stores it once. DB_TRIPLIST is an array of arrays, and the
        // first inner array holds the trip's objects.
        repeat(2) { activity.JavaScriptBridge().sendTripData(pageCall("sendTripData")) }
        val trips = JSONArray(stored("DB_TRIPLIST"))
        assertEquals(1, trips.length())
        assertEquals("ABC123", trips.getJSONArray(0).getJSONObject(0).getString("recLoc"))
    }

    @Test
    fun aPagesNavigateToMyTripsOpensMyTripsInMainActivity() {
        val activity = open()
        activity.JavaScriptBridge().navigateTo("{\"page\":\"MYTRIPS\"}")
        // The activity finishes itself and starts MainActivity, which must then show a
        // TripFragment.
        assertTrue(activity.isFinishing)
        val main = ProgramStart.started(activity, MainActivity::class.java)
        ProgramStart.await(main, TripFragment::class.java)
    }

    @Test
    fun aLoadedPageGetsTheBridgeScriptAndTheConsentCookie() {
        val activity = open()
        val web = activity.findViewById<WebView>(R.id.webviewWebView)
        // Intercepting the page request is what sets its cookieConsent cookie; onPageFinished then
        // evaluates the nativeBridge.js asset, compared verbatim.
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request(page))
        assertTrue(CookieManager.getInstance().getCookie(page).orEmpty().contains("cookieConsent="))
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertEquals(JsonUtils.readAsset(activity, "nativeBridge.js"), shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun aCheckInPageKeepsItsOwnLinksAndOpensOthersOutside() {
        val activity = open()
        val web = activity.findViewById<WebView>(R.id.webviewWebView)
        // On a check-in page, a link on the same server stays inside the web view and no
        // ACTION_VIEW intent is started; a link to another host leaves through ACTION_VIEW.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("http://127.0.0.1:8089/checkin/ssci"))
        assertEquals(null, openedOutside(activity))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://www.example.com/help"))
        assertEquals("https://www.example.com/help", openedOutside(activity))
    }

    @Test
    fun anyPageOpensAnUnlistedSiteOutsideSoItNeverGetsTheBridge() {
        val activity = open(source = "VIEW_PROFILE")
        val web = activity.findViewById<WebView>(R.id.webviewWebView)
        // Returning true means the web view itself does not load the address.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request("https://other.test/login")))
        assertEquals("https://other.test/login", openedOutside(activity))
    }

    /** The address of the last page [activity] sent to be viewed outside, or null. */
    private fun openedOutside(activity: WebViewActivity): String? {
        var url: String? = null
        // Drains every started activity and keeps the data of the last ACTION_VIEW. The queue is
        // emptied, so a second call sees only starts made after it.
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return url
            if (next.action == android.content.Intent.ACTION_VIEW) url = next.dataString
        }
    }

    /**
     * A main-frame GET with a gesture and no headers, which the client callbacks receive in place
     * of a real request.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    @Test
    fun aSlowFirstLoadShowsTheLowNetworkMessage() {
        val activity = open()
        // The loader dialog is the fragment tagged "interstitial".
        val loader = activity.supportFragmentManager.findFragmentByTag("interstitial") as loader.LoaderDialogFragment
        assertEquals("Loading check-in", loader.loaderText.text.toString())
        // idleFor advances the looper clock six seconds and runs what fell due, so the
        // slow-network text must be scheduled within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("Your network is slow, still loading", loader.loaderText.text.toString())
    }
}
