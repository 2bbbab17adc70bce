package com.dalrotia.mirivex.plugins

import com.dalrotia.mirivex.ApiService
import okhttp3.Response

/** Sees (and may replace) each HTTP reply of [service]'s [operation] before the client reads it. */
fun interface ReplyPlugin {
    fun transform(response: Response, service: ApiService, operation: String): Response
}
