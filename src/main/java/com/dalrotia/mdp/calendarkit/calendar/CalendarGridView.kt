package com.dalrotia.mdp.calendarkit.calendar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.font.FontObject
import app.style.ViewStyler

/**
 * The month grid: the weekday header row (child 0) over six week rows, with a line between rows.
 * Between beginUpdate and endUpdate it asks for no layout, so that filling 42 cells lays it out once.
 */
class CalendarGridView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var updating = false

    init {
        orientation = VERTICAL
    }

    /** Shows the first [numRows] week rows, as many as the month needs (4 to 6), and hides the others. */
    fun setNumRows(numRows: Int) {
        for (r in 1 until childCount) {
            getChildAt(r).visibility = if (r <= numRows) VISIBLE else GONE
        }
    }

    /** Lets [adapter] build the inside of every day cell. */
    fun setDayViewAdapter(adapter: DayViewAdapter) {
        for (r in 1 until childCount) {
            val row = getChildAt(r) as? CalendarRowView ?: continue
            for (c in 0 until row.childCount) {
                (row.getChildAt(c) as? CalendarCellView)?.let { adapter.makeCellView(it) }
            }
        }
    }

    /** Shows or hides the weekday names. */
    fun setDisplayHeader(displayHeader: Boolean) {
        getChildAt(0)?.visibility = if (displayHeader) VISIBLE else GONE
    }

    /** The colour of the one-pixel lines between rows. */
    fun setDividerColor(color: Int) {
        dividerDrawable = object : ColorDrawable(color) {
            override fun getIntrinsicHeight(): Int = 1
        }
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /** Styles the weekday names with the style key's colour and, when given, its font. */
    fun setWeekdayStyle(key: String, font: FontObject?) {
        val header = getChildAt(0) as? CalendarRowView ?: return
        for (i in 0 until header.childCount) {
            val name = header.getChildAt(i) as? TextView ?: continue
            ViewStyler.applyStyle(name, key)
            font?.let { ViewStyler.applyFont(name, context, it) }
        }
    }

    fun beginUpdate() {
        updating = true
    }

    fun endUpdate() {
        updating = false
        requestLayout()
    }

    override fun requestLayout() {
        if (!updating) super.requestLayout()
    }
}
