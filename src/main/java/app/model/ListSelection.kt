package app.model

/** The position chosen in a list of the enrolment form's choices. */
data class ListSelection(val selectedIndex: Int = 0) {
    /** The chosen item of [list]; the first when the position is outside it. */
    fun <T> selectedItem(list: List<T>): T = list.getOrElse(selectedIndex) { list[0] }
}
