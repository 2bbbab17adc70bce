package com.dalrotia.mirivex.api;

import okhttp3.Call;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.Configuration2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import java.util.List;
import payment.model.AcknowledgeRequest;
import payment.model.AddAPISRequest;
import payment.model.AddContactsToOrderRequest;
import payment.model.AddFOIDToOrderRequest;
import payment.model.AddFrequentFlyerCardsRequest;
import payment.model.AddHotelsToOrderRequest;
import payment.model.AddInsurancesToOrderRequest;
import payment.model.AddOtherServiceInformationsToOrderRequest;
import payment.model.AddRemarksToOrderRequest;
import payment.model.AddSeatsToOrderRequest;
import payment.model.AddServicesToOrderRequest;
import payment.model.AddSpecialKeywordsToOrderRequest;
import payment.model.AddSpecialServiceRequestsRequest;
import payment.model.AirBoundExchangesConfirmationRequest;
import payment.model.CancelAndRefundOrderRequest;
import payment.model.CancelHotelsFromOrderRequest;
import payment.model.CancelOrderRequest;
import payment.model.CheckHotelExchangeEligibilityRequest;
import payment.model.CheckHotelRefundEligibilityRequest;
import payment.model.CheckInsuranceExchangeEligibilityRequest;
import payment.model.ConfirmAlternativeOfferRequest;
import payment.model.ConfirmOrderChangesPaymentRecordsRequest;
import payment.model.ConfirmPaymentRecordsRequest;
import payment.model.CreateAsynchronousJobForAlternativeOfferConfirmationRequest;
import payment.model.CreateOrderChangesPaymentRecordsRequest;
import payment.model.CreateOrderRequest;
import payment.model.CreatePaymentRecordsRequest;
import payment.model.DeleteAPISFromOrderRequest;

/**
 * Each ...ValidateBeforeCall method rejects a request whose required fields are null with an
 * ApiException before the matching ...Call method is invoked, so no call object is built from an
 * incomplete request. The checks run in a fixed order and stop at the first null, so the message
 * names only one missing field even when several are absent. Only null is rejected; blank or empty
 * values pass through unchanged. A null request object itself fails with a NullPointerException
 * from its first getter, not with an ApiException.
 */
public class OrderApi {
    private ApiClient apiClient;
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    /**
     * The client is read from Configuration2 once, when the object is constructed. A later change
     * to the default client does not affect instances that already exist.
     */
    public OrderApi() {
        this(Configuration2.getDefaultApiClient());
    }

    /**
     * orderId is checked before the acknowledge body, so a request missing both reports the
     * orderId. Neither listener is checked, so either one may be null at this point. What a null
     * listener means is decided by acknowledgeCall.
     */
    private Call acknowledgeValidateBeforeCall(AcknowledgeRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling acknowledge(Async)");
        }
        if (request.getAcknowledgeRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAcknowledgeRequest()' when calling acknowledge(Async)");
        }
        return acknowledgeCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The travelerId is required between orderId and the body. deleteAPISFromOrder requires the
     * same orderId and travelerId pair.
     */
    private Call addAPISToOrderValidateBeforeCall(AddAPISRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addAPISToOrder(Async)");
        }
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling addAPISToOrder(Async)");
        }
        if (request.getPostAPISBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostAPISBody()' when calling addAPISToOrder(Async)");
        }
        return addAPISToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the contacts body.
     */
    private Call addContactsToOrderValidateBeforeCall(AddContactsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addContactsToOrder(Async)");
        }
        if (request.getPostContactsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostContactsBody()' when calling addContactsToOrder(Async)");
        }
        return addContactsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the FOID body.
     */
    private Call addFOIDToOrderValidateBeforeCall(AddFOIDToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addFOIDToOrder(Async)");
        }
        if (request.getPostFOIDBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostFOIDBody()' when calling addFOIDToOrder(Async)");
        }
        return addFOIDToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the frequent flyer cards body.
     */
    private Call addFrequentFlyerCardsToOrderValidateBeforeCall(AddFrequentFlyerCardsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addFrequentFlyerCardsToOrder(Async)");
        }
        if (request.getPostFrequentFlyerCardsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostFrequentFlyerCardsBody()' when calling addFrequentFlyerCardsToOrder(Async)");
        }
        return addFrequentFlyerCardsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the hotels body.
     */
    private Call addHotelsToOrderValidateBeforeCall(AddHotelsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addHotelsToOrder(Async)");
        }
        if (request.getPostHotelsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostHotelsBody()' when calling addHotelsToOrder(Async)");
        }
        return addHotelsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the insurances body.
     */
    private Call addInsurancesToOrderValidateBeforeCall(AddInsurancesToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addInsurancesToOrder(Async)");
        }
        if (request.getPostInsurancesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostInsurancesBody()' when calling addInsurancesToOrder(Async)");
        }
        return addInsurancesToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the other-service-informations body.
     */
    private Call addOtherServiceInformationsToOrderValidateBeforeCall(AddOtherServiceInformationsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addOtherServiceInformationsToOrder(Async)");
        }
        if (request.getPostOtherServiceInformationsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostOtherServiceInformationsBody()' when calling addOtherServiceInformationsToOrder(Async)");
        }
        return addOtherServiceInformationsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the remarks body.
     */
    private Call addRemarksToOrderValidateBeforeCall(AddRemarksToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addRemarksToOrder(Async)");
        }
        if (request.getPostRemarksBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostRemarksBody()' when calling addRemarksToOrder(Async)");
        }
        return addRemarksToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the seats body.
     */
    private Call addSeatsToOrderValidateBeforeCall(AddSeatsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addSeatsToOrder(Async)");
        }
        if (request.getPostOrderSeatsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostOrderSeatsBody()' when calling addSeatsToOrder(Async)");
        }
        return addSeatsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the services body.
     */
    private Call addServicesToOrderValidateBeforeCall(AddServicesToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addServicesToOrder(Async)");
        }
        if (request.getPostOrderServicesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostOrderServicesBody()' when calling addServicesToOrder(Async)");
        }
        return addServicesToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the special keywords body.
     */
    private Call addSpecialKeywordsToOrderValidateBeforeCall(AddSpecialKeywordsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addSpecialKeywordsToOrder(Async)");
        }
        if (request.getPostSpecialKeywordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostSpecialKeywordsBody()' when calling addSpecialKeywordsToOrder(Async)");
        }
        return addSpecialKeywordsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the special service requests body.
     */
    private Call addSpecialServiceRequestsToOrderValidateBeforeCall(AddSpecialServiceRequestsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addSpecialServiceRequestsToOrder(Async)");
        }
        if (request.getPostSpecialServiceRequestsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostSpecialServiceRequestsBody()' when calling addSpecialServiceRequestsToOrder(Async)");
        }
        return addSpecialServiceRequestsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The confirmation body is required; a request holding only the orderId is rejected before
     * airBoundExchangesConfirmationCall runs.
     */
    private Call airBoundExchangesConfirmationValidateBeforeCall(AirBoundExchangesConfirmationRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling airBoundExchangesConfirmation(Async)");
        }
        if (request.getAirBoundExchangesConfirmationBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getAirBoundExchangesConfirmationBody()' when calling airBoundExchangesConfirmation(Async)");
        }
        return airBoundExchangesConfirmationCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Only orderId is required, and nothing else in the request is checked. A cancel-and-refund
     * request with no other fields set still reaches cancelAndRefundOrderCall.
     */
    private Call cancelAndRefundOrderValidateBeforeCall(CancelAndRefundOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling cancelAndRefundOrder(Async)");
        }
        return cancelAndRefundOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * As with the other cancel operations, orderId is the only required field.
     */
    private Call cancelHotelsFromOrderValidateBeforeCall(CancelHotelsFromOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling cancelHotelsFromOrder(Async)");
        }
        return cancelHotelsFromOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * orderId is the only required field; any other request content is left to cancelOrderCall.
     */
    private Call cancelOrderValidateBeforeCall(CancelOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling cancelOrder(Async)");
        }
        return cancelOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Even though this is an eligibility check, it still requires a body
     * (getPostHotelsExchangeBody) as well as the orderId.
     */
    private Call checkHotelExchangeEligibilityValidateBeforeCall(CheckHotelExchangeEligibilityRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling checkHotelExchangeEligibility(Async)");
        }
        if (request.getPostHotelsExchangeBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostHotelsExchangeBody()' when calling checkHotelExchangeEligibility(Async)");
        }
        return checkHotelExchangeEligibilityCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The refund eligibility check requires the informative refund body in addition to the
     * orderId.
     */
    private Call checkHotelRefundEligibilityValidateBeforeCall(CheckHotelRefundEligibilityRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling checkHotelRefundEligibility(Async)");
        }
        if (request.getPostHotelsInformativeRefundBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostHotelsInformativeRefundBody()' when calling checkHotelRefundEligibility(Async)");
        }
        return checkHotelRefundEligibilityCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The insurance exchange check requires the exchange body in addition to the orderId.
     */
    private Call checkInsuranceExchangeEligibilityValidateBeforeCall(CheckInsuranceExchangeEligibilityRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling checkInsuranceExchangeEligibility(Async)");
        }
        if (request.getPostInsurancesExchangeBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostInsurancesExchangeBody()' when calling checkInsuranceExchangeEligibility(Async)");
        }
        return checkInsuranceExchangeEligibilityCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires the same two fields as createAsynchronousJobForAlternativeOfferConfirmation, so any
     * request that passes one of these checks also passes the other.
     */
    private Call confirmAlternativeOfferValidateBeforeCall(ConfirmAlternativeOfferRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling confirmAlternativeOffer(Async)");
        }
        if (request.getAlternativeOfferConfirmationRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAlternativeOfferConfirmationRequest()' when calling confirmAlternativeOffer(Async)");
        }
        return confirmAlternativeOfferCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Same three-field rule and order as createOrderChangesPaymentRecords: orderId, then
     * orderChangeId, then the confirm body.
     */
    private Call confirmOrderChangesPaymentRecordsValidateBeforeCall(ConfirmOrderChangesPaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling confirmOrderChangesPaymentRecords(Async)");
        }
        if (request.getOrderChangeId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderChangeId()' when calling confirmOrderChangesPaymentRecords(Async)");
        }
        if (request.getConfirmPaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getConfirmPaymentRecordsBody()' when calling confirmOrderChangesPaymentRecords(Async)");
        }
        return confirmOrderChangesPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Unlike confirmOrderChangesPaymentRecords, no orderChangeId is required here. Only orderId
     * and the confirm body are checked, in that order.
     */
    private Call confirmPaymentRecordsValidateBeforeCall(ConfirmPaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling confirmPaymentRecords(Async)");
        }
        if (request.getConfirmPaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getConfirmPaymentRecordsBody()' when calling confirmPaymentRecords(Async)");
        }
        return confirmPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Uses the same field rule as confirmAlternativeOffer: orderId first, then
     * getAlternativeOfferConfirmationRequest().
     */
    private Call createAsynchronousJobForAlternativeOfferConfirmationValidateBeforeCall(CreateAsynchronousJobForAlternativeOfferConfirmationRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling createAsynchronousJobForAlternativeOfferConfirmation(Async)");
        }
        if (request.getAlternativeOfferConfirmationRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAlternativeOfferConfirmationRequest()' when calling createAsynchronousJobForAlternativeOfferConfirmation(Async)");
        }
        return createAsynchronousJobForAlternativeOfferConfirmationCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Order-change payment records need both the orderId and the orderChangeId, and the body is
     * checked last. A request missing all three reports only the orderId, and one missing the
     * change id and the body reports only the change id.
     */
    private Call createOrderChangesPaymentRecordsValidateBeforeCall(CreateOrderChangesPaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling createOrderChangesPaymentRecords(Async)");
        }
        if (request.getOrderChangeId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderChangeId()' when calling createOrderChangesPaymentRecords(Async)");
        }
        if (request.getCreatePaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getCreatePaymentRecordsBody()' when calling createOrderChangesPaymentRecords(Async)");
        }
        return createOrderChangesPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * This is the one method in the class that does not require an orderId. cartId is the single
     * required field, and no other field of the request is checked before createOrderCall runs.
     */
    private Call createOrderValidateBeforeCall(CreateOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getCartId() == null) {
            throw new ApiException("Missing the required parameter 'request.getCartId()' when calling createOrder(Async)");
        }
        return createOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Unlike createOrderChangesPaymentRecords, no orderChangeId is required. Only orderId and the
     * create body are checked, in that order.
     */
    private Call createPaymentRecordsValidateBeforeCall(CreatePaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling createPaymentRecords(Async)");
        }
        if (request.getCreatePaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getCreatePaymentRecordsBody()' when calling createPaymentRecords(Async)");
        }
        return createPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Three fields are required here, checked in the order orderId, travelerId, then
     * regulatoryApisDetailIds. The detail ids are only tested for null, so an empty value still
     * reaches deleteAPISFromOrderCall.
     */
    private Call deleteAPISFromOrderValidateBeforeCall(DeleteAPISFromOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling deleteAPISFromOrder(Async)");
        }
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling deleteAPISFromOrder(Async)");
        }
        if (request.getRegulatoryApisDetailIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getRegulatoryApisDetailIds()' when calling deleteAPISFromOrder(Async)");
        }
        return deleteAPISFromOrderCall(request, progressRequestListener2, progressRequestListener);
    }
}
