/*
 * Reducer for the check-in state, which wraps a BoardingPassInfo. Each handled action writes into
 * the current BoardingPassInfo through setters, then wraps that same object in a new CheckinState.
 * The previous and the new state therefore share one info object, and the change shows through
 * both. Any other action returns the state unchanged.
 */
package reducers;

import org.rekotlin.Action;

import localization.Localization;

import app.checkin.BoardingPassInfo;

import app.events.payload.AirportEvent;
import app.events.payload.CheckinLabelEvent;
import app.events.payload.CheckinTimestampEvent;
import app.events.payload.IdentificationFormEvent;
import app.events.payload.PassengerIdentityEvent;
import app.events.payload.ResetFormEvent;
import app.response.CheckinState;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class RequestReducer {
    public static final CheckinState reduce(Action action, CheckinState checkinState) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (checkinState == null) {
            // The info takes the constructor's default.
            checkinState = new CheckinState();
        }
        if (action instanceof ResetFormEvent) {
            // Sets the header from the localized "checkinHeader" string and enables check-in; the
            // name, token, label, timestamp and identity fields keep their values.
            BoardingPassInfo info = checkinState.getCheckinObject();
            return checkinState.copy(applyCheckinHeader(info));
        } else if (action instanceof AirportEvent) {
            BoardingPassInfo info = checkinState.getCheckinObject();
            // The airport data string is stored as the name.
            return checkinState.copy(applyNameField(info, ((AirportEvent) action).getAirportData()));
        } else if (action instanceof IdentificationFormEvent) {
            BoardingPassInfo info = checkinState.getCheckinObject();
            // The form of identification is stored as the token.
            return checkinState.copy(applyTokenField(info, ((IdentificationFormEvent) action).getFormOfIdentification()));
        } else if (action instanceof CheckinTimestampEvent) {
            BoardingPassInfo info = checkinState.getCheckinObject();
            // The event's timestamp is stored unchanged.
            return checkinState.copy(applyTimestamp(info, ((CheckinTimestampEvent) action).getTimestamp()));
        } else if (action instanceof CheckinLabelEvent) {
            BoardingPassInfo info = checkinState.getCheckinObject();
            return checkinState.copy(applyLabelField(info, ((CheckinLabelEvent) action).getLabel()));
        } else if (!(action instanceof PassengerIdentityEvent)) {
            return checkinState;
        } else {
            BoardingPassInfo info = checkinState.getCheckinObject();
            PassengerIdentityEvent passengerIdentityEvent = (PassengerIdentityEvent) action;
            // All six identity values are written in one step, each one replacing what the info
            // held before.
            return checkinState.copy(applyRequestFields(info, passengerIdentityEvent.getLastName(), passengerIdentityEvent.getFirstName(), passengerIdentityEvent.getMiddleName(), passengerIdentityEvent.getPassportNumber(), passengerIdentityEvent.getNationality(), passengerIdentityEvent.getIdentificationFormMap()));
        }
    }

    /**
     * Changes and returns the object it is given rather than a new one; the helpers below do the
     * same, each for one field.
     */
    private static final BoardingPassInfo applyCheckinHeader(BoardingPassInfo boardingPassInfo) {
        boardingPassInfo.setHeader(Localization.getString("checkinHeader"));
        boardingPassInfo.setCheckinEnabled(true);
        return boardingPassInfo;
    }

    private static final BoardingPassInfo applyNameField(BoardingPassInfo boardingPassInfo, String name) {
        boardingPassInfo.setName(name);
        return boardingPassInfo;
    }

    private static final BoardingPassInfo applyTokenField(BoardingPassInfo boardingPassInfo, String token) {
        boardingPassInfo.setToken(token);
        return boardingPassInfo;
    }

    private static final BoardingPassInfo applyLabelField(BoardingPassInfo boardingPassInfo, String label) {
        boardingPassInfo.setLabel(label);
        return boardingPassInfo;
    }

    private static final BoardingPassInfo applyTimestamp(BoardingPassInfo boardingPassInfo, long timestamp) {
        boardingPassInfo.setTimestamp(timestamp);
        return boardingPassInfo;
    }

    /**
     * Writes the nationality, the passport number, the middle, last and first names and the
     * identification form map.
     */
    private static final BoardingPassInfo applyRequestFields(BoardingPassInfo boardingPassInfo, String lastName, String firstName, String middleName, String passportNumber, String nationality, Map<String, ? extends List<String>> map) {
        boardingPassInfo.setNationality(nationality);
        boardingPassInfo.setPassportNumber(passportNumber);
        boardingPassInfo.setMiddleName(middleName);
        boardingPassInfo.setLastName(lastName);
        boardingPassInfo.setFirstName(firstName);
        boardingPassInfo.setIdentificationFormMap(map);
        return boardingPassInfo;
    }
}
