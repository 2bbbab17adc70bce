package app.repository

import app.storage.PreferenceStore

/** The settings the library keeps between sessions, read and written off the main thread by callers' choice. */
class ReaderRepository(private val store: PreferenceStore) {
    suspend fun setAppUuid(appUuid: String) = store.putString(APP_UUID, appUuid)

    suspend fun setEmailAddress(emailAddress: String) = store.putString(EMAIL, emailAddress)

    suspend fun setFrameworkVersion(frameworkVersion: String) = store.putString(FRAMEWORK_VERSION, frameworkVersion)

    suspend fun getEmailAddress(): String? = store.getString(EMAIL)

    fun getAppUuid(): String? = store.getString(APP_UUID)

    fun getFrameworkVersion(): String? = store.getString(FRAMEWORK_VERSION)

    private companion object {
        const val APP_UUID = "app_uuid"
        const val EMAIL = "email_address"
        const val FRAMEWORK_VERSION = "framework_version"
    }
}
