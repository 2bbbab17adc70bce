package search

/** One trip-type tab of a search screen: its title, its trip type ("R" return, "O" one way) and place. */
data class TabViewObject(
    val title: String = "",
    val tripType: String = "O",
    val position: Int = 0,
) {
    /** A tab the current deal does not offer. */
    private var disabled: Boolean = false
    fun isDisabled(): Boolean = disabled
    fun code(): String = tripType
    fun index(): Int = position
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
    }
}
