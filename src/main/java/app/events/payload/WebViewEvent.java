package app.events.payload;

import state.Action;

import timetable.TimeTableWebViewData;

import uc.m_2;

/**
 * Action carrying a title, a type string and timetable web view data; all three are stored as
 * given, without copying.
 */
public final class WebViewEvent implements Action {
    private final TimeTableWebViewData timeTableWebViewData;
    private final String title;
    private final String type;

    public WebViewEvent(String title, String type, TimeTableWebViewData timeTableWebViewData) {
        m_2.f(title, "title");
        m_2.f(type, "type");
        m_2.f(timeTableWebViewData, "timeTableWebViewData");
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
