package app.events.payload

import app.model.UserData
import org.rekotlin.Action

/** The enrolment form's details of the new member, as the form now shows them. */
class UserDetailsEvent(val details: UserData) : Action
