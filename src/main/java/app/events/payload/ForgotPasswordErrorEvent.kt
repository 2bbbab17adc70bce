/*
 * Message for the forgot-password page; null clears it, as is done before each request.
 */
package app.events.payload

import org.rekotlin.Action

class ForgotPasswordErrorEvent(val message: String?) : Action
