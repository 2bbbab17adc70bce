package events

import org.rekotlin.Action

/** The timetable screen picked an airport, given as "CODE#City" ("" when none came back). */
data class TimeTableSelectedEvent(val selectedData: String) : Action
