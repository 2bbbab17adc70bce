package app.events

import android.app.Activity
import android.webkit.CookieManager
import android.webkit.WebStorage

/** Ends the web sessions (cookies and web storage) before the app restarts. */
object SessionManager {
    fun clear(activity: Activity) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        WebStorage.getInstance().deleteAllData()
    }
}
