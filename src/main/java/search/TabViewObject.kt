package search

/** One trip-type tab of a search screen: its title, its trip type ("R" return, "O" one way) and place. */
data class TabViewObject(
    val title: String = "",
    val tripType: String = "O",
    val position: Int = 0,
)
