package app.bridavia.callback

import app.checkin.ClientInfo

/** Names the app to the bag-tag API. */
fun interface ClientInfoCallback {
    fun clientId(): ClientInfo
}
