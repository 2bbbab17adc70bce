package com.dalrotia.mirivex.invoker

import com.dalrotia.mirivex.MiriVexSdk

/** The client an API class uses when it is built without one: the SDK's shared client. */
object Configuration {
    @JvmStatic
    fun getDefaultApiClient(): ApiClient = MiriVexSdk.client
}
