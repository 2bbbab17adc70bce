package app.events.payload

import org.rekotlin.Action

/** The position of the title chosen in the enrolment form's title list. */
class TitleIndexEvent(val index: Int) : Action
