package timetable

import search.AirportData
import search.FlightStatusSearch
import search.TabsData

/** The timetable screen's state: route, trip-type tabs, travel dates and the search button's text. */
data class TimeTableData(
    val airportData: AirportData = AirportData(),
    val tabsData: TabsData = TabsData(),
    val calendarData: FlightStatusSearch = FlightStatusSearch(),
    var buttonText: String = "",
)
