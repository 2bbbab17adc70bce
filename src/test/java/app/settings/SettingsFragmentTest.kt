/*
 * Robolectric tests open SettingsFragment through the main activity's More tab and check the
 * country row and the three notification switches against AppPreferences and ContextHolder. setUp
 * turns each notification kind on in the Localization config and fixes the language and country
 * site to EN and GB before any screen opens, so the country row starts at "United Kingdom". Tests
 * that change the config or the site do so before show().
 */
package app.settings

import android.app.Activity
import android.content.Intent
import android.view.View
import com.dalrotia.mdesmdp.activities.ProgramStart
import localization.Localization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import regex.ContextHolder
import standin.StandInServer

/** The settings screen, reached from the start through More. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = ProgramStart.server()
        // These config flags govern the notification rows; one test sets notifyCheckin to false
        // and expects the reminders row to be hidden.
        Localization.put("enablePromotionalNotifications", "true")
        Localization.put("notifyCheckin", "true")
        Localization.put("enableOperationalPushNotification", "true")
        ContextHolder.setLanguage("EN")
        ContextHolder.setCountrySite("GB")
    }

    @After
    fun stop() = server.stop()

    /** Settings as the program opens it: More, then its row. */
    private fun show(): SettingsFragment = ProgramStart.tab(ProgramStart.main(), "Settings", SettingsFragment::class.java)

    /**
     * This helper returns the text of the TextView with that id; requireViewById throws when the
     * id is missing, so a missing row fails the test instead of giving null.
     */
    private fun text(fragment: SettingsFragment, id: Int) =
        fragment.requireView().requireViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun changingTheCountryStoresItsSite() {
        val settings = show()
        assertEquals("United Kingdom", text(settings, com.dalrotia.mdesmdp.R.id.tvSelectedCountry))
        // The fragment is fed an activity result directly. The "airport" extra holds a code and a
        // name joined by '#'. The assertions below expect the code in ContextHolder and
        // COUNTRY_SITE, and the name in APP_COUNTRY and on the row.
        settings.onActivityResult(111, Activity.RESULT_OK, Intent().putExtra("airport", "FR#France"))

        assertEquals("FR", ContextHolder.getCountryCode())
        assertEquals("FR", AppPreferences.preferences.getString("COUNTRY_SITE", ""))
        assertEquals("France", AppPreferences.preferences.getString("APP_COUNTRY", ""))
        assertEquals("France", text(settings, com.dalrotia.mdesmdp.R.id.tvSelectedCountry))
    }

    @Test
    fun notificationTogglesAreStored() {
        val settings = show()
        val root = settings.requireView()
        val reminders = root.requireViewById<android.widget.Switch>(com.dalrotia.mdesmdp.R.id.settingPageRemindersNotification)
        val marketing = root.requireViewById<android.widget.Switch>(com.dalrotia.mdesmdp.R.id.settingPageMarketingNotification)
        val operational = root.requireViewById<android.widget.Switch>(com.dalrotia.mdesmdp.R.id.settingPageOperationalNotification)
        // Nothing stored yet: each kind is on.
        assertTrue(reminders.isChecked && marketing.isChecked && operational.isChecked)

        reminders.performClick()
        // The read defaults to true, so an unwritten key would count as on; false proves the click
        // wrote the value.
        assertFalse(AppPreferences.preferences.getBoolean("pref_local_notification", true))
        // Turning marketing off turns operational off too.
        marketing.performClick()
        // idle() runs pending main-looper work, so that the marketing click's effects on the
        // operational switch and its preference are in place before they are checked.
        ProgramStart.idle()
        assertFalse(AppPreferences.preferences.getBoolean("pref_marketing_promotion", true))
        assertFalse(operational.isChecked)
        assertFalse(AppPreferences.preferences.getBoolean("pref_operational_notification", true))
    }

    @Test
    fun aKindTheConfigTurnsOffHasNoRow() {
        Localization.put("notifyCheckin", "false")
        val root = show().requireView()
        // Only the reminders row is hidden; the surrounding notification layout stays visible.
        assertEquals(View.GONE, root.requireViewById<View>(com.dalrotia.mdesmdp.R.id.remindersToggleLayout).visibility)
        assertEquals(View.VISIBLE, root.requireViewById<View>(com.dalrotia.mdesmdp.R.id.notificationToggleLayout).visibility)
    }

    @Test
    fun anUnknownCountryShowsItsCode() {
        // A site with no known country name makes the row fall back to showing the code as it was
        // set.
        ContextHolder.setCountrySite("ZZ")
        val settings = show()
        assertEquals("ZZ", text(settings, com.dalrotia.mdesmdp.R.id.tvSelectedCountry))
    }
}
