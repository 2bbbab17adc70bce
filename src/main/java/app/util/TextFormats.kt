package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Name and date text as the bag-tracking screens show them. */

/** A name in title case, each word (split at spaces, hyphens and apostrophes) capitalised: "SMITH-JONES" gives "Smith-Jones". */
fun String.formatName(): String {
    val out = StringBuilder(length)
    var startOfWord = true
    for (c in trim()) {
        out.append(if (startOfWord) c.uppercaseChar() else c.lowercaseChar())
        startOfWord = c == ' ' || c == '-' || c == '\''
    }
    return out.toString()
}

/** Epoch milliseconds held as text, formatted with [pattern] in the device's time zone; any other text is returned unchanged. */
fun String.formatAsDate(pattern: String): String {
    val millis = trim().toLongOrNull() ?: return this
    return SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(millis))
}
