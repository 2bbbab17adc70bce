/*
 * Shows a read-only preferences page: a header with a localized title and a back icon, then five
 * label and value pairs for seat, meal, marital status, email consent and e-statement consent. The
 * profile comes from the "PROFILE_DATA" argument read in onCreateView. onViewCreated then fills
 * and styles every text view from it, putting "-" where a value is missing. Once the page is
 * filled, it calls onSuccess("PREFERENCES") on the listener handed to newInstance.
 */
package app.personalinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.pages.PageName
import app.binding.PageWithTextsBinding
import app.callback.StatusListener
import app.callbacks.ProfileData
import app.resources.DrawableRes
import app.style.ViewStyler
import app.util.ContextUtils
import localization.Localization

class PreferencesFragment : Fragment() {

    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding: PageWithTextsBinding get() = _binding!!
    private var _binding: PageWithTextsBinding? = null

    private var navigator: StatusListener? = null
    /**
     * Set in onCreateView only when the fragment has a context. Every styling call in
     * onViewCreated reads it, so those calls throw UninitializedPropertyAccessException if it was
     * never set.
     */
    private lateinit var safeContext: Context

    private var profileData: ProfileData? = null


    companion object {
        /**
         * The listener is kept in a plain field, not in the arguments bundle. A fragment the
         * system recreates through its no-argument constructor therefore has a null navigator and
         * skips the onSuccess call.
         */
        fun newInstance(navigator: StatusListener?): PreferencesFragment {
            val fragment = PreferencesFragment()
            fragment.navigator = navigator
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context?.let {
            safeContext = it
        }
        // newInstance sets no arguments, so profileData stays null unless the caller adds a bundle
        // holding this key. In that case every value row shows "-".
        profileData = arguments?.getParcelable("PROFILE_DATA")
        _binding = PageWithTextsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page from another screen logs the screen
        // again.
        AnalyticsTracker.trackScreen(PageName.PREFERENCE_PAGE.value, PreferencesFragment::class.java.simpleName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ViewStyler.applyBackground(binding.containerLayout, "pageBg")
            // HEADER
            binding.header.pageHeaderText.apply {
                text = Localization.getString("tx_merci_loyalty_profile_preferences")
                ViewStyler.applyTextStyle(this, "headerText", safeContext)
            }
            binding.header.pageHeaderIcon.apply {
                setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.backIcon))
                drawable.setTintList(null)
                setOnClickListener { handleBackClick(it) }
            }

            textNine.apply {
                text = Localization.getString("tx_merci_loyalty_preferences_seat")
                ViewStyler.applyTextStyle(this, "inputTextTitle", safeContext)
            }
            textTen.apply {
                // isNullOrBlank() == false keeps only non-null, non-blank text. For example, null,
                // "" and "  " all show "-", while "Window" is shown as is. The meal and marital
                // status rows below use the same test.
                text = if (profileData?.profileDetails?.seatPreference.isNullOrBlank() == false) profileData?.profileDetails?.seatPreference else "-"
                ViewStyler.applyTextStyle(this, "inputText", safeContext)
            }
            textSeventh.apply {
                text = Localization.getString("tx_merci_loyalty_preferences_meal")
                ViewStyler.applyTextStyle(this, "inputTextTitle", safeContext)
            }
            textEighth.apply {
                text = if (profileData?.profileDetails?.mealPreference.isNullOrBlank() == false) profileData?.profileDetails?.mealPreference else "-"
                ViewStyler.applyTextStyle(this, "inputText", safeContext)
            }
            textFifth.apply {
                text = Localization.getString("tx_merciapps_loyalty_marital_status")
                ViewStyler.applyTextStyle(this, "inputTextTitle", safeContext)
            }
            textSixth.apply {
                text = if (profileData?.profileDetails?.maritalStatus.isNullOrBlank() == false) profileData?.profileDetails?.maritalStatus else "-"
                ViewStyler.applyTextStyle(this, "inputText", safeContext)
            }
            textThird.apply {
                text = Localization.getString("tx_merciapps_loyalty_consent_email")
                ViewStyler.applyTextStyle(this, "inputTextTitle", safeContext)
            }
            textFourth.apply {
                // Unlike the rows above, only null falls back to "-" here, so an empty or blank
                // consent value is shown as empty text.
                text = profileData?.profileDetails?.emailConsent ?: "-"
                ViewStyler.applyTextStyle(this, "inputText", safeContext)
            }
            textFirst.apply {
                text = Localization.getString("tx_merciapps_loyalty_consent_estatement")
                ViewStyler.applyTextStyle(this, "inputTextTitle", safeContext)
            }
            textSecond.apply {
                text = profileData?.profileDetails?.eStatementConsent ?: "-"
                ViewStyler.applyTextStyle(this, "inputText", safeContext)
            }
        }

        navigator?.onSuccess("PREFERENCES")

    }

    /**
     * The view parameter is ignored. The click is passed to the hosting activity's back handling,
     * and nothing happens if the fragment is no longer attached to an activity.
     */
    private fun handleBackClick(it: android.view.View?) {
        activity?.onBackPressed()
    }
}
