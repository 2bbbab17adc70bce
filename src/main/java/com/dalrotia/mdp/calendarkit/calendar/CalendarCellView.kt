package com.dalrotia.mdp.calendarkit.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import app.style.ViewStyler
import drawable.BorderBackground

/**
 * One day of the month grid: the day number (made by the grid's DayViewAdapter) and, below it, the
 * day's lowest fare. Its look follows its state: a picked day (or a range's first and last day)
 * on the picked-date background, days inside a range or picked among several on the multi-select
 * background, days that cannot be picked faded, days of the next or previous month blank.
 */
class CalendarCellView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var dayOfMonthTextView: TextView? = null
    private val fareTextView = TextView(context).apply {
        textSize = 10f
        visibility = GONE
    }

    private var selectable = false
    private var selecteds = false
    private var currentMonth = true
    private var today = false
    private var highlighted = false
    private var rangeState = CalendarCell.RangeState.NONE

    init {
        addView(fareTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
    }

    fun getDayOfMonthTextView(): TextView? = dayOfMonthTextView

    /** Set by the DayViewAdapter once it has made the day number's view. */
    fun setDayOfMonthTextView(textView: TextView) {
        dayOfMonthTextView = textView
    }

    /**
     * Shows the day's lowest fare, its label when it has one, under the day number when fares are
     * asked for ([showLowest]), come from the fare check ([randomCheckAPI]) and the day can be
     * picked. [today] (the current time) and [tripType] say which search the fare belongs to.
     */
    fun bind(lowFare: String?, lowFareLabel: String?, randomCheckAPI: Boolean, today: Long, selectable: Boolean, tripType: String, showLowest: Boolean) {
        val fare = lowFareLabel?.takeIf { it.isNotEmpty() } ?: lowFare
        if (showLowest && randomCheckAPI && selectable && !fare.isNullOrEmpty()) {
            fareTextView.text = fare
            fareTextView.visibility = VISIBLE
        } else {
            fareTextView.text = ""
            fareTextView.visibility = GONE
        }
    }

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        refreshLook()
    }

    fun setSelecteds(selecteds: Boolean) {
        this.selecteds = selecteds
        refreshLook()
    }

    fun setCurrentMonth(currentMonth: Boolean) {
        this.currentMonth = currentMonth
        refreshLook()
    }

    fun setToday(today: Boolean) {
        this.today = today
        refreshLook()
    }

    fun setRangeState(rangeState: CalendarCell.RangeState) {
        this.rangeState = rangeState
        refreshLook()
    }

    fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        refreshLook()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshLook()
    }

    private fun refreshLook() {
        val day = dayOfMonthTextView
        val picked = isSelected && (rangeState == CalendarCell.RangeState.NONE ||
            rangeState == CalendarCell.RangeState.FIRST || rangeState == CalendarCell.RangeState.LAST)
        val inRange = rangeState == CalendarCell.RangeState.MIDDLE || (selecteds && !picked)
        background = when {
            !currentMonth -> null
            picked -> BorderBackground("datePickerSelectedDateBg", 1, shadowStyleKey = "datePickerSelectedDateBgShadow")
            inRange -> BorderBackground("datePickerMultiSelectBg", 1)
            else -> null
        }
        alpha = if (selectable || !currentMonth) 1f else 0.4f
        if (day != null) {
            day.visibility = if (currentMonth) VISIBLE else INVISIBLE
            val key = when {
                picked -> "datePickerSelectedDateText"
                inRange -> "datePickerMultiSelectText"
                else -> "datePickerDay"
            }
            ViewStyler.applyTextStyle(day, key, context)
            day.paintFlags = if (today || highlighted) day.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            else day.paintFlags and android.graphics.Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }
}
