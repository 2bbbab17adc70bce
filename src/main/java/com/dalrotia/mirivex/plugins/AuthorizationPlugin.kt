package com.dalrotia.mirivex.plugins

import com.dalrotia.mirivex.invoker.ApiClient
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Puts "Bearer <token>" under [headerName] on every request. The token comes from the OAuth
 * client-credentials grant at [authUrl] (client id and secret in the form, the guest office id when
 * there is one, the app's gateway key [authKey] as x-api-key), fetched through [apiClient]'s HTTP client
 * and reused until a minute before it expires. When no token can be had the header is left out,
 * and the server's refusal reaches the caller as the call's failure.
 */
class AuthorizationPlugin(
    private val authUrl: String,
    private val clientId: String,
    private val clientSecret: String,
    private val authKey: String,
    private val apiClient: ApiClient,
    private val officeId: String?,
    private val headerName: String
) : RequestPlugin {

    constructor(authUrl: String, clientId: String, clientSecret: String, authKey: String, apiClient: ApiClient, headerName: String) :
        this(authUrl, clientId, clientSecret, authKey, apiClient, null, headerName)

    private class Token(val value: String, val expiresAt: Long)

    private var token: String? = null

    override fun load(): RequestPlugin {
        val key = "$authUrl|$clientId|${officeId.orEmpty()}"
        val cached = TOKENS[key]
        token = if (cached != null && System.currentTimeMillis() < cached.expiresAt - 60_000) {
            cached.value
        } else {
            fetch()?.also { TOKENS[key] = it }?.value
        }
        return this
    }

    override fun transform(context: RequestContext): RequestContext {
        token?.let { context.headerParams[headerName] = "Bearer $it" }
        return context
    }

    private fun fetch(): Token? {
        val form = FormBody.Builder()
            .add("grant_type", "client_credentials")
            .add("client_id", clientId)
            .add("client_secret", clientSecret)
        officeId?.let { form.add("guest_office_id", it) }
        val request = try {
            Request.Builder().url(authUrl).header("x-api-key", authKey).post(form.build()).build()
        } catch (e: IllegalArgumentException) {
            return null
        }
        return try {
            apiClient.httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return null
                val reply = JSONObject(response.body?.string().orEmpty())
                val value = reply.optString("access_token")
                if (value.isEmpty()) null else Token(value, System.currentTimeMillis() + reply.optLong("expires_in", 0) * 1000)
            }
        } catch (e: Exception) {
            null
        }
    }

    private companion object {
        val TOKENS = ConcurrentHashMap<String, Token>()
    }
}
