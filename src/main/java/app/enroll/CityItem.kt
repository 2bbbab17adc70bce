package app.enroll

/** A city of a country (or of one of its states), as the ALMS cityByCountryState call lists it. */
data class CityItem(
    val code: String = "",
    val name: String = ""
)
