package app.deal

/** A fare deal the search page opens on: its route, its trip types ("R", "O") and its last day. */
class DealObject(
    val origin: String,
    val destination: String,
    val tripTypes: List<String> = listOf("R"),
    val endDate: Long = 0L
)
