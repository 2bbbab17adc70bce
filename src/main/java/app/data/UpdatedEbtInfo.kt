package app.data

/** One finished session: the label written (if any), its decoded content, the tag record and "success" or "error". */
data class UpdatedEbtInfo(
    val label: String?,
    val decodedLabelData: DecodedLabelData?,
    val ebtInfo: EbtInfo?,
    val status: String
)
