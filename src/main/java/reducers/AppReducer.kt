package reducers

import appstate.BusEvent
import org.rekotlin.Action

/** The store's reducer: each slice of [BusEvent] from its own reducer. */
fun appReducer(action: Action, state: BusEvent?) = BusEvent(
    message = PassengerReducer.reduce(action, state?.message),
    analyticsState = SessionReducer.reduce(action, state?.analyticsState),
    progressState = ProgressReducer.reduce(action, state?.progressState),
    forgotPasswordState = ErrorReducer.reduce(action, state?.forgotPasswordState),
    confirmPasswordState = LoadingReducer.reduce(action, state?.confirmPasswordState),
    toggleState = ToggleReducer.reduce(action, state?.toggleState),
    visibilityState = VisibilityReducer.reduce(action, state?.visibilityState),
    dataState = DataReducer.reduce(action, state?.dataState),
    boardingPassState = BoardingListReducer.reduce(action, state?.boardingPassState),
    checkinState = RequestReducer.reduce(action, state?.checkinState),
    customButtonState = ButtonsReducer.reduce(action, state?.customButtonState),
    flightStatusState = DateReducer.reduce(action, state?.flightStatusState),
    milesState = MilesReducer.reduce(action, state?.milesState),
    availabilityState = AvailabilityReducer.reduce(action, state?.availabilityState),
    searchState = SearchStateReducer.reduce(action, state?.searchState),
    cardsState = HomeCardsReducer.reduce(action, state?.cardsState),
    navigationState = NavigationReducer.reduce(action, state?.navigationState),
    enrollState = FormReducer.reduce(action, state?.enrollState),
    enrollSelectionState = EnrollSelectionReducer.reduce(action, state?.enrollSelectionState),
    tripsResponse = TripsReducer.reduce(action, state?.tripsResponse)
)
