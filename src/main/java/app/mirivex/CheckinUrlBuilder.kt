package app.mirivex

import android.net.Uri
import app.checkin.BoardingPassInfo
import localization.Localization
import org.json.JSONObject
import java.util.Locale

/** The check-in web pages of a trip (its booking reference and the last name it is held under). */
object CheckinUrlBuilder {

    /** The REFX check-in page (config "langRefxCheckinUrl") and its request, {recLoc, lastName} as JSON. */
    @JvmStatic
    fun refxCheckinRequest(trip: BoardingPassInfo): Pair<String, String> =
        Localization.getConfig("langRefxCheckinUrl") to JSONObject()
            .put("recLoc", trip.tripId.orEmpty())
            .put("lastName", trip.lastName.orEmpty())
            .toString()

    /** The self-service check-in page (config "checkinWebUrl") for the trip, in [locale]'s language. */
    @JvmStatic
    fun ssciCheckinUrl(trip: BoardingPassInfo, locale: Locale): String =
        Uri.parse(Localization.getConfig("checkinWebUrl")).buildUpon()
            .appendQueryParameter("recLoc", trip.tripId.orEmpty())
            .appendQueryParameter("lastName", trip.lastName.orEmpty())
            .appendQueryParameter("lang", locale.language)
            .build().toString()
}
