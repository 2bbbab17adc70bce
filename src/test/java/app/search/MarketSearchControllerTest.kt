/*
 * Robolectric tests that run MarketSearchController against a local server and check the booking
 * hand-off. start serves stubs/server/data on a free port, loads the app's English strings, and
 * then points the skin and market-management URLs at that port. run subscribes a controller to the
 * event store, starts the search, pumps the main looper until a result or an error arrives or 20
 * seconds pass, and unsubscribes. The round-trip test checks the booking URL and the request kept
 * in preferences; the unknown-airport test checks that market management's message comes back as
 * the error.
 */
package app.search

import android.os.Looper
import availability.AvailabilityResult
import eventbus.EventBusProvider
import json.JsonUtils
import launcher.BookingLauncher
import localization.Localization
import model.FlightSearch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import standin.StandInServer
import java.nio.file.Path

/** The booking hand-off: search config, market management on the stand-in, the booking page. */
@RunWith(RobolectricTestRunner::class)
class MarketSearchControllerTest {
    private lateinit var server: StandInServer
    private var port = 0
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInServer(Path.of("stubs/server/data"))
        // Port 0 lets the server take any free port; the one returned goes into the URLs below and
        // the expected booking URL.
        port = server.start(0)
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json")!!)
        // Set after loadStrings, so these URLs, not the loaded app data's, are the ones in force.
        Localization.put("STATIC_SKIN_URL", "http://127.0.0.1:$port/booking/skins")
        Localization.put("customMktMngmtURL", "http://127.0.0.1:$port/booking/market-management")
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * A round trip with a return date, Passengers(2, 1) and a promo code; the posted request
     * echoes the route, return date, first passenger count and promo code.
     */
    private fun search(from: String, to: String) = FlightSearch(
        tripType = "R",
        route = mutableListOf(FlightSearch.Leg(from, to, "2027-03-01")),
        dates = FlightSearch.Dates("2027-03-01", "2027-03-08"),
        passengers = FlightSearch.Passengers(2, 1),
        cabinType = "E",
        promoCode = "SPRING24"
    )

    /** Runs a search to its booking page or its error. */
    private fun run(searchData: FlightSearch): Pair<AvailabilityResult?, String?> {
        val controller = MarketSearchController(EventBusProvider.store, context)
        controller.subscribe()
        var result: AvailabilityResult? = null
        var error: String? = null
        controller.startSearch(searchData, true, { result = it }, { error = it })
        val end = System.currentTimeMillis() + 20_000
        // Idling the main looper lets the posted work, callbacks included, run; after 20 s both
        // values may still be null, and the asserts then fail.
        while (result == null && error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        controller.unsubscribe()
        return result to error
    }

    @Test
    fun roundTripSearchHandsOffToTheBookingPage() {
        val (result, error) = run(search("LHR", "NCE"))
        assertNull(error)
        assertEquals("DX", result!!.type())
        assertEquals("http://127.0.0.1:$port/plnext/AAPPAPP/Override.action?LANGUAGE=EN", result.data())
        // The request sent to market management is read back from preferences under
        // MARKET_REQUEST_KEY; B_DATE_2 carries the return date from Dates.
        val posted = JSONObject(AppPreferences.preferences.getString(BookingLauncher.MARKET_REQUEST_KEY, "")!!)
        assertEquals("LHR", posted.getString("B_LOCATION_1"))
        assertEquals("NCE", posted.getString("E_LOCATION_1"))
        assertEquals("2027-03-08", posted.getString("B_DATE_2"))
        assertEquals("2", posted.getString("NB_ADT"))
        assertEquals("SPRING24", posted.getString("PROMO_CODE"))
    }

    @Test
    fun unknownAirportGivesMarketManagementsMessage() {
        val (result, error) = run(search("LHR", "XXX"))
        assertNull(result)
        // The error text is the assertion message, so a failure shows what came back.
        assertTrue(error, error!!.contains("Unknown airport XXX"))
    }
}
