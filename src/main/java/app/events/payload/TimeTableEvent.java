package app.events.payload;

import state.Action;

import timetable.TimeTableData;

import uc.m_2;

/**
 * Action carrying timetable data as the same object the sender passed.
 */
public final class TimeTableEvent implements Action {
    private final TimeTableData timeTableData;

    public TimeTableEvent(TimeTableData timeTableData) {
        m_2.f(timeTableData, "timeTableData");
        this.timeTableData = timeTableData;
    }

    public final TimeTableData getTimeTableData() {
        return this.timeTableData;
    }
}
