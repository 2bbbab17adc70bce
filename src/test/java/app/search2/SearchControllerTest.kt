/*
 * Robolectric test of SearchController re-running a kept search against a local server. A
 * multi-city search is saved with DefaultSearchDataDbWorker, read back as the first entry of the
 * recent-search list and applied to the controller. The listener set before registerListeners
 * starts the search worker only for data marked autoSearch. waitFor pumps the main looper until a
 * result or an error arrives or 20 seconds pass, and the test then checks the booking URL, the
 * request payload and the stored search.
 */
package app.search2

import android.os.Looper
import app.searchdb.impl.DefaultRecentSearchDbWorker
import app.searchdb.impl.DefaultSearchDataDbWorker
import availability.AvailabilityResult
import database.DatabaseClient
import json.JsonUtils
import localization.Localization
import model.FlightSearch
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Path

/** The search page's store bridge: a kept search re-run through the store to the booking page. */
@RunWith(RobolectricTestRunner::class)
class SearchControllerTest {
    private lateinit var server: StandInServer
    private var port = 0
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInServer(Path.of("stubs/server/data"))
        port = server.start(0)
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json")!!)
        Localization.put("STATIC_SKIN_URL", "http://127.0.0.1:$port/booking/skins")
        Localization.put("customMktMngmtURL", "http://127.0.0.1:$port/booking/market-management")
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Returns quietly on timeout; the asserts that follow then fail on the null values.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun recentSearchIsReRunAndHandedOffToBooking() {
        val kept = FlightSearch(
            tripType = "M",
            route = mutableListOf(FlightSearch.Leg("LHR", "NCE", "2027-04-02"), FlightSearch.Leg("NCE", "CDG", "2027-04-09")),
            passengers = FlightSearch.Passengers(1, 0)
        )
        kept.isReady = true
        DefaultSearchDataDbWorker().saveSearchData(kept)
        var recent: String? = null
        // recent is read on the next lines, so this relies on the callback running before
        // loadRecentSearches returns; its first array element is parsed back into a FlightSearch.
        DefaultRecentSearchDbWorker().loadRecentSearches { recent = it }
        val controller = SearchController()
        controller.applyRecentSearch(FlightSearch.fromJson(JSONArray(recent).getJSONObject(0).toString()))
        var result: AvailabilityResult? = null
        var error: String? = null
        // The listener is set before registerListeners, and only data flagged autoSearch starts
        // the worker.
        controller.setSearchDataListener { data ->
            if (data.autoSearch) controller.startSearchWorker(data, context, { result = it }, { error = it })
        }
        controller.registerListeners()
        waitFor { result != null || error != null }
        // Unregistering after the wait keeps this controller from reacting to later events.
        controller.unregisterListeners()

        assertEquals(null, error)
        assertEquals("http://127.0.0.1:$port/plnext/AAPPAPP/Override.action?LANGUAGE=EN", result!!.data())
        // The payload is the request JSON; E_LOCATION_2 is the second leg's arrival.
        val posted = org.json.JSONObject(result!!.payload())
        assertEquals("M", posted.getString("TRIP_TYPE"))
        assertEquals("CDG", posted.getString("E_LOCATION_2"))
        var stored: String? = null
        // stored is read straight after get, the same reliance on its callback; the stored search
        // must still hold the second leg's day.
        DatabaseClient.get(DefaultSearchDataDbWorker.KEY) { stored = it }
        assertTrue(stored!!.contains("2027-04-09"))
    }
}
