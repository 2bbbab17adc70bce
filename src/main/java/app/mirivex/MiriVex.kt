package app.mirivex

import android.content.Context
import android.net.Uri
import localization.Localization
import regex.ContextHolder

/** Builds the URLs of the airline's web engine (the booking and resource pages of the app's site). */
object MiriVex {

    /**
     * The engine's page for this site on [serverUrl]: <serverUrl>/<engine path>/<site name>, with
     * the site code, the language and the country site of the session as the query parameters SITE,
     * LANGUAGE and COUNTRY_SITE. The engine path is the setting DX_ENGINE_PATH ("plnext" when none);
     * the site name and code are the site parameters "siteName" and "siteCode".
     */
    @JvmStatic
    fun buildUri(context: Context, serverUrl: String): Uri =
        Uri.parse(serverUrl.trimEnd('/')).buildUpon()
            .appendEncodedPath(ConfigProvider.getValue(context, "DX_ENGINE_PATH").ifEmpty { "plnext" })
            .appendPath(Localization.getConfig("siteName"))
            .appendQueryParameter("SITE", Localization.getConfig("siteCode"))
            .appendQueryParameter("LANGUAGE", ContextHolder.getLanguage())
            .appendQueryParameter("COUNTRY_SITE", ContextHolder.getCountryCode())
            .build()
}
