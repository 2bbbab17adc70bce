/*
 * Builds JSON bodies for the tag backend's calls and posts them synchronously through a single
 * OkHttp client. Every body carries the app id and framework version read from the
 * ReaderRepository. The tag calls add the email and the read tag info through session. Every
 * answer passes through post, which turns HTTP failures, unparseable bodies and non-zero status
 * codes into ResponseException before the caller maps the JSON to its type.
 */
package app.repository

import android.content.Context
import app.data.EbtInfoResult
import app.data.UpdateData
import app.request.EbtRequest
import app.mirivex.ConfigProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import network.ResponseException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import status.StatusResponse
import java.util.concurrent.TimeUnit

/**
 * The tag vendor's backend: preflight (the protocol), register and update (the commands for a tag
 * that was read) and confirm (what the tag holds after the commands). Calls block; the library
 * runs them on its background dispatcher. The base address is the setting EBT_BASE_URL.
 */
class WriterRepository(private val context: Context, private val reader: ReaderRepository) {
    private val gson = Gson()
    /**
     * One client serves all calls; callTimeout bounds each whole call, from connecting to reading
     * the body, at 30 seconds.
     */
    private val client = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS).build()

    fun preflight(): StatusResponse {
        val body = JsonObject().apply {
            addProperty("appUuid", reader.getAppUuid())
            addProperty("frameworkVersion", reader.getFrameworkVersion())
        }
        return gson.fromJson(post("preflight", body), StatusResponse::class.java)
    }

    fun registerEbt(emailAddress: String?, ebtInfoResult: EbtInfoResult, ebtRequest: EbtRequest): UpdateData {
        // Gson serialises the request's runtime class, so its type, accessToken and, for
        // ImageRequest, image all land under request.
        val body = session(emailAddress, ebtInfoResult).apply { add("request", gson.toJsonTree(ebtRequest)) }
        return gson.fromJson(post("ebts/register", body), UpdateData::class.java)
    }

    fun updateEbt(emailAddress: String, image: String?, labelData: String, ebtInfoResult: EbtInfoResult): UpdateData {
        val body = session(emailAddress, ebtInfoResult).apply {
            addProperty("labelData", labelData)
            addProperty("image", image)
        }
        return gson.fromJson(post("ebts/update", body), UpdateData::class.java)
    }

    /**
     * Confirm passes no email, and it returns the checked answer as raw JSON rather than a mapped
     * type.
     */
    fun confirmEbt(ebtInfoResult: EbtInfoResult): JsonObject = post("ebts/confirm", session(null, ebtInfoResult))

    private fun session(emailAddress: String?, ebtInfoResult: EbtInfoResult) = JsonObject().apply {
        addProperty("appUuid", reader.getAppUuid())
        addProperty("frameworkVersion", reader.getFrameworkVersion())
        addProperty("emailAddress", emailAddress)
        add("tag", gson.toJsonTree(ebtInfoResult))
    }

    /** Posts JSON and returns the answer; an HTTP error or a status code other than 0 throws ResponseException. */
    private fun post(path: String, body: JsonObject): JsonObject {
        val request = Request.Builder()
            .url(ConfigProvider.getValue(context, "EBT_BASE_URL") + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            // An empty, malformed or non-object body yields null instead of throwing, so it falls
            // into the error branch below.
            val json = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            if (!response.isSuccessful || json == null) {
                // When the error body is JSON, its statusMessage is used; otherwise the HTTP
                // reason phrase is used, always paired with the HTTP code.
                throw ResponseException(json?.get("statusMessage")?.asString ?: response.message, response.code)
            }
            val status = gson.fromJson(json, StatusResponse::class.java)
            // Even an HTTP 200 fails when statusCode is not 0. If statusMessage is absent, the
            // text comes from the string resource statusResId.
            if (status.statusCode != 0) {
                throw ResponseException(status.statusMessage ?: context.getString(status.statusResId), status.statusCode)
            }
            return json
        }
    }
}
