package presenter

import android.content.Context
import android.view.View
import com.dalrotia.mdp.uiKitCommon.toggleinfoview.ToggleInfoView
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import interfaces.CookiePreferenceView
import localization.Localization
import logging.Logger

/**
 * Fills the cookie preferences screen from the consent SDK's purposes (one row per cookie group,
 * in the order of [GROUPS]) and the app's labels, and on accept stores the user's choice per
 * group through the SDK, then calls the view's callback.
 */
class CookiePresenter(context: Context, private val view: CookiePreferenceView) {

    private val consentSdk = OTPublishersHeadlessSDK(context)

    companion object {
        /** Strictly necessary, performance, functional, targeting, social media. */
        val GROUPS = listOf("C0001", "C0002", "C0003", "C0004", "C0005")
    }

    fun initialize() {
        view.cookieHeader.pageHeaderText.text = Localization.getString("tx_merciapps_cookie_preferences")
        view.cookieTitle.text = Localization.getString("tx_merciapps_cookie_title")
        view.cookieContent.text = Localization.getString("tx_merciapps_cookie_content")
        view.pageFooter.text = Localization.getString("tx_merciapps_cookie_footer")
        view.acceptCookies.text = Localization.getString("tx_merciapps_cookie_accept")

        val groups = consentSdk.getPreferenceCenterData().optJSONArray("Groups")
        val rows = rows()
        val dividers = listOf(null, null, view.dividerThree, view.dividerFour, view.dividerFive)
        GROUPS.forEachIndexed { index, groupId ->
            val group = (0 until (groups?.length() ?: 0))
                .mapNotNull { groups?.optJSONObject(it) }
                .firstOrNull { it.optString("CustomGroupId") == groupId }
            val row = rows[index]
            // A group the consent data does not define has no row.
            val visibility = if (group == null) View.GONE else View.VISIBLE
            row.visibility = visibility
            dividers[index]?.visibility = visibility
            if (group == null) return@forEachIndexed
            row.toggleText.text = group.optString("GroupName", groupId)
            row.toggleText2.text = group.optString("GroupDescription")
            row.progressBar.visibility = View.GONE
            // Only a consent the user gave shows as on; no choice yet shows off.
            row.toggleSwitch.isChecked = consentSdk.getConsentStatusForGroupId(groupId) == 1
            // An always-active group cannot be turned off.
            row.toggleSwitch.isEnabled = !group.optString("Status").equals("always active", ignoreCase = true)
        }
        view.acceptCookies.setOnClickListener { accept() }
    }

    /** Stores every shown row's state as the user's choice, then hands back to the caller. */
    fun accept() {
        val rows = rows()
        GROUPS.forEachIndexed { index, groupId ->
            if (rows[index].visibility == View.VISIBLE) {
                consentSdk.updatePurposeConsent(groupId, rows[index].toggleSwitch.isChecked)
            }
        }
        consentSdk.saveConsent("Preference Center - Confirm")
        Logger.debug("Cookie preferences saved.")
        view.callback?.invoke()
    }

    private fun rows(): List<ToggleInfoView> =
        listOf(view.cookieOne, view.cookieTwo, view.cookieThree, view.cookieFour, view.cookieFive)
}
