package network

import android.os.Handler
import android.os.Looper
import app.mirivex.ConfigProvider
import app.mirivex.DxEndpoints
import json.JsonUtils
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import regex.ContextHolder
import java.io.IOException
import java.util.Locale

/**
 * The app's map-based HTTP client: [sendRequest] turns a map of [RequestKey] to value into an
 * OkHttp request, runs it in the background and reports the outcome to a [RequestListener] on the
 * main thread.
 */
object AppConfig {

    /** The keys of a request map. */
    enum class RequestKey {
        /** The absolute URL, as text. */
        URL,

        /** GET (when absent), POST, PUT, DELETE or PATCH, in any case. */
        METHOD,

        /** The body kind: "JSON" sends JSON_PARAM, "FORM" sends POST_PARAM form-encoded. */
        TYPE,

        /** A JSONObject, JSONArray, JSON text, Map or List; other objects are written by Gson. */
        JSON_PARAM,

        /** The form fields, a Map; null values are left out. */
        POST_PARAM,

        /** The headers, a Map of name to value; null values are left out. */
        REQUEST_HEADERS,

        /** The tag handed back to the listener as reqTag ("" when absent). */
        REQ_TAG,

        /** Marks a request that carries the anti-bot X-D-Token header, which the caller adds. */
        DISTIL_TOKEN_NEEDED,

        /** The body's content type, instead of JSON's or the form's own. */
        BODY_CONTENT_TYPE
    }

    private val JSON_TYPE: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    private val client: OkHttpClient by lazy { OkHttpClient() }

    private val mainThread: Handler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var errorJson: String = "{}"

    /**
     * The last failure as JSON text, set just before the listener's onError runs: "reqTag",
     * "statusCode" (0 when no reply came) and "message" (the reply's own "message" when it has one,
     * else the error text). "{}" before any failure.
     */
    @JvmStatic
    fun getErrorJson(): String = errorJson

    /** The anti-bot token that requests carry as X-D-Token, once one has been handed out; null before. */
    @Volatile
    private var accessToken: String? = null

    fun getAccessToken(): String? = accessToken

    /** The airline's web server: protocol://host from the settings ("protocol", "host"). */
    @JvmStatic
    val serverUrl: String
        get() = DxEndpoints.scheme() + "://" + ConfigProvider.getValue(ContextHolder.getContext(), "host")

    /**
     * Sends [request] in the background. A 2xx reply calls [RequestListener.onResponse] with the
     * body text; another status calls [RequestListener.onError] with the body (or "HTTP <code>
     * <message>" when it is empty); a request that cannot be built or sent calls onError with the
     * reason. Both run on the main thread, with the request's REQ_TAG and the map itself.
     */
    @JvmStatic
    fun sendRequest(request: Map<RequestKey, Any?>, listener: RequestListener) {
        @Suppress("UNCHECKED_CAST")
        val originalRequest = request as Map<RequestKey, Any>
        val reqTag = request[RequestKey.REQ_TAG]?.toString() ?: ""
        val httpRequest = try {
            buildRequest(request)
        } catch (e: Exception) {
            fail(listener, reqTag, originalRequest, 0, e.message ?: e.toString())
            return
        }
        Logger.debug("${httpRequest.method} ${httpRequest.url} [$reqTag]")
        val call = client.newCall(httpRequest)
        RequestTracker.track(reqTag, call)
        call.enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // A request whose tag was removed from the RequestTracker is dropped unheard.
                if (!RequestTracker.untrack(reqTag, call)) return response.close()
                val code = response.code
                val text = try {
                    response.use { it.body?.string().orEmpty() }
                } catch (e: IOException) {
                    fail(listener, reqTag, originalRequest, code, e.message ?: e.toString())
                    return
                }
                if (code in 200..299) {
                    mainThread.post { listener.onResponse(reqTag, text, originalRequest) }
                } else {
                    val error = text.ifEmpty { "HTTP $code ${response.message}".trim() }
                    fail(listener, reqTag, originalRequest, code, error)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                if (!RequestTracker.untrack(reqTag, call)) return
                fail(listener, reqTag, originalRequest, 0, e.message ?: e.toString())
            }
        })
    }

    private fun fail(
        listener: RequestListener,
        reqTag: String,
        originalRequest: Map<RequestKey, Any>,
        statusCode: Int,
        error: String
    ) {
        Logger.warning("$reqTag failed: $error")
        mainThread.post {
            errorJson = JSONObject()
                .put("reqTag", reqTag)
                .put("statusCode", statusCode)
                .put("message", messageOf(error))
                .toString()
            listener.onError(reqTag, error, originalRequest)
        }
    }

    private fun messageOf(error: String): String =
        try {
            JSONObject(error).optString("message").ifEmpty { error }
        } catch (e: JSONException) {
            error
        }

    private fun buildRequest(request: Map<RequestKey, Any?>): Request {
        val urlText = request[RequestKey.URL]?.toString().orEmpty()
        val url = urlText.toHttpUrlOrNull() ?: throw IllegalArgumentException("Invalid URL '$urlText'")
        val method = (request[RequestKey.METHOD]?.toString() ?: "GET").uppercase(Locale.ROOT)
        val builder = Request.Builder().url(url)
        (request[RequestKey.REQUEST_HEADERS] as? Map<*, *>)?.forEach { (name, value) ->
            if (name != null && value != null) builder.addHeader(name.toString(), value.toString())
        }
        // GET and HEAD carry no body; DELETE only when one is given; the others always do.
        val body = when (method) {
            "GET", "HEAD" -> null
            "DELETE" -> buildBody(request)
            else -> buildBody(request) ?: ByteArray(0).toRequestBody(null)
        }
        return builder.method(method, body).build()
    }

    private fun buildBody(request: Map<RequestKey, Any?>): RequestBody? {
        val contentType = request[RequestKey.BODY_CONTENT_TYPE]?.toString()?.toMediaTypeOrNull()
        val type = request[RequestKey.TYPE]?.toString()
        val json = request[RequestKey.JSON_PARAM]
        val fields = request[RequestKey.POST_PARAM] as? Map<*, *>
        val isForm = type?.equals("FORM", ignoreCase = true) ?: (json == null && fields != null)
        if (isForm) {
            if (fields == null) return null
            val form = FormBody.Builder().apply {
                fields.forEach { (name, value) ->
                    if (name != null && value != null) add(name.toString(), value.toString())
                }
            }.build()
            if (contentType == null) return form
            return Buffer().also { form.writeTo(it) }.readByteArray().toRequestBody(contentType)
        }
        if (json == null) return null
        return jsonText(json).toByteArray().toRequestBody(contentType ?: JSON_TYPE)
    }

    private fun jsonText(value: Any): String = when (value) {
        is JSONObject, is JSONArray, is CharSequence -> value.toString()
        is Map<*, *> -> JSONObject(value).toString()
        is Collection<*> -> JSONArray(value).toString()
        else -> JsonUtils.gson().toJson(value)
    }

    /** The market's code at the booking engine (SITE_CODE of the settings), sent as MRCVA. */
    @JvmStatic
    fun marketCode(): String = ConfigProvider.getValue(ContextHolder.getContext(), "SITE_CODE")
}
