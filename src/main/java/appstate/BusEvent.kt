package appstate

import app.response.AnalyticsState
import app.response.BoardingPassState
import app.response.BookingState
import app.response.CardsState
import app.response.CheckinState
import app.response.ConfirmPasswordState
import app.response.CustomButtonState
import app.response.DataState
import app.response.EnrollSelectionState
import app.response.EnrollState
import app.response.EventMessage
import app.response.FlightStatusState
import app.response.MilesState
import app.response.NavigationState
import app.response.ForgotPasswordState
import app.response.ProgressState
import app.response.ToggleState
import app.response.TripsResponse
import app.response.VisibilityState
import org.rekotlin.StateType
import state.FragmentEbtFirmwareBinding

/** The app's state: one slice per reducer in reducers/, null where its reducer gave none. */
data class BusEvent(
    val message: EventMessage? = null,
    val analyticsState: AnalyticsState? = null,
    val progressState: ProgressState? = null,
    val forgotPasswordState: ForgotPasswordState? = null,
    val confirmPasswordState: ConfirmPasswordState? = null,
    val toggleState: ToggleState? = null,
    val visibilityState: VisibilityState? = null,
    val dataState: DataState? = null,
    val boardingPassState: BoardingPassState? = null,
    val checkinState: CheckinState? = null,
    val customButtonState: CustomButtonState? = null,
    val enrollState: EnrollState? = null,
    val flightStatusState: FlightStatusState? = null,
    val milesState: MilesState? = null,
    val availabilityState: FragmentEbtFirmwareBinding? = null,
    val searchState: BookingState? = null,
    val cardsState: CardsState? = null,
    val navigationState: NavigationState? = null,
    val enrollSelectionState: EnrollSelectionState? = null,
    val tripsResponse: TripsResponse? = null
) : StateType {
    /** The booking slice: the availability of the latest search handed to booking. */
    fun response(): FragmentEbtFirmwareBinding? = availabilityState

    /** The trips slice; an empty one before any trips were loaded. */
    fun payload(): TripsResponse = tripsResponse ?: TripsResponse()
}
