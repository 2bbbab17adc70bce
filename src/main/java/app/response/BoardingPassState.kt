/*
 * State slice with current, ZennoVo and past boarding pass lists, plus loading and initialization
 * flags.
 */
package app.response

import app.model.BoardingPassData
import org.rekotlin.StateType

data class BoardingPassState(
    val boardingPassdata: ArrayList<BoardingPassData>? = null,
    val zennoVoData: List<BoardingPassData>? = null,
    val pastBoardingPassData: List<BoardingPassData>? = null,
    val isLoading: Boolean = false,
    val isInitialized: Boolean = false
) : StateType
