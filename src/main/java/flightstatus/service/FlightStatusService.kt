package flightstatus.service

import app.events.payload.DateRangeChangedEvent
import app.events.payload.DismissEvent
import eventbus.EventBusProvider
import flightstatus.FlightStatusData
import org.rekotlin.StoreSubscriber

/**
 * Keeps the flight-status screen's date search in the store and hands each new state to the
 * screen; disconnecting stops the hand-over until the next fetch reconnects it.
 */
class FlightStatusService : StoreSubscriber<FlightStatusData?> {

    private var listener: ((FlightStatusData?) -> Unit)? = null
    private var connected = false
    private var paused = false

    /** Starts handing the state to [callback]; the first call fills the date window. */
    fun observeFlightStatus(callback: (FlightStatusData?) -> Unit) {
        listener = callback
        connect()
        EventBusProvider.store.dispatch(DismissEvent())
        deliverCurrent()
    }

    /** Selects the days from [fromMillis] to [toMillis] and shows the search for them. */
    fun fetchStatus(fromMillis: Long, toMillis: Long) {
        paused = false
        connect()
        EventBusProvider.store.dispatch(DateRangeChangedEvent(fromMillis, toMillis, "O"))
        deliverCurrent()
    }

    /** Holds back state changes until the next fetch. */
    fun stopUpdates() {
        paused = true
    }

    /** Drops the store subscription, so no answer of an earlier fetch arrives. */
    fun cancelRequests() {
        disconnect()
    }

    fun disconnect() {
        if (connected) {
            EventBusProvider.store.unsubscribe(this)
            connected = false
        }
    }

    override fun newState(state: FlightStatusData?) {
        if (!paused) {
            listener?.invoke(state)
        }
    }

    private fun connect() {
        if (!connected) {
            connected = true
            EventBusProvider.store.subscribe(this) { it.select { s -> s.flightStatusState?.flightStatusObject } }
        }
    }

    private fun deliverCurrent() {
        newState(EventBusProvider.store.state.flightStatusState?.flightStatusObject)
    }
}
