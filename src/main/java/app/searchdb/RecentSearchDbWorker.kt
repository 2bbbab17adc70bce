package app.searchdb

/** Reads the recent searches: a JSON array of searches, newest first, or null when none were kept. */
interface RecentSearchDbWorker {
    fun loadRecentSearches(callback: (String?) -> Unit)
}
