package app.callbacks

/** The member's passport (IDENTITY_DOCUMENT_*_PSPT_* of the flat profile). */
data class IdentityDocument(
    var type: String? = null,
    var number: String? = null,
    var nationality: String? = null,
    var issuingCountry: String? = null,
    var issueDate: String? = null,
    var expiryDate: String? = null
)
