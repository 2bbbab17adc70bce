package dynamicviews

/**
 * One section of the dynamic home page: its [viewType] ("carousel" of upcoming trips, "list" of recent
 * searches, "stack" of deal cards), whether it is shown or pinned, its place among the sections, and
 * what it shows: [cards] (trips by key) or [data] (the searches and their filters, or the deals).
 */
data class DynamicViewData(
    val viewId: String = "",
    val viewType: String = "",
    val order: Int = 0,
    val isShown: Boolean = true,
    val isPinned: Boolean = false,
    val cards: Map<String, Any> = emptyMap(),
    val data: Any? = null
) {
    val hasTrips: Boolean
        get() = cards.isNotEmpty()

    val hasData: Boolean
        get() = data != null

    fun sortOrder(): Int = order
}
