/*
 * Runs a multi-page enrollment form. It builds field views from a bundled JSON page description
 * and keeps every created field in pageInterface.store.fieldObjects. It then validates input,
 * fetches lookup lists, and sends the enrollment, OTP, security-question, profile and activation
 * requests through a LoyaltyApi. Each fieldObjects entry is a JSONObject that holds the live view
 * under VIEW, together with its type, id, placeholder key and mandatory flag, and nearly every
 * method finds a view by scanning that list for an id. The store's callbacks, registered in
 * setupHeaderListeners, call back into loadPagesFromJson, prefillForm and bindGenderRadio, so the
 * store and this controller call into each other. The primary button moves forward page by page;
 * on the last page it either validates an OTP (prefill mode) or registers, and a chain of requests
 * then runs through addSecurityQuestion and, in prefill mode, a profile update and account
 * activation.
 */
package enroll

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.callback.StatusListener
import app.mirivex.ConfigProvider
import api.LoyaltyApi
import app.enrollpage.EnrollPageInterface
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.payload.ItemIndexEvent
import app.events.payload.PassengerIndexEvent
import app.events.payload.TitleIndexEvent
import app.features.FeatureFlags
import app.form.FormUtilsKt.findCodeByName
import app.form.FormUtilsKt.findNameByCode
import app.form.FormUtilsKt.getResidenceCountryFromPhoneCode
import app.form.FormUtilsKt.getStoredString
import app.form.FormUtilsKt.isEmptyValue
import app.form.FormUtilsKt.isNumeric
import app.form.FormUtilsKt.isValidEmail
import app.form.FormUtilsKt.isValidPhoneNumber
import app.form.FormUtilsKt.setEmailError
import app.form.FormUtilsKt.toDateString
import json.JsonUtils
import localization.Localization
import logging.Logger
import app.loyalty.LoyaltyApiClient
import widget.MessageBar
import app.model.AddressItem
import app.model.CabinItem
import app.enroll.ConfigData
import app.model.EmailItem
import app.model.EnrollUserData
import app.model.GenderItem
import app.model.PhoneItem
import app.model.SecurityQuestion
import app.model.SuffixItem
import app.model.TitleItem
import app.model.UserData
import app.profile.ProfileFlags
import app.resources.DrawableRes
import app.resources.ResourceIds
import app.resources.StringRes
import drawable.BorderBackground
import theme.ColorResolver
import app.style.ViewStyler
import app.util.parseBoolean
import app.util.ResourceUtils.dpToPixels
import app.util.IntParser.getDrawableByName
import app.util.ContextUtils.getDrawable as getDrawableCompat
import app.enroll.AutoCompleteSelector as AutoCompleteLayout
import com.dalrotia.mdp.enroll.ui.FieldSelectorLayout
import app.enroll.OtpView as OtpPageLayout
import app.enroll.PasswordChangeForm as PasswordPageLayout
import app.enroll.RadioSelector as RadioLayout
import app.enroll.SecurityQuestionDialog
import app.enroll.SuffixDialog
import com.dalrotia.mdp.enroll.ui.TitleSelectionDialog
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Needs a Fragment to host the picker dialogs and act as their result target, an AppCompatActivity
 * for back navigation, and an EnrollPageInterface that owns the views and the store. It implements
 * OnDateSetListener so the birth-date picker can report straight back to onDateSet on this
 * controller.
 */
open class EnrollPageController(
    private val context: Context,
    private val fragment: Fragment,
    private val activity: AppCompatActivity,
    enrollPageInterface: EnrollPageInterface
): DatePickerDialog.OnDateSetListener{

    /**
     * All views (content layout, buttons, header text, pagination, overlay) and the shared form
     * store are reached through this one interface. Field values live in the store and in the
     * views, not in fields of this class.
     */
    private val pageInterface: EnrollPageInterface = enrollPageInterface
    /**
     * Every network call in this class goes through this client. Each request takes a callback
     * that receives a success flag and, for lookups, the result; the callers here check the flag
     * before using any result.
     */
    private var enrollApi: LoyaltyApi = LoyaltyApiClient(context)
    /**
     * Set to the id of each field view as it is created, and reset to the content layout's id at
     * the start of renderPageFields.
     */
    private var lastFieldId = 0
    /**
     * Index into store.genders of the gender that prefillForm found in userData. bindGenderRadio
     * passes it as the initial radio selection, so prefillForm must run before bindGenderRadio for
     * a known gender to show as selected.
     */
    private var selectedGenderIndex = 0
    /**
     * Turns on the prefill flow. This adds two extra pages (password, then OTP) instead of one,
     * validates an OTP on submit, and runs a profile update and activation after the security
     * question. Only setPrefillEnabled changes it.
     */
    private var prefillEnabled = false

    /**
     * Builds the payload for enrollUserWithProfile from a deep copy, so the store's own userData
     * is not altered here. Title, nationality, suffix, gender and first-address country have their
     * codes replaced by display names from the store's lookup lists. Autocomplete fields still
     * showing their placeholder are blanked, and birthDate is taken from store.birthDate. A code
     * with no matching entry in its list is left as it was.
     */
    private fun prefillUserData(userData: UserData): UserData {
        val updatedUserData = userData.deepCopy()
        val store = pageInterface.store
        // When ProfileFlags.isMcEnrollSource() is true, the configured source value is written
        // into the copy before any other mapping.
        if(ProfileFlags.isMcEnrollSource()){
            updatedUserData.source = (ConfigProvider.getValue(context, "MC_ENROLL_SOURCE"))

        }
        // Update titles
        store.titles.forEach { title ->
            if (title.code == userData.title) {
                // Each loop compares against the original userData and writes only to the copy. A
                // name written here therefore cannot be matched again as a code by a later entry
                // in the same list.
                updatedUserData.title = title.name
            }
        }

        // Update nationalities
        store.nationalities?.forEach { nationality ->
            if (nationality.code == userData.nationality) {
                updatedUserData.nationality = nationality.name
            }
        }

        // Update suffix
        store.suffixes?.forEach { suffx ->
            if (suffx.code == userData.suffix) {
                updatedUserData.suffix = suffx.name
            }
        }

        // Update gender
        store.genders?.forEach { gender ->
            if (gender.code == userData.gender) {
                updatedUserData.gender = gender.name
            }
        }

        // Update country
        store.countries?.forEach { country ->
            if (country.code == userData.addresses?.get(0)?.country) {

                // Only the first address takes part in the country mapping, both for the
                // comparison and for the write.
                updatedUserData.addresses?.get(0)?.country = country.name
            }
        }

        // Update values based on fieldObjects types
        store.fieldObjects.forEach { fieldObject ->
            when (fieldObject.getString("type").uppercase()) {
                "AUTOCOMPLETE" -> {
                    // Every AUTOCOMPLETE entry must hold an AutoCompleteLayout under VIEW, or this
                    // cast throws.
                    val autoCompleteSelector = fieldObject.get("VIEW") as AutoCompleteLayout
                    // A selector whose text still equals its localized placeholder means no value
                    // was picked. The matching userData field is blanked so the placeholder text
                    // is never sent as data.
                    if (autoCompleteSelector.autoCompleteValue.text.toString() == Localization.getString(fieldObject.getString("placeHolderText"))) {
                        // Update AutoComplete fields
                        when (fieldObject.getString("id").uppercase()) {
                            "NATIONALITY" -> updatedUserData.nationality = ""
                            "RESIDENCE_COUNTRY" -> updatedUserData.addresses?.get(0)?.country = ""
                            "RESIDENCE_STATE" -> updatedUserData.addresses?.get(0)?.state = ""
                            "RESIDENCE_CITY" -> updatedUserData.addresses?.get(0)?.city = ""
                        }
                    }
                }
            }
        }
        // Replaces whatever birthDate the copy carried with the yyyy-MM-dd string that onDateSet
        // stored.
        updatedUserData.birthDate = store.birthDate
        return updatedUserData
    }

    /**
     * Serializes the activation request. Person id and card number come from stored strings, the
     * password is read live from the password page view, and the first email on userData is used,
     * or an empty string when there is none. As side effects it copies the security answer into
     * the store and rewrites userData.birthDate from the stored birth date.
     */
    private fun buildActivationJson(userData: UserData): String {
        // This mutates the caller's object; from activateAccount that object is the store's
        // enrollUserData.userData.
        userData.birthDate = toDateString(getStoredString("birthDate"))

        var emailId = ""
        var passwordValue = ""

        // The loop only looks for the PASSWORD entry. If there is none, the password sent is an
        // empty string and the stored security answer is left unchanged.
        for (field in pageInterface.store.fieldObjects) {
            val fieldId = field.getString("id").uppercase()
            when (fieldId) {
                "PASSWORD" -> {
                    val data = field.get("VIEW") as PasswordPageLayout
                    pageInterface.store.securityAnswer = data.securityAnswerInput.textInputEditText.text.toString()
                    passwordValue = data.passwordInput.textInputEditText.text.toString()
                }
            }
        }

        val jsonObject = JSONObject().apply {
            put("personID", getStoredString("personID"))
            put("activeCardNo", getStoredString("activeCardNo"))
            put("password", passwordValue)
            put("dateOfBirth", userData.birthDate)
            put("email", userData.emails?.firstOrNull()?.email ?: emailId)
        }

        return jsonObject.toString()

    }

    /**
     * Restarts the resend countdown only when it is idle, but sendOtp is called on every click
     * that reaches this method, whether or not the timer was idle.
     */
    private fun onResendOtpClicked(otpView: OtpPageLayout,v:View){
        otpView.startResendTimerIfIdle()
        sendOtp()

    }

    /**
     * Shortens a localization key for use as a view's contentDescription. replace removes every
     * occurrence of the matched prefix text, not just the leading one; a key such as
     * tx_merci_first_name becomes first_name, and a key with neither prefix is returned unchanged.
     */
    private fun stripTxPrefix(value: String): String =
        when {
            value.startsWith("tx_merciapps_") -> value.replace("tx_merciapps_", "")
            value.startsWith("tx_merci_") -> value.replace("tx_merci_", "")
            else -> value
        }
    /**
     * Opens the question picker preselected with the store's current selection. Its result comes
     * back with request code 1239, which onPickerResult turns into the password page's selector
     * text. With no questions loaded, because the fetch failed or has not answered yet, only a
     * message bar is shown.
     */
    private fun onSecurityQuestionClick(v: View) {
        if (pageInterface.store.securityQuestions.isNotEmpty()) {
            showSecurityQuestions(
                fragment = fragment,
                securityQuestions = pageInterface.store.securityQuestions,
                selectedIndex = pageInterface.store.securityQuestionSelection.selectedIndex,
                tag = "SECURITY_QUESTION_SELECTION",
                requestCode = 1239,
                listener =  pageInterface.statusListener
            )
        } else {
            MessageBar.make(
                context,
                Localization.getString("tx_merciapps_fetch_security_questions_failed"),
                0
            ).show()
        }
    }

    /**
     * Serializes the enrollment request used when the PR feature flag is on. Display names for
     * title, suffix, nationality and country are turned back into codes with findCodeByName. The
     * PIN_NUMBER suffix that enrollUser stored becomes the password, and joinDate is today's date.
     * Missing phone, email or address parts become empty strings, so a user with no phone sends
     * isdCode as a lone plus sign.
     */
    private fun buildEnrollJson(userData: UserData): String {
        // Overwrites the display-format date that updateCityStateFields read from the selector
        // with the yyyy-MM-dd value from onDateSet. This mutates the store's userData.
        userData.birthDate = pageInterface.store.birthDate
        // The fixed fallback code applies only when deriving the residence code below; the isdCode
        // member itself still falls back to an empty string.
        val inputCode = userData.phones?.firstOrNull()?.isdCode ?: "91"
        val mappedCode = getResidenceCountryFromPhoneCode(inputCode)
        val pinNumber = userData.suffixes?.firstOrNull { it.type == "PIN_NUMBER" }?.code ?: ""
        // Define the desired date format
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val date = Date()
        val formattedDate = dateFormat.format(date)
        val jsonObject = JSONObject().apply {
            put("title", findCodeByName(userData.title, "TITLE"))
            // prospectCommunity, mediaCode, importanceRating, campaigncode and isProspect are the
            // same constants in every request built here.
            put("prospectCommunity", "FFP")
            put("mediaCode", "MOB1A")
            put("importanceRating", "NIP")
            put("firstName", userData.firstName)
            put("lastName", userData.lastName)
            put("nameSuffix", findCodeByName(userData.suffix, "SUFFIX"))
            put("emailAddress", userData.emails?.firstOrNull()?.email ?: "")
            put("nationality", findCodeByName(userData.nationality, "NATIONALITY"))
            val code = userData.phones?.firstOrNull()?.isdCode ?: ""
            put("isdCode", "+$code")
            put("code", mappedCode)
            put("contactNo", userData.phones?.firstOrNull()?.phoneNumber   ?: "")
            put("password", pinNumber)
            put("campaigncode","")
            put("isProspect",false)
            put("dob", userData.birthDate)
            put("address", userData.addresses?.firstOrNull()?.addressLine ?: "")
            put("countryCode", findCodeByName(
                userData.addresses?.firstOrNull()?.country ?: "",
                "RESIDENCE_COUNTRY"
            ))
            put("joinDate", formattedDate)
        }

        return jsonObject.toString()

    }

    /**
     * Looks up a drawable named flag_ plus the lower-cased code, for example flag_ab for code AB.
     * The English locale keeps the lower-casing independent of the device language. When no such
     * drawable exists, img_question is used instead, and the !! throws if that drawable is missing
     * too.
     */
    private fun loadFlagDrawable(code: String): Drawable {
        val drawableName = "flag_${code.lowercase(Locale.ENGLISH)}"
        return getDrawableByName(drawableName, context)
            ?: getDrawableByName("img_question", context)!!
    }

    /**
     * Sets the container alpha to 0.3 when dimmed and 1.0 otherwise, on each entry whose id equals
     * fieldId exactly. The match is case-sensitive, unlike the upper-cased matching elsewhere, so
     * the page JSON must use upper-case data keys for these two fields to be found. The cast
     * throws if the id belongs to a non-autocomplete view.
     */
    private fun setAutoCompleteDimmed(fieldId: String, isDimmed: Boolean) {
        pageInterface.store.fieldObjects.forEach { fieldObject ->
            if (fieldId == fieldObject.getString("id")) {
                val autoCompleteSelector = fieldObject.get("VIEW") as AutoCompleteLayout
                autoCompleteSelector.autoCompleteSelectorContainer.apply {
                    alpha = if (isDimmed) 0.3f else 1.0f
                }
            }
        }
    }

    // ==================== HELPER METHODS ====================
    private fun createTopLayoutParams(): LayoutParams {
        // Full width between the content layout's start and end edges, with 10 dp above and below.
        // Used for every field built from the page JSON.
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = pageInterface.contentLayout.id
            endToEnd = pageInterface.contentLayout.id
            topMargin = dpToPixels(10).toInt()
            bottomMargin = dpToPixels(10).toInt()
        }
    }

    private fun createBottomLayoutParams(): LayoutParams {
        // Same horizontal constraints with only a 10 dp bottom margin. Used for the OTP view.
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = pageInterface.contentLayout.id
            endToEnd = pageInterface.contentLayout.id
            bottomMargin = dpToPixels(10).toInt()
        }
    }
    private fun createSecondaryLayoutParams(): LayoutParams {
        // Same values as createBottomLayoutParams. Used for the password view.
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            startToStart = pageInterface.contentLayout.id
            endToEnd = pageInterface.contentLayout.id
            bottomMargin = dpToPixels(10).toInt()
        }
    }


    /**
     * Fills one userData field from the values returned by getStoredString and reports whether a
     * stored value existed. Coded values (nationality, suffix, title, country) go through
     * findNameByCode, whose !! throws when the stored code is not in its lookup list. The birth
     * date is converted by toDateString. It returns false for ids it does not handle and for empty
     * stored values, which tells prefillForm to leave that view alone.
     */
    private fun prefillField(fieldId: String, enrollUserData: EnrollUserData): Boolean {
        val userData = enrollUserData.userData
        when (fieldId) {
            "NATIONALITY" -> if (getStoredString("nationality").isNotEmpty()) {
                userData.nationality = findNameByCode(getStoredString("nationality"), "NATIONALITY")!!
                return true
            }
            "SUFFIX" -> if (getStoredString("nameSuffix").isNotEmpty()) {
                userData.suffix = findNameByCode(getStoredString("nameSuffix"), "SUFFIX")!!
                return true
            }
            "MIDDLE_NAME" -> if (getStoredString("middleName").isNotEmpty()) {
                userData.middleName = getStoredString("middleName")
                return true
            }
            "RESIDENCE_COUNTRY" -> if (getStoredString("countryOfResidence").isNotEmpty()) {
                // The address list and its country are created only when userData has no list yet,
                // but true is returned whenever a stored country exists. Creating the list also
                // records the country code in the store and calls setCountryCode, which clears
                // state and city and starts the state lookup for that country.
                if (userData.addresses == null) {
                    userData.addresses = ArrayList()
                    userData.addresses?.let { addresses ->
                        val country = findNameByCode(getStoredString("countryOfResidence"), "RESIDENCE_COUNTRY")!!
                        addresses.add(AddressItem(country = country))
                        val store = pageInterface.store
                        store.setResidenceCountryCode(findCodeByName(addresses[0].country, "RESIDENCE_COUNTRY")!!)
                        setCountryCode(pageInterface.store.residenceCountryCode)
                    }
                }
                return true
            }
            "EMAIL" -> if (getStoredString("emailAddress").isNotEmpty()) {
                // As with the country, an email entry is added only when userData has no email
                // list; an existing list, even an empty one, is left alone.
                if (userData.emails == null) {
                    userData.emails = ArrayList()
                    userData.emails?.add(EmailItem(getStoredString("emailAddress")))
                }
                return true
            }
            "TITLE" -> if (getStoredString("title").isNotEmpty()) {
                userData.title = findNameByCode(getStoredString("title"), "TITLE")!!
                return true
            }
            "FIRST_NAME" -> if (getStoredString("firstName").isNotEmpty()) {
                userData.firstName = getStoredString("firstName")
                return true
            }
            "LAST_NAME" -> if (getStoredString("lastName").isNotEmpty()) {
                userData.lastName = getStoredString("lastName")
                return true
            }
            "DATE_OF_BIRTH" -> if (getStoredString("birthDate").isNotEmpty()) {
                userData.birthDate = toDateString(getStoredString("birthDate"))
                return true
            }
        }
        return false
    }
    /**
     * Must be called before loadPagesFromJson runs, because the page count and the role of the
     * last two pages are computed from this flag there, and it also decides the submit path in
     * onNextClick.
     */
    fun setPrefillEnabled(enabled: Boolean) {

        prefillEnabled = enabled
    }

    /**
     * Binds the GENDER radio group with the gender codes as options and selectedGenderIndex as the
     * starting choice; a pick is written to the store through setGender. The store reaches this
     * method through the callback registered in setupHeaderListeners. Without a GENDER entry in
     * fieldObjects nothing is bound.
     */
    open fun bindGenderRadio() {
        val genderList = pageInterface.store.fieldObjects
        genderList.forEach { fieldObject ->
            when (fieldObject.getString("id").uppercase()) {
                "GENDER" -> {
                    val view = fieldObject.get("VIEW") as RadioLayout
                    view.radioView.setOnSelect(
                        toStringList(pageInterface.store.genders),
                        selectedGenderIndex
                    ) { genderData, index ->
                        pageInterface.store.setGender(genderData)

                    }
                }
            }
        }
    }

    /**
     * Shows the shared loading dialog on the interface's loading host. The requests in this class
     * that show it call hideProgress first thing in their callbacks.
     */
    open fun showProgress(){
        app.dialog.LoadingDialog.showLoading(pageInterface.loadingHost, Localization.getString("tx_merciapps_loading"))

    }

    open fun hideProgress(){
        pageInterface.loadingHost.dismiss()

    }
    /**
     * Replaces the page content with the OTP view, reusing the view already registered under id
     * otp so its timer and entered digits carry over between visits, and registering a new one
     * otherwise. It requests a fresh OTP every time the page is shown, starts the resend timer if
     * idle and wires the resend link. The entry's type otp keeps it out of the TEXT-only
     * listeners.
     */
    open fun showOtpView(){
        val content = pageInterface.contentLayout
        // Clearing first matters because a reused view may still be a child of the content layout,
        // and addView refuses a view that already has a parent.
        if (content.childCount > 0) {
            content.removeAllViews()
        }
        var otpLayout: LinearLayout = OtpPageLayout(context)
        val otpField = JSONObject()

        otpField.put("VIEW", otpLayout)
        otpField.put("type", "otp")
        otpField.put("id", "otp")
        otpField.put("mandatory", true)
        var layoutExists = false
        val otpLayoutParams = createBottomLayoutParams()

        pageInterface.store.fieldObjects.forEach { field ->
            if (field.getString("id") == otpField.getString("id")) {
                otpLayout = field.get("VIEW") as LinearLayout
                layoutExists = true
            }
        }
        // The as? cast leaves otpView null if the stored view is not an OtpView. In that case the
        // OTP is still requested, but no timer or resend listener is set.
        val otpView = otpLayout as? OtpPageLayout
        sendOtp()
        otpView?.apply {
            startResendTimerIfIdle()
        }

        otpView?.apply {
            resendOtpClickable?.setOnClickListener { onResendOtpClicked(this, it) }
        }
        if(!layoutExists){
            pageInterface.store.fieldObjects.add(otpField)

        }
        pageInterface.contentLayout.addView(otpLayout,otpLayoutParams)


    }



    /**
     * Same reuse-or-register pattern as showOtpView, for the entry with id password and type text.
     * That type upper-cases to TEXT, so the listeners that cast TEXT entries to TextInput skip it
     * by checking for the PASSWORD id. Showing the page starts the security question fetch if the
     * list is empty and hooks the question selector to onSecurityQuestionClick.
     */
    open fun showPasswordView(){
        val content = pageInterface.contentLayout
        if (content.childCount > 0) {
            content.removeAllViews()
        }
        var passwordView: View = PasswordPageLayout(context)
        val passwordField = JSONObject()

        passwordField.put("VIEW", passwordView)
        passwordField.put("type", "text")
        passwordField.put("id", "password")
        passwordField.put("mandatory", true)

        var layoutExists = false
        val passwordLayoutParams = createSecondaryLayoutParams()

        pageInterface.store.fieldObjects.forEach { field ->
            if (field.getString("id") == passwordField.getString("id")) {
                passwordView = field.get("VIEW") as ConstraintLayout
                layoutExists = true
            }
        }
        fetchSecurityQuestionsIfNeeded()
        // findViewById searches inside the password form; if the selector is not found, the click
        // hookup is skipped without error.
        passwordView.findViewById<View>(ResourceIds.securityQuestionSelector)
            ?.setOnClickListener { onSecurityQuestionClick(it) }
        if(!layoutExists){
            pageInterface.store.fieldObjects.add(passwordField)

        }

        pageInterface.contentLayout.addView(passwordView,passwordLayoutParams)

    }
    /**
     * Each of the three show helpers creates its picker dialog, sets the host fragment as target
     * with a request code, and shows it on the fragment's parent fragment manager under the given
     * tag. The request code is what onPickerResult switches on; the suffix picker uses 1123.
     */
    private fun showSuffixSelection(
        fragment: Fragment,
        items: ArrayList<CabinItem>,
        selectedIndex: Int,
        tag: String,
        requestCode: Int,
        listener: StatusListener?,
        ) {
        val suffixDialogFragment = SuffixDialog.newInstance(items, selectedIndex,listener)
        suffixDialogFragment.setTargetFragment(fragment, requestCode)
        suffixDialogFragment.show(fragment.parentFragmentManager, tag)
    }
    /**
     * Title picker; its result returns with request code 1122.
     */
    private fun showTitleSelection(
        fragment: Fragment,
        items: ArrayList<TitleItem>,
        selectedIndex: Int,
        tag: String,
        requestCode: Int,
        listener:StatusListener?

        ) {
        val titleSelectionDialog = TitleSelectionDialog.create(items, selectedIndex,listener)
        titleSelectionDialog.setTargetFragment(fragment, requestCode)
        titleSelectionDialog.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Security question picker; its result returns with request code 1239.
     */
    private fun showSecurityQuestions(
        fragment: Fragment,
        securityQuestions: ArrayList<SecurityQuestion>,
        selectedIndex: Int,
        tag: String,
        requestCode: Int,
        listener: StatusListener?
    ) {
        val securityQuestionDialog = SecurityQuestionDialog.newInstance(securityQuestions, selectedIndex,listener)
        securityQuestionDialog.setTargetFragment(fragment, requestCode)
        securityQuestionDialog.show(fragment.parentFragmentManager, tag)
    }

    /**
     * Builds a RadioLayout for a SELECT field, with the localized label, the mandatory mark when
     * required, and a content description made from the stripped label key. No options are set
     * here; bindGenderRadio binds them for the GENDER field.
     */
    open fun createRadioField(fieldObject: JSONObject):ConstraintLayout{
        val createUI = RadioLayout(context)
        createUI.id = View.generateViewId()
        val titleText = Localization.getString(fieldObject.getString("labelText"))
        // getString accepts either a JSON boolean or a string for mandatory, unlike the Boolean
        // cast in validateMandatoryFields, which needs a real boolean.
        val labelMandatory = if(fieldObject.getString("mandatory").parseBoolean()){
            titleText + context.getString(StringRes.mandatoryMark)
        }else{
            titleText
        }
        createUI.radioTitle.text = labelMandatory
        createUI.radioView.tabListView.contentDescription = stripTxPrefix(fieldObject.getString("labelText"))
        lastFieldId = createUI.id
        return createUI
    }

    /**
     * Clears the content area and adds one view per field entry of a page, in array order. The
     * view is chosen by type: SELECT gives a radio, ACTIONSHEET and DATEPICKER give selectors,
     * TEXT gives an input, and AUTOCOMPLETE gives an autocomplete selector; any other type is
     * skipped. addFieldView reuses an earlier view with the same dataKey, so returning to a page
     * shows what was entered before.
     */
    open fun renderPageFields(pageFields: JSONArray) {
        val content = pageInterface.contentLayout
        if (content.childCount > 0) content.removeAllViews()
        lastFieldId = pageInterface.contentLayout.id

        for (step in 0 until pageFields.length()) {
            val fieldData = pageFields.getJSONObject(step)
            var uiElement: ConstraintLayout?
            val dataType = fieldData.get("type").toString().uppercase()

            when (dataType) {
                "SELECT" -> {
                    uiElement = createRadioField(fieldData)
                    addFieldView(fieldData, uiElement)
                }
                "ACTIONSHEET" -> {
                    uiElement = createSelectorField(fieldData)
                    addFieldView(fieldData, uiElement)
                    // The handler is picked by field type and routed by dataKey, the same key that
                    // becomes the entry's id in fieldObjects.
                    setUpClickListeners(uiElement,
                        fieldData.get("type").toString(),
                        fieldData.getString("dataKey")
                    )
                }
                "TEXT" -> {
                    uiElement = createTextField(fieldData)
                    addFieldView(fieldData, uiElement)
                }
                "AUTOCOMPLETE" -> {
                    uiElement = createAutoCompleteField(fieldData)
                    addFieldView(fieldData, uiElement)
                    // AUTOCOMPLETE also passes its placeholder key, which onAutoCompleteClick
                    // localizes into the picker dialog's title.
                    setUpClickListeners(uiElement,
                        fieldData.get("type").toString(),
                        fieldData.getString("dataKey"),
                        fieldData.getString("placeHolderLabel")
                    )
                }
                "DATEPICKER" -> {
                    uiElement = createDatePickerField(fieldData)
                    addFieldView(fieldData, uiElement)
                    setUpClickListeners(
                        uiElement,
                        fieldData.get("type").toString(),
                        fieldData.getString("dataKey")
                    )
                }
            }
        }
    }


    /**
     * The radio options are gender codes, not names; a null list gives an empty option list.
     */
    fun toStringList(list: ArrayList<GenderItem>?): ArrayList<String> {
        return  ArrayList(list?.map { it.code } ?: emptyList())
    }

    /**
     * Wraps the list as the single member named array of a new JSON object, which is the format
     * passed to the autocomplete dialog as json.
     */
    fun toJsonString(arrayList: JSONArray): String {
        return JSONObject().apply { put("array", arrayList) }.toString()
    }
    /**
     * Builds an AutoCompleteLayout whose value text starts as the localized placeholder. That
     * placeholder text is the marker for nothing chosen: validateMandatoryFields and
     * prefillUserData compare against it, and clearStateAndCity resets to it.
     */
    open fun createAutoCompleteField(fieldObject: JSONObject):ConstraintLayout{
        val createUI = AutoCompleteLayout(context)
        createUI.id = View.generateViewId()
        lastFieldId = createUI.id
        val titleText = Localization.getString(fieldObject.getString("labelText"))
        val labelMandatory = if(fieldObject.getString("mandatory").parseBoolean()){
            titleText + createUI.context.getString(StringRes.mandatoryMark)
        }else{
            titleText
        }
        createUI.autoCompleteLabel.text = labelMandatory
        createUI.autoCompleteValue.contentDescription = stripTxPrefix(fieldObject.getString("labelText"))
        createUI.autoCompleteValue.text = Localization.getString(fieldObject.getString("placeHolderLabel"))
        return createUI

    }

    /**
     * Builds a TextInput with label, hint and content description, and attaches a focus listener
     * and a text watcher. Both listeners find their field by matching this edit text against
     * fieldObjects, so they act only after addFieldView has registered the entry.
     */
    open fun createTextField(fieldObject: JSONObject): ConstraintLayout {
        val createUI = TextInput(context)
        createUI.id = View.generateViewId()
        val titleText = Localization.getString(fieldObject.getString("labelText"))
        val labelMandatory = if(fieldObject.getString("mandatory").parseBoolean()){
            titleText + context.getString(StringRes.mandatoryMark)
        }else{
            titleText
        }
        createUI.textInputLabel.text=labelMandatory
        createUI.textInputEditText.contentDescription = stripTxPrefix(fieldObject.getString("labelText"))
        createUI.textInputEditText.hint = Localization.getString((fieldObject.getString("placeHolderLabel")))

        // Set up listeners
        createUI.textInputEditText.onFocusChangeListener = FocusChangeListener()
        createUI.textInputEditText.addTextChangedListener(TextChangeWatcher(createUI.textInputEditText))
        lastFieldId = createUI.id

        return createUI
    }
    /**
     * Opens the shared searchable list dialog with the recent, favorites and nearby sections
     * turned off. key is also used as the fragment tag, and requestCode routes the pick to
     * onPickerResult, which reads the choice from the airport extra and splits it on #.
     */
    fun showAutoCompleteDialog(
        json: String,
        key: String,
        dialogTitle: String,
        hint: String,
        emptyTitle: String,
        emptyText: String,
        requestCode: Int
    ) {
        val dialog = NearbyAirportDialogFragment.create(
            json = json,
            favJson = null,
            key = key,
            dialogTitle = dialogTitle,
            hint = hint,
            emptyTitle = emptyTitle,
            emptyText = emptyText,
            isRecentEnabled = false,
            isFavoritesEnabled = false,
            showNearbyAirports = false,
            isRouteRestricted = false
        )
        dialog.setTargetFragment(fragment, requestCode)
        dialog.show(fragment.parentFragmentManager, key)
    }

    /**
     * Returns the question text at position, or an empty string for a negative index, an index
     * past the end, or an empty list.
     */
    fun getSecurityQuestionText(position: Int): String {
        return if (position >= 0 && position < pageInterface.store.securityQuestions.size) {
            pageInterface.store.securityQuestions[position].question
        } else ""
    }

    /**
     * Requests the questions only while the store list is empty, so each showing of the password
     * page retries after an earlier failure. On failure or a null list nothing is stored, and
     * onSecurityQuestionClick then shows its message instead of the picker.
     */
    open fun fetchSecurityQuestionsIfNeeded() {
        if (pageInterface.store.securityQuestions.isEmpty()) {
            showProgress()
            enrollApi.fetchSecurityQuestions { success, securityQuestions ->
                hideProgress()
                if (success && securityQuestions != null) {
                    pageInterface.store.setSecurityQuestions(securityQuestions)
                }
            }
        } else {
            Logger.log("Security questions have already been fetched")
        }
    }

    /**
     * Clears the stored city list and the city selector, then loads cities for the country,
     * narrowed to stateCode when one is given. clearStateAndCity is called without clearData, so
     * the state selector keeps its value. The store is refreshed whether or not the request
     * succeeds; on failure the list stays empty and the city picker shows its info message.
     */
    open fun handleCityListCall(countryCode: String, stateCode: String? = null) {
        val store = pageInterface.store
        store.resetFlags()
        store.setCities(ArrayList())
        clearStateAndCity()
        enrollApi.fetchCities(stateCode, countryCode) { success, cities ->
            if (success && cities != null) {
                store.setCities(cities)
            }
            store.refreshUi()
        }
    }
    /**
     * Final submit when prefill is off. For the ATALMS profile type it enrolls at once with a
     * fixed value in place of a password. Otherwise it records the enrollment event, copies the
     * security answer into the store, and enrolls only if the password and its confirmation pass
     * validatePasswords; if that check fails, no request is sent.
     */
    open fun submitRegistration() {
        // Get password from the password form

        if (Localization.getConfig("profileType")=="ATALMS")
        {
            enrollUser("mob1A")
        } else {
            pageInterface.store.trackEvent("enrollment")
            pageInterface.store.fieldObjects.forEach { field ->
                when (field.getString("id").uppercase()) {
                    "PASSWORD" -> {
                        val enrollUserData = field.get("VIEW") as PasswordPageLayout
                        pageInterface.store.securityAnswer = enrollUserData.securityAnswerInput.textInputEditText.text.toString()
                        if (enrollUserData.validatePasswords(
                                enrollUserData.passwordInput.textInputEditText.text.toString(),
                                enrollUserData.confirmPasswordInput.textInputEditText.text.toString()
                            )
                        ) {
                            enrollUserData.passwordInput.textInputEditText.text.toString()
                            enrollUser(password = enrollUserData.passwordInput.textInputEditText.text.toString())
                        }
                    }
                }
            }

        }


    }

    /**
     * Stores the password as the only suffixes entry, a SuffixItem of type PIN_NUMBER, which
     * buildEnrollJson later reads back as password. With the PR feature flag it sends
     * buildEnrollJson's string; otherwise it sends the mapped copy from prefillUserData. In both
     * cases a successful reply that carries a card number moves on to addSecurityQuestion for that
     * card.
     */
    private fun enrollUser(password: String) {
        val enrollUserData = arrayOf(SuffixItem()).apply {
            this[0].apply {code = password; type = "PIN_NUMBER"}
        }
        // Assigning the list replaces any earlier suffixes entries rather than adding to them.
        pageInterface.store.enrollUserData.userData.let { userData ->
            userData.suffixes = arrayListOf(*enrollUserData)
        }
        val store = pageInterface.store
        store.resetFlags()
        if(FeatureFlags.isEnabled("PR")) {
            val userData = buildEnrollJson(pageInterface.store.enrollUserData.userData)
            enrollApi.enrollUser(userData) { success, activeCardNo ->
                store.refreshUi()
                if (success && activeCardNo != null) addSecurityQuestion(activeCardNo)
            }
        } else {
            val userData =prefillUserData(pageInterface.store.enrollUserData.userData)
            enrollApi.enrollUserWithProfile(userData) { success, errorMessage ->
                store.refreshUi()
                // On success the second value is the new member's card number, as on the "PR" path.
                if (success && errorMessage != null) addSecurityQuestion(errorMessage)
            }
        }
    }

    /**
     * Returns the store to page 1 with empty user data and empty state and city lists.
     * fieldObjects and the views created so far are not touched here.
     */
    open fun resetState() {
        val store = pageInterface.store
        store.setLoading(false)
        store.setUserData(UserData())
        store.setStates(ArrayList())
        store.setCities(ArrayList())
        store.setCurrentPage(1)

    }
    open fun resetFirstPage() {
        pageInterface.store.resetFirst()
    }
    open fun resetOtpState() {
        pageInterface.store.resetOtp()
    }
    /**
     * The store callbacks are registered before fetchConfigIfNeeded, so they are in place before
     * the config request can answer and call refreshUi. The argument only decides whether the page
     * header is shown; prefill mode itself comes from setPrefillEnabled.
     */
    open fun initPage(isPrefillEnabled: Boolean) {
        setupHeaderListeners()
        fetchConfigIfNeeded()
        setupHeader(isPrefillEnabled)
        setupButtonsListeners()
        setupStyles()
    }

    /**
     * Checks the app-wide event bus state, not this store. If enrollment config is already there,
     * no request is made. A successful fetch copies its lookup lists into the store through
     * applyPrefillData, and refreshUi runs in both outcomes.
     */
    open fun fetchConfigIfNeeded() {
        val enrollState = EventBusProvider.store.state.enrollState
        if (enrollState?.configData == null) {
            val store = pageInterface.store
            store.resetFlags()
            enrollApi.fetchConfig { success, configData ->
                if (success && configData != null) {
                    applyPrefillData(configData)
                }
                store.refreshUi()
            }
        }
    }

    /**
     * Final submit in prefill mode. It reads the code from the OTP entry, or uses an empty string
     * when there is none, and sends it; no local check runs before the request.
     */
    open fun submitOtp() {
        pageInterface.store.trackEvent("ValidateOTP")
        var otpValue = ""

        for (field in pageInterface.store.fieldObjects) {
            when (field.getString("id").uppercase()) {
                "OTP" -> {
                    val otpView = field.get("VIEW") as OtpPageLayout
                    otpValue = otpView.otpValue
                }
            }

        }
        validateOtp(otpValue)
    }

    /**
     * Sends the stored person id with the code. Success continues to addSecurityQuestion for the
     * stored card number; failure shows an error and leaves the user on the OTP page.
     */
    private fun validateOtp(otpValue: String) {
        showProgress()
        enrollApi.validateOtp(getStoredString("personID"), otpValue) { success->
            hideProgress()
            if(success){
                Logger.log("Otp Validated")
                addSecurityQuestion(getStoredString("activeCardNo"))
            }else{
                MessageBar.makeError(
                    context,
                    Localization.getString("tx_merciapps_loyalty_otp_page_errorText")
                ).show()
            }
        }
    }
    /**
     * True only when a PASSWORD entry exists, both password fields pass validatePasswords, and the
     * security answer passes validateSecurityAnswer; the answer is then copied into the store.
     * Because of the && short-circuit, validateSecurityAnswer is not called when the passwords
     * fail. onNextClick uses this in prefill mode before leaving the password page.
     */
    open fun isPasswordValid(): Boolean {
        for (field in pageInterface.store.fieldObjects) {
            when (field.getString("id").uppercase()) {
                "PASSWORD" -> {
                    val view = field.get("VIEW") as PasswordPageLayout
                    val isValid = view.validatePasswords(
                        view.passwordInput.textInputEditText.text.toString(),
                        view.confirmPasswordInput.textInputEditText.text.toString()
                    )

                    if (isValid && view.validateSecurityAnswer()) {
                        pageInterface.store.securityAnswer = view.securityAnswerInput.textInputEditText.text.toString()
                        return true
                    }
                }
            }
        }

        return false
    }
    /**
     * Starts the state lookup for a newly chosen residence country after clearing stored states
     * and cities and resetting both selectors to placeholders. When states come back, state is
     * enabled and city dimmed until a state is picked. When the request fails, state is dimmed,
     * city is enabled, and cities are fetched for the whole country instead. A success with a null
     * list changes no dimming.
     */
    open fun setCountryCode(countryCode: String) {
        val store = pageInterface.store
        store.resetFlags()
        store.setStates(ArrayList())
        store.setCities(ArrayList())
        clearStateAndCity(true)

        enrollApi.fetchStates(countryCode){success,states->

            if (success) {
                if(states!=null){
                    setAutoCompleteDimmed("RESIDENCE_STATE", false)
                    setAutoCompleteDimmed("RESIDENCE_CITY", true)
                    store.setStates(states)
                }
            } else {
                setAutoCompleteDimmed("RESIDENCE_STATE", true)
                setAutoCompleteDimmed("RESIDENCE_CITY", false)
                handleCityListCall(countryCode)

            }
            store.refreshUi()

        }
    }
    /**
     * Registers this controller's methods as the store's callbacks. A UI refresh rebuilds the
     * current page from JSON, new config fills the lookup lists, new field data fills the form, a
     * gender update rebinds the radio, and the loading callbacks show or hide the progress dialog.
     */
    open fun setupHeaderListeners() {
        val store = pageInterface.store
        store.setUiRef {
            loadPagesFromJson()
        }
        store.setConfigRef { configData ->
            applyPrefillData(configData)
        }
        store.setFieldDataRef {enrollUserData->
            prefillForm(enrollUserData)
        }

        store.setGenderButtonsRef{
            bindGenderRadio()
        }
        store.setLoadingRef {
            showProgress()
        }
        store.setHideLoadingRef {
            hideProgress()
        }
    }

    // ==================== LAYOUT SETUP ====================
    open fun setupButtonsListeners()
    {
        // Primary goes forward or submits and secondary goes back; both handlers receive the
        // interface so they can read and move the store's page number.
        val s = pageInterface
        s.primaryButton.setOnClickListener {
            onNextClick(s,it)
        }
        s.secondaryButton.setOnClickListener {
            onBackButtonClick(s,it)
        }

    }

    /**
     * Shows the localized title with a back icon that triggers the activity's back navigation.
     * With showHeader false the header is left untouched.
     */
    open fun setupHeader(showHeader: Boolean) {
        if (showHeader) {
            val header: PageHeader = pageInterface.pageHeader
            header.pageHeaderText.text = Localization.getString("tx_merci_loyalty_enroll_title")
            ViewStyler.applyTextStyle(header.pageHeaderText, "headerText", context)
            val pageHeaderIcon = header.pageHeaderIcon
            pageHeaderIcon.visibility = View.VISIBLE
            pageHeaderIcon.setImageDrawable(getDrawableCompat(context, DrawableRes.backIcon))
            pageHeaderIcon.setOnClickListener { onHeaderBackClick(it) }
        }
    }
    // ==================== VALIDATION ====================
    private fun validateEmail(data: TextInput, emailString: String): Boolean {

        // Clears the error when isValidEmail accepts the text and otherwise shows the
        // incorrect-email message. The result feeds emailValue in validateMandatoryFields and the
        // return value of validateField.
        var isValid = true
        if (isValidEmail(emailString)) {
            data.clearError()

            isValid = true
        } else {
            setEmailError(data,
                Localization.getString("tx_merciapps_loyalty_incorrect_email")
            )
            isValid = false
        }
        return isValid

    }
    private fun validatePhoneNumber(data: TextInput, phoneNumberString: String): Boolean {

        // Same pattern as validateEmail, using isValidPhoneNumber. Errors are shown through
        // setEmailError, which this class uses for every field error message.
        var isValid = true
        if (isValidPhoneNumber(phoneNumberString)) {
            data.clearError()

            isValid = true
        } else {
            setEmailError(data,
                Localization.getString("tx_merciapps_loyalty_incorrect_phone_number")
            )
            isValid = false
        }
        return isValid

    }

    private fun validateAreaCode(data: TextInput, areaCodeString: String): Boolean {

        // The area code passes only when isNumeric accepts it. Empty text is already caught by the
        // empty checks in validateField and validateMandatoryFields.
        var isValid = true
        if (isNumeric(areaCodeString)) {
            data.clearError()

            isValid = true
        } else {
            setEmailError(data,
                Localization.getString("tx_merciapps_loyalty_incorrect_area_code")
            )
            isValid = false
        }
        return isValid

    }

    /**
     * Prefill step after the security question. It sends buildRegisterJson's profile and continues
     * to activateAccount only on success; a failure ends the chain with an error message.
     */
    private fun updatePersonalInfo() {
        pageInterface.store.trackEvent("UpdatePersonal")
        val userData = buildRegisterJson(pageInterface.store.enrollUserData.userData)
        showProgress()
        enrollApi.updateProfile(userData) { success->
            hideProgress()
            if(success){
                activateAccount()
            }else{
                MessageBar.makeError(
                    context,
                    Localization.getString("tx_merciapps_loyalty_update_profile_failed")
                ).show()
            }
        }

    }

    /**
     * Builds the profile update payload. Display names go back to codes via findCodeByName.
     * preferredTelephone joins a plus sign, the ISD code and the number, so ISD 44 with number
     * 123456 gives +44123456, and the area code is not included. Person id, card number and status
     * come from stored strings, and birthDate on the passed userData is rewritten from the stored
     * birth date.
     */
    private fun buildRegisterJson(userData: UserData): String {
        userData.birthDate = toDateString(getStoredString("birthDate"))

        val jsonObject = JSONObject().apply {
            put("title", findCodeByName(userData.title, "TITLE"))
            put("firstName", userData.firstName)
            put("lastName", userData.lastName)
            put("nameSuffix", findCodeByName(userData.suffix, "SUFFIX"))
            put("birthDate", userData.birthDate)
            put("nationality", findCodeByName(userData.nationality, "NATIONALITY"))
            put("emailAddress", userData.emails?.firstOrNull()?.email ?: "")
            val isdCode = userData.phones?.firstOrNull()?.isdCode ?: ""
            val phoneNumber = userData.phones?.firstOrNull()?.phoneNumber ?: ""
            put("preferredTelephone", "+$isdCode$phoneNumber")
            put("countryOfResidence", findCodeByName(
                userData.addresses?.firstOrNull()?.country ?: "",
                "RESIDENCE_COUNTRY"
            ))
            put("personID", getStoredString("personID"))
            put("activeCardNo", getStoredString("activeCardNo"))
            put("activeStatus", getStoredString("activeStatus"))
        }

        return jsonObject.toString()
    }

    /**
     * Last request of the prefill chain. On success it shows a success message, pops the fragment
     * back stack and then also calls onBackPressed; on failure it shows an error and the user
     * stays on the page.
     */
    private fun activateAccount() {
        pageInterface.store.trackEvent("ActivateAccount")

        val userData = buildActivationJson(pageInterface.store.enrollUserData.userData)
        showProgress()
        enrollApi.activateAccount(userData) { success->
            hideProgress()
            if(success){

                MessageBar.makeSuccess(
                    context,
                    Localization.getString("tx_merciapps_loyalty_activation_success")
                ).show()
                activity.supportFragmentManager.popBackStack()
                activity.onBackPressed()

            }else{
                MessageBar.makeError(
                    context,
                    Localization.getString("tx_merciapps_loyalty_activation_failed")
                ).show()
            }
        }


    }
    /**
     * validateMandatoryFields calls its callback synchronously. When the page is valid and it is
     * the last page, updateCityStateFields first copies the form into the store, then the OTP is
     * submitted in prefill mode or the registration otherwise. In prefill mode, with four pages,
     * page 3 is the password page and does not advance until isPasswordValid passes. In every
     * other case the page number goes up by one and the loading flag is cleared.
     */
    private fun onNextClick(enrollInterface: EnrollPageInterface,v:View) {

        validateMandatoryFields { allFieldsValid ->
            if (allFieldsValid) {
                if (enrollInterface.store.currentPage == enrollInterface.store.totalPages) {
                    updateCityStateFields()
                    if (prefillEnabled) submitOtp() else submitRegistration()
                    return@validateMandatoryFields
                }
                if (prefillEnabled && enrollInterface.store.currentPage == enrollInterface.store.totalPages - 1 && !isPasswordValid()) return@validateMandatoryFields
                enrollInterface.store.setCurrentPage(enrollInterface.store.currentPage + 1)
                enrollInterface.store.setLoading(false)
            }
        }
    }
    /**
     * Goes back one page. On the OTP page in prefill mode, the resend timer is stopped first. The
     * pagination indexes use the page number before the decrement: leaving page 3 sets completion
     * 0 and selects index 1, the zero-based index of page 2, matching the currentPage minus 1
     * index that setupPagination receives.
     */
    private fun onBackButtonClick(enrollInterface: EnrollPageInterface, onBackClick: View) {
        val enrollStore = enrollInterface.store

        if (prefillEnabled && enrollStore.currentPage == enrollStore.totalPages) {
            clearOtpInput()
        }

        enrollInterface.paginationSelector.setCompletion(enrollStore.currentPage -3)
        enrollInterface.paginationSelector.setSelectedPage(enrollStore.currentPage-2)
        enrollStore.setCurrentPage(enrollStore.currentPage - 1)
        enrollStore.setLoading(false)
    }
    private fun onHeaderBackClick(v: View) {
        activity.onBackPressed()
    }
    /**
     * Applies text styles by style key and gives the secondary button a bordered background with
     * corner radius 4 and the border width from JsonUtils.
     */
    open fun setupStyles() {
        val s = pageInterface
        ViewStyler.applyTextStyle(s.headerText, "registerFlowHeading",context)
        ViewStyler.applyTextStyle(s.primaryButton, "btnPrimaryText",context)
        s.secondaryButton.background = BorderBackground(
            borderStyleKey = "btnSecondaryBorder",
            cornerRadius = 4f,
            fillStyleKey = "btnSecondaryBg",
            strokeWidth = JsonUtils.getBorderWidth(context)
        )
        ViewStyler.applyTextStyle(s.secondaryButton, "btnSecondaryText",context)
    }
    /**
     * Checks one TextInput by its trimmed text. Empty text fails with the mandatory-fields
     * message. Otherwise fieldType, upper-cased here, chooses the email, phone or area code check,
     * and any other value passes and clears the error. Callers pass the entry's id as fieldType,
     * so a field with id EMAIL gets the email check.
     */
    fun validateField(view: TextInput, fieldType: String): Boolean {
        var isValid = false
        val value = view.textInputEditText.text.toString().trim()
        if (isEmptyValue(value)) {
            setEmailError(view,
                Localization.getString("tx_merciapps_loyalty_fill_mandatory_fields")
            )
        } else {
            isValid = when (fieldType.uppercase()) {
                "EMAIL" -> {
                    validateEmail(view, value)
                }

                "PHONE_NUMBER" -> {
                    validatePhoneNumber(view, value)
                }

                "PHONE_NUMBER_AREA_CODE" -> {
                    validateAreaCode(view, value)
                }

                else -> {
                    view.clearError()
                    true
                }
            }
        }
        return isValid
    }

    /**
     * Only mandatory fields react. On losing focus the field is validated and its label and
     * underline switch back to the normal colors; on gaining focus they switch to the focused
     * colors without validating.
     */
    private fun updateFieldFocusStyle(hasFocus: Boolean, field: JSONObject) {
        if (field.getString("mandatory").parseBoolean()) {
            val textInput = field.get("VIEW") as TextInput
            val fieldId = field.get("id").toString()
            if (!hasFocus) {
                validateField(textInput, fieldId)
                ViewStyler.applyTextColor(textInput.textInputLabel, "inputTextTitle")
                textInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLine"))
            } else {
                ViewStyler.applyTextColor(textInput.textInputLabel, "inputTextTitleFocussed")
                textInput.underline.setBackgroundColor(ColorResolver.resolve("inputTextLineFocussed"))
            }
        }
    }

    /**
     * Copies userData into the registered views. For name, title, suffix, nationality, birth date,
     * residence country and email, a value already in userData is shown as is. When that value is
     * missing and prefill is on, prefillField tries the stored values; if one existed, the view is
     * filled and then has setEnabledState, setDisabled or setDimmed applied. Only fields already
     * in fieldObjects are touched, and phone and address fields read only the first list entry.
     */
    open fun prefillForm(enrollUserData: EnrollUserData)
    {
        val userData = enrollUserData.userData
        val passkeys = pageInterface.store.fieldObjects
        passkeys.forEach { field ->
            val fieldIdentifier = field.getString("id").uppercase()
            when (fieldIdentifier) {
                "FIRST_NAME" -> {

                    if(userData.firstName.isNotEmpty()) {
                        val textInput = field.get("VIEW") as TextInput
                        textInput.textInputEditText.setText(userData.firstName)
                    }
                    else if(prefillEnabled)
                    {
                        // prefillField writes into this same userData object, which is why the
                        // view is filled from userData right after it returns true.
                        if (prefillField(fieldIdentifier,enrollUserData))
                        {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.firstName)
                            textInput.setEnabledState(enabled = true)
                        }
                    }
                }
                "LAST_NAME" -> {

                    if (userData.lastName.isNotEmpty()){
                        val textInput = field.get("VIEW") as TextInput
                        textInput.textInputEditText.setText(userData.lastName)
                    }
                    else if(prefillEnabled){
                        if(prefillField(fieldIdentifier,enrollUserData)){
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.lastName)
                            textInput.setEnabledState(enabled = true)
                        }
                    }
                }
                "MIDDLE_NAME" -> {

                    if (userData.middleName.isNotEmpty()){
                        val textInput = field.get("VIEW") as TextInput
                        textInput.textInputEditText.setText(userData.middleName)
                    }
                    else if(prefillEnabled){
                        if(prefillField(fieldIdentifier,enrollUserData)){
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.middleName)
                            textInput.setEnabledState(enabled = true)
                        }
                    }
                }

                "SUFFIX" -> {
                    if (userData.suffix.isNotEmpty()) {
                        val selector = field.get("VIEW") as FieldSelectorLayout
                        selector.selectorView.fieldSelectorText.text = userData.suffix
                    }
                    else if(prefillEnabled){
                        if (prefillField(fieldIdentifier,enrollUserData))
                        {
                            val selector = field.get("VIEW") as FieldSelectorLayout
                            selector.selectorView.fieldSelectorText.text = userData.suffix
                            selector.setDisabled(true)
                        }
                    }
                }
                "TITLE" -> {

                    if(userData.title.isNotEmpty()){
                        val selector = field.get("VIEW") as FieldSelectorLayout
                        selector.selectorView.fieldSelectorText.text = userData.title

                    }
                    else if(prefillEnabled){
                        if (prefillField(fieldIdentifier,enrollUserData)){
                            val selector = field.get("VIEW") as FieldSelectorLayout
                            selector.selectorView.fieldSelectorText.text = userData.title
                            selector.setDisabled(true)
                        }
                    }
                }
                "GENDER" -> {
                    // Only the index is recorded here; the radio shows it when bindGenderRadio
                    // next runs. If no gender code matches, the previous index is kept.
                    if (userData.gender.isNotEmpty()) {
                        pageInterface.store.genders?.forEachIndexed { index, gender ->
                            if (gender.code == userData.gender) {
                                selectedGenderIndex = index
                            }
                        }

                    }
                }
                "NATIONALITY" -> {
                    if (userData.nationality.isNotEmpty()) {
                        val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                        autoCompleteSelector.autoCompleteValue.setText(userData.nationality)
                    }
                    else if(prefillEnabled){
                        if (prefillField(fieldIdentifier,enrollUserData))
                        {
                            val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                            autoCompleteSelector.autoCompleteValue.setText(userData.nationality)
                            val icon = autoCompleteSelector.autoCompleteImage
                            // After prefill the nationality name is turned back into a code for
                            // the flag; the !! throws if the name has no code in the lookup list.
                            icon.setImageDrawable(loadFlagDrawable(findCodeByName(userData.nationality, "NATIONALITY")!!))
                            icon.visibility = View.VISIBLE
                            autoCompleteSelector.iconFrame1.visibility = View.VISIBLE
                            autoCompleteSelector.setDimmed(true)
                        }
                    }
                }
                "PHONE_NUMBER_COUNTRY" -> {
                    if (userData.phones != null) {
                        // In the phone country list, name holds the ISD code and code holds the
                        // label shown in the selector; updateCityStateFields reads the same pair
                        // the other way. The label is shown only when an entry matches both the
                        // first phone's ISD code and the store's phoneCountryName, and all three
                        // are non-empty.
                        val phoneCountry = pageInterface.store.phoneCountryName
                        if (userData.phones!!.size > 0 && userData.phones!!.isNotEmpty()) {
                            pageInterface.store.phoneCountries?.forEach { isd ->
                                if (isd.name?.isNotEmpty() == true && userData.phones?.get(0)?.isdCode?.isNotEmpty() == true && phoneCountry?.isNotEmpty() == true && isd.name == userData.phones?.get(
                                        0
                                    )?.isdCode && isd.code == phoneCountry
                                ) {
                                    val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                                    autoCompleteSelector.autoCompleteValue.setText(isd.code)
                                }
                            }
                        }
                    }
                }
                "PHONE_NUMBER" -> {
                    if (userData.phones != null) {
                        if (userData.phones!!.size > 0 && userData.phones!!.isNotEmpty() && userData.phones?.get(
                                0
                            )?.phoneNumber?.isNotEmpty() == true
                        ) {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.phones?.get(0)?.phoneNumber)
                        }
                    }
                }
                "PHONE_NUMBER_AREA_CODE" -> {
                    if (userData.phones != null) {
                        if (userData.phones!!.size > 0 && userData.phones!!.isNotEmpty() && userData.phones?.get(
                                0
                            )?.areaCode?.isNotEmpty() == true
                        ) {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.phones?.get(0)?.areaCode)
                        }
                    }
                }
                "RESIDENCE_STATE" -> {
                    if (userData.addresses != null) {
                        // State and city come from the names the pickers stored, not from the
                        // address, and appear only when userData has at least one address.
                        val residenceState = pageInterface.store.residenceStateName
                        if (userData.addresses!!.size > 0 && userData.addresses!!.isNotEmpty() && residenceState?.isNotEmpty() == true) {
                            val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                            autoCompleteSelector.autoCompleteValue.setText(residenceState)
                        }
                    }
                }
                "RESIDENCE_CITY" -> {
                    if (userData.addresses != null) {
                        val residenceCity = pageInterface.store.cityName
                        if (userData.addresses!!.size > 0 && userData.addresses!!.isNotEmpty() && residenceCity?.isNotEmpty() == true) {
                            val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                            autoCompleteSelector.autoCompleteValue.setText(residenceCity)
                        }
                    }
                }
                "RESIDENCE_COUNTRY" -> {
                    if (userData.addresses != null) {
                        if (userData.addresses!!.size > 0 && userData.addresses!!.isNotEmpty() && userData.addresses?.get(
                                0
                            )?.country?.isNotEmpty() == true
                        ) {
                            val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                            autoCompleteSelector.autoCompleteValue.setText(userData.addresses!![0].country)
                        }

                    }
                    else if(prefillEnabled){

                        // The prefill branch sits on the addresses-null side, so prefillField can
                        // create the address list. A non-null but empty list gets neither the
                        // shown value nor the prefill. The flag uses the country code that
                        // prefillField put in the store.
                        if (prefillField(fieldIdentifier,enrollUserData)){

                            userData.addresses?.let {
                                val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                                autoCompleteSelector.autoCompleteValue.setText(it[0].country)
                                val icon = autoCompleteSelector.autoCompleteImage
                                icon.setImageDrawable(loadFlagDrawable(pageInterface.store.residenceCountryCode))
                                icon.visibility = View.VISIBLE
                                autoCompleteSelector.iconFrame1.visibility = View.VISIBLE
                                autoCompleteSelector.setDimmed(true)
                            }
                        }

                    }
                }
                "ADDRESS_LINE" -> {
                    if (userData.addresses != null) {
                        if (userData.addresses!!.size > 0 && userData.addresses!!.isNotEmpty() && userData.addresses?.get(
                                0
                            )?.addressLine?.isNotEmpty() == true
                        ) {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.addresses?.get(0)?.addressLine)
                        }
                    }
                }
                "POBOX" -> {
                    if (userData.addresses != null) {
                        if (userData.addresses!!.size > 0 && userData.addresses!!.isNotEmpty() && userData.addresses?.get(
                                0
                            )?.poBox?.isNotEmpty() == true
                        ) {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.addresses?.get(0)?.poBox)
                        }
                    }
                }
                "DATE_OF_BIRTH" -> {
                    // The text shown is whatever birthDate holds. When it came from
                    // updateCityStateFields, that is the selector's dd/MM/yyyy text; when it came
                    // from a stored value, it is the result of toDateString.
                    if(userData.birthDate.isNotEmpty()){
                        val selector = field.get("VIEW") as FieldSelectorLayout
                        selector.selectorView.fieldSelectorText.text = userData.birthDate
                    }
                    else if(prefillEnabled){
                        if (prefillField(fieldIdentifier,enrollUserData)){
                            val selector = field.get("VIEW") as FieldSelectorLayout
                            selector.selectorView.fieldSelectorText.text = userData.birthDate
                            selector.setDisabled(true)
                        }
                    }
                }
                "EMAIL" -> {
                    // As with the country, the stored-email prefill runs only when userData has no
                    // email list at all.
                    if (userData.emails != null) {
                        if (userData.emails!!.size > 0 && userData.emails!!.isNotEmpty() && userData.emails?.get(
                                0
                            )?.email?.isNotEmpty() == true
                        ) {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.emails?.get(0)?.email)
                        }
                    }
                    else if(prefillEnabled){
                        if (prefillField(fieldIdentifier,enrollUserData)){
                            val textInput = field.get("VIEW") as TextInput
                            userData.emails?.let {
                                textInput.textInputEditText.setText(it[0].email)
                            }
                            textInput.setEnabledState(enabled = true)
                        }
                    }
                }
                "ZIPCODE" -> {
                    if (userData.addresses != null) {
                        if (userData.addresses!!.size > 0 && userData.addresses!!.isNotEmpty() && userData.addresses?.get(
                                0
                            )?.zipCode?.isNotEmpty() == true
                        ) {
                            val textInput = field.get("VIEW") as TextInput
                            textInput.textInputEditText.setText(userData.addresses?.get(0)?.zipCode)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the date picker at today's date but sets the latest selectable day to two years and
     * one day before today. If today is the 10th, the newest allowed date is the 9th of the same
     * month two years earlier. Day, month and year are read before the calendar is moved, so only
     * maxDate uses the moved value. The dialog is kept in the store and reports to onDateSet on
     * this controller.
     */
    private fun onDatePickerClick(view: View,v:View) {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)
        calendar.add(Calendar.YEAR,-2)
        calendar.add(Calendar.DAY_OF_MONTH,-1)
        pageInterface.store.datePicker = DatePickerDialog(view.context, this, year, month, day)
        pageInterface.store.datePicker.datePicker.maxDate = calendar.timeInMillis
        pageInterface.store.datePicker.show()
    }
    /**
     * Copies each lookup list from the config into the store; a null list in the config keeps the
     * store's current one. States and cities are not part of the config and are fetched per
     * country.
     */
    private fun applyPrefillData(configData: ConfigData) {
        val store = pageInterface.store
        configData.titles?.let { store.titles = it }
        configData.suffixes?.let { store.suffixes = it }
        configData.countries?.let { store.countries = it }
        configData.phoneCountries?.let { store.phoneCountries = it }
        configData.genders?.let { store.genders = it }
        configData.nationalities?.let { store.nationalities = it }
    }

    /**
     * Rebuilds the current page from the bundled www/registerPageFields.json asset. Pages listed
     * in the JSON are drawn by renderPageFields; the extra pages after them are drawn by
     * showPasswordView and showOtpView. Any exception while reading or building stops at the
     * failing step and is only logged.
     */
    open fun loadPagesFromJson() {
        val store = pageInterface
        try {
            // A null asset returns before the total page count is set or anything on screen
            // changes.
            val jsonString = JsonUtils.readAsset(context, "www/registerPageFields.json") ?: return
            val json = JsonUtils.parseJson(jsonString)
            val pagesArray = json.getJSONArray("pages")
            val pageCount = pagesArray.length()
            // With two JSON pages, ATALMS gives 2 with no password page. Prefill gives 4, where
            // page 3 is the password page and page 4 the OTP page. Otherwise the total is 3, with
            // page 3 as the password page.
            val totalPages = if (Localization.getConfig("profileType")=="ATALMS") {
                pageCount
            } else if (prefillEnabled) {
                pageCount + 2
            } else {
                pageCount + 1
            }
            store.store.setTotalPages(totalPages)
            // Only the page equal to currentPage is rendered, so a currentPage past the JSON pages
            // draws nothing here and is handled by the branches below. Pagination is set up only
            // while page 1 is shown.
            for (i in 1..pageCount) {
                if (i == store.store.currentPage) {
                    if (i == 1) {
                        store.paginationSelector.setupPagination(store.store.totalPages, store.store.currentPage - 1)
                    }
                    val pageObj = pagesArray.getJSONObject(i - 1)
                    store.headerText.text = Localization.getString(pageObj.getString("headerLabel"))
                    val fields = pageObj.getJSONArray("fields")
                    renderPageFields(fields)
                }
            }

            // Based on current page determine which button should be visible or display data
            if (store.store.currentPage == 1) {
                // Hide back button for first page
                store.secondaryButton.visibility = View.GONE

                store.headerText.text = Localization.getString(
                    pagesArray.getJSONObject(0)?.getString("headerLabel") ?: ""
                )

                store.primaryButton.text = Localization.getString("tx_merciapps_next")
                store.primaryButton.contentDescription="next"

            } else if (store.store.currentPage == 2) {
                // The branches are tested in order, so the rules for pages 1 and 2 take precedence
                // over the next-to-last and last page rules even when the numbers coincide.
                store.secondaryButton.visibility = View.VISIBLE
                store.headerText.text = Localization.getString(
                    pagesArray.getJSONObject(1)?.getString("headerLabel") ?: ""
                )
                if (Localization.getConfig("profileType") == "ATALMS") {
                    store.primaryButton.text = Localization.getString("tx_merci_loyalty_enroll_register")
                    store.primaryButton.contentDescription="loyalty_enroll_register"
                    store.secondaryButton.text = Localization.getString("tx_merci_loyalty_enroll_backbtn")
                    store.secondaryButton.contentDescription="loyalty_enroll_backbtn"

                } else {
                    store.primaryButton.text = Localization.getString("tx_merciapps_next")
                    store.primaryButton.contentDescription="next"
                    store.secondaryButton.text = Localization.getString("tx_merci_loyalty_enroll_backbtn")
                    store.secondaryButton.contentDescription="loyalty_enroll_backbtn"
                }
            } else if (store.store.currentPage== store.store.totalPages - 1 ) {
                // The next-to-last page gets its own content only in prefill mode, where it is the
                // password page. Without prefill, the JSON page drawn above stays and the buttons
                // keep their earlier labels.
                if (prefillEnabled) {
                    store.secondaryButton.visibility = View.VISIBLE
                    store.primaryButton.text = Localization.getString("tx_merciapps_next")
                    store.primaryButton.contentDescription="next"

                    store.headerText.text = Localization.getString("tx_merciapps_password_creation")

                    store.secondaryButton.text = Localization.getString("tx_merci_loyalty_enroll_backbtn")
                    store.secondaryButton.contentDescription="loyalty_enroll_backbtn"

                    showPasswordView()
                }

            } else if (store.store.currentPage == store.store.totalPages) {
                // Last page: the OTP page in prefill mode, password creation otherwise. In prefill
                // mode the primary and secondary content descriptions are not changed here.
                if (prefillEnabled) {
                    store.secondaryButton.visibility = View.VISIBLE
                    store.primaryButton.text = Localization.getString("tx_merciapps_submit")
                    store.headerText.text = Localization.getString("tx_merciapps_loyalty_otp_page_title")
                    store.secondaryButton.text = Localization.getString("tx_merci_loyalty_enroll_backbtn")
                    showOtpView()
                } else {
                    store.secondaryButton.visibility = View.VISIBLE
                    store.primaryButton.text = Localization.getString("tx_merci_loyalty_enroll_register")
                    store.primaryButton.contentDescription="next"

                    store.headerText.text = Localization.getString("tx_merciapps_password_creation")

                    store.secondaryButton.text = Localization.getString("tx_merci_loyalty_enroll_backbtn")
                    store.secondaryButton.contentDescription="loyalty_enroll_backbtn"

                    showPasswordView()
                }
            }
            store.store.setLoading(true)

        } catch (e: Exception) {
            Logger.log("unable to load the json")
        }
    }

    // Dynamic layout setup
    private fun addFieldView(fieldObject: JSONObject, layout: ConstraintLayout) {
        // Records the field as an entry keyed by its dataKey, with the raw placeholder key stored
        // as placeHolderText, and adds its view to the content layout. If an entry with that id
        // already exists, the earlier view is added again and the new layout is not used, which
        // keeps entered values across page changes. Only a new entry triggers the dimming of the
        // state and city selectors, so they start dimmed until a country's states arrive.
        val field = JSONObject().apply {
            put("VIEW", layout)
            put("type", fieldObject.getString("type").toString())
            put("placeHolderText", fieldObject.get("placeHolderLabel").toString())
            put("id", fieldObject.get("dataKey").toString())
            // The mandatory value is stored as parsed from JSON; validateMandatoryFields later
            // casts it straight to Boolean.
            put("mandatory", fieldObject.get("mandatory"))
        }
        val layoutParams =createTopLayoutParams()

        var existingPass: ConstraintLayout? = null
        var layoutExists = false

        pageInterface.store.fieldObjects.forEach { existing ->
            if (existing.getString("id") == field.getString("id")) {
                existingPass = existing.get("VIEW") as ConstraintLayout
                layoutExists = true
                // return@forEach ends only this iteration; the remaining entries are still
                // scanned.
                return@forEach
            }
        }

        if (!layoutExists) {
            pageInterface.store.fieldObjects.add(field)
            setAutoCompleteDimmed("RESIDENCE_STATE",true)
            setAutoCompleteDimmed("RESIDENCE_CITY",true)
        }

        pageInterface.contentLayout.addView(existingPass ?: layout, layoutParams)
    }

    /**
     * Attaches one click handler to the whole field view according to its type; any other type
     * gets none. placeHolderLabel is used only by the autocomplete handler.
     */
    private fun setUpClickListeners(view: View, datatype: String, fieldName: String, placeHolderLabel: String = "") {
        when (datatype.uppercase()) {
            "ACTIONSHEET" -> view.setOnClickListener {
                onActionSheetClick(fieldName, view, it)
            }
            "AUTOCOMPLETE" -> view.setOnClickListener {
                onAutoCompleteClick(
                    fieldName,
                    placeHolderLabel,
                    view,
                    it
                )
            }
            "DATEPICKER" -> view.setOnClickListener { onDatePickerClick(view,it) }
        }
    }


    /**
     * Stops the resend timer of the registered OTP view; the entered code itself is not cleared
     * here.
     */
    private fun clearOtpInput() {
        pageInterface.store.fieldObjects.forEach { field ->
            when (field.getString("id").uppercase()) {
                "OTP" -> {
                    val otpView = field.get("VIEW") as OtpPageLayout
                    otpView.stopResendTimer() // Stop the resend timer
                }
            }
        }
    }



    /**
     * Builds a FieldSelectorLayout for an action-sheet field. Its text starts as the localized
     * placeholder, which validateMandatoryFields compares against for TITLE and SUFFIX.
     */
    open fun createSelectorField(fieldObject: JSONObject):ConstraintLayout{
        val createUI = FieldSelectorLayout(context)
        createUI.id = View.generateViewId()
        val titleText = Localization.getString(fieldObject.getString("labelText"))
        val labelMandatory = if(fieldObject.getString("mandatory").parseBoolean()){
            titleText + context.getString(StringRes.mandatoryMark)
        }else{
            titleText
        }
        createUI.selectorTitle.text = labelMandatory
        lastFieldId = createUI.id

        createUI.selectorView.fieldSelectorText.contentDescription = stripTxPrefix(fieldObject.getString("labelText"))
        createUI.selectorView.fieldSelectorText.text = Localization.getString(fieldObject.getString("placeHolderLabel"))
        return createUI

    }
    /**
     * Routes by data key. TITLE opens the title picker when titles are loaded and otherwise shows
     * a message. SUFFIX opens the suffix picker whenever the list is non-null, even if it is
     * empty. Other keys do nothing.
     */
    private fun onActionSheetClick(dataKey: String, view: View, v: View) {
        when (dataKey.uppercase()) {
            "TITLE" -> {
                if (pageInterface.store.titles.isNotEmpty()) {
                    showTitleSelection(
                        fragment = fragment,
                        items = pageInterface.store.titles,
                        selectedIndex = pageInterface.store.titleSelection.selectedIndex,
                        tag = "TITLE_SELECTION",
                        requestCode = 1122,
                        listener = pageInterface.statusListener

                    )
                } else {
                    widget.MessageBar.make(
                        view.context,
                        Localization.getString("tx_merciapps_loyalty_title_fetch_failed"),
                        0
                    ).show()
                }
            }
            "SUFFIX" -> {
                pageInterface.store.suffixes?.let {
                    showSuffixSelection(
                        fragment = fragment,
                        items = it,
                        selectedIndex = pageInterface.store.suffixSelection.selectedIndex,
                        tag = "SUFFIX_SELECTION",
                        requestCode = 1123,
                        listener = pageInterface.statusListener
                    )
                }
            }
        }
    }
    /**
     * The same selector as createSelectorField with its icon frame hidden; onDateSet later
     * replaces the placeholder text with the picked date in dd/MM/yyyy form.
     */
    open fun createDatePickerField(fieldObject: JSONObject):ConstraintLayout{
        val createUI = FieldSelectorLayout(context)
        createUI.id = View.generateViewId()
        lastFieldId = createUI.id
        createUI.selectorView.fieldSelectorIconFrame.visibility = View.GONE
        val titleText = Localization.getString(fieldObject.getString("labelText"))
        val labelMandatory = if(fieldObject.getString("mandatory").parseBoolean()){
            titleText + context.getString(StringRes.mandatoryMark)
        }else{
            titleText
        }
        createUI.selectorTitle.text = labelMandatory

        createUI.selectorView.fieldSelectorText.contentDescription = stripTxPrefix(fieldObject.getString("labelText"))
        createUI.selectorView.fieldSelectorText.text = Localization.getString(fieldObject.getString("placeHolderLabel"))
        return createUI

    }

    /**
     * Resets the city selector to its placeholder and, with clearData, the state selector as well.
     * It also blanks the matching fields of the first address in a copy of enrollUserData, which
     * is then stored. setCountryCode clears both; handleCityListCall clears only the city.
     */
    open fun clearStateAndCity(clearData: Boolean = false) {
        val enrollUserData = pageInterface.store.enrollUserData.copy()
        pageInterface.store.fieldObjects.forEach { field ->
            when (field.getString("id").uppercase()) {
                "RESIDENCE_STATE" -> {
                    if (clearData) {
                        val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                        autoCompleteSelector.autoCompleteValue.setText(
                            Localization.getString(field.getString("placeHolderText"))
                        )
                        enrollUserData.userData.addresses?.get(0)?.state = ""
                    }
                }
                "RESIDENCE_CITY" -> {
                    val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                    autoCompleteSelector.autoCompleteValue.setText(
                        Localization.getString(field.getString("placeHolderText"))
                    )
                    enrollUserData.userData.addresses?.get(0)?.city = ""
                }
            }
        }
        pageInterface.store.setUserData(enrollUserData.userData)
    }

    /**
     * Checks the mandatory fields of the current page and calls back once, synchronously, with the
     * overall result. Each entry's mandatory value must be a JSON Boolean for the cast, and
     * non-mandatory entries are skipped. For each known id, value marks empty text or a selector
     * still showing its placeholder, and emailValue marks a failed format check; either makes the
     * result false. Pages other than 1 and 2 are not checked and always pass.
     */
    private fun validateMandatoryFields(callback: (Boolean) -> Unit) {
        var result = true
        for (field in pageInterface.store.fieldObjects) {
            // value true means the field is missing. emailValue starts true, so only fields that
            // run a format check can turn it false.
            var value = false
            var dataKey = ""
            var emailValue = true
            when (pageInterface.store.currentPage) {
                1 -> {
                    val isMandatory = field.get("mandatory") as Boolean
                    if (!isMandatory) continue

                    when (field.getString("id").uppercase()) {
                        "TITLE" -> {
                            value = (field.get("VIEW") as FieldSelectorLayout).selectorView.fieldSelectorText
                                .text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "FIRST_NAME" -> {
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                            dataKey = "FIRST_NAME"
                        }
                        "MIDDLE_NAME" -> {
                            dataKey = "MIDDLE_NAME"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                        }

                        "LAST_NAME" -> {
                            dataKey = "LAST_NAME"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                        }

                        "SUFFIX" -> {
                            value = (field.get("VIEW") as FieldSelectorLayout).selectorView.fieldSelectorText
                                .text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "DATE_OF_BIRTH" -> {
                            value = (field.get("VIEW") as FieldSelectorLayout).selectorView.fieldSelectorText
                                .text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "NATIONALITY" -> {
                            value = (field.get("VIEW") as AutoCompleteLayout).autoCompleteValue.text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                    }
                    // Only TEXT fields whose id equals dataKey get the mandatory error shown under
                    // them. Selectors and the date field still fail the page but show nothing
                    // here.
                    if (value || !emailValue) {
                        val fieldType = field.getString("type").uppercase()
                        when (fieldType) {
                            "TEXT" -> {
                                val id = field.getString("id").uppercase()
                                if (id == dataKey) {
                                    if (id == "FIRST_NAME" || id == "LAST_NAME" || id == "MIDDLE_NAME") {
                                        val textInput = field.get("VIEW") as TextInput
                                        textInput.setError(Localization.getString("tx_merciapps_loyalty_fill_mandatory_fields"))
                                    }
                                }
                            }

                        }
                        result = false
                    }
                }
                2 -> {
                    val isMandatory = field.get("mandatory") as Boolean
                    if (!isMandatory) continue

                    when (field.getString("id").uppercase()) {
                        "RESIDENCE_COUNTRY" -> {
                            value = (field.get("VIEW") as AutoCompleteLayout).autoCompleteValue.text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "RESIDENCE_CITY" -> {
                            value = (field.get("VIEW") as AutoCompleteLayout).autoCompleteValue.text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "RESIDENCE_STATE" -> {
                            value = (field.get("VIEW") as AutoCompleteLayout).autoCompleteValue.text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "PHONE_NUMBER_COUNTRY" -> {
                            value = (field.get("VIEW") as AutoCompleteLayout).autoCompleteValue.text
                                .toString() == Localization.getString(field.getString("placeHolderText"))
                            dataKey = ""
                        }

                        "PHONE_NUMBER" -> {
                            dataKey = "PHONE_NUMBER"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                            // The format check runs even on empty text, so its own error is set
                            // before the mandatory message below.
                            emailValue = validatePhoneNumber(
                                textInput,
                                textInput.textInputEditText.text.toString()
                            )
                        }

                        "PHONE_NUMBER_AREA_CODE" -> {
                            dataKey = "PHONE_NUMBER_AREA_CODE"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                            emailValue = validateAreaCode(
                                textInput,
                                textInput.textInputEditText.text.toString()
                            )
                        }

                        "ADDRESS_LINE" -> {
                            dataKey = "ADDRESS_LINE"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                        }

                        "POBOX" -> {
                            dataKey = "POBOX"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                        }

                        "EMAIL" -> {
                            dataKey = "EMAIL"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                            emailValue = validateEmail(
                                textInput,
                                textInput.textInputEditText.text.toString()
                            )
                        }

                        "ZIPCODE" -> {
                            dataKey = "ZIPCODE"
                            val textInput = field.get("VIEW") as TextInput
                            value = textInput.textInputEditText.text.toString().isEmpty()
                        }

                    }
                    if (value || !emailValue) {
                        val fieldType = field.getString("type").uppercase()
                        when (fieldType) {
                            "TEXT" -> {
                                val id = field.getString("id").uppercase()
                                if (id == dataKey) {
                                    if (id == "PHONE_NUMBER" || id == "PHONE_NUMBER_AREA_CODE" || id == "EMAIL" || id == "ADDRESS_LINE" || id == "POBOX" || id == "ZIPCODE") {
                                        val textInput = field.get("VIEW") as TextInput
                                        textInput.setError(Localization.getString("tx_merciapps_loyalty_fill_mandatory_fields"))
                                    }
                                }
                            }
                        }
                        result = false
                    }
                }
            }
        }
        callback(result)
    }

    /**
     * Opens the searchable picker for the clicked field with the matching store list and request
     * code: 1235 nationality, 1238 phone country, 1234 country, 1236 state, 1237 city. State and
     * city open only with a non-empty list and otherwise show an info message; the other three
     * open with whatever list the store holds.
     */
    private fun onAutoCompleteClick(dataKey: String, placeHolderLabel: String, view: View, v: View){
        when (dataKey.uppercase()) {
            "NATIONALITY" -> {
                showAutoCompleteDialog(
                    json = toJsonString(JsonUtils.toJsonArray(pageInterface.store.nationalities)),
                    key = "ENROLL_NATIONALITY_SELECTION",
                    dialogTitle = Localization.getString(placeHolderLabel),
                    hint = Localization.getString("tx_merciapps_loyalty_type_nationality_name"),
                    emptyTitle = Localization.getString("tx_merciapps_autocomplete_empty_title"),
                    emptyText = Localization.getString("tx_merciapps_autocomplete_empty_desc"),
                    requestCode = 1235
                )
            }

            "PHONE_NUMBER_COUNTRY" -> {
                showAutoCompleteDialog(
                    json = toJsonString(JsonUtils.toJsonArray(pageInterface.store.phoneCountries)),
                    key = "ENROLL_PHONE_NUMBER_COUNTRY_SELECTION",
                    dialogTitle = Localization.getString(placeHolderLabel),
                    hint = Localization.getString("tx_merciapps_loyalty_type_phone_country_name"),
                    emptyTitle = Localization.getString("tx_merciapps_autocomplete_empty_title"),
                    emptyText = Localization.getString("tx_merciapps_autocomplete_empty_desc"),
                    requestCode = 1238
                )
            }

            "RESIDENCE_COUNTRY" -> {
                showAutoCompleteDialog(
                    json = toJsonString(JsonUtils.toJsonArray(pageInterface.store.countries)),
                    key = "ENROLL_COUNTRY_SELECTION",
                    dialogTitle = Localization.getString(placeHolderLabel),
                    hint = Localization.getString("tx_merciapps_type_country_name"),
                    emptyTitle = Localization.getString("tx_merciapps_autocomplete_empty_title"),
                    emptyText = Localization.getString("tx_merciapps_autocomplete_empty_desc"),
                    requestCode = 1234
                )
            }



            "RESIDENCE_STATE" -> {
                if (pageInterface.store.states != null && pageInterface.store.states!!.isNotEmpty()) {
                    showAutoCompleteDialog(
                        json = toJsonString(JsonUtils.toJsonArray(pageInterface.store.states)),
                        key = "ENROLL_STATE_SELECTION",
                        dialogTitle = Localization.getString(placeHolderLabel),
                        hint = Localization.getString("tx_merciapps_loyalty_type_state_name"),
                        emptyTitle = Localization.getString("tx_merciapps_autocomplete_empty_title"),
                        emptyText = Localization.getString("tx_merciapps_autocomplete_empty_desc"),
                        requestCode = 1236
                    )
                } else {
                    MessageBar.makeInfo(
                        view.context,
                        Localization.getString("tx_merciapps_fetch_state_failed")
                    ).show()
                }
            }

            "RESIDENCE_CITY" -> {
                if (pageInterface.store.cities != null && pageInterface.store.cities!!.isNotEmpty()) {
                    showAutoCompleteDialog(
                        json = toJsonString(JsonUtils.toJsonArray(pageInterface.store.cities)),
                        key = "ENROLL_CITY_SELECTION",
                        dialogTitle = Localization.getString(placeHolderLabel),
                        hint = Localization.getString("tx_merciapps_loyalty_type_city_name"),
                        emptyTitle = Localization.getString("tx_merciapps_autocomplete_empty_title"),
                        emptyText = Localization.getString("tx_merciapps_autocomplete_empty_desc"),
                        requestCode = 1237
                    )
                } else {
                    MessageBar.makeInfo(
                        view.context,
                        Localization.getString("tx_merciapps_fetch_city_failed")
                    ).show()
                }
            }


        }
    }

    // ==================== DATE PICKER ====================
    @SuppressLint("SetTextI18n")
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val fieldObjects = pageInterface.store.fieldObjects
        fieldObjects.forEach { field ->
            val data = field.getString("id").uppercase()
            when (data) {
                "DATE_OF_BIRTH" -> {
                    val dateDataKey = field.get("VIEW") as FieldSelectorLayout
                    val textDay = if (day < 10) "0$day" else day.toString()
                    val textMonth = if ((month + 1) < 10) "0${(month + 1)}" else "${(month + 1)}"
                    dateDataKey.selectorView.fieldSelectorText.text = "$textDay/$textMonth/$year"
                    pageInterface.store.birthDate = "$year-$textMonth-$textDay"
                    pageInterface.overlayContainer.removeAllViews()

                }
            }

        }
    }

    /**
     * Handles picker results only when the result is RESULT_OK, switching on the request codes set
     * when each dialog was shown. Each branch takes the first registered field with the matching
     * id, so that field must exist or the [0] lookup throws. List pickers return code and name
     * joined by # in the airport extra, so AB#Name gives code AB and name Name. A missing extra
     * becomes the text null, and reading list[1] then throws.
     */
    open fun onPickerResult(tag: Int,resultCode:Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (tag) {
                1122 -> {
                    val suffixFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "TITLE") {
                            suffixFields.add(field)
                        }
                    }


                    // getIntExtra falls back to 0 when the index is absent; a null Intent skips
                    // the dispatch.
                    val selectedIndex = data?.getIntExtra(
                        "selection_key",
                        0
                    )
                    val bus = EventBusProvider.store
                    selectedIndex?.let {
                        bus.dispatch(TitleIndexEvent(it))
                    }
                    val title = suffixFields[0]
                    // The label can match the pick only if the dispatched event has updated the
                    // store's title selection before this line runs.
                    val view = title.get("VIEW") as FieldSelectorLayout
                    // The title label shows the selected item's name, read from the store rather
                    // than from selectedIndex.
                    view.selectorView.fieldSelectorText.text=pageInterface.store.enrollUserData.titleSelection.selectedItem(pageInterface.store.titles).name
                }
                1123 -> {
                    val suffixFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "SUFFIX") {
                            suffixFields.add(field)
                        }
                    }

                    val selectedIndex = data?.getIntExtra(
                        "selection_key",
                        0
                    )
                    val bus = EventBusProvider.store
                    selectedIndex?.let {
                        bus.dispatch(ItemIndexEvent(it))
                    }
                    val suffix = suffixFields[0]
                    val view = suffix.get("VIEW") as FieldSelectorLayout
                    // Unlike the title branch, the suffix selector shows the selected item's code.
                    // The text is set to null when suffixes is null.
                    view.selectorView.fieldSelectorText.text=pageInterface.store.suffixes?.let {
                        pageInterface.store.enrollUserData.suffixSelection.selectedItem(it).code
                    }
                }
                1234 -> {
                    val autoCompleteFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "RESIDENCE_COUNTRY") {
                            autoCompleteFields.add(field)
                        }
                    }

                    val selectedCountry = data?.extras?.get("airport").toString()
                    val list = selectedCountry.split("#")
                    // The country code is stored first, because both the flag and setCountryCode
                    // read it back from the store.
                    pageInterface.store.setResidenceCountryCode(list[0])

                    val countryTitle = list[1]
                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteValue.setText(
                        countryTitle
                    )

                    // Set flag icon
                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).iconFrame1.visibility = View.VISIBLE
                    val autoCompleteImage = (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteImage
                    autoCompleteImage.setImageDrawable(
                        loadFlagDrawable(pageInterface.store.residenceCountryCode)
                    )

                    // The form is copied into the store before setCountryCode runs, so that
                    // clearStateAndCity then blanks state and city on this freshly built address.
                    updateCityStateFields()
                    setCountryCode(pageInterface.store.residenceCountryCode)
                    }
                1235 -> {
                    val autoCompleteFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "NATIONALITY") {
                            autoCompleteFields.add(field)
                        }
                    }

                    val selectedNationality = data?.extras?.get("airport").toString()
                    val list = selectedNationality.split("#")
                    val iso = list[0]
                    val natTitle = list[1]

                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteValue.setText(
                        natTitle
                    )

                    // Set flag icon
                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).iconFrame1.visibility = View.VISIBLE
                    val autoCompleteImage = (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteImage
                    autoCompleteImage.setImageDrawable(
                        loadFlagDrawable(iso)
                    )

                }
                1236 -> {
                    val autoCompleteFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "RESIDENCE_STATE") {
                            autoCompleteFields.add(field)
                        }
                    }

                    val selectedState = data?.extras?.get("airport").toString()
                    val list = selectedState.split("#")
                    // Code and name go into the store, where prefillForm and updateCityStateFields
                    // read them; cities are then fetched for this country and state.
                    pageInterface.store.setResidenceStateCode(list[0])
                    pageInterface.store.setResidenceStateName(list[1])

                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteValue.setText(
                        list[1]
                    )
                    updateCityStateFields()
                    handleCityListCall(pageInterface.store.residenceCountryCode, pageInterface.store.residenceStateCode)
                }
                1237 -> {
                    val autoCompleteFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "RESIDENCE_CITY") {
                            autoCompleteFields.add(field)
                        }
                    }

                    val selectedCity = data?.extras?.get("airport").toString()
                    val list = selectedCity.split("#")
                    // Stores the city code and name; no further lookup follows.
                    pageInterface.store.setCityCode(list[0])
                    pageInterface.store.setCityName(list[1])

                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteValue.setText(
                        list[1]
                    )
                }
                1238 -> {
                    val autoCompleteFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "PHONE_NUMBER_COUNTRY") {
                            autoCompleteFields.add(field)
                        }
                    }

                    val selectedPhoneCountry = data?.extras?.get("airport").toString()
                    val list = selectedPhoneCountry.split("#")
                    // Only the first part is used, both as the store's phone country name and as
                    // the shown label. updateCityStateFields later maps that label to the ISD code
                    // through phoneCountries.
                    pageInterface.store.setPhoneCountryName(list[0])

                    (autoCompleteFields[0]["VIEW"] as AutoCompleteLayout).autoCompleteValue.setText(
                        list[0]
                    )
                }

                1239 -> {
                    val suffixFields = ArrayList<JSONObject>()
                    pageInterface.store.fieldObjects.forEach { field ->
                        if (field.getString("id").uppercase() == "PASSWORD") {

                            suffixFields.add(field)
                        }

                    }

                    val selectedIndex = data?.getIntExtra(
                        "selection_key",
                        0
                    )
                    val bus = EventBusProvider.store
                    selectedIndex?.let {
                        // The index is dispatched as a PassengerIndexEvent. The selector text is
                        // then read from store.securityQuestionSelection, which
                        // addSecurityQuestion also uses for the question id.
                        bus.dispatch(PassengerIndexEvent(it))
                    }
                    val secQuestion = suffixFields[0]
                    val view = secQuestion.get("VIEW") as PasswordPageLayout
                    view.securityQuestionSelector.selectorView.fieldSelectorText.text=pageInterface.store.securityQuestionSelection.selectedItem(pageInterface.store.securityQuestions).question
                }

                }


            }
        }

    /**
     * Reads every registered field view into a new UserData with exactly one address, one phone
     * and one email, and stores it, so any value not backed by a view is dropped. Selectors
     * contribute their displayed text: an untouched one contributes its placeholder, and the date
     * of birth arrives in dd/MM/yyyy form. When ProfileFlags.isMcEnrollSource() is true, state and
     * city use the stored codes instead of the shown names. The phone's ISD code comes from the
     * phoneCountries entry whose code equals the shown label.
     */
    open fun updateCityStateFields() {
        val userData = UserData()
        val email = EmailItem()
        val phone = PhoneItem()
        val address = AddressItem()
        pageInterface.store.fieldObjects.forEach { field ->
            when (field.getString("id").uppercase()) {
                "NATIONALITY" -> {
                    val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                    userData.nationality = autoCompleteSelector.autoCompleteValue.text.toString()
                }
                "SUFFIX" -> {
                    val selector = field.get("VIEW") as FieldSelectorLayout
                    userData.suffix = selector.selectorView.fieldSelectorText.text.toString()
                }
                "PHONE_NUMBER_COUNTRY" -> {
                    val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                    val phoneCountryName = autoCompleteSelector.autoCompleteValue.text.toString()
                    pageInterface.store.phoneCountries?.forEach { phoneCountry ->
                        if (phoneCountry.code == phoneCountryName) {
                            phone.isdCode = phoneCountry.name
                        }
                    }
                }
                "MIDDLE_NAME" -> {
                    val textInput = field.get("VIEW") as TextInput
                    userData.middleName = textInput.textInputEditText.text.toString()
                }
                "ADDRESS_LINE" -> {
                    val textInput = field.get("VIEW") as TextInput
                    address.addressLine = textInput.textInputEditText.text.toString()
                }
                "PHONE_NUMBER_AREA_CODE" -> {
                    val textInput = field.get("VIEW") as TextInput
                    phone.areaCode = textInput.textInputEditText.text.toString()
                }
                "RESIDENCE_COUNTRY" -> {
                    val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                    address.country = autoCompleteSelector.autoCompleteValue.text.toString()
                }
                "RESIDENCE_STATE" -> {
                    if (ProfileFlags.isMcEnrollSource()) {
                        address.state = pageInterface.store.residenceStateCode
                    } else {
                        val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                        address.state = autoCompleteSelector.autoCompleteValue.text.toString()
                    }
                }
                "PHONE_NUMBER" -> {
                    val textInput = field.get("VIEW") as TextInput
                    phone.phoneNumber = textInput.textInputEditText.text.toString()
                }
                "EMAIL" -> {
                    val textInput = field.get("VIEW") as TextInput
                    email.email = textInput.textInputEditText.text.toString()
                }
                "POBOX" -> {
                    val textInput = field.get("VIEW") as TextInput
                    address.poBox = textInput.textInputEditText.text.toString()
                }
                "TITLE" -> {
                    val selector = field.get("VIEW") as FieldSelectorLayout
                    userData.title = selector.selectorView.fieldSelectorText.text.toString()
                }
                "FIRST_NAME" -> {
                    val textInput = field.get("VIEW") as TextInput
                    userData.firstName = textInput.textInputEditText.text.toString()
                }
                "ZIPCODE" -> {
                    val textInput = field.get("VIEW") as TextInput
                    address.zipCode = textInput.textInputEditText.text.toString()
                }
                "LAST_NAME" -> {
                    val textInput = field.get("VIEW") as TextInput
                    userData.lastName = textInput.textInputEditText.text.toString()
                }
                "DATE_OF_BIRTH" -> {
                    val selector = field.get("VIEW") as FieldSelectorLayout
                    userData.birthDate = selector.selectorView.fieldSelectorText.text.toString()
                }
                "RESIDENCE_CITY" -> {
                    if (ProfileFlags.isMcEnrollSource()) {
                        address.city = pageInterface.store.cityCode
                    } else {
                        val autoCompleteSelector = field.get("VIEW") as AutoCompleteLayout
                        address.city = autoCompleteSelector.autoCompleteValue.text.toString()
                    }
                }
            }
        }
        // Loyalty profiles without a selected gender default to "U"
        userData.gender = if ((!Localization.getConfig("profileType").equals("ALMS", true) &&
                    !Localization.getConfig("profileType").equals("ATALMS", true)) ||
            pageInterface.store.gender.isNotEmpty()
        ) {
            // For profile types other than ALMS and ATALMS, the store gender is used even when it
            // is empty.
            pageInterface.store.gender
        } else {
            "U"
        }
        // Replacing the lists here discards any extra addresses, phones or emails the store held
        // before.
        userData.addresses = arrayListOf(address)
        userData.phones = arrayListOf(phone)
        userData.emails = arrayListOf(email)
        pageInterface.store.setUserData(userData)
    }

    /**
     * Validates a mandatory text field while the user types, once its text is not blank; blank
     * text is left for the check on focus loss. The edited view is matched by reference against
     * every TEXT entry. PASSWORD is skipped because its view is the password form, not a
     * TextInput, and the cast would fail.
     */
    inner class TextChangeWatcher(private val view: View): TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (!s.isBlank()) {
                pageInterface.store.fieldObjects.forEach { field->
                    val textField = field.getString("type").uppercase()
                    if(textField =="TEXT") {
                        val textFieldName = field.get("id").toString().uppercase()
                        if(textFieldName != "PASSWORD") {
                            val textInput = field.get("VIEW") as TextInput
                            val viewElement = textInput.textInputEditText
                            if(view == viewElement) {
                                if(field.getString("mandatory").parseBoolean()){
                                    val mandatoryInput = field.get("VIEW") as TextInput
                                    validateField(mandatoryInput,field.get("id").toString())
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Finds the TEXT entry that owns the edit text gaining or losing focus, with the same PASSWORD
     * skip, and passes it to updateFieldFocusStyle.
     */
    inner class FocusChangeListener: View.OnFocusChangeListener{
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            if(view!=null){
                pageInterface.store.fieldObjects.forEach { field->
                    val fieldType = field.getString("type").uppercase()
                    if(fieldType=="TEXT") {
                        val fieldName = field.get("id").toString().uppercase()
                        if(fieldName != "PASSWORD") {
                            val textInput = field.get("VIEW") as TextInput
                            val viewElement = textInput.textInputEditText
                            if(view == viewElement) {
                                updateFieldFocusStyle(hasFocus, field)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests an OTP for the stored person id and email address; only a failure is reported to
     * the user.
     */
    private fun sendOtp(){
        showProgress()
        enrollApi.sendOtp(getStoredString("personID"),getStoredString("emailAddress")){success->
            hideProgress()
            if(!success){
                MessageBar.makeError(
                    context,
                    Localization.getString("tx_merciapps_loyalty_otp_page_unable_to_send_otp")
                ).show()
            }
        }

    }
    /**
     * Asks the app event bus to navigate from the enroll screen to the forgot password screen. It
     * passes the activity through a WeakReference, with ADD_TO_BACKSTACK false and DISPLAY_BACK
     * true.
     */
    private fun openForgotPassword(){
        val args = bundleOf(
            "ADD_TO_BACKSTACK" to false,
            "DISPLAY_BACK" to true
        )

        EventBusProvider.store.dispatch(
            AppEvent(
                from = "ENROLL_FRAGMENT",
                to = "FORGOT_PASSWORD_FRAGMENT",
                activityRef = WeakReference(activity),
                data = args
            )
        )

    }

    /**
     * Next step after enrollment or OTP validation. It re-reads the security answer from the
     * password form, then registers the selected question and the answer for the given card
     * number. On success, prefill mode continues to updatePersonalInfo; otherwise it shows a
     * success message and leaves the screen with popBackStack followed by onBackPressed. A failure
     * shows an error and stops.
     */
    private fun addSecurityQuestion(activeCardNo:String){
        pageInterface.store.trackEvent("AddSecurityQuestion")
        // The question's id comes from the current selection; with no valid selection an empty
        // id is sent.
        val question = pageInterface.store.securityQuestions.getOrNull(pageInterface.store.securityQuestionSelection.selectedIndex)?.questionId ?: ""

        pageInterface.store.fieldObjects.forEach { field ->
                when (field.getString("id").uppercase()) {
                    "PASSWORD" -> {
                        val passwordView = field.get("VIEW") as PasswordPageLayout
                        pageInterface.store.securityAnswer = passwordView.securityAnswerInput.textInputEditText.text.toString()
                    }
                }

        }
        // The progress dialog is shown only after the answer has been read, and the callback hides
        // it before branching.
        showProgress()
        enrollApi.addSecurityQuestion(activeCardNo,question,pageInterface.store.securityAnswer)
        {success->
          hideProgress()
            if(success){
                if(prefillEnabled){
                    updatePersonalInfo()
                }else{
                    MessageBar.makeSuccess(
                        context,
                        Localization.getString("tx_merciapps_loyalty_user_enroll_success")
                    ).show()
                    activity.supportFragmentManager.popBackStack()

                    activity.onBackPressed()

                }

            }else{
                MessageBar.makeError(
                    context,
                    Localization.getString("tx_merciapps_loyalty_add_security_question_failed")
                ).show()
            }
        }

    }
}
