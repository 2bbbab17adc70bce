package app.searchmodel

/** The search page's stored start: its trip type, its step, and the airports last picked (code per index). */
class SearchPageRes(
    val searchType: String = "R",
    val stepIndex: Int = 0,
    val airports: Map<Int, String> = emptyMap()
)
