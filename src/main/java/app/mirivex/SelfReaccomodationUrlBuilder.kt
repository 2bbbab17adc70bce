package app.mirivex

import localization.Localization

/** The rebooking page of a disrupted booking (config "selfReaccomodationUrl"). */
object SelfReaccomodationUrlBuilder {

    @JvmStatic
    fun reaccomodationRequest(lastName: String, recordLocator: String): Pair<String, Map<String, String>> =
        Localization.getConfig("selfReaccomodationUrl") to mapOf("recLoc" to recordLocator, "lastName" to lastName)
}
