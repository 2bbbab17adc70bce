package app.model

/** An e-mail address of the enrolment form. */
data class EmailItem(var email: String = "")
