package app.time

import java.util.TimeZone

/** The time zone dates are shown in: the device's. */
object TimeZoneProvider {
    @JvmStatic
    fun getTimeZone(): TimeZone = TimeZone.getDefault()
}
