package com.dalrotia.mdp.webview

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.dalrotia.mdesmdp.R
import database.DatabaseClient
import json.JsonUtils
import localization.Localization
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Path
import java.time.Duration

/** The in-app web view on the stand-in server's check-in page, and the page's calls into the native bridge. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private lateinit var server: StandInServer
    private lateinit var page: String

    @Before
    fun startServer() {
        server = StandInServer(Path.of("stubs/server/data"))
        page = "http://127.0.0.1:" + server.start(0) + "/web/checkin?recLoc=ABC123&lastName=Smith"
        Localization.loadStrings(JsonUtils.readAsset(RuntimeEnvironment.getApplication(), "www/custom/json/en_appdata.json")!!)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun open(): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("WV_REQ_URL", page).putExtra("WV_TITLE", "Check-in").putExtra("WV_TYPE", "SSCI").putExtra("WV_SOURCE", "CHECK_IN")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The argument the page's script hands to NativeBridge.[call]. */
    private fun pageCall(call: String): String {
        val html = OkHttpClient().newCall(Request.Builder().url(page).build()).execute().body!!.string()
        return Regex("NativeBridge\\.$call\\('(.*)'\\);").find(html)!!.groupValues[1]
    }

    private fun stored(key: String): String? {
        var value: String? = null
        DatabaseClient.get(key) { value = it }
        return value
    }

    @Test
    fun opensTheGivenPageUnderItsTitle() {
        val activity = open()
        val loaded = shadowOf(activity.findViewById<WebView>(R.id.webviewWebView)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(page + "&LANGUAGE="))
        assertTrue(loaded, loaded.contains("CHANNEL=MRCVA"))
        assertEquals("Check-in", activity.findViewById<com.dalrotia.mdp.uikit.pageheader.PageHeader>(R.id.webviewPageHeader)!!.pageHeaderText.text.toString())
    }

    @Test
    fun theBridgeStoresTheBoardingPassesThePageSends() {
        val activity = open()
        activity.JavaScriptBridge().sendMBPData(pageCall("sendMBPData"))
        val passes = JSONArray(stored("DB_SSCI_BOARDINGPASS"))
        assertEquals(1, passes.length())
        assertEquals("XY101", passes.getJSONObject(0).getString("flightNumber"))
        assertEquals(2, passes.getJSONObject(0).getJSONArray("bookings").length())
    }

    @Test
    fun theBridgeAddsTheTripThePageSendsOnce() {
        val activity = open()
        repeat(2) { activity.JavaScriptBridge().sendTripData(pageCall("sendTripData")) }
        val trips = JSONArray(stored("DB_TRIPLIST"))
        assertEquals(1, trips.length())
        assertEquals("ABC123", trips.getJSONArray(0).getJSONObject(0).getString("recLoc"))
    }

    @Test
    fun aSlowFirstLoadShowsTheLowNetworkMessage() {
        val activity = open()
        val loader = activity.supportFragmentManager.findFragmentByTag("interstitial") as loader.LoaderDialogFragment
        assertEquals("Loading check-in", loader.loaderText.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals("Your network is slow, still loading", loader.loaderText.text.toString())
    }
}
