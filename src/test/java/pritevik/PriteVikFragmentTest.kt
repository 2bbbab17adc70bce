package pritevik

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.callback.StatusListener
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.ConsentManager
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

/** The cookie preferences screen, made as NavigationHandler makes it, over the consent SDK's groups. */
@RunWith(RobolectricTestRunner::class)
class PriteVikFragmentTest {
    private lateinit var activity: AppCompatActivity
    private val reported = mutableListOf<String>()
    private var accepted = 0
    private val listener = object : StatusListener {
        override fun onSuccess(response: String) { reported += response }
        override fun onFailure(error: String) { reported += "failure:$error" }
    }

    @Before
    fun setUp() {
        ConsentManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As at the app's start: the consent manager loads the offline consent data and listens.
        ConsentManager.getOrCreate(activity).startSdk()
    }

    private fun show(): PriteVikFragment {
        val fragment = PriteVikFragment.newInstance(listener) { accepted++ }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun acceptStoresEachCategoryAndTheAppReadsTheFunctionalConsent() {
        val screen = show()
        assertEquals(listOf("COOKIE_PREFERENCE"), reported)
        screen.cookieThree.toggleSwitch.isChecked = true
        screen.acceptCookies.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val sdk = OTPublishersHeadlessSDK(activity)
        assertEquals(1, sdk.getConsentStatusForGroupId("C0003"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))
        assertEquals(0, sdk.getConsentStatusForGroupId("C0005"))
        assertEquals(1, accepted)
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
        assertEquals(View.VISIBLE, first.dividerFive.visibility)

        first.cookieFour.toggleSwitch.isChecked = true
        first.acceptCookies.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val again = show()
        assertTrue(again.cookieFour.toggleSwitch.isChecked)
        assertFalse(again.cookieThree.toggleSwitch.isChecked)
        assertFalse(AppPreferences.preferences.getBoolean("FunctionalSdkConsentGiven", true))
    }
}
