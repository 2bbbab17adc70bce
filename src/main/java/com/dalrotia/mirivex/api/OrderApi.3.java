package com.dalrotia.mirivex.api;

import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ProgressListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import payment.model.AcknowledgeReply;
import payment.model.AcknowledgeRequest;
import payment.model.RetrieveApisRequest;
import payment.model.RetrieveContactRequest;
import payment.model.RetrieveContactsRequest;
import payment.model.RetrieveFoidRequest;
import payment.model.RetrieveFrequentFlyerCardRequest;
import payment.model.RetrieveFrequentFlyerCardsRequest;
import payment.model.RetrieveOrderChangeRequest;
import payment.model.RetrieveOrderRequest;
import payment.model.RetrieveOtherServiceInformationFromOrderRequest;
import payment.model.RetrieveOtherServiceInformationsFromOrderRequest;
import payment.model.RetrieveRemarkFromOrderRequest;
import payment.model.RemarksFromOrderRequest;
import payment.model.RetrieveSeatRequest;
import payment.model.RetrieveSeatsRequest;
import payment.model.RetrieveServiceRequest;
import payment.model.RetrieveServicesRequest;
import payment.model.SpecialKeywordFromOrderRequest;
import payment.model.RetrieveSpecialKeywordsRequest;
import payment.model.RetrieveSpecialServiceRequestRequest;
import payment.model.RetrieveSpecialServiceRequestsRequest;
import payment.model.UpdateContactInOrderRequest;
import payment.model.RetrieveTravelDocumentRequest;
import payment.model.UpdateContactsInOrderRequest;
import payment.model.RetrieveTravelDocumentsRequest;
import payment.model.RetrieveTravelersFromOrderRequest;
import payment.model.RetrieveTravelersRequest;
import payment.model.UpdateOtherServiceInformationInOrderRequest;
import payment.model.UpdateOtherServiceInformationsInOrderRequest;
import payment.model.UpdateRemarkInOrderRequest;
import payment.model.UpdateRemarksInOrderRequest;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Client for order-level operations. Each private ...ValidateBeforeCall method rejects a request
 * whose required fields are null with an ApiException before the matching ...Call builder runs, so
 * no call object is ever built for an incomplete request.
 */
public class OrderApi {
    /**
     * Runs the built calls; acknowledgeAsync hands its call to executeAsync on this client.
     */
    private ApiClient apiClient;
    /**
     * Passed as-is to executeAsync with the call; the shown methods neither read nor change the
     * list.
     */
    private List<ReplyPlugin> replyPlugins;

    /**
     * Requires both the order id and the traveler id. The checks run in order, so a request
     * missing both reports only the order id. Only null is rejected; the values themselves are not
     * inspected. A null request fails with NullPointerException on the first getter, not with
     * ApiException.
     */
    private Call retrieveAPISFromOrderValidateBeforeCall(RetrieveApisRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveAPISFromOrder(Async)");
        }
        // verify the required parameter 'request.getTravelerId()' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling retrieveAPISFromOrder(Async)");
        }

        // Reached only when both ids are non-null; the two listeners are passed on untouched, in
        // the same positions.
        return retrieveAPISFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Same pattern for a single contact: the order id is checked first, then the contact id.
     */
    private Call retrieveContactFromOrderValidateBeforeCall(RetrieveContactRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveContactFromOrder(Async)");
        }
        // verify the required parameter 'request.getContactId()' is set
        if (request.getContactId() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactId()' when calling retrieveContactFromOrder(Async)");
        }

        return retrieveContactFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked, unlike the single-contact path, which also
     * needs a contact id.
     */
    private Call retrieveContactsFromOrderValidateBeforeCall(RetrieveContactsRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveContactsFromOrder(Async)");
        }

        return retrieveContactsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Only the order id is checked here.
     */
    private Call retrieveFOIDFromOrderValidateBeforeCall(RetrieveFoidRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveFOIDFromOrder(Async)");
        }

        return retrieveFOIDFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the frequent flyer card id.
     */
    private Call retrieveFrequentFlyerCardFromOrderValidateBeforeCall(RetrieveFrequentFlyerCardRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveFrequentFlyerCardFromOrder(Async)");
        }
        // verify the required parameter 'request.getFrequentFlyerCardId()' is set
        if (request.getFrequentFlyerCardId() == null) {
            throw new ApiException("Missing the required parameter 'request.getFrequentFlyerCardId()' when calling retrieveFrequentFlyerCardFromOrder(Async)");
        }

        return retrieveFrequentFlyerCardFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveFrequentFlyerCardsFromOrderValidateBeforeCall(RetrieveFrequentFlyerCardsRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveFrequentFlyerCardsFromOrder(Async)");
        }

        return retrieveFrequentFlyerCardsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the order change id; a request with neither is reported
     * for the order id.
     */
    private Call retrieveOrderChangeValidateBeforeCall(RetrieveOrderChangeRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOrderChange(Async)");
        }
        // verify the required parameter 'request.getOrderChangeId()' is set
        if (request.getOrderChangeId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderChangeId()' when calling retrieveOrderChange(Async)");
        }

        return retrieveOrderChangeCall(request, requestListener, responseListener);
    }

    // Declares no checked exception: anything thrown is rethrown unchecked.
    private Call retrieveOrderValidateBeforeCall(RetrieveOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) {
        // The try covers both the id check and retrieveOrderCall, so the ApiException thrown just
        // below is caught by this method's own catch instead of leaving as a declared checked
        // exception.
        try {
            // verify the required parameter 'request.getOrderId()' is set
            if (request.getOrderId() == null) {
                throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOrder(Async)");
            }

            return retrieveOrderCall(request, requestListener, responseListener);
        } catch (Throwable undeclared) {
            // Catching Throwable also takes in Errors and runtime exceptions from
            // retrieveOrderCall, so every failure of this method leaves through this one
            // statement. Writing it as a throw tells the compiler the branch cannot complete
            // normally, so no return is needed after the catch.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * The order id is checked first, then the other service information id.
     */
    private Call retrieveOtherServiceInformationFromOrderValidateBeforeCall(RetrieveOtherServiceInformationFromOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOtherServiceInformationFromOrder(Async)");
        }
        // verify the required parameter 'request.getOtherServiceInformationId()' is set
        if (request.getOtherServiceInformationId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOtherServiceInformationId()' when calling retrieveOtherServiceInformationFromOrder(Async)");
        }

        return retrieveOtherServiceInformationFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveOtherServiceInformationsFromOrderValidateBeforeCall(RetrieveOtherServiceInformationsFromOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOtherServiceInformationsFromOrder(Async)");
        }

        return retrieveOtherServiceInformationsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the remark id.
     */
    private Call retrieveRemarkFromOrderValidateBeforeCall(RetrieveRemarkFromOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveRemarkFromOrder(Async)");
        }
        // verify the required parameter 'request.getRemarkId()' is set
        if (request.getRemarkId() == null) {
            throw new ApiException("Missing the required parameter 'request.getRemarkId()' when calling retrieveRemarkFromOrder(Async)");
        }

        return retrieveRemarkFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Takes a RemarksFromOrderRequest; only the order id is checked.
     */
    private Call retrieveRemarksFromOrderValidateBeforeCall(RemarksFromOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveRemarksFromOrder(Async)");
        }

        return retrieveRemarksFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the seat id.
     */
    private Call retrieveSeatFromOrderValidateBeforeCall(RetrieveSeatRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSeatFromOrder(Async)");
        }
        // verify the required parameter 'request.getSeatId()' is set
        if (request.getSeatId() == null) {
            throw new ApiException("Missing the required parameter 'request.getSeatId()' when calling retrieveSeatFromOrder(Async)");
        }

        return retrieveSeatFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveSeatsFromOrderValidateBeforeCall(RetrieveSeatsRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSeatsFromOrder(Async)");
        }

        return retrieveSeatsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the service id.
     */
    private Call retrieveServiceFromOrderValidateBeforeCall(RetrieveServiceRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveServiceFromOrder(Async)");
        }
        // verify the required parameter 'request.getServiceId()' is set
        if (request.getServiceId() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceId()' when calling retrieveServiceFromOrder(Async)");
        }

        return retrieveServiceFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveServicesFromOrderValidateBeforeCall(RetrieveServicesRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveServicesFromOrder(Async)");
        }

        return retrieveServicesFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Takes a SpecialKeywordFromOrderRequest; the order id is checked first, then the special
     * keyword id.
     */
    private Call retrieveSpecialKeywordFromOrderValidateBeforeCall(SpecialKeywordFromOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialKeywordFromOrder(Async)");
        }
        // verify the required parameter 'request.getSpecialKeywordId()' is set
        if (request.getSpecialKeywordId() == null) {
            throw new ApiException("Missing the required parameter 'request.getSpecialKeywordId()' when calling retrieveSpecialKeywordFromOrder(Async)");
        }

        return retrieveSpecialKeywordFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveSpecialKeywordsFromOrderValidateBeforeCall(RetrieveSpecialKeywordsRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialKeywordsFromOrder(Async)");
        }

        return retrieveSpecialKeywordsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the special service request id.
     */
    private Call retrieveSpecialServiceRequestFromOrderValidateBeforeCall(RetrieveSpecialServiceRequestRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialServiceRequestFromOrder(Async)");
        }
        // verify the required parameter 'request.getSpecialServiceRequestId()' is set
        if (request.getSpecialServiceRequestId() == null) {
            throw new ApiException("Missing the required parameter 'request.getSpecialServiceRequestId()' when calling retrieveSpecialServiceRequestFromOrder(Async)");
        }

        return retrieveSpecialServiceRequestFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveSpecialServiceRequestsFromOrderValidateBeforeCall(RetrieveSpecialServiceRequestsRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialServiceRequestsFromOrder(Async)");
        }

        return retrieveSpecialServiceRequestsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the travel document id.
     */
    private Call retrieveTravelDocumentValidateBeforeCall(RetrieveTravelDocumentRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelDocument(Async)");
        }
        // verify the required parameter 'request.getTravelDocumentId()' is set
        if (request.getTravelDocumentId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelDocumentId()' when calling retrieveTravelDocument(Async)");
        }

        return retrieveTravelDocumentCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveTravelDocumentsValidateBeforeCall(RetrieveTravelDocumentsRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelDocuments(Async)");
        }

        return retrieveTravelDocumentsCall(request, requestListener, responseListener);
    }

    /**
     * Unlike retrieveTravelersValidateBeforeCall, this one also requires a traveler id, so a
     * request that carries only an order id is rejected here.
     */
    private Call retrieveTravelersFromOrderValidateBeforeCall(RetrieveTravelersFromOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelersFromOrder(Async)");
        }
        // verify the required parameter 'request.getTravelerId()' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling retrieveTravelersFromOrder(Async)");
        }

        return retrieveTravelersFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Only the order id is required; no traveler id is checked.
     */
    private Call retrieveTravelersValidateBeforeCall(RetrieveTravelersRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelers(Async)");
        }

        return retrieveTravelersCall(request, requestListener, responseListener);
    }

    /**
     * Update paths also require the patch body. It is checked last, so a request missing an id is
     * reported for the id first. A null body never reaches updateContactInOrderCall.
     */
    private Call updateContactInOrderValidateBeforeCall(UpdateContactInOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateContactInOrder(Async)");
        }
        // verify the required parameter 'request.getContactId()' is set
        if (request.getContactId() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactId()' when calling updateContactInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchContactBody()' is set
        if (request.getPatchContactBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchContactBody()' when calling updateContactInOrder(Async)");
        }

        return updateContactInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Bulk update: requires the order id and the patch body, but no contact id.
     */
    private Call updateContactsInOrderValidateBeforeCall(UpdateContactsInOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateContactsInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchContactsBody()' is set
        if (request.getPatchContactsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchContactsBody()' when calling updateContactsInOrder(Async)");
        }

        return updateContactsInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Three checks, in order: order id, other service information id, then the patch body.
     */
    private Call updateOtherServiceInformationInOrderValidateBeforeCall(UpdateOtherServiceInformationInOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateOtherServiceInformationInOrder(Async)");
        }
        // verify the required parameter 'request.getOtherServiceInformationId()' is set
        if (request.getOtherServiceInformationId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOtherServiceInformationId()' when calling updateOtherServiceInformationInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchOtherServiceInformationBody()' is set
        if (request.getPatchOtherServiceInformationBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchOtherServiceInformationBody()' when calling updateOtherServiceInformationInOrder(Async)");
        }

        return updateOtherServiceInformationInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Bulk update: requires the order id and the patch body, but no per-item id.
     */
    private Call updateOtherServiceInformationsInOrderValidateBeforeCall(UpdateOtherServiceInformationsInOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateOtherServiceInformationsInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchOtherServiceInformationsBody()' is set
        if (request.getPatchOtherServiceInformationsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchOtherServiceInformationsBody()' when calling updateOtherServiceInformationsInOrder(Async)");
        }

        return updateOtherServiceInformationsInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Three checks, in order: order id, remark id, then the patch body.
     */
    private Call updateRemarkInOrderValidateBeforeCall(UpdateRemarkInOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateRemarkInOrder(Async)");
        }
        // verify the required parameter 'request.getRemarkId()' is set
        if (request.getRemarkId() == null) {
            throw new ApiException("Missing the required parameter 'request.getRemarkId()' when calling updateRemarkInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchRemarkBody()' is set
        if (request.getPatchRemarkBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchRemarkBody()' when calling updateRemarkInOrder(Async)");
        }

        return updateRemarkInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Bulk update: requires the order id and the patch body, but no remark id.
     */
    private Call updateRemarksInOrderValidateBeforeCall(UpdateRemarksInOrderRequest request, ProgressListener requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateRemarksInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchRemarksBody()' is set
        if (request.getPatchRemarksBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchRemarksBody()' when calling updateRemarksInOrder(Async)");
        }

        return updateRemarksInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Sends an acknowledge request and returns the reply data.
     * @param request the acknowledge request
     * @return AcknowledgeReply
     * @throws ApiException
     *          if fails to make API call
     */
    public AcknowledgeReply acknowledge(AcknowledgeRequest request) throws ApiException {
        // Keeps only the reply data from the with-HTTP-info result; call acknowledgeWithHttpInfo
        // directly when more than the data is needed. Any exception from it propagates unchanged.
        return acknowledgeWithHttpInfo(request).getData();
    }

    /**
     * Sends an acknowledge request asynchronously.
     * @param request the acknowledge request
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If the request fails validation
     */
    public Call acknowledgeAsync(AcknowledgeRequest request, final ApiCallback<AcknowledgeReply> callback) throws ApiException {

        // No progress listeners are attached on the async path. An ApiException from this step
        // leaves the method directly, before executeAsync runs, so the callback is never invoked
        // for it.
        Call call = acknowledgeValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic type AcknowledgeReply available at
        // runtime, which erasure would otherwise lose, and gives executeAsync the concrete reply
        // type.
        Type localVarReturnType = new TypeToken<AcknowledgeReply>(){}.getType();
        // The service tag and the "acknowledge" operation name travel with the call, and the reply
        // plugins are passed as-is.
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "acknowledge");
        // Returned once the call has been handed off; the reply arrives later through the
        // callback, so the caller gets no data here.
        return call;
    }
}
