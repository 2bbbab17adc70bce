package app.checkin.request

import app.checkin.ClientInfo
import com.google.gson.annotations.SerializedName

/** Checks in one bag of the passenger of [bcbp], with the bag's properties from the eligibility answer. */
class CheckInRequest(
    @SerializedName("clientInfo") val clientInfo: ClientInfo,
    @SerializedName("bcbp") val bcbp: String,
    @SerializedName("properties") val properties: List<String>
)
