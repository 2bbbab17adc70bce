package app.features

import app.mirivex.ConfigProvider
import localization.Localization
import regex.ContextHolder

/**
 * The order and check-in API's settings, read from the app's config (ConfigProvider: the config
 * file, then the site parameters): the primary set (orders, prices), the secondary set (check-in
 * journeys) and the instant-search credentials.
 */
object ConfigStore {
    private fun value(key: String): String = ConfigProvider.getValue(ContextHolder.getContext(), key)

    fun baseUrl(): String = value("DAPI_BASE_URL")
    fun authUrl(): String = value("DAPI_AUTHENTICATION_URL")
    fun clientId(): String = value("DAPI_CLIENT_ID")
    fun clientSecret(): String = value("DAPI_CLIENT_SECRET")
    fun authKey(): String = value("DAPI_AUTH_KEY")
    fun environment(): String = value("DAPI_ENVIRONMENT")

    /** The language calls are answered in: the app's language. */
    fun locale(): String = ContextHolder.getLanguage()

    fun secondaryBaseUrl(): String = value("DAPI_SSCI_BASE_URL")
    fun secondaryAuthUrl(): String = value("DAPI_SSCI_AUTHENTICATION_URL")
    fun secondaryClientId(): String = value("DAPI_SSCI_CLIENT_ID")
    fun secondaryClientSecret(): String = value("DAPI_SSCI_CLIENT_SECRET")
    fun secondaryAuthKey(): String = value("DAPI_SSCI_AUTH_KEY")

    fun instantSearchAuthUrl(): String = value("DAPI_INSTANT_SEARCH_AUTHENTICATION_URL")
    fun instantSearchClientId(): String = value("DAPI_INSTANT_SEARCH_CLIENT_ID")
    fun instantSearchClientSecret(): String = value("DAPI_INSTANT_SEARCH_CLIENT_SECRET")

    /** True when any of [values] is null or empty. */
    fun isMissing(vararg values: String?): Boolean = values.any { it.isNullOrEmpty() }

    // The token service that TokenManager asks for bearer tokens: each set's token base URL (the
    // token path is appended), its grant type, and the request's origin and API version.
    fun getDapiBaseUrl(): String = value("DAPI_TOKEN_BASE_URL")
    fun getSsciBaseUrl(): String = value("DAPI_SSCI_TOKEN_BASE_URL")
    fun getInstantSearchBaseUrl(): String = value("DAPI_INSTANT_SEARCH_TOKEN_BASE_URL")
    fun getGrantType(): String = value("DAPI_GRANT_TYPE")
    fun getSsciGrantType(): String = value("DAPI_SSCI_GRANT_TYPE")
    fun getDapiClientId(): String = clientId()
    fun getDapiClientSecret(): String = clientSecret()
    fun getSsciClientId(): String = secondaryClientId()
    fun getSsciClientSecret(): String = secondaryClientSecret()
    fun getClientId(): String = instantSearchClientId()
    fun getClientSecret(): String = instantSearchClientSecret()
    fun getHostName(): String = baseUrl()
    fun getEnvironment(): String = environment()
    fun getApiVersion(): String = value("DAPI_API_VERSION")
    fun getOrigin(): String = Localization.getString("origin")
}
