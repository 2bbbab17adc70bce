/*
 * Shows a read-only contact details screen: email, mobile number, a main address block and a
 * billing address block, each as a localized label above a styled value. onCreateView reads a
 * ProfileData parcel from the fragment arguments and inflates the binding. onViewCreated then
 * reads two config flags, fills the page header and each section in a fixed order, and reports
 * "CONTACT_DETAILS" to the optional StatusListener. Every bind method works on the shared binding
 * and profileData, so they only run between onCreateView and onDestroyView. Missing values show
 * "-", and a flag icon appears next to the mobile and country values only when a value is present.
 */
package app.personalinfo

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentContactDetailsBinding
import app.callback.StatusListener
import app.callbacks.ProfileData
import drawable.BorderBackground
import localization.Localization
import app.resources.DrawableRes
import app.style.ViewStyler
import app.util.ContextUtils
import app.util.IntParser
import app.util.dp
import java.util.Locale

internal class DateSelectorAdapter : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. getBinding's !! throws if any bind or
     * hide method runs outside that window.
     */
    private var binding: FragmentContactDetailsBinding? = null
    /**
     * Read once in onCreateView. It stays null when no PROFILE_DATA parcel was supplied, and then
     * every value field falls back to "-".
     */
    private var profileData: ProfileData? = null
    /**
     * Set only when context is non-null in onCreateView. Any styling or flag call made before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context
    /**
     * Set only through newInstance. When it is null, onViewCreated finishes without reporting
     * anything.
     */
    private var listener: StatusListener? = null

    private val analyticsScreenName = "MC_PROFILE_BILL_ADRS"

    private fun getBinding(): FragmentContactDetailsBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If context is null here, localContext stays unset and the first ViewStyler call in
        // onViewCreated fails.
        context?.let { localContext = it }
        val args: Bundle? = arguments
        // A missing arguments bundle or a missing key both leave profileData null rather than
        // throwing.
        profileData = args?.getParcelable(PROFILE_DATA)
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentContactDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference after the view is destroyed stops the fragment from keeping the
        // old view tree alive while it waits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each flag decides whether its whole address section is filled or hidden; the two
        // sections are switched independently.
        val enableMainAddress =
            IntParser.parseBoolean(Localization.getConfig("enableProfileMainAddress"), true)
        val enableBillingAddress =
            IntParser.parseBoolean(Localization.getConfig("enableProfileBillingAddress"), true)

        // The listener is notified only after every section has been filled or hidden. Moving it
        // earlier would signal success before the views are populated.
        setupPageHeader()
        bindEmail()
        bindMobileNumber()
        setupMainAddress(enableMainAddress)
        setupBillingAddress(enableBillingAddress)

        // This runs on every view creation, so a fragment returning from the back stack reports
        // success again.
        listener?.onSuccess("CONTACT_DETAILS")
    }

    /**
     * bindMainCityAndCountry fills only the city row; the country row and its flag come from
     * bindMainCountry. Together the four calls cover exactly the views that hideMainAddressFields
     * hides.
     */
    private fun setupMainAddress(visible: Boolean) {
        if (visible) {
            bindMainAddressHeader()
            bindMainCityAndCountry()
            bindMainState()
            bindMainCountry()
        } else {
            hideMainAddressFields()
        }
    }

    /**
     * Each billing bind method sets its own views VISIBLE, so the rows show whatever the layout's
     * default visibility is.
     */
    private fun setupBillingAddress(visible: Boolean) {
        if (visible) {
            bindBillingAddressHeader()
            bindAddressLines()
            bindBillingCity()
            bindBillingState()
            bindBillingPostCode()
            bindBillingCountry()
        } else {
            hideBillingAddressFields()
        }
    }

    private fun bindMobileNumber() {
        val b = getBinding()
        b.mobileLabel.text =
            Localization.getString("tx_merciapps_lbl_mob_number")
        ViewStyler.applyTextStyle(
            b.mobileLabel,
            "inputTextTitle",
            localContext
        )

        b.mobileValue.text =
            profileData?.contactInfo?.mobile ?: "-"
        ViewStyler.applyTextStyle(
            b.mobileValue,
            "inputText",
            localContext
        )

        // The "-" written just above marks a missing number. An empty mobile string is not "-", so
        // it still gets a flag frame.
        if (b.mobileValue.text != "-") {
            b.mobileIcon.apply {
                // A null phoneCountry becomes "" here, which produces the name "flag_" and relies
                // on loadFlagDrawable's fallback image.
                flagImage.setImageDrawable(
                    loadFlagDrawable(
                        profileData?.contactInfo
                            ?.phoneCountry
                            ?.lowercase(Locale.ENGLISH)
                            .orEmpty()
                    )
                )
                iconFrame.background =
                    BorderBackground("countrySelectionBg", 5)
            }
        } else {
            // Only the frame is hidden; the flag image inside keeps whatever drawable it had.
            b.mobileIcon.iconFrame.visibility =
                GONE_VISIBILITY
        }
    }

    /**
     * Builds a resource name from the code; for example "GB" becomes "flag_gb". When that lookup
     * returns null it loads "img_question", and the !! asserts that this fallback exists.
     */
    private fun loadFlagDrawable(code: String): Drawable =
        IntParser.getDrawableByName(
            "flag_${code.lowercase(Locale.ENGLISH)}",
            localContext
        ) ?: IntParser.getDrawableByName("img_question", localContext)!!

    private fun bindEmail() {
        val b = getBinding()
        b.emailLabel.text =
            Localization.getString("tx_merci_text_booking_email")
        ViewStyler.applyTextStyle(
            b.emailLabel,
            "inputTextTitle",
            localContext
        )

        b.emailValue.text =
            profileData?.email ?: "-"
        ViewStyler.applyTextStyle(
            b.emailValue,
            "inputText",
            localContext
        )
    }

    /**
     * The shared header layout is reused here: its icon is hidden and its title gets 16dp start
     * padding, 15dp top and bottom, and no end padding.
     */
    private fun bindMainAddressHeader() {
        val b = getBinding()
        val header = b.addressHeader

        ViewStyler.applyBackground(header, "list2TitleBg")
        header.icon.visibility = GONE_VISIBILITY

        // Inside this block, context refers to the title view's own context, not localContext.
        with(header.title) {
            setPaddingRelative(
                dp(16).toInt(),
                dp(15).toInt(),
                0,
                dp(15).toInt()
            )
            text =
                Localization.getString("tx_merciapps_addr")
            isAllCaps = true
            ViewStyler.applyTextStyle(
                this,
                "list2TitleText",
                context
            )
        }
    }

    private fun bindMainCityAndCountry() {
        val b = getBinding()

        b.cityLabel.text =
            Localization.getString("tx_merciapps_label_city")
        ViewStyler.applyTextStyle(
            b.cityLabel,
            "inputTextTitle",
            localContext
        )

        b.cityValue.text =
            profileData?.addressInfo?.city ?: "-"
        ViewStyler.applyTextStyle(
            b.cityValue,
            "inputText",
            localContext
        )
    }

    /**
     * Shows addressInfo.state, or "-" when the address or the state is null.
     */
    private fun bindMainState() {
        val b = getBinding()

        b.stateLabel.text =
            Localization.getString("tx_merciapps_state")
        ViewStyler.applyTextStyle(
            b.stateLabel,
            "inputTextTitle",
            localContext
        )

        b.stateValue.text =
            profileData?.addressInfo?.state ?: "-"
        ViewStyler.applyTextStyle(
            b.stateValue,
            "inputText",
            localContext
        )
    }

    private fun bindMainCountry() {
        val b = getBinding()

        b.countryLabel.text =
            Localization.getString("tx_merciapps_country")
        ViewStyler.applyTextStyle(
            b.countryLabel,
            "inputTextTitle",
            localContext
        )

        b.countryValue.text =
            profileData?.addressInfo?.country ?: "-"
        ViewStyler.applyTextStyle(
            b.countryValue,
            "inputText",
            localContext
        )

        // Unlike the mobile row, this frame is made VISIBLE explicitly. The flag uses
        // countryInfo.countryCode rather than the displayed country text, so a country with no
        // code shows the fallback image.
        if (b.countryValue.text != "-") {
            b.countryIcon.apply {
                iconFrame.visibility = View.VISIBLE
                flagImage.setImageDrawable(
                    loadFlagDrawable(
                        profileData?.addressInfo?.countryInfo?.countryCode.orEmpty()
                    )
                )
                iconFrame.background =
                    BorderBackground("countrySelectionBg", 5)
            }
        } else {
            b.countryIcon.iconFrame.visibility =
                GONE_VISIBILITY
        }
    }

    /**
     * Uses the same styling and padding as bindMainAddressHeader but a different title string, and
     * it forces the header visible.
     */
    private fun bindBillingAddressHeader() {
        val b = getBinding()

        ViewStyler.applyBackground(b.billingAddressHeader, "list2TitleBg")
        b.billingAddressHeader.apply {
            visibility = View.VISIBLE
            icon.visibility = GONE_VISIBILITY

            with(title) {
                setPaddingRelative(
                    dp(16).toInt(),
                    dp(15).toInt(),
                    0,
                    dp(15).toInt()
                )
                text =
                    Localization.getString("tx_merciapps_localpl_emerbladdr")
                isAllCaps = true
                ViewStyler.applyTextStyle(
                    this,
                    "list2TitleText",
                    context
                )
            }
        }
    }

    // Billing values show "-" when missing and "_" when empty.
    private fun bindAddressLines() {
        val b = getBinding()

        b.addressLine1Label.apply {
            visibility = View.VISIBLE
            text =
                Localization.getString("tx_merciapps_address_line1")
            ViewStyler.applyTextStyle(
                this,
                "inputTextTitle",
                localContext
            )
        }
        b.addressLine1Value.apply {
            visibility = View.VISIBLE
            // For example, null gives "-", "" gives "_", and "12 Main St" is shown as is. A null
            // billingAddress also gives "-".
            text = profileData?.billingAddress?.firstLine
                ?.ifEmpty { "_" }
                ?: "-"
            ViewStyler.applyTextStyle(
                this,
                "inputText",
                localContext
            )
        }

        b.addressLine2Label.apply {
            visibility = View.VISIBLE
            text =
                Localization.getString("tx_merciapps_address_line2")
            ViewStyler.applyTextStyle(
                this,
                "inputTextTitle",
                localContext
            )
        }
        b.addressLine2Value.apply {
            visibility = View.VISIBLE
            text = profileData?.billingAddress?.secondLine
                ?.ifEmpty { "_" }
                ?: "-"
            ViewStyler.applyTextStyle(
                this,
                "inputText",
                localContext
            )
        }
    }

    private fun bindBillingCity() {
        val b = getBinding()

        b.baCityLabel.apply {
            visibility = View.VISIBLE
            text =
                Localization.getString("tx_merciapps_label_city")
            ViewStyler.applyTextStyle(
                this,
                "inputTextTitle",
                localContext
            )
        }
        b.baCityValue.apply {
            visibility = View.VISIBLE
            // Follows the same null and empty mapping as the address lines, reading
            // billingAddress.city.
            text = profileData?.billingAddress?.city
                ?.ifEmpty { "_" }
                ?: "-"
            ViewStyler.applyTextStyle(
                this,
                "inputText",
                localContext
            )
        }
    }

    private fun bindBillingState() {
        val b = getBinding()

        b.baStateLabel.apply {
            visibility = View.VISIBLE
            text =
                Localization.getString("tx_merciapps_state")
            ViewStyler.applyTextStyle(
                this,
                "inputTextTitle",
                localContext
            )
        }
        b.baStateValue.apply {
            visibility = View.VISIBLE
            // Reads billingAddress.state with the same mapping, which is separate from
            // addressInfo.state used in the main section.
            text = profileData?.billingAddress?.state
                ?.ifEmpty { "_" }
                ?: "-"
            ViewStyler.applyTextStyle(
                this,
                "inputText",
                localContext
            )
        }
    }

    private fun bindBillingPostCode() {
        val b = getBinding()

        b.postCodeLabel.apply {
            visibility = View.VISIBLE
            text =
                Localization.getString("tx_merciapps_address_postcode")
            ViewStyler.applyTextStyle(
                this,
                "inputTextTitle",
                localContext
            )
        }
        b.postCodeValue.apply {
            visibility = View.VISIBLE
            // Shows zipCode under the postcode label, with the same mapping.
            text = profileData?.billingAddress?.zipCode
                ?.ifEmpty { "_" }
                ?: "-"
            ViewStyler.applyTextStyle(
                this,
                "inputText",
                localContext
            )
        }
    }

    private fun bindBillingCountry() {
        val b = getBinding()

        b.baCountryLabel.apply {
            visibility = View.VISIBLE
            text =
                Localization.getString("tx_merciapps_country")
            ViewStyler.applyTextStyle(
                this,
                "inputTextTitle",
                localContext
            )
        }
        b.baCountryValue.apply {
            visibility = View.VISIBLE
            // The country name is displayed here, while the flag below is looked up by
            // countryCode.
            text = profileData?.billingAddress?.countryInfo?.name
                ?.ifEmpty { "_" }
                ?: "-"
            ViewStyler.applyTextStyle(
                this,
                "inputText",
                localContext
            )
        }

        // An empty name gives "_", which passes this check and still loads a flag. Only a null
        // address, countryInfo or name hides the frame.
        if (b.baCountryValue.text != "-") {
            b.billingCountryIcon.apply {
                iconFrame.visibility = View.VISIBLE
                flagImage.setImageDrawable(
                    loadFlagDrawable(
                        profileData?.billingAddress?.countryInfo?.countryCode
                            .orEmpty()
                    )
                )
                // Uses the same border background as the other two flag frames.
                iconFrame.background =
                    BorderBackground("countrySelectionBg", 5)
            }
        } else {
            b.billingCountryIcon.iconFrame
                .visibility = GONE_VISIBILITY
        }
    }

    private fun setupPageHeader() {
        val b = getBinding()

        // The page background is applied to mainLayout, the root container, so it covers every
        // section.
        ViewStyler.applyBackground(b.mainLayout, "pageBg")

        with(b.pageHeader.pageHeaderText) {
            text =
                Localization.getString("tx_merciapps_contact_details")
            ViewStyler.applyTextStyle(
                this,
                "headerText",
                context
            )
        }

        with(b.pageHeader.pageHeaderIcon) {
            setImageDrawable(
                ContextUtils.getDrawable(
                    localContext,
                    DrawableRes.backIcon
                )
            )
            // Clearing the tint list lets the back icon draw in its own colours instead of any
            // tint.
            drawable.setTintList(null)
            // When the fragment is detached, activity is null and the click does nothing.
            setOnClickListener { activity?.onBackPressed() }
        }
    }

    /**
     * Called only when the main address flag is off. None of these views are made visible again
     * elsewhere.
     */
    private fun hideMainAddressFields() {
        val b = getBinding()
        b.addressHeader.visibility = GONE_VISIBILITY
        b.cityLabel.visibility = GONE_VISIBILITY
        b.cityValue.visibility = GONE_VISIBILITY
        b.stateLabel.visibility = GONE_VISIBILITY
        b.stateValue.visibility = GONE_VISIBILITY
        b.countryLabel.visibility = GONE_VISIBILITY
        b.countryValue.visibility = GONE_VISIBILITY
        b.countryIcon.iconFrame.visibility =
            GONE_VISIBILITY
    }

    /**
     * Hides the same views that the billing bind methods make VISIBLE, plus the billing flag
     * frame.
     */
    private fun hideBillingAddressFields() {
        val b = getBinding()
        b.billingAddressHeader.visibility = GONE_VISIBILITY
        b.addressLine1Label.visibility = GONE_VISIBILITY
        b.addressLine1Value.visibility = GONE_VISIBILITY
        b.addressLine2Label.visibility = GONE_VISIBILITY
        b.addressLine2Value.visibility = GONE_VISIBILITY
        b.baCityLabel.visibility = GONE_VISIBILITY
        b.baCityValue.visibility = GONE_VISIBILITY
        b.baStateLabel.visibility = GONE_VISIBILITY
        b.baStateValue.visibility = GONE_VISIBILITY
        b.baCountryLabel.visibility = GONE_VISIBILITY
        b.baCountryValue.visibility = GONE_VISIBILITY
        b.postCodeLabel.visibility = GONE_VISIBILITY
        b.postCodeValue.visibility = GONE_VISIBILITY
        b.billingCountryIcon.iconFrame.visibility =
            GONE_VISIBILITY
    }

    companion object {
        /**
         * View.GONE removes the views from layout as well as from sight, so the hidden sections
         * leave no empty space.
         */
        private const val GONE_VISIBILITY = View.GONE
        private const val PROFILE_DATA = "PROFILE_DATA"

        /**
         * Only the listener is attached; no arguments bundle is set. PROFILE_DATA therefore has to
         * be put into the fragment's arguments before its view is created, or all values show "-".
         */
        fun newInstance(listener: StatusListener?): DateSelectorAdapter =
            DateSelectorAdapter().apply {
                this.listener = listener
            }
    }
}
