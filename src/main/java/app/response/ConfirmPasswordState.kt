/*
 * State slice for the confirm-password flow: a loading flag, an optional error and the change
 * result.
 */
package app.response

import org.rekotlin.StateType

data class ConfirmPasswordState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    var isPasswordChanged: Boolean = false
) : StateType
