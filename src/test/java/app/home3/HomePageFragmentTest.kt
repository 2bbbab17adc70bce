package app.home3

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.callback.StatusListener
import app.events.payload.AppEvent
import app.recentsearch.RecentSearchStore
import app.tripcard2.DhpTripCardView
import appstate.BusEvent
import cards.CardItem
import com.dalrotia.mdp.dhpPage.dhprecentsearchcard.DHPRecentCard
import customcard.CustomCardView
import database.DatabaseClient
import eventbus.EventBusProvider
import json.JsonUtils
import localization.Localization
import model.FlightSearch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.rekotlin.Store
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reducers.appReducer
import regex.ContextHolder
import standin.StandInServer
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList

/** The home tab as NavigationHandler makes it for HOME, on the app data and the stand-in's dynamic home. */
@RunWith(RobolectricTestRunner::class)
class HomePageFragmentTest {
    private lateinit var server: StandInServer
    private lateinit var appStore: Store<BusEvent>
    private val dispatched = CopyOnWriteArrayList<Action>()
    private val tapped = ArrayList<CardItem>()

    @Before
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        ContextHolder.setContext(context)
        Localization.loadStrings(JsonUtils.readAsset(context, "www/custom/json/en_appdata.json")!!)
        server = StandInServer(Path.of("stubs/server/data"))
        Localization.put("dynamicHomeCardUrl", "http://127.0.0.1:${server.start(0)}/dhp/views")
        ContextHolder.setCountrySite("FR")
        appStore = EventBusProvider.store
        EventBusProvider.store = Store({ action, state -> dispatched.add(action); appReducer(action, state) }, null, true)
    }

    @After
    fun stop() {
        server.stop()
        EventBusProvider.store = appStore
    }

    private fun openHome(): HomePageFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listener = object : StatusListener {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: String) {}
        }
        val fragment = HomePageFragment.create(listener) { tapped.add(it) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> find(view: View): List<T> = views(view).filterIsInstance<T>()

    @Test
    fun withNoTripsTheDealsOfTheCountryShowAndATapOpensTheSearch() {
        val home = openHome()
        waitFor { texts(home.layoutForInjection).contains("Deals for you") }
        val shown = texts(home.layoutForInjection)
        assertEquals("Where would you like to go?", home.welcomeText2.text.toString())
        assertTrue(shown.contains("Lisbon in spring"))
        assertFalse(shown.contains("Oslo weekends"))
        assertFalse(shown.contains("Your upcoming trips"))
        assertFalse(shown.contains("Recent searches"))

        find<CustomCardView>(home.layoutForInjection).first { it.customCardTextContent1.text == "Lisbon in spring" }.performClick()
        val search = dispatched.filterIsInstance<AppEvent>().last()
        assertEquals("SEARCH_PAGE", search.to)
        assertNotNull(search.data!!.getSerializable("customDealData"))
    }

    @Test
    fun aStoredTripShowsItsCardAndATapOpensTheTrip() {
        DatabaseClient.put("DB_TRIPLIST", "[{\"id\":\"ABC123\",\"lastName\":\"SMITH\"}]")
        val home = openHome()
        waitFor { texts(home.layoutForInjection).contains("Your upcoming trips") }
        val card = find<DhpTripCardView>(home.layoutForInjection).single()
        assertEquals("ABC123", card.bottomLayerContentText1.text.toString())

        card.dhpTripCardMiddleContainer.performClick()
        val trip = dispatched.filterIsInstance<AppEvent>().last()
        assertEquals("MYTRIPS", trip.to)
        assertEquals("ABC123", trip.data!!.getString("intent_key_booking_ref"))
    }

    @Test
    fun storedRecentSearchesShowAndATapReopensThatSearch() {
        val search = FlightSearch(tripType = "O", route = mutableListOf(FlightSearch.Leg("CDG", "LIS", "20991201")))
        RecentSearchStore.save(listOf(search))
        val home = openHome()
        waitFor { texts(home.layoutForInjection).contains("Recent searches") }
        val row = find<DHPRecentCard>(home.layoutForInjection).single()
        assertEquals("CDG", row.dhpSourceCityText.text.toString())
        assertEquals("LIS", row.dhpDestinationCityText.text.toString())

        row.dhpRecentCardContainer.performClick()
        val reopened = dispatched.filterIsInstance<AppEvent>().last()
        assertEquals("SEARCH_PAGE", reopened.to)
        val sent = reopened.data!!.getSerializable("searchData") as FlightSearch
        assertEquals("LIS", sent.route()[0].destinationCode())
    }
}
