package app.callbacks

import countries.CountryCodeResult

/** The member's card billing address (AIR_CC_ADDRESS_* of the flat profile). */
data class BillingAddress(
    var firstLine: String? = null,
    var secondLine: String? = null,
    var city: String? = null,
    var state: String? = null,
    var zipCode: String? = null,
    /** The country as the profile gives it. */
    var country: String? = null,
    /** That country found in the country code list, or null. */
    var countryInfo: CountryCodeResult? = null
)
