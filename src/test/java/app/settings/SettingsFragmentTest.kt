package app.settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cache3.CacheHolder
import app.callback.StatusListener
import localization.Localization
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import regex.ContextHolder

/** The settings screen, made as NavigationHandler makes it (SettingsFragment.newInstance(listener)). */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private val reported = mutableListOf<String>()
    private val listener = object : StatusListener {
        override fun onSuccess(response: String) { reported += "success:$response" }
        override fun onFailure(error: String) { reported += "failure:$error" }
    }

    @Before
    fun setUp() {
        // SettingsFragment.kt:1016 sets its views up only while no labels are loaded (see the report);
        // start from that state, whatever other tests loaded.
        (Localization::class.java.getDeclaredField("labels").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Localization.put("enablePromotionalNotifications", "true")
        Localization.put("notifyCheckin", "true")
        Localization.put("enableOperationalPushNotification", "true")
        val cache = CacheHolder.instance.cache
        cache.put("langNameList", """[{"code":"EN","name":"English"},{"code":"FR","name":"Français"}]""")
        cache.put("countries", """[{"code":"GB","name":"United Kingdom"},{"code":"FR","name":"France"}]""")
        ContextHolder.setLanguage("EN")
        ContextHolder.setCountrySite("GB")
    }

    private fun show(): SettingsFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SettingsFragment.newInstance(listener)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    private fun text(fragment: SettingsFragment, id: Int) =
        fragment.requireView().requireViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun changingTheLanguageStoresItWhereTheStartReadsIt() {
        val settings = show()
        assertEquals("English", text(settings, com.dalrotia.mdesmdp.R.id.tvSelectedLanguage))
        // The language picker answers with "<code>#<name>".
        settings.onActivityResult(112, Activity.RESULT_OK, Intent().putExtra("airport", "FR#Français"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("FR", ContextHolder.getLanguage())
        assertEquals("Français", AppPreferences.preferences.getString("APP_LANGUAGE", ""))
    }

    @Test
    fun changingTheCountryStoresItsSite() {
        val settings = show()
        assertEquals("United Kingdom", text(settings, com.dalrotia.mdesmdp.R.id.tvSelectedCountry))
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
        assertFalse(AppPreferences.preferences.getBoolean("pref_local_notification", true))
        // Turning marketing off turns operational off too.
        marketing.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppPreferences.preferences.getBoolean("pref_marketing_promotion", true))
        assertFalse(operational.isChecked)
        assertFalse(AppPreferences.preferences.getBoolean("pref_operational_notification", true))
    }

    @Test
    fun aKindTheConfigTurnsOffHasNoRow() {
        Localization.put("notifyCheckin", "false")
        val root = show().requireView()
        assertEquals(View.GONE, root.requireViewById<View>(com.dalrotia.mdesmdp.R.id.remindersToggleLayout).visibility)
        assertEquals(View.VISIBLE, root.requireViewById<View>(com.dalrotia.mdesmdp.R.id.notificationToggleLayout).visibility)
    }

    @Test
    fun anUnknownCountryShowsItsCode() {
        ContextHolder.setCountrySite("ZZ")
        val settings = show()
        assertEquals("ZZ", text(settings, com.dalrotia.mdesmdp.R.id.tvSelectedCountry))
        assertTrue(reported.contains("success:SETTINGS_FRAGMENT"))
    }
}
