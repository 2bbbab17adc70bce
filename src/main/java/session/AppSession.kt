package session

import regex.ContextHolder
import sms.SmsRetrieverClient

/** Holds the app's one login-service client; the launcher activity installs it at start. */
object AppSession {
    private var current: SmsRetrieverClient? = null

    /** The installed client, or one made on the application context when none is installed yet. */
    @JvmStatic
    var client: SmsRetrieverClient
        get() = current ?: SmsRetrieverClient(ContextHolder.getContext()).also { current = it }
        set(value) {
            current = value
        }
}
