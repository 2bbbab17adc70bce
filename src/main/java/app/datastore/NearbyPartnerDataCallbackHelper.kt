package app.datastore

import database.DatabaseClient

/** Hands out the nearby-partner list that NearbyPartnerDataFetchService stored. */
object NearbyPartnerDataCallbackHelper {

    /** [callback] gets the JSON stored under [key], or null when nothing is stored. */
    @JvmStatic
    fun subscribe(key: String, callback: (String?) -> Unit) {
        DatabaseClient.get(key, callback)
    }
}
