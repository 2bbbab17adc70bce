package com.dalrotia.mdp.calendarkit.calendar

/** Builds the inside of each day cell; it must give the cell its day-of-month text view. */
interface DayViewAdapter {
    fun makeCellView(parent: CalendarCellView)
}
