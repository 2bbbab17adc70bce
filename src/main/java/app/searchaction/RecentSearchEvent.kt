package app.searchaction

import app.searchstate.RecentSearchResult
import org.rekotlin.Action

/** Whether recent searches exist: RECENT_SEARCH_EXISTS, RECENT_SEARCH_EMPTY or RECENT_SEARCH_NULL. */
class RecentSearchEvent(val searchKey: String, val result: RecentSearchResult) : Action
