package datasource

import app.data.Protocol

/** The bag-tag framework's settings: the user's e-mail, the preflight protocol, the app's ids and the framework version. */
interface SettingsDataSource {
    suspend fun setEmailAddress(emailAddress: String)
    suspend fun getEmailAddress(): String?
    suspend fun getProtocol(): Protocol?
    suspend fun setProtocol(protocol: Protocol)
    suspend fun getAppUuid(): String?
    suspend fun setAppUuid(appUuid: String)
    suspend fun getSubUuid(): String?
    suspend fun getOrCreateEnvironmentUuid(): String
    suspend fun getFrameworkVersion(): String?
    suspend fun setFrameworkVersion(version: String)
}
