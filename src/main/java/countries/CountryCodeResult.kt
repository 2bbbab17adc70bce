package countries

/**
 * A country found in the app's country code list: its code, the code of the country that a phone
 * dialling code belongs to, and its name.
 */
data class CountryCodeResult(
    val countryCode: String? = null,
    val phoneCountryCode: String? = null,
    val name: String? = null
)
