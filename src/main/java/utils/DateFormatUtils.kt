package utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The dates of a bag label. */
object DateFormatUtils {
    /**
     * A flight's date as "17 DEC": [dayOfYear] is the label segment's day of the year (three
     * digits), else the label's [flightDate]; [flightDateYear] the year it falls in.
     */
    @JvmStatic
    fun formatFlightDate(dayOfYear: String, flightDate: Int, flightDateYear: Int): String {
        val day = dayOfYear.trim().toIntOrNull() ?: flightDate
        return LocalDate.ofYearDay(flightDateYear, day).format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH))
            .uppercase(Locale.ENGLISH)
    }
}
