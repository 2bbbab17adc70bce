/*
 * State slice wrapping flight status data, defaulting to an empty instance.
 */
package app.response

import flightstatus.FlightStatusData
import org.rekotlin.StateType

data class FlightStatusState(
    val flightStatusObject: FlightStatusData = FlightStatusData()
) : StateType
