package app.baggage

import android.os.Looper
import app.baggage.viewmodel.BridaViaViewModel
import app.baggage.viewmodel.TrackYourBagViewModel
import app.features.TokenManager
import json.JsonUtils
import localization.Localization
import org.junit.After
import org.junit.Assert.assertTrue
import preferences.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Path

/** Bag tracking: the bag list of a trip (check-in journeys) and a bag's status (bag journey), from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BagTrackingTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer(Path.of("stubs/server/data"))
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json")!!)
    }

    /** The bag service's addresses are settings: they point at a server on a free port. */
    private fun startBagServer() {
        val port = server.start(0)
        Localization.put("btTokenURL", "http://127.0.0.1:$port/bags/v1/oauth2/token")
        Localization.put("btBagJourneyURL", "http://127.0.0.1:$port/bags/v1/bag-journey")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private val context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [value] gives non-null (the answers come back on the main thread). */
    private fun <T> awaitMain(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (value() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value()
    }

    @Test
    fun theBagListOfATripHoldsItsTwoBags() {
        // The check-in API's address is in the app's config file, at the usual port.
        server.start(8089)
        val viewModel = TrackYourBagViewModel()
        viewModel.getJourneyDetails(context, "ABC123", "Smith", false, false)
        val reply = awaitMain { viewModel.responseFlow.value }
        assertNotNull(reply)
        val bags = viewModel.buildBaggageList("XY-101", reply!!)!!
        assertEquals(listOf("0123456789", "0123456790"), bags.map { it.bridaViaNumber })
        assertEquals("SMITH", bags[0].passengerLastName.uppercase())
        assertNotNull(bags[0].weightNumber)
    }

    @Test
    fun aBagsTimelineGivesItsLatestStatus() {
        startBagServer()
        val viewModel = BridaViaViewModel()
        viewModel.fetchBridaViaStatus(context, "0123456790", "2027-01-15", "XY101", true)
        val status = awaitMain { viewModel.responseFlow.value }
        assertEquals("OFF", status!!.first)
        assertEquals("2027-01-15 08:45:00", status.second)
        assertEquals("Offloaded", viewModel.getStatusText(status.first))
        assertEquals("In progress", viewModel.getStatusText("XYZ"))
    }

    @Test
    fun anUnknownBagGivesTheErrorState() {
        startBagServer()
        val viewModel = BridaViaViewModel()
        viewModel.fetchBridaViaStatus(context, "0000000000", "2027-01-15", "XY101", true)
        assertNotNull(awaitMain { viewModel.errorFlow.value })
        assertNull(viewModel.responseFlow.value)
        // The token came, so the bag journey itself answered that the bag is unknown.
        assertTrue(AppPreferences.preferences.getString("bag_journey_token", "")!!.isNotEmpty())
    }

    @Test
    fun theBagTokenIsKeptUntilAMinuteBeforeItExpires() {
        startBagServer()
        var first: String? = null
        TokenManager.fetchBagJourneyToken { token, _ -> first = token }
        assertNotNull(awaitMain { first })
        server.stop()
        var again: String? = null
        TokenManager.fetchBagJourneyToken { token, _ -> again = token }
        assertEquals(first, again)
        // Within the last minute the token is asked for again, and the server is gone.
        AppPreferences.preferences.edit().putLong("bag_journey_token_expires_in", System.currentTimeMillis() + 30_000).commit()
        var error: String? = null
        TokenManager.fetchBagJourneyToken { _, e -> error = e }
        assertNotNull(awaitMain { error })
    }
}
