/*
 * Stores the departure and return times, given in epoch milliseconds, on the search both as
 * numbers and as texts. The texts are the two-digit day of the month, the short month name, the
 * four-digit year and the full weekday name. They are formatted in the device's default locale and
 * time zone, so the same millisecond value can read as a different day on another device.
 */
package updaters

import search.FlightStatusSearch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Applies a chosen date range to a search, refreshing the day texts it shows. */
object SearchUpdater {

    @JvmStatic
    fun updateSearch(search: FlightStatusSearch, departureDate: Long, returnDate: Long, cabin: String?) {
        // The formatters are made anew on each call because SimpleDateFormat is not thread-safe,
        // so none is shared. The "dd" pattern pads the day to two digits: the 5th becomes "05".
        val day = SimpleDateFormat("dd", Locale.getDefault())
        val month = SimpleDateFormat("MMM", Locale.getDefault())
        val year = SimpleDateFormat("yyyy", Locale.getDefault())
        val dayName = SimpleDateFormat("EEEE", Locale.getDefault())
        val dep = Date(departureDate)
        val ret = Date(returnDate)
        search.startMillis = departureDate
        search.endMillis = returnDate
        search.departureDate = day.format(dep)
        search.departureMonth = month.format(dep)
        search.departureYear = year.format(dep)
        search.departureDay = dayName.format(dep)
        search.returnDate = day.format(ret)
        search.returnMonth = month.format(ret)
        search.returnYear = year.format(ret)
        search.returnDay = dayName.format(ret)
        // When cabin is null or empty, dateLabel keeps whatever it held before and is not cleared.
        if (!cabin.isNullOrEmpty()) {
            search.dateLabel = cabin
        }
    }
}
