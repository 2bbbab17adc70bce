package app.mirivex

import android.content.Context
import localization.Localization
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Builds the DX flight-status web request: the configured page and the flight's parameters. */
object FlightUrlBuilder {

    /**
     * The URL of setting "flightStatusUrl" and the parameters for [airlineCode] [flightNumber] on the
     * day of [travelDate] (epoch millis), in the language of [context].
     */
    @JvmStatic
    fun flightStatusRequest(
        context: Context,
        flightNumber: String,
        travelDate: Long,
        airlineCode: String,
    ): Pair<String, Map<String, String>> {
        val params = linkedMapOf(
            "AIRLINE_CODE" to airlineCode,
            "FLIGHT_NUMBER" to flightNumber,
            "DEPARTURE_DATE" to SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(travelDate)) + "0000",
            "LANGUAGE" to context.resources.configuration.locales[0].language.uppercase(Locale.US),
            "SITE" to Localization.getConfig("site"),
        )
        return Localization.getConfig("flightStatusUrl") to params
    }
}
