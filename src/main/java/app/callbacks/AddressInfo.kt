package app.callbacks

import countries.CountryCodeResult

/** The member's home address (CONTACT_1_ADDRESS_INFORMATION_* of the flat profile). */
data class AddressInfo(
    var name: String? = null,
    var companyName: String? = null,
    var firstAddressLine: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    var email: String? = null,
    /** The country as the profile gives it. */
    var country: String? = null,
    /** That country found in the country code list, or null. */
    var countryInfo: CountryCodeResult? = null
)
