/*
 * Loading flag plus error text; withLoading sets both, a null clearing the error.
 */
package app.response

import org.rekotlin.StateType

data class ProgressState(val isLoading: Boolean = false, val errorMessage: String? = null) : StateType {
    fun withLoading(isLoading: Boolean, errorMessage: String?) = copy(isLoading = isLoading, errorMessage = errorMessage)
}
