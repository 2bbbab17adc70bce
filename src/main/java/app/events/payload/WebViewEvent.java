/*
 * Action carrying a title, a type string and timetable web view data, all three required non-null
 * and returned unchanged by their getters.
 */
package app.events.payload;

import org.rekotlin.Action;

import timetable.TimeTableWebViewData;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewEvent implements Action {
    private final TimeTableWebViewData timeTableWebViewData;
    private final String title;
    private final String type;

    /**
     * Argument order is title, type, data; title and type are both Strings, so swapping them
     * compiles.
     */
    public WebViewEvent(String title, String type, TimeTableWebViewData timeTableWebViewData) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(timeTableWebViewData, "timeTableWebViewData");
        this.title = title;
        this.type = type;
        this.timeTableWebViewData = timeTableWebViewData;
    }

    public final TimeTableWebViewData getTimeTableWebViewData() {
        return this.timeTableWebViewData;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }
}
