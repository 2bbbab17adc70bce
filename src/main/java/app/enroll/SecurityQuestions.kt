package app.enroll

/** The enrolment form's choice of security question: its position in the fetched question list. */
data class SecurityQuestions(val selectedIndex: Int = 0) {
    /** The chosen question of [list]; the first when the position is outside it. */
    fun <T> selectedItem(list: List<T>): T = list.getOrElse(selectedIndex) { list[0] }
}
