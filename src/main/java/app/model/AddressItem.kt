package app.model

/** An address of the enrolment form. */
data class AddressItem(
    var country: String = "",
    var state: String = "",
    var city: String = "",
    var addressLine: String = "",
    var poBox: String = "",
    var zipCode: String = ""
)
