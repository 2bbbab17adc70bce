package app.mirivex

import android.net.Uri
import app.checkin.BoardingPassInfo
import localization.Localization
import java.util.Locale

/** The check-in web pages of a trip (its booking reference and the last name it is held under). */
object CheckinUrlBuilder {

    /** The REFX check-in page (config "langRefxCheckinUrl") and its request, {recLoc, lastName} as JSON. */
    @JvmStatic
    fun refxCheckinRequest(trip: BoardingPassInfo): Pair<String, String> =
        MiriVex.getRefxCheckinUrl() to MiriVex.getRefxCheckinParams(trip.tripId.orEmpty(), trip.lastName.orEmpty())

    /** The self-service check-in page (config "checkinWebUrl") for the trip, in [locale]'s language. */
    @JvmStatic
    fun ssciCheckinUrl(trip: BoardingPassInfo, locale: Locale): String =
        Uri.parse(Localization.getConfig("checkinWebUrl")).buildUpon()
            .appendQueryParameter("REC_LOC", trip.tripId.orEmpty())
            .appendQueryParameter("LAST_NAME", trip.lastName.orEmpty())
            .appendQueryParameter("LANGUAGE", locale.language)
            .build().toString()
}
