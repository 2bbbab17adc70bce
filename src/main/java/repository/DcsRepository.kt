package repository

import app.bridavia.framework.CheckInCallback
import app.bridavia.framework.EligibleCallback
import app.checkin.Bag
import app.checkin.EligibleResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The airline's departure control through the host app's callbacks, off the main thread. */
class DcsRepository(private val checkInCallback: CheckInCallback, private val eligibleCallback: EligibleCallback) {

    /** Checks the bag in and returns its label token; a bag without properties can't be checked in. */
    suspend fun checkIn(bag: Bag?): String = withContext(Dispatchers.IO) {
        val properties = bag?.properties ?: throw IllegalStateException("No bag to check in.")
        checkInCallback.checkIn(properties.toMutableList()).labelData
            ?: throw IllegalStateException("The check-in returned no label.")
    }

    suspend fun getEligibleFlights(): List<EligibleResponse> = withContext(Dispatchers.IO) { eligibleCallback.eligible() }
}
