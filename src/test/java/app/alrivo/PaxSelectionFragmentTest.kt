/*
 * Robolectric tests of PaxSelectionFragment. Before each test, open() loads the English app
 * strings, adds a Target fragment and shows the dialog. The dialog starts with one adult, no
 * children, infants or UNN passengers, and one UNN info type. The dialog hands its result to
 * Target through setTargetFragment and onActivityResult, so a null Target.result means nothing was
 * returned. Tests press counters through row() and tap(), then check the returned list or the
 * latest toast.
 */
package app.alrivo

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.callback.StatusListener
import dalvotec.PaxTypeView
import json.JsonUtils
import localization.Localization
import model.ConcessionPax
import model.PaxInfoType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search page's passenger dialog: counters, the minors' dates of birth and the code's checks. */
@RunWith(RobolectricTestRunner::class)
class PaxSelectionFragmentTest {
    /**
     * Keeps the last Intent the dialog delivered. The request and result codes are ignored.
     */
    class Target : Fragment() {
        var result: Intent? = null
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = data
        }
    }

    private lateinit var activity: AppCompatActivity
    private val target = Target()
    private lateinit var dialog: PaxSelectionFragment

    /**
     * The type code fills three of the fields and the rest are fixed, so rows differ only in type,
     * name and count.
     */
    private fun pax(type: String, name: String, count: Int) =
        ConcessionPax(type, name, type, count, type, "", "", 0, 120, "", false, arrayListOf())

    @Before
    fun open() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json")!!)
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
        // Row positions used by tap follow this order: 0 is adults, 1 is children.
        val paxList = arrayListOf(pax("ADT", "Adults", 1), pax("CHD", "Children", 0), pax("INF", "Infants", 0), pax("UNN", "Unaccompanied minors", 0))
        // This is the only info type, so position 0 of dalvoTecTypesView is this UNN entry.
        val types = arrayListOf(PaxInfoType("UNN", "Unaccompanied minor", 5, 11, "tx_merciapps_umnr_info", arrayListOf(), "UNN"))
        // The listener bodies are empty because the tests only read Target's result and toasts.
        dialog = PaxSelectionFragment.newInstance(paxList, types, arrayListOf(), object : StatusListener {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: String) {}
        })
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(target, 2)
        dialog.show(activity.supportFragmentManager, "pax")
        // Idling commits the show transaction and binds the lists, so
        // findViewHolderForAdapterPosition can find rows. row() throws NullPointerException for a
        // position that is not bound.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun row(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView as PaxTypeView

    private fun tap(list: RecyclerView, position: Int, plus: Boolean) {
        val counter = row(list, position).counterView
        (if (plus) counter.plusButtonView else counter.minusButtonView).performClick()
        idle()
    }

    @Test
    fun addedChildIsReturnedWithTheAdult() {
        // After the tap there is one adult and one child. Filtering out UNN leaves adults,
        // children and infants: [1, 1, 0].
        tap(dialog.paxListView, 1, plus = true)
        dialog.doneButton.performClick()
        idle()
        val returned = target.result!!.getParcelableArrayListExtra<ConcessionPax>("pax_list_key")!!
        assertEquals(listOf(1, 1, 0), returned.filter { it.type != "UNN" }.map { it.count })
    }

    @Test
    fun noPassengerShowsTheEmptySelectionMessage() {
        // Lowering adults from 1 to 0 leaves no passenger selected.
        tap(dialog.paxListView, 0, plus = false)
        dialog.doneButton.performClick()
        // The toast is read without idling, so it must come from the click itself.
        assertEquals("Select at least one passenger", ShadowToast.getTextOfLatestToast())
        assertNull(target.result)
    }

    @Test
    fun minorWithoutDateOfBirthIsNotAccepted() {
        // Selecting the UNN type and then raising row 0's counter should yield exactly one
        // date-of-birth entry. That entry is left empty when done is tapped.
        row(dialog.dalvoTecTypesView, 0).performClick()
        idle()
        tap(dialog.paxListView, 0, plus = true)
        assertEquals(1, dialog.dateSelectorView.adapter!!.itemCount)
        dialog.doneButton.performClick()
        assertEquals("Enter the date of birth of each unaccompanied minor", ShadowToast.getTextOfLatestToast())
        assertNull(target.result)
    }
}
