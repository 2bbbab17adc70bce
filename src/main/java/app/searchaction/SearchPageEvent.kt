package app.searchaction

import org.rekotlin.Action

/** The window of dates the search page's calendar offers, for the trip type [searchType]. */
class SearchPageEvent(val startDate: Long, val endDate: Long, val searchType: String) : Action
