package app.model

/** A gender choice of the enrolment form: its code and the name shown. */
data class GenderItem(
    val code: String = "",
    val name: String = ""
)
