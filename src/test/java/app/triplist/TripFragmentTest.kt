package app.triplist

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.callback.StatusListener
import app.trips.BookingReferenceData
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.triplistpage.tripcard.ui.MyTripsCard
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView
import com.dalrotia.mirivex.invoker.JsonMapper
import database.DatabaseClient
import json.JsonUtils
import localization.Localization
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList
import app.events.payload.AppEvent
import appstate.BusEvent
import eventbus.EventBusProvider
import org.rekotlin.Action
import org.rekotlin.Store
import reducers.appReducer

/**
 * My trips, made as NavigationHandler makes it (TripFragment.newInstance) in an activity, over
 * bookings the stand-in's order service holds.
 */
@RunWith(RobolectricTestRunner::class)
class TripFragmentTest {
    private lateinit var server: StandInServer
    private lateinit var appStore: Store<BusEvent>
    private val dispatched = CopyOnWriteArrayList<Action>()

    @Before
    fun start() {
        server = StandInServer(Path.of("stubs/server/data"))
        // The order service's address is a config file setting (port 8089), which other runs on
        // this machine may hold for a while.
        for (attempt in 1..240) {
            try {
                server.start(8089)
                break
            } catch (busy: java.net.BindException) {
                if (attempt == 240) throw busy
                Thread.sleep(500)
            }
        }
        // Android creates the manifest's providers at start; Robolectric only when first asked for.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.dalrotia.mdesmdp.com.squareup.picasso")?.close()
        Localization.loadStrings(JsonUtils.readAsset(RuntimeEnvironment.getApplication(), "www/custom/json/en_appdata.json")!!)
        DatabaseClient.put("DB_TRIPLIST", "[]")
        appStore = EventBusProvider.store
        EventBusProvider.store = Store({ action, state -> dispatched.add(action); appReducer(action, state) }, null)
    }

    @After
    fun stop() {
        server.stop()
        EventBusProvider.store = appStore
    }

    /** Keeps [bookings] (reference to last name) as the add-trip flow does, then opens my trips. */
    private fun openMyTrips(vararg bookings: Pair<String, String>): AppCompatActivity {
        val data = BookingReferenceData()
        bookings.forEach { (reference, lastName) -> data.references()[reference] = BookingReferenceData.BookingReference(lastName, "") }
        DatabaseClient.put("BOOKING_REFERENCE_DATA", JsonMapper().serialize(data))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listener = object : StatusListener {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: String) {}
        }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TripFragment.newInstance(listener))
            .commitNow()
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 400) {
            idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun cards(activity: AppCompatActivity, list: Int): List<MyTripsCard> {
        val view = activity.findViewById<RecyclerView>(list) ?: return emptyList()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 4000)
        return (0 until view.childCount).map { view.getChildAt(it) as MyTripsCard }
    }

    private fun storedBookings(): List<String> {
        val list = JSONArray(DatabaseClient.let { var s: String? = null; it.get("DB_TRIPLIST") { v -> s = v }; s } ?: "[]")
        return (0 until list.length()).map { list.getJSONArray(it).getJSONObject(0).getString("id") }
    }

    @Test
    fun aRetrievedBookingIsListedUnderUpcomingTrips() {
        val activity = openMyTrips("ABC123" to "Smith")
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }

        val shown = cards(activity, R.id.upcomingTripListView)
        assertEquals(2, shown.size)
        assertEquals("Booking ref: ABC123", shown[0].tripBookingRefText.text.toString())
        assertEquals("London", shown[0].tripDepartureCity.text.toString())
        assertEquals("New York", shown[0].tripArrivalCity.text.toString())
        assertEquals(listOf("ABC123"), storedBookings())
    }

    @Test
    fun aWrongReferenceGivesTheNotFoundMessage() {
        val activity = openMyTrips("NOPE99" to "Smith")
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("No booking found for this reference and last name", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<EmptyView>(R.id.upcomingTripEmptyView)!!.visibility)
        assertTrue(storedBookings().isEmpty())
    }

    @Test
    fun aFlownBookingIsListedUnderPastTrips() {
        val activity = openMyTrips("PST456" to "Brown")
        waitFor { cards(activity, R.id.pastTripListView).isNotEmpty() }

        val past = cards(activity, R.id.pastTripListView)
        assertEquals(1, past.size)
        assertEquals("Booking ref: PST456", past[0].tripBookingRefText.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<EmptyView>(R.id.upcomingTripEmptyView)!!.visibility)
    }

    @Test
    fun deletingATripRemovesItsBooking() {
        val activity = openMyTrips("XYZ789" to "Martin")
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }

        cards(activity, R.id.upcomingTripListView)[0].tripOverFlowBtn.performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val delete = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as app.dropdown.DropdownMenuItem).label == "Delete trip" }
        menu.performItemClick(null, delete, delete.toLong())
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(storedBookings().isEmpty())
        assertTrue(cards(activity, R.id.upcomingTripListView).isEmpty())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aCardsDetailsOpenTheBookingsPageOnTheBookingEngine() {
        val activity = openMyTrips("XYZ789" to "Martin")
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }

        val card = cards(activity, R.id.upcomingTripListView)[0]
        assertEquals("Details", card.tripPrimaryBtn.text.toString())
        card.tripPrimaryBtn.performClick()
        idle()

        val opened = dispatched.filterIsInstance<AppEvent>().last()
        assertEquals("WEB_VIEW", opened.to)
        val params = org.json.JSONObject(opened.data!!.getString("WV_REQ_PARAMS")!!)
        assertEquals("XYZ789", params.getString("REC_LOC"))
        assertEquals("MARTIN", params.getString("DIRECT_RETRIEVE_LASTNAME"))
        assertEquals("RetrievePNR", params.getString("EMBEDDED_TRANSACTION"))
    }
}
