/*
 * Keeps the enrolment form's title and suffix picks in one EnrollSelectionState, starting from a
 * default state when the store has none.
 */
package reducers

import app.events.payload.ItemIndexEvent
import app.events.payload.TitleIndexEvent
import app.response.EnrollSelectionState
import org.rekotlin.Action

/** The enrolment form's title (TitleIndexEvent) and suffix (ItemIndexEvent) choices. */
object EnrollSelectionReducer {
    @JvmStatic
    fun reduce(action: Action, state: EnrollSelectionState?): EnrollSelectionState {
        val current = state ?: EnrollSelectionState()
        // Each pick replaces only its own index, and any other action returns the state unchanged.
        return when (action) {
            is TitleIndexEvent -> current.copy(titleIndex = action.index)
            is ItemIndexEvent -> current.copy(suffixIndex = action.index)
            else -> current
        }
    }
}
