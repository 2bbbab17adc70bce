/*
 * Persists app settings in SharedPreferences: an email address, a Protocol stored as Gson JSON,
 * several UUID strings and a framework version. Every accessor switches to the injected dispatcher
 * with withContext before touching the preferences. Getters return null when a key was never
 * written, except the environment id, which is created on first read. Writes go through the
 * androidx edit extension, which by default applies the change asynchronously while making it
 * visible to later reads at once.
 */
package data.datasource.settings

import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.Protocol
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import datasource.SettingsDataSource
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LocalSettingsDataSource(
    private val sharedPreferences: SharedPreferences,
    private val gson: Gson,
    private val defaultDispatcher: CoroutineDispatcher
) : SettingsDataSource {

    override suspend fun setEmailAddress(emailAddress: String) {
        withContext(defaultDispatcher) {
            sharedPreferences.edit {
                putString(KEY_PREFERENCE_EMAIL, emailAddress)
            }
        }
    }

    override suspend fun getEmailAddress(): String? {
        return withContext(defaultDispatcher) {
            sharedPreferences.getString(KEY_PREFERENCE_EMAIL, null)
        }
    }

    override suspend fun getProtocol(): Protocol? {
        return withContext(defaultDispatcher) {
            try {
                // A missing key yields null here, so the let below is skipped and the method
                // returns null without calling Gson.
                val protocolJson = sharedPreferences.getString(KEY_PREFERENCE_PROTOCOL, null)
                return@withContext protocolJson?.let {
                    // Gson builds the Protocol from the JSON string written by setProtocol; a
                    // malformed string raises JsonSyntaxException, which is caught below.
                    gson.fromJson(it, Protocol::class.java)
                }
            } catch (exception: JsonSyntaxException) {
                // Rethrown with a generic message instead of the parser's details
                return@withContext throw JsonSyntaxException(Exception("Something went wrong with " +
                        "parsing json string from local storage"))
            }
        }
    }

    override suspend fun setProtocol(protocol: Protocol) {
        withContext(defaultDispatcher) {
            sharedPreferences.edit {
                // The whole object is kept as one JSON string, so reading it back depends on Gson
                // mapping the same fields in getProtocol.
                putString(KEY_PREFERENCE_PROTOCOL, gson.toJson(protocol))
            }
        }
    }

    override suspend fun getAppUuid(): String? {
        return withContext(defaultDispatcher) {
            sharedPreferences.getString(KEY_PREFERENCE_APP_UUID, null)
        }
    }

    override suspend fun setAppUuid(appUuid: String) {
        withContext(defaultDispatcher) {
            sharedPreferences.edit {
                putString(KEY_PREFERENCE_APP_UUID, appUuid)
            }
        }
    }

    override suspend fun getSubUuid(): String? {
        return withContext(defaultDispatcher) {
            sharedPreferences.getString(KEY_PREFERENCE_SUB_UUID, null)
        }
    }

    override suspend fun getOrCreateEnvironmentUuid(): String {
        return withContext(defaultDispatcher) {
            // A new random id is generated and stored the first time it is requested
            sharedPreferences.getString(KEY_PREFERENCE_ENVIRONMENT_UUID, null)
                ?: createAndSaveEnvironmentUuid()
        }
    }

    /**
     * When called from getOrCreateEnvironmentUuid this inner withContext stays on the same
     * dispatcher. The edit reaches the in-memory preferences before the id is returned, so a
     * second call to getOrCreateEnvironmentUuid reads and returns this same string.
     */
    private suspend fun createAndSaveEnvironmentUuid(): String {
        return withContext(defaultDispatcher) {
            val uuid = UUID.randomUUID().toString()
            sharedPreferences.edit {
                putString(KEY_PREFERENCE_ENVIRONMENT_UUID, uuid)
            }
            return@withContext uuid
        }
    }

    override suspend fun getFrameworkVersion(): String? {
        return withContext(defaultDispatcher) {
            sharedPreferences.getString(KEY_PREFERENCE_FRAMEWORK_VERSION, null)
        }
    }

    override suspend fun setFrameworkVersion(version: String) {
        return withContext(defaultDispatcher) {
            sharedPreferences.edit {
                putString(
                    KEY_PREFERENCE_FRAMEWORK_VERSION, version
                )
            }
        }
    }

    /**
     * These keys name the stored entries; renaming one makes values saved under the old key
     * unreachable, so its getter returns null, or a fresh UUID for the environment id.
     */
    private companion object {
        const val KEY_PREFERENCE_EMAIL = "key_preference_email"
        const val KEY_PREFERENCE_PROTOCOL = "key_preference_protocol"
        const val KEY_PREFERENCE_APP_UUID = "key_preference_app_uuid"
        const val KEY_PREFERENCE_SUB_UUID = "key_preference_sub_uuid"
        const val KEY_PREFERENCE_ENVIRONMENT_UUID = "key_preference_environment_uuid"
        const val KEY_PREFERENCE_FRAMEWORK_VERSION = "key_preference_framework_version"
    }
}
