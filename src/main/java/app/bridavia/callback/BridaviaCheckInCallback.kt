/*
 * Checks a passenger in through the DCS service by pulling the boarding pass out of the property
 * list and sending it with the client id and the remaining properties. The caller's thread is
 * blocked until the reply arrives.
 */
package app.bridavia.callback

import app.bridavia.api.DcsApiService
import app.bridavia.framework.CheckInCallback
import app.checkin.request.CheckInRequest
import app.checkin.CheckInResponse
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import java.io.IOException

class BridaviaCheckInCallback(
        private val dcsApiService: DcsApiService,
        private val clientInfoCallback: ClientInfoCallback
) : CheckInCallback {
    override fun checkIn(properties: MutableList<String>): CheckInResponse {
        // The boarding pass arrives as a "bcbp_"-prefixed entry among the properties
        val bcbpProp = properties.find { it.startsWith("bcbp_") } ?: throw IllegalArgumentException("BCBP is missing in properties.")
        val bcbp = bcbpProp.removePrefix("bcbp_")
        // The list is copied before removal, so the caller's list stays unchanged; only the first
        // matching entry is taken out, so any later bcbp_ entries are sent as ordinary properties.
        val propertiesWithoutBcbp = properties.toMutableList().apply { remove(bcbpProp) }

        val checkInResponse: Response<CheckInResponse> = runBlocking {
            dcsApiService.checkIn(CheckInRequest(clientInfoCallback.clientId(), bcbp, propertiesWithoutBcbp))
        }

        if (checkInResponse.isSuccessful && checkInResponse.body() != null) {
            return checkInResponse.body()!!
        } else {
            // A failed HTTP status and an empty body both end up as the same message-less
            // IOException.
            throw IOException()
        }
    }
}
