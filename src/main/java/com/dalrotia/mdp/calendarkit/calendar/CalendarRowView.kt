package com.dalrotia.mdp.calendarkit.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One row of the month grid: seven equal columns, the weekday names or seven day cells. */
class CalendarRowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /** A tap on a day cell reports the day it shows (its tag); null for a cell that shows none. */
    fun setListener(listener: MonthView.OnCellClickListener) {
        for (i in 0 until childCount) {
            val cell = getChildAt(i)
            if (cell is CalendarCellView) {
                cell.setOnClickListener { listener.onCellClick(it.tag as? CalendarCell) }
            }
        }
    }
}
