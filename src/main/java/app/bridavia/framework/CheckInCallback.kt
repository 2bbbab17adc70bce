package app.bridavia.framework

import app.checkin.CheckInResponse

/** Asked by the bag-tag flow to check in the bag with these properties; throws IOException when it fails. */
interface CheckInCallback {
    fun checkIn(properties: MutableList<String>): CheckInResponse
}
