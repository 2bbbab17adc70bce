package webutils

import android.content.Context
import android.os.Bundle
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.json.JSONObject
import regex.ContextHolder

/** Helpers of the in-app web view: the app's request parameters, page navigation and consent. */
object WebViewUtils {

    /**
     * The page to open from a bridge navigation request {"page": NAME, "params": {key: value}}: the
     * page name, and its parameters as a bundle (null when there are none). Plain text is a page name.
     */
    fun parseNavigation(data: String): Pair<String, Bundle?> {
        val json = try {
            JSONObject(data)
        } catch (e: Exception) {
            return data.trim() to null
        }
        val params = json.optJSONObject("params")
        val bundle = params?.let { p -> Bundle().apply { p.keys().forEach { putString(it, p.optString(it)) } } }
        return json.optString("page") to bundle
    }

    /** An access-token reply the profile can be asked with: one with a token. */
    fun isValid(authData: AuthData?): Boolean = !authData?.accessToken.isNullOrEmpty()

    /**
     * The app's own parameters that every web page gets: language and country site, and whether the
     * page may send its external links out of the app. [isPost] gives them as more form fields ("&..."),
     * otherwise as the query of [request] ("?" or "&" as the URL needs).
     */
    fun buildParams(context: Context, request: String, isPost: Boolean, enableExternalUrls: Boolean): String {
        val separator = if (isPost || request.contains("?")) "&" else "?"
        return separator + "LANGUAGE=" + ContextHolder.getLanguage() + "&COUNTRY_SITE=" + ContextHolder.getCountryCode() +
            "&EMBEDDED_TRANSACTION=" + context.packageName + if (enableExternalUrls) "&EXTERNAL_LINKS=TRUE" else ""
    }

    /** The user's cookie choices by consent group: 1 given, 0 refused, -1 not asked. */
    fun cookieConsent(): JSONObject {
        val sdk = OTPublishersHeadlessSDK(ContextHolder.getContext())
        val consent = JSONObject()
        val groups = sdk.preferenceCenterData?.optJSONArray("Groups")
        for (i in 0 until (groups?.length() ?: 0)) {
            val id = groups!!.optJSONObject(i)?.optString("CustomGroupId").orEmpty()
            if (id.isNotEmpty()) consent.put(id, sdk.getConsentStatusForGroupId(id))
        }
        return consent
    }
}
