package app.callbacks

/** One line of the miles statement: what was done, its points and the kind of points. */
data class ActivityItem(
    val definition: String?,
    val activity: String?,
    val points: String?,
    val pointsType: String?
)
