package requests

import localization.Localization

/** Reads a stored airport data set (the airport list, the route map) for a screen, off its caller's path. */
class AirportRequest {

    /** The queue the reads go through. */
    fun queue(): AirportRequest = this

    /** Reads the data stored under [key] and calls [callback] with [data (null when none), args]. */
    fun execute(key: String, callback: (ArrayList<Any?>) -> Unit, args: ArrayList<*>) {
        Localization.load(key) { data -> callback(arrayListOf(data, args)) }
    }
}
