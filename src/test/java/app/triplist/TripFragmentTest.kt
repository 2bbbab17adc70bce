/*
 * Robolectric tests drive the My trips tab over bookings served by the server from
 * ProgramStart.server(). Each test adds trips through the empty view's "Add trip" dialog and waits
 * for cards in the upcoming or past RecyclerView. It then checks the cards' text and buttons, the
 * web views those buttons start, and what was stored. Two stores are read back: DB_TRIPLIST, a
 * JSON array of stored trips, and BOOKING_REFERENCE_DATA, the kept references. start() empties
 * DB_TRIPLIST before each test, so the tab opens on an empty list.
 */
package app.triplist

import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import app.trips.BookingReferenceData
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdesmdp.activities.ProgramStart
import com.dalrotia.mdp.webview.WebViewActivity
import com.dalrotia.mdp.triplistpage.tripcard.ui.MyTripsCard
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView
import com.dalrotia.mirivex.invoker.JsonMapper
import database.DatabaseClient
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** My trips, the program's tab, over bookings the stand-in's order service holds. */
@RunWith(RobolectricTestRunner::class)
class TripFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = ProgramStart.server()
        DatabaseClient.put("DB_TRIPLIST", "[]")
    }

    @After
    fun stop() {
        server.stop()
    }

    /** Taps the my-trips tab, then adds [bookings] (reference to last name) through the empty list's "Add trip". */
    private fun openMyTrips(vararg bookings: Pair<String, String>): MainActivity {
        val main = ProgramStart.main()
        ProgramStart.tab(main, "My trips", TripFragment::class.java)
        // Each booking goes through the empty view's button. Tests add another trip only while
        // that empty view is showing, for example after a refused or deleted booking.
        bookings.forEach { (reference, lastName) -> addTrip(main, reference, lastName) }
        return main
    }

    private fun addTrip(activity: MainActivity, reference: String, lastName: String) {
        val add = activity.findViewById<EmptyView>(R.id.upcomingTripEmptyView)!!.getEmptyViewButton()
        assertEquals("Add trip", add.text.toString())
        add.performClick()
        idle()
        // The dialog's form is read by position: the first child takes the reference, and the
        // second takes the last name.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val form = shadowOf(dialog).view as ViewGroup
        (form.getChildAt(0) as EditText).setText(reference)
        (form.getChildAt(1) as EditText).setText(lastName)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // idle() lets the work started by the positive button run before the caller checks the
        // lists or the stores.
        idle()
    }

    /**
     * The callback sets stored, so the value counts only if the callback has run before the
     * return; otherwise the set comes back empty. The JSON is mapped to BookingReferenceData, and
     * only its reference keys are returned.
     */
    private fun keptBookings(): Set<String> {
        var stored: String? = null
        DatabaseClient.get("BOOKING_REFERENCE_DATA") { stored = it }
        return stored?.let { JsonMapper().deserialize<BookingReferenceData>(it, BookingReferenceData::class.java).references().keys } ?: emptySet()
    }

    private fun idle() = ProgramStart.idle()

    private fun waitFor(done: () -> Boolean) = ProgramStart.waitFor(done)

    private fun cards(activity: MainActivity, list: Int): List<MyTripsCard> {
        // An empty list is returned when the RecyclerView is not in the activity, so waitFor
        // conditions built on this stay false instead of throwing.
        val view = activity.findViewById<RecyclerView>(list) ?: return emptyList()
        // RecyclerView creates child views only during layout, so the list is measured 1080 wide
        // and at most 4000 tall and laid out before its children are read; rows beyond that height
        // are not counted.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, 4000)
        return (0 until view.childCount).map { view.getChildAt(it) as MyTripsCard }
    }

    private fun storedBookings(): List<String> {
        // This reads DB_TRIPLIST through the same callback, treating no value as "[]". Each stored
        // entry is an array whose first object carries the id, so one id is returned per entry.
        val list = JSONArray(DatabaseClient.let { var s: String? = null; it.get("DB_TRIPLIST") { v -> s = v }; s } ?: "[]")
        return (0 until list.length()).map { list.getJSONArray(it).getJSONObject(0).getString("id") }
    }

    @Test
    fun aRetrievedBookingIsListedUnderUpcomingTrips() {
        val activity = openMyTrips("ABC123" to "Smith")
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }

        val shown = cards(activity, R.id.upcomingTripListView)
        // One booking gives two upcoming cards; the deletion test below expects the second, the
        // return card, to go with the first.
        assertEquals(2, shown.size)
        assertEquals("Booking ref: ABC123", shown[0].tripBookingRefText.text.toString())
        assertEquals("London", shown[0].tripDepartureCity.text.toString())
        assertEquals("New York", shown[0].tripArrivalCity.text.toString())
        assertEquals(listOf("ABC123"), storedBookings())
        assertEquals(setOf("ABC123"), keptBookings())

        // Ticketed and not checked in: add services first, and the booking's upgrade offer once it is answered.
        assertEquals("Add services", shown[0].tripPrimaryBtn.text.toString())
        waitFor { cards(activity, R.id.upcomingTripListView)[0].tripButtonLayout3.visibility == View.VISIBLE }
        cards(activity, R.id.upcomingTripListView)[0].tripCardMyPalBtn.performClick()
        idle()
        val upgrade = shadowOf(activity).nextStartedActivity
        // The web view's URL is fetched directly, and the page must describe the cabin change on
        // offer.
        assertTrue(java.net.URL(upgrade.getStringExtra("WV_REQ_URL")).readText().contains("Economy to Premium Economy"))
        cards(activity, R.id.upcomingTripListView)[0].tripPrimaryBtn.performClick()
        idle()
        // nextStartedActivity removes intents from the shadow's queue, so this one is the activity
        // started by the primary button, not the upgrade one read above.
        assertEquals("ADD_SERVICES", shadowOf(activity).nextStartedActivity.getStringExtra("WV_SOURCE"))
    }

    @Test
    fun aWrongReferenceGivesTheNotFoundMessageAndIsNotKept() {
        val activity = openMyTrips("NOPE99" to "Smith")
        // A refused booking is reported by toast; waiting for any toast text avoids a fixed delay.
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("No booking found for this reference and last name", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<EmptyView>(R.id.upcomingTripEmptyView)!!.visibility)
        assertTrue(storedBookings().isEmpty())
        assertTrue(keptBookings().isEmpty())

        addTrip(activity, "XYZ789", "Martin")
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }
        assertEquals(setOf("XYZ789"), keptBookings())
        // Exactly one toast is expected in this test: the successful second booking shows none.
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun aFlownBookingIsListedUnderPastTrips() {
        val activity = openMyTrips("PST456" to "Brown")
        waitFor { cards(activity, R.id.pastTripListView).isNotEmpty() }

        val past = cards(activity, R.id.pastTripListView)
        assertEquals(1, past.size)
        assertEquals("Booking ref: PST456", past[0].tripBookingRefText.text.toString())
        // A flown booking fills only the past list, so the upcoming list still shows its empty
        // view.
        assertEquals(View.VISIBLE, activity.findViewById<EmptyView>(R.id.upcomingTripEmptyView)!!.visibility)
    }

    @Test
    fun deletingATripRemovesItsBookingAndTheLastLeavesTheEmptyPage() {
        val activity = openMyTrips("ABC123" to "Smith")
        // The wait covers both cards of the booking before deleting, so the later check proves
        // that both are removed.
        waitFor { cards(activity, R.id.upcomingTripListView).size == 2 }

        cards(activity, R.id.upcomingTripListView)[0].tripOverFlowBtn.performClick()
        // The overflow menu is a popup window whose content is a ListView, and the delete row is
        // found by its label instead of a fixed position.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val delete = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as app.dropdown.DropdownMenuItem).label == "Delete trip" }
        // performItemClick with a null view still calls the list's item listener with that
        // position.
        menu.performItemClick(null, delete, delete.toLong())
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()

        assertTrue(storedBookings().isEmpty())
        // Both cards are gone, though only the first card's menu was used.
        assertTrue(cards(activity, R.id.upcomingTripListView).isEmpty())
        assertFalse(dialog.isShowing)

        // The booking's return card went with it; the empty page adds a booking again.
        assertEquals(View.VISIBLE, activity.findViewById<EmptyView>(R.id.upcomingTripEmptyView)!!.visibility)
        addTrip(activity, "XYZ789", "Martin")
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }
        assertEquals(listOf("XYZ789"), storedBookings())
    }

    @Test
    fun aBookingOnHoldOffersPayNow() {
        val (activity, card) = firstCard("HLD321" to "Klein")
        assertEquals("Pay now", card.tripPrimaryBtn.text.toString())

        val params = requestOpenedBy(activity, card.tripPrimaryBtn)
        assertEquals("HLD321", params.getString("REC_LOC"))
        assertEquals("OnHoldModifyDispatcher", params.getString("UI_EMBEDDED_TRANSACTION"))
    }

    @Test
    fun aCardsDetailsOpenTheBookingsPageOnTheBookingEngine() {
        val (activity, card) = firstCard("XYZ789" to "Martin")
        assertEquals("Paris", card.tripDepartureCity.text.toString())
        assertEquals("London", card.tripArrivalCity.text.toString())
        // This booking has no third button row, unlike the ABC123 card, which gains one.
        assertEquals(View.GONE, card.tripButtonLayout3.visibility)
        assertEquals("Details", card.tripSecondaryBtn.text.toString())

        val params = requestOpenedBy(activity, card.tripSecondaryBtn)
        assertEquals("XYZ789", params.getString("REC_LOC"))
        // The last name was typed as "Martin" but arrives upper-cased in the request parameters.
        assertEquals("MARTIN", params.getString("DIRECT_RETRIEVE_LASTNAME"))
        assertEquals("RetrievePNR", params.getString("EMBEDDED_TRANSACTION"))
    }

    @Test
    fun aTripInsideItsCheckinWindowOffersCheckin() {
        val (activity, card) = firstCard("BAG321" to "Lee")
        assertEquals("Check-in", card.tripSecondaryBtn.text.toString())

        card.tripSecondaryBtn.performClick()
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        val page = java.net.URL(opened.getStringExtra("WV_REQ_URL")).readText()
        // The page text is passed as the failure message; it must name the booking and both
        // passengers in LAST/FIRST form.
        assertTrue(page, page.contains("Check-in BAG321") && page.contains("LEE/GRACE") && page.contains("LEE/HENRY"))
    }

    /** Adds [booking] on the my-trips tab: the page and the booking's first upcoming card. */
    private fun firstCard(booking: Pair<String, String>): Pair<MainActivity, MyTripsCard> {
        val activity = openMyTrips(booking)
        waitFor { cards(activity, R.id.upcomingTripListView).isNotEmpty() }
        // The cards are read afresh after the wait, and the first laid-out child is returned.
        return activity to cards(activity, R.id.upcomingTripListView)[0]
    }

    /** Taps [button]: the request parameters of the web view it starts. */
    private fun requestOpenedBy(activity: MainActivity, button: View): org.json.JSONObject {
        button.performClick()
        idle()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        // WV_REQ_PARAMS holds a JSON object string; !! throws when the extra is missing.
        return org.json.JSONObject(opened.getStringExtra("WV_REQ_PARAMS")!!)
    }
}
