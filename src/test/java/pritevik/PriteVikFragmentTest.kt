/*
 * Tests the cookie preference screen PriteVikFragment, opened through the cookie row of
 * SettingsFragment in MainActivity. It checks what the five category switches show, what Accept
 * saves through the consent SDK, and the app setting that follows from the saved choice. setUp
 * clears ConsentManager's static instance before the activity starts. show opens the screen and
 * returns the fragment once ProgramStart.await finds it.
 */
package pritevik

import android.os.Looper
import android.view.View
import app.settings.SettingsFragment
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.MainActivity
import com.dalrotia.mdesmdp.activities.ProgramStart
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.ConsentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import standin.StandInServer

/** The cookie preferences screen, reached from the start: More, Settings, then its cookie row. */
@RunWith(RobolectricTestRunner::class)
class PriteVikFragmentTest {
    private lateinit var server: StandInServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        server = ProgramStart.server()
        // A fresh process: no consent manager yet; MainActivity starts it over the offline consent data.
        ConsentManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        main = ProgramStart.main()
    }

    @After
    fun stop() = server.stop()

    private fun show(): PriteVikFragment {
        val settings = ProgramStart.tab(main, "Settings", SettingsFragment::class.java)
        // requireViewById throws if the Settings view has no cookie row, so a missing row fails
        // here rather than as a null click.
        settings.requireView().requireViewById<View>(R.id.cookieContainer).performClick()
        return ProgramStart.await(main, PriteVikFragment::class.java)
    }

    @Test
    fun acceptStoresEachCategoryAndTheAppReadsTheFunctionalConsent() {
        val screen = show()
        // The switch is set directly before Accept is clicked, so Accept stores category three as
        // consented and the others as they were shown.
        screen.cookieThree.toggleSwitch.isChecked = true
        screen.acceptCookies.performClick()
        // The main looper is drained so work posted by the click has run before the SDK and
        // preferences are read.
        shadowOf(Looper.getMainLooper()).idle()

        // A new SDK object over the same activity reads the stored choice: 1 for the one group
        // switched on, 0 for groups left off.
        val sdk = OTPublishersHeadlessSDK(main)
        assertEquals(1, sdk.getConsentStatusForGroupId("C0003"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0005"))
        // ConsentManager's receiver read the saved choice into the setting the app reads.
        assertTrue(AppPreferences.preferences.getBoolean("FunctionalSdkConsentGiven", false))
    }

    @Test
    fun theFiveCategoriesShowWhatWasChosenAndNothingElse() {
        val first = show()
        assertEquals("Strictly necessary", first.cookieOne.toggleText.text.toString())
        assertEquals("Social media", first.cookieFive.toggleText.text.toString())
        // Necessary is always on and fixed; the others are off until the user gives consent.
        assertTrue(first.cookieOne.toggleSwitch.isChecked)
        assertFalse(first.cookieOne.toggleSwitch.isEnabled)
        assertFalse(first.cookieTwo.toggleSwitch.isChecked)
        assertFalse(first.cookieFour.toggleSwitch.isChecked)
        // The fifth row's divider is expected visible, like the separators of the other
        // categories.
        assertEquals(View.VISIBLE, first.dividerFive.visibility)

        first.cookieFour.toggleSwitch.isChecked = true
        first.acceptCookies.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Opening the screen a second time builds a new fragment, and the checks below expect its
        // switches to come from the saved choice.
        val again = show()
        assertTrue(again.cookieFour.toggleSwitch.isChecked)
        assertFalse(again.cookieThree.toggleSwitch.isChecked)
        // Only category four was accepted this time, so the functional setting must be false. The
        // default of true makes the check fail if the key were never written.
        assertFalse(AppPreferences.preferences.getBoolean("FunctionalSdkConsentGiven", true))
    }
}
