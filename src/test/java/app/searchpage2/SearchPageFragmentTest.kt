package app.searchpage2

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.dalrotia.mdp.searchpage.multicity.MultiCityView
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import model.FlightSearch
import app.events.payload.AppEvent
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdesmdp.activities.ProgramStart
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
        server = ProgramStart.server()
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

    private fun openSearchPage(extras: android.os.Bundle? = null): Pair<MainActivity, SearchPageFragment> {
        val main = ProgramStart.main()
        val page = ProgramStart.post(main, "HOME", "SEARCH_PAGE", extras, SearchPageFragment::class.java)
        waitFor { page.passengerSelector.fieldSelectorText.text.isNotEmpty() }
        return main to page
    }

    private fun bookingStarted(main: MainActivity): Intent? {
        var started: Intent? = null
        waitFor { started = shadowOf(main).nextStartedActivity ?: started; started?.hasExtra("WV_REQ_URL") == true }
        return started?.takeIf { it.hasExtra("WV_REQ_URL") }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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
        val started = bookingStarted(main)
        assertEquals("http://127.0.0.1:8089/plnext/AAPPAPP/Override.action?LANGUAGE=EN", started!!.getStringExtra("WV_REQ_URL"))
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("R", posted.getString("TRIP_TYPE"))
        assertEquals("LHR", posted.getString("B_LOCATION_1"))
        assertEquals("NCE", posted.getString("E_LOCATION_1"))
        assertTrue(posted.toString().contains(ymd(day(30)).replace("-", "")) || posted.toString().contains(ymd(day(30))))
    }

    @Test
    fun aPromoCodeWithOtherCharactersIsRefused() {
        val (main, page) = openSearchPage()
        page.onActivityResult(4, Activity.RESULT_OK, Intent().putExtra("airport", "LHR#London"))
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", "NCE#Nice"))
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(30)).putExtra("TO_DATE", day(37)))
        page.promoCodeInput.textInputEditText.setText("SUMMER!")
        page.searchButton.performClick()

        assertTrue(texts(page.promoCodeInput).contains("Please enter a valid promo code"))
        assertEquals(null, bookingStarted(main))
    }

    @Test
    fun theCorporateCodeShowsAndAMemberMayPayWithMiles() {
        val (main, guest) = openSearchPage()
        assertEquals(View.VISIBLE, guest.corporateCodeInput.visibility)
        assertEquals(View.GONE, guest.milesAndCashHolder.visibility)

        var loggedIn: Boolean? = null
        sms.SmsRetrieverClient(main).login("jane.doe@example.com", "Secret123", "LOGIN_REQ") { loggedIn = it }
        waitFor { loggedIn != null }
        ProgramStart.tab(main, "Home", app.home3.HomePageFragment::class.java)
        val member = ProgramStart.post(main, "HOME", "SEARCH_PAGE", null, SearchPageFragment::class.java)
        assertEquals(View.VISIBLE, member.milesAndCashHolder.visibility)
        assertEquals("Pay with", member.milesAndCashTitle.text.toString())
    }

    @Test
    fun aMultiCitySearchIsHandedOffWithItsLegs() {
        val (main, page) = openSearchPage()
        page.onActivityResult(4, Activity.RESULT_OK, Intent().putExtra("airport", "LHR#London"))
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", "NCE#Nice"))
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(30)).putExtra("TO_DATE", day(37)))
        page.tabView.tabLayout.getTabAt(2)!!.select()
        val legs = page.multiCityView as MultiCityView
        waitFor { legs.multiCityRecyclerView.childCount == 2 }
        // The second leg: its arrival and its day, picked from its row.
        val second = legs.multiCityRecyclerView.getChildAt(1)
        second.findViewById<AirportSelector>(R.id.multiCityAirportSelector)!!.arrivalContainer.performClick()
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", "CDG#Paris"))
        waitFor { legs.multiCityRecyclerView.childCount == 2 }
        legs.multiCityRecyclerView.getChildAt(1).findViewById<TextView>(R.id.multiCityDate)!!.performClick()
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(40)).putExtra("TO_DATE", day(40)))
        waitFor { true }

        page.searchButton.performClick()
        val started = bookingStarted(main)
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("M", posted.getString("TRIP_TYPE"))
        assertEquals("NCE", posted.getString("B_LOCATION_2"))
        assertEquals("CDG", posted.getString("E_LOCATION_2"))
    }

    @Test
    fun aRecentSearchCardReRunsItsSearch() {
        // The home page's recent-search card posts SEARCH_PAGE with the kept search.
        val kept = FlightSearch(tripType = "O", route = mutableListOf(FlightSearch.Leg("LHR", "CDG", ymd(day(20)))),
            dates = FlightSearch.Dates(ymd(day(20)), ""))
        kept.isReady = true
        val (main, _) = openSearchPage(bundleOf("searchData" to kept))

        val started = bookingStarted(main)
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("O", posted.getString("TRIP_TYPE"))
        assertEquals("CDG", posted.getString("E_LOCATION_1"))
    }

    @Test
    fun aRecentSearchPickedFromTheHeaderListIsReRun() {
        val kept = FlightSearch(tripType = "O", route = mutableListOf(FlightSearch.Leg("NCE", "LHR", ymd(day(25)))),
            dates = FlightSearch.Dates(ymd(day(25)), ""))
        kept.isReady = true
        app.searchdb.impl.DefaultSearchDataDbWorker().saveSearchData(kept)
        val (main, page) = openSearchPage()
        page.pageHeader.pageHeaderIcon3.performClick()
        waitFor { page.parentFragmentManager.findFragmentByTag("recent_search_dialog") != null }
        val list = page.parentFragmentManager.findFragmentByTag("recent_search_dialog")!!.requireView() as ViewGroup
        val row = (0 until list.childCount).map { list.getChildAt(it) as TextView }.first { it.text.contains("NCE → LHR") }
        row.performClick()

        val started = bookingStarted(main)
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("NCE", posted.getString("B_LOCATION_1"))
    }
}
