package app.helpers

import database.DatabaseClient

/** Calls [onTrips] with the stored trip list (JSON) now and each time it changes. */
object TripListSubscriber {
    fun subscribe(onTrips: (String) -> Unit) {
        DatabaseClient.observe("DB_TRIPLIST") { trips ->
            if (!trips.isNullOrEmpty()) onTrips(trips)
        }
    }
}
