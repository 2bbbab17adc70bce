package app.searchdb.impl

import app.searchdb.SearchDataDbWorker
import database.DatabaseClient
import json.JsonUtils
import model.FlightSearch
import org.json.JSONArray
import org.json.JSONObject

/** The recent searches in the app's store (RecentSearchStore's DB_RECENT_SEARCHES): the last five, newest first, no repeats. */
class DefaultSearchDataDbWorker : SearchDataDbWorker {
    override fun saveSearchData(searchData: FlightSearch) {
        // The page's starting search, with no route chosen yet, is not a search made.
        if (searchData.route().none { it.originCode().isNotEmpty() && it.destinationCode().isNotEmpty() }) return
        val saved = JSONObject(JsonUtils.toJson(searchData))
        DatabaseClient.get(KEY) { old ->
            val list = JSONArray().put(saved)
            val before = if (old.isNullOrEmpty()) JSONArray() else JSONArray(old)
            for (i in 0 until before.length()) {
                val item = before.getJSONObject(i)
                if (list.length() < MAX && FlightSearch.fromJson(item.toString()).sameAs(searchData).not()) list.put(item)
            }
            DatabaseClient.put(KEY, list.toString())
        }
    }

    companion object {
        const val KEY = app.recentsearch.RecentSearchStore.KEY
        const val MAX = 5
    }
}
