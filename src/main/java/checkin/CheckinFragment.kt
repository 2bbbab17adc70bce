/*
 * Collects the identifiers used to locate a check-in. The user picks one identification type from
 * a chip selector built from configuration (booking reference, e-ticket or frequent flyer number),
 * fills that field plus any configured extra fields such as names, departure date and boarding
 * point, and submits. Inputs go to a CheckinService created in onViewCreated. Its listener calls
 * updateCheckinUI, which records the token as checkinType and is the only place the submit button
 * gets its click handler. On submit the form is validated against checkinType and
 * identificationFormMap, the values are sent to the service, and a web view request chosen by the
 * checkinType config is dispatched on the event bus.
 */
package checkin

import app.model.LengthSpec
import theme.ColorResolver
import widget.MessageBar
import app.analytics.AnalyticsTracker
import logging.Logger
import app.webview.WebViewSource
import app.checkin.BoardingPassInfo as CheckinObject
import app.callback.StatusListener
import localization.Localization
import app.events.payload.AppEvent
import webview.WebViewInfo
import service.CheckinService
import helpers.CheckinHelper
import app.mirivex.MiriVex
import app.analytics.AnalyticsKey
import app.pages.PageName
import eventbus.EventBusProvider
import preferences.AppPreferences
import session.Session
import app.style.ViewStyler
import app.resources.DrawableRes
import app.util.ContextUtils
import app.util.DateUtils
import app.util.IntParser
import databinding.CheckinBinding
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException

/**
 * Page for taking input for the user information on which the checkin can be located.
 */

class CheckinFragment :  StatusListener, Fragment(){

    /**
     * Stores the listener on the instance rather than in arguments, so callbacks is only set on
     * instances made here; on any other instance it stays null and the callbacks?. calls in
     * onCreate and onViewCreated are skipped.
     */
    companion object {
        fun newInstance(fragmentCallbacks: StatusListener): CheckinFragment {
            val checkinFragment = CheckinFragment()
            checkinFragment.callbacks = fragmentCallbacks
            return checkinFragment
        }
    }

    lateinit var pageHeader: PageHeader
    /**
     * Read from the DISPLAY_BACK argument in onCreateView and false when there are no arguments;
     * when true, setupInputs shows and wires the header back icon.
     */
    private var displayBack = false
    private var binding: CheckinBinding? = null
    /**
     * Accepted booking reference lengths, built by initRecLocConfig; validateRecLoc reads it, so
     * it must be set before any booking reference text is validated.
     */
    private lateinit var recLocConfig: LengthSpec
    /**
     * Chip index to identification key, filled by buildIdcFields in config order and read by the
     * chip selection callback in setupIdcList.
     */
    private val idcOptions = HashMap<Int, String>()

    private lateinit var checkinService: CheckinService
    /**
     * Identification type code (RL, ET, FF or any type named in the typed config form) to the
     * field codes validated with it; built by configureFields, read by validateFieldList and
     * passed whole to submitCheckin.
     */
    private lateinit var identificationFormMap: MutableMap<String, List<String>>
    /**
     * Set from the service's token in updateCheckinUI. Until the service reports, it is empty, no
     * validation or submit branch matches and nothing is submitted.
     */
    private var checkinType: String? = ""
    /**
     * Fallback booking reference length used when pnrCharLength yields no lengths.
     */
    private val pnrLength: Int = 6
    /**
     * Field codes stored in identificationFormMap lists: SN last name, FN first name, DD departure
     * date, BP boarding point.
     */
    private val lastNameType: String = "SN"
    private val firstNameType: String = "FN"
    /**
     * RL, ET and FF are the identificationFormMap keys read by validateForm for booking reference,
     * e-ticket and frequent flyer.
     */
    private val recLocType: String = "RL"
    private val depDateType: String = "DD"
    private val boardingPointType: String = "BP"
    private val eTicketFieldType: String = "ET"
    private val ffFieldType: String = "FF"
    /**
     * Compared with the checkinType config in onSubmitClick to choose which web view to open;
     * ssciType and refxType are also sent as the web view type.
     */
    private val ssciType: String = "SSCI"
    private val refxType: String = "REFX"
    private val aiCustomType: String = "AICUSTOM"
    /**
     * Keys as written in a flat ssciAdditionalIdc list; configureFields turns each into the
     * matching field code above.
     */
    private val lastNameKey: String = "LNAME"
    private val depDateKey: String = "DDATE"
    private val boardingPointKey: String = "BPOINT"
    /**
     * Keys as written in ssciIdcForms; each recognised one becomes a chip.
     */
    private val recLocKey: String = "REC_LOC"
    private val eTicketKey: String = "E_TKT"
    private val ffNumKey: String = "FF_NUM"
    /**
     * Values compared with checkinType and passed to checkinService.setCheckinType on chip
     * selection; ffType has the same value as ffFieldType.
     */
    private val bookingRefType: String = "BOOKINGREF"
    private val ticketType: String = "TICKET"
    private val ffType: String = "FF"
    /**
     * Set as the target request code by setupAirportPicker, and the only request code
     * onActivityResult acts on.
     */
    private val requestCode: Int = 101
    /**
     * Fallback pattern for departure date labels when ssciDDateRequestFormat is empty.
     */
    private val dateFormat: String = "dd MMM yyyy"
    private var callbacks: StatusListener? = null
    /**
     * Assigned in onCreateView only when context is non-null; later and asynchronous callbacks use
     * it, and openWebView casts it to AppCompatActivity.
     */
    private lateinit var safeContext: Context

    /**
     * Valid only between the inflate in onCreateView and the reset in onDestroyView; outside that window the !! throws.
     */
    private fun getBinding(): CheckinBinding {
        return binding!!
    }

    override fun onSuccess(tag:String) {
        //no-op
    }

    override fun onFailure(tag:String) {
        //no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same tag is reported as success at the end of onViewCreated, once the view is set up.
        callbacks?.onFailure("CHECKIN_FRAGMENT")
    }

    /**
     * Handles the airport picker result. The airport extra is turned into a string and split on
     * '#': the first part goes to setAirport, and the text before the first comma of the second
     * part is shown as the boarding point. For example "X#ABC,Name" sets airport X and shows ABC.
     * Without a '#', including a missing extra, which toString turns into "null", nothing changes.
     */
    override fun onActivityResult(reqCode: Int, resCode: Int, intent: Intent?) {
        if (resCode == Activity.RESULT_OK && reqCode == requestCode) {
            val arg = intent?.extras?.get("airport").toString()
            val array = arg.split("#")

            if (array.size > 1) {
                checkinService.setAirport(array[0])

                // Trailing empty pieces are dropped after the comma split, so "ABC," still gives
                // ABC.
                val airportCode = array[1].split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                getBinding().boardingPoint.text = airportCode
            }
        }
        super.onActivityResult(reqCode, resCode, intent)
    }

    /**
     * Accessors used by the chip callback in setupIdcList; getIdcOptions returns the live map
     * field itself.
     */
    fun getBookingRefKey(): String = bookingRefType

    fun getETicketKey(): String = eTicketKey

    fun getETicketType(): String = ticketType

    fun getFrequentFlyerKey(): String = ffNumKey

    fun getFrequentFlyerType(): String = ffType

    fun getIdcOptions(): HashMap<Int, String> = idcOptions

    fun getRecLocKey(): String = recLocKey

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // If context is null here, safeContext stays uninitialised and its first later read throws
        // UninitializedPropertyAccessException.
        context?.let{
            safeContext  = it
        }

        displayBack = arguments?.getBoolean("DISPLAY_BACK") ?: false

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = CheckinBinding.inflate(inflater, container, false);
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not outlive the view; after this getBinding throws, which is
        // why the airline loading callback uses binding?.
        binding = null
    }

    /**
     * Runs before onStop, so the service receives pause and release before stop.
     */
    override fun onPause() {
        super.onPause()
        checkinService.pause()
        checkinService.release()
    }

    override fun onStop() {
        super.onStop()
        checkinService.stop()
    }

    /**
     * Reports the check-in page view on every resume, with the class name as the screen class.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker
            .trackScreen(PageName.CHECKIN_PAGE.value, CheckinFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pageHeader must be set before setupInputs, which styles its text and may show the back
        // icon.
        pageHeader = getBinding().checkinHeader
        setTexts()
        // The service must exist before setupIdcList and the spinner and picker setup, whose
        // callbacks call it; its listener is what later wires the submit button through
        // updateCheckinUI.
        checkinService = CheckinService().apply {
            setListener { info ->
                updateCheckinUI(info)
            }
        }
        setupInputs()
        // Must run before any path that reaches validateRecLoc, such as the booking reference text
        // watcher.
        initRecLocConfig()
        // Created empty here and filled by configureFields; validation reads it, so it must exist
        // before any submit.
        identificationFormMap = HashMap()
        setupIdcList()
        configureFields()
        // The airline spinner's adapter is set later, when the frequent flyer list finishes
        // loading.
        setupAirlineSpinner()
        callbacks?.onSuccess("CHECKIN_FRAGMENT")
    }

    /**
     * After restoration, errors are cleared and the booking reference, e-ticket and frequent flyer
     * text is emptied, so restored text in those three fields is discarded; the name fields keep
     * theirs.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        resetFieldUnderlines()
    }

    /**
     * Sets localized labels, content descriptions used to find fields, and the inputTextLine
     * underline colour on the five input fields.
     */
    private fun setTexts() {
        val binding = getBinding()
        binding.checkinHeader.pageHeaderText.text = Localization.getString("tx_merciapps_mytrip_checkin").toString()
        binding.bookingReference.textInputLabel.text = Localization.getString("tx_merci_checkin_bookingref")
        binding.bookingReference.textInputEditText.contentDescription = "checkin_bookingref"
        binding.checkInStaticLabel.text = Localization.getString("tx_merciapps_checkin_static_label").toString()

        binding.lastName.textInputLabel.text = Localization.getString("tx_merci_text_home_lastname")
        binding.lastName.textInputEditText.contentDescription = "text_home_lastname"
        binding.firstName.textInputLabel.text = Localization.getString("tx_ssci_first_name")
        binding.firstName.textInputEditText.contentDescription = "first_name"
        binding.eticketNumber.textInputLabel.text = Localization.getString("tx_merci_text_ticketnumber")
        binding.eticketNumber.textInputEditText.contentDescription = "text_ticketnumber"
        binding.frequentFlyerNumber.textInputLabel.text = Localization.getString("tx_merciapps_lbl_frequent_flyer")
        binding.frequentFlyerNumber.textInputEditText.contentDescription = "lbl_frequent_flyer"

        binding.airlineLabel.text = Localization.getString("tx_merciapps_airline").toString()
        binding.boardingPointLabel.text = Localization.getString("tx_ssci_boarding_point").toString()
        binding.boardingPoint.text = Localization.getString("tx_ssci_select_boardpoint").toString()
        binding.depDateLabel.text = Localization.getString("tx_merciapps_label_dept_date").toString()
        binding.checkinButton.text = Localization.getString("tx_ssci_tovrw_check_in").toString()
        binding.bookingReference.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        binding.lastName.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        binding.firstName.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        binding.eticketNumber.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
        binding.frequentFlyerNumber.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
    }

    /**
     * Configures the header, styles, input filters and keyboard types for each field; the filters
     * limit what can be typed, while the validate methods check what was entered.
     */
    private fun setupInputs() {
        if (displayBack) {
            pageHeader.pageHeaderIcon.apply {
                visibility = View.VISIBLE
                setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.backIcon))
                setOnClickListener ( this@CheckinFragment::onHeaderBackClick)
            }
        }
        ViewStyler.applyStyle(pageHeader.pageHeaderText, "headerText", context)

        getBinding().airlineLabel.also { view ->
            ViewStyler.applyStyle(view, "inputTextTitle", context)
        }

        getBinding().checkInStaticLabel.also { view ->
            ViewStyler.applyStyle(view, "inputTextTitle", context)
        }

        // These lengths cap what can be typed; eTicketLength is also the exact length
        // validateETicket requires, so an e-ticket can only fail by being shorter.
        val recLocLength = IntParser.parseInt(Localization.getConfig("recLocLength"))
        val eTicketLength = IntParser.parseInt(Localization.getConfig("eTicketLength"))
        val ffLength = IntParser.parseInt(Localization.getConfig("ssciFQTVLength"))

        // Filters run in array order: the alphanumeric filter rejects the whole insertion if any
        // character is not a letter or digit, AllCaps uppercases the rest, and LengthFilter
        // truncates to recLocLength. Pasting "ab-1" inserts nothing; typing "ab1" gives "AB1".
        getBinding().bookingReference.textInputEditText.also { editText ->
            editText.filters = arrayOf(createAlphanumericFilter(),
                InputFilter.AllCaps(), InputFilter.LengthFilter(recLocLength))
            editText.maxLines = 1
            // The flags are distinct bits, so adding them gives the same value as or-ing them; the
            // visible-password variation generally turns off keyboard suggestions.
            editText.inputType = InputType.TYPE_CLASS_TEXT +
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            ViewStyler.applyStyle(editText, "inputText", editText.context)
        }

        getBinding().eticketNumber.textInputEditText.apply {
            filters = arrayOf(createAlphanumericFilter(),
                InputFilter.AllCaps(), InputFilter.LengthFilter(eTicketLength))
            maxLines = 1
            // The number class brings up a numeric keyboard, but the alphanumeric filter still
            // lets letters through if they are entered or pasted.
            inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD +
                InputType.TYPE_NUMBER_FLAG_SIGNED + InputType.TYPE_NUMBER_FLAG_DECIMAL
            ViewStyler.applyStyle(this, "inputText", context)
        }

        getBinding().frequentFlyerNumber.textInputEditText.apply {
            filters = arrayOf(createAlphanumericFilter(),
                InputFilter.AllCaps(), InputFilter.LengthFilter(ffLength))
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT +
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            ViewStyler.applyStyle(this, "inputText", context)
        }

        // Last name has no character filter, only uppercasing; characters outside the allowed set
        // are caught later by validateLastName.
        getBinding().lastName.textInputEditText.apply {
            filters = arrayOf(InputFilter.AllCaps())
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }

        getBinding().firstName.textInputEditText.apply {
            // First name accepts spaces, so "ANNE MARIE" can be typed; other symbols are refused
            // on input and checked again by validateFirstName.
            filters = arrayOf(createWhitespaceFilter(), InputFilter.AllCaps())
            maxLines = 1
            inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }

    }

    // Rejects input that contains anything other than letters and digits
    private fun createAlphanumericFilter(): InputFilter {
        return InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                if (!Character.isLetterOrDigit(source[index])) {
                    // Returning an empty string discards the whole inserted range, not just the
                    // offending character; the final null accepts the insertion unchanged.
                    return@InputFilter ""
                }
            }
            null
        }
    }

    // Rejects input that contains anything other than letters, digits and whitespace
    private fun createWhitespaceFilter(): InputFilter {
        return InputFilter { source, start, end, _, _, _ ->
            for (index in start until end) {
                // Same all-or-nothing rule as createAlphanumericFilter, with whitespace also
                // accepted.
                if (!Character.isWhitespace(source[index]) && !Character.isLetterOrDigit(source[index])) {
                    return@InputFilter ""
                }
            }
            null
        }
    }

    /**
     * Sends the header back icon tap to the activity's back handling.
     */
    private fun onHeaderBackClick(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Used for the REFX and AICUSTOM configured types, both of which send refxType as the web view
     * type. The PNR and last name come from MiriVex for this check-in object; when no PNR is
     * present, nothing opens.
     */
    private fun openCheckinWebView(checkinObject: CheckinObject) {
        val (pnr, lastName) = MiriVex.getPnrAndLastName(checkinObject)

        if (CheckinHelper.isPresent(pnr)) {

            val paramsBundle = WebViewInfo(
                Localization.getString("tx_merciapps_mytrip_checkin"),
                MiriVex.getRefxCheckinUrl(),
                MiriVex.getRefxCheckinParams(pnr, lastName),
                refxType
            )

            openWebView(paramsBundle)
        }
    }

    private fun openSsciWebView(checkinObject: CheckinObject) {
        val session = Session.current()
        // The URL is built by MiriVex from the check-in object and the current session.
        val url = MiriVex.getCheckinUrl(checkinObject, session)
        val checkinUrl = Localization.getConfig("checkinWebUrl")

        // Opens only when checkinWebUrl is configured. The URL passed is the one from MiriVex.
        if (CheckinHelper.isPresent(checkinUrl)) {
            // The empty params string means openWebView leaves WV_REQ_PARAMS out of the bundle.
            val paramsBundle = WebViewInfo(
                Localization.getString("tx_merciapps_mytrip_checkin"), url, "", ssciType
            )

            openWebView(paramsBundle)
        }
    }

    /**
     * Packs title, URL, type and the check-in source into a bundle and dispatches a
     * CHECKIN/WEB_VIEW event; showing the page is up to whoever handles that event on the store.
     */
    private fun openWebView(params: WebViewInfo) {

        val paramsBundle = bundleOf(
            "WV_TITLE" to params.title,
            "WV_REQ_URL" to params.url,
            "WV_TYPE" to params.type,
            "WV_SOURCE" to WebViewSource.CHECK_IN.value

        )

        // Added only when non-empty, so receivers must treat WV_REQ_PARAMS as optional.
        if (params.params.length > 0) {
            paramsBundle.putString("WV_REQ_PARAMS", params.params)
        }

        // safeContext must be an AppCompatActivity or the cast throws ClassCastException; the
        // WeakReference lets the receiver refer to the activity without keeping it alive.
        EventBusProvider
            .store
            .dispatch(
                AppEvent("CHECKIN", "WEB_VIEW", WeakReference(safeContext as AppCompatActivity), paramsBundle)
            )
    }

    /**
     * The key map starts empty and is filled by loadAirlines when its data arrives; the listener
     * reads it by position at selection time, so positions resolve once the adapter is set.
     */
    private fun setupAirlineSpinner() {

        // Maps spinner positions to airline codes
        val airlineKeyMap = HashMap<Int, String>()

        loadAirlines(airlineKeyMap)
        getBinding().airlineSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // Focuses the fragment's root view, if there still is one, taking focus away from
                // the text fields.
                this@CheckinFragment.view?.also {
                    it.requestFocus()
                }

                // A position with no mapped code leaves the service's airline unchanged.
                airlineKeyMap[position]?.also {
                    checkinService.setAirline(it)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                 //no-op
            }
        }
    }

    /**
     * Plain string adapter with the platform spinner layouts; the departure date spinner uses it
     * too.
     */
    private fun createAirlineSpinnerAdapter(items: ArrayList<String>, context: Context) : ArrayAdapter<String>  {
        return ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
            .apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
    }

    /**
     * Checks the primary field for the current checkinType, then the extra fields listed under
     * that type's map key. The non-short-circuit and makes both checks run, so each shows its own
     * error. When checkinType matches none of the three, the form counts as valid.
     */
    private fun validateForm(): Boolean {

        var isValid = true

        if (checkinType == bookingRefType) {
            isValid = validateRecLoc()
            isValid = isValid and validateFieldList(identificationFormMap[recLocType])
        } else if (checkinType == ticketType) {
            isValid = validateETicket()
            isValid = isValid and validateFieldList(identificationFormMap[eTicketFieldType])
        } else if (checkinType == ffType) {
            isValid = validateFrequentFlyer()
            isValid = isValid and validateFieldList(identificationFormMap[ffFieldType])
        }

        return isValid
    }

    /**
     * Empty input and a length the config does not allow show the same error and return false;
     * otherwise the error is cleared.
     */
    private fun validateRecLoc(): Boolean {

        val bookingRef = getBinding().bookingReference.textInputEditText.text.toString()

        if (TextUtils.isEmpty(bookingRef)) {
            try {
                // Only a JSONException from the error lookup is caught and logged; the field is
                // still reported invalid.
                getBinding().bookingReference.setError(Localization.getError("2130017")!!.message)
            } catch (e: JSONException) {
                Logger.debug(e)
            }

            return false
        }

        // Checked against the lengths from initRecLocConfig; with no pnrCharLength configured,
        // that list holds only 6.
        if (!CheckinHelper.matchesConfig(bookingRef, recLocConfig.lengths())) {
            try {
                getBinding().bookingReference.setError(Localization.getError("2130017")!!.message)
            } catch (e: JSONException) {
                Logger.debug(e)
            }

            return false
        }

        getBinding().bookingReference.clearError()

        return true
    }

    /**
     * Runs the validator for each field code: SN and FN check the name fields, DD and BP have no
     * check, and unknown codes are ignored. Because of &&, once one check fails, later validators
     * are skipped and show no error. A null or empty list is valid.
     */
    private fun validateFieldList(fields: List<String>?): Boolean {
        var isValid = true
        if (fields != null && fields.isNotEmpty()) {

            for (field in fields) {
                when (field) {
                    lastNameType -> isValid = isValid && validateLastName()
                    firstNameType -> isValid = isValid && validateFirstName()
                    depDateType -> {
                        // nothing to validate
                    }
                    boardingPointType -> {
                        // nothing to validate
                    }

                }
            }

        }

        return isValid
    }

    /**
     * Requires exactly the configured length, re-read on each call; with a length of 13, twelve
     * characters fail and thirteen pass.
     */
    private fun validateETicket(): Boolean {
        val eTicket = getBinding().eticketNumber.textInputEditText.text.toString()
        val eTicketLength = IntParser.parseInt(Localization.getConfig("eTicketLength"))

        if (eTicket.length != eTicketLength) {
            try {
                getBinding().eticketNumber.setError(Localization.getError("2130405")!!.message)
            } catch (e: JSONException) {
                Logger.debug(e)
            }

            return false
        }

        getBinding().eticketNumber.clearError()

        return true
    }

    /**
     * Only checks that something was entered; length is limited by the input filter, not checked
     * here.
     */
    private fun validateFrequentFlyer(): Boolean {
        val frequentFlyer = getBinding().frequentFlyerNumber.textInputEditText.text.toString()

        if (TextUtils.isEmpty(frequentFlyer)) {
            try {
                getBinding().frequentFlyerNumber.setError(Localization.getError("119120")!!.message)
            } catch (e: JSONException) {
                Logger.debug(e)
            }
            return false
        }

        getBinding().frequentFlyerNumber.clearError()
        return true
    }

    /**
     * Checks in order: empty, shorter than 2, longer than 40, then any character outside ASCII
     * letters, apostrophe, full stop, comma, hyphen and space. The first failure sets its message
     * and returns. "O'NEIL" passes, "X" fails on length, "ANNE2" fails on characters.
     */
    private fun validateLastName(): Boolean {
        val lastName = getBinding().lastName.textInputEditText.text.toString()

        if (TextUtils.isEmpty(lastName)) {
            try {
                getBinding().lastName.setError(Localization.getError("2130018")!!.message)
            } catch (e: JSONException) {
                Logger.debug(e)
            }

            return false
        }

        if (lastName.length < 2) {
            getBinding().lastName.setError(Localization.getString("tx_ssci_idc_name_more_than_two_char").toString())
            return false
        }

        if (lastName.length > 40) {
            getBinding().lastName.setError(Localization.getString("tx_ssci_idc_name_less_forty_char").toString())
            return false
        }

        // find succeeds on the first character outside the class, so one such character anywhere
        // fails the name; accented letters count as outside.
        val p: Pattern = Pattern.compile("[^a-zA-Z'\\.\\,\\'\\- ]")
        val m: Matcher = p.matcher(lastName)
        val findingSpl: Boolean = m.find()
        if (findingSpl) {
            getBinding().lastName.setError(Localization.getString("tx_ssci_idc_name_no_spl").toString())
            return false
        }

        getBinding().lastName.clearError()
        return true
    }

    /**
     * Same order of checks as validateLastName, but full stops and commas are not allowed, so
     * "J.R." fails here.
     */
    private fun validateFirstName(): Boolean {
        val firstName = getBinding().firstName.textInputEditText.text.toString()

        if (TextUtils.isEmpty(firstName)) {
            try {
                getBinding().firstName.setError(Localization.getError("2130018")!!.message)
            } catch (e: JSONException) {
                Logger.debug(e)
            }

            return false
        }

        if (firstName.length < 2) {
            getBinding().firstName.setError(Localization.getString("tx_ssci_idc_name_more_than_two_char").toString())
            return false
        }

        if (firstName.length > 40) {
            getBinding().firstName.setError(Localization.getString("tx_ssci_idc_name_less_forty_char").toString())
            return false
        }

        // Only ASCII letters, apostrophe, hyphen and space are outside this negated class.
        val p: Pattern = Pattern.compile("[^a-zA-Z'\\- ]")
        val m: Matcher = p.matcher(firstName)
        val findingSpl: Boolean = m.find()
        if (findingSpl) {
            getBinding().firstName.setError(Localization.getString("tx_ssci_idc_name_no_spl").toString())
            return false
        }

        getBinding().firstName.clearError()
        return true
    }

    /**
     * Called after state restoration and after a valid submit. Errors and underline colours are
     * reset on all five fields, but text is cleared only on the three identifier fields; the name
     * fields keep their text.
     */
    private fun resetFieldUnderlines() {
        val recLoc = getBinding().bookingReference
        recLoc.clearError()
        recLoc.textInputEditText.text.clear()
        recLoc.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))

        val eticket = getBinding().eticketNumber
        eticket.clearError()
        eticket.textInputEditText.text.clear()
        eticket.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))

        val ff = getBinding().frequentFlyerNumber
        ff.clearError()
        ff.textInputEditText.text.clear()
        ff.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))

        val lastName = getBinding().lastName
        lastName.clearError()
        lastName.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))

        val firstName = getBinding().firstName
        firstName.clearError()
        firstName.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))

    }

    /**
     * @description Initializes the required values for recLocConfig
     */
    private fun initRecLocConfig() {
        // parseLengths fills the local spec from pnrCharLength; if count() is then 0, both the
        // value and the lengths list fall back to pnrLength.
        val recLocConfig = LengthSpec(0, ArrayList())

        CheckinHelper.parseLengths(recLocConfig, Localization.getConfig("pnrCharLength"))

        if (recLocConfig.count() == 0) {
            recLocConfig.setValue(pnrLength)
            recLocConfig.lengths().add(pnrLength)
        }

        // The field is assigned only after the fallback, so readers see either parsed lengths or
        // the default.
        this.recLocConfig = recLocConfig
    }

    /**
     * Reads ssciIdcForms as a comma list; each recognised key adds its localized title and takes
     * the next index, while unknown keys are skipped without using an index, so titles and
     * idcOptions stay aligned. "E_TKT,X,REC_LOC" gives two chips with idcOptions {0: E_TKT, 1:
     * REC_LOC}.
     */
    private fun buildIdcFields(idcOptions: MutableMap<Int, String>): ArrayList<String> {
        val inputFields = ArrayList<String>()
        var count = 0
        for (field in Localization.getConfig("ssciIdcForms").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            when (field) {
                recLocKey -> {
                    idcOptions[count++] = recLocKey
                    inputFields.add(Localization.getString("tx_merci_checkin_bookingref").toString())
                }
                eTicketKey -> {
                    idcOptions[count++] = eTicketKey
                    inputFields.add(Localization.getString("tx_merci_text_ticketnumber").toString())
                }
                ffNumKey -> {
                    idcOptions[count++] = ffNumKey
                    inputFields.add(Localization.getString("tx_merciapps_lbl_frequent_flyer").toString())
                }

            }
        }

        return inputFields
    }

    /**
     * On chip selection, hides every identifier field and the airline row, then shows only the
     * chosen field, attaches its watcher and tells the service the selected type. Index 0 is
     * passed to setOptions as the initial selection.
     */
    private fun setupIdcList() {

        val idcTitles: ArrayList<String> = buildIdcFields(idcOptions)

        getBinding().idcSelector.setOptions(idcTitles, 0) { _: String, chipIndex: Int ->

            hideAllFields()

            if (IntParser.parseBoolean(Localization.getConfig("showCheckinInfoLabel"))) {
                getBinding().checkInStaticLabel.visibility = View.VISIBLE
            }

            // An index absent from idcOptions gives null, so no field is shown and the service
            // type is left unchanged.
            val idcKey = getIdcOptions()[chipIndex]

            if (idcKey == getRecLocKey()) {
                getBinding().bookingReference.also { view ->
                    view.visibility = View.VISIBLE
                    view.textInputEditText.apply {
                        hint = Localization.getString("tx_merci_checkin_reclocph")
                        // Watchers compare equal per field, so hideAllFields has already removed
                        // any earlier one for this field.
                        addTextChangedListener(FieldTextWatcher(this))
                    }
                }
                checkinService.setCheckinType(getBookingRefKey())
            } else if (idcKey == getFrequentFlyerKey()) {
                getBinding().frequentFlyerNumber.also { ff ->
                    ff.visibility = View.VISIBLE
                    ff.textInputEditText.apply {
                        hint = Localization.getString("tx_merci_checkin_FFLocPH")
                        addTextChangedListener(FieldTextWatcher(this))
                    }
                }

                // The airline row is shown only together with the frequent flyer field.
                getBinding().airlineSpinner.visibility = View.VISIBLE
                getBinding().airlineLabel.visibility = View.VISIBLE

                checkinService.setCheckinType(getFrequentFlyerType())
            } else if (idcKey == getETicketKey()) {
                getBinding().eticketNumber.also { eTicket ->
                    eTicket.visibility = View.VISIBLE
                    eTicket.textInputEditText.apply {
                        hint = Localization.getString("tx_merci_checkin_ETicketLocPH")
                        addTextChangedListener(FieldTextWatcher(this))
                    }
                }

                checkinService.setCheckinType(getETicketType())
            }
        }
    }

    /**
     * Each removal builds a fresh FieldTextWatcher, which still matches the attached one because
     * equality is by field. The name fields, date and boarding point rows are left as they are.
     */
    private fun hideAllFields() {
        val binding = getBinding()
        binding.airlineLabel.visibility = View.GONE
        binding.airlineSpinner.visibility = View.GONE
        binding.bookingReference.visibility = View.GONE
        binding.eticketNumber.visibility = View.GONE
        binding.frequentFlyerNumber.visibility = View.GONE
        binding.bookingReference.textInputEditText.apply {
            removeTextChangedListener(FieldTextWatcher(this))
        }
        binding.eticketNumber.textInputEditText.apply {
            removeTextChangedListener(FieldTextWatcher(this))
        }
        binding.frequentFlyerNumber.textInputEditText.apply {
            removeTextChangedListener(FieldTextWatcher(this))
        }
    }

    /**
     * ssciAdditionalIdc takes three shapes. Empty: RL validates last name only and no field is
     * made visible here. A flat list such as "LNAME,DDATE": the listed fields are shown and set
     * up, and one shared list applies to RL, ET and FF. A typed form such as "RL:SN,FN;ET:SN":
     * each ';' part maps its type to its field codes, and the name fields are shown by
     * showAdditionalNameFields.
     */
    private fun configureFields() {
        var fieldValues = Localization.getConfig("ssciAdditionalIdc")

        if (TextUtils.isEmpty(fieldValues)) {
            val defaultList = ArrayList<String>()
            defaultList.add(lastNameType)
            identificationFormMap[recLocType] = defaultList
            return
        }

        if (!fieldValues.contains(":")) {
            val defaultList = ArrayList<String>()

            for (config in fieldValues.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {

                when {
                    config == lastNameKey -> {
                        defaultList.add(lastNameType)
                        getBinding().lastName.also { field ->
                            field.visibility = View.VISIBLE
                            field.textInputEditText.apply {
                                hint = Localization.getString("tx_merciapps_placeholder_lastname")
                                addTextChangedListener(FieldTextWatcher(this))
                            }
                        }
                    }
                    config == depDateKey -> {
                        defaultList.add(depDateType)
                        setupDepDateSpinner()
                        getBinding().depDateLabel.visibility = View.VISIBLE
                        getBinding().depDateSpinner.visibility = View.VISIBLE
                        getBinding().depDateView.visibility = View.VISIBLE
                    }
                    config == boardingPointKey -> {
                        defaultList.add(boardingPointType)
                        setupAirportPicker()
                        getBinding().boardingPointLabel.visibility = View.VISIBLE
                        getBinding().boardingPoint.visibility = View.VISIBLE
                        getBinding().boardingPointView.visibility = View.VISIBLE
                    }

                }
            }

            // All recognised fields apply to all three types, which share defaultList. With no
            // recognised key the list is empty and nothing extra is checked.
            identificationFormMap[recLocType] = defaultList
            identificationFormMap[eTicketFieldType] = defaultList
            identificationFormMap[ffFieldType] = defaultList

        } else {
            val fullTypeFieldsList: List<String> = fieldValues.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            val fullTypeFieldsArray : Array<String> = fullTypeFieldsList.toTypedArray()

            showAdditionalNameFields()

            if (fullTypeFieldsArray.isNotEmpty()) {
                for (fieldType in fullTypeFieldsArray) {
                    if (fieldType.contains(":")) {
                        val fieldsList: List<String> = fieldType.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        val fieldsListArray: Array<String> = fieldsList.toTypedArray()
                        // A part like "RL:" has one piece left once trailing empty pieces are
                        // dropped, so it adds no entry.
                        if (fieldsListArray.size >= 2) {
                            val type: String = fieldsListArray[0]
                            val conditions: String = fieldsListArray[1]
                            val paramsList: List<String> = conditions.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            val paramsArray : Array<String> = paramsList.toTypedArray()
                            val params: MutableList<String> = ArrayList(paramsArray.toMutableList())
                            // Codes are stored as written; only SN and FN have validators, and the
                            // date and boarding point views are not set up in this form.
                            identificationFormMap[type] = params
                        }
                    }

                }

            }
        }
    }

    /**
     * A name field is shown when its code appears anywhere in the raw config text, as a substring;
     * "RL:SN,FN" shows both fields.
     */
    private fun showAdditionalNameFields() {
        var firstNameVisible = false
        var lastNameVisible = false

        // Parse the additional names
        val additionalNames = Localization.getConfig("ssciAdditionalIdc")
        if (additionalNames.contains(firstNameType)) {
            firstNameVisible = true
        }

        if (additionalNames.contains(lastNameType)) {
            lastNameVisible = true
        }

        // Toggle First Name
        if (firstNameVisible) {
            getBinding().firstName.also { fn ->
                fn.visibility = View.VISIBLE
                fn.textInputEditText.apply {
                    hint = Localization.getString("tx_merciapps_placeholder_lastname")
                    addTextChangedListener(FieldTextWatcher(this))
                }
            }
        }

        // Toggle Last Name
        if (lastNameVisible) {
            getBinding().lastName.also { ln ->
                ln.visibility = View.VISIBLE
                ln.textInputEditText.apply {
                    hint = Localization.getString("tx_merciapps_placeholder_lastname")
                    addTextChangedListener(FieldTextWatcher(this))
                }
            }
        }
    }

    /**
     * Parses comma-separated "code:name" pairs; entries without exactly two parts or with an empty
     * code are dropped, and a later duplicate code overwrites an earlier one. "AA:Alpha,BB,:x"
     * yields {AA=Alpha}.
     */
    private fun parseKeyValuePairs(initialData: String): HashMap<String, String> {
        val mapped = HashMap<String, String>()

        for (entry in initialData.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            val elements = entry.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (elements.size == 2 && !TextUtils.isEmpty(elements[0])) {
                mapped[elements[0]] = elements[1]
            }
        }

        return mapped
    }

    /**
     * Starts from the configured pairs and overlays entries from freqFlyerRestList, a JSON array
     * of arrays whose first two strings are code and name. The callback runs only for non-null
     * data, so without data the airline spinner is never filled.
     */
    private fun loadFreqFlyerMap(callback: (Map<String, String>) -> Unit) {

        val initialData = Localization.getConfig("ssciFqtvAirlineList")

        // Configured airlines, completed by the loaded frequent flyer list
        val returnedMap = parseKeyValuePairs(initialData)
        try {
            Localization.load("freqFlyerRestList") { data ->
                if (data != null) {
                    val stringValue = data.toString()
                    val airlinesArray = JSONArray(stringValue)
                    for (i in 0 until airlinesArray.length()) {
                        val element = airlinesArray.getJSONArray(i)
                        // Inner arrays with fewer than two entries are skipped; trimming removes
                        // spaces and control characters at both ends.
                        if (element.length() >= 2) {
                            val key = element.getString(0).trim { it <= ' ' }
                            returnedMap[key] = element.getString(1).trim { it <= ' ' }
                        }
                    }
                    callback(returnedMap)
                }
            }
        } catch (ex: JSONException) { Logger.debug(ex) }
    }

    /**
     * Load the names of the configured airlines into the airline spinner.
     */
    private fun loadAirlines(airlineKeyMap: MutableMap<Int, String>) {

        // Spinner entries are the names of the operated-by codes, then the group codes, that have
        // a name in the map; codes without a name are skipped without using a position, so
        // airlineKeyMap positions match the adapter.
        val operatedByAirlinesArray = ArrayList<String>()

        // Airlines operated by and grouped with the carrier
        val operatedByAirlines = Localization.getConfig("ssciOperatedByAirline")

        val virtualAirlines = Localization.getConfig("ssciGrpAirline")

        // Both lists go through one loop; a code in both appears twice in the spinner.
        val strAirlines = "$operatedByAirlines,$virtualAirlines"

        loadFreqFlyerMap { airlineMap ->
            var count = 0
            for (code in strAirlines.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                if (airlineMap.containsKey(code)) {
                    operatedByAirlinesArray.add(airlineMap[code]!!)
                    airlineKeyMap[count++] = code
                }
            }

            // binding may already be null here if the data arrives after onDestroyView has run, hence the
            // safe calls.
            binding?.airlineSpinner?.adapter = createAirlineSpinnerAdapter(operatedByAirlinesArray, safeContext)
        }
    }

    /**
     * Once the airport list loads, builds the picker dialog with it and makes the boarding point
     * view open it; if no data arrives, this method sets no click listener.
     */
    private fun setupAirportPicker() {
        Localization.load("airportList") { data ->
            if (data != null) {
                val stringValue = data.toString()
                val airportFragment = NearbyAirportDialogFragment.create(
                    stringValue,
                    null,
                    "airport_codes",
                    Localization.getString("tx_ssci_select_boardpoint"),
                    Localization.getString("tx_merci_search_here"),
                    "",
                    "",
                    false,
                    false,
                    false,
                    false
                )

                getBinding().boardingPoint.setOnClickListener {
                    // The result comes back through onActivityResult with requestCode, matching the check there.
                    airportFragment.setTargetFragment(this, requestCode)
                    // The same dialog instance is shown again on every tap.
                    airportFragment.show(parentFragmentManager, "airport_list")
                }
            }
        }
    }

    /**
     * Returns the configured date pattern, or dateFormat when the config is empty.
     */
    private fun parseDepartureDateRequest(): String {
        var departureRequest = Localization.getConfig("ssciDDateRequestFormat")
        if (TextUtils.isEmpty(departureRequest)) {
            departureRequest = dateFormat
        }
        return departureRequest
    }

    /**
     * Produces maxDepartureDays + 2 consecutive days starting yesterday, formatting each with the
     * configured pattern and recording its time in millis by position in the idcOptions parameter.
     * With maxDepartureDays 3 there are five entries: yesterday, today and the next three days.
     * The millis keep the current time of day.
     */
    private fun buildDepartureDates(idcOptions: MutableMap<Int, Long>): ArrayList<String> {

        // Starts the day before today
        val numberOfDays = IntParser.parseInt(Localization.getConfig("maxDepartureDays")) + 2
        val outputDates = ArrayList<String>()
        val requestedFormat = parseDepartureDateRequest()

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -1)

        for (day in 0 until numberOfDays) {
            val formatDate: String = DateUtils.formatDate(calendar.time, requestedFormat, java.util.Locale.getDefault(), "")
            outputDates.add(formatDate)
            idcOptions[day] = calendar.timeInMillis
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return outputDates
    }

    /**
     * Spinner positions index dateOptions, so each selection sends that day's millis to the
     * service.
     */
    private fun setupDepDateSpinner() {
        val dateOptions = HashMap<Int, Long>()
        val depDates: ArrayList<String> = buildDepartureDates(dateOptions)

        getBinding().depDateSpinner.adapter = createAirlineSpinnerAdapter(depDates, safeContext)

        getBinding().depDateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                // requireView throws if the fragment has no view; focusing the root takes focus
                // away from the text fields.
                this@CheckinFragment.requireView().requestFocus()

                // Every position of this adapter has an entry in dateOptions, so the !! holds for
                // its selections.
                val selectedDate: Long = dateOptions[position]!!
                checkinService.setDepartureDate(selectedDate)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                //NoOp
            }
        }
    }

    /**
     * Runs on each service listener call: records the token as checkinType, binds submit to this
     * latest object and replaces the last name text with the one saved at the previous submit. If
     * a watcher is on that field and the saved name is non-blank, validateLastName runs at once.
     */
    private fun updateCheckinUI(checkinObject: CheckinObject) {

        checkinType = checkinObject.token

        setupSubmit(checkinObject)

        getBinding().lastName.textInputEditText.setText(
            AppPreferences.preferences.getString("CHECKIN_LAST_NAME", "")
        )
    }

    private fun setupSubmit(checkinObject: CheckinObject) {
        getBinding().checkinButton.setOnClickListener { view ->
            onSubmitClick(checkinObject, view)
        }
    }

    /**
     * Copies the entered values onto the check-in object, then passes the same values to the
     * service, so the object later given to the web view openers carries them. Only the identifier
     * of the active type is non-null.
     */
    private fun submitCheckin(
        checkinObject: CheckinObject, lastName: String, firstName: String?,
        eTicket: String?, recLoc: String?, frequentFlyer: String?,
        fieldMap: Map<String, List<String>>
    ) {

        checkinObject.lastName = lastName
        checkinObject.firstName = firstName
        checkinObject.ticketNumber = eTicket
        checkinObject.tripId = recLoc
        checkinObject.frequentFlyer = frequentFlyer
        checkinObject.identificationFormMap = fieldMap

        checkinService.submit(lastName, firstName, eTicket,
            recLoc, frequentFlyer, fieldMap)
    }

    /**
     * Offline, only a message is shown. Online, the last name is saved, the form is validated, the
     * active type is submitted, and when valid the fields are reset and the web view for the
     * checkinType config is opened. The analytics event is logged in both cases.
     */
    private fun onSubmitClick(checkinObject: CheckinObject, view: View) {

        if (!ContextUtils.isNetworkConnected(safeContext)) {
            MessageBar.make(safeContext,
                Localization.getString("tx_merciapps_no_internet").toString(),
                1, false).show()
        }
        else {
            var lastName: String = getBinding().lastName.textInputEditText.text.toString()
            var firstName = ""

            // First name is read only when FN appears in the config text; otherwise an empty
            // string is submitted.
            if (Localization.getConfig("ssciAdditionalIdc").contains(firstNameType)) {
                firstName = getBinding().firstName.textInputEditText.text.toString()
            }

            // Saved before validation, so even a rejected last name is what updateCheckinUI
            // restores.
            val prefs = AppPreferences.preferences.edit()
            prefs.putString("CHECKIN_LAST_NAME", lastName)
            prefs.apply()

            // Only a valid form is handed to checkinService; an invalid one shows its field errors.
            val isValid = validateForm()
            // This is the configured check-in mode, separate from the checkinType field set from
            // the service token.
            val configuredType = Localization.getConfig("checkinType")

            if (isValid && checkinType == bookingRefType) {
                val recLoc = getBinding().bookingReference.textInputEditText.text.toString()
                submitCheckin(
                    checkinObject,
                    lastName,
                    firstName,
                    null,
                    recLoc,
                    null,
                    identificationFormMap
                )
            } else if (isValid && checkinType == ticketType) {
                val eTicket = getBinding().eticketNumber.textInputEditText.text.toString()
                submitCheckin(
                    checkinObject,
                    lastName,
                    firstName,
                    eTicket,
                    null,
                    null,
                    identificationFormMap
                )
            } else if (isValid && checkinType == ffType) {
                val frequentFlyer = getBinding().frequentFlyerNumber.textInputEditText.text.toString()
                submitCheckin(
                    checkinObject,
                    lastName,
                    firstName,
                    null,
                    null,
                    frequentFlyer,
                    identificationFormMap
                )
            }

            // Fields are reset before the web view opens; the check-in object already holds the
            // submitted values. A configured type other than SSCI, REFX or AICUSTOM opens nothing.
            if (isValid) {
                resetFieldUnderlines()
                when (configuredType) {
                    ssciType -> openSsciWebView(checkinObject)
                    refxType,
                    aiCustomType -> openCheckinWebView(checkinObject)
                }
            }
        }

        // Logged after every click, offline and invalid ones included, with an empty type when
        // checkinType is null.
        CheckinHelper.logCheckinEvent(
            safeContext,
            safeContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            checkinType ?: "",
            "Manual",
            AnalyticsKey.CHECK_IN.key
        )
    }

    /**
     * TextWatcher for the EditText fields
     */
    inner class FieldTextWatcher(private val view: View) : TextWatcher {

        // One watcher per field: a new watcher for the same field equals the one added, so
        // removeTextChangedListener removes it and chip changes do not pile watchers up.
        override fun equals(other: Any?) = other is FieldTextWatcher && other.view === view

        /**
         * Matches equals: two watchers on the same field give the same identity hash.
         */
        override fun hashCode() = System.identityHashCode(view)

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Validates as soon as the field holds non-blank text; emptying a field runs no check, so
         * an existing error stays until text is typed again.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.isNotBlank()) {
                // Fields are told apart by identity against the current binding's edit texts;
                // getBinding throws if this runs after onDestroyView.
                if (view === getBinding().bookingReference.textInputEditText) {
                    validateRecLoc()
                } else if (view === getBinding().eticketNumber.textInputEditText) {
                    validateETicket()
                } else if (view === getBinding().frequentFlyerNumber.textInputEditText) {
                    validateFrequentFlyer()
                } else if (view === getBinding().lastName.textInputEditText) {
                    validateLastName()
                } else if (view === getBinding().firstName.textInputEditText) {
                    validateFirstName()
                }
            }
        }
    }
}
