package model

/**
 * A flight search; here only whether it is paid with miles (an award search), which the loyalty
 * pages ask the search page for. The search area's model replaces this form.
 */
class FlightSearch(var isAward: Boolean = false)
