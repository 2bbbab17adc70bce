package app.pages

/**
 * The app's screens as analytics names them. Nothing in the app spells a screen's name out, so
 * each screen's [value] is the constant's own name.
 */
enum class PageName {
    BOARDING_PASS_DETAIL_PAGE, BOARDING_PASS_PAGE, BOOK_FLIGHT_PAGE, CHECKIN_PAGE, CONFIRM_PWD_PAGE,
    CUSTOM_LINK_PAGE, ENROLL_PAGE, FLIGHT_STATUS_PAGE, FORGOT_PWD_PAGE, HOME_PAGE, LOGIN_PAGE,
    MILES_STATEMENT_PAGE, MORE_PAGE, MY_TRIP_PAGE, PERSONAL_INFO_PAGE, PREFERENCE_PAGE,
    PROFILE_PAGE, RETRO_CLAIM_PAGE, SEARCH_PAGE, SECURE_ACCESS_PAGE, SETTINGS_PAGE, TIMETABLE_PAGE,
    TRIP_PAGE, VOUCHER_PAGE, WEBVIEW_PAGE;

    val value: String get() = name
}
