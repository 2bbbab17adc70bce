package app.searchstate

/** What the recent-search store holds: some searches, none, or not yet looked at. */
sealed class RecentSearchResult {
    class Found : RecentSearchResult()
    class Empty : RecentSearchResult()
    class Null : RecentSearchResult()
}
