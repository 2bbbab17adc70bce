package app.mirivex

import android.content.Context
import android.net.Uri
import app.checkin.BoardingPassInfo
import org.json.JSONObject
import session.Session
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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

    /**
     * The booking reference and last name of a check-in request, for the REFX check-in page. The
     * reference is the form's identification: the record locator, else the e-ticket number, else the
     * frequent-flyer number; "" when none.
     */
    @JvmStatic
    fun getPnrAndLastName(info: BoardingPassInfo): Pair<String, String> =
        Pair(info.tripId ?: info.ticketNumber ?: info.frequentFlyer ?: "", info.lastName.orEmpty())

    /** The REFX check-in page (setting langRefxCheckinUrl). */
    @JvmStatic
    fun getRefxCheckinUrl(): String = Localization.getConfig("langRefxCheckinUrl")

    /** The JSON request the REFX check-in page is posted: {recLoc, lastName}. */
    @JvmStatic
    fun getRefxCheckinParams(pnr: String, lastName: String): String =
        JSONObject().put("recLoc", pnr).put("lastName", lastName).toString()

    /**
     * The self-service check-in page (setting checkinWebUrl) for [info]: the form of identification
     * (REC_LOC, E_TKT, or FF_NUM with its AIRLINE), LAST_NAME and FIRST_NAME, the departure date
     * (DEP_DATE, yyyyMMdd) and the boarding point (BOARD_POINT) when chosen, and the session's
     * LANGUAGE and COUNTRY_SITE.
     */
    @JvmStatic
    fun getCheckinUrl(info: BoardingPassInfo, session: Session): String {
        val uri = Uri.parse(Localization.getConfig("checkinWebUrl")).buildUpon()
        fun add(key: String, value: String?) {
            if (!value.isNullOrEmpty()) uri.appendQueryParameter(key, value)
        }
        add("REC_LOC", info.tripId)
        add("E_TKT", info.ticketNumber)
        add("FF_NUM", info.frequentFlyer)
        if (!info.frequentFlyer.isNullOrEmpty()) add("AIRLINE", info.label)
        add("LAST_NAME", info.lastName)
        add("FIRST_NAME", info.firstName)
        if (info.timestamp > 0) add("DEP_DATE", SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date(info.timestamp)))
        add("BOARD_POINT", info.name)
        add("LANGUAGE", session.language)
        add("COUNTRY_SITE", session.country)
        return uri.build().toString()
    }
}
