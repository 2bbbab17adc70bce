package app.model

/** The body of the ALMS enrollMember call, serialised with Gson. */
data class EnrollMemberParams(
    var personId: String? = null,
    var persons: List<Person>? = null,
    var email: String? = null,
    var phone: String? = null,
    /** The new member's details as the form gives them (names for title, countries and nationality). */
    var profile: UserData? = null
) {
    /** A person the enrolment is for, known by its ALMS person id. */
    data class Person(val personId: String? = null)
}
