package app.bridavia.framework

import app.checkin.EligibleResponse

/** The host app's eligibility check: per boarding pass, the bags that may be checked in to a tag. */
interface EligibleCallback {
    fun eligible(): MutableList<EligibleResponse>
}
