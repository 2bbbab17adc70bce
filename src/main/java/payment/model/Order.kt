package payment.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.io.Serializable

// An order (booking) as OrderApi.retrieveOrder returns it: what the trip mapper reads.

/** Reply of OrderApi.retrieveOrder: the order, the dictionaries its codes refer to, and warnings. */
class OrderResponse {
    var data: OrderData? = null
    var dictionaries: Dictionaries4? = null
    var warnings: List<WarningMessage>? = null

    override fun toString(): String = "OrderResponse(id=${data?.id}, bounds=${data?.air?.bounds?.size ?: 0}, warnings=${warnings?.size ?: 0})"
}

/** The order: its id (record locator), when it was made, its flights, travellers and documents. */
class OrderData {
    var id: String? = null
    var creationDateTime: DateTime? = null
    var air: AirItem? = null
    var travelers: List<Traveler3>? = null
    var travelDocuments: List<TravelDocument>? = null
}

/** The flights of an order, by bound, and what they cost. */
class AirItem {
    var bounds: List<AirBound>? = null
    var prices: Prices? = null
}

/** One bound (outbound or return): its route, duration in seconds and flights. */
class AirBound {
    var airBoundId: String? = null
    var originLocationCode: String? = null
    var destinationLocationCode: String? = null
    var duration: Long? = null
    var flights: List<FlightRef>? = null
}

/** A flight of a bound, by id in the flight dictionary, with its fare family and cabin. */
class FlightRef {
    var id: String? = null
    var fareFamilyCode: String? = null
    var cabin: Cabin? = null
    var connectionTime: Int? = null

    enum class Cabin(val value: String) {
        @SerializedName("eco") ECO("eco"),
        @SerializedName("ecoPremium") ECO_PREMIUM("ecoPremium"),
        @SerializedName("business") BUSINESS("business"),
        @SerializedName("first") FIRST("first")
    }
}

/** A flight: marketing and operating carrier and number, aircraft, departure, arrival, duration in seconds. */
class Flight {
    var id: String? = null
    var marketingAirlineCode: String? = null
    var marketingFlightNumber: String? = null
    var operatingAirlineCode: String? = null
    var operatingAirlineFlightNumber: String? = null
    var aircraftCode: String? = null
    var departure: FlightPoint? = null
    var arrival: FlightPoint? = null
    var duration: Long? = null
}

/** Where and when a flight leaves or lands. */
class FlightPoint {
    var locationCode: String? = null
    var dateTime: DateTime? = null
    var terminal: String? = null
}

/** An airport of the location dictionary, with its city and country. */
class Location2 {
    var airportName: String? = null
    var cityCode: String? = null
    var cityName: String? = null
    var countryCode: String? = null
}

/** The order's prices. */
class Prices {
    var totalPrices: List<TotalPrice>? = null
}

/** One total price. */
class TotalPrice {
    var total: Money? = null
}

/** An amount in the minor unit of its currency (see the currency dictionary's decimal places). */
class Money : Serializable {
    var value: Long? = null
    var currencyCode: String? = null

    override fun toString(): String = "$value $currencyCode"
}

/** A currency of the dictionary: its name and how many decimal places its amounts have. */
class CurrencyDictionaryItem {
    var name: String? = null
    var decimalPlaces: Int? = null
}

/** A traveller of the order and their names. */
class Traveler3 {
    var id: String? = null
    var passengerTypeCode: String? = null
    var names: List<PersonName>? = null
}

/** A traveller's name; isPreferred marks the one to show. */
class PersonName : Serializable {
    var firstName: String? = null
    var lastName: String? = null

    @SerializedName("isPreferred")
    var isIsPreferred: Boolean? = null
}

/** A travel document (e.g. an e-ticket) issued for the order. */
class TravelDocument {
    var id: String? = null
    var documentType: String? = null
}

/** The order reply's dictionaries: locations, currencies, flights, airline and aircraft names. */
class Dictionaries4 {
    var location: Map<String, Location2>? = null
    var currency: Map<String, CurrencyDictionaryItem>? = null
    var flight: Map<String, Flight>? = null
    var airline: Map<String, String>? = null
    var aircraft: Map<String, String>? = null
}

/** Reply of OrderApi.getListOfOrderPreviews: the orders found for a frequent-flyer card. */
class FrequentFlyerPnrResponse {
    var data: List<OrderPreview>? = null
    var warnings: List<WarningMessage>? = null
}

/** An order found by a frequent-flyer card: its id (record locator), when it was made, its route and first departure. */
class OrderPreview {
    var id: String? = null
    var creationDateTime: String? = null
    var originLocationCode: String? = null
    var destinationLocationCode: String? = null
    var departureDateTime: String? = null
}
