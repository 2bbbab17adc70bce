package com.dalrotia.mdp.calendarkit.calendar

import java.util.Date

/**
 * One day of a month grid and how it shows: its date, whether it belongs to the month shown
 * (enabled) and can be picked, whether it is picked (alone, as part of several picked days, or as
 * a range's first, middle or last day), whether it is today or highlighted, and its lowest fare.
 */
class CalendarCell(
    private val date: Date,
    private val dayOfMonth: Int,
    private val enabled: Boolean,
    private val selectable: Boolean,
    private val selected: Boolean,
    val today: Boolean,
    private val rangeState: RangeState = RangeState.NONE,
    private val selecteds: Boolean = false,
    private val highlighted: Boolean = false,
    private val lowFareValueOneWay: String? = null,
    private val lowFareLabel: String? = null
) {
    /** Where a picked day stands in a picked range. */
    enum class RangeState { NONE, FIRST, MIDDLE, LAST }

    fun getDate(): Date = date
    fun getDayOfMonth(): Int = dayOfMonth
    fun isEnabled(): Boolean = enabled
    fun isSelectable(): Boolean = selectable
    fun isSelected(): Boolean = selected
    fun getSelecteds(): Boolean = selecteds
    fun getRangeState(): RangeState = rangeState
    fun isHighlighted(): Boolean = highlighted
    fun getLowFareValueOneWay(): String? = lowFareValueOneWay
    fun getLowFareLabel(): String? = lowFareLabel

    override fun toString(): String = "CalendarCell(date=$date, selected=$selected, rangeState=$rangeState)"
}
