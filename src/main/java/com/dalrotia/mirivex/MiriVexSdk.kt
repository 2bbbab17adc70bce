package com.dalrotia.mirivex

import com.dalrotia.mirivex.invoker.ApiClient

/**
 * The SDK's one shared client and where it points. The credentials travel with each API's request
 * plugins (AuthorizationPlugin), so only the base URL and the locale are kept here.
 */
object MiriVexSdk {
    /** The client every API class built by the app sends its calls through. */
    val client: ApiClient = ApiClient()

    /**
     * Points the SDK at [baseUrl] (a trailing "/" is dropped); [locale] becomes the Accept-Language
     * of later calls when it is not empty. [clientId], [clientSecret] and [environment] are the
     * caller's record of the set in use: the plugins carry them to the server.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setSDKBaseInformation(baseUrl: String?, clientId: String?, clientSecret: String?, environment: String?, locale: String?) {
        ApiConfig.DAPI_BASE_URL = baseUrl.orEmpty().trimEnd('/')
        client.language = locale?.takeIf { it.isNotEmpty() }
    }
}
