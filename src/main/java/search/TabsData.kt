package search

/** A search screen's trip-type tabs and the one selected. */
data class TabsData(
    val tabs: ArrayList<TabViewObject> = arrayListOf(),
    var selectedTab: TabViewObject = TabViewObject(),
)
