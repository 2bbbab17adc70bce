/*
 * Builds the three flight-status date tabs, each labelled by a localized string or a formatted
 * date and valued by that day's start in millis as text.
 */
package flightstatus.dates

import app.tabs.TabData
import app.util.TimeUtils
import localization.Localization
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The flight-status date tabs: yesterday, today and tomorrow, each valued by its midnight. */
object FlightDateUtils {

    private val labelKeys = listOf("tx_merciapps_yesterday", "tx_merciapps_today", "tx_merciapps_tomorrow")

    @JvmStatic
    fun getTabs(): List<TabData> {
        val format = SimpleDateFormat("EEE dd MMM", Locale.getDefault())
        return labelKeys.mapIndexed { i, key ->
            val day = Calendar.getInstance()
            // Index 0, 1 and 2 shift the day by -1, 0 and +1, matching the order of labelKeys.
            day.add(Calendar.DAY_OF_YEAR, i - 1)
            val midnight = TimeUtils.startOfDay(day.timeInMillis)
            // An empty localized label falls back to the weekday, day and month in the device
            // locale.
            TabData(Localization.getString(key).ifEmpty { format.format(midnight.time) }, midnight.timeInMillis.toString())
        }
    }
}
