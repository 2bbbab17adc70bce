package com.dalrotia.mdp.calendarkit.calendar

import java.util.Date

/** Changes a day's look after the month grid has drawn it (a mark on holidays, a price, ...). */
interface DayDecorator {
    fun decorate(cellView: CalendarCellView, date: Date)
}
