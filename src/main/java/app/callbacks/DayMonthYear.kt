package app.callbacks

/** A day of the miles statement, or a miles expiry date ("07", "Mar", "2025"); a map key. */
data class DayMonthYear(val day: String? = null, val month: String? = null, val year: String? = null)
