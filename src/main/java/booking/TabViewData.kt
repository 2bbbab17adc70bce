package booking

/** The search page's trip-type tabs: their codes ("R", "O", "M"), labels and the selected one. */
class TabViewData(val codes: List<String>, val labels: List<String>, val selectedIndex: Int) {
    fun selectedCode(): String = codes.getOrElse(selectedIndex) { "" }
}
