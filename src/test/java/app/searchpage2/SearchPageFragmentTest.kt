package app.searchpage2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.events.payload.AppEvent
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import eventbus.EventBusProvider
import json.JsonUtils
import localization.Localization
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
import java.lang.ref.WeakReference
import java.nio.file.Path
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The book-a-flight page as the app opens it (the SEARCH_PAGE event routed to BOOKFLIGHT), searching to the booking hand-off. */
@RunWith(RobolectricTestRunner::class)
class SearchPageFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer(Path.of("stubs/server/data"))
        server.start(8089)
        Localization.loadStrings(JsonUtils.readAsset(RuntimeEnvironment.getApplication(), "www/custom/json/en_appdata.json")!!)
        Localization.put("STATIC_SKIN_URL", "http://127.0.0.1:8089/booking/skins")
        Localization.put("customMktMngmtURL", "http://127.0.0.1:8089/booking/market-management")
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun shown(main: MainActivity): Fragment? = main.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun openSearchPage(): Pair<MainActivity, SearchPageFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { shown(main) != null }
        EventBusProvider.store.dispatch(AppEvent("HOME", "SEARCH_PAGE", WeakReference(main)))
        waitFor { shown(main) is SearchPageFragment }
        val page = shown(main) as SearchPageFragment
        waitFor { page.passengerSelector.fieldSelectorText.text.isNotEmpty() }
        return main to page
    }

    private fun day(ahead: Int): Long = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, ahead) }.timeInMillis

    private fun ymd(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(millis)

    @Test
    fun aFilledRoundTripIsHandedOffToBooking() {
        val (main, page) = openSearchPage()
        // The airport and calendar dialogs hand their picks back to the page as they do on a tap.
        page.onActivityResult(4, Activity.RESULT_OK, Intent().putExtra("airport", "LHR#London"))
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", "NCE#Nice"))
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(30)).putExtra("TO_DATE", day(37)))
        waitFor { true }
        assertEquals("LHR", page.airportSelector.departureAirportCode.text.toString())

        page.searchButton.performClick()
        var started: Intent? = null
        waitFor { started = shadowOf(main).nextStartedActivity ?: started; started?.hasExtra("WV_REQ_URL") == true }
        assertEquals("http://127.0.0.1:8089/plnext/AAPPAPP/Override.action?LANGUAGE=EN", started!!.getStringExtra("WV_REQ_URL"))
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("R", posted.getString("TRIP_TYPE"))
        assertEquals("LHR", posted.getString("B_LOCATION_1"))
        assertEquals("NCE", posted.getString("E_LOCATION_1"))
        assertTrue(posted.toString().contains(ymd(day(30)).replace("-", "")) || posted.toString().contains(ymd(day(30))))
    }
}
