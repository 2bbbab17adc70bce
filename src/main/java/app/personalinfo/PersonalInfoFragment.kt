/*
 * Shows a read-only summary of a stored profile. onCreateView first loads every field dataKey from
 * the registration page config asset into dataKeys, takes the ProfileData from the arguments and
 * inflates the binding. onViewCreated then fills each row with a localized label and the matching
 * profile value, using "-" when the value is missing, and shows the middle name and suffix rows
 * only when the config lists those keys. Last, it reports "PERSONAL_INFORMATION" to the listener
 * given to newInstance; each resume also logs an analytics screen view.
 */
package app.personalinfo

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentPersonalInfoBinding
import app.callback.StatusListener
import app.callbacks.ProfileData
import app.resources.DrawableRes
import app.style.ViewStyler
import app.util.ContextUtils
import localization.Localization
import app.pages.PageName
import json.JsonUtils
import json.toJsonObject
import androidx.fragment.app.Fragment
import org.json.JSONObject
import common.DateFormatter

class PersonalInfoFragment: Fragment() {
    /**
     * Set in onCreateView and read by loadFieldKeys and onViewCreated; reading it before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context
    private var binding: FragmentPersonalInfoBinding? = null
    /**
     * Stays null when the arguments are absent; every value row then shows "-".
     */
    private var profileData: ProfileData? = null
    /**
     * Only newInstance sets this; a fragment built with the plain constructor has no listener, and
     * the final success call is skipped.
     */
    private var listener: StatusListener? = null
    /**
     * Forces the binding to be non-null with !!, so any use before onCreateView inflates it throws
     * NullPointerException.
     */
    private val getBinding get() = binding!!
    /**
     * loadFieldKeys appends to this list and never clears it, so a repeated onCreateView adds
     * duplicates; it is read only by contains checks, so duplicates do not change which rows show.
     */
    private val dataKeys = arrayListOf<String>()

    companion object {
        fun newInstance(listener: StatusListener): PersonalInfoFragment = PersonalInfoFragment().apply {
            this.listener = listener
        }
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When context is null, localContext stays unassigned and the next call throws.
        context?.let { localContext = it}

        // Must run after localContext is set and before onViewCreated checks dataKeys.
        loadFieldKeys()

        // A missing bundle or key gives null here.
        profileData = arguments?.getParcelable("PROFILE_DATA") as ProfileData?
        binding = FragmentPersonalInfoBinding.inflate(inflater,container, false)
        return getBinding.root
    }

    override
    fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        AnalyticsTracker.trackScreen(PageName.PERSONAL_INFO_PAGE.value, PersonalInfoFragment::class.java.simpleName)
    }

    // Collects the dataKey of every field on every registration page
    private fun loadFieldKeys() {
        // A null result leaves dataKeys empty, which hides the middle name and suffix rows.
        val data = JsonUtils.readAsset(localContext, "www/registerPageFields.json")
        if(data != null && data.toJsonObject().has("pages")) {
            val pagesData = data.toJsonObject().getJSONArray("pages")
            // The 1-based loop reads index i - 1, so 3 pages visit indices 0, 1 and 2. A page
            // without "fields", a field that is not a JSONObject, or a field without "dataKey"
            // throws here.
            for (i in 1..pagesData.length()) {
                val fieldsData = pagesData.getJSONObject(i - 1).getJSONArray("fields")
                for (j in 0 until fieldsData.length()) {
                    val jsonObject = fieldsData.get(j) as JSONObject
                    dataKeys.add(jsonObject["dataKey"].toString())
                }
            }
        }
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewStyler.applyBackground(getBinding.mainLayout, "pageBg")

        //header
        getBinding.header.pageHeaderText.text = Localization.getString("tx_merciapps_personal_information")
        ViewStyler.applyTextStyle(getBinding.header.pageHeaderText, "headerText", getBinding.header.pageHeaderText.context)
        getBinding.header.pageHeaderIcon.setImageDrawable(ContextUtils.getDrawable(localContext, DrawableRes.backIcon))
        // Clearing the tint list makes the back icon draw in its own colours.
        getBinding.header.pageHeaderIcon.drawable.setTintList(null)
        getBinding.header.pageHeaderIcon.setOnClickListener { activity?.onBackPressed() }

        with(getBinding.titleText) {
            text = Localization.getString("tx_merciapps_txt_title")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.titleValue) {
            // isNullOrEmpty treats a null profile, a null title and "" alike and shows "-"; a
            // blank string such as " " is shown as it is.
            text = if(profileData?.title.isNullOrEmpty()) "-" else profileData?.title
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }

        with(getBinding.firstNameLabel) {
            text = Localization.getString("tx_ssci_first_name")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.firstNameValue) {
            text = if(profileData?.firstName.isNullOrEmpty()) "-" else profileData?.firstName
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }
        // Matches the exact key "MIDDLE_NAME". Both branches set visibility on the label and the
        // value, so the result does not depend on the layout's default.
        if(dataKeys.contains("MIDDLE_NAME")) {
            getBinding.middleNameValue.visibility = View.VISIBLE
            getBinding.middleNameLabel.visibility = View.VISIBLE
            with(getBinding.middleNameLabel) {
                text = Localization.getString("tx_merciapps_middle_name")
                ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
            }
            with(getBinding.middleNameValue) {
                text = if(profileData?.middleName.isNullOrEmpty()) "-" else profileData?.middleName
                ViewStyler.applyTextStyle(this, "inputText", localContext)
            }
        } else {
            getBinding.middleNameValue.visibility = View.GONE
            getBinding.middleNameLabel.visibility = View.GONE
        }

        with(getBinding.lastNameLabel) {
            // Trimmed so that spacing in the localized text does not shift the label.
            text = Localization.getString("tx_merci_text_home_lastname").trim()
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.lastNameValue) {
            text = if(profileData?.lastName.isNullOrEmpty()) "-" else profileData?.lastName
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }

        // Same rule as middle name: the suffix rows appear only when the config contains "SUFFIX".
        if(dataKeys.contains("SUFFIX")) {
            getBinding.suffixValue.visibility = View.VISIBLE
            getBinding.suffixLabel.visibility = View.VISIBLE
            with(getBinding.suffixLabel) {
                text = Localization.getString("tx_merciapps_lbl_suffix").trim()
                ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
            }
            with(getBinding.suffixValue) {
                text = if(profileData?.suffix.isNullOrEmpty()) "-" else profileData?.suffix
                ViewStyler.applyTextStyle(this, "inputText", localContext)
            }
        } else {
            getBinding.suffixValue.visibility = View.GONE
            getBinding.suffixLabel.visibility = View.GONE
        }

        with(getBinding.dobLabel) {
            text = Localization.getString("tx_merciapps_lbl_dob")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.dobValue) {
            // The fallback is applied before formatting here, so DateFormatter receives "-" when
            // the date is null; an empty date string goes to it unchanged.
            text = DateFormatter.format(profileData?.dateOfBirth ?: "-")
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }

        with(getBinding.genderLabel) {
            text = Localization.getString("tx_merciapps_gender")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.genderValue) {
            text = if(profileData?.gender.isNullOrEmpty()) "-" else profileData?.gender
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }
        with(getBinding.nationalityLabel) {
            text = Localization.getString("tx_merci_text_Nationality")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.nationalityValue) {
            text = if(profileData?.nationality.isNullOrEmpty()) "-" else profileData?.nationality
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }
        with(getBinding.emailLabel) {
            text = Localization.getString("tx_merci_text_booking_email")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.emailValue) {
            text = if(profileData?.email.isNullOrEmpty()) "-" else profileData?.email
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }

        with(getBinding.ffProgrammeLabel) {
            text = Localization.getString("tx_merciapps_txt_ff_programme")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.ffProgrammeValue) {
            text = if(profileData?.frequentFlyerAirline.isNullOrEmpty()) "-" else profileData?.frequentFlyerAirline
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }
        with(getBinding.ffNumberLabel) {
            text = Localization.getString("tx_merciapps_ff_number")
            ViewStyler.applyTextStyle(this, "inputTextTitle", localContext)
        }
        with(getBinding.ffNumberValue) {
            text = if(profileData?.frequentFlyerNumber.isNullOrEmpty()) "-" else profileData?.frequentFlyerNumber
            ViewStyler.applyTextStyle(this, "inputText", localContext)
        }

        // Sent only after every row has been filled, once per onViewCreated.
        listener?.onSuccess("PERSONAL_INFORMATION")
    }
}
