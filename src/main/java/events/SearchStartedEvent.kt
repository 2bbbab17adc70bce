package events

/** Analytics: a flight search started at [startedAt] (millis). */
data class SearchStartedEvent(val startedAt: Long)
