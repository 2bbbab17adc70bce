package payment.model

// The parts of the order and check-in models that the generated model classes hold.

/** An error the server reports: its code, title, detail and HTTP status. */
class ReplyError {
    var code: String? = null
    var title: String? = null
    var detail: String? = null
    var status: Int? = null
}

/** Where a warning comes from: the request parameter or the JSON pointer it is about. */
class WarningSource {
    var parameter: String? = null
    var pointer: String? = null
}

/** A phone number: country extension and number. */
class PhoneBase {
    var countryPhoneExtension: String? = null
    var number: String? = null
}

/** Extra airports searched around the origin and destination. */
class AdditionalLocations {
    var originLocationCodes: List<String>? = null
    var destinationLocationCodes: List<String>? = null
}

/** An origin-destination pair. */
class CityPair {
    var originLocationCode: String? = null
    var destinationLocationCode: String? = null
}

/** The bag tags delivered for a journey: how and what. */
class BagTagsDeliveries {
    var deliveryMethods: List<BagTagsDeliveriesMethod>? = null
}

/** Whether an order can be cancelled with a refund, and the amounts involved. */
class CancelAndRefund {
    var isEligible: Boolean? = null
    var refundAmount: Money? = null
}

/** The payment records to confirm. */
class ConfirmPaymentRecordsBody {
    var paymentRecordIds: List<String>? = null
}

/** A text, e.g. of a commission. */
class Description {
    var content: String? = null
}

/** What an exchange leaves to pay or to refund. */
class ExchangeBalance {
    var amount: Money? = null
}

/** The codes used in a hotel exchange reply: currencies. */
class Dictionaries {
    var currency: Map<String, CurrencyDictionaryItem>? = null
}

/** The codes used in a journey baggage reply: locations and currencies. */
class Dictionaries2 {
    var location: Map<String, Location2>? = null
    var currency: Map<String, CurrencyDictionaryItem>? = null
}

/** A hotel booking that can be exchanged. */
class HotelExchangeItem {
    var id: String? = null
}

/** An insurance offer to add to an order. */
class Insurance {
    var id: String? = null
}

/** A free-text service information (OSI) for an airline. */
class OtherServiceInformation {
    var airlineCode: String? = null
    var text: String? = null
    var travelerIds: List<String>? = null
}

/** A special keyword (SK) for an airline. */
class SpecialKeywordData {
    var code: String? = null
    var text: String? = null
    var travelerIds: List<String>? = null
}

/** A special service request (SSR), e.g. a meal or assistance. */
class SpecialServiceRequest {
    var code: String? = null
    var text: String? = null
    var travelerIds: List<String>? = null
}

/** A payment to make: the method and the amount. */
class PaymentRequest {
    var paymentMethod: PaymentMethod? = null
    var amount: Money? = null
}

/** Where the payment provider sends the traveller back to. */
class PaymentRedirectionContext {
    var returnUrl: String? = null
}

/** What a payment resumes with after the provider's redirection. */
class PaymentResumption {
    var parameters: Map<String, String>? = null
}

/** The 3-D Secure authentication result of a card payment. */
class Payment3DSAuthentication {
    var status: String? = null
}

/** A ticketing arrangement (time limit, office) of an order. */
class TicketingArrangement {
    var id: String? = null
    var dateTime: String? = null
}

/** A traveller of the journey dictionary. */
class Traveler {
    var id: String? = null
    var passengerTypeCode: String? = null
    var names: List<PersonName>? = null
}

/** A traveller without a name yet. */
class AnonymousTraveler {
    var id: String? = null
    var passengerTypeCode: String? = null
}

/** A discount of the journey dictionary. */
class Discount2 {
    var code: String? = null
    var name: String? = null
}

/** A seat characteristic (window, aisle, ...) of the journey dictionary. */
class SeatCharacteristic {
    var code: String? = null
    var name: String? = null
}
