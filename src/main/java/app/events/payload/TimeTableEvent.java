/*
 * Action wrapping one non-null timetable data object; getTimeTableData returns the same instance
 * that was passed in.
 */
package app.events.payload;

import org.rekotlin.Action;

import timetable.TimeTableData;

import kotlin.jvm.internal.Intrinsics;

public final class TimeTableEvent implements Action {
    private final TimeTableData timeTableData;

    public TimeTableEvent(TimeTableData timeTableData) {
        Intrinsics.checkNotNullParameter(timeTableData, "timeTableData");
        this.timeTableData = timeTableData;
    }

    public final TimeTableData getTimeTableData() {
        return this.timeTableData;
    }
}
