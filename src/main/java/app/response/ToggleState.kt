/*
 * A single on/off flag, false by default; withEnabled returns a changed copy.
 */
package app.response

import org.rekotlin.StateType

data class ToggleState(val isEnabled: Boolean = false) : StateType {
    fun withEnabled(isEnabled: Boolean) = copy(isEnabled = isEnabled)
}
