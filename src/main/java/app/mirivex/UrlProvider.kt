package app.mirivex

import android.content.Context
import android.net.Uri
import configuration.ConfigLoader
import regex.ContextHolder

/** URLs of the booking engine and of its static configuration, from the app's settings. */
object UrlProvider {
    /** Every entry of www/config.properties. */
    @JvmStatic
    fun getConfigMap(context: Context): Map<String, String> =
        ConfigLoader.loadProperties(context, "www/config.properties").let { p -> p.stringPropertyNames().associateWith { p.getProperty(it).trim() } }

    /** The static configuration [name] of the booking skin [staticSkin]: STATIC_SKIN_URL/skin/name.json. */
    @JvmStatic
    fun buildPath(staticSkin: String, name: String): String =
        ConfigProvider.getValue(ContextHolder.getContext(), "STATIC_SKIN_URL") + "/" + staticSkin + "/" + name + ".json"

    /** The booking engine's entry point for [market], with its market code. */
    @JvmStatic
    fun buildUrl(context: Context, market: String, marketCode: String): Uri =
        ConfigProvider.getBaseUri(context).buildUpon()
            .appendQueryParameter("COUNTRY_SITE", market)
            .appendQueryParameter("MRCVA", marketCode)
            .build()
}
