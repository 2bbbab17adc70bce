/*
 * A single visibility flag, hidden by default; withVisible returns a changed copy.
 */
package app.response

import org.rekotlin.StateType

data class VisibilityState(val isVisible: Boolean = false) : StateType {
    fun withVisible(isVisible: Boolean) = copy(isVisible = isVisible)
}
