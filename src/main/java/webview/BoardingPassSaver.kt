package webview

import android.content.Context
import preferences.AppPreferences
import java.lang.ref.WeakReference

/** Keeps the sign-in of a user who logged in on a web page, so the app counts as signed in with it. */
class BoardingPassSaver(private val context: WeakReference<Context>) {
    fun storeCredentials(requestTag: String, loginId: String, userKey: String, loginType: String, loginDetails: String?, loggedIn: Boolean) {
        AppPreferences.preferences.edit()
            .putString("LOGIN_SOURCE", requestTag)
            .putString("LOGIN_ID", loginId)
            .putString("USER_KEY", userKey)
            .putString("LOGIN_TYPE", loginType)
            .putString("LOGIN_DETAILS", loginDetails)
            .putBoolean("IS_LOGGED_IN", loggedIn)
            .apply()
    }
}
