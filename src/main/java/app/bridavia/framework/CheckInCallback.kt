package app.bridavia.framework

import app.checkin.CheckInResponse

/** The host app's bag check-in: the bag's properties (with its "bcbp_" boarding pass) in, the label out. */
interface CheckInCallback {
    fun checkIn(properties: MutableList<String>): CheckInResponse
}
