package app.events.payload

import org.rekotlin.Action

/** The departure date chosen on the check-in form, epoch milliseconds. */
class CheckinTimestampEvent(val timestamp: Long) : Action
