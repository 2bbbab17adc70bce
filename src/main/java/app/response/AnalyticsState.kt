package app.response

import statestore.State

/**
 * Both fields default to null, so a default state carries no event.
 */
data class AnalyticsState(
    val eventKey: String? = null, val eventData: Any? = null
) : State
