package reducers

import app.events.payload.SearchEvent
import app.events.payload.SearchRequestEvent
import app.response.BookingState
import app.searchaction.SearchFlagEvent
import org.rekotlin.Action

/** The search slice: a new search for the search page, a changed search, and whether one runs. */
object SearchStateReducer {
    fun reduce(action: Action, state: BookingState?): BookingState {
        val current = state ?: BookingState()
        return when (action) {
            is SearchEvent -> BookingState(false, action.searchData, true)
            is SearchRequestEvent -> current.copy(searchData = action.searchData, isNewSearch = false)
            is SearchFlagEvent -> current.copy(isLoading = action.isSearching)
            else -> current
        }
    }
}
