package app.analytics

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import app.bridavia.api.DcsApiService
import app.bridavia.callback.BridaviaCheckInCallback
import app.bridavia.callback.BridaviaEligibleCallback
import app.bridavia.callback.ClientInfoCallback
import app.bridavia.framework.CheckInCallback
import app.bridavia.framework.EligibleCallback
import app.checkin.ClientInfo
import localization.Localization
import logging.Logger
import java.lang.ref.WeakReference

/** The host app's analytics facade: reports a named value (login state, loyalty tier, a push card...). */
object Analytics {

    @JvmStatic
    fun track(key: String, value: String) {
        AnalyticsTracker.trackEvent("$key=$value")
    }

    private var bagTagActivity: WeakReference<Activity>? = null
    private var bagTagAppUuid: String = ""
    private var bagTagInternalAppId: String = ""
    private var ebtInfoListener: EbtInfoCallback? = null

    /** The bag-tag SDK's entry for [activity], with the SDK app id ([bridaViaAppUUID]) and the listener of tag updates. */
    @JvmStatic
    fun create(activity: Activity, bridaViaAppUUID: String, ebtInternalAppId: String, listener: EbtInfoCallback): Analytics {
        bagTagActivity = WeakReference(activity)
        bagTagAppUuid = bridaViaAppUUID
        bagTagInternalAppId = ebtInternalAppId
        ebtInfoListener = listener
        return this
    }

    /**
     * Starts the bag-tag check-in flow (the intent BAG_TAG_CHECK_IN in this package) for the passes'
     * bar-coded boarding passes; [isUpdate] asks for the tag-update flow instead.
     */
    @JvmStatic
    fun startBridaVia(bcbps: ArrayList<String>, isUpdate: Boolean) {
        val activity = bagTagActivity?.get() ?: return
        // When the flow closes, the listener given to create hears the tags it wrote.
        core.Analytics.INSTANCE.resultCallback = core.ResultCallback { infos -> ebtInfoListener?.onEbtInfoUpdated(infos.map { it.ebtInfo }) }
        val intent = Intent(activity.packageName + ".BAG_TAG_CHECK_IN").setPackage(activity.packageName)
            .putStringArrayListExtra("bcbps", bcbps)
            .putExtra("appUuid", bagTagAppUuid)
            .putExtra("ebtInternalAppId", bagTagInternalAppId)
            .putExtra("isUpdate", isUpdate)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.logException(e)
        }
    }

    /** The bag-tag flow's eligibility question for the passes' [bcbps], asked of the DCS (setting dcsBaseUrl). */
    @JvmStatic
    fun eligibleCallback(bcbps: List<String>): EligibleCallback = BridaviaEligibleCallback(dcsApi(), bagTagClient(), bcbps)

    /** The bag-tag flow's bag check-in, done by the DCS (setting dcsBaseUrl). */
    @JvmStatic
    fun checkInCallback(): CheckInCallback = BridaviaCheckInCallback(dcsApi(), bagTagClient())

    private fun dcsApi() = DcsApiService.create(Localization.getConfig("dcsBaseUrl"))

    /** The app as the bag-tag API knows it: the SDK app id given to [create], else the setting bridaViaAppUUID. */
    private fun bagTagClient() = ClientInfoCallback { ClientInfo(bagTagAppUuid.ifEmpty { Localization.getConfig("bridaViaAppUUID") }) }
}
