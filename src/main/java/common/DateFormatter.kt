package common

import android.content.Context
import java.text.ParseException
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

    /** [millis] written as seen in [timeZone]. */
    fun format(millis: Long, timeZone: TimeZone): String {
        return (dateFormat.clone() as SimpleDateFormat).apply { this.timeZone = timeZone }.format(Date(millis))
    }

    /** [millis] written in this formatter's pattern and zone, in [language] (a language code). */
    fun format(millis: Long, language: String): String = format(millis, Locale(language))

    /** [millis] written in this formatter's pattern and zone, in the language of [locale]. */
    fun format(millis: Long, locale: Locale): String =
        SimpleDateFormat(dateFormat.toPattern(), locale).apply { timeZone = dateFormat.timeZone }.format(Date(millis))

    /**
     * [text], written in this formatter's pattern (e.g. a year), read and written again in the
     * language of [context]'s configuration; [text] itself when it does not read.
     */
    fun format(text: String, context: Context): String = try {
        val date = dateFormat.parse(text)
        if (date == null) text else SimpleDateFormat(dateFormat.toPattern(), context.resources.configuration.locales[0]).format(date)
    } catch (e: ParseException) {
        text
    }

    /**
     * [value] (a Date, or text in this formatter's pattern) written in [pattern]; text that does
     * not read comes back as it is.
     */
    fun format(value: Any, pattern: String): String {
        val date = value as? Date ?: try {
            dateFormat.parse(value.toString())
        } catch (e: ParseException) {
            null
        } ?: return value.toString()
        return SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = dateFormat.timeZone }.format(date)
    }

    companion object {
        /**
         * A stored loyalty date ("yyyyMMdd", often followed by "0000") written for display
         * ("17-May-1990"); [text] itself when it does not start with such a date.
         */
        @JvmStatic
        fun format(text: String): String = try {
            val date = if (text.length >= 8) SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).apply { isLenient = false }.parse(text.take(8)) else null
            if (date == null) text else SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date)
        } catch (e: ParseException) {
            text
        }
    }
}

/** These epoch milliseconds written in [pattern], in the device's zone and language. */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
