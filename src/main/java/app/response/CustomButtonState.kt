package app.response

import app.custombutton.CustomButton
import statestore.State

/**
 * Defaults to null; equality compares list contents, not identity.
 */
data class CustomButtonState(
    val customButtons: List<CustomButton>? = null,
) : State
