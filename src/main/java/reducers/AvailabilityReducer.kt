package reducers

import actions.BookingEvent
import availability.AvailabilityResult
import org.rekotlin.Action
import state.FragmentEbtFirmwareBinding

/** The booking slice: each booking hand-off becomes the availability the search controller waits for. */
object AvailabilityReducer {
    fun reduce(action: Action, state: FragmentEbtFirmwareBinding?): FragmentEbtFirmwareBinding? =
        if (action is BookingEvent) FragmentEbtFirmwareBinding(AvailabilityResult(action.type, action.url, action.payload)) else state
}
