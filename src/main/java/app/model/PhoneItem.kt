package app.model

/** A phone number of the enrolment form: dialling code, area code and number. */
data class PhoneItem(
    var isdCode: String = "",
    var areaCode: String = "",
    var phoneNumber: String = ""
)
