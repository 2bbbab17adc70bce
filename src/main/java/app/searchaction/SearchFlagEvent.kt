package app.searchaction

import org.rekotlin.Action

/**
 * A store action carrying one flag: whether a search is running.
 */
class SearchFlagEvent(val isSearching: Boolean) : Action
