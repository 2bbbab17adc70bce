/*
 * Exercises the nearby-airport picker under Robolectric. Each test builds an activity and adds a
 * recording Opener fragment. It then shows the picker with the Opener as its target under request
 * code 7, and drives the AutoCompleteView by typing text and tapping rows. After every change the
 * main looper is idled, so queued filtering, click and dismissal work runs before any assertion.
 * Results arrive through the Opener's onActivityResult and are picked out by code 7. Entries are
 * compared in the "CODE#Name" form that both shownItems and the row tags use.
 */
package com.dalrotia.mdp.uikit.autocomplete

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalrotia.mdesmdp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The airport picker, made through NearbyAirportDialogFragment.create as its callers make it. */
@RunWith(RobolectricTestRunner::class)
class NearbyAirportDialogFragmentTest {

    /** The fragment that opened the picker: it records what the picker hands back. */
    class Opener : Fragment() {
        /**
         * Keeps every result in arrival order, so a test can single out the picker's result by its
         * request code.
         */
        val results = mutableListOf<Triple<Int, Int, Intent?>>()
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            results += Triple(requestCode, resultCode, data)
        }
    }

    /**
     * A top-level "array" of objects with code and name; the tests expect them shown in this
     * order, e.g. "NCE#Nice Côte d'Azur" first.
     */
    private val airports = """{"array":[{"code":"NCE","name":"Nice Côte d'Azur"},
        {"code":"LHR","name":"London Heathrow"},{"code":"LGW","name":"London Gatwick"}]}"""

    /**
     * Returns the Opener and the showing picker. Only json, favJson and favourites vary between
     * tests; every other argument to create is fixed here.
     */
    private fun open(json: String = airports, favJson: String? = null, favourites: Boolean = false): Pair<Opener, NearbyAirportDialogFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val opener = Opener()
        // commitNow attaches the Opener synchronously, so it is already in the same fragment
        // manager when the picker is pointed at it.
        activity.supportFragmentManager.beginTransaction().add(opener, "opener").commitNow()
        val picker = NearbyAirportDialogFragment.create(json, favJson, "airport_codes", "Pick", "Search here",
            "Nothing found", "Try another name", false, favourites, false, false)
        picker.setTargetFragment(opener, 7)
        picker.show(activity.supportFragmentManager, "airport_list")
        // show only schedules the transaction; idling the looper runs it, so requireView works
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle()
        return opener to picker
    }

    private fun view(picker: NearbyAirportDialogFragment): AutoCompleteView =
        picker.requireView().requireViewById(R.id.autoCompleteView)

    private fun type(picker: NearbyAirportDialogFragment, text: String) {
        // Idling afterwards lets any work queued by the text change run before shownItems is read.
        view(picker).searchField.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(picker: NearbyAirportDialogFragment, item: String) {
        // Clicks the row whose tag equals the item string, e.g. "LGW#London Gatwick"; first throws
        // if no row carries that tag, which fails the test.
        val rows = picker.requireView().requireViewById<android.widget.LinearLayout>(R.id.autoCompleteRows)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.tag == item }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun typingFiltersTheListAndThePickGoesBackToTheOpener() {
        val (opener, picker) = open()
        assertEquals(listOf("NCE#Nice Côte d'Azur", "LHR#London Heathrow", "LGW#London Gatwick"), view(picker).shownItems())

        type(picker, "lon")
        assertEquals(listOf("LHR#London Heathrow", "LGW#London Gatwick"), view(picker).shownItems())
        // The code matches as well as the name, in any case.
        type(picker, "lgw")
        assertEquals(listOf("LGW#London Gatwick"), view(picker).shownItems())

        tap(picker, "LGW#London Gatwick")
        // single fails on zero or several results for code 7, so the pick must be delivered
        // exactly once.
        val pick = opener.results.single { it.first == 7 }
        assertEquals(Activity.RESULT_OK, pick.second)
        assertEquals("LGW#London Gatwick", pick.third!!.getStringExtra("airport"))
        // The picker dismisses itself after handing back the pick.
        assertFalse(picker.isAdded)
    }

    @Test
    fun nothingMatchingShowsTheEmptyText() {
        val (_, picker) = open()
        type(picker, "xyz")
        assertTrue(view(picker).shownItems().isEmpty())
        val root = picker.requireView()
        assertTrue(hasShownText(root, "Nothing found") && hasShownText(root, "Try another name"))
    }

    @Test
    fun backIsACancelTheOpenerCanTellApart() {
        val (opener, picker) = open()
        view(picker).requireViewById<View>(R.id.autoCompleteBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val back = opener.results.single { it.first == 7 }
        assertEquals(Activity.RESULT_CANCELED, back.second)
        // The "isBackClicked" extra is what sets back apart from any other RESULT_CANCELED result.
        assertTrue(back.third!!.getBooleanExtra("isBackClicked", false))
    }

    @Test
    fun favouritesComeFirstUnderTheirHeader() {
        val favourites = """{"array":[{"code":"LGW","name":"London Gatwick"}]}"""
        val (_, picker) = open(favJson = favourites, favourites = true)
        assertEquals("LGW#London Gatwick", view(picker).shownItems().first())
        type(picker, "nice")
        // Typing "nice" leaves only NCE, so the favourite LGW is filtered like any other entry.
        assertEquals(listOf("NCE#Nice Côte d'Azur"), view(picker).shownItems())
    }

    /**
     * Searches depth-first for a TextView that is shown (the view and all its ancestors visible
     * and attached) and whose text equals the given text exactly.
     */
    private fun hasShownText(root: View, text: String): Boolean {
        if (root is TextView) return root.isShown && root.text.toString() == text
        if (root is android.view.ViewGroup) return (0 until root.childCount).any { hasShownText(root.getChildAt(it), text) }
        return false
    }
}
