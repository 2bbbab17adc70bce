/*
 * Drives the bag-tag view models end to end against a StandInServer that serves stubs/server/data
 * on a free port. setUp points the localized EBT and departure-control base URLs at that port and
 * only then builds the activity, the phone and the shared EbtLibrary. Each test stops the server
 * afterwards. EbtViewModel goes from e-mail through eligibility and bag check-in to a label write,
 * and runTagFlow gives BridaviaEbtViewModel one preflight, tap and advertise sequence that the
 * register, deregister, firmware and image tests share. Asynchronous results are awaited with
 * waitFor, which polls LiveData while draining the main looper.
 */
package app.ebt.viewmodel

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics.Analytics
import app.checkin.EligibleState
import com.google.gson.JsonParser
import app.checkin.LoadState
import app.checkin.UpdateStatus
import app.jwt.JwtDecoder
import app.library.EbtLibrary
import app.library.EbtPhone
import localization.Localization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import regex.ContextHolder
import repository.DcsRepository
import standin.EbtTag
import standin.StandInServer
import java.net.URL
import java.nio.file.Path
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EbtViewModelTest {
    private lateinit var server: StandInServer
    private var port = 0
    private lateinit var activity: AppCompatActivity
    private lateinit var library: EbtLibrary
    private val appUuid = "standin-bag-tag-app"

    @Before
    fun setUp() {
        server = StandInServer(Path.of("stubs/server/data"))
        // Port 0 lets the server pick a free port; start returns it, and the URLs below embed it.
        port = server.start(0)
        Localization.put("EBT_BASE_URL", "http://127.0.0.1:$port/ebt/")
        Localization.put("dcsBaseUrl", "http://127.0.0.1:$port/dcs/")
        Localization.put("bridaViaAppUUID", appUuid)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContextHolder.setContext(activity)
        EbtPhone.prepare(activity)
        library = EbtLibrary.getInstance(activity)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The host app's departure control, as the boarding pass detail hands it to the bag-tag flow. */
    private fun dcs() = DcsRepository(Analytics.checkInCallback(), Analytics.eligibleCallback(bcbps()))

    /** The bar-coded boarding passes of booking ABC123's first flight, from the stand-in check-in. */
    private fun bcbps(): List<String> {
        // Queries the server's boarding passes for booking ABC123 and surname SMITH, keeps only
        // the entries whose flightNumber is "101", and returns their barcode strings.
        val text = URL("http://127.0.0.1:$port/checkin/boarding-passes?REC_LOC=ABC123&LAST_NAME=SMITH").readText()
        return JsonParser.parseString(text).asJsonObject.getAsJsonArray("boardingPasses").map { it.asJsonObject }
            .filter { it.get("flightNumber").asString == "101" }.map { it.get("barcode").asString }
    }

    private fun tag() = EbtTag(
        activity, "AA:BB:CC:00:01:23", "EBT-000123", "2.1.0", "BV-TAG-0123",
        UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe12-0000-1000-8000-00805f9b34fb")
    )

    @Test
    fun checkingInABagWritesItsLabelToTheTag() {
        val viewModel = EbtViewModel(library, dcs(), JwtDecoder())
        viewModel.submitEmail("anna.smith@example.com", appUuid)
        // A non-null EmailValidEvent marks the address as accepted; the refusal test checks
        // InvalidEmailEvent instead.
        assertNotNull(viewModel.EmailValidEvent.value)
        viewModel.checkEligibility()
        // Eligibility completes asynchronously, so the test polls until flightData becomes the
        // state that carries passengers.
        waitFor { viewModel.flightData.value is EligibleState.EligibleStateWithPassengers }
        val passengers = (viewModel.flightData.value as EligibleState.EligibleStateWithPassengers).passengers
        assertEquals("SMITH/ANNA", passengers.first().passengerName)
        // The first bag of the first passenger is the one that gets checked in.
        viewModel.setBag(passengers.first().bags!!.first())
        viewModel.checkIn()
        // The wait ends as soon as check-in leaves Loading, so the next assertion also catches a
        // failure state.
        waitFor { viewModel.checkInState.value?.peek() != LoadState.Loading }
        assertEquals(LoadState.Success, viewModel.checkInState.value!!.peek())
        assertEquals("ABC123", viewModel.checkInInfo.value!!.pnr)

        val tag = tag()
        viewModel.startUpdate(activity)
        // The update starts first, then the tag is tapped, pending main-thread work runs, and only
        // then does the tag advertise.
        tag.tap()
        idle()
        tag.advertise()
        waitFor { viewModel.updateState.value?.peek().let { it == UpdateStatus.SUCCESS || it == UpdateStatus.ERROR } }
        assertEquals(UpdateStatus.SUCCESS, viewModel.updateState.value!!.peek())
        // Exactly one write reaches the tag: a SET of the label value the tag now holds.
        assertEquals(listOf("SET label=" + tag.get("label")), tag.written())
        // The library keeps exactly one updated tag, and its decoded label carries the booking
        // reference.
        assertEquals("ABC123", library.getUpdatedEbtInfos().single().decodedLabelData!!.pnr)
    }

    @Test
    fun anInvalidEmailIsRefused() {
        val viewModel = EbtViewModel(library, dcs(), JwtDecoder())
        viewModel.submitEmail("anna.smith@", appUuid)
        assertNotNull(viewModel.InvalidEmailEvent.value)
        assertNull(viewModel.EmailValidEvent.value)
        assertNull(library.getEmailAddress())
    }

    /** Runs one tag flow of the register, deregister, firmware and image screens' view model on [tag]. */
    private fun runTagFlow(tag: EbtTag, start: BridaviaEbtViewModel.() -> Unit): BridaviaEbtViewModel {
        // The library gets its app UUID, framework version and e-mail before the view model is
        // built from it.
        library.setAppUuid(appUuid)
        library.setFrameworkVersion("1.9.3")
        library.setEmailAddress("anna.smith@example.com")
        val viewModel = BridaviaEbtViewModel(library)
        viewModel.setAccessToken("AT-ABC123-PT1")
        // The preflight must end in Success before start is called; the assertion below stops the
        // flow if it does not.
        viewModel.runPreflight()
        waitFor { viewModel.checkInStatusLiveData.value?.peek() != LoadState.Loading }
        assertEquals(LoadState.Success, viewModel.checkInStatusLiveData.value!!.peek())
        viewModel.start()
        tag.tap()
        idle()
        tag.advertise()
        // Either terminal status ends the wait, and each caller then asserts which one it was.
        waitFor { viewModel.eventsLiveData.value?.peek().let { it == UpdateStatus.SUCCESS || it == UpdateStatus.ERROR } }
        return viewModel
    }

    @Test
    fun registeringATagThroughTheRegisterFlow() {
        val tag = tag()
        val viewModel = runTagFlow(tag) { startEbtUpdateFlow(activity) }
        assertEquals(UpdateStatus.SUCCESS, viewModel.eventsLiveData.value!!.peek())
        assertEquals("SMITH/ANNA", tag.get("owner"))
        // Progress reaches 100 when the register flow finishes.
        assertEquals(100f, viewModel.updateProgressLiveData.value)
    }

    @Test
    fun deregisteringClearsTheOwnerAndTheLabel() {
        // preset gives the tag an owner and a label before the flow runs, so deregistering has
        // values to clear.
        val tag = tag().preset("owner", "SMITH/ANNA").preset("label", "old.label.token")
        val viewModel = runTagFlow(tag) { startEbtUpdate(activity) }
        assertEquals(UpdateStatus.SUCCESS, viewModel.eventsLiveData.value!!.peek())
        // The label is cleared before the owner, and nothing else is written.
        assertEquals(listOf("CLEAR label", "CLEAR owner"), tag.written())
    }

    @Test
    fun theFirmwareUpdateBringsTheTagToTheLatestVersion() {
        val tag = tag()
        val viewModel = runTagFlow(tag) { startEbtUpdateAlt(activity) }
        assertEquals(UpdateStatus.SUCCESS, viewModel.eventsLiveData.value!!.peek())
        assertEquals("2.2.0", tag.get("fw"))
    }

    @Test
    fun anImageIsSentToTheTagsDisplay() {
        val tag = tag()
        val viewModel = runTagFlow(tag) {
            // The image data must be set before the base64 update starts.
            setBase64("iVBORw0KGgo=")
            startEbtUpdateWithBase64(activity)
        }
        assertEquals(UpdateStatus.SUCCESS, viewModel.eventsLiveData.value!!.peek())
        assertEquals(64, tag.get("image").length)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 400 times with 25 ms pauses, about ten seconds plus idle time. On timeout it
        // returns without failing, and the caller's assertions then report the outcome.
        for (i in 0 until 400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
