package crypto

import android.util.Base64
import app.mirivex.ConfigProvider
import org.json.JSONObject
import regex.ContextHolder

/**
 * The encryption-key requests and their answers. The key service (setting ENCRYPTION_KEY_URL)
 * answers a package's request with its settings as Base64-encoded JSON under "data"; the portal
 * key service (setting ENCRYPTION_URL) answers with the web portal's key in plain JSON.
 */
object CryptoHelper {

    /** The key service's URL and the body asking for [packageName]'s encryption settings. */
    @JvmStatic
    fun createKeyRequest(packageName: String): Pair<String, Map<String, String>> =
        ConfigProvider.getValue(ContextHolder.getContext(), "ENCRYPTION_KEY_URL") to mapOf(
            "PACKAGE" to packageName,
            "PLATFORM" to "ANDROID",
            "APP_VERSION" to ContextHolder.appVersion()
        )

    /** The portal key service's URL and the body asking for this app's portal key. */
    @JvmStatic
    fun createDefaultKeyRequest(): Pair<String, Map<String, String>> =
        ConfigProvider.getValue(ContextHolder.getContext(), "ENCRYPTION_URL") to mapOf(
            "PACKAGE" to ContextHolder.packageName(),
            "LANGUAGE" to ContextHolder.getLanguage()
        )

    /**
     * The key service's answer as (type, key, enabled): "data" decoded from Base64 into JSON with
     * ENCT, ENC and ENCRYPTION. Malformed answers throw.
     */
    @JvmStatic
    fun decrypt(data: String): Triple<String, String, Boolean> {
        val payload = JSONObject(data).getString("data")
        val settings = JSONObject(String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8))
        return Triple(settings.optString("ENCT"), settings.optString("ENC"), settings.optBoolean("ENCRYPTION"))
    }
}
