/*
 * Holds one plain mutable class per check-in operation. Each class has nullable properties that
 * start as null, and one fluent method per property that stores the value and returns the same
 * instance, so values can be chained onto a new object. No method checks or copies what it is
 * given: an unset property stays null, lists are kept as the caller's reference, and body
 * properties typed Any accept any object. Ids are Strings, while each boolean uses an is-prefixed
 * property whose fluent method is named without the prefix.
 */
package payment.model

// The request wrappers of CheckinApi: each holds the path, query and body values of one operation,
// filled through its fluent setters and read by the call builder through its getters.

/** Parameters of CheckinApi.addFrequentFlyerCardToJourneyElement; frequentFlyerCard is sent as the JSON body. */
class AddFrequentFlyerCardToJourneyElementRequest {
    /**
     * These are public vars, so Kotlin code may also assign them directly. The fluent method below
     * writes the same field and returns this object.
     */
    var journeyElementId: String? = null
    var frequentFlyerCard: Any? = null

    /**
     * On the JVM the property yields getJourneyElementId and setJourneyElementId, and the setter
     * returns nothing. This method keeps the bare name and returns the instance, so callers can
     * chain:
     * AddFrequentFlyerCardToJourneyElementRequest().journeyElementId(id).frequentFlyerCard(card)
     * ends with both fields set on one object.
     */
    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
    /**
     * Takes any object or null. Each call simply overwrites the field, so passing null clears a
     * value set earlier.
     */
    fun frequentFlyerCard(frequentFlyerCard: Any?) = apply { this.frequentFlyerCard = frequentFlyerCard }
}

/** Parameters of CheckinApi.addFrequentFlyerCardToJourney; frequentFlyerCard is sent as the JSON body. */
class AddFrequentFlyerCardToJourneyRequest {
    var journeyId: String? = null
    var frequentFlyerCard: Any? = null

    /**
     * Calling a setter twice keeps only the last value: journeyId("A") followed by journeyId("B")
     * leaves "B".
     */
    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun frequentFlyerCard(frequentFlyerCard: Any?) = apply { this.frequentFlyerCard = frequentFlyerCard }
}

/** Parameters of CheckinApi.addJourneyBags; postBaggagesBody is sent as the JSON body. */
class AddJourneyBagsRequest {
    var journeyId: String? = null
    /**
     * Typed Any?, so nothing here checks the body's shape. The stored object is the caller's own
     * reference.
     */
    var postBaggagesBody: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun postBaggagesBody(postBaggagesBody: Any?) = apply { this.postBaggagesBody = postBaggagesBody }
}

/** Parameters of CheckinApi.addJourneyServices; postServicesBody is sent as the JSON body. */
class AddJourneyServicesRequest {
    var journeyId: String? = null
    var postServicesBody: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun postServicesBody(postServicesBody: Any?) = apply { this.postServicesBody = postServicesBody }
}

/** Parameters of CheckinApi.addRegulatoryDetails; addRegulatoryDetailsRequest is sent as the JSON body. */
class AddRegulatoryDetailsRequest {
    /**
     * Two path values and a body. The fluent calls may come in any order, since each one writes
     * only its own field.
     */
    var journeyId: String? = null
    var travelerId: String? = null
    /**
     * Despite sharing the class's name, this is typed Any?, so it holds whatever body object is
     * set, not necessarily another instance of this class.
     */
    var addRegulatoryDetailsRequest: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
    fun addRegulatoryDetailsRequest(addRegulatoryDetailsRequest: Any?) = apply { this.addRegulatoryDetailsRequest = addRegulatoryDetailsRequest }
}

/** Parameters of CheckinApi.addTravelerToJourney; journeyRequest is sent as the JSON body. */
class AddTravelerToJourneyRequest {
    var journeyId: String? = null
    var journeyRequest: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun journeyRequest(journeyRequest: Any?) = apply { this.journeyRequest = journeyRequest }
}

/** Parameters of CheckinApi.assignSeatToJourneyElement. */
class AssignSeatToJourneyElementRequest {
    /**
     * Three strings and no body property; any that is left unset stays null.
     */
    var journeyElementId: String? = null
    var journeyId: String? = null
    var seatNumber: String? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    /**
     * The seat number is stored as given, with no check of its form.
     */
    fun seatNumber(seatNumber: String?) = apply { this.seatNumber = seatNumber }
}

/** Parameters of CheckinApi.authorizeJourneyPaymentRecord; journeyPaymentAuthorizationInput is sent as the JSON body. */
class AuthorizeJourneyPaymentRecordRequest {
    var journeyId: String? = null
    var paymentRecordId: String? = null
    /**
     * Holds the same two ids plus a body as ConfirmJourneyPaymentRecordRequest; only the body
     * property's name differs.
     */
    var journeyPaymentAuthorizationInput: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun paymentRecordId(paymentRecordId: String?) = apply { this.paymentRecordId = paymentRecordId }
    fun journeyPaymentAuthorizationInput(journeyPaymentAuthorizationInput: Any?) = apply { this.journeyPaymentAuthorizationInput = journeyPaymentAuthorizationInput }
}

/** Parameters of CheckinApi.cancelStandbyEarlyFromJourney; cancelStandbyEarlyBody is sent as the JSON body. */
class CancelStandbyEarlyFromJourneyRequest {
    /**
     * Nothing here requires the body to be set; a new object holds null until
     * cancelStandbyEarlyBody is called.
     */
    var journeyId: String? = null
    var cancelStandbyEarlyBody: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun cancelStandbyEarlyBody(cancelStandbyEarlyBody: Any?) = apply { this.cancelStandbyEarlyBody = cancelStandbyEarlyBody }
}

/** Parameters of CheckinApi.confirmJourneyPaymentRecord; journeyPaymentConfirmationInput is sent as the JSON body. */
class ConfirmJourneyPaymentRecordRequest {
    var journeyId: String? = null
    var paymentRecordId: String? = null
    var journeyPaymentConfirmationInput: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun paymentRecordId(paymentRecordId: String?) = apply { this.paymentRecordId = paymentRecordId }
    fun journeyPaymentConfirmationInput(journeyPaymentConfirmationInput: Any?) = apply { this.journeyPaymentConfirmationInput = journeyPaymentConfirmationInput }
}

/** Parameters of CheckinApi.createJourneyPaymentRecord; journeyPaymentInput is sent as the JSON body. */
class CreateJourneyPaymentRecordRequest {
    var journeyId: String? = null
    /**
     * Unlike the authorize and confirm wrappers, this one takes no paymentRecordId, only the
     * journey and the body.
     */
    var journeyPaymentInput: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun journeyPaymentInput(journeyPaymentInput: Any?) = apply { this.journeyPaymentInput = journeyPaymentInput }
}

/** Parameters of CheckinApi.deleteAcceptanceFromJourneyElement. */
class DeleteAcceptanceFromJourneyElementRequest {
    /**
     * This is the only value; a new object left unset holds null here.
     */
    var journeyElementId: String? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
}

/** Parameters of CheckinApi.deleteAcceptanceFromJourney; deleteAcceptanceRequest is sent as the JSON body. */
class DeleteAcceptanceFromJourneyRequest {
    var journeyId: String? = null
    var deleteAcceptanceRequest: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun deleteAcceptanceRequest(deleteAcceptanceRequest: Any?) = apply { this.deleteAcceptanceRequest = deleteAcceptanceRequest }
}

/** Parameters of CheckinApi.deleteJourneyContact. */
class DeleteJourneyContactRequest {
    /**
     * Two path ids. Unlike DeleteJourneyContactsRequest, which holds a list of ids, this holds a
     * single contactId.
     */
    var journeyId: String? = null
    var contactId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun contactId(contactId: String?) = apply { this.contactId = contactId }
}

/** Parameters of CheckinApi.deleteJourneyContacts. */
class DeleteJourneyContactsRequest {
    var journeyId: String? = null
    /**
     * The list is stored by reference, not copied, so the caller's later changes to it show
     * through. A null list and an empty list are kept apart.
     */
    var contactIds: List<String>? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun contactIds(contactIds: List<String>?) = apply { this.contactIds = contactIds }
}

/** Parameters of CheckinApi.deleteJourneyService. */
class DeleteJourneyServiceRequest {
    /**
     * Holds one serviceId, where DeleteJourneyServicesRequest holds a list.
     */
    var journeyId: String? = null
    var serviceId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun serviceId(serviceId: String?) = apply { this.serviceId = serviceId }
}

/** Parameters of CheckinApi.deleteJourneyServices. */
class DeleteJourneyServicesRequest {
    var journeyId: String? = null
    /**
     * Kept as passed, like contactIds, so a null list and an empty one are distinct values.
     */
    var serviceIds: List<String>? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun serviceIds(serviceIds: List<String>?) = apply { this.serviceIds = serviceIds }
}

/** Parameters of CheckinApi.retrieveFrequentFlyerCardFromJourneyElement. */
class FrequentFlyerCardRequest {
    var journeyElementId: String? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
}

/** Parameters of CheckinApi.generateBoardingPasses; deliveryInstructions is sent as the JSON body. */
class GenerateBoardingPassesRequest {
    /**
     * This is the only property: this wrapper carries no journey or element id.
     */
    var deliveryInstructions: Any? = null

    fun deliveryInstructions(deliveryInstructions: Any?) = apply { this.deliveryInstructions = deliveryInstructions }
}

/** Parameters of CheckinApi.getJourneyRegulatoryDetails. */
class GetJourneyRegulatoryDetailsRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.getJourneyService. */
class GetJourneyServiceRequest {
    /**
     * Has the same two fields as DeleteJourneyServiceRequest, in a class of its own.
     */
    var journeyId: String? = null
    var serviceId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun serviceId(serviceId: String?) = apply { this.serviceId = serviceId }
}

/** Parameters of CheckinApi.getJourneyServices. */
class GetJourneyServicesRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.getJourneyUnpaidItems. */
class GetJourneyUnpaidItemsRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.getRegulatoryDetails. */
class GetRegulatoryDetailsRequest {
    /**
     * Both ids are Strings held as given; blank or null values are kept without complaint.
     */
    var journeyId: String? = null
    var travelerId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun travelerId(travelerId: String?) = apply { this.travelerId = travelerId }
}

/** Parameters of CheckinApi.requestAcceptanceOfJourney. */
class JourneyAcceptanceParams {
    var journeyId: String? = null
    /**
     * A nullable Boolean, so it has three states: null while unset, true, or false. Because of the
     * is prefix, Java sees isAreSecurityQuestionsAnswered() and
     * setAreSecurityQuestionsAnswered(...).
     */
    var isAreSecurityQuestionsAnswered: Boolean? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    /**
     * The fluent name drops the is prefix: areSecurityQuestionsAnswered(true) sets
     * isAreSecurityQuestionsAnswered to true and returns this object.
     */
    fun areSecurityQuestionsAnswered(areSecurityQuestionsAnswered: Boolean?) = apply { this.isAreSecurityQuestionsAnswered = areSecurityQuestionsAnswered }
}

/** Parameters of CheckinApi.retrieveJourneyBaggages. */
class JourneyBaggagesRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.requestAcceptanceOfJourneyElement. */
class JourneyElementAcceptanceParams {
    var journeyElementId: String? = null
    /**
     * The same three-state flag as in JourneyAcceptanceParams, here paired with a journey element
     * id instead of a journey id.
     */
    var isAreSecurityQuestionsAnswered: Boolean? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
    fun areSecurityQuestionsAnswered(areSecurityQuestionsAnswered: Boolean?) = apply { this.isAreSecurityQuestionsAnswered = areSecurityQuestionsAnswered }
}

/** Parameters of CheckinApi.retrieveJourneyElement. */
class JourneyElementRequest {
    var journeyElementId: String? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
}

/** Parameters of CheckinApi.retrieveJourneyElements. */
class JourneyElementsRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.retrieveJourney. */
class JourneyRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.patchTravelersFromJourney; patchTravelersRequest is sent as the JSON body. */
class PatchTravelersFromJourneyRequest {
    var journeyId: String? = null
    var patchTravelersRequest: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun patchTravelersRequest(patchTravelersRequest: Any?) = apply { this.patchTravelersRequest = patchTravelersRequest }
}

/** Parameters of CheckinApi.removeBaggagesFromJourney. */
class RemoveBaggagesFromJourneyRequest {
    var journeyId: String? = null
    /**
     * Stored as the caller's list, without a copy; setting null after a list removes it.
     */
    var baggageIds: List<String>? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun baggageIds(baggageIds: List<String>?) = apply { this.baggageIds = baggageIds }
}

/** Parameters of CheckinApi.removeTravelersFromJourney. */
class RemoveTravelersFromJourneyRequest {
    var journeyId: String? = null
    /**
     * Like baggageIds, the same list object is kept, so changing it afterwards changes what this
     * request holds.
     */
    var travelerIds: List<String>? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun travelerIds(travelerIds: List<String>?) = apply { this.travelerIds = travelerIds }
}

/** Parameters of CheckinApi.requestBridaViaDeliveries; bagTagsDeliveriesRequest is sent as the JSON body. */
class RequestBridaViaDeliveriesRequest {
    /**
     * A journey id and a body, the same shape as the other journey-plus-body wrappers such as
     * AddJourneyBagsRequest.
     */
    var journeyId: String? = null
    var bagTagsDeliveriesRequest: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun bagTagsDeliveriesRequest(bagTagsDeliveriesRequest: Any?) = apply { this.bagTagsDeliveriesRequest = bagTagsDeliveriesRequest }
}

/** Parameters of CheckinApi.retrieveAcceptanceFromJourneyElement. */
class RetrieveAcceptanceFromJourneyElementRequest {
    /**
     * Matches JourneyElementRequest field for field, but as a distinct type.
     */
    var journeyElementId: String? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
}

/** Parameters of CheckinApi.retrieveAcceptanceFromJourney. */
class RetrieveAcceptanceFromJourneyRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.retrieveContactFromJourney. */
class RetrieveContactFromJourneyRequest {
    var journeyId: String? = null
    var contactId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun contactId(contactId: String?) = apply { this.contactId = contactId }
}

/** Parameters of CheckinApi.retrieveContactsFromJourney. */
class RetrieveContactsFromJourneyRequest {
    var journeyId: String? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
}

/** Parameters of CheckinApi.updateJourneyElement; updateJourneyElementRequest is sent as the JSON body. */
class UpdateJourneyElementRequest {
    var journeyElementId: String? = null
    /**
     * Named like its class but typed Any?; it carries the body object as set.
     */
    var updateJourneyElementRequest: Any? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
    fun updateJourneyElementRequest(updateJourneyElementRequest: Any?) = apply { this.updateJourneyElementRequest = updateJourneyElementRequest }
}

/** Parameters of CheckinApi.updateJourneySeats; postSeatsBody is sent as the JSON body. */
class UpdateJourneySeatsRequest {
    /**
     * postSeatsBody is an object of any type; unlike AssignSeatToJourneyElementRequest, this
     * wrapper has no string seat field.
     */
    var journeyId: String? = null
    var postSeatsBody: Any? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    fun postSeatsBody(postSeatsBody: Any?) = apply { this.postSeatsBody = postSeatsBody }
}

/** Parameters of CheckinApi.updateVoluntaryDeniedBoardingOnJourneyElement. */
class UpdateVoluntaryDeniedBoardingOnJourneyElementRequest {
    var journeyElementId: String? = null
    /**
     * Also three states: null while unset, otherwise the true or false that was passed.
     */
    var isDesiredVoluntaryDeniedBoardingStatus: Boolean? = null

    fun journeyElementId(journeyElementId: String?) = apply { this.journeyElementId = journeyElementId }
    /**
     * The fluent method omits the is prefix. desiredVoluntaryDeniedBoardingStatus(false) stores
     * false, which stays distinct from null.
     */
    fun desiredVoluntaryDeniedBoardingStatus(desiredVoluntaryDeniedBoardingStatus: Boolean?) = apply { this.isDesiredVoluntaryDeniedBoardingStatus = desiredVoluntaryDeniedBoardingStatus }
}

/** Parameters of CheckinApi.updateVoluntaryDeniedBoardingOnJourney. */
class UpdateVoluntaryDeniedBoardingOnJourneyRequest {
    var journeyId: String? = null
    /**
     * The journey-level counterpart of the element wrapper above, holding the same three-state
     * flag.
     */
    var isDesiredVoluntaryDeniedBoardingStatus: Boolean? = null

    fun journeyId(journeyId: String?) = apply { this.journeyId = journeyId }
    /**
     * Returns this object, so it can end a chain:
     * UpdateVoluntaryDeniedBoardingOnJourneyRequest().journeyId(id).desiredVoluntaryDeniedBoardingStatus(true).
     */
    fun desiredVoluntaryDeniedBoardingStatus(desiredVoluntaryDeniedBoardingStatus: Boolean?) = apply { this.isDesiredVoluntaryDeniedBoardingStatus = desiredVoluntaryDeniedBoardingStatus }
}
