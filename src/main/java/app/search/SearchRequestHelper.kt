package app.search

import booking.BookingRequest
import org.json.JSONObject

/** Versions of the booking engine's JSON configs, and a booking request as JSON. */
object SearchRequestHelper {
    /**
     * The version of config [name] in [versions] ("SEARCH=3|CALENDAR=1"); 0 when it names none,
     * which makes the caller fetch the config afresh.
     */
    @JvmStatic
    fun version(versions: String, name: String): Int =
        versions.split("|").map { it.split("=") }
            .firstOrNull { it.size == 2 && it[0].trim() == name }
            ?.get(1)?.trim()?.toIntOrNull() ?: 0

    /** The request's booking parameters as a JSON object's text. */
    @JvmStatic
    fun toJson(request: BookingRequest): String = JSONObject(request.toParams() as Map<*, *>).toString()
}
