/*
 * State slice for forgot-password: a loading flag, an optional error message and the email-sent
 * result.
 */
package app.response

import org.rekotlin.StateType

data class ForgotPasswordState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isEmailSent: Boolean = false
) : StateType
