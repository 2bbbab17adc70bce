package app.model

/**
 * What the enrolment form holds about the new member. Every field starts empty; [deepCopy] gives a
 * copy whose lists and items can be changed without touching this one.
 */
class UserData @JvmOverloads constructor(
    var firstName: String = "",
    var middleName: String = "",
    var lastName: String = ""
) {
    var title: String = ""
    var suffix: String = ""
    var gender: String = ""
    var nationality: String = ""
    var birthDate: String = ""
    var source: String = ""
    var addresses: ArrayList<AddressItem>? = null
    var phones: ArrayList<PhoneItem>? = null
    var emails: ArrayList<EmailItem>? = null
    var suffixes: ArrayList<SuffixItem>? = null

    fun deepCopy(): UserData = UserData(firstName, middleName, lastName).also {
        it.title = title
        it.suffix = suffix
        it.gender = gender
        it.nationality = nationality
        it.birthDate = birthDate
        it.source = source
        it.addresses = addresses?.mapTo(ArrayList()) { item -> item.copy() }
        it.phones = phones?.mapTo(ArrayList()) { item -> item.copy() }
        it.emails = emails?.mapTo(ArrayList()) { item -> item.copy() }
        it.suffixes = suffixes?.mapTo(ArrayList()) { item -> item.copy() }
    }
}
