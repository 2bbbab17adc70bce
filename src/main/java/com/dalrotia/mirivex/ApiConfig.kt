package com.dalrotia.mirivex

/** Where the order and check-in API answers: set by [MiriVexSdk.setSDKBaseInformation], read by every call builder. */
object ApiConfig {
    /** The API's base URL, e.g. https://host/v2; "" until the SDK is set up. */
    @JvmField
    @Volatile
    var DAPI_BASE_URL: String = ""
}
