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
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import java.util.List;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import payment.model.AddContactsToJourneyRequest;
import payment.model.AddFrequentFlyerCardToJourneyElementRequest;
import payment.model.AddFrequentFlyerCardToJourneyRequest;
import payment.model.ContactsListReply;
import payment.model.FrequentFlyerCardRequest;
import payment.model.FrequentFlyerCardResponse;
import payment.model.JourneyBaggagesRequest;
import payment.model.JourneyElementRequest;
import payment.model.JourneyElementsRequest;
import payment.model.JourneyRequest;
import payment.model.RequestBridaViaDeliveriesRequest;
import payment.model.RetrieveAcceptanceFromJourneyElementRequest;
import payment.model.RetrieveAcceptanceFromJourneyRequest;
import payment.model.RetrieveContactFromJourneyRequest;
import payment.model.RetrieveContactsFromJourneyRequest;
import payment.model.RetrieveJourneysRequest;
import payment.model.UpdateJourneyElementRequest;
import payment.model.UpdateJourneySeatsRequest;
import payment.model.UpdateVoluntaryDeniedBoardingOnJourneyElementRequest;
import payment.model.UpdateVoluntaryDeniedBoardingOnJourneyRequest;
import okhttp3.Call;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import payment.model.JourneyServicesResponse;
import payment.model.RegulatoryDetailsResponse;
import payment.model.FrequentFlyerCardResponse;
import payment.model.AssignSeatToJourneyElementRequest;
import payment.model.AuthorizeJourneyPaymentRecordRequest;
import payment.model.JourneyBaggagesReply;
import payment.model.AddFrequentFlyerCardToJourneyElementRequest;
import payment.model.AddFrequentFlyerCardToJourneyRequest;
import payment.model.SeatAssignmentResponse;
import payment.model.AddJourneyBagsRequest;
import payment.model.AddJourneyServicesRequest;
import payment.model.JourneyPaymentAuthorizationReply;
import payment.model.AddRegulatoryDetailsRequest;
import payment.model.JourneyReply;
import payment.model.AddTravelerToJourneyRequest;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import payment.model.DeleteAcceptanceFromJourneyElementRequest;
import payment.model.DeleteAcceptanceFromJourneyRequest;
import payment.model.CancelStandbyEarlyFromJourneyRequest;
import payment.model.AuthorizeJourneyPaymentRecordRequest;
import payment.model.ConfirmJourneyPaymentRecordRequest;
import payment.model.CreateJourneyPaymentRecordRequest;
import payment.model.JourneyPaymentRecord;
import payment.model.JourneyPaymentAuthorizationReply;
import payment.model.JourneyReply;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.BoardingPassesResponse;
import payment.model.DeleteAcceptanceFromJourneyElementRequest;
import payment.model.DeleteAcceptanceFromJourneyRequest;
import payment.model.DeleteJourneyContactRequest;
import payment.model.DeleteJourneyContactsRequest;
import payment.model.DeleteJourneyServiceRequest;
import payment.model.DeleteJourneyServicesRequest;
import payment.model.GenerateBoardingPassesRequest;
import okhttp3.Call;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.BoardingPassesResponse;
import payment.model.GenerateBoardingPassesRequest;
import payment.model.GetJourneyRegulatoryDetailsRequest;
import payment.model.GetJourneyServiceRequest;
import payment.model.GetJourneyServicesRequest;
import payment.model.GetJourneyUnpaidItemsRequest;
import payment.model.GetRegulatoryDetailsRequest;
import payment.model.JourneyRegulatoryDetailsResponse;
import payment.model.JourneyServiceResponse;
import payment.model.JourneyServicesResponse;
import payment.model.JourneyUnpaidItemsResponse;
import payment.model.RegulatoryDetailsResponse;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import payment.model.AcceptanceReply;
import payment.model.BagTagsDeliveriesReply;
import payment.model.JourneyAcceptanceParams;
import payment.model.JourneyElementAcceptanceParams;
import payment.model.PatchTravelersFromJourneyRequest;
import payment.model.PatchTravelersResult;
import payment.model.RemoveBaggagesFromJourneyRequest;
import payment.model.RemoveTravelersFromJourneyRequest;
import payment.model.RequestBridaViaDeliveriesRequest;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.AcceptanceReply;
import payment.model.FrequentFlyerCardsListReply;
import payment.model.BagTagsDeliveriesReply;
import payment.model.OrderContactResponse;
import payment.model.ContactsListReply;
import payment.model.RequestBridaViaDeliveriesRequest;
import payment.model.RetrieveAcceptanceFromJourneyElementRequest;
import payment.model.RetrieveAcceptanceFromJourneyRequest;
import payment.model.RetrieveContactFromJourneyRequest;
import payment.model.RetrieveContactsFromJourneyRequest;
import payment.model.FrequentFlyerCardRequest;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import okhttp3.Call;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.JourneyElementsRequest;
import payment.model.JourneyRequest;
import payment.model.RetrieveJourneysRequest;
import payment.model.BridaViaResponse;
import payment.model.FrequentFlyerCardsListReply;
import payment.model.JourneyBaggagesReply;
import payment.model.JourneyElement;
import payment.model.JourneyElements;
import payment.model.FrequentFlyerCardRequest;
import payment.model.JourneyReply;
import payment.model.JourneyBaggagesRequest;
import payment.model.JourneyElementRequest;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import payment.model.AcceptanceReply;
import payment.model.BridaViaResponse;
import payment.model.JourneyElement;
import payment.model.JourneySeatsResponse;
import payment.model.RetrieveJourneysRequest;
import payment.model.UpdateJourneyElementRequest;
import payment.model.UpdateJourneySeatsRequest;
import payment.model.UpdateVoluntaryDeniedBoardingOnJourneyElementRequest;
import payment.model.UpdateVoluntaryDeniedBoardingOnJourneyRequest;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Check-in operations on a journey and its elements. Each operation has a private
 * ...ValidateBeforeCall step that throws ApiException when a required field of the request is
 * null, before the matching ...Call method is reached. Only null is tested, so empty strings and
 * empty collections pass the checks unchanged.
 */
public class CheckinApi {
  /**
   * apiClient builds and executes every call. It must be set before any operation is used.
   */
    /**
     * Every request sent by this class goes through apiClient. When requestPlugins is null, each
     * *Call method skips the plugin stage and builds the call from its defaults alone.
     * replyPlugins is handed unchanged to every execute and executeAsync call.
     */
  /**
   * Builds and runs every call in this class. It is dereferenced without a null check, so it must
   * be set before any operation is used.
   */
  /**
   * This client escapes path values, selects headers, and builds and executes every call in this
   * class.
   */
    private ApiClient apiClient;
  /**
   * When this list is null, request building skips the plugin step entirely.
   */
    /**
     * When null, the Call builders skip the plugin step entirely. An empty list still builds a
     * RequestContext, but nothing changes it.
     */
  /**
   * When null, the Call methods skip the plugin stage entirely. When empty but non-null, the stage
   * still runs and copies its unchanged values back.
   */
  /**
   * When null, calls are built exactly as written here. Otherwise each call is rewritten by these
   * plugins in list order.
   */
  /**
   * When null, every Call builder skips the plugin step. When set, each plugin runs once per built
   * call, in list order.
   */
    private List<RequestPlugin> requestPlugins;
  /**
   * This list is handed unchanged to every execute and executeAsync call.
   */
    /**
     * Passed with every execute and executeAsync call, so the same reply plugins see every
     * operation of this class.
     */
  /**
   * Handed to every execute and executeAsync call, so reply plugins see the response of each
   * operation.
   */
  /**
   * Handed unchanged to every execute and executeAsync call, together with the service and
   * operation name.
   */
  /**
   * This list is handed as is to every execute and executeAsync call in this class.
   */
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
    private Call addContactsToJourneyValidateBeforeCall(AddContactsToJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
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
        return addContactsToJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before frequentFlyerCard, so it is the one reported when both are
     * missing.
     */
    private Call addFrequentFlyerCardToJourneyValidateBeforeCall(AddFrequentFlyerCardToJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addFrequentFlyerCardToJourney(Async)");
        }
        // verify the required parameter 'frequentFlyerCard' is set
        if (request.getFrequentFlyerCard() == null) {
            throw new ApiException("Missing the required parameter 'request.getFrequentFlyerCard()' when calling addFrequentFlyerCardToJourney(Async)");
        }

        return addFrequentFlyerCardToJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * This acts on one journey element, so journeyElementId is required in place of journeyId. It
     * is checked before frequentFlyerCard.
     */
    private Call addFrequentFlyerCardToJourneyElementValidateBeforeCall(AddFrequentFlyerCardToJourneyElementRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling addFrequentFlyerCardToJourneyElement(Async)");
        }
        // verify the required parameter 'frequentFlyerCard' is set
        if (request.getFrequentFlyerCard() == null) {
            throw new ApiException("Missing the required parameter 'request.getFrequentFlyerCard()' when calling addFrequentFlyerCardToJourneyElement(Async)");
        }

        return addFrequentFlyerCardToJourneyElementCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before postBaggagesBody. Only null is rejected, so an empty body object
     * passes.
     */
    private Call addJourneyBagsValidateBeforeCall(AddJourneyBagsRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addJourneyBags(Async)");
        }
        // verify the required parameter 'postBaggagesBody' is set
        if (request.getPostBaggagesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostBaggagesBody()' when calling addJourneyBags(Async)");
        }

        return addJourneyBagsCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before postServicesBody. Only null is rejected, so an empty body object
     * passes.
     */
    private Call addJourneyServicesValidateBeforeCall(AddJourneyServicesRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addJourneyServices(Async)");
        }
        // verify the required parameter 'postServicesBody' is set
        if (request.getPostServicesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostServicesBody()' when calling addJourneyServices(Async)");
        }

        return addJourneyServicesCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * Three fields are required, checked as journeyId, travelerId, then the nested
     * addRegulatoryDetailsRequest body. Only the first missing one is reported.
     */
    private Call addRegulatoryDetailsValidateBeforeCall(AddRegulatoryDetailsRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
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

        return addRegulatoryDetailsCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before journeyRequest, so it is the one reported when both are missing.
     */
    private Call addTravelerToJourneyValidateBeforeCall(AddTravelerToJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling addTravelerToJourney(Async)");
        }
        // verify the required parameter 'journeyRequest' is set
        if (request.getJourneyRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyRequest()' when calling addTravelerToJourney(Async)");
        }

        return addTravelerToJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * Only journeyElementId is required. No seat body is checked, so a request without one still
     * reaches assignSeatToJourneyElementCall.
     */
    private Call assignSeatToJourneyElementValidateBeforeCall(AssignSeatToJourneyElementRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling assignSeatToJourneyElement(Async)");
        }

        return assignSeatToJourneyElementCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * Three fields are required, checked as journeyId, paymentRecordId, then
     * journeyPaymentAuthorizationInput. The first null one stops the call.
     */
    private Call authorizeJourneyPaymentRecordValidateBeforeCall(AuthorizeJourneyPaymentRecordRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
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

        return authorizeJourneyPaymentRecordCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call cancelStandbyEarlyFromJourneyValidateBeforeCall(CancelStandbyEarlyFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling cancelStandbyEarlyFromJourney(Async)");
        }

        return cancelStandbyEarlyFromJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * Three fields are required, checked as journeyId, paymentRecordId, then
     * journeyPaymentConfirmationInput. The first null one stops the call.
     */
    private Call confirmJourneyPaymentRecordValidateBeforeCall(ConfirmJourneyPaymentRecordRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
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

        return confirmJourneyPaymentRecordCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * Only journeyId is required. No payment body is checked here, unlike the authorize and
     * confirm operations, which each need an input object.
     */
    private Call createJourneyPaymentRecordValidateBeforeCall(CreateJourneyPaymentRecordRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling createJourneyPaymentRecord(Async)");
        }

        return createJourneyPaymentRecordCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call deleteAcceptanceFromJourneyValidateBeforeCall(DeleteAcceptanceFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteAcceptanceFromJourney(Async)");
        }

        return deleteAcceptanceFromJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * This acts on one journey element, so journeyElementId is the only required field.
     */
    private Call deleteAcceptanceFromJourneyElementValidateBeforeCall(DeleteAcceptanceFromJourneyElementRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling deleteAcceptanceFromJourneyElement(Async)");
        }

        return deleteAcceptanceFromJourneyElementCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before contactId, so it is the one reported when both are missing.
     */
    private Call deleteJourneyContactValidateBeforeCall(DeleteJourneyContactRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyContact(Async)");
        }
        // verify the required parameter 'contactId' is set
        if (request.getContactId() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactId()' when calling deleteJourneyContact(Async)");
        }

        return deleteJourneyContactCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * contactIds is checked for null only. An empty list passes and is sent on to
     * deleteJourneyContactsCall.
     */
    private Call deleteJourneyContactsValidateBeforeCall(DeleteJourneyContactsRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyContacts(Async)");
        }
        // verify the required parameter 'contactIds' is set
        if (request.getContactIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactIds()' when calling deleteJourneyContacts(Async)");
        }

        return deleteJourneyContactsCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before serviceId, so it is the one reported when both are missing.
     */
    private Call deleteJourneyServiceValidateBeforeCall(DeleteJourneyServiceRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyService(Async)");
        }
        // verify the required parameter 'serviceId' is set
        if (request.getServiceId() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceId()' when calling deleteJourneyService(Async)");
        }

        return deleteJourneyServiceCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * serviceIds is checked for null only. An empty list passes and is sent on to
     * deleteJourneyServicesCall.
     */
    private Call deleteJourneyServicesValidateBeforeCall(DeleteJourneyServicesRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling deleteJourneyServices(Async)");
        }
        // verify the required parameter 'serviceIds' is set
        if (request.getServiceIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceIds()' when calling deleteJourneyServices(Async)");
        }

        return deleteJourneyServicesCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * This is the only operation here that needs neither a journeyId nor a journeyElementId.
     * deliveryInstructions is its sole required field.
     */
    private Call generateBoardingPassesValidateBeforeCall(GenerateBoardingPassesRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'deliveryInstructions' is set
        if (request.getDeliveryInstructions() == null) {
            throw new ApiException("Missing the required parameter 'request.getDeliveryInstructions()' when calling generateBoardingPasses(Async)");
        }

        return generateBoardingPassesCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is the only required field. No travelerId is needed, unlike getRegulatoryDetails.
     */
    private Call getJourneyRegulatoryDetailsValidateBeforeCall(GetJourneyRegulatoryDetailsRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyRegulatoryDetails(Async)");
        }

        return getJourneyRegulatoryDetailsCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before serviceId, so it is the one reported when both are missing.
     */
    private Call getJourneyServiceValidateBeforeCall(GetJourneyServiceRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyService(Async)");
        }
        // verify the required parameter 'serviceId' is set
        if (request.getServiceId() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceId()' when calling getJourneyService(Async)");
        }

        return getJourneyServiceCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call getJourneyServicesValidateBeforeCall(GetJourneyServicesRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyServices(Async)");
        }

        return getJourneyServicesCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is the only required field.
     */
    private Call getJourneyUnpaidItemsValidateBeforeCall(GetJourneyUnpaidItemsRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getJourneyUnpaidItems(Async)");
        }

        return getJourneyUnpaidItemsCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * travelerId is needed here as well as journeyId, whereas getJourneyRegulatoryDetails needs
     * only journeyId.
     */
    private Call getRegulatoryDetailsValidateBeforeCall(GetRegulatoryDetailsRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling getRegulatoryDetails(Async)");
        }
        // verify the required parameter 'travelerId' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling getRegulatoryDetails(Async)");
        }

        return getRegulatoryDetailsCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * journeyId is checked before the patchTravelersRequest body. Only null is rejected, so an
     * empty body object passes.
     */
    private Call patchTravelersFromJourneyValidateBeforeCall(PatchTravelersFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling patchTravelersFromJourney(Async)");
        }
        // verify the required parameter 'patchTravelersRequest' is set
        if (request.getPatchTravelersRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchTravelersRequest()' when calling patchTravelersFromJourney(Async)");
        }

        return patchTravelersFromJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * baggageIds is checked for null only. An empty list passes and is sent on to
     * removeBaggagesFromJourneyCall.
     */
    private Call removeBaggagesFromJourneyValidateBeforeCall(RemoveBaggagesFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling removeBaggagesFromJourney(Async)");
        }
        // verify the required parameter 'baggageIds' is set
        if (request.getBaggageIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getBaggageIds()' when calling removeBaggagesFromJourney(Async)");
        }

        return removeBaggagesFromJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * travelerIds is checked for null only. An empty list passes and is sent on to
     * removeTravelersFromJourneyCall.
     */
    private Call removeTravelersFromJourneyValidateBeforeCall(RemoveTravelersFromJourneyRequest request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling removeTravelersFromJourney(Async)");
        }
        // verify the required parameter 'travelerIds' is set
        if (request.getTravelerIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerIds()' when calling removeTravelersFromJourney(Async)");
        }

        return removeTravelersFromJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * This takes JourneyAcceptanceParams rather than a ...Request type. journeyId is its only
     * required field.
     */
    private Call requestAcceptanceOfJourneyValidateBeforeCall(JourneyAcceptanceParams request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyId' is set
        if (request.getJourneyId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling requestAcceptanceOfJourney(Async)");
        }

        return requestAcceptanceOfJourneyCall(request, progressResponseListener, progressRequestListener);
    }

    /**
     * This takes JourneyElementAcceptanceParams rather than a ...Request type. journeyElementId is
     * its only required field.
     */
    private Call requestAcceptanceOfJourneyElementValidateBeforeCall(JourneyElementAcceptanceParams request, final ProgressRequestListener progressRequestListener, final ProgressRequestListener2 progressResponseListener) throws ApiException {
        // verify the required parameter 'journeyElementId' is set
        if (request.getJourneyElementId() == null) {
            throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling requestAcceptanceOfJourneyElement(Async)");
        }

        return requestAcceptanceOfJourneyElementCall(request, progressResponseListener, progressRequestListener);
    }

/**
 * This class gives client access to the check-in endpoints. Each operation appears as a plain
 * method returning the body, a WithHttpInfo method returning the full response, an Async method
 * taking a callback, and a Call builder. The ValidateBeforeCall methods reject requests whose
 * required fields are null before any call is built.
 */

  /**
    * Build call for requestBridaViaDeliveries
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call requestBridaViaDeliveriesValidateBeforeCall(RequestBridaViaDeliveriesRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      // A null request fails one step earlier, with a NullPointerException from the getter,
      // instead of this ApiException. The same holds for every validator in this class.
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling requestBridaViaDeliveries(Async)");
    }
    
    // verify the required parameter 'bagTagsDeliveriesRequest' is set
    if (request.getBagTagsDeliveriesRequest() == null) {
      // The journey id is checked before the body, so a request missing both reports the id.
      throw new ApiException("Missing the required parameter 'request.getBagTagsDeliveriesRequest()' when calling requestBridaViaDeliveries(Async)");
    }
    

    // The builder runs only after all required fields have been checked.
    Call call = requestBridaViaDeliveriesCall(request, progressRequestListener, progressListener);
    return call;

  }

  /**
    * Build call for retrieveAcceptanceFromJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveAcceptanceFromJourneyElementValidateBeforeCall(RetrieveAcceptanceFromJourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling retrieveAcceptanceFromJourneyElement(Async)");
    }
    

    // A journey element id is the only field checked for this operation.
    Call call = retrieveAcceptanceFromJourneyElementCall(request, progressRequestListener, progressListener);
    return call;

  }

  /**
    * Build call for retrieveAcceptanceFromJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveAcceptanceFromJourneyValidateBeforeCall(RetrieveAcceptanceFromJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveAcceptanceFromJourney(Async)");
    }
    

    // Only the journey id is checked here.
    Call call = retrieveAcceptanceFromJourneyCall(request, progressRequestListener, progressListener);
    return call;

  }

  /**
    * Build call for retrieveContactFromJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveContactFromJourneyValidateBeforeCall(RetrieveContactFromJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveContactFromJourney(Async)");
    }
    
    // verify the required parameter 'contactId' is set
    if (request.getContactId() == null) {
      // The journey id is checked first, so a request missing both ids reports journeyId.
      throw new ApiException("Missing the required parameter 'request.getContactId()' when calling retrieveContactFromJourney(Async)");
    }
    

    // Both ids have been checked by this point.
    Call call = retrieveContactFromJourneyCall(request, progressRequestListener, progressListener);
    return call;

  }

  /**
    * Build call for retrieveContactsFromJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveContactsFromJourneyValidateBeforeCall(RetrieveContactsFromJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveContactsFromJourney(Async)");
    }
    

    // Only the journey id is required. The contact id check applies to the single-contact variant.
    Call call = retrieveContactsFromJourneyCall(request, progressRequestListener, progressListener);
    return call;

  }

  /**
    * Build call for retrieveFrequentFlyerCardFromJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveFrequentFlyerCardFromJourneyElementValidateBeforeCall(FrequentFlyerCardRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling retrieveFrequentFlyerCardFromJourneyElement(Async)");
    }
    

    // Only the element id is required before the frequent flyer card call is built.
    Call call = retrieveFrequentFlyerCardFromJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneyBaggages
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyBaggagesValidateBeforeCall(JourneyBaggagesRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveJourneyBaggages(Async)");
    }
    

    // Only the journey id is required for the baggage call.
    Call call = retrieveJourneyBaggagesCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyElementValidateBeforeCall(JourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling retrieveJourneyElement(Async)");
    }
    

    // Only the element id is required for this call.
    Call call = retrieveJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneyElements
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyElementsValidateBeforeCall(JourneyElementsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveJourneyElements(Async)");
    }
    

    // Only the journey id is required for the elements call.
    Call call = retrieveJourneyElementsCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyValidateBeforeCall(JourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveJourney(Async)");
    }
    

    // Only the journey id is required for this call.
    Call call = retrieveJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneys
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    */
  private Call retrieveJourneysValidateBeforeCall(RetrieveJourneysRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // The try covers the whole block, so any Throwable is passed to rethrow, not only the
    // missing-body ApiException. That includes anything thrown while retrieveJourneysCall builds
    // the call. Because of this, the method has no throws clause while the other validators
    // declare ApiException.
    try {
      // verify the required parameter 'postJourneyBody' is set
      if (request.getPostJourneyBody() == null) {
        throw new ApiException("Missing the required parameter 'request.getPostJourneyBody()' when calling retrieveJourneys(Async)");
      }

      // The call is built only after the body check passes.
      Call call = retrieveJourneysCall(request, progressListener, progressRequestListener);
      return call;
    } catch (Throwable thrown) {
      // rethrows the ApiException without declaring it
      throw rethrow$(thrown);
    }
  }

  /**
    * Build call for updateJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateJourneyElementValidateBeforeCall(UpdateJourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling updateJourneyElement(Async)");
    }
    
    // verify the required parameter 'updateJourneyElementRequest' is set
    if (request.getUpdateJourneyElementRequest() == null) {
      // The element id is checked before the update body, so a request missing both reports the
      // id.
      throw new ApiException("Missing the required parameter 'request.getUpdateJourneyElementRequest()' when calling updateJourneyElement(Async)");
    }
    

    // Both the id and the update body have been checked by this point.
    Call call = updateJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for updateJourneySeats
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateJourneySeatsValidateBeforeCall(UpdateJourneySeatsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling updateJourneySeats(Async)");
    }
    
    // verify the required parameter 'postSeatsBody' is set
    if (request.getPostSeatsBody() == null) {
      // The journey id is checked first, so a request missing both the id and the seats body
      // reports the id.
      throw new ApiException("Missing the required parameter 'request.getPostSeatsBody()' when calling updateJourneySeats(Async)");
    }
    

    // Both the id and the seats body have been checked by this point.
    Call call = updateJourneySeatsCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for updateVoluntaryDeniedBoardingOnJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateVoluntaryDeniedBoardingOnJourneyElementValidateBeforeCall(UpdateVoluntaryDeniedBoardingOnJourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling updateVoluntaryDeniedBoardingOnJourneyElement(Async)");
    }
    
    // verify the required parameter 'desiredVoluntaryDeniedBoardingStatus' is set
    if (request.isDesiredVoluntaryDeniedBoardingStatus() == null) {
      // The status getter is compared with null, so it returns a boxed Boolean. False is therefore
      // an accepted value, and only an absent status is rejected.
      throw new ApiException("Missing the required parameter 'request.isDesiredVoluntaryDeniedBoardingStatus()' when calling updateVoluntaryDeniedBoardingOnJourneyElement(Async)");
    }
    

    // Both the element id and the status are non-null by this point.
    Call call = updateVoluntaryDeniedBoardingOnJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for updateVoluntaryDeniedBoardingOnJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateVoluntaryDeniedBoardingOnJourneyValidateBeforeCall(UpdateVoluntaryDeniedBoardingOnJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling updateVoluntaryDeniedBoardingOnJourney(Async)");
    }
    
    // verify the required parameter 'desiredVoluntaryDeniedBoardingStatus' is set
    if (request.isDesiredVoluntaryDeniedBoardingStatus() == null) {
      // As in the element variant, false passes this check and only a missing status is rejected.
      // The journey id is checked first.
      throw new ApiException("Missing the required parameter 'request.isDesiredVoluntaryDeniedBoardingStatus()' when calling updateVoluntaryDeniedBoardingOnJourney(Async)");
    }
    

    // Both the journey id and the status are non-null by this point.
    Call call = updateVoluntaryDeniedBoardingOnJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  

  /**
   * Adds contacts to a journey
   * @param request request
   * @return ContactsListReply
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ContactsListReply addContactsToJourney(AddContactsToJourneyRequest request) throws ApiException {
    ApiResponse<ContactsListReply> reply = addContactsToJourneyWithHttpInfo(request);
    // Only the body is returned. Use addContactsToJourneyWithHttpInfo when the status code or
    // headers are needed.
    return reply.getData();
  }

  /**
   * Adds contacts to a journey (asynchronously)
   * @param request request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call addContactsToJourneyAsync(AddContactsToJourneyRequest request, final ApiCallback<ContactsListReply> callback) throws ApiException {

    // Validation runs on the calling thread. A missing required parameter throws here, before
    // anything reaches executeAsync, and the callback is then never invoked.
    Call call = addContactsToJourneyValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, which erasure would
    // otherwise lose. This lets the reply be deserialized into ContactsListReply.
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addContactsToJourney");
    // The returned call is the same object handed to executeAsync.
    return call;
  }

  /**
   * Build call for addContactsToJourney
   * @param request request
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call addContactsToJourneyCall(AddContactsToJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object postBody;
    // The contacts body is sent as the POST payload. It is not checked for null before the call is
    // built.
    postBody = request.getPostContactsBody();

    // create path and map variables
    String path = "/checkin/journeys/{journeyId}/contacts"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));

    List<Pair2> queryParams = new ArrayList<Pair2>();
    List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> headerParams = new HashMap<String, String>();
    // Nothing in this method adds form parameters. The payload travels only as postBody.
    Map<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // When selectHeaderAccept returns null, no Accept header is sent.
    if (localVarAccept != null) {
      headerParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    // Content-Type is set before the plugins run. A plugin that returns its own headers replaces
    // it.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    // No auth scheme names are passed, so buildCall applies none for this operation.
    final String[] localVarAuthNames = new String[0];
    // This is the default base URL. Request plugins may replace it below.
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    // With a null plugin list the call is built from the request alone, and no context is created.
    if (requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(queryParams);
      context.addPairsToCollectionParamsList(collectionQueryParams);
      context.setBody(postBody);
      context.setBaseUrl(baseUrl);
      context.setPath(path);
      // Each plugin transforms the context returned by the previous one, so the list order decides
      // which plugin has the last word. load() is called for every plugin each time a call is
      // built.
      for (RequestPlugin plugin : requestPlugins) {
          context = plugin.load().transform(context);
      }
      // headerParams is never handed to the context, so a non-empty header map coming back from
      // the plugins replaces the map built above as a whole. That drops Accept and Content-Type
      // unless a plugin put them back. An empty map leaves the defaults untouched.
      if (!context.headerParams.isEmpty()) {
          headerParams = context.headerParams;
      }
      // Query parameters follow the same rule. An empty map keeps the original list, so plugins
      // can replace the query parameters but can never clear them all.
      if (!context.requestParamsMap.isEmpty()) {
          queryParams = context.getRequestParams();
      }
      // When plugins return collection parameters, the list is cleared and rebuilt from scratch.
      // Each key's values are expanded through parameterToPairs with the csv format, so any pairs
      // collected before the plugins ran are discarded.
      if (!context.requestParamsList.isEmpty()) {
          collectionQueryParams.clear();
          for (Map.Entry<String, List<String>> pair : context.getRequestParamsList().entrySet()) {
              collectionQueryParams.addAll(
                      apiClient.parameterToPairs("csv", pair.getKey(), pair.getValue()));
          }
      }
      // Body, base URL and path are overridden only by non-null values. A plugin cannot null them
      // out, and a null body from the request stays null unless a plugin supplies one.
      if (context.getBody() != null) {
          postBody = context.getBody();
      }
      if (context.getBaseUrl() != null) {
          baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
          path = context.getPath();
      }
    }

    // All operations built here use POST.
    return apiClient.buildCall(path, "POST", queryParams, collectionQueryParams, postBody, headerParams, formParams, localVarAuthNames, baseUrl);
  }

  /**
   * Adds contacts to a journey
   * @param request request
   * @return ApiResponse&lt;ContactsListReply&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<ContactsListReply> addContactsToJourneyWithHttpInfo(AddContactsToJourneyRequest request) throws ApiException {
    // This goes through the same validator as the async variant, so both report missing parameters
    // in the same way.
    Call call = addContactsToJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    // The service constant and the operation name travel with replyPlugins into execute. The name
    // must match the one used by the async variant.
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addContactsToJourney");
  }

  /**
   * Adds a frequent flyer card to a journey.
   * @param request request
   * @return FrequentFlyerCardResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public FrequentFlyerCardResponse addFrequentFlyerCardToJourney(AddFrequentFlyerCardToJourneyRequest request) throws ApiException {
    // Only the body is returned, and status and headers are dropped. The WithHttpInfo variant
    // exposes them.
    ApiResponse<FrequentFlyerCardResponse> reply = addFrequentFlyerCardToJourneyWithHttpInfo(request);
    return reply.getData();
  }

  /**
   * Adds a frequent flyer card to a journey. (asynchronously)
   * @param request request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call addFrequentFlyerCardToJourneyAsync(AddFrequentFlyerCardToJourneyRequest request, final ApiCallback<FrequentFlyerCardResponse> callback) throws ApiException {

    // A missing parameter throws synchronously here, so the callback is not reached.
    Call call = addFrequentFlyerCardToJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
    // The operation name passed here matches the one used by the synchronous path for the same
    // endpoint.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addFrequentFlyerCardToJourney");
    return call;
  }

  /**
   * Build call for addFrequentFlyerCardToJourney
   * @param request request
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call addFrequentFlyerCardToJourneyCall(AddFrequentFlyerCardToJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object postBody;
    // The frequent flyer card is the POST payload, and only the journey id goes into the path.
    postBody = request.getFrequentFlyerCard();

    // create path and map variables
    String path = "/checkin/journeys/{journeyId}/frequent-flyer-cards"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));

    List<Pair2> queryParams = new ArrayList<Pair2>();
    List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      headerParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    final String[] localVarAuthNames = new String[0];
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    if (requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(queryParams);
      context.addPairsToCollectionParamsList(collectionQueryParams);
      context.setBody(postBody);
      context.setBaseUrl(baseUrl);
      context.setPath(path);
      for (RequestPlugin plugin : requestPlugins) {
          context = plugin.load().transform(context);
      }
      if (!context.headerParams.isEmpty()) {
          headerParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {
          queryParams = context.getRequestParams();
      }
      if (!context.requestParamsList.isEmpty()) {
          collectionQueryParams.clear();
          for (Map.Entry<String, List<String>> pair : context.getRequestParamsList().entrySet()) {
              collectionQueryParams.addAll(
                      apiClient.parameterToPairs("csv", pair.getKey(), pair.getValue()));
          }
      }
      if (context.getBody() != null) {
          postBody = context.getBody();
      }
      if (context.getBaseUrl() != null) {
          baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
          path = context.getPath();
      }
    }

    // Like the contacts call, this is a POST using the possibly plugin-adjusted path and base URL.
    return apiClient.buildCall(path, "POST", queryParams, collectionQueryParams, postBody, headerParams, formParams, localVarAuthNames, baseUrl);
  }

  /**
   * Adds frequent flyer card to a journey element
   * @param request request
   * @return FrequentFlyerCardResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public FrequentFlyerCardResponse addFrequentFlyerCardToJourneyElement(AddFrequentFlyerCardToJourneyElementRequest request) throws ApiException {
    // This wraps the WithHttpInfo variant and returns only the deserialized body.
    ApiResponse<FrequentFlyerCardResponse> reply = addFrequentFlyerCardToJourneyElementWithHttpInfo(request);
    return reply.getData();
  }

  /**
   * Adds frequent flyer card to a journey element (asynchronously)
   * @param request request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call addFrequentFlyerCardToJourneyElementAsync(AddFrequentFlyerCardToJourneyElementRequest request, final ApiCallback<FrequentFlyerCardResponse> callback) throws ApiException {

    // Validation happens before execution starts, so a rejected request never reaches
    // executeAsync.
    Call call = addFrequentFlyerCardToJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addFrequentFlyerCardToJourneyElement");
    return call;
  }

  /**
   * Build call for addFrequentFlyerCardToJourneyElement
   * @param request request
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call addFrequentFlyerCardToJourneyElementCall(AddFrequentFlyerCardToJourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object postBody;
    // The element variant sends the same card payload. It addresses a journey element instead of a
    // journey.
    postBody = request.getFrequentFlyerCard();

    // create path and map variables
    String path = "/checkin/journey-elements/{journeyElementId}/frequent-flyer-cards"
      .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));

    List<Pair2> queryParams = new ArrayList<Pair2>();
    List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      headerParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    final String[] localVarAuthNames = new String[0];
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    if (requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(queryParams);
      context.addPairsToCollectionParamsList(collectionQueryParams);
      context.setBody(postBody);
      context.setBaseUrl(baseUrl);
      context.setPath(path);
      for (RequestPlugin plugin : requestPlugins) {
          context = plugin.load().transform(context);
      }
      if (!context.headerParams.isEmpty()) {
          headerParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {
          queryParams = context.getRequestParams();
      }
      if (!context.requestParamsList.isEmpty()) {
          collectionQueryParams.clear();
          for (Map.Entry<String, List<String>> pair : context.getRequestParamsList().entrySet()) {
              collectionQueryParams.addAll(
                      apiClient.parameterToPairs("csv", pair.getKey(), pair.getValue()));
          }
      }
      if (context.getBody() != null) {
          postBody = context.getBody();
      }
      if (context.getBaseUrl() != null) {
          baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
          path = context.getPath();
      }
    }

    // The element variant is also a POST, built from the values the plugins left in place.
    return apiClient.buildCall(path, "POST", queryParams, collectionQueryParams, postBody, headerParams, formParams, localVarAuthNames, baseUrl);
  }

/**
 * Check-in operations against the DAPI service. Each operation has up to four forms: a plain call
 * that returns only the body, a WithHttpInfo form, an Async form, and a Call builder that
 * assembles the HTTP request and runs it through the request plugins.
 */

	
    /**
     * Builds the call with both progress listeners null and runs it synchronously. The anonymous
     * TypeToken subclass keeps the generic response type, which a plain class literal would lose
     * for deserialization.
     */
    public ApiResponse<FrequentFlyerCardResponse> addFrequentFlyerCardToJourneyElementWithHttpInfo(AddFrequentFlyerCardToJourneyElementRequest addFrequentFlyerCardToJourneyElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addFrequentFlyerCardToJourneyElementValidateBeforeCall(addFrequentFlyerCardToJourneyElementRequest,null,null);
        Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
		// The operation name string is handed to the client along with the reply plugins. It must
		// stay in step with the method name.
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addFrequentFlyerCardToJourneyElement");
    }

    public ApiResponse<FrequentFlyerCardResponse> addFrequentFlyerCardToJourneyWithHttpInfo(AddFrequentFlyerCardToJourneyRequest addFrequentFlyerCardToJourneyRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addFrequentFlyerCardToJourneyValidateBeforeCall(addFrequentFlyerCardToJourneyRequest,null,null);
        Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addFrequentFlyerCardToJourney");
    }

    /**
     * Returns only the deserialized body. Status and headers from the ApiResponse are dropped; use
     * addJourneyBagsWithHttpInfo to see them.
     */
    public JourneyBaggagesReply addJourneyBags(AddJourneyBagsRequest addJourneyBagsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyBaggagesReply> resp = addJourneyBagsWithHttpInfo(addJourneyBagsRequest);
        return resp.getData();
    }

    /**
     * Returns the same call object given to executeAsync. The result and any failure reach the
     * caller only through the callback.
     */
    public Call addJourneyBagsAsync(AddJourneyBagsRequest addJourneyBagsRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyBaggagesReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addJourneyBagsValidateBeforeCall(addJourneyBagsRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyBags");
        return call;
    }

    /**
     * Builds, but does not run, a POST to the journey baggages path. Neither progress listener is
     * used here. Throws NullPointerException if the request's journey id is null, because toString
     * is called on it.
     */
    public Call addJourneyBagsCall(AddJourneyBagsRequest addJourneyBagsRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        // The body comes from the request wrapper. A request plugin may replace it, but cannot
        // remove it.
        Object localVarPostBody = addJourneyBagsRequest.getPostBaggagesBody();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/baggages"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addJourneyBagsRequest.getJourneyId().toString()));

        // Both query lists start empty here. The collection list is filled only when a plugin
        // leaves collection parameters in the context.
        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/json"
        };
        // Accept is added only when selectHeaderAccept returns non-null. Content-Type below is put
        // even if null, since a HashMap takes null values.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // No auth names are passed, so buildCall gets an empty array for every operation in this
        // class.
        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		// Plugin step. The current path, base URL, body and query pairs are loaded into a fresh
		// context. Headers are not loaded into it.
		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(localVarPostBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    // Plugins run in list order, and each one receives the context returned by the one
		    // before. load() is called again on every request.
		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    // A non-empty header map from the context replaces the whole map built above. Since
		    // the context was never seeded with those headers, Accept and Content-Type survive
		    // only if a plugin puts them back. An empty map keeps the original headers.
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    // The query list is replaced only when the context map is non-empty. A plugin that
		    // empties it leaves the original pairs in place rather than sending none.
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    // Collection parameters are rebuilt from scratch in csv format, one parameterToPairs
		    // result per map entry. The clear keeps pairs from being added twice.
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    // A null body, base URL or path from the plugins means "keep the value built here".
		    // Plugins cannot use null to unset any of them.
		    if(requestContext.getBody() != null) {
		    	localVarPostBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        // The local path has no leading base URL. buildCall gets the base separately, so a plugin
        // may change either one on its own.
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    /**
     * Synchronous form that keeps status and headers. Exceptions from validation or execution pass
     * through unchanged.
     */
    public ApiResponse<JourneyBaggagesReply> addJourneyBagsWithHttpInfo(AddJourneyBagsRequest addJourneyBagsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addJourneyBagsValidateBeforeCall(addJourneyBagsRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyBags");
    }
    public JourneyServicesResponse addJourneyServices(AddJourneyServicesRequest addJourneyServicesRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyServicesResponse> resp = addJourneyServicesWithHttpInfo(addJourneyServicesRequest);
        return resp.getData();
    }

    public Call addJourneyServicesAsync(AddJourneyServicesRequest addJourneyServicesRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyServicesResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addJourneyServicesValidateBeforeCall(addJourneyServicesRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyServicesResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyServices");
        return call;
    }

    /**
     * Same build sequence as addJourneyBagsCall, with the services body and services path. The
     * journey id must be non-null.
     */
    public Call addJourneyServicesCall(AddJourneyServicesRequest addJourneyServicesRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        Object postServicesBody = addJourneyServicesRequest.getPostServicesBody();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/services"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addJourneyServicesRequest.getJourneyId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		// Identical merge rules to the baggages builder: a non-empty result replaces the local
		// value, while an empty or null result keeps it.
		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(postServicesBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	postServicesBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, postServicesBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    public ApiResponse<JourneyServicesResponse> addJourneyServicesWithHttpInfo(AddJourneyServicesRequest addJourneyServicesRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addJourneyServicesValidateBeforeCall(addJourneyServicesRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyServicesResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyServices");
    }
    public RegulatoryDetailsResponse addRegulatoryDetails(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<RegulatoryDetailsResponse> resp = addRegulatoryDetailsWithHttpInfo(addRegulatoryDetailsRequest);
        return resp.getData();
    }

    public Call addRegulatoryDetailsAsync(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest, final com.dalrotia.mirivex.invoker.ApiCallback<RegulatoryDetailsResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addRegulatoryDetailsValidateBeforeCall(addRegulatoryDetailsRequest,null,null);
        Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addRegulatoryDetails");
        return call;
    }

    /**
     * POST with two path variables. Both the journey id and the traveler id must be non-null, or
     * toString throws before any request is built.
     */
    public Call addRegulatoryDetailsCall(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        Object addRegulatoryDetailsBody = addRegulatoryDetailsRequest.getAddRegulatoryDetailsRequest();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/travelers/{travelerId}/regulatory-details"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addRegulatoryDetailsRequest.getJourneyId().toString()))
            .replaceAll("\\{" + "travelerId" + "\\}", apiClient.escapeString(addRegulatoryDetailsRequest.getTravelerId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		// The body passed to the plugins is the inner request object returned by
		// getAddRegulatoryDetailsRequest, not the wrapper itself.
		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(addRegulatoryDetailsBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	addRegulatoryDetailsBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, addRegulatoryDetailsBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    public ApiResponse<RegulatoryDetailsResponse> addRegulatoryDetailsWithHttpInfo(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addRegulatoryDetailsValidateBeforeCall(addRegulatoryDetailsRequest,null,null);
        Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addRegulatoryDetails");
    }
    public JourneyReply addTravelerToJourney(AddTravelerToJourneyRequest addTravelerToJourneyRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyReply> resp = addTravelerToJourneyWithHttpInfo(addTravelerToJourneyRequest);
        return resp.getData();
    }

    public Call addTravelerToJourneyAsync(AddTravelerToJourneyRequest addTravelerToJourneyRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addTravelerToJourneyValidateBeforeCall(addTravelerToJourneyRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addTravelerToJourney");
        return call;
    }

    /**
     * POST adding travelers to a journey. The body is the wrapper's journey request, and a plugin
     * may swap it for another object.
     */
    public Call addTravelerToJourneyCall(AddTravelerToJourneyRequest addTravelerToJourneyRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        Object journeyRequest = addTravelerToJourneyRequest.getJourneyRequest();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/travelers"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addTravelerToJourneyRequest.getJourneyId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(journeyRequest);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	journeyRequest = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, journeyRequest, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    public ApiResponse<JourneyReply> addTravelerToJourneyWithHttpInfo(AddTravelerToJourneyRequest addTravelerToJourneyRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addTravelerToJourneyValidateBeforeCall(addTravelerToJourneyRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addTravelerToJourney");
    }
    public SeatAssignmentResponse assignSeatToJourneyElement(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<SeatAssignmentResponse> resp = assignSeatToJourneyElementWithHttpInfo(assignSeatToJourneyElementRequest);
        return resp.getData();
    }

    public Call assignSeatToJourneyElementAsync(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest, final com.dalrotia.mirivex.invoker.ApiCallback<SeatAssignmentResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = assignSeatToJourneyElementValidateBeforeCall(assignSeatToJourneyElementRequest,null,null);
        Type localVarReturnType = new TypeToken<SeatAssignmentResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "assignSeatToJourneyElement");
        return call;
    }

    /**
     * PATCH with no body. The journey element id goes in the path, while the journey id and seat
     * number go in the query.
     */
    public Call assignSeatToJourneyElementCall(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        // Starts as null and stays null unless a plugin supplies a body. A null from the context
        // cannot be told apart from "unchanged".
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/checkin/journey-elements/{journeyElementId}/seat"
            .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(assignSeatToJourneyElementRequest.getJourneyElementId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        // Each optional query value is added only when non-null, so leaving one unset omits the
        // parameter instead of sending it empty.
        if (assignSeatToJourneyElementRequest.getJourneyId() != null) {
        localVarQueryParams.addAll(apiClient.parameterToPair("journeyId", assignSeatToJourneyElementRequest.getJourneyId()));
        }

        if (assignSeatToJourneyElementRequest.getSeatNumber() != null) {
        // parameterToPair returns a list, so addAll is used. An empty result adds nothing.
        localVarQueryParams.addAll(apiClient.parameterToPair("seatNumber", assignSeatToJourneyElementRequest.getSeatNumber()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			// The journeyId and seatNumber pairs are seeded into the context, so plugins can read
			// or rewrite them. If the context's map ends up empty, the original pairs are still
			// sent.
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(localVarPostBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	localVarPostBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        // Uses the PATCH verb, unlike the POST builders above, even though the request carries no
        // body by default.
        return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    /**
     * Validation and building happen in assignSeatToJourneyElementValidateBeforeCall with null
     * listeners. Any exception it throws ends the call before anything is sent.
     */
    public ApiResponse<SeatAssignmentResponse> assignSeatToJourneyElementWithHttpInfo(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = assignSeatToJourneyElementValidateBeforeCall(assignSeatToJourneyElementRequest,null,null);
        Type localVarReturnType = new TypeToken<SeatAssignmentResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "assignSeatToJourneyElement");
    }
    /**
     * Returns only the body of the payment authorization reply, dropping status and headers.
     */
    public JourneyPaymentAuthorizationReply authorizeJourneyPaymentRecord(AuthorizeJourneyPaymentRecordRequest authorizeJourneyPaymentRecordRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyPaymentAuthorizationReply> resp = authorizeJourneyPaymentRecordWithHttpInfo(authorizeJourneyPaymentRecordRequest);
        return resp.getData();
    }

/**
 * Client for the check-in journey endpoints. Each operation has up to four forms: a *Call method
 * that builds the HTTP call without sending it, a *WithHttpInfo method that runs it synchronously,
 * an *Async method that queues it with a callback, and a plain method that returns only the body.
 * When requestPlugins is null, the whole request plugin stage is skipped. replyPlugins is passed
 * to every execute call as it stands, even when null.
 */





  /**
   * Returns the call as soon as it is queued, and the reply arrives through callback. Both
   * progress listeners are passed as null, so this path never reports progress.
   */
  public Call authorizeJourneyPaymentRecordAsync(AuthorizeJourneyPaymentRecordRequest authorizeRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyPaymentAuthorizationReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = authorizeJourneyPaymentRecordValidateBeforeCall(authorizeRequest, null, null);
    // The anonymous TypeToken subclass keeps the generic reply type at runtime, so Gson can
    // deserialize into JourneyPaymentAuthorizationReply rather than a raw map.
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyPaymentAuthorizationReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "authorizeJourneyPaymentRecord");
    return call;
  }

  /**
   * Builds a POST to the authorization endpoint of one payment record, without sending it. The
   * authorization input becomes the JSON body.
   */
  public Call authorizeJourneyPaymentRecordCall( AuthorizeJourneyPaymentRecordRequest authorizeRequest, final ProgressRequestListener2 progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    // journeyId and paymentRecordId are escaped and substituted into the path template below. Both
    // must be non-null, because toString() is called on them.
    Object localVarPostBody = authorizeRequest.getJourneyPaymentAuthorizationInput();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/payment-records/{paymentRecordId}/authorization"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(authorizeRequest.getJourneyId().toString()))
      .replaceAll("\\{" + "paymentRecordId" + "\\}", apiClient.escapeString(authorizeRequest.getPaymentRecordId().toString()));

    // Collection parameters are kept apart from plain query parameters, so that a plugin's per-key
    // value lists can be expanded separately by parameterToPairs.
    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // Accept is added only when selectHeaderAccept returns a value. Content-Type below is put as
    // returned.
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // This is the default base URL, and a plugin may override it below.
    String localVarBaseUrl =com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;
		
    // Plugins receive the query params, collection params, body, base URL and path. They do not
    // receive the headers built above.
    if (requestPlugins != null) { // fetch user defined plugin system
      RequestContext pluginRequest = new RequestContext();
      pluginRequest.setRequestParamsFromPair(localVarQueryParams);
      pluginRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      pluginRequest.setBody(localVarPostBody);
      pluginRequest.setBaseUrl(localVarBaseUrl);
      pluginRequest.setPath(localVarPath);
      // Plugins run in list order, and each one receives the context returned by the one before
      // it. load() is called once per plugin on every request.
      for(RequestPlugin i: requestPlugins){
        pluginRequest = i.load().transform(pluginRequest);
      }
      // A non-empty plugin header map replaces the local map as a whole. The Accept and
      // Content-Type set above are then sent only if the plugin map contains them. An empty map
      // keeps those defaults.
      if (!pluginRequest.headerParams.isEmpty()) {
        localVarHeaderParams = pluginRequest.headerParams;
      }
      // An empty plugin map means no change, so this step keeps the original query list rather
      // than removing every query parameter.
      if(!pluginRequest.requestParamsMap.isEmpty()) {
        localVarQueryParams = pluginRequest.getRequestParams();
      }
      if(!pluginRequest.requestParamsList.isEmpty()) {
        // The list is cleared first so the plugin's lists are the only source. Every key is
        // expanded again with the "csv" collection format.
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,List<String>> pairEntry : pluginRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", pairEntry.getKey(), pairEntry.getValue()));
        }
      }
      // A null body, base URL or path from the plugins keeps the value built above, so a plugin
      // cannot null any of them out.
      if (pluginRequest.getBody() != null) {
        localVarPostBody = pluginRequest.getBody();
      }
      if (pluginRequest.getBaseUrl() != null) {
        localVarBaseUrl = pluginRequest.getBaseUrl();
      }
      if (pluginRequest.getPath() != null) {
        localVarPath = pluginRequest.getPath();
      }
    }

    // No authentication names are passed, and this is true of every operation in this class.
    final String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Runs the call on the calling thread. It returns the response wrapper with the reply
   * deserialized into JourneyPaymentAuthorizationReply.
   */
  public ApiResponse<JourneyPaymentAuthorizationReply> authorizeJourneyPaymentRecordWithHttpInfo(AuthorizeJourneyPaymentRecordRequest authorizeRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = authorizeJourneyPaymentRecordValidateBeforeCall(authorizeRequest, null, null);
  	Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyPaymentAuthorizationReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "authorizeJourneyPaymentRecord");
  }
  /**
   * Returns only the body of the WithHttpInfo variant, and the wrapper itself is dropped.
   */
  public JourneyReply cancelStandbyEarlyFromJourney( CancelStandbyEarlyFromJourneyRequest cancelRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    ApiResponse<JourneyReply> resp = cancelStandbyEarlyFromJourneyWithHttpInfo(cancelRequest);
    return resp.getData();
  }

  /**
   * Queues the standby early cancellation with a callback and returns the call at once. No
   * progress listeners are attached.
   */
  public Call cancelStandbyEarlyFromJourneyAsync( CancelStandbyEarlyFromJourneyRequest cancelRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = cancelStandbyEarlyFromJourneyValidateBeforeCall(cancelRequest, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "cancelStandbyEarlyFromJourney");
    return call;
  }

  /**
   * Assembled the same way as authorizeJourneyPaymentRecordCall, but POSTs to the standby early
   * cancellation path. journeyId must be non-null.
   */
  public Call cancelStandbyEarlyFromJourneyCall( CancelStandbyEarlyFromJourneyRequest cancelRequest, final ProgressRequestListener2 progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = cancelRequest.getCancelStandbyEarlyBody();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/standby-early-cancellation"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(cancelRequest.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl =com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;
		
    if (requestPlugins != null) { // fetch user defined plugin system
      RequestContext pluginRequest = new RequestContext();
      pluginRequest.setRequestParamsFromPair(localVarQueryParams);
      pluginRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      pluginRequest.setBody(localVarPostBody);
      pluginRequest.setBaseUrl(localVarBaseUrl);
      pluginRequest.setPath(localVarPath);
      for(RequestPlugin i: requestPlugins){
        pluginRequest = i.load().transform(pluginRequest);
      }
      // The same replace-whole-map rule applies here: a non-empty plugin header map drops the
      // default Accept and Content-Type unless it sets them itself.
      if (!pluginRequest.headerParams.isEmpty()) {
        localVarHeaderParams = pluginRequest.headerParams;
      }
      // An empty plugin map keeps the original query list.
      if(!pluginRequest.requestParamsMap.isEmpty()) {
        localVarQueryParams = pluginRequest.getRequestParams();
      }
      if(!pluginRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,List<String>> pairEntry : pluginRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", pairEntry.getKey(), pairEntry.getValue()));
        }
      }
      if (pluginRequest.getBody() != null) {
        localVarPostBody = pluginRequest.getBody();
      }
      if (pluginRequest.getBaseUrl() != null) {
        localVarBaseUrl = pluginRequest.getBaseUrl();
      }
      if (pluginRequest.getPath() != null) {
        localVarPath = pluginRequest.getPath();
      }
    }

    final String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Synchronous form, which deserializes the reply into JourneyReply.
   */
  public ApiResponse<JourneyReply> cancelStandbyEarlyFromJourneyWithHttpInfo(CancelStandbyEarlyFromJourneyRequest cancelRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = cancelStandbyEarlyFromJourneyValidateBeforeCall(cancelRequest, null, null);
  	Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "cancelStandbyEarlyFromJourney");
  }
  /**
   * Returns only the body of confirmJourneyPaymentRecordWithHttpInfo.
   */
  public JourneyPaymentRecord confirmJourneyPaymentRecord( ConfirmJourneyPaymentRecordRequest confirmRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    ApiResponse<JourneyPaymentRecord> resp = confirmJourneyPaymentRecordWithHttpInfo(confirmRequest);
    return resp.getData();
  }

  /**
   * Queues the confirmation with a callback and returns the call at once.
   */
  public Call confirmJourneyPaymentRecordAsync( ConfirmJourneyPaymentRecordRequest confirmRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyPaymentRecord> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = confirmJourneyPaymentRecordValidateBeforeCall(confirmRequest, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyPaymentRecord>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "confirmJourneyPaymentRecord");
    return call;
  }

  /**
   * Builds a POST to the confirmation endpoint of one payment record. Both journeyId and
   * paymentRecordId must be non-null.
   */
  public Call confirmJourneyPaymentRecordCall( ConfirmJourneyPaymentRecordRequest confirmRequest, final ProgressRequestListener2 progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = confirmRequest.getJourneyPaymentConfirmationInput();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/payment-records/{paymentRecordId}/confirmation"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(confirmRequest.getJourneyId().toString()))
      .replaceAll("\\{" + "paymentRecordId" + "\\}", apiClient.escapeString(confirmRequest.getPaymentRecordId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl =com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;
		
    if (requestPlugins != null) { // fetch user defined plugin system
      RequestContext pluginRequest = new RequestContext();
      pluginRequest.setRequestParamsFromPair(localVarQueryParams);
      pluginRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      pluginRequest.setBody(localVarPostBody);
      pluginRequest.setBaseUrl(localVarBaseUrl);
      pluginRequest.setPath(localVarPath);
      for(RequestPlugin i: requestPlugins){
        pluginRequest = i.load().transform(pluginRequest);
      }
      // A non-empty plugin header map replaces Accept and Content-Type along with everything else
      // in the local map.
      if (!pluginRequest.headerParams.isEmpty()) {
        localVarHeaderParams = pluginRequest.headerParams;
      }
      // An empty plugin map keeps the original query list.
      if(!pluginRequest.requestParamsMap.isEmpty()) {
        localVarQueryParams = pluginRequest.getRequestParams();
      }
      if(!pluginRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,List<String>> pairEntry : pluginRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", pairEntry.getKey(), pairEntry.getValue()));
        }
      }
      if (pluginRequest.getBody() != null) {
        localVarPostBody = pluginRequest.getBody();
      }
      if (pluginRequest.getBaseUrl() != null) {
        localVarBaseUrl = pluginRequest.getBaseUrl();
      }
      if (pluginRequest.getPath() != null) {
        localVarPath = pluginRequest.getPath();
      }
    }

    final String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Synchronous form, which deserializes the reply into JourneyPaymentRecord.
   */
  public ApiResponse<JourneyPaymentRecord> confirmJourneyPaymentRecordWithHttpInfo(ConfirmJourneyPaymentRecordRequest confirmRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = confirmJourneyPaymentRecordValidateBeforeCall(confirmRequest, null, null);
  	Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyPaymentRecord>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "confirmJourneyPaymentRecord");
  }
  /**
   * Returns only the body of createJourneyPaymentRecordWithHttpInfo.
   */
  public JourneyPaymentRecord createJourneyPaymentRecord( CreateJourneyPaymentRecordRequest createRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    ApiResponse<JourneyPaymentRecord> resp = createJourneyPaymentRecordWithHttpInfo(createRequest);
    return resp.getData();
  }

  /**
   * Queues the creation with a callback and returns the call at once.
   */
  public Call createJourneyPaymentRecordAsync( CreateJourneyPaymentRecordRequest createRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyPaymentRecord> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = createJourneyPaymentRecordValidateBeforeCall(createRequest, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyPaymentRecord>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "createJourneyPaymentRecord");
    return call;
  }

  /**
   * Builds a POST to the payment-records collection of a journey, with only journeyId in the path.
   * journeyId must be non-null.
   */
  public Call createJourneyPaymentRecordCall( CreateJourneyPaymentRecordRequest createRequest, final ProgressRequestListener2 progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = createRequest.getJourneyPaymentInput();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/payment-records"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(createRequest.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl =com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;
		
    if (requestPlugins != null) { // fetch user defined plugin system
      RequestContext pluginRequest = new RequestContext();
      pluginRequest.setRequestParamsFromPair(localVarQueryParams);
      pluginRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      pluginRequest.setBody(localVarPostBody);
      pluginRequest.setBaseUrl(localVarBaseUrl);
      pluginRequest.setPath(localVarPath);
      for(RequestPlugin i: requestPlugins){
        pluginRequest = i.load().transform(pluginRequest);
      }
      // A non-empty plugin header map replaces Accept and Content-Type along with everything else
      // in the local map.
      if (!pluginRequest.headerParams.isEmpty()) {
        localVarHeaderParams = pluginRequest.headerParams;
      }
      // An empty plugin map keeps the original query list.
      if(!pluginRequest.requestParamsMap.isEmpty()) {
        localVarQueryParams = pluginRequest.getRequestParams();
      }
      if(!pluginRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,List<String>> pairEntry : pluginRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", pairEntry.getKey(), pairEntry.getValue()));
        }
      }
      if (pluginRequest.getBody() != null) {
        localVarPostBody = pluginRequest.getBody();
      }
      if (pluginRequest.getBaseUrl() != null) {
        localVarBaseUrl = pluginRequest.getBaseUrl();
      }
      if (pluginRequest.getPath() != null) {
        localVarPath = pluginRequest.getPath();
      }
    }

    final String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Synchronous form, which deserializes the created record into JourneyPaymentRecord.
   */
  public ApiResponse<JourneyPaymentRecord> createJourneyPaymentRecordWithHttpInfo(CreateJourneyPaymentRecordRequest createRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = createJourneyPaymentRecordValidateBeforeCall(createRequest, null, null);
  	Type localVarReturnType = new com.google.gson.reflect.TypeToken<JourneyPaymentRecord>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "createJourneyPaymentRecord");
  }
  /**
   * Returns nothing. The response wrapper from the WithHttpInfo call is discarded, and only a
   * thrown ApiException reports a failure.
   */
  public void deleteAcceptanceFromJourney( DeleteAcceptanceFromJourneyRequest deleteRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    deleteAcceptanceFromJourneyWithHttpInfo(deleteRequest);
  }

  /**
   * Uses the executeAsync overload without a return type, because there is no reply body to
   * deserialize. The callback is typed Void.
   */
  public Call deleteAcceptanceFromJourneyAsync( DeleteAcceptanceFromJourneyRequest deleteRequest, final com.dalrotia.mirivex.invoker.ApiCallback<Void> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = deleteAcceptanceFromJourneyValidateBeforeCall(deleteRequest, null, null);
    apiClient.executeAsync(call, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "deleteAcceptanceFromJourney");
    return call;
  }

  /**
   * Builds a DELETE that still carries a JSON body, taken from getDeleteAcceptanceRequest().
   * journeyId must be non-null.
   */
  public Call deleteAcceptanceFromJourneyCall( DeleteAcceptanceFromJourneyRequest deleteRequest, final ProgressRequestListener2 progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = deleteRequest.getDeleteAcceptanceRequest();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(deleteRequest.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl =com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;
		
    if (requestPlugins != null) { // fetch user defined plugin system
      RequestContext pluginRequest = new RequestContext();
      pluginRequest.setRequestParamsFromPair(localVarQueryParams);
      pluginRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      pluginRequest.setBody(localVarPostBody);
      pluginRequest.setBaseUrl(localVarBaseUrl);
      pluginRequest.setPath(localVarPath);
      for(RequestPlugin i: requestPlugins){
        pluginRequest = i.load().transform(pluginRequest);
      }
      // A non-empty plugin header map replaces Accept and Content-Type along with everything else
      // in the local map.
      if (!pluginRequest.headerParams.isEmpty()) {
        localVarHeaderParams = pluginRequest.headerParams;
      }
      // An empty plugin map keeps the original query list.
      if(!pluginRequest.requestParamsMap.isEmpty()) {
        localVarQueryParams = pluginRequest.getRequestParams();
      }
      if(!pluginRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,List<String>> pairEntry : pluginRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", pairEntry.getKey(), pairEntry.getValue()));
        }
      }
      if (pluginRequest.getBody() != null) {
        localVarPostBody = pluginRequest.getBody();
      }
      if (pluginRequest.getBaseUrl() != null) {
        localVarBaseUrl = pluginRequest.getBaseUrl();
      }
      if (pluginRequest.getPath() != null) {
        localVarPath = pluginRequest.getPath();
      }
    }

    final String[] localVarAuthNames = new String[] {  };
    // The method here is DELETE, unlike the other operations in this class, and the body is sent
    // with it.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
  /**
   * Returns nothing. The response is discarded, and only a thrown ApiException reports a failure.
   */
  public void deleteAcceptanceFromJourneyElement( DeleteAcceptanceFromJourneyElementRequest deleteElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
    deleteAcceptanceFromJourneyElementWithHttpInfo(deleteElementRequest);
  }

  /**
   * Uses the untyped executeAsync overload, as deleteAcceptanceFromJourneyAsync does, because
   * there is no body to deserialize.
   */
  public Call deleteAcceptanceFromJourneyElementAsync( DeleteAcceptanceFromJourneyElementRequest deleteElementRequest, final com.dalrotia.mirivex.invoker.ApiCallback<Void> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = deleteAcceptanceFromJourneyElementValidateBeforeCall(deleteElementRequest, null, null);
    apiClient.executeAsync(call, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "deleteAcceptanceFromJourneyElement");
    return call;
  }

/**
 * Checkin API operations.
 */

    /**
     * Build call for deleteAcceptanceFromJourneyElement
     * @param deleteAcceptanceFromJourneyElementRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteAcceptanceFromJourneyElementCall(
            final DeleteAcceptanceFromJourneyElementRequest deleteAcceptanceFromJourneyElementRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        // The id getter is called through toString() in the path below, so a request whose journey
        // element id is null throws NullPointerException before anything is built. This operation
        // sends no body unless a request plugin supplies one.
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journey-elements/{journeyElementId}/acceptance"
                .replaceAll(
                        "\\{" + "journeyElementId" + "\\}",
                        apiClient.escapeString(
                                deleteAcceptanceFromJourneyElementRequest
                                        .getJourneyElementId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        // When selectHeaderAccept returns null, no Accept entry is added.
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        // Content-Type is set whatever selectHeaderContentType returns, even though this DELETE
        // sends no body by default. Accept is only set when a value is returned.
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                // The result is cast back to RequestContext, so a plugin whose transform returns
                // any other type fails here with a ClassCastException and no call is built. load()
                // is called again on every request, and each plugin sees only what the plugins
                // before it left in the context.
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // The context never receives headerParams, so a non-empty header map from the plugins
            // replaces the whole map, including the Accept and Content-Type set above. A plugin
            // that adds any header must also set those two, or they drop out of the map passed to
            // buildCall. An empty map keeps the defaults.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            // The replacement only happens when the map is non-empty, so a plugin cannot reduce
            // the query parameters to none. queryParams starts empty for this operation, so this
            // only matters when a plugin adds parameters.
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                // The clear is needed because collectionQueryParams still holds the pairs built
                // before the plugins ran. Without it, every pair would be passed twice. The
                // rebuilt list takes its keys and values only from the context, each entry in csv
                // format.
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            // A null body keeps the current one, so a plugin can add or swap a body but cannot
            // remove it. For this DELETE the body stays null unless a plugin sets one.
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            // The context was seeded with DAPI_BASE_URL, so a null here means a plugin cleared it,
            // and the default is kept.
            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A path from the plugins replaces the one whose ids were substituted above and is
            // used as is. It must already contain its own ids, because no placeholder in it is
            // filled.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        // The array is empty, so no authentication names are passed to buildCall for this
        // operation.
        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete the acceptance linked to a journey element.
     * @param deleteAcceptanceFromJourneyElementRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteAcceptanceFromJourneyElementWithHttpInfo(
            DeleteAcceptanceFromJourneyElementRequest deleteAcceptanceFromJourneyElementRequest
    ) throws ApiException {
        // Both progress listeners are passed as null, so the synchronous call reports no progress.
        Call call = deleteAcceptanceFromJourneyElementValidateBeforeCall(
                deleteAcceptanceFromJourneyElementRequest,
                null,
                null
        );
        // No return type is passed, which matches the Void response. The operation name and
        // ApiService.DAPI are passed along with the reply plugins.
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteAcceptanceFromJourneyElement"
        );
    }

    /**
     * Delete the acceptances linked to a journey.
     * @param deleteAcceptanceFromJourneyRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteAcceptanceFromJourneyWithHttpInfo(
            DeleteAcceptanceFromJourneyRequest deleteAcceptanceFromJourneyRequest
    ) throws ApiException {
        Call call = deleteAcceptanceFromJourneyValidateBeforeCall(
                deleteAcceptanceFromJourneyRequest,
                null,
                null
        );
        // No return type is passed, which matches the Void response.
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteAcceptanceFromJourney"
        );
    }

    /**
     * Delete journey contact
     * Delete a contact linked to a journey.
     * @param deleteJourneyContactRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyContact(
            DeleteJourneyContactRequest deleteJourneyContactRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so a caller of this method only sees success or an
        // ApiException.
        deleteJourneyContactWithHttpInfo(deleteJourneyContactRequest);
    }

    /**
     * (asynchronously)
     * Delete a contact linked to a journey.
     * @param deleteJourneyContactRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyContactAsync(
            DeleteJourneyContactRequest deleteJourneyContactRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyContactValidateBeforeCall(
                deleteJourneyContactRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyContact");
        // The same call handed to executeAsync is returned, so the caller keeps a handle to the
        // request that was started.
        return call;
    }
    /**
     * Build call for deleteJourneyContact
     * @param deleteJourneyContactRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyContactCall(
            final DeleteJourneyContactRequest deleteJourneyContactRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/contacts/{contactId}"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyContactRequest
                                        .getJourneyId().
                                        toString()
                        )
                )
                .replaceAll(
                        "\\{" + "contactId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyContactRequest
                                        .getContactId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // As in deleteAcceptanceFromJourneyElementCall, a non-empty plugin header map replaces
            // the Accept and Content-Type entries set above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                // The clear keeps the pre-plugin pairs from being passed twice.
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            // A plugin cannot remove a body, but it can add one to this DELETE.
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path is used as is, with no journeyId or contactId substitution.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete a contact linked to a journey.
     * @param deleteJourneyContactRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyContactWithHttpInfo(
            DeleteJourneyContactRequest deleteJourneyContactRequest
    ) throws ApiException {
        Call call = deleteJourneyContactValidateBeforeCall(
                deleteJourneyContactRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyContact"
        );
    }

    /**
     * Delete journey contacts
     * Delete the contacts linked to a journey.
     * @param deleteJourneyContactsRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyContacts(
            DeleteJourneyContactsRequest deleteJourneyContactsRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so only success or an ApiException reaches the caller.
        deleteJourneyContactsWithHttpInfo(deleteJourneyContactsRequest);
    }

    /**
     * (asynchronously)
     * Delete the contacts linked to a journey.
     * @param deleteJourneyContactsRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyContactsAsync(
            DeleteJourneyContactsRequest deleteJourneyContactsRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyContactsValidateBeforeCall(
                deleteJourneyContactsRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyContacts");
        return call;
    }
    /**
     * Build call for deleteJourneyContacts
     * @param deleteJourneyContactsRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyContactsCall(
            final DeleteJourneyContactsRequest deleteJourneyContactsRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();

        if (deleteJourneyContactsRequest.getContactIds() != null) {
            collectionQueryParams.addAll(
                    apiClient.parameterToPairs(
                            "csv",
                            "contactIds",
                            deleteJourneyContactsRequest.getContactIds()
                    )
            );
        }
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/contacts"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyContactsRequest
                                        .getJourneyId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path is used as is. The journeyId substituted above does not carry over
            // into it.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete the contacts linked to a journey.
     * @param deleteJourneyContactsRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyContactsWithHttpInfo(
            DeleteJourneyContactsRequest deleteJourneyContactsRequest
    ) throws ApiException {
        Call call = deleteJourneyContactsValidateBeforeCall(
                deleteJourneyContactsRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyContacts"
        );
    }

    /**
     * Delete journey service
     * Delete a service linked to a journey.
     * @param deleteJourneyServiceRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyService(
            DeleteJourneyServiceRequest deleteJourneyServiceRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so only success or an ApiException reaches the caller.
        deleteJourneyServiceWithHttpInfo(deleteJourneyServiceRequest);
    }

    /**
     * (asynchronously)
     * Delete a service linked to a journey.
     * @param deleteJourneyServiceRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyServiceAsync(
            DeleteJourneyServiceRequest deleteJourneyServiceRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyServiceValidateBeforeCall(
                deleteJourneyServiceRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyService");
        return call;
    }
    /**
     * Build call for deleteJourneyService
     * @param deleteJourneyServiceRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyServiceCall(
            final DeleteJourneyServiceRequest deleteJourneyServiceRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/services/{serviceId}"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyServiceRequest
                                        .getJourneyId().
                                        toString()
                        )
                )
                .replaceAll(
                        "\\{" + "serviceId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyServiceRequest
                                        .getServiceId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path is used as is, with no journeyId or serviceId substitution.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete a service linked to a journey.
     * @param deleteJourneyServiceRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyServiceWithHttpInfo(
            DeleteJourneyServiceRequest deleteJourneyServiceRequest
    ) throws ApiException {
        Call call = deleteJourneyServiceValidateBeforeCall(
                deleteJourneyServiceRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyService"
        );
    }

    /**
     * Delete journey services
     * Delete the services linked to a journey.
     * @param deleteJourneyServicesRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyServices(
            DeleteJourneyServicesRequest deleteJourneyServicesRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so only success or an ApiException reaches the caller.
        deleteJourneyServicesWithHttpInfo(deleteJourneyServicesRequest);
    }

    /**
     * (asynchronously)
     * Delete the services linked to a journey.
     * @param deleteJourneyServicesRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyServicesAsync(
            DeleteJourneyServicesRequest deleteJourneyServicesRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyServicesValidateBeforeCall(
                deleteJourneyServicesRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyServices");
        return call;
    }
    /**
     * Build call for deleteJourneyServices
     * @param deleteJourneyServicesRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyServicesCall(
            final DeleteJourneyServicesRequest deleteJourneyServicesRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();

        if (deleteJourneyServicesRequest.getServiceIds() != null) {
            collectionQueryParams.addAll(
                    apiClient.parameterToPairs(
                            "csv",
                            "serviceIds",
                            deleteJourneyServicesRequest.getServiceIds()
                    )
            );
        }
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/services"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyServicesRequest
                                        .getJourneyId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete the services linked to a journey.
     * @param deleteJourneyServicesRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyServicesWithHttpInfo(
            DeleteJourneyServicesRequest deleteJourneyServicesRequest
    ) throws ApiException {
        Call call = deleteJourneyServicesValidateBeforeCall(
                deleteJourneyServicesRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyServices"
        );
    }

    /**
     * Generate boarding pass
     * Generate boarding passes from the delivery instructions of the request.
     * @param generateBoardingPassesRequest  (required)
     * @return BoardingPassesResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public BoardingPassesResponse generateBoardingPasses(
            GenerateBoardingPassesRequest generateBoardingPassesRequest
    ) throws ApiException {
        // Only the deserialized body is returned. The status and headers are available only
        // through generateBoardingPassesWithHttpInfo.
        ApiResponse<BoardingPassesResponse> localVarResp = generateBoardingPassesWithHttpInfo(generateBoardingPassesRequest);
        return localVarResp.getData();
    }

    /**
     * (asynchronously)
     * Generate boarding passes from the delivery instructions of the request.
     * @param generateBoardingPassesRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call generateBoardingPassesAsync(
            GenerateBoardingPassesRequest generateBoardingPassesRequest,
            final ApiCallback<BoardingPassesResponse> callback
    ) throws ApiException {

        Call call = generateBoardingPassesValidateBeforeCall(
                generateBoardingPassesRequest,
                null,
                null
        );
        // The anonymous TypeToken subclass keeps the generic type BoardingPassesResponse available
        // at runtime, so executeAsync is given the type to deserialize the reply into.
        Type localVarReturnType
                = new TypeToken<BoardingPassesResponse>() {
        }.getType();
        apiClient.executeAsync(
                call,
                localVarReturnType,
                callback,
                this.replyPlugins,
                ApiService.DAPI,
                "generateBoardingPasses"
        );
        // The call handed to executeAsync is returned, so the caller keeps a handle to the
        // request.
        return call;
    }
    /**
     * Build call for generateBoardingPasses
     * @param generateBoardingPassesRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call generateBoardingPassesCall(
            final GenerateBoardingPassesRequest generateBoardingPassesRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        // Only the delivery instructions are sent as the body, not the whole request object. If
        // they are null, the body is null unless a plugin sets one. A null request throws
        // NullPointerException here.
        Object localVarPostBody
                = generateBoardingPassesRequest.getDeliveryInstructions();
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        // create path and map variables
        String localVarPath
                = "/checkin/boarding-passes";
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(localVarPostBody);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                // Unlike the DELETE operations, the plugins here receive the real body through
                // setBody above. A plugin can swap it but cannot null it out, because a null body
                // from the context is ignored below.
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path replaces /checkin/boarding-passes as is.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        // This is the only POST in the class, and the only operation that sends a body by default.
        return apiClient.buildCall(
                localVarPath,
                "POST",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


/**
 * Client for the check-in journey operations. Each operation comes in three forms: a plain method
 * that returns only the data, a WithHttpInfo method that returns the full ApiResponse, and an
 * Async method that hands the result to a callback. Except for generateBoardingPasses, each also
 * has a Call method that builds the GET request.
 */


  /**
   * Generate boarding passes
   * @param generateBoardingPassesRequest Generate Boarding Passes Request
   * @return ApiResponse&lt;BoardingPassesResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<BoardingPassesResponse> generateBoardingPassesWithHttpInfo(GenerateBoardingPassesRequest generateBoardingPassesRequest) throws ApiException {
    // Progress listeners are always null here, so the synchronous path never reports upload or
    // download progress.
    Call localVarCall = generateBoardingPassesValidateBeforeCall(generateBoardingPassesRequest, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can deserialize
    // into BoardingPassesResponse.
    Type localVarReturnType = new TypeToken<BoardingPassesResponse>() {}.getType();
    // The operation name is passed as a string beside the reply plugins. It must stay in step with
    // the method it belongs to if the method is renamed.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "generateBoardingPasses");
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Get journey regulatory details
   * @param getJourneyRegulatoryDetailsRequest Get Journey Regulatory Details Request
   * @return JourneyRegulatoryDetailsResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyRegulatoryDetailsResponse getJourneyRegulatoryDetails(GetJourneyRegulatoryDetailsRequest getJourneyRegulatoryDetailsRequest) throws ApiException {
    // Status code and headers are dropped here. Callers that need them should use the WithHttpInfo
    // form.
    ApiResponse<JourneyRegulatoryDetailsResponse> localVarResp = getJourneyRegulatoryDetailsWithHttpInfo(getJourneyRegulatoryDetailsRequest);
    return localVarResp.getData();
  }

  /**
   * Get journey regulatory details (asynchronously)
   * @param getJourneyRegulatoryDetailsRequest Get Journey Regulatory Details Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyRegulatoryDetailsAsync(GetJourneyRegulatoryDetailsRequest getJourneyRegulatoryDetailsRequest, final ApiCallback<JourneyRegulatoryDetailsResponse> callback) throws ApiException {
    // The call is built and validated on the caller's thread, so a failure to build it surfaces as
    // an exception from this method rather than through the callback.
    Call call = getJourneyRegulatoryDetailsValidateBeforeCall(getJourneyRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyRegulatoryDetailsResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyRegulatoryDetails");
    // The same call object handed to executeAsync is returned, so the caller holds a reference to
    // the request in flight.
    return call;
  }
  /**
   * Build call for getJourneyRegulatoryDetails
   * @param request request holding the path parameters of getJourneyRegulatoryDetails
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyRegulatoryDetailsCall(GetJourneyRegulatoryDetailsRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // The body stays null for this GET unless a request plugin supplies one. The path below calls
    // toString on the journey id, so a null request or null journey id throws NullPointerException
    // before anything is built.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/regulatory-details"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    // Accept is added only when the client selects a non-null value from the list.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    // Content-Type is set unconditionally, even though a GET normally carries no body.
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // The default base URL comes from configuration. A request plugin may replace it for this call
    // only.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // The field is read once, so the loop below uses a single list reference for the whole call.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // The context is seeded with body, base URL and path, but not with the header map built
      // above. That map is kept only if no plugin adds a header.
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in list order, and each receives the previous plugin's output. Whatever
        // transform returns must be a RequestContext, or the cast throws ClassCastException.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // The map is replaced, not merged. Once any plugin sets a header, the Accept and
        // Content-Type entries put above are gone unless the context carries them too.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty result falls back to the original query params, so a plugin cannot remove every
        // query parameter.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // The collection params are rebuilt from the context's map. Every key is re-encoded in
        // "csv" format, whatever format the original pairs used.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // A null body in the context keeps the previous value, so a plugin cannot clear a body
        // once one is set.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        // A null base URL keeps ApiConfig.DAPI_BASE_URL.
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        // A null path keeps the path with the ids already substituted. A replacement path is used
        // exactly as the plugin leaves it.
        localVarPath = requestContext.getPath();
      }
    }

    // No auth names are passed to buildCall for this operation.
    String[] localVarAuthNames = new String[] {  };
    // The progress listener parameters are not passed on, so they have no effect on the built
    // call.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * Get journey regulatory details
   * @param getJourneyRegulatoryDetailsRequest Get Journey Regulatory Details Request
   * @return ApiResponse&lt;JourneyRegulatoryDetailsResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyRegulatoryDetailsResponse> getJourneyRegulatoryDetailsWithHttpInfo(GetJourneyRegulatoryDetailsRequest getJourneyRegulatoryDetailsRequest) throws ApiException {
    // Progress listeners are null, as in every synchronous form here.
    Call localVarCall = getJourneyRegulatoryDetailsValidateBeforeCall(getJourneyRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyRegulatoryDetailsResponse>() {}.getType();
    // The operation name must match this method's operation for reply plugins that act on it.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyRegulatoryDetails");
  }

  /**
   * View journey service details
   * @param getJourneyServiceRequest Get Journey Service Request
   * @return JourneyServiceResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyServiceResponse getJourneyService(GetJourneyServiceRequest getJourneyServiceRequest) throws ApiException {
    // Only the deserialized body is returned.
    ApiResponse<JourneyServiceResponse> localVarResp = getJourneyServiceWithHttpInfo(getJourneyServiceRequest);
    return localVarResp.getData();
  }

  /**
   * View journey service details (asynchronously)
   * @param getJourneyServiceRequest Get Journey Service Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyServiceAsync(GetJourneyServiceRequest getJourneyServiceRequest, final ApiCallback<JourneyServiceResponse> callback) throws ApiException {
    // Build and validation errors are thrown here, not delivered to the callback.
    Call call = getJourneyServiceValidateBeforeCall(getJourneyServiceRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServiceResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyService");
    // The returned call is the one already queued by executeAsync.
    return call;
  }
  /**
   * Build call for getJourneyService
   * @param request request holding the path parameters of getJourneyService
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyServiceCall(GetJourneyServiceRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Both journey id and service id have toString called on them below, so either being null
    // throws NullPointerException. Each placeholder is replaced on its own, journey id first.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/services/{serviceId}"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()))
      .replaceAll("\\{" + "serviceId" + "\\}",apiClient.escapeString(request.getServiceId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // The default base URL can be overridden by a request plugin.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // A null plugin list skips the whole stage. An empty list runs it without changing anything.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // Headers are not copied into the context, so a plugin that sets any header replaces Accept
      // and Content-Type as well.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins are applied in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // This is a wholesale replacement of the header map.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty context map keeps the original query params.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Collection params are re-encoded as "csv" for every key.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // Null values in the context leave the current body, base URL and path unchanged.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are given, and the progress listeners are not used.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * View journey service details
   * @param getJourneyServiceRequest Get Journey Service Request
   * @return ApiResponse&lt;JourneyServiceResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyServiceResponse> getJourneyServiceWithHttpInfo(GetJourneyServiceRequest getJourneyServiceRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getJourneyServiceValidateBeforeCall(getJourneyServiceRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServiceResponse>() {}.getType();
    // The operation name string is tied to this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyService");
  }

  /**
   * View journey service list
   * @param getJourneyServicesRequest Get Journey Services Request
   * @return JourneyServicesResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyServicesResponse getJourneyServices(GetJourneyServicesRequest getJourneyServicesRequest) throws ApiException {
    // Status and headers are discarded.
    ApiResponse<JourneyServicesResponse> localVarResp = getJourneyServicesWithHttpInfo(getJourneyServicesRequest);
    return localVarResp.getData();
  }

  /**
   * View journey service list (asynchronously)
   * @param getJourneyServicesRequest Get Journey Services Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyServicesAsync(GetJourneyServicesRequest getJourneyServicesRequest, final ApiCallback<JourneyServicesResponse> callback) throws ApiException {
    // Build errors are thrown synchronously.
    Call call = getJourneyServicesValidateBeforeCall(getJourneyServicesRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServicesResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyServices");
    return call;
  }
  /**
   * Build call for getJourneyServices
   * @param request request holding the path parameters of getJourneyServices
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyServicesCall(GetJourneyServicesRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Calling toString on the journey id below needs a non-null request and journey id.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/services"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // A plugin may replace this base URL.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // With a null plugin list the stage is skipped. With an empty list the same values are copied
    // back.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // The header map is not seeded into the context.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // If any plugin sets a header, Accept and Content-Type from above are lost unless carried
        // in the context.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty map falls back to the original query params.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Every collection param key is rebuilt in "csv" format.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // A null in the context keeps the current value.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are passed, and the listener parameters are unused here.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * View journey service list
   * @param getJourneyServicesRequest Get Journey Services Request
   * @return ApiResponse&lt;JourneyServicesResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyServicesResponse> getJourneyServicesWithHttpInfo(GetJourneyServicesRequest getJourneyServicesRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getJourneyServicesValidateBeforeCall(getJourneyServicesRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServicesResponse>() {}.getType();
    // The operation name must match this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyServices");
  }

  /**
   * Get journey unpaid Items
   * @param getJourneyUnpaidItemsRequest Get journey unpaid Items Request
   * @return JourneyUnpaidItemsResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyUnpaidItemsResponse getJourneyUnpaidItems(GetJourneyUnpaidItemsRequest getJourneyUnpaidItemsRequest) throws ApiException {
    // Only the data is returned.
    ApiResponse<JourneyUnpaidItemsResponse> localVarResp = getJourneyUnpaidItemsWithHttpInfo(getJourneyUnpaidItemsRequest);
    return localVarResp.getData();
  }

  /**
   * Get journey unpaid Items (asynchronously)
   * @param getJourneyUnpaidItemsRequest Get journey unpaid Items Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyUnpaidItemsAsync(GetJourneyUnpaidItemsRequest getJourneyUnpaidItemsRequest, final ApiCallback<JourneyUnpaidItemsResponse> callback) throws ApiException {
    // Build errors surface as exceptions from this method.
    Call call = getJourneyUnpaidItemsValidateBeforeCall(getJourneyUnpaidItemsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyUnpaidItemsResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyUnpaidItems");
    // The returned call is the one passed to executeAsync.
    return call;
  }
  /**
   * Build call for getJourneyUnpaidItems
   * @param request request holding the path parameters of getJourneyUnpaidItems
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyUnpaidItemsCall(GetJourneyUnpaidItemsRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Calling toString on the journey id below needs a non-null request and journey id.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/unpaid-items"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // A plugin may override the base URL.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // A null list skips plugins, and an empty list leaves values unchanged.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // Headers are not passed into the context.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // Header map replacement drops Accept and Content-Type unless the plugin keeps them.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // Query params cannot be emptied by a plugin.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Every collection param key is re-encoded as "csv".
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // Null context values keep the current body, base URL and path.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are passed, and the progress listeners are not forwarded.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * Get journey unpaid Items
   * @param getJourneyUnpaidItemsRequest Get journey unpaid Items Request
   * @return ApiResponse&lt;JourneyUnpaidItemsResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyUnpaidItemsResponse> getJourneyUnpaidItemsWithHttpInfo(GetJourneyUnpaidItemsRequest getJourneyUnpaidItemsRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getJourneyUnpaidItemsValidateBeforeCall(getJourneyUnpaidItemsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyUnpaidItemsResponse>() {}.getType();
    // The operation name must match this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyUnpaidItems");
  }

  /**
   * Get traveler regulatory details
   * @param getRegulatoryDetailsRequest Get Regulatory Details Request
   * @return RegulatoryDetailsResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public RegulatoryDetailsResponse getRegulatoryDetails(GetRegulatoryDetailsRequest getRegulatoryDetailsRequest) throws ApiException {
    // Status and headers are dropped.
    ApiResponse<RegulatoryDetailsResponse> localVarResp = getRegulatoryDetailsWithHttpInfo(getRegulatoryDetailsRequest);
    return localVarResp.getData();
  }

  /**
   * Get traveler regulatory details (asynchronously)
   * @param getRegulatoryDetailsRequest Get Regulatory Details Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getRegulatoryDetailsAsync(GetRegulatoryDetailsRequest getRegulatoryDetailsRequest, final ApiCallback<RegulatoryDetailsResponse> callback) throws ApiException {
    // Build errors are thrown here, not passed to the callback.
    Call call = getRegulatoryDetailsValidateBeforeCall(getRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getRegulatoryDetails");
    // The returned call is the queued one.
    return call;
  }
  /**
   * Build call for getRegulatoryDetails
   * @param request request holding the path parameters of getRegulatoryDetails
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getRegulatoryDetailsCall(GetRegulatoryDetailsRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Both journey id and traveler id must be non-null, because toString is called on each.
    // Journey id is substituted first.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/travelers/{travelerId}/regulatory-details"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()))
      .replaceAll("\\{" + "travelerId" + "\\}",apiClient.escapeString(request.getTravelerId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // A plugin may override the base URL.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // A null list skips plugins, and an empty list leaves values unchanged.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // Headers are not passed into the context.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // The header map is replaced wholesale, not merged.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty context map keeps the original query params.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Collection params are rebuilt in "csv" format.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // Null context values keep the current value.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are passed, and the progress listeners are not forwarded.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * Get traveler regulatory details
   * @param getRegulatoryDetailsRequest Get Regulatory Details Request
   * @return ApiResponse&lt;RegulatoryDetailsResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<RegulatoryDetailsResponse> getRegulatoryDetailsWithHttpInfo(GetRegulatoryDetailsRequest getRegulatoryDetailsRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getRegulatoryDetailsValidateBeforeCall(getRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>() {}.getType();
    // The operation name must match this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getRegulatoryDetails");
  }


// Journey check-in operations: synchronous, asynchronous and raw-response variants
// that build and send each call, letting the request plugins rewrite it first.





  /**
  * Patch the travelers of a journey
  * @param patchTravelersFromJourney  (required)
  * @return PatchTravelersResult
  * @throws ApiException if fails to make API call
  */
  public PatchTravelersResult patchTravelersFromJourney(PatchTravelersFromJourneyRequest patchTravelersFromJourney) throws ApiException {
    // Only the deserialized body is returned; the status and headers of the ApiResponse are
    // dropped. An ApiException propagates unchanged.
    ApiResponse<PatchTravelersResult> resp = patchTravelersFromJourneyWithHttpInfo(patchTravelersFromJourney);
    return resp.getData();
  }

  /**
   * Patch the travelers of a journey (asynchronously)
   * @param patchTravelersFromJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call patchTravelersFromJourneyAsync(PatchTravelersFromJourneyRequest patchTravelersFromJourney, final ApiCallback<PatchTravelersResult> callback) throws ApiException {
    // The call is built with both progress listeners null. The result reaches the caller only
    // through the callback; the returned call is the same object given to executeAsync.
    okhttp3.Call call = patchTravelersFromJourneyValidateBeforeCall(patchTravelersFromJourney, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can deserialize
    // the reply into PatchTravelersResult.
    Type localVarReturnType = new TypeToken<PatchTravelersResult>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "patchTravelersFromJourney");
    return call;
  }
  /**
   * Build call for patchTravelersFromJourney
   * @param patchTravelersFromJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call patchTravelersFromJourneyCall(PatchTravelersFromJourneyRequest patchTravelersFromJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null, because the path is built by calling toString on it. The
    // body sent is the nested patch request, not the wrapper object; if it is null, nothing is
    // sent unless a plugin supplies a body.
    Object localVarPostBody = patchTravelersFromJourney.getPatchTravelersRequest();

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/travelers"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(patchTravelersFromJourney.getJourneyId().toString()));

    // This operation starts with no query or collection parameters, so anything in them comes from
    // the plugins.
    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

  
    // Form parameters are never filled in this class and reach buildCall empty.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is added only when a value was selected. Content-Type below is put without that
    // check.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // The default base URL for every operation here. A plugin may replace it.
    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // A null plugin list skips the rewrite entirely. An empty list still builds a context, and the
    // checks below then decide what is kept.
    if(this.requestPlugins != null) {
        // The context is seeded with the query parameters, collection parameters, body, base URL
        // and path, but not with the headers.
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        // Plugins run in list order, and each receives the context returned by the one before, so
        // reordering the list can change the final request. load() is called for every plugin on
        // every call built.
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        // Replaces the whole header map, and only when a plugin left it non-empty. The context was
        // never given the Accept and Content-Type headers built above, so once any plugin sets a
        // header, those two are kept only if that plugin also added them. An empty map keeps the
        // headers built here, so a plugin cannot remove every header.
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        // Query parameters are taken from the plugins only when their map is non-empty. An empty
        // map keeps the list built here, so a plugin cannot drop every query parameter.
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        // Rebuilds the collection parameters as comma-separated pairs from the context's list,
        // discarding the ones built above. This runs whenever that list is non-empty, which can
        // mean only the pairs seeded a few lines up, even if no plugin changed anything.
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        // A null body from the plugins keeps the body built here, so plugins can add or swap a
        // body but never remove one.
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        // As with the body, a null base URL or path leaves the built value in place.
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    // No authentication names are passed to buildCall for this operation.
    String[] localVarAuthNames = new String[] {  };

    // The progress and requestListener arguments are never read, so they have no effect on the
    // built call.
    return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Patch the travelers of a journey
   * @param patchTravelersFromJourney  (required)
   * @return ApiResponse&lt;PatchTravelersResult&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<PatchTravelersResult> patchTravelersFromJourneyWithHttpInfo(PatchTravelersFromJourneyRequest patchTravelersFromJourney) throws ApiException {
    // Uses the same builder as the async variant, so plugin rewriting applies to both.
    okhttp3.Call call = patchTravelersFromJourneyValidateBeforeCall(patchTravelersFromJourney, null, null);
    Type localVarReturnType = new TypeToken<PatchTravelersResult>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "patchTravelersFromJourney");
  }

  /**
  * Remove baggages from a journey
  * @param removeBaggagesFromJourney  (required)
  * @throws ApiException if fails to make API call
  */
  public void removeBaggagesFromJourney(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney) throws ApiException {
    // The ApiResponse is discarded, and only an ApiException signals failure.
    removeBaggagesFromJourneyWithHttpInfo(removeBaggagesFromJourney);
  }

  /**
   * Remove baggages from a journey (asynchronously)
   * @param removeBaggagesFromJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call removeBaggagesFromJourneyAsync(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney, final ApiCallback<Void> callback) throws ApiException {
    okhttp3.Call call = removeBaggagesFromJourneyValidateBeforeCall(removeBaggagesFromJourney, null, null);
    // No return type is given, since this DELETE yields no data to deserialize.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "removeBaggagesFromJourney");
    return call;
  }
  /**
   * Build call for removeBaggagesFromJourney
   * @param removeBaggagesFromJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call removeBaggagesFromJourneyCall(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null, because the path calls toString on it. The DELETE is built
    // without a body unless a plugin supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/baggages"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(removeBaggagesFromJourney.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // A null list leaves the parameter out. With "csv", ids ["b1","b2"] become the single pair
     // baggageIds=b1,b2.
     if (removeBaggagesFromJourney.getBaggageIds() != null) {
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "baggageIds", removeBaggagesFromJourney.getBaggageIds()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // Path and verb alone distinguish this from the other journey operations.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Remove baggages from a journey
   * @param removeBaggagesFromJourney  (required)
   * @return ApiResponse&lt;Void&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> removeBaggagesFromJourneyWithHttpInfo(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney) throws ApiException {
    okhttp3.Call call = removeBaggagesFromJourneyValidateBeforeCall(removeBaggagesFromJourney, null, null);
    // No return type is given, so the ApiResponse carries Void.
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "removeBaggagesFromJourney");
  }

  /**
  * Remove travelers from a journey
  * @param removeTravelersFromJourney  (required)
  * @throws ApiException if fails to make API call
  */
  public void removeTravelersFromJourney(RemoveTravelersFromJourneyRequest removeTravelersFromJourney) throws ApiException {
    // The ApiResponse is discarded, and only an ApiException signals failure.
    removeTravelersFromJourneyWithHttpInfo(removeTravelersFromJourney);
  }

  /**
   * Remove travelers from a journey (asynchronously)
   * @param removeTravelersFromJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call removeTravelersFromJourneyAsync(RemoveTravelersFromJourneyRequest removeTravelersFromJourney, final ApiCallback<Void> callback) throws ApiException {
    okhttp3.Call call = removeTravelersFromJourneyValidateBeforeCall(removeTravelersFromJourney, null, null);
    // No return type is given, since this DELETE yields no data to deserialize.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "removeTravelersFromJourney");
    return call;
  }
  /**
   * Build call for removeTravelersFromJourney
   * @param removeTravelersFromJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call removeTravelersFromJourneyCall(RemoveTravelersFromJourneyRequest removeTravelersFromJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null. The DELETE is built without a body unless a plugin supplies
    // one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/travelers"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(removeTravelersFromJourney.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // Same rule as for baggageIds: null omits travelerIds, and a list ["t1","t2"] is sent as
     // travelerIds=t1,t2.
     if (removeTravelersFromJourney.getTravelerIds() != null) {
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "travelerIds", removeTravelersFromJourney.getTravelerIds()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // Same path as the traveler patch. The DELETE verb and the travelerIds parameter tell the two
    // apart.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Remove travelers from a journey
   * @param removeTravelersFromJourney  (required)
   * @return ApiResponse&lt;Void&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> removeTravelersFromJourneyWithHttpInfo(RemoveTravelersFromJourneyRequest removeTravelersFromJourney) throws ApiException {
    okhttp3.Call call = removeTravelersFromJourneyValidateBeforeCall(removeTravelersFromJourney, null, null);
    // No return type is given, so the ApiResponse carries Void.
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "removeTravelersFromJourney");
  }

  /**
  * Request journey acceptance
  * @param requestAcceptanceOfJourney  (required)
  * @return AcceptanceReply
  * @throws ApiException if fails to make API call
  */
  public AcceptanceReply requestAcceptanceOfJourney(JourneyAcceptanceParams requestAcceptanceOfJourney) throws ApiException {
    // Only the AcceptanceReply body is returned; the status and headers are dropped.
    ApiResponse<AcceptanceReply> resp = requestAcceptanceOfJourneyWithHttpInfo(requestAcceptanceOfJourney);
    return resp.getData();
  }

  /**
   * Request journey acceptance (asynchronously)
   * @param requestAcceptanceOfJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call requestAcceptanceOfJourneyAsync(JourneyAcceptanceParams requestAcceptanceOfJourney, final ApiCallback<AcceptanceReply> callback) throws ApiException {
    // Built with both progress listeners null; the reply arrives only through the callback.
    okhttp3.Call call = requestAcceptanceOfJourneyValidateBeforeCall(requestAcceptanceOfJourney, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourney");
    return call;
  }
  /**
   * Build call for requestAcceptanceOfJourney
   * @param requestAcceptanceOfJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call requestAcceptanceOfJourneyCall(JourneyAcceptanceParams requestAcceptanceOfJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null. The acceptance POST carries no body unless a plugin
    // supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(requestAcceptanceOfJourney.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // The flag is a Boolean with three states: null leaves the parameter out, while true or false
     // is sent as a query pair. Plugins see it through the seeded query map.
     if (requestAcceptanceOfJourney.isAreSecurityQuestionsAnswered() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("areSecurityQuestionsAnswered", requestAcceptanceOfJourney.isAreSecurityQuestionsAnswered()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // POST with no body, unless a plugin supplied one.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
  * Request journey-element acceptance
  * @param requestAcceptanceOfJourneyElement  (required)
  * @return AcceptanceReply
  * @throws ApiException if fails to make API call
  */
  public AcceptanceReply requestAcceptanceOfJourneyElement(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement) throws ApiException {
    // Only the AcceptanceReply body is returned.
    ApiResponse<AcceptanceReply> resp = requestAcceptanceOfJourneyElementWithHttpInfo(requestAcceptanceOfJourneyElement);
    return resp.getData();
  }

  /**
   * Request journey-element acceptance (asynchronously)
   * @param requestAcceptanceOfJourneyElement  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call requestAcceptanceOfJourneyElementAsync(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement, final ApiCallback<AcceptanceReply> callback) throws ApiException {
    // Built with both progress listeners null; the reply arrives only through the callback.
    okhttp3.Call call = requestAcceptanceOfJourneyElementValidateBeforeCall(requestAcceptanceOfJourneyElement, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourneyElement");
    return call;
  }
  /**
   * Build call for requestAcceptanceOfJourneyElement
   * @param requestAcceptanceOfJourneyElement  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call requestAcceptanceOfJourneyElementCall(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyElementId() must be non-null, because the path calls toString on it. This POST has
    // no body unless a plugin supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journey-elements/{journeyElementId}/acceptance"
          .replaceAll("\\{journeyElementId\\}", apiClient.escapeString(requestAcceptanceOfJourneyElement.getJourneyElementId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // Same three-state rule as for journey acceptance. Null omits areSecurityQuestionsAnswered.
     if (requestAcceptanceOfJourneyElement.isAreSecurityQuestionsAnswered() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("areSecurityQuestionsAnswered", requestAcceptanceOfJourneyElement.isAreSecurityQuestionsAnswered()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // POST with no body, unless a plugin supplied one.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Request journey-element acceptance
   * @param requestAcceptanceOfJourneyElement  (required)
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AcceptanceReply> requestAcceptanceOfJourneyElementWithHttpInfo(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement) throws ApiException {
    // Shares the validate-and-build path with the async variant, so plugin rewriting applies to
    // both.
    okhttp3.Call call = requestAcceptanceOfJourneyElementValidateBeforeCall(requestAcceptanceOfJourneyElement, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourneyElement");
  }

  /**
   * Request journey acceptance
   * @param requestAcceptanceOfJourney  (required)
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AcceptanceReply> requestAcceptanceOfJourneyWithHttpInfo(JourneyAcceptanceParams requestAcceptanceOfJourney) throws ApiException {
    // The operation name passed below matches this method's name, as in every other execute call
    // here.
    okhttp3.Call call = requestAcceptanceOfJourneyValidateBeforeCall(requestAcceptanceOfJourney, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourney");
  }

  /**
  * Request bag-tag deliveries
  * @param requestBridaViaDeliveries  (required)
  * @return BagTagsDeliveriesReply
  * @throws ApiException if fails to make API call
  */
  public BagTagsDeliveriesReply requestBridaViaDeliveries(RequestBridaViaDeliveriesRequest requestBridaViaDeliveries) throws ApiException {
    // Only the BagTagsDeliveriesReply body is returned; the status and headers are dropped.
    ApiResponse<BagTagsDeliveriesReply> resp = requestBridaViaDeliveriesWithHttpInfo(requestBridaViaDeliveries);
    return resp.getData();
  }

  /**
   * Request bag-tag deliveries (asynchronously)
   * @param requestBridaViaDeliveries  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call requestBridaViaDeliveriesAsync(RequestBridaViaDeliveriesRequest requestBridaViaDeliveries, final ApiCallback<BagTagsDeliveriesReply> callback) throws ApiException {
    // Built with both progress listeners null; the reply arrives only through the callback.
    okhttp3.Call call = requestBridaViaDeliveriesValidateBeforeCall(requestBridaViaDeliveries, null, null);
    Type localVarReturnType = new TypeToken<BagTagsDeliveriesReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "requestBridaViaDeliveries");
    // The call returned is the one already handed to executeAsync.
    return call;
  }

/**
 * Checkin service operations.
 */




  /**
   * Build call for requestBridaViaDeliveries
   * @param request The request object containing all the parameters used in this function.
   * @param requestProgressListener Callback for upload progress events.
   * @param progressListener Callback for download progress events.
   */
  public Call requestBridaViaDeliveriesCall(
      RequestBridaViaDeliveriesRequest request,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener requestProgressListener,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener2 progressListener) {

    // Only the nested deliveries object is sent as the JSON body. The journey id from the same
    // request goes into the path instead.
    Object localVarPostBody = request.getBagTagsDeliveriesRequest();

    // The request and its journey id must be non-null, because toString() on a null id throws
    // NullPointerException before any call is built. The id is passed through escapeString before
    // it is placed in the path.
    String localVarPath = "/checkin/journeys/{journeyId}/bag-tags-deliveries"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString())) ;

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    // Accept is added only when selectHeaderAccept returns a value, while Content-Type below is
    // put even if it is null.
    String localVarAccept = apiClient.selectHeaderAccept("application/json");
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    String localVarContentType = apiClient.selectHeaderContentType("application/json");
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // This is the default base URL, which a plugin may replace below.
    String localVarBaseUrl = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // With a null plugin list the whole step is skipped and the request goes out exactly as built
    // above.
    if(requestPlugins != null){
        // The context starts from the local query, collection, body, base URL and path values, so
        // the first plugin sees the request as built so far. Headers are not copied in.
        RequestContext originalContext = new RequestContext();
        originalContext.setRequestParamsFromPair(localVarQueryParams);
        originalContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        originalContext.setBody(localVarPostBody);
        originalContext.setBaseUrl(localVarBaseUrl);
        originalContext.setPath(localVarPath);

        RequestContext context = originalContext;
        for (RequestPlugin requestPlugin : requestPlugins) {
            // Plugins run in list order, and each receives the context the previous one returned,
            // so a later plugin sees and can override an earlier one's changes. Each transform
            // result must be a RequestContext, or the cast throws ClassCastException.
            context = (RequestContext) requestPlugin.load().transform(context);
        }

        // A non-empty header map from the plugins replaces the local map as a whole rather than
        // merging into it. The context was never seeded with the local headers, so Accept and
        // Content-Type are sent only if a plugin puts them there. An empty map keeps the local
        // headers.
        if(!context.headerParams.isEmpty()) {
            localVarHeaderParams = context.headerParams;
        }

        // Query parameters are replaced only when the plugins left some. An empty map keeps the
        // local list, which is itself empty for this operation.
        if(!context.requestParamsMap.isEmpty()) {
            localVarQueryParams = context.getRequestParams();
        }

        // The collection list is cleared and rebuilt from the context. Each key's values go
        // through parameterToPairs with the csv collection format, so the context is the sole
        // source of these pairs once it holds any.
        if(!context.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
              localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
            }
        }
        // A null from the context means unchanged, so plugins can replace the body, base URL and
        // path but can never clear them to null.
        localVarPostBody = context.getBody() != null ? context.getBody() : localVarPostBody;
        localVarBaseUrl = context.getBaseUrl() != null ? context.getBaseUrl() : localVarBaseUrl;
        localVarPath = context.getPath() != null ? context.getPath() : localVarPath;
    }

    // No authentication names are given to buildCall for this operation.
    String[] localVarAuthNames = new String[] {  };
    // The path, parameters, body, headers and base URL passed here are the ones left after the
    // plugin step, not necessarily the ones built at the top.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Request Bag Tag Deliveries
   * @param request The request object containing all the parameters used in this function.
   * @return ApiResponse&lt;BagTagsDeliveriesReply&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public ApiResponse<BagTagsDeliveriesReply> requestBridaViaDeliveriesWithHttpInfo(
      RequestBridaViaDeliveriesRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Both progress listeners are passed as null for the synchronous call.
    Call localVarCall = requestBridaViaDeliveriesValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic reply type at runtime so Gson can
    // deserialize into BagTagsDeliveriesReply.
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<BagTagsDeliveriesReply>(){}.getType();
    // The reply plugins and the operation name travel with the call to execute. Any ApiException
    // from execute propagates to the caller unchanged.
    return apiClient.execute(localVarCall,localVarReturnType, replyPlugins, ApiService.DAPI, "requestBridaViaDeliveries");
  }

  /**
   * Build call for retrieveAcceptanceFromJourney
   * @param request The request object containing all the parameters used in this function.
   * @param requestProgressListener Callback for upload progress events.
   * @param progressListener Callback for download progress events.
   */
  public Call retrieveAcceptanceFromJourneyCall(
      RetrieveAcceptanceFromJourneyRequest request,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener requestProgressListener,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener2 progressListener) {

    // GET operations start with no body, and only a plugin can supply one.
    Object localVarPostBody = null;

    // The journey id must be non-null, as in requestBridaViaDeliveriesCall.
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString())) ;

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    String localVarAccept = apiClient.selectHeaderAccept("application/json");
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    String localVarContentType = apiClient.selectHeaderContentType("application/json");
    localVarHeaderParams.put("Content-Type", localVarContentType);
    String localVarBaseUrl = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // The plugin step merges results the same way as in requestBridaViaDeliveriesCall: plugin
    // headers replace the local map, only non-empty query and collection results are taken, and
    // null body, base URL or path values keep the local ones.
    if(this.requestPlugins != null){
        RequestContext originalContext = new RequestContext();
        originalContext.setRequestParamsFromPair(localVarQueryParams);
        originalContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        originalContext.setBody(localVarPostBody);
        originalContext.setBaseUrl(localVarBaseUrl);
        originalContext.setPath(localVarPath);

        RequestContext context = originalContext;
        for (RequestPlugin requestPlugin : this.requestPlugins) {
            context = (RequestContext) requestPlugin.load().transform(context);
        }

        if(!context.headerParams.isEmpty()) {
            localVarHeaderParams = context.headerParams;
        }

        if(!context.requestParamsMap.isEmpty()) {
            localVarQueryParams = context.getRequestParams();
        }

        if(!context.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
              localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
            }
        }
        localVarPostBody = context.getBody() != null ? context.getBody() : localVarPostBody;
        localVarBaseUrl = context.getBaseUrl() != null ? context.getBaseUrl() : localVarBaseUrl;
        localVarPath = context.getPath() != null ? context.getPath() : localVarPath;
    }

    String[] localVarAuthNames = new String[] {  };
    // The request goes out as a GET, with whatever values remain after the plugin step.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Retrieve Acceptance from Journey
   * @param request The request object containing all the parameters used in this function.
   * @return AcceptanceReply
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public AcceptanceReply retrieveAcceptanceFromJourney(
    RetrieveAcceptanceFromJourneyRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // getData drops the status code and headers. Use the WithHttpInfo variant when those are
    // needed.
    ApiResponse<AcceptanceReply> localVarResp = retrieveAcceptanceFromJourneyWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve Acceptance from Journey
   * @param request The request object containing all the parameters used in this function.
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public ApiResponse<AcceptanceReply> retrieveAcceptanceFromJourneyWithHttpInfo(
      RetrieveAcceptanceFromJourneyRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Both progress listeners are passed as null for the synchronous call.
    Call localVarCall = retrieveAcceptanceFromJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(localVarCall,localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveAcceptanceFromJourney");
  }

   /**
   * Retrieve Acceptance from Journey (asynchronously)
   * @param request The request object containing all the parameters used in this function.
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public Call retrieveAcceptanceFromJourneyAsync(
    RetrieveAcceptanceFromJourneyRequest request,
    final com.dalrotia.mirivex.invoker.ApiCallback<AcceptanceReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // The call is built before executeAsync is invoked, so anything thrown while building reaches
    // the caller directly rather than the callback.
    Call localVarCall = retrieveAcceptanceFromJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<AcceptanceReply>(){}.getType();
    // The result or failure is delivered to callback, and the method returns the same call object
    // handed to executeAsync.
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveAcceptanceFromJourney");
    return localVarCall;
  }

  /**
   * Build call for retrieveAcceptanceFromJourneyElement
   * @param request The request object containing all the parameters used in this function.
   * @param requestProgressListener Callback for upload progress events.
   * @param progressListener Callback for download progress events.
   */
  public Call retrieveAcceptanceFromJourneyElementCall(
      RetrieveAcceptanceFromJourneyElementRequest request,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener requestProgressListener,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener2 progressListener) {

    Object localVarPostBody = null;

    // The journey element id must be non-null, or toString() throws NullPointerException.
    String localVarPath = "/checkin/journey-elements/{journeyElementId}/acceptance"
        .replaceAll("\\{journeyElementId\\}", apiClient.escapeString(request.getJourneyElementId().toString())) ;

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    String localVarAccept = apiClient.selectHeaderAccept("application/json");
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    String localVarContentType = apiClient.selectHeaderContentType("application/json");
    localVarHeaderParams.put("Content-Type", localVarContentType);
    String localVarBaseUrl = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // The plugin step merges results the same way as in requestBridaViaDeliveriesCall.
    if(this.requestPlugins != null){
        RequestContext originalContext = new RequestContext();
        originalContext.setRequestParamsFromPair(localVarQueryParams);
        originalContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        originalContext.setBody(localVarPostBody);
        originalContext.setBaseUrl(localVarBaseUrl);
        originalContext.setPath(localVarPath);

        RequestContext context = originalContext;
        for (RequestPlugin requestPlugin : this.requestPlugins) {
            context = (RequestContext) requestPlugin.load().transform(context);
        }

        if(!context.headerParams.isEmpty()) {
            localVarHeaderParams = context.headerParams;
        }

        if(!context.requestParamsMap.isEmpty()) {
            localVarQueryParams = context.getRequestParams();
        }

        if(!context.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
              localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
            }
        }
        localVarPostBody = context.getBody() != null ? context.getBody() : localVarPostBody;
        localVarBaseUrl = context.getBaseUrl() != null ? context.getBaseUrl() : localVarBaseUrl;
        localVarPath = context.getPath() != null ? context.getPath() : localVarPath;
    }

    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Retrieve Acceptance from Journey Element
   * @param request The request object containing all the parameters used in this function.
   * @return AcceptanceReply
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public AcceptanceReply retrieveAcceptanceFromJourneyElement(
    RetrieveAcceptanceFromJourneyElementRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the deserialized body is returned, and an ApiException from the request propagates.
    ApiResponse<AcceptanceReply> localVarResp = retrieveAcceptanceFromJourneyElementWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve Acceptance from Journey Element
   * @param request The request object containing all the parameters used in this function.
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public ApiResponse<AcceptanceReply> retrieveAcceptanceFromJourneyElementWithHttpInfo(
      RetrieveAcceptanceFromJourneyElementRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = retrieveAcceptanceFromJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(localVarCall,localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveAcceptanceFromJourneyElement");
  }

   /**
   * Retrieve Acceptance from Journey Element (asynchronously)
   * @param request The request object containing all the parameters used in this function.
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public Call retrieveAcceptanceFromJourneyElementAsync(
    RetrieveAcceptanceFromJourneyElementRequest request,
    final com.dalrotia.mirivex.invoker.ApiCallback<AcceptanceReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // The call is built before executeAsync is invoked, and the returned object is that same call.
    Call localVarCall = retrieveAcceptanceFromJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<AcceptanceReply>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveAcceptanceFromJourneyElement");
    return localVarCall;
  }

  /**
   * Build call for retrieveContactFromJourney
   * @param request The request object containing all the parameters used in this function.
   * @param requestProgressListener Callback for upload progress events.
   * @param progressListener Callback for download progress events.
   */
  public Call retrieveContactFromJourneyCall(
      RetrieveContactFromJourneyRequest request,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener requestProgressListener,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener2 progressListener) {

    Object localVarPostBody = null;

    // Both placeholders are filled in turn, so the journey id and contact id must both be
    // non-null.
    String localVarPath = "/checkin/journeys/{journeyId}/contacts/{contactId}"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString()))
        .replaceAll("\\{contactId\\}", apiClient.escapeString(request.getContactId().toString())) ;

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    String localVarAccept = apiClient.selectHeaderAccept("application/json");
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    String localVarContentType = apiClient.selectHeaderContentType("application/json");
    localVarHeaderParams.put("Content-Type", localVarContentType);
    String localVarBaseUrl = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // The plugin step merges results the same way as in requestBridaViaDeliveriesCall.
    if(this.requestPlugins != null){
        RequestContext originalContext = new RequestContext();
        originalContext.setRequestParamsFromPair(localVarQueryParams);
        originalContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        originalContext.setBody(localVarPostBody);
        originalContext.setBaseUrl(localVarBaseUrl);
        originalContext.setPath(localVarPath);

        RequestContext context = originalContext;
        for (RequestPlugin requestPlugin : this.requestPlugins) {
            context = (RequestContext) requestPlugin.load().transform(context);
        }

        if(!context.headerParams.isEmpty()) {
            localVarHeaderParams = context.headerParams;
        }

        if(!context.requestParamsMap.isEmpty()) {
            localVarQueryParams = context.getRequestParams();
        }

        if(!context.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
              localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
            }
        }
        localVarPostBody = context.getBody() != null ? context.getBody() : localVarPostBody;
        localVarBaseUrl = context.getBaseUrl() != null ? context.getBaseUrl() : localVarBaseUrl;
        localVarPath = context.getPath() != null ? context.getPath() : localVarPath;
    }

    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Retrieve contact from journey
   * @param request The request object containing all the parameters used in this function.
   * @return OrderContactResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public OrderContactResponse retrieveContactFromJourney(
    RetrieveContactFromJourneyRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the deserialized body is returned, and an ApiException from the request propagates.
    ApiResponse<OrderContactResponse> localVarResp = retrieveContactFromJourneyWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve contact from journey
   * @param request The request object containing all the parameters used in this function.
   * @return ApiResponse&lt;OrderContactResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public ApiResponse<OrderContactResponse> retrieveContactFromJourneyWithHttpInfo(
      RetrieveContactFromJourneyRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = retrieveContactFromJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderContactResponse>(){}.getType();
    return apiClient.execute(localVarCall,localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveContactFromJourney");
  }

   /**
   * Retrieve contact from journey (asynchronously)
   * @param request The request object containing all the parameters used in this function.
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public Call retrieveContactFromJourneyAsync(
    RetrieveContactFromJourneyRequest request,
    final com.dalrotia.mirivex.invoker.ApiCallback<OrderContactResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // The call is built before executeAsync is invoked, and the returned object is that same call.
    Call localVarCall = retrieveContactFromJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderContactResponse>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveContactFromJourney");
    return localVarCall;
  }

  /**
   * Build call for retrieveContactsFromJourney
   * @param request The request object containing all the parameters used in this function.
   * @param requestProgressListener Callback for upload progress events.
   * @param progressListener Callback for download progress events.
   */
  public Call retrieveContactsFromJourneyCall(
      RetrieveContactsFromJourneyRequest request,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener requestProgressListener,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener2 progressListener) {

    Object localVarPostBody = null;

    // The journey id must be non-null, or toString() throws NullPointerException.
    String localVarPath = "/checkin/journeys/{journeyId}/contacts"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString())) ;

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();
    String localVarAccept = apiClient.selectHeaderAccept("application/json");
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    String localVarContentType = apiClient.selectHeaderContentType("application/json");
    localVarHeaderParams.put("Content-Type", localVarContentType);
    String localVarBaseUrl = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // The plugin step merges results the same way as in requestBridaViaDeliveriesCall.
    if(this.requestPlugins != null){
        RequestContext originalContext = new RequestContext();
        originalContext.setRequestParamsFromPair(localVarQueryParams);
        originalContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        originalContext.setBody(localVarPostBody);
        originalContext.setBaseUrl(localVarBaseUrl);
        originalContext.setPath(localVarPath);

        RequestContext context = originalContext;
        for (RequestPlugin requestPlugin : this.requestPlugins) {
            context = (RequestContext) requestPlugin.load().transform(context);
        }

        if(!context.headerParams.isEmpty()) {
            localVarHeaderParams = context.headerParams;
        }

        if(!context.requestParamsMap.isEmpty()) {
            localVarQueryParams = context.getRequestParams();
        }

        if(!context.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
              localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
            }
        }
        localVarPostBody = context.getBody() != null ? context.getBody() : localVarPostBody;
        localVarBaseUrl = context.getBaseUrl() != null ? context.getBaseUrl() : localVarBaseUrl;
        localVarPath = context.getPath() != null ? context.getPath() : localVarPath;
    }

    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Retrieve contacts from journey
   * @param request The request object containing all the parameters used in this function.
   * @return ContactsListReply
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public ContactsListReply retrieveContactsFromJourney(
    RetrieveContactsFromJourneyRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the deserialized body is returned, and an ApiException from the request propagates.
    ApiResponse<ContactsListReply> localVarResp = retrieveContactsFromJourneyWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve contacts from journey
   * @param request The request object containing all the parameters used in this function.
   * @return ApiResponse&lt;ContactsListReply&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public ApiResponse<ContactsListReply> retrieveContactsFromJourneyWithHttpInfo(
      RetrieveContactsFromJourneyRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = retrieveContactsFromJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<ContactsListReply>(){}.getType();
    return apiClient.execute(localVarCall,localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveContactsFromJourney");
  }

   /**
   * Retrieve contacts from journey (asynchronously)
   * @param request The request object containing all the parameters used in this function.
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public Call retrieveContactsFromJourneyAsync(
    RetrieveContactsFromJourneyRequest request,
    final com.dalrotia.mirivex.invoker.ApiCallback<ContactsListReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // The call is built before executeAsync is invoked, and the returned object is that same call.
    Call localVarCall = retrieveContactsFromJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<ContactsListReply>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveContactsFromJourney");
    return localVarCall;
  }

  /**
   * Retrieve Frequent Flyer Card from Journey Element
   * @param request The request object containing all the parameters used in this function.
   * @return FrequentFlyerCardsListReply
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public FrequentFlyerCardsListReply retrieveFrequentFlyerCardFromJourneyElement(
    FrequentFlyerCardRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // This returns only the deserialized body of the WithHttpInfo variant, and an ApiException
    // from the request propagates.
    ApiResponse<FrequentFlyerCardsListReply> localVarResp = retrieveFrequentFlyerCardFromJourneyElementWithHttpInfo(request);
    return localVarResp.getData();
  }

   /**
   * Retrieve Frequent Flyer Card from Journey Element (asynchronously)
   * @param request The request object containing all the parameters used in this function.
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException If the call fails.
   */
  public Call retrieveFrequentFlyerCardFromJourneyElementAsync(
    FrequentFlyerCardRequest request,
    final com.dalrotia.mirivex.invoker.ApiCallback<FrequentFlyerCardsListReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // The call is built before executeAsync is invoked, and the result or failure goes to
    // callback.
    Call localVarCall = retrieveFrequentFlyerCardFromJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new com.google.gson.reflect.TypeToken<FrequentFlyerCardsListReply>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardFromJourneyElement");
    return localVarCall;
  }

/**
 * Builds and runs the check-in GET calls. Every *Call method takes the same steps: fill the path
 * template, set the default headers, let the request plugins rewrite the request, then hand
 * everything to buildCall. A null requestPlugins list skips the rewrite stage. replyPlugins are
 * passed unchanged, even when null, to execute and executeAsync.
 */

    /**
     * Builds the GET for a journey element's frequent flyer cards without running it. The request
     * must not be null.
     */
    public Call retrieveFrequentFlyerCardFromJourneyElementCall(FrequentFlyerCardRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        // Throws NullPointerException when the request has no journey element id. apiClient
        // escapes the id before it is put into the path template.
        String path = "/checkin/journey-elements/{journeyElementId}/frequent-flyer-cards"
                .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        // selectHeaderAccept may return null, and then no Accept header is set.
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        // Set even though this is a GET with no body unless a plugin supplies one.
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        // Default base URL, which the plugins may replace for each request.
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                // Each plugin gets the context returned by the previous one, so list order decides
                // which rewrite wins. load() is called again for every request built.
                requestContext = requestPlugin.load().transform(requestContext);
            }
            // The context is never given the Accept and Content-Type headers set above, so if any
            // plugin sets a header this map replaces them. Both are then sent only if a plugin
            // adds them back.
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            // An empty plugin map keeps the original query parameters, so plugins can add or
            // change them but cannot remove them all.
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                // The plugin's list fully replaces the collection parameters, and each key is
                // turned into pairs with the csv collection format.
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            // A null from the plugins means keep the current value, so body, base URL and path can
            // be replaced here but never cleared back to null.
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        // The auth name list is empty, so buildCall gets no authentication schemes for this
        // operation.
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<FrequentFlyerCardsListReply> retrieveFrequentFlyerCardFromJourneyElementWithHttpInfo(FrequentFlyerCardRequest request) throws ApiException {
        Call call = retrieveFrequentFlyerCardFromJourneyElementValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic reply type at runtime so the body can
        // be deserialized. The operation name is passed to execute along with the reply plugins,
        // so it should stay the same as this method's operation.
        Type returnType = new TypeToken<FrequentFlyerCardsListReply>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardFromJourneyElement");
    }

    /**
     * Blocking. Returns only the deserialized body, so status and headers are lost; use
     * retrieveJourneyWithHttpInfo to read them. An ApiException from the call is thrown on to the
     * caller.
     */
    public JourneyReply retrieveJourney(JourneyRequest request) throws ApiException {
        ApiResponse<JourneyReply> resp = retrieveJourneyWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the same call that was passed to executeAsync. The result comes back through
     * callback, not through the return value.
     */
    public Call retrieveJourneyAsync(JourneyRequest request, final ApiCallback<JourneyReply> callback) throws ApiException {
        Call call = retrieveJourneyValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyReply>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourney");
        return call;
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public JourneyBaggagesReply retrieveJourneyBaggages(JourneyBaggagesRequest request) throws ApiException {
        ApiResponse<JourneyBaggagesReply> resp = retrieveJourneyBaggagesWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneyBaggagesAsync(JourneyBaggagesRequest request, final ApiCallback<JourneyBaggagesReply> callback) throws ApiException {
        Call call = retrieveJourneyBaggagesValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneyBaggages");
        return call;
    }

    /**
     * Builds the GET for a journey's baggages in the same steps as the frequent flyer cards call.
     * Throws NullPointerException when the request has no journey id.
     */
    public Call retrieveJourneyBaggagesCall(JourneyBaggagesRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journeys/{journeyId}/baggages"
                .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyBaggagesReply> retrieveJourneyBaggagesWithHttpInfo(JourneyBaggagesRequest request) throws ApiException {
        Call call = retrieveJourneyBaggagesValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourneyBaggages");
    }

    /**
     * Builds the GET for one journey. Throws NullPointerException when the request has no journey
     * id.
     */
    public Call retrieveJourneyCall(JourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journeys/{journeyId}"
                .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public JourneyElement retrieveJourneyElement(JourneyElementRequest request) throws ApiException {
        ApiResponse<JourneyElement> resp = retrieveJourneyElementWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneyElementAsync(JourneyElementRequest request, final ApiCallback<JourneyElement> callback) throws ApiException {
        Call call = retrieveJourneyElementValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElement>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneyElement");
        return call;
    }

    /**
     * Builds the GET for one journey element. Throws NullPointerException when the request has no
     * journey element id.
     */
    public Call retrieveJourneyElementCall(JourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journey-elements/{journeyElementId}"
                .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyElement> retrieveJourneyElementWithHttpInfo(JourneyElementRequest request) throws ApiException {
        Call call = retrieveJourneyElementValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElement>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourneyElement");
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public JourneyElements retrieveJourneyElements(JourneyElementsRequest request) throws ApiException {
        ApiResponse<JourneyElements> resp = retrieveJourneyElementsWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneyElementsAsync(JourneyElementsRequest request, final ApiCallback<JourneyElements> callback) throws ApiException {
        Call call = retrieveJourneyElementsValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElements>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneyElements");
        return call;
    }

    /**
     * Builds the GET that lists journey elements. Unlike the other builders it uses a fixed path
     * and passes the journey id as a query parameter.
     */
    public Call retrieveJourneyElementsCall(JourneyElementsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journey-elements";
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        // When journeyId is null it is left out of the query rather than sent empty. This list
        // then seeds the plugin context.
        if (request.getJourneyId() != null)
            queryParams.addAll(apiClient.parameterToPair("journeyId", request.getJourneyId()));
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyElements> retrieveJourneyElementsWithHttpInfo(JourneyElementsRequest request) throws ApiException {
        Call call = retrieveJourneyElementsValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElements>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourneyElements");
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyReply> retrieveJourneyWithHttpInfo(JourneyRequest request) throws ApiException {
        Call call = retrieveJourneyValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyReply>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourney");
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public BridaViaResponse retrieveJourneys(RetrieveJourneysRequest request) throws ApiException {
        ApiResponse<BridaViaResponse> resp = retrieveJourneysWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneysAsync(RetrieveJourneysRequest request, final ApiCallback<BridaViaResponse> callback)  {
        Call call = retrieveJourneysValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<BridaViaResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneys");
        return call;
    }


/**
 * Check-in endpoints. Each operation builds an ApiCall, lets the request plugins rewrite it, then
 * runs it through apiClient with the reply plugins and the operation's name. The sync form returns
 * only the data. The WithHttpInfo form returns the full ApiResponse. The Async form hands the call
 * to executeAsync and returns it.
 */

  /**
   * With no plugin lists, both stay null. The plugin block in every Call builder is then skipped,
   * and null reply plugins are passed to execute.
   */
  public CheckinApi(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * The lists are stored as given, not copied, so later changes to them by the caller affect calls
   * built afterwards.
   */
  public CheckinApi(ApiClient apiClient, List<RequestPlugin> requestPlugins, List<ReplyPlugin> replyPlugins) {
    this.apiClient = apiClient;
    this.requestPlugins = requestPlugins;
    this.replyPlugins = replyPlugins;
  }
  /**
   * apiClient stays null here until setApiClient is called. Every Call builder dereferences
   * apiClient, so building any call before that throws a NullPointerException.
   */
  public CheckinApi(List<RequestPlugin> requestPlugins, List<ReplyPlugin> replyPlugins) {
    this.requestPlugins = requestPlugins;
    this.replyPlugins = replyPlugins;
  }

  /**
   * Build call for retrieveJourneys
   * @param request request holding the journey body
   * @param progressListener Progress listener
   * @param requestProgressListener Request progress listener
   * @return Call to execute
   */
  public okhttp3.Call retrieveJourneysCall(RetrieveJourneysRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener requestProgressListener) {
    // request must be non-null; its journey body is sent as the POST body and may be replaced by a
    // plugin.
    Object localVarPostBody = request.getPostJourneyBody();

    // create path and map variables
    String localVarPath = "/checkin/journeys";

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is only sent when selectHeaderAccept gives a non-null value. Content-Type below is
    // always set.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

    // No authentication scheme names are passed to buildCall for this operation.
    String[] localVarAuthNames = new String[] {  };

    // The base URL used unless a plugin returns a non-null one.
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    // Kept apart from localVarPath so a plugin's path can replace the built one while the context
    // was seeded with the original.
    String localVarPathInner = localVarPath;

    // let the request plugins rewrite params, body, base URL and path
    if (requestPlugins!=null){
      // A fresh context is made per call, so nothing one call's plugins set carries into the next.
      // Only params, body, base URL and path are put into it; the local headers are not.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      // This path already has its placeholders filled in, so plugins see the concrete id, not the
      // template.
      context.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Each plugin gets the context returned by the one before it, so list order decides which
        // rewrite wins. A plugin that returns anything other than a RequestContext fails here with
        // a ClassCastException.
        context =(RequestContext) requestPlugin.load().transform(context);
      }
      // A non-empty header map from the plugins replaces the whole local map, so the Accept and
      // Content-Type entries built above are dropped unless a plugin put them back. An empty map
      // keeps the local headers.
      if(!context.headerParams.isEmpty()) localVarHeaderParams=context.headerParams;
      // Query params are only taken from the context when its map is non-empty. A plugin therefore
      // cannot remove every query param; an empty result keeps the original list.
      if(!context.requestParamsMap.isEmpty()) localVarQueryParams = context.getRequestParams();
      if(!context.requestParamsList.isEmpty()) {
        // The original pairs are cleared before the context's entries are added, so the plugin's
        // collection params replace them rather than append. Each entry is expanded with the "csv"
        // collection format.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String,List<String>> entry: context.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // A null body, base URL or path from the plugins means "keep the original", so a plugin
      // cannot blank any of them out.
      if(context.getBody()!=null) localVarPostBody = context.getBody();
      if(context.getBaseUrl()!=null) baseUrl = context.getBaseUrl();
      if(context.getPath()!=null) localVarPathInner = context.getPath();
    }

    return apiClient.buildCall(localVarPathInner, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * retrieveJourneys
   * @param request request holding the journey body
   * @return ApiResponse&lt;BridaViaResponse&gt;
   * @throws ApiException If the call fails
   */
  public ApiResponse<BridaViaResponse> retrieveJourneysWithHttpInfo(RetrieveJourneysRequest request) throws ApiException {
    // The progress listeners are passed as null in every non-Call entry point.
    okhttp3.Call call = retrieveJourneysValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass captures the full type for Gson deserialization of the
    // reply.
    Type localVarReturnType = new TypeToken<BridaViaResponse>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveJourneys");
  }

  /**
   * Setters only affect calls built after them; a call already built keeps what it was built with.
   */
  public void setApiClient(ApiClient apiClient) {
    this.apiClient = apiClient;
  }

  /**
   * Read on every execute, so a change applies to the next call.
   */
  public void setReplyPlugins(List<ReplyPlugin> replyPlugins) {
    this.replyPlugins = replyPlugins;
  }

  /**
   * Read on every Call build; null turns plugin rewriting off.
   */
  public void setRequestPlugins(List<RequestPlugin> requestPlugins) {
    this.requestPlugins = requestPlugins;
  }

  /**
   * updateJourneyElement
   * @param request request holding the journey element id and body
   * @return JourneyElement
   * @throws ApiException If the call fails
   */
  public JourneyElement updateJourneyElement(UpdateJourneyElementRequest request) throws ApiException {
    // getData drops the status code and headers; use updateJourneyElementWithHttpInfo when they
    // are needed.
    ApiResponse<JourneyElement> localVarResp = updateJourneyElementWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * updateJourneyElement (asynchronously)
   * @param request request holding the journey element id and body
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If the call cannot be prepared
   */
  public okhttp3.Call updateJourneyElementAsync(UpdateJourneyElementRequest request, final ApiCallback<JourneyElement> callback) throws ApiException {

    // The returned call is the same instance given to executeAsync, so the caller holds the call
    // that is running.
    okhttp3.Call call = updateJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneyElement>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateJourneyElement");
    return call;
  }

  /**
   * Build call for updateJourneyElement
   * @param request request holding the journey element id and body
   * @param progressListener Progress listener
   * @param requestProgressListener Request progress listener
   * @return Call to execute
   */
  public okhttp3.Call updateJourneyElementCall(UpdateJourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener requestProgressListener) {
    // request and its journey element id must be non-null; toString() on a null id throws a
    // NullPointerException before any request is built.
    Object localVarPostBody = request.getUpdateJourneyElementRequest();

    // create path and map variables
    String localVarPath = "/checkin/journey-elements/{journeyElementId}"
      .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

    String[] localVarAuthNames = new String[] {  };

    String baseUrl = ApiConfig.DAPI_BASE_URL;
    String localVarPathInner = localVarPath;

    // let the request plugins rewrite params, body, base URL and path
    if (requestPlugins!=null){
      // Same plugin rules as in retrieveJourneysCall: list order matters, non-empty headers
      // replace the local ones, and null results keep the originals.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        context =(RequestContext) requestPlugin.load().transform(context);
      }
      if(!context.headerParams.isEmpty()) localVarHeaderParams=context.headerParams;
      if(!context.requestParamsMap.isEmpty()) localVarQueryParams = context.getRequestParams();
      if(!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String,List<String>> entry: context.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if(context.getBody()!=null) localVarPostBody = context.getBody();
      if(context.getBaseUrl()!=null) baseUrl = context.getBaseUrl();
      if(context.getPath()!=null) localVarPathInner = context.getPath();
    }

    // The element update is sent as PATCH, unlike the POST used for retrieveJourneys.
    return apiClient.buildCall(localVarPathInner, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * updateJourneyElement
   * @param request request holding the journey element id and body
   * @return ApiResponse&lt;JourneyElement&gt;
   * @throws ApiException If the call fails
   */
  public ApiResponse<JourneyElement> updateJourneyElementWithHttpInfo(UpdateJourneyElementRequest request) throws ApiException {
    okhttp3.Call call = updateJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneyElement>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateJourneyElement");
  }

  /**
   * updateJourneySeats
   * @param request request holding the journey id and seats body
   * @return JourneySeatsResponse
   * @throws ApiException If the call fails
   */
  public JourneySeatsResponse updateJourneySeats(UpdateJourneySeatsRequest request) throws ApiException {
    ApiResponse<JourneySeatsResponse> localVarResp = updateJourneySeatsWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * updateJourneySeats (asynchronously)
   * @param request request holding the journey id and seats body
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If the call cannot be prepared
   */
  public okhttp3.Call updateJourneySeatsAsync(UpdateJourneySeatsRequest request, final ApiCallback<JourneySeatsResponse> callback) throws ApiException {

    okhttp3.Call call = updateJourneySeatsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneySeatsResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateJourneySeats");
    return call;
  }

  /**
   * Build call for updateJourneySeats
   * @param request request holding the journey id and seats body
   * @param progressListener Progress listener
   * @param requestProgressListener Request progress listener
   * @return Call to execute
   */
  public okhttp3.Call updateJourneySeatsCall(UpdateJourneySeatsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener requestProgressListener) {
    Object localVarPostBody = request.getPostSeatsBody();

    // The journey id is escaped with apiClient.escapeString before it replaces {journeyId}; a null
    // id throws a NullPointerException here.
    String localVarPath = "/checkin/journeys/{journeyId}/seats"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

    String[] localVarAuthNames = new String[] {  };

    String baseUrl = ApiConfig.DAPI_BASE_URL;
    String localVarPathInner = localVarPath;

    // let the request plugins rewrite params, body, base URL and path
    if (requestPlugins!=null){
      // Same plugin handling as in retrieveJourneysCall, seeded with the path after {journeyId} is
      // filled in.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        context =(RequestContext) requestPlugin.load().transform(context);
      }
      if(!context.headerParams.isEmpty()) localVarHeaderParams=context.headerParams;
      if(!context.requestParamsMap.isEmpty()) localVarQueryParams = context.getRequestParams();
      if(!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String,List<String>> entry: context.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if(context.getBody()!=null) localVarPostBody = context.getBody();
      if(context.getBaseUrl()!=null) baseUrl = context.getBaseUrl();
      if(context.getPath()!=null) localVarPathInner = context.getPath();
    }

    // Seats are updated with PATCH on the journey's seats path.
    return apiClient.buildCall(localVarPathInner, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * updateJourneySeats
   * @param request request holding the journey id and seats body
   * @return ApiResponse&lt;JourneySeatsResponse&gt;
   * @throws ApiException If the call fails
   */
  public ApiResponse<JourneySeatsResponse> updateJourneySeatsWithHttpInfo(UpdateJourneySeatsRequest request) throws ApiException {
    okhttp3.Call call = updateJourneySeatsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneySeatsResponse>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateJourneySeats");
  }

  /**
   * updateVoluntaryDeniedBoardingOnJourney
   * @param request request holding the journey id and desired status
   * @return AcceptanceReply
   * @throws ApiException If the call fails
   */
  public AcceptanceReply updateVoluntaryDeniedBoardingOnJourney(UpdateVoluntaryDeniedBoardingOnJourneyRequest request) throws ApiException {
    ApiResponse<AcceptanceReply> localVarResp = updateVoluntaryDeniedBoardingOnJourneyWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * updateVoluntaryDeniedBoardingOnJourney (asynchronously)
   * @param request request holding the journey id and desired status
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If the call cannot be prepared
   */
  public okhttp3.Call updateVoluntaryDeniedBoardingOnJourneyAsync(UpdateVoluntaryDeniedBoardingOnJourneyRequest request, final ApiCallback<AcceptanceReply> callback) throws ApiException {

    okhttp3.Call call = updateVoluntaryDeniedBoardingOnJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    // The operation name passed here matches the method name, as in the other execute and
    // executeAsync calls.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateVoluntaryDeniedBoardingOnJourney");
    return call;
  }

  /**
   * Build call for updateVoluntaryDeniedBoardingOnJourney
   * @param request request holding the journey id and desired status
   * @param progressListener Progress listener
   * @param requestProgressListener Request progress listener
   * @return Call to execute
   */
  public okhttp3.Call updateVoluntaryDeniedBoardingOnJourneyCall(UpdateVoluntaryDeniedBoardingOnJourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener requestProgressListener) {
    // The desired status value itself is the request body, not a wrapping object. A plugin may
    // still swap it for another body.
    Object localVarPostBody = request.isDesiredVoluntaryDeniedBoardingStatus();

    // A null journey id throws a NullPointerException here, before plugins run.
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance/voluntary-denied-boarding"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

    String[] localVarAuthNames = new String[] {  };

    String baseUrl = ApiConfig.DAPI_BASE_URL;
    String localVarPathInner = localVarPath;

    // let the request plugins rewrite params, body, base URL and path
    if (requestPlugins!=null){
      // Same plugin handling as in retrieveJourneysCall.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        context =(RequestContext) requestPlugin.load().transform(context);
      }
      if(!context.headerParams.isEmpty()) localVarHeaderParams=context.headerParams;
      if(!context.requestParamsMap.isEmpty()) localVarQueryParams = context.getRequestParams();
      if(!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String,List<String>> entry: context.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if(context.getBody()!=null) localVarPostBody = context.getBody();
      if(context.getBaseUrl()!=null) baseUrl = context.getBaseUrl();
      if(context.getPath()!=null) localVarPathInner = context.getPath();
    }

    return apiClient.buildCall(localVarPathInner, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * updateVoluntaryDeniedBoardingOnJourney
   * @param request request holding the journey id and desired status
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws ApiException If the call fails
   */
  public ApiResponse<AcceptanceReply> updateVoluntaryDeniedBoardingOnJourneyWithHttpInfo(UpdateVoluntaryDeniedBoardingOnJourneyRequest request) throws ApiException {
    okhttp3.Call call = updateVoluntaryDeniedBoardingOnJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateVoluntaryDeniedBoardingOnJourney");
  }
  /**
   * updateVoluntaryDeniedBoardingOnJourneyElement
   * @param request request holding the journey element id and desired status
   * @return AcceptanceReply
   * @throws ApiException If the call fails
   */
  public AcceptanceReply updateVoluntaryDeniedBoardingOnJourneyElement(UpdateVoluntaryDeniedBoardingOnJourneyElementRequest request) throws ApiException {
    ApiResponse<AcceptanceReply> localVarResp = updateVoluntaryDeniedBoardingOnJourneyElementWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * updateVoluntaryDeniedBoardingOnJourneyElement (asynchronously)
   * @param request request holding the journey element id and desired status
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If the call cannot be prepared
   */
  public okhttp3.Call updateVoluntaryDeniedBoardingOnJourneyElementAsync(UpdateVoluntaryDeniedBoardingOnJourneyElementRequest request, final ApiCallback<AcceptanceReply> callback) throws ApiException {

    okhttp3.Call call = updateVoluntaryDeniedBoardingOnJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateVoluntaryDeniedBoardingOnJourneyElement");
    return call;
  }

  /**
   * Build call for updateVoluntaryDeniedBoardingOnJourneyElement
   * @param request request holding the journey element id and desired status
   * @param progressListener Progress listener
   * @param requestProgressListener Request progress listener
   * @return Call to execute
   */
  public okhttp3.Call updateVoluntaryDeniedBoardingOnJourneyElementCall(UpdateVoluntaryDeniedBoardingOnJourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener requestProgressListener) {
    // As for the journey form, the bare status value is the body, here sent for one journey
    // element.
    Object localVarPostBody = request.isDesiredVoluntaryDeniedBoardingStatus();

    // A null journey element id throws a NullPointerException here, before plugins run.
    String localVarPath = "/checkin/journey-elements/{journeyElementId}/acceptance/voluntary-denied-boarding"
      .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) { localVarHeaderParams.put("Accept", localVarAccept); }

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

    String[] localVarAuthNames = new String[] {  };

    String baseUrl = ApiConfig.DAPI_BASE_URL;
    String localVarPathInner = localVarPath;

    // let the request plugins rewrite params, body, base URL and path
    if (requestPlugins!=null){
      // Same plugin handling as in retrieveJourneysCall.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        context =(RequestContext) requestPlugin.load().transform(context);
      }
      if(!context.headerParams.isEmpty()) localVarHeaderParams=context.headerParams;
      if(!context.requestParamsMap.isEmpty()) localVarQueryParams = context.getRequestParams();
      if(!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String,List<String>> entry: context.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if(context.getBody()!=null) localVarPostBody = context.getBody();
      if(context.getBaseUrl()!=null) baseUrl = context.getBaseUrl();
      if(context.getPath()!=null) localVarPathInner = context.getPath();
    }

    return apiClient.buildCall(localVarPathInner, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * updateVoluntaryDeniedBoardingOnJourneyElement
   * @param request request holding the journey element id and desired status
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws ApiException If the call fails
   */
  public ApiResponse<AcceptanceReply> updateVoluntaryDeniedBoardingOnJourneyElementWithHttpInfo(UpdateVoluntaryDeniedBoardingOnJourneyElementRequest request) throws ApiException {
    okhttp3.Call call = updateVoluntaryDeniedBoardingOnJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateVoluntaryDeniedBoardingOnJourneyElement");
  }

  // rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast is unchecked and erased, so nothing is checked at runtime. The original throwable,
    // checked or not, propagates as is. The RuntimeException return type lets a caller write
    // "throw rethrow$(e)" so the compiler treats the branch as ending.
    throw (T) thrown;
  }
}
