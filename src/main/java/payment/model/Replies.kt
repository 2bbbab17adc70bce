package payment.model

import com.google.gson.JsonElement

// The replies of the order and check-in operations that the app does not read field by field.

/**
 * What every reply of the order and check-in API carries: its data, the dictionaries that the
 * data's codes refer to, and the server's warnings.
 */
open class DapiReply {
    var data: JsonElement? = null
    var dictionaries: JsonElement? = null
    var warnings: List<WarningMessage>? = null
}

/** Reply of CheckinApi.requestAcceptanceOfJourney, CheckinApi.requestAcceptanceOfJourneyElement, CheckinApi.retrieveAcceptanceFromJourney, CheckinApi.retrieveAcceptanceFromJourneyElement, CheckinApi.updateVoluntaryDeniedBoardingOnJourney, CheckinApi.updateVoluntaryDeniedBoardingOnJourneyElement. */
class AcceptanceReply : DapiReply()

/** Reply of OrderApi.addAPISToOrder, OrderApi.retrieveAPISFromOrder. */
class AddAPISResponse : DapiReply()

/** Reply of OrderApi.addFOIDToOrder, OrderApi.retrieveFOIDFromOrder. */
class AddFOIDResponse : DapiReply()

/** Reply of OrderApi.addHotelsToOrder. */
class AddHotelsResponse : DapiReply()

/** Reply of OrderApi.addServicesToOrder, OrderApi.retrieveServicesFromOrder. */
class AddServicesToOrderResponse : DapiReply()

/** Reply of OrderApi.addSpecialServiceRequestsToOrder, OrderApi.retrieveSpecialServiceRequestsFromOrder. */
class AddSpecialServiceRequestsToOrderResponse : DapiReply()

/** Reply of OrderApi.airBoundExchangesConfirmation, OrderApi.createOrder. */
class AirBoundExchangesConfirmationResponse : DapiReply()

/** Reply of OrderApi.confirmAlternativeOffer. */
class AlternativeOfferConfirmation : DapiReply()

/** Reply of OrderApi.getAlternativeOfferConfirmationJob. */
class AlternativeOfferConfirmationJob : DapiReply()

/** Reply of OrderApi.createAsynchronousJobForAlternativeOfferConfirmation. */
class AsynchronousJob : DapiReply()

/** Reply of OrderApi.cancelAndRefundOrder, OrderApi.cancelHotelsFromOrder. */
class CancelHotelsFromOrderResponse : DapiReply()

/** Reply of OrderApi.addFrequentFlyerCardsToOrder. */
class FrequentFlyerCardRequestsListReply : DapiReply()

/** Reply of CheckinApi.addFrequentFlyerCardToJourney, CheckinApi.addFrequentFlyerCardToJourneyElement, OrderApi.retrieveFrequentFlyerCardFromOrder. */
class FrequentFlyerCardResponse : DapiReply()

/** Reply of CheckinApi.retrieveFrequentFlyerCardFromJourneyElement, OrderApi.retrieveFrequentFlyerCardsFromOrder. */
class FrequentFlyerCardsListReply : DapiReply()

/** Reply of OrderApi.exchangeInsurancesInOrder. */
class InsuranceExchangeResponse : DapiReply()

/** Reply of OrderApi.addInsurancesToOrder. */
class InsurancesOrderResponse : DapiReply()

/** Reply of OrderApi.issueTravelDocuments, OrderApi.retrieveTravelDocuments. */
class IssuedTravelDocuments : DapiReply()

/** Reply of CheckinApi.retrieveJourneyElement, CheckinApi.updateJourneyElement. */
class JourneyElement : DapiReply()

/** Reply of CheckinApi.retrieveJourneyElements. */
class JourneyElements : DapiReply()

/** Reply of CheckinApi.authorizeJourneyPaymentRecord. */
class JourneyPaymentAuthorizationReply : DapiReply()

/** Reply of CheckinApi.confirmJourneyPaymentRecord, CheckinApi.createJourneyPaymentRecord, OrderApi.confirmOrderChangesPaymentRecords, OrderApi.confirmPaymentRecords, OrderApi.createOrderChangesPaymentRecords, OrderApi.createPaymentRecords. */
class JourneyPaymentRecord : DapiReply()

/** Reply of CheckinApi.addTravelerToJourney, CheckinApi.cancelStandbyEarlyFromJourney, CheckinApi.retrieveJourney. */
class JourneyReply : DapiReply()

/** Reply of CheckinApi.updateJourneySeats. */
class JourneySeatsResponse : DapiReply()

/** Reply of CheckinApi.addJourneyServices. */
class JourneyServicesResponse : DapiReply()

/** Reply of OrderApi.retrieveOrderChange. */
class OrderChangeReply : DapiReply()

/** Reply of CheckinApi.retrieveContactFromJourney, OrderApi.retrieveContactFromOrder, OrderApi.updateContactInOrder. */
class OrderContactResponse : DapiReply()

/** Reply of OrderApi.getOrderEligibilities. */
class OrderEligibilities : DapiReply()

/** Reply of OrderApi.patchOrderTravelers, OrderApi.retrieveTravelers. */
class OrderTravelersResponse : DapiReply()

/** Reply of OrderApi.addOtherServiceInformationsToOrder. */
class OtherServiceInformationsResponse : DapiReply()

/** Reply of CheckinApi.patchTravelersFromJourney. */
class PatchTravelersResult : DapiReply()

/** Reply of OrderApi.patchOrderTraveler, OrderApi.retrieveTravelersFromOrder. */
class PatchedTraveler : DapiReply()

/** Reply of CheckinApi.addRegulatoryDetails. */
class RegulatoryDetailsResponse : DapiReply()

/** Reply of CheckinApi.assignSeatToJourneyElement. */
class SeatAssignmentResponse : DapiReply()

/** Reply of OrderApi.retrieveSeatFromOrder. */
class SeatReply : DapiReply()

/** Reply of OrderApi.addSeatsToOrder, OrderApi.retrieveSeatsFromOrder. */
class SeatsOrderResponse : DapiReply()

/** Reply of OrderApi.retrieveServiceFromOrder. */
class ServiceReply : DapiReply()

/** Reply of OrderApi.retrieveSpecialKeywordFromOrder. */
class SpecialKeywordReply : DapiReply()

/** Reply of OrderApi.addSpecialKeywordsToOrder, OrderApi.retrieveSpecialKeywordsFromOrder. */
class SpecialKeywordsListReply : DapiReply()

/** Reply of OrderApi.retrieveSpecialServiceRequestFromOrder. */
class SpecialServiceRequest2 : DapiReply()

/** Reply of OrderApi.replaceTicketingArrangements. */
class TicketingArrangementsResponse : DapiReply()

/** Reply of OrderApi.retrieveTravelDocument. */
class TravelDocument2 : DapiReply()

/** Reply of CheckinApi.generateBoardingPasses. */
class BoardingPassesResponse : DapiReply()

/** Reply of OrderApi.checkHotelExchangeEligibility. */
class HotelExchangeEligibilityItemsListReply : DapiReply()

/** Reply of OrderApi.checkInsuranceExchangeEligibility. */
class InsuranceExchangeEligibility : DapiReply()

/** Reply of CheckinApi.getJourneyRegulatoryDetails. */
class JourneyRegulatoryDetailsResponse : DapiReply()

/** Reply of CheckinApi.getJourneyService. */
class JourneyServiceResponse : DapiReply()

/** Reply of CheckinApi.getJourneyUnpaidItems. */
class JourneyUnpaidItemsResponse : DapiReply()

/** Reply of OrderApi.checkHotelRefundEligibility. */
class OrderCancelAndRefundEligibilityReply : DapiReply()

/** Reply of OrderApi.retrieveOtherServiceInformationFromOrder, OrderApi.updateOtherServiceInformationInOrder. */
class OtherServiceInformation2 : DapiReply()

/** Reply of OrderApi.retrieveRemarkFromOrder, OrderApi.updateRemarkInOrder. */
class Remark : DapiReply()
