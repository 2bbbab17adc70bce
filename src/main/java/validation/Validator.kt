package validation

import app.auth.validation.AuthValidatorKt
import localization.Localization
import org.json.JSONObject

/** The account-activation form's checks: e-mail, member number, and the e-mail against the member's profile. */
object Validator {

    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isValidEmail(email: String): Boolean = AuthValidatorKt.isValidEmail(email)

    /** A member number has the form of the site's login-id pattern (loginIDRegex), else digits alone. */
    @JvmStatic
    fun isValidMemberId(memberId: String): Boolean {
        val pattern = Localization.getConfig("loginIDRegex").ifBlank { "^[0-9]+$" }
        return try {
            Regex(pattern).matches(memberId)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    /** Whether [email] is the address of the membership [profile] (its emailAddress), ignoring case. */
    @JvmStatic
    fun matchesEmail(email: String, profile: JSONObject): Boolean {
        val registered = profile.optString("emailAddress").trim()
        return registered.isNotEmpty() && registered.equals(email.trim(), ignoreCase = true)
    }
}
