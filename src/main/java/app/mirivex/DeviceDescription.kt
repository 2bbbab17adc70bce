package app.mirivex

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
}
