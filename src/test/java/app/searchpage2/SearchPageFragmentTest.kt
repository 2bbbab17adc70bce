/*
 * Robolectric tests of the book-a-flight page as the SEARCH_PAGE event opens it, driven through
 * the form to the activity the booking web view is started with. openSearchPage posts the event on
 * a new main activity and waits for the passenger selector's text. The airport and calendar picks
 * are delivered through onActivityResult, and bookingStarted collects the started intent that
 * carries WV_REQ_URL and WV_REQ_PARAMS. The tests read those parameters as JSON, and one also
 * posts them to the local server to check the page it answers. The others cover a refused promo
 * code, the miles-and-cash option for a logged-in member, multi-city legs, and kept searches
 * re-run from a bundle or the header's list, with the home page's cards in between.
 */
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
        // The fixed port 8089 here and in the expected booking URLs assumes ProgramStart.server()
        // listens there.
        Localization.put("STATIC_SKIN_URL", "http://127.0.0.1:8089/booking/skins")
        Localization.put("customMktMngmtURL", "http://127.0.0.1:8089/booking/market-management")
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitFor(done: () -> Boolean) {
        // Idles the main looper before each check, so done sees the effects of posted work; gives
        // up silently after 400 rounds of at least 25 ms, about 10 s, leaving the test's asserts
        // to fail.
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
        // The passenger selector's text is the sign that the form is set up before a test drives
        // it.
        waitFor { page.passengerSelector.fieldSelectorText.text.isNotEmpty() }
        return main to page
    }

    private fun bookingStarted(main: MainActivity): Intent? {
        var started: Intent? = null
        // nextStartedActivity hands out each started intent once and null when none is left, so
        // the elvis keeps the last one seen; the loop stops at the first intent with WV_REQ_URL.
        waitFor { started = shadowOf(main).nextStartedActivity ?: started; started?.hasExtra("WV_REQ_URL") == true }
        // Null when no such intent appeared within the wait, so a test expecting no hand-off waits
        // out the whole timeout.
        return started?.takeIf { it.hasExtra("WV_REQ_URL") }
    }

    /** The page the stand-in's booking engine answers to the web view's request. */
    private fun webPage(started: Intent): Pair<Int, String> {
        // POSTs the JSON from WV_REQ_PARAMS as the body to WV_REQ_URL.
        val connection = java.net.URL(started.getStringExtra("WV_REQ_URL")).openConnection() as java.net.HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.write(started.getStringExtra("WV_REQ_PARAMS")!!.toByteArray())
        // HttpURLConnection throws from inputStream on error statuses, so for codes of 400 and up
        // the body is read from errorStream.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.readBytes().toString(Charsets.UTF_8)
    }

    /** Picks a route and dates on the form and runs the search; returns the booking hand-off. */
    private fun searchFromTheForm(main: MainActivity, page: SearchPageFragment, from: String, to: String, ahead: Int): Intent? {
        // Request codes 4, 5 and 3 are paired with the from airport, the to airport and the date
        // range; each airport is code#name, and the form shows the code before #, as the LHR
        // assert checks.
        page.onActivityResult(4, Activity.RESULT_OK, Intent().putExtra("airport", from))
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", to))
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(ahead)).putExtra("TO_DATE", day(ahead + 7)))
        // A done that is already true idles the main looper once, applying the picks before the
        // search is tapped.
        waitFor { true }
        page.searchButton.performClick()
        return bookingStarted(main)
    }

    /**
     * Collects every TextView's text under view, depth-first; views that are neither TextViews nor
     * groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Today plus ahead days in local time, as epoch milliseconds; ahead = 30 with a return at
     * ahead + 7 makes a one-week trip.
     */
    private fun day(ahead: Int): Long = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, ahead) }.timeInMillis

    /**
     * Locale.ROOT keeps the digits and separators the same whatever the device locale.
     */
    private fun ymd(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(millis)

    @Test
    fun aFilledRoundTripIsHandedOffToBooking() {
        val (main, page) = openSearchPage()
        // The passenger dialog: an infant added to the adult.
        page.passengerSelector.performClick()
        // The passenger dialog is added to the same fragment manager as the page.
        waitFor { page.parentFragmentManager.fragments.any { it is app.alrivo.PaxSelectionFragment } }
        // single() fails unless exactly one dialog is present; the next line taps the plus button
        // of the row at adapter position 2, which the NB_INF of 1 below checks.
        val pax = page.parentFragmentManager.fragments.filterIsInstance<app.alrivo.PaxSelectionFragment>().single()
        (pax.paxListView.findViewHolderForAdapterPosition(2)!!.itemView as dalvotec.PaxTypeView).counterView.plusButtonView.performClick()
        pax.doneButton.performClick()
        // The airport and calendar dialogs hand their picks back to the page as they do on a tap.
        val started = searchFromTheForm(main, page, "LHR#London", "NCE#Nice", 30)
        assertEquals("LHR", page.airportSelector.departureAirportCode.text.toString())

        assertEquals("http://127.0.0.1:8089/plnext/AAPPAPP/Override.action?LANGUAGE=EN", started!!.getStringExtra("WV_REQ_URL"))
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("R", posted.getString("TRIP_TYPE"))
        assertEquals("LHR", posted.getString("B_LOCATION_1"))
        assertEquals("NCE", posted.getString("E_LOCATION_1"))
        assertEquals("1", posted.getString("NB_INF"))
        // The departure day is accepted in either yyyyMMdd or yyyy-MM-dd form anywhere in the
        // posted request.
        assertTrue(posted.toString().contains(ymd(day(30)).replace("-", "")) || posted.toString().contains(ymd(day(30))))
        // The booking page shows the search it was given.
        val (status, html) = webPage(started)
        // The server's page must echo the trip type, both legs with their days 30 and 37 ahead,
        // and the passenger mix.
        assertEquals(200, status)
        assertTrue(html, html.contains("Round trip"))
        assertTrue(html, html.contains("London Heathrow (LHR) to Nice Côte d'Azur (NCE), " + ymd(day(30))))
        assertTrue(html, html.contains("Nice Côte d'Azur (NCE) to London Heathrow (LHR), " + ymd(day(37))))
        assertTrue(html, html.contains("1 adult, 1 infant"))
    }

    @Test
    fun aPromoCodeWithOtherCharactersIsRefused() {
        val (main, page) = openSearchPage()
        page.onActivityResult(4, Activity.RESULT_OK, Intent().putExtra("airport", "LHR#London"))
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", "NCE#Nice"))
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(30)).putExtra("TO_DATE", day(37)))
        page.promoCodeInput.textInputEditText.setText("SUMMER!")
        // The ! in the promo code is what the page refuses, before any hand-off.
        page.searchButton.performClick()

        // The error text may sit anywhere in the promo input's view tree.
        assertTrue(texts(page.promoCodeInput).contains("Please enter a valid promo code"))
        // bookingStarted waits out its whole timeout here, since no hand-off should appear.
        assertEquals(null, bookingStarted(main))
    }

    @Test
    fun theCorporateCodeShowsAndAMemberMayPayWithMiles() {
        val (main, guest) = openSearchPage()
        assertEquals(View.VISIBLE, guest.corporateCodeInput.visibility)
        assertEquals(View.GONE, guest.milesAndCashHolder.visibility)

        var loggedIn: Boolean? = null
        // Logs in through the login client and waits only for its callback to run.
        sms.SmsRetrieverClient(main).login("jane.doe@example.com", "Secret123", "LOGIN_REQ") { loggedIn = it }
        waitFor { loggedIn != null }
        // After the Home tab, SEARCH_PAGE is posted again, so the checks run on a page opened
        // after the login.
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
        // Tab index 2 switches the form to multi-city, which the wait below expects to show two
        // leg rows.
        page.tabView.tabLayout.getTabAt(2)!!.select()
        val legs = page.multiCityView as MultiCityView
        waitFor { legs.multiCityRecyclerView.childCount == 2 }
        // The second leg: its arrival and its day, picked from its row.
        val second = legs.multiCityRecyclerView.getChildAt(1)
        // The second row's arrival is tapped, so the next airport result goes to that leg.
        second.findViewById<AirportSelector>(R.id.multiCityAirportSelector)!!.arrivalContainer.performClick()
        page.onActivityResult(5, Activity.RESULT_OK, Intent().putExtra("airport", "CDG#Paris"))
        // The row is looked up again after the result, since the recycler may have rebound its
        // views.
        waitFor { legs.multiCityRecyclerView.childCount == 2 }
        legs.multiCityRecyclerView.getChildAt(1).findViewById<TextView>(R.id.multiCityDate)!!.performClick()
        // Both ends of the range are the same day, 40 days ahead, for the one-day leg.
        page.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("FROM_DATE", day(40)).putExtra("TO_DATE", day(40)))
        waitFor { true }

        page.searchButton.performClick()
        val started = bookingStarted(main)
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("M", posted.getString("TRIP_TYPE"))
        assertEquals("NCE", posted.getString("B_LOCATION_2"))
        // The second leg departs from the first leg's arrival, NCE, and arrives at the picked CDG.
        assertEquals("CDG", posted.getString("E_LOCATION_2"))
    }

    @Test
    fun aRecentSearchCardReRunsItsSearch() {
        // The home page's recent-search card posts SEARCH_PAGE with the kept search.
        val kept = FlightSearch(tripType = "O", route = mutableListOf(FlightSearch.Leg("LHR", "CDG", ymd(day(20)))),
            dates = FlightSearch.Dates(ymd(day(20)), ""))
        // With isReady set, the page given the kept search in its searchData bundle starts the
        // search without a tap, so only bookingStarted is awaited.
        kept.isReady = true
        val (main, _) = openSearchPage(bundleOf("searchData" to kept))

        val started = bookingStarted(main)
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("O", posted.getString("TRIP_TYPE"))
        assertEquals("CDG", posted.getString("E_LOCATION_1"))
    }

    @Test
    fun twoSearchesFromTheFormAreKeptAndOnePickedFromTheHeaderListIsReRun() {
        val (main, page) = openSearchPage()
        // The second search runs on the Book tab reopened after a visit to Home.
        searchFromTheForm(main, page, "NCE#Nice", "LHR#London", 25)
        ProgramStart.tab(main, "Home", app.home3.HomePageFragment::class.java)
        val again = ProgramStart.tab(main, "Book", SearchPageFragment::class.java)
        waitFor { again.passengerSelector.fieldSelectorText.text.isNotEmpty() }
        searchFromTheForm(main, again, "LHR#London", "CDG#Paris", 26)

        // The home page's recent searches show both.
        val home = ProgramStart.tab(main, "Home", app.home3.HomePageFragment::class.java)
        // The home page's Recent searches heading is waited for before its cards are collected.
        waitFor { texts(home.layoutForInjection).contains("Recent searches") }
        val cards = ProgramStart.shown(main)!!.requireView().let { views(it) }.filterIsInstance<com.dalrotia.mdp.dhpPage.dhprecentsearchcard.DHPRecentCard>()
        // The asserted order puts the later search, from LHR, before the earlier one from NCE.
        assertEquals(listOf("LHR", "NCE"), cards.map { it.dhpSourceCityText.text.toString() })

        val search = ProgramStart.tab(main, "Book", SearchPageFragment::class.java)
        waitFor { search.passengerSelector.fieldSelectorText.text.isNotEmpty() }
        // The header's third icon opens the recent-search dialog, looked up by its tag.
        search.pageHeader.pageHeaderIcon3.performClick()
        waitFor { search.parentFragmentManager.findFragmentByTag("recent_search_dialog") != null }
        val list = search.parentFragmentManager.findFragmentByTag("recent_search_dialog")!!.requireView() as ViewGroup
        val rows = (0 until list.childCount).map { list.getChildAt(it) as TextView }
        // Both kept searches appear as rows showing their routes joined by an arrow.
        assertEquals(2, rows.count { it.text.contains("LHR → CDG") || it.text.contains("NCE → LHR") })
        // Tapping the row re-runs that search, so the hand-off departs from NCE.
        rows.first { it.text.contains("NCE → LHR") }.performClick()

        val started = bookingStarted(main)
        val posted = org.json.JSONObject(started!!.getStringExtra("WV_REQ_PARAMS")!!)
        assertEquals("NCE", posted.getString("B_LOCATION_1"))
    }

    /**
     * Pre-order list of the view and all its descendants.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
