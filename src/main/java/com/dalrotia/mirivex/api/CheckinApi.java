package com.dalrotia.mirivex.api;
import payment.model.DeleteAcceptanceFromJourneyElementRequest;
import payment.model.DeleteAcceptanceFromJourneyRequest;
import payment.model.DeleteJourneyContactRequest;
import payment.model.DeleteJourneyContactsRequest;
import payment.model.DeleteJourneyServiceRequest;
import payment.model.CancelStandbyEarlyFromJourneyRequest;
import payment.model.DeleteJourneyServicesRequest;
import payment.model.PatchTravelersFromJourneyRequest;
import payment.model.AssignSeatToJourneyElementRequest;
import payment.model.AuthorizeJourneyPaymentRecordRequest;
import payment.model.ConfirmJourneyPaymentRecordRequest;
import payment.model.GenerateBoardingPassesRequest;
import payment.model.RemoveBaggagesFromJourneyRequest;
import payment.model.GetJourneyRegulatoryDetailsRequest;
import payment.model.RemoveTravelersFromJourneyRequest;
import payment.model.GetJourneyServiceRequest;
import payment.model.AddContactsToJourneyRequest;
import payment.model.GetJourneyServicesRequest;
import payment.model.GetJourneyUnpaidItemsRequest;
import payment.model.JourneyElementAcceptanceParams;
import payment.model.JourneyAcceptanceParams;
import payment.model.AddFrequentFlyerCardToJourneyElementRequest;
import payment.model.AddFrequentFlyerCardToJourneyRequest;
import payment.model.GetRegulatoryDetailsRequest;
import payment.model.CreateJourneyPaymentRecordRequest;
import payment.model.AddJourneyBagsRequest;
import payment.model.AddJourneyServicesRequest;
import payment.model.AddRegulatoryDetailsRequest;
import payment.model.AddTravelerToJourneyRequest;
import okhttp3.Call;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.Configuration;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressResponseListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import java.util.List;

/**
 * Check-in operations on a journey and its elements. Each operation has a private
 * ...ValidateBeforeCall step that throws ApiException when a required field of the request is
 * null, before the matching ...Call method is reached. Only null is tested, so empty strings and
 * empty collections pass the checks unchanged.
 */
public class CheckinApi {
    private ApiClient apiClient;
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    /**
     * Builds the API on whatever client Configuration.getDefaultApiClient() returns.
     */
    public CheckinApi() {
        this(Configuration.getDefaultApiClient());
    }

    /**
     * Checks run in a fixed order, journeyId then postContactsBody, so when both are null the
     * message names journeyId only. A null request is not tested for: the first getter throws
     * NullPointerException, not ApiException. Both listeners are handed on as received.
     */
    private Call addContactsToJourneyValidateBeforeCall(AddContactsToJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            // The message quotes the getter expression and carries the "(Async)" suffix whichever
            // caller reached this check, since the text is a fixed string.
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addContactsToJourney(Async)");
        }
        // verify the required parameter 'postContactsBody' is set
        if (request.getPostContactsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostContactsBody()' when calling addContactsToJourney(Async)");
        }

        // Reached only after both required fields are non-null.
        return addContactsToJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before frequentFlyerCard, so it is the one reported when both are
     * missing.
     */
    private Call addFrequentFlyerCardToJourneyValidateBeforeCall(AddFrequentFlyerCardToJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addFrequentFlyerCardToJourney(Async)");
        }
        // verify the required parameter 'frequentFlyerCard' is set
        if (request.getFrequentFlyerCard() == null) {
            throw new ApiException("Missing the required parameter 'request.getFrequentFlyerCard()' when calling addFrequentFlyerCardToJourney(Async)");
        }

        return addFrequentFlyerCardToJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * This acts on one journey element, so journeyElementId is required in place of journeyId. It
     * is checked before frequentFlyerCard.
     */
    private Call addFrequentFlyerCardToJourneyElementValidateBeforeCall(AddFrequentFlyerCardToJourneyElementRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling addFrequentFlyerCardToJourneyElement(Async)");
        }
        // verify the required parameter 'frequentFlyerCard' is set
        if (request.getFrequentFlyerCard() == null) {
            throw new ApiException("Missing the required parameter 'request.getFrequentFlyerCard()' when calling addFrequentFlyerCardToJourneyElement(Async)");
        }

        return addFrequentFlyerCardToJourneyElementCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before postBaggagesBody. Only null is rejected, so an empty body object
     * passes.
     */
    private Call addJourneyBagsValidateBeforeCall(AddJourneyBagsRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addJourneyBags(Async)");
        }
        // verify the required parameter 'postBaggagesBody' is set
        if (request.getPostBaggagesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostBaggagesBody()' when calling addJourneyBags(Async)");
        }

        return addJourneyBagsCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before postServicesBody. Only null is rejected, so an empty body object
     * passes.
     */
    private Call addJourneyServicesValidateBeforeCall(AddJourneyServicesRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addJourneyServices(Async)");
        }
        // verify the required parameter 'postServicesBody' is set
        if (request.getPostServicesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostServicesBody()' when calling addJourneyServices(Async)");
        }

        return addJourneyServicesCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * Three fields are required, checked as journeyId, travelerId, then the nested
     * addRegulatoryDetailsRequest body. Only the first missing one is reported.
     */
    private Call addRegulatoryDetailsValidateBeforeCall(AddRegulatoryDetailsRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addRegulatoryDetails(Async)");
        }
        // verify the required parameter 'travelerId' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling addRegulatoryDetails(Async)");
        }
        // verify the required parameter 'addRegulatoryDetailsRequest' is set
        if (request.getAddRegulatoryDetailsRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAddRegulatoryDetailsRequest()' when calling addRegulatoryDetails(Async)");
        }

        return addRegulatoryDetailsCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before journeyRequest, so it is the one reported when both are missing.
     */
    private Call addTravelerToJourneyValidateBeforeCall(AddTravelerToJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addTravelerToJourney(Async)");
        }
        // verify the required parameter 'journeyRequest' is set
        if (request.getJourneyRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyRequest()' when calling addTravelerToJourney(Async)");
        }

        return addTravelerToJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * Only journeyElementId is required. No seat body is checked, so a request without one still
     * reaches assignSeatToJourneyElementCall.
     */
    private Call assignSeatToJourneyElementValidateBeforeCall(AssignSeatToJourneyElementRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling assignSeatToJourneyElement(Async)");
        }

        return assignSeatToJourneyElementCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * Three fields are required, checked as journeyId, paymentRecordId, then
     * journeyPaymentAuthorizationInput. The first null one stops the call.
     */
    private Call authorizeJourneyPaymentRecordValidateBeforeCall(AuthorizeJourneyPaymentRecordRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling authorizeJourneyPaymentRecord(Async)");
        }
        // verify the required parameter 'paymentRecordId' is set
        if (request.getPaymentRecordId() == null) {
            throw new ApiException("Missing the required parameter 'request.getPaymentRecordId()' when calling authorizeJourneyPaymentRecord(Async)");
        }
        // verify the required parameter 'journeyPaymentAuthorizationInput' is set
        if (request.getJourneyPaymentAuthorizationInput() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyPaymentAuthorizationInput()' when calling authorizeJourneyPaymentRecord(Async)");
        }

        return authorizeJourneyPaymentRecordCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call cancelStandbyEarlyFromJourneyValidateBeforeCall(CancelStandbyEarlyFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling cancelStandbyEarlyFromJourney(Async)");
        }

        return cancelStandbyEarlyFromJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * Three fields are required, checked as journeyId, paymentRecordId, then
     * journeyPaymentConfirmationInput. The first null one stops the call.
     */
    private Call confirmJourneyPaymentRecordValidateBeforeCall(ConfirmJourneyPaymentRecordRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling confirmJourneyPaymentRecord(Async)");
        }
        // verify the required parameter 'paymentRecordId' is set
        if (request.getPaymentRecordId() == null) {
            throw new ApiException("Missing the required parameter 'request.getPaymentRecordId()' when calling confirmJourneyPaymentRecord(Async)");
        }
        // verify the required parameter 'journeyPaymentConfirmationInput' is set
        if (request.getJourneyPaymentConfirmationInput() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyPaymentConfirmationInput()' when calling confirmJourneyPaymentRecord(Async)");
        }

        return confirmJourneyPaymentRecordCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * Only journeyId is required. No payment body is checked here, unlike the authorize and
     * confirm operations, which each need an input object.
     */
    private Call createJourneyPaymentRecordValidateBeforeCall(CreateJourneyPaymentRecordRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling createJourneyPaymentRecord(Async)");
        }

        return createJourneyPaymentRecordCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call deleteAcceptanceFromJourneyValidateBeforeCall(DeleteAcceptanceFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteAcceptanceFromJourney(Async)");
        }

        return deleteAcceptanceFromJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * This acts on one journey element, so journeyElementId is the only required field.
     */
    private Call deleteAcceptanceFromJourneyElementValidateBeforeCall(DeleteAcceptanceFromJourneyElementRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling deleteAcceptanceFromJourneyElement(Async)");
        }

        return deleteAcceptanceFromJourneyElementCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before contactId, so it is the one reported when both are missing.
     */
    private Call deleteJourneyContactValidateBeforeCall(DeleteJourneyContactRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyContact(Async)");
        }
        // verify the required parameter 'contactId' is set
        if (request.getContactId() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactId()' when calling deleteJourneyContact(Async)");
        }

        return deleteJourneyContactCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * contactIds is checked for null only. An empty list passes and is sent on to
     * deleteJourneyContactsCall.
     */
    private Call deleteJourneyContactsValidateBeforeCall(DeleteJourneyContactsRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyContacts(Async)");
        }
        // verify the required parameter 'contactIds' is set
        if (request.getContactIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactIds()' when calling deleteJourneyContacts(Async)");
        }

        return deleteJourneyContactsCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before serviceId, so it is the one reported when both are missing.
     */
    private Call deleteJourneyServiceValidateBeforeCall(DeleteJourneyServiceRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyService(Async)");
        }
        // verify the required parameter 'serviceId' is set
        if (request.getServiceId() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceId()' when calling deleteJourneyService(Async)");
        }

        return deleteJourneyServiceCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * serviceIds is checked for null only. An empty list passes and is sent on to
     * deleteJourneyServicesCall.
     */
    private Call deleteJourneyServicesValidateBeforeCall(DeleteJourneyServicesRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyServices(Async)");
        }
        // verify the required parameter 'serviceIds' is set
        if (request.getServiceIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceIds()' when calling deleteJourneyServices(Async)");
        }

        return deleteJourneyServicesCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * This is the only operation here that needs neither a journeyId nor a journeyElementId.
     * deliveryInstructions is its sole required field.
     */
    private Call generateBoardingPassesValidateBeforeCall(GenerateBoardingPassesRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'deliveryInstructions' is set
        if (request.getDeliveryInstructions() == null) {
            throw new ApiException("Missing the required parameter 'request.getDeliveryInstructions()' when calling generateBoardingPasses(Async)");
        }

        return generateBoardingPassesCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is the only required field. No travelerId is needed, unlike getRegulatoryDetails.
     */
    private Call getJourneyRegulatoryDetailsValidateBeforeCall(GetJourneyRegulatoryDetailsRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyRegulatoryDetails(Async)");
        }

        return getJourneyRegulatoryDetailsCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before serviceId, so it is the one reported when both are missing.
     */
    private Call getJourneyServiceValidateBeforeCall(GetJourneyServiceRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyService(Async)");
        }
        // verify the required parameter 'serviceId' is set
        if (request.getServiceId() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceId()' when calling getJourneyService(Async)");
        }

        return getJourneyServiceCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call getJourneyServicesValidateBeforeCall(GetJourneyServicesRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyServices(Async)");
        }

        return getJourneyServicesCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call getJourneyUnpaidItemsValidateBeforeCall(GetJourneyUnpaidItemsRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyUnpaidItems(Async)");
        }

        return getJourneyUnpaidItemsCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * travelerId is needed here as well as journeyId, whereas getJourneyRegulatoryDetails needs
     * only journeyId.
     */
    private Call getRegulatoryDetailsValidateBeforeCall(GetRegulatoryDetailsRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getRegulatoryDetails(Async)");
        }
        // verify the required parameter 'travelerId' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling getRegulatoryDetails(Async)");
        }

        return getRegulatoryDetailsCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * journeyId is checked before the patchTravelersRequest body. Only null is rejected, so an
     * empty body object passes.
     */
    private Call patchTravelersFromJourneyValidateBeforeCall(PatchTravelersFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling patchTravelersFromJourney(Async)");
        }
        // verify the required parameter 'patchTravelersRequest' is set
        if (request.getPatchTravelersRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchTravelersRequest()' when calling patchTravelersFromJourney(Async)");
        }

        return patchTravelersFromJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * baggageIds is checked for null only. An empty list passes and is sent on to
     * removeBaggagesFromJourneyCall.
     */
    private Call removeBaggagesFromJourneyValidateBeforeCall(RemoveBaggagesFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling removeBaggagesFromJourney(Async)");
        }
        // verify the required parameter 'baggageIds' is set
        if (request.getBaggageIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getBaggageIds()' when calling removeBaggagesFromJourney(Async)");
        }

        return removeBaggagesFromJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * travelerIds is checked for null only. An empty list passes and is sent on to
     * removeTravelersFromJourneyCall.
     */
    private Call removeTravelersFromJourneyValidateBeforeCall(RemoveTravelersFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling removeTravelersFromJourney(Async)");
        }
        // verify the required parameter 'travelerIds' is set
        if (request.getTravelerIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerIds()' when calling removeTravelersFromJourney(Async)");
        }

        return removeTravelersFromJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * This takes JourneyAcceptanceParams rather than a ...Request type. journeyId is its only
     * required field.
     */
    private Call requestAcceptanceOfJourneyValidateBeforeCall(JourneyAcceptanceParams request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling requestAcceptanceOfJourney(Async)");
        }

        return requestAcceptanceOfJourneyCall(request, progressRequestListener, progressResponseListener);
    }

    /**
     * This takes JourneyElementAcceptanceParams rather than a ...Request type. journeyElementId is
     * its only required field.
     */
    private Call requestAcceptanceOfJourneyElementValidateBeforeCall(JourneyElementAcceptanceParams request, final ProgressRequestListener progressRequestListener, final ProgressResponseListener progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling requestAcceptanceOfJourneyElement(Async)");
        }

        return requestAcceptanceOfJourneyElementCall(request, progressRequestListener, progressResponseListener);
    }
}
