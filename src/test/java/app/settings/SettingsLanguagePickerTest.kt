package app.settings

import android.os.Looper
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.cache3.CacheHolder
import app.callback.StatusListener
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.autocomplete.AutoCompleteView
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import localization.Localization
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import regex.ContextHolder

/** Changing the language from Settings through the picker: tap the row, type, pick. */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguagePickerTest {

    @Before
    fun setUp() {
        // SettingsFragment sets its rows up only while no labels are loaded (helper-17's report).
        (Localization::class.java.getDeclaredField("labels").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val cache = CacheHolder.instance.cache
        cache.put("langNameList", """[{"code":"EN","name":"English"},{"code":"FR","name":"Français"},{"code":"DE","name":"Deutsch"}]""")
        cache.put("countries", """[{"code":"GB","name":"United Kingdom"},{"code":"FR","name":"France"}]""")
        ContextHolder.setLanguage("EN")
        ContextHolder.setCountrySite("GB")
    }

    @Test
    fun theLanguagePickedInThePickerBecomesTheAppLanguage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val settings = SettingsFragment.newInstance(object : StatusListener {
            override fun onSuccess(response: String) {}
            override fun onFailure(error: String) {}
        })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        settings.requireView().requireViewById<android.view.View>(R.id.layPreferenceLanguageClick).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("SETTINGS_LANG_SELECTION") as NearbyAirportDialogFragment
        val list = picker.requireView().requireViewById<AutoCompleteView>(R.id.autoCompleteView)
        assertEquals(listOf("EN#English", "FR#Français", "DE#Deutsch"), list.shownItems())

        list.searchField.setText("fran")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("FR#Français"), list.shownItems())
        val rows = picker.requireView().requireViewById<LinearLayout>(R.id.autoCompleteRows)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.tag == "FR#Français" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("FR", ContextHolder.getLanguage())
        assertEquals("Français", AppPreferences.preferences.getString("APP_LANGUAGE", ""))
    }
}
