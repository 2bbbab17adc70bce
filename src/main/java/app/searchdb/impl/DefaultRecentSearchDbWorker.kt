package app.searchdb.impl

import app.searchdb.RecentSearchDbWorker
import database.DatabaseClient

/** Reads the recent searches that [DefaultSearchDataDbWorker] keeps. */
class DefaultRecentSearchDbWorker : RecentSearchDbWorker {
    override fun loadRecentSearches(callback: (String?) -> Unit) {
        DatabaseClient.get(DefaultSearchDataDbWorker.KEY, callback)
    }
}
