package app.webview

/** Which flow opened the in-app web view; its value travels in the "WV_SOURCE" extra. */
enum class WebViewSource(val value: String) {
    SEARCH("SEARCH"),
    TIME_TABLE("TIME_TABLE"),
    CHECK_IN("CHECK_IN"),
    FLIGHT_STATUS("FLIGHT_STATUS"),
    TRIP_DETAILS("TRIP_DETAILS"),
    VIEW_PROFILE("VIEW_PROFILE"),
    ADD_SERVICES("ADD_SERVICES"),
    SELF_REACCOMODATION("SELF_REACCOMODATION"),
    MY_TRIPS("MY_TRIPS"),
}
