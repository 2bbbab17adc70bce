package app.events.payload

import org.rekotlin.Action

/** The airline chosen on the check-in form. */
class CheckinLabelEvent(val label: String) : Action
