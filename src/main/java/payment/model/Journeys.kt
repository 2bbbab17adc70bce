package payment.model

import java.io.Serializable

// Check-in journeys (CheckinApi.retrieveJourneys): what bag tracking reads.

/** Parameters of CheckinApi.retrieveJourneys: the booking to look up, sent as the JSON body. */
class RetrieveJourneysRequest {
    var postJourneyBody: JourneysRequestBody? = null

    fun postJourneyBody(postJourneyBody: JourneysRequestBody?) = apply { this.postJourneyBody = postJourneyBody }
}

/** A booking reference and the last name of one of its travellers. */
class JourneysRequestBody {
    var orderId: String? = null
    var lastName: String? = null

    fun orderId(orderId: String?) = apply { this.orderId = orderId }
    fun lastName(lastName: String?) = apply { this.lastName = lastName }
}

/** Reply of CheckinApi.retrieveJourneys: the booking's check-in journeys. */
class BridaViaResponse : Serializable {
    var data: List<JourneyData>? = null
    var warnings: List<WarningMessage>? = null
}

/** One journey: its flights, its travellers and the bags checked on it. */
class JourneyData : Serializable {
    var id: String? = null
    var flights: List<Flight2>? = null
    var travelers: List<JourneyTraveler>? = null
    var baggages: List<Baggage>? = null
}

/** A flight of a journey; its id is carrier-number-date, e.g. "XY-12-20250310" (BridaViaViewModel reads the date from its last part). */
class Flight2 : Serializable {
    var id: String = ""
}

/** A traveller of a journey and the names they travel under. */
class JourneyTraveler : Serializable {
    var id: String? = null
    var names: List<PersonName>? = null
}

/** A checked bag: its tag number, weight and the travellers it belongs to. */
class Baggage : Serializable {
    var id: String? = null
    var bridaViaNumber: String? = null
    var weightAmount: String? = null
    var weightUnit: String? = null
    var travelerIds: List<TravelerRef>? = null
}

/** A reference to a traveller by id. */
class TravelerRef : Serializable {
    var id: String? = null
}
