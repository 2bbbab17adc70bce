/*
 * Action carrying one nullable message text, read through its message property.
 */
package app.events.payload

import org.rekotlin.Action

class PasswordErrorEvent(val message: String?) : Action
