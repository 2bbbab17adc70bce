/*
 * Runs EbtLibrary's bag-tag registration against a StandInServer on a free port and a simulated
 * EbtTag. setUp points EBT_BASE_URL at that port, resets the library's process-wide state through
 * EbtPhone.prepare before getInstance, then sets the app id, framework version and e-mail. A test
 * calls preflight first and then discoverEbtWithAccessToken, whose callbacks record each
 * connection state, the found tag and any error into the fields. The tag is tapped and then
 * advertised so the scan can find it. waitFor idles the main looper up to 400 times, 25 ms apart,
 * and gives up without error.
 */
package app.library

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.data.ConnectionState
import app.data.EbtInfo
import app.errors.ScanTimeoutException
import network.ResponseException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import localization.Localization
import regex.ContextHolder
import standin.EbtTag
import standin.StandInServer
import java.nio.file.Path
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class EbtLibraryTest {
    private lateinit var server: StandInServer
    private var port = 0
    private lateinit var activity: AppCompatActivity
    private lateinit var library: EbtLibrary
    /**
     * Kept in callback order, so a test can assert the whole sequence of states.
     */
    private val states = mutableListOf<ConnectionState>()
    /**
     * Set by any error callback; preflight asserts it is still null, so a later check sees only
     * errors from discovery.
     */
    private var error: Exception? = null
    private var found: EbtInfo? = null

    @Before
    fun setUp() {
        server = StandInServer(Path.of("stubs/server/data"))
        // Port 0 lets the server pick a free port, which start returns and the base URL below
        // uses.
        port = server.start(0)
        Localization.put("EBT_BASE_URL", "http://127.0.0.1:$port/ebt/")
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ContextHolder.setContext(activity)
        // Must run before getInstance, since it clears the cached instance and the Koin container;
        // otherwise the library built by an earlier test would be returned.
        EbtPhone.prepare(activity)
        library = EbtLibrary.getInstance(activity)
        library.setAppUuid("standin-bag-tag-app")
        library.setFrameworkVersion("1.9.3")
        library.setEmailAddress("anna.smith@example.com")
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun tag() = EbtTag(
        activity, "AA:BB:CC:00:01:23", "EBT-000123", "2.1.0", "BV-TAG-0123",
        UUID.fromString("0000fe10-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe11-0000-1000-8000-00805f9b34fb"),
        UUID.fromString("0000fe12-0000-1000-8000-00805f9b34fb")
    )

    private fun preflight() {
        var ready = false
        // Success sets ready and failure stores the exception in error; either one ends the wait.
        library.preflight({ ready = true }, { error = it })
        waitFor { ready || error != null }
        assertNull(error)
    }

    private fun register(token: String, tag: EbtTag) {
        // Arguments in order: token, activity, state listener, an unused callback, the found-tag
        // and error callbacks, then a scan timeout of 60 000 ms and null.
        library.discoverEbtWithAccessToken(
            token, activity, { state, _ -> states += state }, {}, { found = it }, { error = it }, 60_000L, null
        )
        // The tag is tapped, the looper runs once, and only then does the tag advertise for the
        // scan.
        tag.tap()
        idle()
        tag.advertise()
        // Stops on SUCCESS or on any error; if neither comes, the loop just ends and the
        // assertions that follow report what is missing.
        waitFor { ConnectionState.SUCCESS in states || error != null }
    }

    @Test
    fun registeringWritesTheOwnerToTheTag() {
        preflight()
        val tag = tag()
        register("AT-ABC123-PT1", tag)
        assertNull(error)
        assertEquals("SMITH/ANNA", tag.get("owner"))
        // The tag received exactly one write, which set the owner.
        assertEquals(listOf("SET owner=SMITH/ANNA"), tag.written())
        assertEquals("EBT-000123", found!!.ebtId)
        assertEquals(listOf(ConnectionState.CONNECTING, ConnectionState.UPDATING, ConnectionState.UPDATING, ConnectionState.VERIFYING, ConnectionState.SUCCESS), states)
        assertEquals("success", library.getUpdatedEbtInfos().single().status)
    }

    @Test
    fun aWrongAccessTokenLeavesTheTagUntouched() {
        preflight()
        val tag = tag()
        register("AT-NOPE", tag)
        // A refused token ends with the server's message, and nothing reaches the tag.
        assertEquals("The access token is not valid", (error as ResponseException).responseMessage)
        assertEquals(emptyList<String>(), tag.written())
        assertEquals("error", library.getUpdatedEbtInfos().single().status)
    }

    @Test
    fun aScanThatFindsNoTagTimesOut() {
        preflight()
        // No tag is created, so the scan finds nothing; idling 6 s of looper time passes the 5 000
        // ms timeout without waiting in real time.
        library.discoverEbtWithAccessToken("AT-ABC123-PT1", activity, { _, _ -> }, {}, {}, { error = it }, 5_000L, null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertTrue(error is ScanTimeoutException)
        assertEquals("No EBT devices were found before the timeout of the bluetooth scan.", error!!.message)
    }

    @Test(expected = IllegalArgumentException::class)
    fun anInvalidEmailIsRefused() {
        // The setter itself checks the address and throws; no request is needed.
        library.setEmailAddress("anna.smith@")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
    }
}
