package webutils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import androidx.core.app.ActivityCompat
import org.json.JSONArray
import org.json.JSONObject
import preferences.AppPreferences

/**
 * Puts a booked trip into the device calendar: the trip a web page hands over waits here until the
 * calendar may be used, then its first flight is offered to the calendar app as an event.
 */
object CalendarHelper {
    /** The request code the web view's permission result answers with. */
    const val CALENDAR_PERMISSION_CODE = 3

    private var eventData: String? = null

    fun setEventData(tripData: String) {
        eventData = tripData
    }

    /** Keeps [tripData] and asks for the calendar permissions; the result calls [syncCalendar]. */
    fun requestAccess(tripData: String, context: Context, activity: Activity) {
        setEventData(tripData)
        ActivityCompat.requestPermissions(activity,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), CALENDAR_PERMISSION_CODE)
    }

    /** Adds the waiting trip now that the calendar may be used. */
    fun syncCalendar(activity: Activity) {
        addToCalendar(activity)
    }

    fun save(context: Context, key: String, value: String) {
        AppPreferences.preferences.edit().putString(key, value).apply()
    }

    /** Opens the calendar app on an event for the waiting trip's first flight; nothing when no trip waits. */
    fun addToCalendar(activity: Activity) {
        val record = firstRecord(eventData ?: return) ?: return
        eventData = null
        val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, listOf(record.optString("origin"), record.optString("destination")).filter { it.isNotEmpty() }.joinToString(" - "))
            .putExtra(CalendarContract.Events.DESCRIPTION, record.optString("recLoc", record.optString("id")))
        record.optLong("departureTime").takeIf { it > 0 }?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it) }
        record.optLong("arrivalTime").takeIf { it > 0 }?.let { intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    /** The first trip record of the page's trip data: {"pageTripData": {...}} or {PNR: [{...}, ...]}. */
    private fun firstRecord(tripData: String): JSONObject? = try {
        val json = JSONObject(tripData)
        json.optJSONObject("pageTripData") ?: json.names()?.optString(0)?.let { (json.opt(it) as? JSONArray)?.optJSONObject(0) }
    } catch (e: Exception) {
        null
    }
}
