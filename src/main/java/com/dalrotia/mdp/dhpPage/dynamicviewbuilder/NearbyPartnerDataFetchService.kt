/*
 * Each call with a usable URL starts its own background thread and returns at once. That thread
 * reads the whole response body as text and hands it to DatabaseClient under the key
 * NEARBY_PARTNER_DATA. The source only labels the log lines.
 */
package com.dalrotia.mdp.dhpPage.dynamicviewbuilder

import android.content.Context
import database.DatabaseClient
import logging.Logger
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Fetches the nearby-partner list from a deal card's URL and stores it as NEARBY_PARTNER_DATA. */
object NearbyPartnerDataFetchService {

    @JvmStatic
    fun fetchNearbyPartnerData(url: String?, context: Context, source: String) {
        if (url.isNullOrBlank()) return
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    // Any status other than 200 stores nothing. An IOException from connecting or
                    // reading also stores nothing and is only logged.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val json = connection.inputStream.bufferedReader().use { it.readText() }
                        DatabaseClient.put("NEARBY_PARTNER_DATA", json)
                    } else {
                        Logger.warning("Nearby partners ($source): HTTP ${connection.responseCode}")
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                Logger.warning("Nearby partners ($source): $e")
            }
        }.start()
    }
}
