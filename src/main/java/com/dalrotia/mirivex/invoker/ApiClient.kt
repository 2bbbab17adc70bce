package com.dalrotia.mirivex.invoker

import com.dalrotia.mirivex.ApiService
import com.dalrotia.mirivex.plugins.ReplyPlugin
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * Builds the API's HTTP calls (base URL + path, query, headers, JSON or form body) on OkHttp, runs
 * them, and reads the replies with [json]; a status outside 2xx becomes an [ApiException].
 */
class ApiClient {
    var httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    var json: JsonMapper = JsonMapper()

    /** Sent as Accept-Language when set (the SDK's locale). */
    var language: String? = null

    /** [str] encoded for use as one path segment. */
    fun escapeString(str: String): String = URLEncoder.encode(str, "UTF-8").replace("+", "%20")

    /** One query pair for [value]; none when it is null. A collection is sent comma-separated. */
    fun parameterToPair(name: String, value: Any?): List<Pair2> = when {
        name.isEmpty() || value == null -> emptyList()
        value is Collection<*> -> parameterToPairs("csv", name, value)
        else -> listOf(Pair2(name, parameterToString(value)))
    }

    /**
     * Query pairs for a collection: "multi" gives one pair per item, "csv"/"ssv"/"tsv"/"pipes" one
     * pair with the items joined by ",", " ", tab or "|". An empty or null collection gives none.
     */
    fun parameterToPairs(collectionFormat: String, name: String, value: Collection<*>?): List<Pair2> {
        if (name.isEmpty() || value.isNullOrEmpty()) return emptyList()
        if (collectionFormat == "multi") return value.map { Pair2(name, parameterToString(it)) }
        val delimiter = when (collectionFormat) {
            "ssv" -> " "
            "tsv" -> "\t"
            "pipes" -> "|"
            else -> ","
        }
        return listOf(Pair2(name, value.joinToString(delimiter) { parameterToString(it) }))
    }

    /** JSON when offered, else the first type offered; null when none is. */
    fun selectHeaderAccept(vararg accepts: String): String? {
        if (accepts.isEmpty()) return null
        return accepts.firstOrNull { isJsonMime(it) } ?: accepts.joinToString(",")
    }

    /** JSON when offered or when none is, else the first type offered. */
    fun selectHeaderContentType(vararg contentTypes: String): String =
        contentTypes.firstOrNull { isJsonMime(it) } ?: contentTypes.firstOrNull() ?: "application/json"

    /**
     * The call for [method] on [baseUrl] + [path] with the query pairs, [headerParams] and, for a
     * method with a body, [body] as JSON (or [formParams] as a form when the Content-Type says so).
     * [authNames] name the schemes the operation accepts; the request plugins put the credentials
     * in the headers, so nothing is added for them here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildCall(
        path: String, method: String, queryParams: List<Pair2>?, collectionQueryParams: List<Pair2>?,
        body: Any?, headerParams: Map<String, String>, formParams: Map<String, Any>?, authNames: Array<String>?, baseUrl: String?
    ): Call {
        val url = (baseUrl.orEmpty() + path).toHttpUrl().newBuilder()
        for (pair in queryParams.orEmpty() + collectionQueryParams.orEmpty()) {
            url.addQueryParameter(pair.name, pair.value)
        }
        val builder = Request.Builder().url(url.build())
        for ((name, value) in headerParams) builder.header(name, value)
        if (language != null && headerParams.keys.none { it.equals("Accept-Language", true) }) {
            builder.header("Accept-Language", language!!)
        }
        val contentType = headerParams.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value ?: "application/json"
        val requestBody: RequestBody? = when {
            method == "GET" || method == "HEAD" -> null
            contentType.startsWith("application/x-www-form-urlencoded") -> FormBody.Builder().apply {
                formParams.orEmpty().forEach { (k, v) -> add(k, parameterToString(v)) }
            }.build()
            body == null && method == "DELETE" -> null
            body == null -> "".toRequestBody(contentType.toMediaTypeOrNull())
            body is String && !isJsonMime(contentType) -> body.toRequestBody(contentType.toMediaTypeOrNull())
            else -> json.serialize(body).toRequestBody(contentType.toMediaTypeOrNull())
        }
        builder.method(method, requestBody)
        return httpClient.newCall(builder.build())
    }

    /** Runs [call] and reads its reply as [returnType]. */
    @Throws(ApiException::class)
    fun <T> execute(call: Call, returnType: Type, replyPlugins: List<ReplyPlugin>?, service: ApiService, operation: String): ApiResponse<T> {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw ApiException(e)
        }
        return handle(response, returnType, replyPlugins, service, operation)
    }

    /** Runs [call], whose reply has no body to read. */
    @Throws(ApiException::class)
    fun execute(call: Call, replyPlugins: List<ReplyPlugin>?, service: ApiService, operation: String): ApiResponse<Void> =
        execute(call, Void::class.java, replyPlugins, service, operation)

    /** Sends [call] and tells [callback] its reply read as [returnType], or the failure. */
    fun <T> executeAsync(call: Call, returnType: Type, callback: ApiCallback<T>, replyPlugins: List<ReplyPlugin>?, service: ApiService, operation: String) {
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.onFailure(ApiException(e), 0, emptyMap())
            }

            override fun onResponse(call: Call, response: Response) {
                val result = try {
                    handle<T>(response, returnType, replyPlugins, service, operation)
                } catch (e: ApiException) {
                    callback.onFailure(e, e.code, e.responseHeaders)
                    return
                }
                callback.onSuccess(result.data, result.statusCode, result.headers)
            }
        })
    }

    /** Sends [call], whose reply has no body to read, and tells [callback] how it went. */
    fun executeAsync(call: Call, callback: ApiCallback<Void>, replyPlugins: List<ReplyPlugin>?, service: ApiService, operation: String) =
        executeAsync(call, Void::class.java, callback, replyPlugins, service, operation)

    private fun <T> handle(raw: Response, returnType: Type, replyPlugins: List<ReplyPlugin>?, service: ApiService, operation: String): ApiResponse<T> {
        var response = raw
        replyPlugins?.forEach { response = it.transform(response, service, operation) }
        response.use {
            val headers = it.headers.toMap()
            val text = try {
                it.body?.string().orEmpty()
            } catch (e: IOException) {
                throw ApiException(it.code, e.toString(), headers, null)
            }
            if (!it.isSuccessful) {
                throw ApiException(it.code, "$operation: HTTP ${it.code} ${it.message}".trim(), headers, text)
            }
            if (returnType == Void::class.java || text.isBlank()) {
                return ApiResponse(it.code, headers, null)
            }
            val data: T = try {
                json.deserialize(text, returnType)
            } catch (e: RuntimeException) {
                throw ApiException(it.code, "$operation: unreadable reply: ${e.message}", headers, text)
            }
            return ApiResponse(it.code, headers, data)
        }
    }

    private fun parameterToString(value: Any?): String = when (value) {
        null -> ""
        is java.util.Date, is org.joda.time.DateTime, is org.joda.time.LocalDate -> json.serialize(value).trim('"')
        is Collection<*> -> value.joinToString(",") { parameterToString(it) }
        else -> value.toString()
    }

    private fun isJsonMime(mime: String): Boolean =
        mime == "*/*" || Regex("(?i)^(application/json|[^;/ \t]+/[^;/ \t]+[+]json)[ \t]*(;.*)?$").matches(mime)
}
