package app.site

import localization.Localization

/** The booking engine's site codes. */
object SiteCodes {
    /**
     * The site of a country, from the config "countrySites" ("FR:SITEFR,GB:SITEGB"); the default
     * site ("DDS_SITE_CODE" setting's config twin "siteCode") when the country has none.
     */
    @JvmStatic
    fun getCountrySite(countryCode: String): String =
        Localization.getConfig("countrySites").split(",").map { it.split(":") }
            .firstOrNull { it.size == 2 && it[0].trim().equals(countryCode, true) }?.get(1)?.trim()
            ?: Localization.getConfig("siteCode")
}
