package com.dalrotia.mdp.searchpage.multicity

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.search2.SearchController
import availability.AvailabilityResult
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import json.JsonUtils
import localization.Localization
import model.FlightSearch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Path

/** The multi-city legs on the search page, and a multi-city search handed off to booking. */
@RunWith(RobolectricTestRunner::class)
class MultiCityViewTest {
    private lateinit var server: StandInServer
    private var port = 0
    private lateinit var activity: AppCompatActivity
    private lateinit var view: MultiCityView

    @Before
    fun start() {
        server = StandInServer(Path.of("stubs/server/data"))
        // With start(0) the system picks a free port and the call returns it, and the URLs below
        // use that port, so the puts must come after this call.
        port = server.start(0)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The asset is loaded before the two URL puts, so those puts replace any values the asset
        // holds for the same keys.
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json")!!)
        Localization.put("STATIC_SKIN_URL", "http://127.0.0.1:$port/booking/skins")
        Localization.put("customMktMngmtURL", "http://127.0.0.1:$port/booking/market-management")
        view = MultiCityView(activity, null)
        activity.setContentView(view)
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * This runs every pending main-looper task, and the RecyclerView has no laid-out rows until it
     * has run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun threeLegSearchIsHandedOffWithEveryLeg() {
        val legs = arrayListOf(FlightSearch.Leg("LHR", "CDG", "2027-05-01"), FlightSearch.Leg("CDG", "NCE", "2027-05-04"))
        var picked = -1
        var addClicked = false
        view.setOnAddFlightButtonClicked { addClicked = true }
        // The lambda records the row index that the airport selector reports, so a tap in row 1
        // must leave picked at 1.
        view.updateMultiCityList(legs, 0, { _: AirportSelector, i: Int -> picked = i }, null, null, null)
        idle()
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why idle runs first.
        val row1 = view.multiCityRecyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        row1.findViewById<AirportSelector>(com.dalrotia.mdesmdp.R.id.multiCityAirportSelector)!!.departureContainer.performClick()
        view.addFlightButtonView.performClick()
        assertEquals(1, picked)
        assertEquals(true, addClicked)

        // legs + leg builds a new list, so the ArrayList passed here has three legs while legs
        // itself keeps two.
        view.updateMultiCityList(ArrayList(legs + FlightSearch.Leg("NCE", "LHR", "2027-05-09")), 2, null, null, null, null)
        idle()
        assertEquals(3, view.multiCityRecyclerView.adapter!!.itemCount)
        // A third leg lets the first two rows be removed as well.
        val remove0 = view.multiCityRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.dalrotia.mdesmdp.R.id.multiCityRemove)!!
        assertEquals(View.VISIBLE, remove0.visibility)

        // toMutableList copies legs before the third leg is added, so the route has three legs and
        // legs is left unchanged.
        val search = FlightSearch(tripType = "M", route = legs.toMutableList().apply { add(FlightSearch.Leg("NCE", "LHR", "2027-05-09")) })
        var result: AvailabilityResult? = null
        var error: String? = null
        SearchController().startSearchWorker(search, activity, { result = it }, { error = it })
        // The loop pumps the main looper every 20 ms until a callback sets result or error, and
        // gives up after 20 seconds. On a timeout both stay null, so result!! below throws.
        val end = System.currentTimeMillis() + 20_000
        while (result == null && error == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(null, error)
        val posted = JSONObject(result!!.payload())
        // The posted payload numbers its arrival fields from 1, so E_LOCATION_1 to E_LOCATION_3
        // must hold the three legs' destinations in order: CDG, NCE, LHR.
        assertEquals(listOf("CDG", "NCE", "LHR"), (1..3).map { posted.getString("E_LOCATION_$it") })
    }

    @Test
    fun addFlightHidesAtTheMostLegs() {
        val legs = arrayListOf(
            FlightSearch.Leg("LHR", "CDG"), FlightSearch.Leg("CDG", "NCE"), FlightSearch.Leg("NCE", "MRS"), FlightSearch.Leg("MRS", "LHR")
        )
        // With four legs the add-flight button must be gone, and no idle is needed, so the
        // visibility is set during the update call itself.
        view.updateMultiCityList(legs, 0, null, null, null, null)
        assertEquals(View.GONE, view.addFlightButtonView.visibility)
    }
}
