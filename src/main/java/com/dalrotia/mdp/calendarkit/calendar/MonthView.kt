/*
 * Builds and fills one month page of a calendar: a title, a year label, a weekday header row and
 * up to six week rows of day cells. `create` inflates the view and sets the grid's adapter,
 * dividers and header. It fills the weekday names in the locale's direction and stores the
 * listener, locale and decorators. `init` is called afterwards with the month's cell descriptors;
 * it binds each cell view, hides unused rows and reapplies the title fonts. In right-to-left
 * locales both the header and the day order within each row are mirrored.
 */
package com.dalrotia.mdp.calendarkit.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.font.FontObject
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.style.StyleKit
import app.style.ViewStyler
import logging.Logger
import regex.ContextHolder
import common.DateFormatter
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

class MonthView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
	interface OnCellClickListener {
		fun onCellClick(cell: CalendarCell?)
	}
	
	companion object {
		private const val GONE_VISIBILITY = 8 // for visibility hidden
		/**
		 * The font styles are read once, when the companion is initialized, and are shared by
		 * every `MonthView` instance.
		 */
		private var monthTitleStyle: FontObject? = StyleKit.getFontStyle("datePickerMonth")
		private var yearTitleStyle: FontObject? = StyleKit.getFontStyle("datePickerYear")
		private var weekTitleStyle: FontObject? = StyleKit.getFontStyle("datePickerWeek")

		/**
		 * Maps a header position to a `Calendar.DAY_OF_WEEK` value. For example, with Monday first
		 * (2), LTR index 0 gives ((1+0)%7)+1 = 2 and index 6 gives 1 (Sunday). RTL index 0 gives
		 * v=7, so (7%7)+1 = 1 (Sunday), and index 6 gives 2 (Monday), so the row is reversed.
		 */
		private fun weekdayIndex(firstDayOfWeek: Int, index: Int, rtl: Boolean): Int {
			// Java Calendar weekday 1..7 where 1=Sunday.
			// We map layout index (0..6) to Calendar.DAY_OF_WEEK.
			// LTR: [first..first+6].
			// RTL: [first+6 down to first].
			
			return if (!rtl) {
				((firstDayOfWeek - 1 + index) % 7) + 1
			} else {
				val v = firstDayOfWeek + 5 - index
				(v % 7) + 1
			}
		}
		
		private fun isRtlLocale(locale:Locale): Boolean {
			// Direction is taken from the first character of the locale's display name written in
			// that locale's own language.
			val dir = Character.getDirectionality(locale.getDisplayName(locale)[0]).toInt()
			return dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT.toInt() ||
				dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.toInt()
		}
		
		fun create(
			parent: ViewGroup,
			inflater: LayoutInflater,
			weekdayNameFormat: DateFormat,
			listener: OnCellClickListener,
			today: Calendar,
			dividerColor: Int,
			displayHeader: Boolean,
			headerTextColor: Int,
			decorators: List<DayDecorator>?,
			locale: Locale,
			adapter: DayViewAdapter
		): MonthView {
			// The layout root must itself be a `MonthView`, so that the cast below succeeds.
			// Inflation runs `onFinishInflate`, which sets the lateinit views before the setters
			// below touch them.
			val view = inflater.inflate(LayoutIds.monthView, parent, false)
			val monthView = view as MonthView
			monthView.setDayViewAdapter(adapter)
			monthView.setDividerColor(dividerColor)
			// The header and divider changes are bracketed by `beginUpdate`/`endUpdate` on the
			// grid.
			monthView.beginUpdate()
			monthView.setDisplayHeader(displayHeader)
			monthView.setMonthDividerColor(headerTextColor)
			monthView.endUpdate()
		
			// `today` is mutated in the loop to produce each weekday name, so its day of week is
			// saved here and restored afterwards.
			val originalDayOfWeek = today[Calendar.DAY_OF_WEEK]
			monthView.rtl = isRtlLocale(locale)
			monthView.locale = locale
				
			val startDayOfWeek = today.firstDayOfWeek
			// Child 0 of the grid is the weekday header row. Week rows start at child 1.
			val firstRow = monthView.grid.getChildAt(0) as CalendarRowView

			// First row is day names in the week row
			// i is the position in the row
			for (i in 0..6) {
				//RTL support for weekdays
				today[Calendar.DAY_OF_WEEK] = weekdayIndex(startDayOfWeek, i, monthView.rtl)
				val dayView = firstRow.getChildAt(i) as TextView
				val name = weekdayNameFormat.format(today.time)
				// Names are upper-cased with the default locale, not the `locale` parameter.
				dayView.text = name.uppercase(Locale.getDefault())
			}
	
			today[Calendar.DAY_OF_WEEK] = originalDayOfWeek
			monthView.listener = listener
			monthView.setDecorators(decorators)
		
			return monthView
		}
	}
	
	/**
	 * These are assigned in `onFinishInflate`. Accessing them on a view not built by inflation
	 * throws.
	 */
	lateinit var monthTitle: TextView
	lateinit var yearTitle: TextView
	lateinit var monthDivider: View
	lateinit var grid: CalendarGridView
	private var listener: OnCellClickListener? = null
	private var decorators: List<DayDecorator>? = null
	private var rtl = false
	/**
	 * Set by `create`. `init` formats numbers with it, so `create` must run first.
	 */
	private var locale:Locale?=null
	
	fun getDecorators(): List<DayDecorator>? {
		return decorators
	}
	
	fun setDecorators(decorators: List<DayDecorator>?) {
		this.decorators = decorators
	}
	
	/**
	 * `cells` holds one list per week. `today` and the fare and trip arguments are passed through
	 * to each cell's `bind`.
	 */
	fun init(month: CalendarMonth,
		cells: List<List<CalendarCell>>,
		displayOnly: Boolean, today: Long,
		randomCheckAPI: Boolean, tripType: String, showLowest: Boolean
	) {
		
		Logger.debug("Initializing MonthView (%d) for %s", System.identityHashCode(this),
			month)
		val startMs = System.currentTimeMillis()
		
		val locale = Locale.getDefault()
		val longSdf = DateFormatter("yyyy", locale)
		
		// The year and day numbers are formatted with locale digits and without grouping. A
		// maximum of 4 integer digits keeps only the low-order digits, so 12345 becomes "2345".
		val nf: NumberFormat = NumberFormat.getInstance(this.locale)
		nf.setMaximumIntegerDigits(4) // Year must be 4 digits
		nf.setParseIntegerOnly(true)
		nf.setGroupingUsed(false)
		
		monthTitle.setText(month.getMonthName())
		yearTitle.setText(longSdf.format(nf.format(month.getYear()), ContextHolder.getContext()))
		
		val numRows = cells.size
		grid.setNumRows(numRows)
		
		// The grid always has six week-row views. Rows past `cells.size` are hidden instead of
		// removed.
		for (i in 0..5) {
			// iterate on view for rows (maxRow is static == 6)
			
			val rowView = grid.getChildAt(i + 1) as CalendarRowView
			listener?.let { rowView.setListener(it) }
			
			//hide row if row count < 6
			if (i < numRows) { // row in all 6 rows
				
				rowView.setVisibility(View.VISIBLE)
				
				val rowCells = cells[i]
				
				// i is the index for row and j for cell in a row
				val numCols=rowCells.size
				for (j in 0..<numCols) {
					val day:Int
				
					// RTL reverses the day order within the row
					if(rtl) {
						// This mirrors the row and assumes seven cells: in RTL, view column 0
						// shows `rowCells[6]`.
						day=6 - j
					} else {
						day=j
					}
					
					val cellDescriptor = rowCells[day]
					val cellView = rowView.getChildAt(j) as CalendarCellView
					
					// Filling the cell with day text = number and applying relevant parameters
					val dayOfMonth = nf.format(cellDescriptor.getDayOfMonth())
					val newCellObj = cellView.getDayOfMonthTextView()
					
					// The text is set only when it differs, which avoids redundant `setText` calls
					// when a view is rebound.
					if (newCellObj?.getText() != dayOfMonth) {
						cellView.getDayOfMonthTextView()?.text = dayOfMonth
					}
					
					cellView.bind(cellDescriptor.getLowFareValueOneWay(), cellDescriptor.getLowFareLabel(),randomCheckAPI, today, cellDescriptor.isSelectable(), tripType, showLowest)
					
					cellView.setEnabled(cellDescriptor.isEnabled())
					cellView.setClickable(!displayOnly)
					cellView.setSelectable(cellDescriptor.isSelectable())
					cellView.setSelected(cellDescriptor.isSelected())
					cellView.setSelecteds(cellDescriptor.getSelecteds())
					cellView.setCurrentMonth(cellDescriptor.isEnabled())
					cellView.setToday(cellDescriptor.today)
					val rangeState: CalendarCell.RangeState = cellDescriptor.getRangeState()
					cellView.setRangeState(rangeState)
					cellView.setHighlighted(cellDescriptor.isHighlighted())
					
					// The descriptor is attached to the view so that code handling the view can
					// retrieve it.
					cellView.setTag(cellDescriptor)
					
					// Decorators run after every state setter, so they can override anything set
					// above for that cell.
					if (decorators != null) {
						for (decorator in decorators!!) {
							decorator.decorate(cellView,
								cellDescriptor.getDate())
						}
					}
				}
			} else { // hide row as numbers <6
				// 8 is the value of `View.GONE`, so a hidden row takes no space.
				rowView.setVisibility(GONE_VISIBILITY)
			}
		}
		
		// Re apply styles to get the correct font
		ViewStyler.applyStyle(monthTitle, "datePickerMonth")
		// The month and year styles are reapplied after binding so that the configured fonts take
		// effect.
		monthTitleStyle?.let {
			ViewStyler.applyFont(monthTitle, getContext(), it)
		}
	
		ViewStyler.applyStyle(yearTitle, "datePickerYear")
		yearTitleStyle?.let {
			ViewStyler.applyFont(yearTitle, getContext(), it)
		}
		
		grid.setWeekdayStyle("datePickerWeek", weekTitleStyle)
	
		val endMs = System.currentTimeMillis()
		Logger.debug("MonthView.init took %d ms", (endMs - startMs))
	}
	
	override fun onFinishInflate() {
		super.onFinishInflate()
		// The `!!` makes a layout lacking any of these ids fail here, at inflation.
		monthTitle = findViewById<TextView>(ResourceIds.monthTitle)!!
		yearTitle = findViewById<TextView>(ResourceIds.yearTitle)!!
		monthDivider = findViewById<View>(ResourceIds.monthDivider)!!
		grid = findViewById<CalendarGridView>(ResourceIds.grid)!!
	}
	
	fun setDayViewAdapter(adapter: DayViewAdapter) {
		grid.setDayViewAdapter(adapter)
	}
	
	fun setDisplayHeader(displayHeader: Boolean) {
		grid.setDisplayHeader(displayHeader)
	}
	
	fun setDividerColor(color: Int) {
		grid.setDividerColor(color)
	}
	
	fun setMonthDividerColor(color: Int) {
		monthDivider.setBackgroundColor(color)
	}
	
	fun beginUpdate() {
		grid.beginUpdate()
	}
	
	fun endUpdate() {
		grid.endUpdate()
	}
}
