package com.dalrotia.mdp.calendarkit.calendar

/** A month of the calendar as its title shows it: the month's name and the year. */
class CalendarMonth(private val monthName: String, private val year: Int) {
    fun getMonthName(): String = monthName
    fun getYear(): Int = year

    override fun toString(): String = "$monthName $year"
}
