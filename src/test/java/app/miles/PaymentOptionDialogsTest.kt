/*
 * Shows MilesCashDialog and PaymentsDialogFragment in a bare AppCompatActivity with a Target
 * fragment as their target. It taps rows of their lists and reads what each dialog returns through
 * the target's onActivityResult. Labels are loaded from the app's English asset before any dialog
 * is shown, and the header and toast texts rely on them. The StatusListener given to the dialogs
 * does nothing, so only the result intent and the toasts are observed.
 */
package app.miles

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.callback.StatusListener
import app.payments.ui.PaymentsDialogFragment
import booking.MilesAndCashData
import booking.PaymentMethod
import json.JsonUtils
import localization.Localization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The search page's cash-or-miles and payment-card dialogs, hosted with a target fragment. */
@RunWith(RobolectricTestRunner::class)
class PaymentOptionDialogsTest {
    /**
     * Keeps only the last intent delivered and ignores request and result codes, so tests tell the
     * dialogs apart by the extra's key.
     */
    class Target : Fragment() {
        var result: Intent? = null
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            result = data
        }
    }

    private lateinit var activity: AppCompatActivity
    /**
     * JUnit makes a new test instance per method, so each test has a fresh target whose result
     * starts null.
     */
    private val target = Target()
    private val callbacks = object : StatusListener {
        override fun onSuccess(response: String) {}
        override fun onFailure(error: String) {}
    }

    @Before
    fun host() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Localization.loadStrings(JsonUtils.readAsset(activity, "www/custom/json/en_appdata.json")!!)
        // commitNow adds the target at once, so it is attached before any dialog names it as
        // target.
        activity.supportFragmentManager.beginTransaction().add(target, "target").commitNow()
    }

    @Suppress("DEPRECATION")
    private fun show(dialog: androidx.fragment.app.DialogFragment, requestCode: Int) {
        // Target and request code must be set before show, since the dialog answers through this
        // target channel.
        dialog.setTargetFragment(target, requestCode)
        dialog.show(activity.supportFragmentManager, "dialog")
        // Runs the pending main-thread work, so the dialog's views and list rows exist before a
        // test looks up view holders.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Rows in order: cash, miles, then cash and miles; the third one's true flag makes it the
     * restricted row the second test taps.
     */
    private val options = arrayListOf(
        MilesAndCashData("Cash", "CASH"),
        MilesAndCashData("Miles", "MILES"),
        MilesAndCashData("Cash and miles", "CASH_AND_MILES", true)
    )

    @Test
    fun pickingMilesReturnsItsRow() {
        val dialog = MilesCashDialog.newInstance(options, 0, callbacks)
        show(dialog, 9)
        dialog.milesCashListView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog returns the tapped position, 1 for miles, under miles_cash_selection_key; the
        // default -1 would mean the extra is missing.
        assertEquals(1, target.result!!.getIntExtra("miles_cash_selection_key", -1))
    }

    @Test
    fun restrictedOptionShowsWhyAndIsNotPicked() {
        val dialog = MilesCashDialog.newInstance(options, 0, callbacks)
        show(dialog, 9)
        dialog.milesCashListView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // No idle comes before these checks: the toast shows from the click itself, and the null
        // result shows nothing was sent to the target.
        assertEquals("Cash and miles is not available for the passengers you picked", ShadowToast.getTextOfLatestToast())
        assertNull(target.result)
    }

    @Test
    fun pickingACardReturnsItsIndex() {
        val cards = arrayListOf(PaymentMethod("Visa", "VI"), PaymentMethod("Amex", "AX"))
        val dialog = PaymentsDialogFragment.newInstance(cards, 0, callbacks)
        show(dialog, 10)
        // The header text comes from the labels loaded in host.
        assertEquals("Payment card", dialog.paymentsHeader.text.toString())
        dialog.paymentsListView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, target.result!!.getIntExtra("payments_selection_key", -1))
    }
}
