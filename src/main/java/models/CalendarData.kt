/*
 * Turns a search's yyyy-MM-dd outbound and inbound strings into millis and day, month and weekday
 * labels for the date screens, and reads or writes the date limits stored on the search; an empty
 * date gives 0 and blank labels.
 */
package models

import model.FlightSearch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The travel dates of a search as the date selector and calendar show them (millis, 0 when unset). */
class CalendarData(private val search: FlightSearch) {
    fun departureDate(): Long = millis(search.dates().outbound())
    fun returnDate(): Long = millis(search.dates().inbound())
    fun departureDateValue(): Long = departureDate()
    fun returnDateValue(): Long = returnDate()
    fun departureDay(): String = format(departureDate(), "dd")
    fun departureMonth(): String = format(departureDate(), "MMM")
    fun departureWeekday(): String = format(departureDate(), "EEE")
    fun returnDay(): String = format(returnDate(), "dd")
    fun returnMonth(): String = format(returnDate(), "MMM")
    fun returnWeekday(): String = format(returnDate(), "EEE")
    fun calendarType(): String = search.tripType()
    fun minDate(): Long = search.minDate()
    fun maxDate(): Long = search.maxDate()
    fun setMaxDate(maxDate: Long) {
        // Only the upper limit changes; the current minimum is passed back unchanged.
        search.setDateLimits(search.minDate(), maxDate)
    }
    /** The departure and arrival airports' time zones; the device's while the airports carry none. */
    fun timeZones(): Pair<String, String> = TimeZone.getDefault().id to TimeZone.getDefault().id

    companion object {
        const val PATTERN = "yyyy-MM-dd"

        /**
         * Parsed as midnight in the device's time zone; a non-empty string that does not fit the
         * pattern makes parse throw instead of giving 0.
         */
        fun millis(day: String): Long =
            if (day.isEmpty()) 0L else SimpleDateFormat(PATTERN, Locale.ROOT).parse(day)?.time ?: 0L

        fun day(millis: Long): String =
            if (millis <= 0L) "" else SimpleDateFormat(PATTERN, Locale.ROOT).format(Date(millis))

        /**
         * Uses the device locale so month and weekday names are localized, unlike the fixed-locale
         * parsing.
         */
        private fun format(millis: Long, pattern: String): String =
            if (millis <= 0L) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

        /** The start of the day of [millis]. */
        fun startOfDay(millis: Long): Long {
            // Works in the device's time zone, so a time of 14:30 local becomes 00:00 of that same
            // local day.
            val c = Calendar.getInstance()
            c.timeInMillis = millis
            c.set(Calendar.HOUR_OF_DAY, 0); c.set(Calendar.MINUTE, 0); c.set(Calendar.SECOND, 0); c.set(Calendar.MILLISECOND, 0)
            return c.timeInMillis
        }
    }
}
