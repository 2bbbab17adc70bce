package app.model

/** A country of the phone-number field: the text shown in the field (code) and its dialling code (name). */
data class PhoneCountryItem(
    val code: String = "",
    val name: String = ""
)
