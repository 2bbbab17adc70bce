package app.recentsearch

import android.app.AlertDialog
import android.content.Context
import database.DatabaseClient
import json.JsonUtils
import localization.Localization
import model.FlightSearch

/**
 * The searches the user ran last (DB_RECENT_SEARCHES, a JSON array written by the app's Gson), newest
 * first, as the home page's carousel and the search page's list show them.
 */
object RecentSearchStore {
    const val KEY = "DB_RECENT_SEARCHES"

    /** Keeps [searches] as the recent-search list. */
    @JvmStatic
    fun save(searches: List<FlightSearch>) {
        DatabaseClient.put(KEY, JsonUtils.gson().toJson(searches))
    }

    /** The stored searches; an empty list when none are stored or they can't be read. */
    @JvmStatic
    fun load(callback: (ArrayList<FlightSearch>) -> Unit) {
        DatabaseClient.get(KEY) { json ->
            val searches = try {
                if (json.isNullOrEmpty()) null
                else JsonUtils.gson().fromJson(json, Array<FlightSearch>::class.java)?.toCollection(ArrayList())
            } catch (e: RuntimeException) {
                null
            }
            callback(searches ?: ArrayList())
        }
    }

    /** A dialog listing the searches, one route a line. */
    @JvmStatic
    fun createDialog(searches: List<FlightSearch>, context: Context): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(Localization.getString("tx_merci_recent_srch"))
            .setItems(searches.map { search ->
                search.route().joinToString(" - ") { it.originCode() + " > " + it.destinationCode() }
            }.toTypedArray(), null)
            .create()
}
