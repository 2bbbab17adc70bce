package app.loyalty3

/** Reads the UTC offset at the end of an ISO-8601 date-time. */
object TimeZoneHelper {
    private val OFFSET = Regex("([+-])(\\d{2}):?(\\d{2})$")

    /**
     * The offset of [dateTime] in the "+HHmm" form: "…+01:00" and "…+0100" give "+0100", "…Z"
     * gives "+0000"; "" when the text ends in no offset.
     */
    @JvmStatic
    fun getOffset(dateTime: String): String {
        val text = dateTime.trim()
        if (text.endsWith("Z", ignoreCase = true)) return "+0000"
        val match = OFFSET.find(text) ?: return ""
        val (sign, hours, minutes) = match.destructured
        return sign + hours + minutes
    }
}
