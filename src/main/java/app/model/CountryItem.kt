package app.model

/** A country of the enrolment form (residence or nationality): its ISO code and the name shown. */
data class CountryItem(
    val code: String = "",
    val name: String = ""
)
