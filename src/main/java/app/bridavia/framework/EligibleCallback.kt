package app.bridavia.framework

import app.checkin.EligibleResponse

/** Asked by the bag-tag flow which bags may be tagged; throws IOException when the answer fails. */
interface EligibleCallback {
    fun eligible(): MutableList<EligibleResponse>
}
