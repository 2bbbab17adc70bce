package models

import localization.Localization
import model.FlightSearch

/** The flexible-dates choice of a search: offered when the market shows it, ticked in the search's filters. */
class FlexibleDates(private val search: FlightSearch) {
    fun isAvailable(): Boolean = Localization.getConfig("displaySearchFlexDates").toBoolean()
    fun isChecked(): Boolean = search.filters().values["FLEXIBLE_DATES"] == "TRUE"
}
