package app.events.payload

import org.rekotlin.Action

/** One detail of the new member changed on the enrolment form: its name (as in UserData) and value. */
class UserFieldEvent(val field: Pair<String, String>) : Action
