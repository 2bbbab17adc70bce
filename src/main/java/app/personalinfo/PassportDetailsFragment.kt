/*
 * Shows the passport details of the profile passed in the fragment arguments as title and value
 * pairs, each title localized and styled as inputTextTitle and each value styled as inputText.
 * onCreateView captures the context and profile and inflates the binding. onViewCreated styles the
 * page, wires the header back icon and fills the fields, then notifies the optional listener.
 */
package app.personalinfo

import app.binding.PassportBinding
import app.callbacks.ProfileData
import app.callback.StatusListener
import app.style.ViewStyler
import app.resources.DrawableRes
import localization.Localization
import common.DateFormatter
import app.util.ContextUtils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class PassportDetailsFragment : Fragment() {
    private var binding: PassportBinding? = null
    private var navigator: StatusListener? = null
    /**
     * Read from arguments in onCreateView; when it, its identityDocument or a given field is null,
     * that value falls back to "-".
     */
    private var profileData: ProfileData? = null
    /**
     * Set only when the fragment has a context in onCreateView; onViewCreated uses it for the back
     * icon and styling, so if it was never set those calls throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var localContext: Context


    private fun getBinding() = checkNotNull(binding)

    /**
     * The clicked view is ignored; back navigation is left entirely to the hosting activity.
     */
    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }


    companion object {
        /**
         * create attaches no arguments, so a fragment built only through it leaves profileData
         * null and every field takes its fallback.
         */
        private const val PROFILE_DATA = "PROFILE_DATA"

        fun create(listener: StatusListener?): PassportDetailsFragment {
            return PassportDetailsFragment().apply { navigator = listener }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context?.let {
            localContext = it
        }
        profileData = arguments?.getParcelable(PROFILE_DATA)
        binding = PassportBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().apply {
            ViewStyler.applyBackground(mainLayout, "pageBg")
            // One textView variable is reassigned for each title and value below; the header text
            // is styled with its own view context, while the later fields use localContext.
            var textView = pageHeader.getPageHeaderText()
            textView.text = Localization.getString("tx_merciapps_passport_details")
            ViewStyler.applyTextStyle(textView, "headerText", textView.context)
            var imageView = pageHeader.getPageHeaderIcon()
            imageView.setImageDrawable(
                ContextUtils.getDrawable(
                    localContext,
                    DrawableRes.backIcon
                )
            )
            // Passing null clears any tint, so the back icon keeps its own colours.
            imageView.drawable.setTintList(null)
            imageView.setOnClickListener { v -> onBackClick(v) }
            textView = nationalityTitle
            textView.text = Localization.getString("tx_merci_text_Nationality")
            ViewStyler.applyTextStyle(textView, "inputTextTitle", localContext)
            textView = nationalityValue
            textView.text = profileData?.identityDocument?.nationality ?: "-"
            ViewStyler.applyTextStyle(textView, "inputText", localContext)
            textView = numberTitle
            textView.text = Localization.getString("tx_merciapps_number")
            ViewStyler.applyTextStyle(textView, "inputTextTitle", localContext)
            textView = numberValue
            textView.text = profileData?.identityDocument?.number ?: "-"
            ViewStyler.applyTextStyle(textView, "inputText", localContext)
            textView = issueDateTitle
            textView.text = Localization.getString("tx_merciapps_issue_date")
            ViewStyler.applyTextStyle(textView, "inputTextTitle", localContext)
            textView = issueDateValue
            // A missing date still goes through DateFormatter.format as "-", so what appears
            // depends on how the formatter treats that input, unlike the plain fields that show
            // "-" directly.
            textView.text = DateFormatter.format(profileData?.identityDocument?.issueDate ?: "-")
            ViewStyler.applyTextStyle(textView, "inputText", localContext)
            textView = expiryDateTitle
            textView.text = Localization.getString("tx_merciapps_expiry_date")
            ViewStyler.applyTextStyle(textView, "inputTextTitle", localContext)
            textView = expiryDateValue
            textView.text = DateFormatter.format(profileData?.identityDocument?.expiryDate ?: "-")
            ViewStyler.applyTextStyle(textView, "inputText", localContext)
            textView = countryIssueTitle
            textView.text = Localization.getString("tx_merciapps_country_issue")
            ViewStyler.applyTextStyle(textView, "inputTextTitle", localContext)
            textView = countryIssueValue
            textView.text = profileData?.identityDocument?.issuingCountry ?: "-"
            ViewStyler.applyTextStyle(textView, "inputText", localContext)
        }
        // Sends the PASSPORT_DETAILS key once every field is filled; nothing happens without a
        // listener.
        navigator?.onSuccess("PASSPORT_DETAILS")
    }
}
