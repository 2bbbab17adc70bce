package api

import app.enroll.CityItem
import app.enroll.ConfigData
import app.enroll.StateData
import app.model.EnrollMemberParams
import app.model.SecurityQuestion
import app.model.UserData

/**
 * The loyalty programme's enrolment and account calls. Each answers once through its callback:
 * success first, then the result where there is one (null on failure).
 */
interface LoyaltyApi {
    /** The enrolment master data (titles, suffixes, countries, phone countries, genders, nationalities). */
    fun fetchConfig(callback: (success: Boolean, configData: ConfigData?) -> Unit)

    /** The states of a country. */
    fun fetchStates(countryCode: String, callback: (success: Boolean, stateList: ArrayList<StateData>?) -> Unit)

    /** The cities of a country, or of one of its states when [state] is not blank. */
    fun fetchCities(state: String?, countryCode: String, callback: (success: Boolean, stateList: ArrayList<CityItem>?) -> Unit)

    /** The security questions a member can choose from. */
    fun fetchSecurityQuestions(callback: (success: Boolean, questions: ArrayList<SecurityQuestion>?) -> Unit)

    /** Sends a one-time code to the member's e-mail address. */
    fun sendOtp(personID: String, email: String, callback: (success: Boolean) -> Unit)

    /** Checks the one-time code the member typed. */
    fun validateOtp(personID: String, otp: String, callback: (success: Boolean) -> Unit)

    /** Saves the member's answer to a security question. */
    fun addSecurityQuestion(cardNumber: String, questionId: String, answer: String, callback: (success: Boolean) -> Unit)

    /** Saves the member's personal details, given as JSON text. */
    fun updateProfile(requestParams: String, callback: (success: Boolean) -> Unit)

    /** Activates a member's account, with the activation details as JSON text. */
    fun activateAccount(requestParams: String, callback: (success: Boolean) -> Unit)

    /** Enrols a new member from the form's JSON text; the callback gets the new card number. */
    fun enrollUser(params: String, callback: (success: Boolean, enrollmentId: String?) -> Unit)

    /** Enrols a member through the ALMS enrolMember call; the callback gets the enrolment id. */
    fun enrollMember(params: EnrollMemberParams, callback: (success: Boolean, enrollmentId: String?) -> Unit)

    /** Enrols the member the form describes through [enrollMember]: its profile, first e-mail address and phone. */
    fun enrollUserWithProfile(userData: UserData, callback: (success: Boolean, enrollmentId: String?) -> Unit) =
        enrollMember(
            EnrollMemberParams(
                email = userData.emails?.firstOrNull()?.email,
                phone = userData.phones?.firstOrNull()?.let { it.isdCode + it.phoneNumber },
                profile = userData
            ),
            callback
        )
}
