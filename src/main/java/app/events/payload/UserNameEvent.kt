package app.events.payload

import org.rekotlin.Action

/** Starts the enrolment form's details afresh with the member's first name. */
class UserNameEvent(val userName: String) : Action
