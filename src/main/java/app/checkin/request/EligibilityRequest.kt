package app.checkin.request

import app.checkin.ClientInfo
import com.google.gson.annotations.SerializedName

/** Asks which bags of the passengers of these bar-coded boarding passes may be tagged. */
class EligibilityRequest(
    @SerializedName("clientInfo") val clientInfo: ClientInfo,
    @SerializedName("bcbps") val bcbps: List<String>
)
