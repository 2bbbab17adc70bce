/*
 * Whether the reset e-mail was sent: true after a successful reply, false when the page pauses.
 */
package app.events.payload

import org.rekotlin.Action

class ForgotPasswordEmailSentEvent(val emailSent: Boolean) : Action
