/*
 * Drives the home tab through ProgramStart against a running StandInServer and checks what it
 * shows for a visitor, for a logged-in member, for a stored trip and for stored recent searches.
 * Before each test, the shared EventBusProvider store is swapped for one whose reducer first
 * appends each dispatched action to a list and then defers to appReducer. A test can then read the
 * last AppEvent a tap produced, and the saved store is put back afterwards. Cards are found by
 * walking every view below layoutForInjection, once a known heading text has appeared there.
 */
package app.home3

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.recentsearch.RecentSearchStore
import com.dalrotia.mdesmdp.activities.ProgramStart
import app.tripcard2.DhpTripCardView
import com.dalrotia.mdp.dhpPage.dhprecentsearchcard.DHPRecentCard
import customcard.CustomCardView
import database.DatabaseClient
import app.events.payload.AppEvent
import appstate.BusEvent
import eventbus.EventBusProvider
import org.rekotlin.Action
import org.rekotlin.Store
import reducers.appReducer
import java.util.concurrent.CopyOnWriteArrayList
import model.FlightSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import regex.ContextHolder
import standin.StandInServer

/** The home tab, the first screen MainActivity shows, on the app data and the stand-in's dynamic home. */
@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {
    private lateinit var server: StandInServer
    private lateinit var appStore: Store<BusEvent>
    /**
     * Copy-on-write, so lastEvent can iterate the list while dispatches still append to it. JUnit
     * makes a new test instance per method, so each test starts with an empty list.
     */
    private val dispatched = CopyOnWriteArrayList<Action>()

    @Before
    fun start() {
        server = ProgramStart.server()
        // The country site is set before MainActivity starts, so the deals the first test expects
        // belong to the FR site.
        ContextHolder.setCountrySite("FR")
        // The cards' events are recorded on the way to the screens they open (the application's EventHandler routes them).
        appStore = EventBusProvider.store
        // The reducer records the action before delegating, so the state moves exactly as with
        // appReducer alone while dispatched keeps a trace of every action.
        EventBusProvider.store = Store({ action, state -> dispatched.add(action); appReducer(action, state) }, null, true)
        // Built only once the recording store is in place, after the swap above.
        app.events.EventHandler()
    }

    @After
    fun stop() {
        server.stop()
        // Puts back the store saved in start, so later tests do not dispatch into this test's
        // recorder.
        EventBusProvider.store = appStore
    }

    /**
     * Starts MainActivity and returns the HomePageFragment once it is shown, so anything a test
     * stores beforehand is read by this new home.
     */
    private fun openHome(): HomePageFragment = ProgramStart.await(ProgramStart.main(), HomePageFragment::class.java)

    private fun waitFor(done: () -> Boolean) = ProgramStart.waitFor(done)

    /**
     * Other Action types in the list are skipped; with no AppEvent at all, last throws and the
     * test fails at the calling assertion.
     */
    private fun lastEvent() = dispatched.filterIsInstance<AppEvent>().last()

    /**
     * Depth-first, in child order: TextViews and their subclasses give their text, groups give
     * their children's texts, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the view itself and then all descendants, so find can match the root as well as
     * any depth below it.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> find(view: View): List<T> = views(view).filterIsInstance<T>()

    @Test
    fun withNoTripsTheDealsOfTheCountryShowAndATapOpensTheSearchOnItsRoute() {
        val main = ProgramStart.main()
        val home = ProgramStart.await(main, HomePageFragment::class.java)
        // The deals heading marks the point where the home content is in; reading texts earlier
        // could see an incomplete layout.
        waitFor { texts(home.layoutForInjection).contains("Deals for you") }
        val shown = texts(home.layoutForInjection)
        assertEquals("Where would you like to go?", home.welcomeText2.text.toString())
        assertTrue(shown.contains("Lisbon in spring"))
        // Another site's deal must not show, and with nothing stored the trips and recent-search
        // sections are absent.
        assertFalse(shown.contains("Oslo weekends"))
        assertFalse(shown.contains("Your upcoming trips"))
        assertFalse(shown.contains("Recent searches"))

        // first throws if no custom card carries that title, so a missing deal fails the test
        // instead of clicking nothing.
        find<CustomCardView>(home.layoutForInjection).first { it.customCardTextContent1.text == "Lisbon in spring" }.performClick()
        assertEquals("SEARCH_PAGE", lastEvent().to)
        val search = ProgramStart.await(main, app.searchpage2.SearchPageFragment::class.java)
        // The search page fills its airports after it is shown, so the arrival code is waited for
        // before both codes are checked.
        waitFor { search.airportSelector.arrivalAirportCode.text.toString() == "LIS" }
        assertEquals("CDG", search.airportSelector.departureAirportCode.text.toString())
        assertEquals("LIS", search.airportSelector.arrivalAirportCode.text.toString())
    }

    @Test
    fun theWelcomeLineGreetsAVisitorAndAfterALoginTheMemberByName() {
        val main = ProgramStart.main()
        val home = ProgramStart.await(main, HomePageFragment::class.java)
        waitFor { home.welcomeText1.text.isNotEmpty() }
        assertEquals("Welcome", home.welcomeText1.text.toString())

        // Opens the login screen the way a LOGIN event from HOME does, and returns the
        // LoginFragment once it is shown.
        val login = ProgramStart.post(main, "HOME", "LOGIN", null, app.login.LoginFragment::class.java)
        login.emailTextInput.textInputEditText.setText("jane.doe@example.com")
        login.passwordTextInput.textInputEditText.setText("Secret123")
        login.loginButton.performClick()
        // The shown fragment is looked up anew on each check, since the home shown after the login
        // need not be the instance held in home.
        waitFor { ProgramStart.shown(main) is HomePageFragment && (ProgramStart.shown(main) as HomePageFragment).welcomeText1.text.contains("Jane") }
        assertEquals("Welcome back, Jane", (ProgramStart.shown(main) as HomePageFragment).welcomeText1.text.toString())
    }

    @Test
    fun aStoredTripShowsItsCardAndATapOpensTheTrip() {
        // The trip list is stored before the home opens, so the trip section is built from this
        // one booking.
        DatabaseClient.put("DB_TRIPLIST", "[{\"id\":\"ABC123\",\"lastName\":\"SMITH\"}]")
        val home = openHome()
        waitFor { texts(home.layoutForInjection).contains("Your upcoming trips") }
        // single fails on zero cards or on more than one, so exactly one trip card must come from
        // the one stored booking.
        val card = find<DhpTripCardView>(home.layoutForInjection).single()
        assertEquals("ABC123", card.bottomLayerContentText1.text.toString())

        card.dhpTripCardMiddleContainer.performClick()
        assertEquals("MYTRIPS", lastEvent().to)
        // The booking reference travels in the event's data bundle under intent_key_booking_ref.
        assertEquals("ABC123", lastEvent().data!!.getString("intent_key_booking_ref"))
    }

    @Test
    fun storedRecentSearchesShowAndATapReopensThatSearch() {
        // A one-way search with a single leg, saved as the only recent search before the home
        // opens.
        val search = FlightSearch(tripType = "O", route = mutableListOf(FlightSearch.Leg("CDG", "LIS", "20991201")))
        RecentSearchStore.save(listOf(search))
        val home = openHome()
        waitFor { texts(home.layoutForInjection).contains("Recent searches") }
        val row = find<DHPRecentCard>(home.layoutForInjection).single()
        assertEquals("CDG", row.dhpSourceCityText.text.toString())
        assertEquals("LIS", row.dhpDestinationCityText.text.toString())

        row.dhpRecentCardContainer.performClick()
        assertEquals("SEARCH_PAGE", lastEvent().to)
        // The tapped row sends the whole FlightSearch, serialized in the bundle, not only its
        // airport codes.
        val sent = lastEvent().data!!.getSerializable("searchData") as FlightSearch
        assertEquals("LIS", sent.route()[0].destinationCode())
    }
}
