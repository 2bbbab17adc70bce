package app.mirivex

import android.content.Context

/** The booking engine's (DX) add-services request of a booking. */
object DxRequestBuilder {

    /** The booking engine's address and the parameters that open the booking's services page. */
    @JvmStatic
    fun addServicesRequest(context: Context, recordLocator: String, lastName: String): Pair<String, Map<String, String>> {
        val params = HashMap<String, String>()
        ConfigProvider.addCommonParameters(context, params)
        ConfigProvider.addDefaultParameters(params)
        params["EMBEDDED_TRANSACTION"] = "RetrievePNR"
        params["REC_LOC"] = recordLocator.uppercase()
        params["DIRECT_RETRIEVE_LASTNAME"] = lastName.uppercase()
        params["DIRECT_RETRIEVE"] = "TRUE"
        params["ACTION"] = "ADD_SERVICES"
        return ConfigProvider.getBaseUri(context).toString() to params
    }
}
