package app.util

import java.util.Date
import java.util.Locale

/** Kotlin forms of the date helpers in [DateUtils] and [TimeUtils], as the card binders call them. */

/** [millis] in the pattern [pattern], in the device's time zone. */
fun formatDate(millis: Long, pattern: String): String = TimeUtils.formatDate(millis, pattern)

/** This date in [pattern] for [locale], read in [timeZone]. */
fun Date.formatDate(pattern: String, locale: Locale, timeZone: String): String =
    DateUtils.formatDate(this, pattern, locale, timeZone)

/** The time from [until] to [from] in days, hours and minutes. */
fun formatTimeSpan(from: Date, until: Date): String = DateUtils.formatTimeSpan(from, until)

/** The same time span as [formatTimeSpan], in its largest unit only. */
fun formatTimeSpanTruncated(from: Date, until: Date): String = DateUtils.formatTimeSpanTruncated(from, until)

fun Long.toDate(): Date = TimeUtils.toDate(this)

/** [text] with every [oldValue] replaced by [newValue]; an empty [oldValue] leaves it as it is. */
fun replace(text: String, oldValue: String, newValue: String): String =
    if (oldValue.isEmpty()) text else text.replace(oldValue, newValue)
