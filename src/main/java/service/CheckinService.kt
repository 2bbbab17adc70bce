package service

import app.checkin.BoardingPassInfo
import app.events.payload.AirportEvent
import app.events.payload.CheckinLabelEvent
import app.events.payload.CheckinTimestampEvent
import app.events.payload.IdentificationFormEvent
import app.events.payload.PassengerIdentityEvent
import app.events.payload.ResetFormEvent
import app.response.CheckinState
import eventbus.EventBusProvider
import org.rekotlin.Action

/**
 * The manual check-in form's link to the store: each choice on the form goes to the check-in slice
 * (RequestReducer), and the listener is handed the slice's check-in request after each change.
 * The request is edited in place by the reducer, so the listener is told after every dispatch
 * rather than through the store's change detection.
 */
class CheckinService {

    private var listener: ((BoardingPassInfo) -> Unit)? = null
    private var paused = false

    /** Sets the listener, starts a new form (header, check-in on) and tells the listener of it. */
    fun setListener(listener: (BoardingPassInfo) -> Unit) {
        this.listener = listener
        paused = false
        post(ResetFormEvent())
    }

    /** The boarding point (departure airport) chosen. */
    fun setAirport(airport: String) = post(AirportEvent(airport))

    /** The airline of a frequent-flyer number. */
    fun setAirline(airline: String) = post(CheckinLabelEvent(airline))

    /** The form of identification chosen: BOOKINGREF, TICKET or FF. */
    fun setCheckinType(checkinType: String) = post(IdentificationFormEvent(checkinType))

    /** The departure date chosen, epoch milliseconds. */
    fun setDepartureDate(timestamp: Long) = post(CheckinTimestampEvent(timestamp))

    /**
     * Submits the passenger's names and the form's further identification fields. The booking
     * reference, e-ticket and frequent-flyer number travel on the request itself, which the form
     * fills before submitting.
     */
    fun submit(
        lastName: String, firstName: String?, eTicket: String?, recLoc: String?, frequentFlyer: String?,
        identificationFormMap: Map<String, List<String>>
    ) = post(PassengerIdentityEvent(lastName, firstName, null, null, null, identificationFormMap))

    /** Stops telling the listener (a new listener starts it again). */
    fun pause() {
        paused = true
    }

    /** Drops the listener. */
    fun release() {
        listener = null
    }

    /** Ends the form: the next form starts afresh. */
    fun stop() {
        paused = true
        listener = null
    }

    private fun post(action: Action) {
        EventBusProvider.store.dispatch(action)
        val info = (EventBusProvider.store.state.checkinState ?: CheckinState()).checkinObject
        if (!paused) listener?.invoke(info)
    }
}
