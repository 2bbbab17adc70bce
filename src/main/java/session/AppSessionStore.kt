package session

import android.content.Context
import org.json.JSONObject

/**
 * The values of the current app session, kept in memory: per session key (the market), an object
 * such as {"officeId": ..., "currency": ...} that the order API calls read.
 */
object AppSessionStore {
    private val data = JSONObject()

    @JvmStatic
    fun sessionData(): JSONObject = data

    /**
     * A tab was tapped again: the session values (which deals and searches may have changed) are
     * dropped, so the next call reads them afresh; then [onReset] runs.
     */
    fun onReselect(context: Context, onReset: () -> Unit) {
        data.keys().asSequence().toList().forEach { data.remove(it) }
        onReset()
    }
}
