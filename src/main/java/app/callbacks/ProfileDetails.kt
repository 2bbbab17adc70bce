package app.callbacks

/** The member's travel preferences and consents (PREF_AIR_*, MARITAL_STATUS_1 of the flat profile). */
data class ProfileDetails(
    var mealPreference: String? = null,
    var seatPreference: String? = null,
    var maritalStatus: String? = null,
    var emailConsent: String? = null,
    var eStatementConsent: String? = null
)
