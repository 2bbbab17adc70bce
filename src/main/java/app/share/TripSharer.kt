package app.share

import android.app.Activity
import android.content.Intent
import localization.Localization
import org.json.JSONArray

/** Shares booked trips as text through the device's share sheet. */
object TripSharer {
    fun share(activity: Activity, content: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        activity.startActivity(Intent.createChooser(intent, Localization.getString("tx_merciapps_share")))
    }

    /** One line per booking of [trips] (DB_TRIPLIST form): reference, then origin - destination. */
    fun buildContent(trips: JSONArray): String = (0 until trips.length()).mapNotNull { i ->
        val record = (trips.opt(i) as? JSONArray)?.optJSONObject(0) ?: return@mapNotNull null
        listOf(record.optString("recLoc", record.optString("id")), listOf(record.optString("origin"), record.optString("destination"))
            .filter { it.isNotEmpty() }.joinToString(" - ")).filter { it.isNotEmpty() }.joinToString(": ")
    }.joinToString("\n")
}
