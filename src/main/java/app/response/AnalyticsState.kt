/*
 * Redux-style state slice holding an optional analytics event key and payload.
 */
package app.response

import org.rekotlin.StateType

data class AnalyticsState(
    val eventKey: String? = null, val eventData: Any? = null
) : StateType
