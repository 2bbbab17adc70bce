package app.enroll

/** The enrolment form's choice of security question: its position in the fetched question list. */
data class SecurityQuestions(val selectedIndex: Int = 0)
