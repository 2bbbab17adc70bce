/*
 * Asks the DCS service which of the given boarding passes can check in, blocking the caller until
 * the reply arrives. It then writes each pass onto the bags of its matching reply entry, using the
 * same bcbp_ prefix that the check-in callback searches for.
 */
package app.bridavia.callback

import app.bridavia.api.DcsApiService
import app.bridavia.framework.EligibleCallback
import app.checkin.request.EligibilityRequest
import app.checkin.EligibleResponse
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import java.io.IOException

class BridaviaEligibleCallback(
        private val dcsApiService: DcsApiService,
        private val clientInfoCallback: ClientInfoCallback,
        private val bcbps: List<String>
) : EligibleCallback {
    override fun eligible(): MutableList<EligibleResponse> {
        val eligibleResponse: Response<MutableList<EligibleResponse>> = runBlocking {
            dcsApiService.eligible(
                    EligibilityRequest(clientInfoCallback.clientId(), bcbps)
            )
        }

        if (eligibleResponse.isSuccessful && eligibleResponse.body() != null) {
            return applyBcbps(eligibleResponse.body()!!, bcbps)
        } else {
            // A failed HTTP status and an empty body are not told apart; both throw the same
            // IOException.
            throw IOException()
        }
    }

    // Tags every bag with the BCBP at the same index as its eligibility entry
    private fun applyBcbps(eligible: MutableList<EligibleResponse>, bcbps: List<String>): MutableList<EligibleResponse> {
        return eligible.apply {
            // Matching is by position only, so the reply must keep request order and be no longer
            // than bcbps, or bcbps[index] throws IndexOutOfBoundsException. For example, with two
            // passes and three bags on the first entry, all three bags get the first pass.
            forEachIndexed { index, bridaviaEligibleResponse ->
                bridaviaEligibleResponse.bags?.forEach {
                        // The properties list is replaced with a new copy rather than being added
                        // to in place.
                        it.properties = it.properties.toMutableList().apply {
                            add("bcbp_${bcbps[index]}")
                        }
                }
            }
        }
    }
}
