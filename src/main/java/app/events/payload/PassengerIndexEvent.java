/*
 * Action carrying one int passenger index, stored without a range check.
 */
package app.events.payload;

import org.rekotlin.Action;

public final class PassengerIndexEvent implements Action {
    private final int passengerIndex;

    public PassengerIndexEvent(int passengerIndex) {
        this.passengerIndex = passengerIndex;
    }

    public final int getPassengerIndex() {
        return this.passengerIndex;
    }
}
