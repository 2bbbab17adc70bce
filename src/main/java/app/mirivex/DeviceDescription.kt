package app.mirivex

import android.net.Uri
import android.os.Build
import org.json.JSONObject
import regex.ContextHolder

/** The device and app facts the booking engine is told about (deviceAppInfo). */
object DeviceDescription {
    @JvmStatic
    fun describe(): String = JSONObject()
        .put("os", "Android")
        .put("osVersion", Build.VERSION.RELEASE ?: "")
        .put("model", Build.MODEL ?: "")
        .put("appVersion", ContextHolder.appVersion())
        .toString()

    /** [describe] with the app's language and country, as the login request sends it. */
    @JvmStatic
    fun getDeviceAppInfo(): String = JSONObject(describe())
        .put("language", ContextHolder.getLanguage())
        .put("country", ContextHolder.getCountryCode())
        .toString()

    /** The query parameters of [url], by name (the first value of each). */
    @JvmStatic
    fun getQueryParameters(url: String): Map<String, String> {
        val uri = Uri.parse(url)
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }
    }
}
