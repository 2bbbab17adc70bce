package auth

import android.content.Context
import preferences.AppPreferences
import regex.ContextHolder

/**
 * The signed-in member's credentials for the loyalty (ALMS) requests, which carry them as id and
 * pin: the login id and password of the last successful login of this run, kept in memory only,
 * with the member's access token. Before any login, and once the member has logged out, the id
 * and pin are empty.
 */
object DateFormatter {
    @Volatile
    private var credentials: Pair<String, String> = "" to ""

    /** Keeps [userId] and [password] after a successful login. */
    @JvmStatic
    fun remember(userId: String, password: String) {
        credentials = userId to password
    }

    /** Hands [callback] the member's id, password and access token ("" for any not known). */
    @JvmStatic
    fun requestLogin(context: Context, callback: (String, String, String) -> Unit) {
        val (userId, password) = if (ContextHolder.isLoggedIn()) credentials else "" to ""
        callback(userId, password, AppPreferences.preferences.getString("1A-LOY-ACCESS-TOKEN", "") ?: "")
    }
}
