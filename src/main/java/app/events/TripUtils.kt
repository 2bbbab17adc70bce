package app.events

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.trip.TripObject
import app.triplist.repository.TripRefreshService
import logging.Logger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Reads trips out of trip-list JSON, and opens the app's page in the app store. */
object TripUtils {

    /**
     * One TripObject per trip record of [tripList], a JSON array of records (arrays inside it are
     * read too, as the stored list keeps one per booking). A record's id (else its recLoc) is the
     * trip id, and the first traveller's last name (else its lastName) the trip name; a record
     * without an id is skipped. Text that is not a JSON array gives no trips. Order records (with
     * their dictionaries), as the stored trip list keeps them, give whole trips instead.
     */
    @JvmStatic
    fun parseTripList(tripList: String?): ArrayList<TripObject> {
        val trips = ArrayList<TripObject>()
        if (tripList.isNullOrBlank()) return trips
        // The stored list's order records give whole trips, flights included (one per bound).
        if (tripList.contains("\"dictionaries\"")) {
            trips.addAll(TripRefreshService.parseTrips(tripList))
            if (trips.isNotEmpty()) return trips
        }
        try {
            collect(JSONArray(tripList), trips)
        } catch (e: JSONException) {
            Logger.logException(e)
        }
        return trips
    }

    private fun collect(records: JSONArray, trips: MutableList<TripObject>) {
        for (i in 0 until records.length()) {
            when (val record = records.opt(i)) {
                is JSONArray -> collect(record, trips)
                is JSONObject -> toTrip(record)?.let { trips.add(it) }
            }
        }
    }

    private fun toTrip(record: JSONObject): TripObject? {
        val id = record.optString("id").ifEmpty { record.optString("recLoc") }
        if (id.isEmpty()) return null
        val lastName = record.optJSONArray("travelers")?.optJSONObject(0)
            ?.optJSONArray("names")?.optJSONObject(0)?.optString("lastName")
        return TripObject(id, lastName?.ifEmpty { null } ?: record.optString("lastName"))
    }

    /** The store's page for this app: the store app when there is one, else the store's web page. */
    @JvmStatic
    fun openAppStore(context: Context) {
        val packageName = context.packageName
        val storeApp = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(storeApp)
        } catch (e: ActivityNotFoundException) {
            val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(storePage)
            } catch (notFound: ActivityNotFoundException) {
                Logger.warning("No app can open the store page of $packageName")
            }
        }
    }
}
