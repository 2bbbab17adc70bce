package app.enroll

/** A state or region of a country, as the ALMS stateByCountry call lists it. */
data class StateData(
    val code: String = "",
    val name: String = ""
)
