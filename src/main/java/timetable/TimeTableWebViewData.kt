package timetable

/**
 * A timetable answer to show: the URL and parameters it was asked with and the timetable itself
 * (the server's JSON: "outbound" and, for a return, "inbound" flights by day).
 */
data class TimeTableWebViewData(
    val url: String,
    val requestParams: Map<String, String>,
    val timetable: String,
)
