/*
 * One Robolectric test walks the language change from Settings end to end. Tapping the language
 * row opens a picker dialog, found by its fragment tag. Typing in the search field filters the
 * list, and tapping a row sets the app language. Items are "code#name" strings: the code should
 * land in ContextHolder, the name in APP_LANGUAGE and on the row, and a French message should
 * appear. setUp fixes EN and GB, so the list starts from English.
 */
package app.settings

import android.widget.LinearLayout
import android.widget.TextView
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdesmdp.activities.ProgramStart
import com.dalrotia.mdp.uikit.autocomplete.AutoCompleteView
import com.dalrotia.mdp.uikit.autocomplete.NearbyAirportDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.AppPreferences
import regex.ContextHolder
import standin.StandInServer

/** Changing the language from Settings, reached from the start through More, with the picker: tap the row, type, pick. */
@RunWith(RobolectricTestRunner::class)
class SettingsLanguagePickerTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = ProgramStart.server()
        ContextHolder.setLanguage("EN")
        ContextHolder.setCountrySite("GB")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theLanguagePickedInThePickerBecomesTheAppLanguage() {
        val activity = ProgramStart.main()
        val settings = ProgramStart.tab(activity, "Settings", SettingsFragment::class.java)

        settings.requireView().requireViewById<android.view.View>(R.id.layPreferenceLanguageClick).performClick()
        ProgramStart.idle()
        // The picker is a dialog fragment on the activity's fragment manager, not a view inside
        // Settings, so it is looked up by tag; the cast throws if something else holds the tag.
        val picker = activity.supportFragmentManager.findFragmentByTag("SETTINGS_LANG_SELECTION") as NearbyAirportDialogFragment
        val list = picker.requireView().requireViewById<AutoCompleteView>(R.id.autoCompleteView)
        assertEquals(listOf("EN#English", "FR#Français"), list.shownItems())

        // Typing "fran" narrows the two items to one, so the match does not depend on case,
        // because the name starts with a capital F.
        list.searchField.setText("fran")
        ProgramStart.idle()
        assertEquals(listOf("FR#Français"), list.shownItems())
        // Each row's tag is its item string, so the French row is picked out of the children by
        // the tag "FR#Français".
        val rows = picker.requireView().requireViewById<LinearLayout>(R.id.autoCompleteRows)
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.tag == "FR#Français" }.performClick()
        ProgramStart.idle()

        assertEquals("FR", ContextHolder.getLanguage())
        assertEquals("Français", AppPreferences.preferences.getString("APP_LANGUAGE", ""))
        // The French app data is in force (its message shows), and the row shows the language's name.
        ProgramStart.waitFor { ProgramStart.shows(activity.window.decorView, "La langue de l'application a changé") }
        assertTrue(ProgramStart.shows(activity.window.decorView, "La langue de l'application a changé"))
        assertEquals("Français", settings.requireView().requireViewById<TextView>(R.id.tvSelectedLanguage).text.toString())
    }
}
