package app.enroll

import app.model.CabinItem
import app.model.CountryItem
import app.model.GenderItem
import app.model.PhoneCountryItem
import app.model.TitleItem

/** The loyalty programme's enrolment master data (ALMS config): the choices each form field offers; null where the config gave none. */
data class ConfigData(
    val titles: ArrayList<TitleItem>? = null,
    val suffixes: ArrayList<CabinItem>? = null,
    val countries: ArrayList<CountryItem>? = null,
    val phoneCountries: ArrayList<PhoneCountryItem>? = null,
    val genders: ArrayList<GenderItem>? = null,
    val nationalities: ArrayList<CountryItem>? = null
)
