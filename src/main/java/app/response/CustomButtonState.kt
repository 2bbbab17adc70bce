/*
 * State slice holding an optional list of custom buttons, null by default.
 */
package app.response

import app.custombutton.CustomButton
import org.rekotlin.StateType

data class CustomButtonState(
    val customButtons: List<CustomButton>? = null,
) : StateType
