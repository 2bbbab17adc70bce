package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Number and date text helpers of the loyalty lists. */
object FormatUtils {

    /** [text] as a number ("1,200" reads as 1200); 0 when it is no number. */
    @JvmStatic
    fun parseDouble(text: String?): Double = text?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0

    /** [date], written in [fromPattern], rewritten in [toPattern]; [date] itself when it does not read. */
    @JvmStatic
    fun convertDate(date: String, fromPattern: String, toPattern: String): String = try {
        val parsed = SimpleDateFormat(fromPattern, Locale.ENGLISH).apply { isLenient = false }.parse(date)
        if (parsed == null) date else SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
    } catch (e: ParseException) {
        date
    }
}
