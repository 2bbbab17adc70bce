package app.callbacks

/** The member's phone numbers (CONTACT_POINT_* of the flat profile). */
data class ContactInfo(
    var mobile: String? = null,
    var mobileCountryCode: String? = null,
    var mobilePhone: String? = null,
    var homePhone: String? = null,
    var homePhoneCountryCode: String? = null,
    var businessPhone: String? = null,
    var emergencyPhone: String? = null,
    /** The country code of the mobile number's dialling code, found in the country code list. */
    var phoneCountry: String? = null
) {
    /** The mobile number, which may begin with its dialling code ("+44 7700900123"). */
    val phoneNumber: String?
        get() = mobile ?: mobilePhone

    /** The stored dialling code of the mobile number ("44"). */
    val dialCode: String?
        get() = mobileCountryCode
}
