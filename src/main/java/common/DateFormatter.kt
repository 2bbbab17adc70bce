package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats dates with a pattern in a locale, in the device's zone or in one set by its id. */
class DateFormatter(pattern: String, locale: Locale) {
    private val dateFormat = SimpleDateFormat(pattern, locale)

    fun setTimeZone(timeZoneId: String) {
        dateFormat.timeZone = TimeZone.getTimeZone(timeZoneId)
    }

    fun format(date: Date): String = dateFormat.format(date)
}
