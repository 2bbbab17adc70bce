/*
 * Holds the timetable data and applies timetable events to it. A TimeTableEvent stores new data.
 * The other handled events take the current TimeTableData from state.getTimeTable().getValue(),
 * change it through TimeTableHelper or SearchHelper, and wrap it again with withTimeTable.
 * Unmatched actions return the state unchanged.
 */
package reducers;

import actions.SeatSelectionEvent;
import app.events.payload.SelectedDataIndexEvent;
import app.events.payload.TimeTableEvent;
import actions.TimeTableSelectedDataEvent;
import actions.TimeTableStatusEvent;
import helpers.SearchHelper;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;
import helpers.TimeTableHelper;
import search.FlightStatusSearch;
import app.response.SeatState;
import timetable.TimeTableData;

public final class SeatReducer {

    public static final SeatState reduce(Action action, SeatState currentState) {
        SeatState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        // Three of the four edit branches below call methods on the held value directly, so they
        // expect a TimeTableEvent to have stored data first.
        SeatState state = currentState == null ? new SeatState(null, 1, null) : currentState;
        if (action instanceof TimeTableEvent) {
            updated = state.withTimeTable(((TimeTableEvent) action).getTimeTableData());
        } else if (action instanceof SelectedDataIndexEvent) {
            TimeTableData timeTable = state.getTimeTable().getValue();
            SelectedDataIndexEvent csv = (SelectedDataIndexEvent) action;
            TimeTableHelper.updateTimeTable(timeTable, csv.getSelectedData(), csv.getIndex());
            updated = state.withTimeTable(timeTable);
        } else if (action instanceof TimeTableStatusEvent) {
            TimeTableData timeTable2 = state.getTimeTable().getValue();
            FlightStatusSearch flightStatusSearch = timeTable2.getFlightStatusSearch();
            TimeTableStatusEvent statusEvent = (TimeTableStatusEvent) action;
            // Uses the same flight status helper as BookingReducer, here on the timetable's own
            // status search.
            SearchHelper.updateFlightStatus(flightStatusSearch, statusEvent.getFlightNumber(), statusEvent.getDate(), statusEvent.getCarrier());
            updated = state.withTimeTable(timeTable2);
        } else if (action instanceof TimeTableSelectedDataEvent) {
            TimeTableData timeTable3 = state.getTimeTable().getValue();
            SearchHelper.updateSelectedData(timeTable3.getSelectedData(), ((TimeTableSelectedDataEvent) action).getSelectedData());
            updated = state.withTimeTable(timeTable3);
        } else if (action instanceof SeatSelectionEvent) {
            TimeTableData timeTable5 = state.getTimeTable().getValue();
            // Applies the seat number using the timetable's passengers and status search.
            SearchHelper.applySeatSelection(((SeatSelectionEvent) action).getSeatNumber(), timeTable5.getPassengers(), timeTable5.getFlightStatusSearch(), null, 8, null);
            updated = state.withTimeTable(timeTable5);
        } else {
            updated = state;
        }
        return updated;
    }
}
