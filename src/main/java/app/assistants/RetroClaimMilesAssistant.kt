/*
 * Builds and runs the claim-missing-miles form on a page supplied through ToolbarHolder. Setting
 * displayBackButton rebuilds the header, the four form rows and the submit button. The company row
 * opens a picker whose answer arrives through onActivityResult. submit reads the rows, gets
 * credentials from requestLogin and hands the claim to ClaimMilesService while the loading dialog
 * shows. The row references exist from setUpPage until onDestroyView nulls them, so later
 * callbacks find nothing to update.
 */
package app.assistants

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.callback.StatusListener
import app.callbacks.Company
import app.callbacks.RetroClaimData
import app.dialog.LoadingDialog
import app.loyalty2.ClaimMilesService
import app.personalinfo.CompanyDialogFragment
import app.resources.DrawableRes
import app.style.ViewStyler
import app.ui.binding.ToolbarHolder
import app.util.ArrowImageStyler
import app.util.ContextUtils
import auth.DateFormatter
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector
import drawable.BorderBackground
import localization.Localization

/**
 * The claim-missing-miles form: the operating company (picked from the setting
 * "almsClaimMilesCompanies", a comma-separated list), the flight number, the flight date and the
 * booking reference, injected into the page's form row; the claim goes to claimRetroActivity and
 * the service shows its outcome. The page sets [displayBackButton] once its views exist, which
 * builds the form.
 */
class RetroClaimMilesAssistant(
    private val context: Context,
    private val fragment: Fragment,
    private val activity: AppCompatActivity,
    private val views: ToolbarHolder
) {
    /**
     * The form's rows are recreated on every setUpPage. They are null before the first build and
     * after onDestroyView, and the ?. calls below rely on that.
     */
    private var company: FieldSelector? = null
    private var flightNumber: TextInput? = null
    private var flightDate: TextInput? = null
    private var bookingReference: TextInput? = null
    /**
     * The picked company name survives rebuilds, so a rebuilt selector shows it instead of the
     * hint; only clearForm resets it.
     */
    private var selectedCompany: String? = null

    init {
        // The dialog can't be cancelled, so only submit's callback, onStop or onDestroyView
        // dismiss it.
        views.presenter = LoadingDialog(context).apply { setCancelable(false) }
    }

    var displayBackButton: Boolean = false
        set(value) {
            field = value
            // Every assignment rebuilds the whole page, even one that repeats the current value.
            setUpPage()
        }

    private fun setUpPage() {
        val header = views.pageHeader
        header.pageHeaderText.text = Localization.getString("tx_merciapps_loyalty_claim_missing_miles")
        ViewStyler.applyTextStyle(header.pageHeaderText, "headerText", context)
        header.pageHeaderIcon.visibility = if (displayBackButton) View.VISIBLE else View.GONE
        header.pageHeaderIcon.setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.backIcon))
        header.pageHeaderIcon.setOnClickListener { activity.onBackPressed() }

        val form = views.buttonRow
        // Removing the earlier rows stops a second build from appending a duplicate set; text
        // typed into the old inputs is not carried over to the new ones.
        form.removeAllViews()
        company = FieldSelector(context, null).also { selector ->
            selector.fieldSelectorText.text = selectedCompany ?: Localization.getString("tx_merciappsclaim_miles_company_hint")
            selector.fieldSelectorIconFrame.visibility = View.GONE
            selector.setOnClickListener { openCompanyPicker() }
            form.addView(selector, rowParams())
        }
        flightNumber = input(form, "tx_merciapps_loyalty_claim_flight_number")
        flightDate = input(form, "tx_merciapps_loyalty_claim_flight_date")
        bookingReference = input(form, "tx_merciapps_loyalty_claim_booking_reference")

        views.actionButton.apply {
            text = Localization.getString("tx_merciapps_loyalty_claim_submit")
            background = BorderBackground("btnPrimaryBorder", 4, "btnPrimaryBg")
            ViewStyler.applyTextStyle(this, "btnPrimaryText", context)
            setOnClickListener { submit() }
        }
    }

    private fun input(form: LinearLayout, labelKey: String): TextInput = TextInput(context).also {
        it.textInputLabel.text = Localization.getString(labelKey)
        form.addView(it, rowParams())
    }

    /**
     * Each row is full width with a 16 dp top gap converted to pixels; at a density of 1.5 that is
     * 24 px, truncated by toInt.
     */
    private fun rowParams() = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        .apply { topMargin = context.resources.displayMetrics.density.times(16).toInt() }

    private fun openCompanyPicker() {
        // The setting is split on commas, trimmed and stripped of blanks: " A, ,B" gives companies
        // A and B, and an empty setting gives an empty list.
        val companies = ArrayList(Localization.getConfig("almsClaimMilesCompanies").split(",")
            .map { it.trim() }.filter { it.isNotEmpty() }.map { Company(it) })
        val dialog = CompanyDialogFragment.newInstance(companies, object : StatusListener {
            override fun onSuccess(tag: String) {}
            override fun onFailure(tag: String) {}
        })
        @Suppress("DEPRECATION")
        dialog.setTargetFragment(fragment, COMPANY_REQUEST)
        dialog.show(fragment.parentFragmentManager, "company_dialog")
    }

    /** The company picker's answer: the name it hands back under "selection_key". */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != COMPANY_REQUEST || resultCode != Activity.RESULT_OK) return
        // An empty or absent name counts as no answer and leaves the current choice in place.
        val name = data?.getStringExtra("selection_key")?.ifEmpty { null } ?: return
        selectedCompany = name
        company?.fieldSelectorText?.text = name
    }

    private fun submit() {
        ArrowImageStyler.hideKeyboard(views.actionButton)
        // Text fields are trimmed, and the date keeps only its digits, so "1.2.3" is sent as
        // "123". An unpicked company, or a row already nulled, becomes an empty string.
        val claim = RetroClaimData(
            companyName = selectedCompany.orEmpty(),
            flightNumber = flightNumber?.textInputEditText?.text?.toString()?.trim().orEmpty(),
            flightDate = flightDate?.textInputEditText?.text?.toString()?.filter { it.isDigit() }.orEmpty(),
            bookingReference = bookingReference?.textInputEditText?.text?.toString()?.trim().orEmpty()
        )
        views.presenter.show(Localization.getString("tx_merci_loading"))
        // The loading dialog stays up until the service answers, whatever the outcome.
        DateFormatter.requestLogin(context) { userName, password, _ ->
            ClaimMilesService(context).claimMiles(userName, password, claim) { accepted ->
                views.presenter.dismiss()
                // The form is cleared only when the claim is accepted and the fragment still has a
                // view; a refused claim keeps what was typed.
                if (accepted && fragment.view != null) clearForm()
            }
        }
    }

    private fun clearForm() {
        selectedCompany = null
        company?.fieldSelectorText?.text = Localization.getString("tx_merciappsclaim_miles_company_hint")
        listOf(flightNumber, flightDate, bookingReference).forEach { it?.textInputEditText?.setText("") }
    }

    fun onPause() {
        ArrowImageStyler.hideKeyboard(views.buttonRow)
    }

    fun onStop() {
        // Leaving the screen drops the dialog, even while a claim is still pending.
        views.presenter.dismiss()
    }

    fun onDestroyView() {
        views.presenter.dismiss()
        company = null
        flightNumber = null
        flightDate = null
        bookingReference = null
    }

    private companion object {
        const val COMPANY_REQUEST = 7301
    }
}
