/*
 * Holds one flight search with its site settings and turns them into the booking engine's
 * parameter map. The map is built in a fixed order, overlaid with the free-form searchOptions and
 * stripped of empty values. bookingUrl builds the engine's address from host, siteName and
 * protocol through ConfigProvider.buildUrl.
 */
package booking

import app.mirivex.ConfigProvider

/**
 * One search as the booking engine takes it: the search itself, the site it is booked on and the
 * site's booking settings. [toParams] gives the engine's request parameters.
 */
class BookingRequest(
    private val origin: String,
    private val adults: Int,
    private val children: Int,
    private val outboundDate: String,
    private val inboundDate: String,
    private val tripType: String,
    private val cabinType: String,
    private val routing: String,
    private val host: String,
    private val siteName: String,
    private val protocol: String,
    private val language: String,
    private val siteCode: String,
    private val market: String,
    private val externalId: String,
    private val siteOfficeId: String,
    private val appVersion: String,
    private val filters: String,
    private val dateRangeValue: String,
    private val showCabinClass: Boolean,
    private val defaultCFF: String,
    private val defaultCabinClass: String,
    private val companionFlow: Boolean,
    private val strictFlow: Boolean,
    private val apiVersion: String,
    private val apiKey: String,
    private val corporateCode: String,
    private val searchOptions: Map<String, String>,
    private val roundTrip: Boolean,
    private val extraOptions: String,
    private val returnCabin: String,
    private val promoCode: String
) {
    /** The lead passenger's type. */
    class PaxInfo(private val type: PaxType) {
        fun type(): PaxType = type
    }

    class PaxType(private val code: String) {
        fun code(): String = code
    }

    /** "R" round trip, "O" one way, "M" multi-city. */
    fun flowType(): String = tripType

    /**
     * Gives "ADT" when there is at least one adult and "CHD" otherwise; for example, 0 adults and
     * 2 children gives "CHD".
     */
    fun dalvoTec(): PaxInfo = PaxInfo(PaxType(if (adults > 0) "ADT" else "CHD"))

    /** The booking engine's page for this site: protocol://host/<engine path>/siteName. */
    fun bookingUrl(): String = ConfigProvider.buildUrl(host, siteName, protocol)

    /** The engine's request parameters; empty values are left out. */
    fun toParams(): LinkedHashMap<String, String> {
        // A LinkedHashMap, so the parameters keep this order when read back. Return-leg values are
        // blanked on one-way trips, an empty cabinType falls back to defaultCabinClass, the two
        // flow flags are "TRUE" or blank, and DISPLAY_CABIN gets "TRUE" or "FALSE".
        val params = linkedMapOf(
            "SITE" to siteCode,
            "LANGUAGE" to language,
            "COUNTRY_SITE" to market,
            "EXTERNAL_ID" to externalId,
            "SO_SITE_OFFICE_ID" to siteOfficeId,
            "APP_VERSION" to appVersion,
            "API_VERSION" to apiVersion,
            "API_KEY" to apiKey,
            "TRIP_TYPE" to tripType,
            "B_LOCATION_1" to origin,
            "B_DATE_1" to outboundDate,
            "B_DATE_2" to if (roundTrip) inboundDate else "",
            "NB_ADT" to adults.toString(),
            "NB_CHD" to children.toString(),
            "CABIN" to cabinType.ifEmpty { defaultCabinClass },
            "RETURN_CABIN" to if (roundTrip) returnCabin else "",
            "DISPLAY_CABIN" to showCabinClass.toString().uppercase(),
            "COMMERCIAL_FARE_FAMILY_1" to defaultCFF,
            "ROUTING" to routing,
            "DATE_RANGE_VALUE" to dateRangeValue,
            "COMPANION_FLOW" to if (companionFlow) "TRUE" else "",
            "STRICT_FLOW" to if (strictFlow) "TRUE" else "",
            "CORPORATE_CODE" to corporateCode,
            "PROMO_CODE" to promoCode,
            "FILTERS" to filters,
            "EXTRA_OPTIONS" to extraOptions
        )
        // An entry from searchOptions replaces a same-named one above and keeps its earlier
        // position; new keys go at the end.
        params.putAll(searchOptions)
        // Removing through the values view drops whole entries, so no key with an empty value is
        // returned. For example, roundTrip false leaves B_DATE_2 empty and removes it, and a
        // searchOptions PROMO_CODE of "" removes the promo code too.
        params.values.removeAll { it.isEmpty() }
        return params
    }
}
