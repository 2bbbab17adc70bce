package app.baggage

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.baggage.view.BaggageTimelineFragment
import app.baggage.view.TrackYourBagFragment
import app.triplist.TripFragment
import app.trips.BookingReferenceData
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdesmdp.activities.ProgramStart
import com.dalrotia.mdp.triplistpage.tripcard.ui.MyTripsCard
import com.dalrotia.mirivex.invoker.JsonMapper
import database.DatabaseClient
import java.time.Duration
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
    /**
     * Not final: openBagList replaces it with ProgramStart's server, so stopServer stops whichever
     * server the field holds last.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Only constructed here, because the tests start it on different ports or not at all.
        server = StandInServer(Path.of("stubs/server/data"))
        // context is the getter declared further down. It is usable here because Robolectric has
        // already created the application when @Before runs.
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json")!!)
    }

    /** The bag service's addresses are settings: they point at a server on a free port. */
    private fun startBagServer() {
        // start(0) lets the system pick a free port, and the returned number is built into both
        // addresses below.
        val port = server.start(0)
        // The token URL and the bag-journey URL are set separately. Both must point at the same
        // server, because the journey call needs the token first.
        Localization.put("btTokenURL", "http://127.0.0.1:$port/bags/v1/oauth2/token")
        Localization.put("btBagJourneyURL", "http://127.0.0.1:$port/bags/v1/bag-journey")
    }

    @After
    fun stopServer() {
        // Stops whichever server the field holds at the end of the test, including the one
        // openBagList put in.
        server.stop()
    }

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric holds for
     * the running test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [value] gives non-null (the answers come back on the main thread). */
    private fun <T> awaitMain(value: () -> T?): T? {
        // The 20-second deadline keeps a test from hanging: when time runs out the helper returns
        // null, and the caller's assertion fails instead.
        val end = System.currentTimeMillis() + 20_000
        while (value() == null && System.currentTimeMillis() < end) {
            // idle() runs the tasks already posted to the main looper, which is where the answers
            // land. The short real sleep gives background threads time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Read once more after the loop, so a value that arrived at the deadline is still
        // returned.
        return value()
    }

    @Test
    fun theBagListOfATripHoldsItsTwoBags() {
        // The check-in API's address is in the app's config file, at the usual port.
        server.start(8089)
        // The server was started on 8089 just above, so this view model reaches it through the
        // configured address without any settings change.
        val viewModel = TrackYourBagViewModel()
        viewModel.getJourneyDetails(context, "ABC123", "Smith", false, false)
        val reply = awaitMain { viewModel.responseFlow.value }
        assertNotNull(reply)
        // The reply for booking ABC123 is narrowed to the bags of flight "XY-101". Both non-null
        // assertions (!!) fail the test if nothing matches.
        val bags = viewModel.buildBaggageList("XY-101", reply!!)!!
        // A list comparison, so the two tag numbers must come back in this order as well as both
        // be present.
        assertEquals(listOf("0123456789", "0123456790"), bags.map { it.bridaViaNumber })
        // Uppercased first, so the stored last name may be in any case while the request sent
        // "Smith".
        assertEquals("SMITH", bags[0].passengerLastName.uppercase())
        assertNotNull(bags[0].weightNumber)
    }

    @Test
    fun aBagsTimelineGivesItsLatestStatus() {
        startBagServer()
        val viewModel = BridaViaViewModel()
        // The arguments are tag number, date, flight and a flag. The answer lands in responseFlow
        // as a pair of status code and timestamp.
        viewModel.fetchBridaViaStatus(context, "0123456790", "2027-01-15", "XY101", true)
        val status = awaitMain { viewModel.responseFlow.value }
        assertEquals("OFF", status!!.first)
        assertEquals("2027-01-15 08:45:00", status.second)
        // getStatusText maps a known code such as "OFF" to its text, and falls back to "In
        // progress" for a code it does not know, such as "XYZ".
        assertEquals("Offloaded", viewModel.getStatusText(status.first))
        assertEquals("In progress", viewModel.getStatusText("XYZ"))
    }

    @Test
    fun anUnknownBagGivesTheErrorState() {
        startBagServer()
        val viewModel = BridaViaViewModel()
        // This tag number has no journey in the stub data, so the view model fills errorFlow
        // instead of responseFlow.
        viewModel.fetchBridaViaStatus(context, "0000000000", "2027-01-15", "XY101", true)
        assertNotNull(awaitMain { viewModel.errorFlow.value })
        // Error and answer are exclusive here: responseFlow stays null once the error is set.
        assertNull(viewModel.responseFlow.value)
        // The token came, so the bag journey itself answered that the bag is unknown.
        assertTrue(AppPreferences.preferences.getString("bag_journey_token", "")!!.isNotEmpty())
    }

    @Test
    fun theBagTokenIsKeptUntilAMinuteBeforeItExpires() {
        startBagServer()
        var first: String? = null
        // The callback receives (token, error). Only the token is kept here.
        TokenManager.fetchBagJourneyToken { token, _ -> first = token }
        assertNotNull(awaitMain { first })
        // With the server stopped, the second call can only answer from the stored token. Equal
        // tokens therefore show that the token was kept, not fetched again.
        server.stop()
        var again: String? = null
        TokenManager.fetchBagJourneyToken { token, _ -> again = token }
        assertEquals(first, again)
        // Within the last minute the token is asked for again, and the server is gone.
        AppPreferences.preferences.edit().putLong("bag_journey_token_expires_in", System.currentTimeMillis() + 30_000).commit()
        var error: String? = null
        TokenManager.fetchBagJourneyToken { _, e -> error = e }
        // Waited for through the looper, since the failed fetch reports back asynchronously.
        assertNotNull(awaitMain { error })
    }

    // --- From the program's start: My trips, a trip whose flight is near, its Track bag action.

    /** The Compose roots in [view]. */
    private fun viewRoots(view: View): List<ViewRootForTest> {
        // Depth-first walk over the whole view tree. A Compose root may also be a ViewGroup, so
        // the walk descends into it either way.
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots.add(v)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
        return roots
    }

    /** The texts under [node], from its semantics. */
    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text.trim() } ?: emptyList()) + node.children.flatMap { texts(it) }

    /** The texts a Compose screen shows. */
    private fun texts(view: View): List<String> = viewRoots(view).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** Runs the main looper frame by frame (Compose draws on frames) until [done]. */
    private fun frames(done: () -> Boolean) {
        // At most 400 frames of 16 ms of looper time, plus a real sleep each round. On timeout it
        // returns silently, and the next assertion prints what was shown.
        for (i in 0 until 400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(20)
        }
    }

    /** My trips with the booking BAG321 (Lee) kept as the add-trip flow keeps it; its card's Track bag tapped. */
    private fun openBagList(): Pair<MainActivity, TrackYourBagFragment> {
        // The trips flow needs ProgramStart's server. The field takes it so that stopServer shuts
        // it down after the test.
        server.stop()
        server = ProgramStart.server()
        // An empty trip list plus a single stored booking reference make BAG321 the only trip My
        // trips can build.
        DatabaseClient.put("DB_TRIPLIST", "[]")
        val data = BookingReferenceData()
        data.references()["BAG321"] = BookingReferenceData.BookingReference("Lee", "")
        DatabaseClient.put("BOOKING_REFERENCE_DATA", JsonMapper().serialize(data))
        val main = ProgramStart.main()
        ProgramStart.tab(main, "My trips", TripFragment::class.java)
        val list = main.findViewById<RecyclerView>(R.id.upcomingTripListView)!!
        var card: MyTripsCard? = null
        ProgramStart.waitFor {
            // The list is measured and laid out by hand on every poll, 1080 wide and up to 4000
            // tall. Without that, Robolectric creates no child cards to inspect, and cards added
            // after an answer would be missed.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
            // Every child is cast to MyTripsCard. The first whose Track bag button is shown
            // (visible together with its ancestors) is picked.
            card = (0 until list.childCount).map { list.getChildAt(it) as MyTripsCard }.firstOrNull { it.tripBagTrackBtn.isShown }
            card != null
        }
        card!!.tripBagTrackBtn.performClick()
        // Returns the activity together with the bag-list fragment once ProgramStart.await finds
        // it displayed.
        return main to ProgramStart.await(main, TrackYourBagFragment::class.java)
    }

    @Test
    fun aTripsTrackBagActionListsItsBags() {
        val (_, bags) = openBagList()
        // Waits for the second tag number, the last one expected, before reading all the texts
        // once.
        frames { texts(bags.requireView()).contains("0123456802") }

        val shown = texts(bags.requireView())
        // The collected texts are the failure message, so a missing entry shows what the screen
        // held instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("BAG321", "London", "Paris", "0123456801", "0123456802", "Lee", "21 kg", "17 kg")))
    }

    @Test
    fun aBagsRowOpensItsStatusTimeline() {
        val (main, bags) = openBagList()
        frames { texts(bags.requireView()).contains("0123456801") }
        // Finds, depth-first, the first node that has a click action and whose subtree contains
        // the tag number, which is that bag's row.
        fun find(node: SemanticsNode): SemanticsNode? =
            if (node.config.contains(SemanticsActions.OnClick) && texts(node).contains("0123456801")) node else node.children.firstNotNullOfOrNull { find(it) }
        val root = viewRoots(bags.requireView()).first().semanticsOwner.unmergedRootSemanticsNode
        // Clicks through the semantics action itself, since Compose rows have no separate view to
        // performClick on.
        find(root)!!.config[SemanticsActions.OnClick].action!!.invoke()
        val timeline = ProgramStart.await(main, BaggageTimelineFragment::class.java)
        frames { texts(timeline.requireView()).contains("Loaded on aircraft") }

        val shown = texts(timeline.requireView())
        // Every value is read from the timeline screen's texts. None of them comes from the view
        // model.
        assertTrue(shown.toString(), shown.containsAll(listOf("0123456801", "XY 103", "Loaded on aircraft", "22:20:00", "London", "Paris", "Lee")))
    }
}
