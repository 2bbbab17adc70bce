package app.model

/** What the enrolment form holds about the new member, with the title and suffix chosen in their lists. */
data class EnrollUserData(
    val userData: UserData = UserData(),
    val titleSelection: ListSelection = ListSelection(),
    val suffixSelection: ListSelection = ListSelection()
)
