/*
 * Runs LocalSettingsDataSource over the "ebt_settings" preferences with Gson and Dispatchers.IO,
 * inside runBlocking. The email address and protocol set through it come back from its getters,
 * and getOrCreateEnvironmentUuid returns the same value on repeated calls. Stored protocol text
 * that is not valid JSON makes getProtocol throw JsonSyntaxException.
 */
package data.datasource.settings

import android.content.Context
import app.data.Protocol
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bag-tag framework's settings kept in preferences. */
@RunWith(RobolectricTestRunner::class)
class LocalSettingsDataSourceTest {
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("ebt_settings", Context.MODE_PRIVATE)
    private val settings = LocalSettingsDataSource(preferences, Gson(), Dispatchers.IO)

    @Test
    fun keepsTheSettingsAndOneEnvironmentId() = runBlocking {
        assertNull(settings.getEmailAddress())
        settings.setEmailAddress("anna@example.com")
        settings.setProtocol(Gson().fromJson("{\"devices\":[]}", Protocol::class.java))
        assertEquals("anna@example.com", settings.getEmailAddress())
        assertEquals(0, settings.getProtocol()!!.devices.size)
        assertEquals(settings.getOrCreateEnvironmentUuid(), settings.getOrCreateEnvironmentUuid())
    }

    @Test(expected = JsonSyntaxException::class)
    fun aDamagedProtocolGivesTheParsingError(): Unit = runBlocking {
        // Writes straight under key_preference_protocol, bypassing setProtocol; commit is
        // synchronous, so the read that follows sees it.
        preferences.edit().putString("key_preference_protocol", "{devices:").commit()
        settings.getProtocol()
        // Ends the block with Unit so runBlocking yields Unit and the test compiles to a void
        // method, as JUnit requires.
        Unit
    }
}
