/*
 * Wraps the OneTrust headless SDK to start it, show its consent banner and preference center, and
 * turn the status of one consent group into a stored boolean flag. getOrCreate hands out one
 * shared instance per live activity; startSdk then registers it as a lifecycle observer, passes
 * bundled offline data to the SDK and starts it, setting initialized once the start reports back.
 * A broadcast receiver listens for consent updates and calls refreshConsentStatus. That method
 * writes the flag to AppPreferences, unregisters the receiver and runs the registered callback.
 * The banner and preference center methods do nothing until initialized is set.
 */
package consent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import java.io.IOException
import json.JsonUtils
import localization.Localization
import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPreferences
import app.util.ContextUtils

/**
 * Singleton bound to the activity passed to the first getOrCreate call; later calls return that
 * same instance and ignore their argument until that activity is destroyed.
 */
class ConsentManager private constructor(private val activity: AppCompatActivity) : DefaultLifecycleObserver {

    /**
     * Built in the constructor, so each ConsentManager owns one SDK object tied to its activity.
     */
    private val oneTrustSdk = OTPublishersHeadlessSDK(activity)


    /**
     * Set true by either startSDK outcome, success or failure, and at once when offline;
     * showBanner and showPreferenceCenter do nothing while it is false.
     */
    private var initialized: Boolean = false
    /**
     * Only the latest registered callback is kept; refreshConsentStatus invokes it once per
     * refresh, whatever the status.
     */
    private var consentCallback: (() -> Unit)? = null
    companion object {
        @Volatile
        private var instance: ConsentManager? = null

        /**
         * Double-checked locking: the fast path reads the volatile field without locking, and the
         * synchronized block checks again so two threads cannot both build an instance. An
         * instance whose activity is destroyed counts as absent and is replaced by one for the new
         * activity.
         */
        fun getOrCreate(activity: AppCompatActivity): ConsentManager =
            instance?.takeUnless { it.activity.isDestroyed } ?: synchronized(this) {
                instance?.takeUnless { it.activity.isDestroyed } ?: ConsentManager(activity).also { instance = it }
            }
    }

    /**
     * Reacts only to the OTConsentUpdated action. It is registered on lifecycle create and again
     * before each banner or preference center display, and refreshConsentStatus unregisters it, so
     * it handles one update per registration.
     */
    private val consentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "OTConsentUpdated") {
                Logger.debug("OneTrust consent updated via BroadcastReceiver. Fetching latest consent data...")
                refreshConsentStatus()
            }
        }
    }

    fun startSdk() {
        // Adding an observer brings it up to the activity's current state, so onCreate, and with
        // it the receiver registration, runs during this call if the activity is already created.
        activity.lifecycle.addObserver(this)
        if (ContextUtils.isNetworkConnected(activity)) {
            // Offline data is handed to the SDK before startSDK is called, and the offline branch
            // below loads it too.
            loadOfflineData()
            val oneTrustDomain =
                Localization.getString("oneTrustStorageLocation")
            val oneTrustDomainIdentifier =
                Localization.getString("oneTrustDomainIdentifierAndroid")
            // Start is asynchronous: initialized stays false until one of the callbacks below
            // runs.
            oneTrustSdk.startSDK(
                oneTrustDomain,
                oneTrustDomainIdentifier,
                "en",
                null,
                false,
                object : OTCallback {
                    override fun onFailure(otErrorResponse: OTResponse) {
                        val otErrorCode = otErrorResponse.responseCode
                        val otErrorMessage = otErrorResponse.responseMessage
                        Logger.error("OneTrust SDK failed to initialize. Code: $otErrorCode, Message: $otErrorMessage")
                        // Failure sets initialized as well, so the UI methods are unblocked
                        // whatever the outcome.
                        initialized = true
                    }

                    override fun onSuccess(otSuccessResponse: OTResponse) {
                        val successData = otSuccessResponse.responseData
                        Logger.debug("OneTrust SDK initialized successfully. Data: $successData")
                        initialized = true
                    }
                },
            )
        } else {
            Logger.error("Network not available. Loading offline data...")
            loadOfflineData()
            // No callback arrives on this path, so initialized is set here right after the offline
            // data.
            initialized = true
        }
    }

    fun registerConsentCallback(callback: () -> Unit) {
        consentCallback = callback
    }

    /**
     * Wraps the asset's JSON under the otData key before handing it to the SDK. An empty read only
     * logs, and IO and JSON errors are logged and swallowed, so startSdk continues either way.
     */
    private fun loadOfflineData() {
        val jsonObject = JSONObject()
        try {
            val otDataJson =
                JsonUtils.readAsset(activity, "www/OneTrustData.json").toString()
            if (otDataJson.isNotEmpty()) {
                jsonObject.put("otData", JSONObject(otDataJson))
                oneTrustSdk.setOTOfflineData(jsonObject)
                Logger.debug("SDK Initialized with offline data.")
            } else {
                Logger.error("Offline data file is empty or not found.")
            }
        } catch (e: IOException) {
            Logger.error("Error reading offline asset file: ${e.localizedMessage}")
        } catch (e: JSONException) {
            Logger.error("Error parsing offline data: ${e.localizedMessage}")
        }
    }
    override fun onCreate(owner: LifecycleOwner) {
        registerConsentReceiver()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        unregisterConsentReceiver()
        // Clears the singleton only if it still points to this instance, so a newer instance
        // created for another activity is kept.
        synchronized(ConsentManager) { if (instance === this) instance = null }
    }

    private fun registerConsentReceiver() {
        val filter = IntentFilter("OTConsentUpdated")
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(
                consentReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            activity.registerReceiver(consentReceiver, filter)
        }
        Logger.debug("Registered OT_CONSENT_UPDATED BroadcastReceiver.")
    }

    private fun unregisterConsentReceiver() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after refreshConsentStatus already removed it; the catch turns that into a
        // log line.
        try {
            activity.unregisterReceiver(consentReceiver)
            Logger.debug("Unregistered OT_CONSENT_UPDATED BroadcastReceiver.")
        } catch (e: IllegalArgumentException) {
            Logger.error("BroadcastReceiver not registered: ${e.localizedMessage}")
        }
    }

    /**
     * If the banner was seen before, the SDK's own shouldShowBanner decides; never shown means
     * show it, and an unknown state means do not.
     */
    fun shouldShowBanner(): Boolean =
        // 1: banner was shown before, 0: never shown, anything else: unknown
        when (oneTrustSdk.isBannerShown(activity)) {
            1 ->
                run {
                    Logger.debug("OneTrust Banner was shown before.")
                    oneTrustSdk.shouldShowBanner()
                }
            0 -> {
                Logger.debug("OneTrust Banner was not shown before.")
                true
            }

            else -> {
                Logger.debug("OneTrust Banner status is unknown.")
                false
            }
        }

    fun showBanner() {
        if (initialized) {
            // Re-registers the receiver before showing the UI, since refreshConsentStatus removes
            // it after each update.
            registerConsentReceiver()
            oneTrustSdk.showBannerUI(activity)
            Logger.debug("OneTrust Banner UI displayed.")
        }
    }

    fun showPreferenceCenter() {
        if (initialized) {
            registerConsentReceiver()
            oneTrustSdk.showPreferenceCenterUI(activity)
            Logger.debug("OneTrust Preferences UI displayed.")
        }
    }

    fun refreshConsentStatus() {
        // The status is read first, then the receiver is removed, so later update broadcasts are
        // not received until the banner or preference center registers it again.
        val consentStatus = oneTrustSdk.getConsentStatusForGroupId("C0003")
        unregisterConsentReceiver()

        // 0: consent withdrawn, 1: consent given, anything else: no decision yet
        when (consentStatus) {
            0 -> {
                Logger.debug("Functional SDK is disabled.")
                AppPreferences.preferences.edit { putBoolean("FunctionalSdkConsentGiven", false) }
                consentCallback?.invoke()
            }

            1 -> {
                Logger.debug("Functional SDK is enabled.")
                AppPreferences.preferences.edit { putBoolean("FunctionalSdkConsentGiven", true) }
                consentCallback?.invoke()
            }

            else -> {
                Logger.debug("Functional SDK is not yet consented.")
                AppPreferences.preferences.edit { putBoolean("FunctionalSdkConsentGiven", false) }
                consentCallback?.invoke()
            }
        }
    }
}
