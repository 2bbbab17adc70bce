/*
 * State slice wrapping the check-in boarding pass info, defaulting to an empty instance.
 */
package app.response

import app.checkin.BoardingPassInfo
import org.rekotlin.StateType

data class CheckinState(
    val checkinObject: BoardingPassInfo = BoardingPassInfo()
) : StateType
