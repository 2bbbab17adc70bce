package consent

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import preferences.AppPreferences

/** The consent banner and preference centre, and the functional consent the app reads from them. */
@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var manager: ConsentManager
    private var callbacks = 0

    @Before
    fun setUp() {
        // The manager is a process-wide singleton bound to its first activity; each test starts afresh.
        ConsentManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        manager = ConsentManager.getOrCreate(activity)
        manager.registerConsentCallback { callbacks++ }
        manager.startSdk()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun functionalConsent(): Boolean? =
        AppPreferences.preferences.takeIf { it.contains("FunctionalSdkConsentGiven") }
            ?.getBoolean("FunctionalSdkConsentGiven", false)

    @Test
    fun acceptingTheBannerStoresTheFunctionalConsent() {
        assertTrue(manager.shouldShowBanner())
        manager.showBanner()
        val banner = ShadowAlertDialog.getLatestAlertDialog()
        banner.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        assertEquals(true, functionalConsent())
        // The app hears of the update (the receiver is registered by the lifecycle and again by
        // showBanner, so it may hear twice).
        assertTrue(callbacks >= 1)
        assertEquals(1, OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0004"))
        // Once a choice is saved, the banner is not offered again.
        assertFalse(manager.shouldShowBanner())
    }

    @Test
    fun rejectingTheBannerWithdrawsAllButTheNecessaryGroup() {
        manager.showBanner()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()

        assertEquals(false, functionalConsent())
        val sdk = OTPublishersHeadlessSDK(activity)
        assertEquals(0, sdk.getConsentStatusForGroupId("C0003"))
        assertEquals(1, sdk.getConsentStatusForGroupId("C0001"))
    }

    @Test
    fun thePreferenceCentreStoresOnlyWhatTheUserTicked() {
        manager.showPreferenceCenter()
        val centre: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        // Tick "Functional" (third group) only, then confirm.
        centre.listView.performItemClick(centre.listView.adapter.getView(2, null, centre.listView), 2, 2)
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val sdk = OTPublishersHeadlessSDK(activity)
        assertEquals(1, sdk.getConsentStatusForGroupId("C0003"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))
        assertEquals(true, functionalConsent())
    }

    @Test
    fun noChoiceIsNoConsent() {
        // Nothing chosen yet: the SDK reports no decision and the app does not treat it as consent.
        assertEquals(-1, OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0003"))
        manager.refreshConsentStatus()
        assertEquals(false, functionalConsent())
        assertEquals(1, callbacks)
    }

    @Test
    fun anUnknownGroupHasNoDecision() {
        assertEquals(-1, OTPublishersHeadlessSDK(activity).getConsentStatusForGroupId("C0099"))
    }
}
