/*
 * Shows a consent page that asks the user to enable secure access. onCreateView inflates the
 * binding, and onViewCreated captures the context, fills the header and both buttons, and then
 * reports success to the listener. Enabling writes a true flag to shared preferences, and both
 * buttons then trigger the activity's back action. The binding is cleared in onDestroyView, so it
 * may only be used between those two callbacks.
 */
package app.secureaccess

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.binding.ConsentPageBinding2
import app.callback.StatusListener
import localization.Localization
import app.pages.PageName
import preferences.AppPreferences
import app.resources.DrawableRes
import app.util.IntParser
import app.util.ResourceUtils

internal class SecureAccessFragment : Fragment() {

    private var _binding: ConsentPageBinding2? = null
    private lateinit var safeContext: Context
    private var listener: StatusListener? = null

    /**
     * Throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding: ConsentPageBinding2
        get() = _binding!!

    /**
     * Both drawables are forced with !!, so a missing resource throws while the view is being set
     * up.
     */
    private fun populateHeader() {

        binding.consentPage.launchPageHeader.configure(
            ResourceUtils.getDrawable(DrawableRes.secureAccessIcon, safeContext)!!,
            IntParser.getDrawableByName("img_secure_access", safeContext)!!,
            Localization.getString("tx_secure_access_title"),
            Localization.getString("tx_secure_access_content")
        )
    }

    private fun setupPrimaryButton() {
        with(binding.consentPage.primaryButton) {
            text = Localization.getString("tx_enable")
            setOnClickListener { _ ->
                AppPreferences.preferences.edit { putBoolean("allow_secure_access", true) }
                navigateBack()
            }
        }
    }

    private fun setupSecondaryButton() {
        with(binding.consentPage.secondaryButton) {
            text = Localization.getString("tx_merciapps_no_thanks")
            setOnClickListener { _ -> navigateBack() }
        }
    }

    private fun setupViews() {
        populateHeader()
        setupPrimaryButton()
        setupSecondaryButton()
    }

    private fun navigateBack(){
        // This does nothing when the fragment is not attached to an activity.
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The context is captured again in onViewCreated, so safeContext is set before setupViews
        // reads it.
        context?.let { safeContext = it }
        _binding = ConsentPageBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            PageName.SECURE_ACCESS_PAGE.value,
            SecureAccessFragment::class.java.simpleName
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { safeContext = it }
        setupViews()
        // The listener is told "SECURE_ACCESS" as soon as the page is shown, not when a button is
        // pressed.
        listener?.onSuccess("SECURE_ACCESS")
    }


    companion object {

        /**
         * The listener is kept in a plain field set here, so only instances made through create
         * have one.
         */
        fun create(listener: StatusListener?): SecureAccessFragment {
            val fragment = SecureAccessFragment()
            fragment.listener = listener
            return fragment
        }
    }
}
