package reducers

import app.events.payload.ExpiringMilesEvent
import app.events.payload.FareGroupsEvent
import app.response.MilesState
import org.rekotlin.Action

/** Keeps the miles statement slice: the expiring-miles text and the last fetched statement window. */
object MilesReducer {
    @JvmStatic
    fun reduce(action: Action, state: MilesState?): MilesState {
        val current = state ?: MilesState()
        return when (action) {
            is ExpiringMilesEvent -> current.copy(expiringMilesText = action.expiringMilesText)
            is FareGroupsEvent -> current.copy(fareGroups = action.fareGroups)
            else -> current
        }
    }
}
