package app.response

import org.rekotlin.StateType

/** The enrolment form's choices in its title and suffix lists (positions). */
data class EnrollSelectionState(
    val titleIndex: Int = 0,
    val suffixIndex: Int = 0
) : StateType
