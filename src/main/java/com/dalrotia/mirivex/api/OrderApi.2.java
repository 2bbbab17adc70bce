package com.dalrotia.mirivex.api;

import payment.model.DeleteContactFromOrderRequest;
import payment.model.DeleteContactsFromOrderRequest;
import payment.model.DeleteFOIDFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardsFromOrderRequest;
import payment.model.DeleteHotelsFromOrderRequest;
import payment.model.DeleteInsurancesFromOrderRequest;
import payment.model.DeleteOtherServiceInformationFromOrderRequest;
import payment.model.DeleteOtherServiceInformationsFromOrderRequest;
import payment.model.DeletePaymentRecordsRequest;
import payment.model.DeleteRemarkFromOrderRequest;
import payment.model.DeleteRemarksFromOrderRequest;
import payment.model.DeleteSeatFromOrderRequest;
import payment.model.DeleteSeatsFromOrderRequest;
import payment.model.DeleteServiceFromOrderRequest;
import payment.model.DeleteServicesFromOrderRequest;
import payment.model.PatchOrderTravelerRequest;
import payment.model.DeleteSpecialKeywordFromOrderRequest;
import payment.model.PatchOrderTravelersRequest;
import payment.model.DeleteSpecialKeywordsRequest;
import payment.model.DeleteSpecialServiceRequestFromOrderRequest;
import payment.model.DeleteSpecialServiceRequestsFromOrderRequest;
import payment.model.IssueTravelDocumentsRequest;
import payment.model.AlternativeOfferConfirmationJobRequest;
import payment.model.ReplaceTicketingArrangementsRequest;
import payment.model.RepriceOrderRequest;
import payment.model.GetListOfOrderPreviewsRequest;
import payment.model.GetOrderEligibilitiesRequest;
import payment.model.ExchangeHotelsInOrderRequest;
import payment.model.ExchangeInsurancesInOrderRequest;
import okhttp3.Call;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;

/**
 * Pre-flight checks for order operations. Each ...ValidateBeforeCall method throws ApiException
 * when a required request field is null. Only after every check passes does it build the ApiCall
 * through the matching ...Call method, so a request that fails a check never produces a call
 * object. Only null is rejected: empty strings and empty id lists get through. The request itself
 * must be non-null, because a null request fails with a NullPointerException on its first getter
 * rather than with an ApiException. Both progress listeners are handed on unchanged.
 */
public class OrderApi {

	private Call deleteContactFromOrderValidateBeforeCall(DeleteContactFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		// orderId is always checked before the item id. A request missing both therefore reports
		// orderId only, and callers learn of one missing field per attempt.
		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteContactFromOrder(Async)");
		}

		if (request.getContactId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getContactId()' when calling deleteContactFromOrder(Async)");
		}

		// The call is built only after both checks have passed. Moving this line above them would
		// create a call for an incomplete request.
		Call call = deleteContactFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteContactsFromOrderValidateBeforeCall(DeleteContactsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteContactsFromOrder(Async)");
		}

		// A null list is rejected but an empty list is not, so a request naming zero contacts
		// still produces a call.
		if (request.getContactIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getContactIds()' when calling deleteContactsFromOrder(Async)");
		}

		Call call = deleteContactsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteFOIDFromOrderValidateBeforeCall(DeleteFOIDFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteFOIDFromOrder(Async)");
		}

		// The identification detail ids must be non-null; an empty collection passes, as with the
		// other bulk deletes.
		if (request.getFormOfIdentificationDetailIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getFormOfIdentificationDetailIds()' when calling deleteFOIDFromOrder(Async)");
		}

		Call call = deleteFOIDFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteFrequentFlyerCardFromOrderValidateBeforeCall(DeleteFrequentFlyerCardFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteFrequentFlyerCardFromOrder(Async)");
		}

		if (request.getFrequentFlyerCardId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getFrequentFlyerCardId()' when calling deleteFrequentFlyerCardFromOrder(Async)");
		}

		Call call = deleteFrequentFlyerCardFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteFrequentFlyerCardsFromOrderValidateBeforeCall(DeleteFrequentFlyerCardsFromOrderRequest request, 
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteFrequentFlyerCardsFromOrder(Async)");
		}

		if (request.getFrequentFlyerCardsIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getFrequentFlyerCardsIds()' when calling deleteFrequentFlyerCardsFromOrder(Async)");
		}

		Call call = deleteFrequentFlyerCardsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}	

	/**
	 * This method is marked deprecated, yet it still enforces the same rule as its neighbours:
	 * both orderId and ids must be non-null.
	 */
	@Deprecated
	private Call deleteHotelsFromOrderValidateBeforeCall(DeleteHotelsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteHotelsFromOrder(Async)");
		}

		// The generic getIds() name is the hotel id list for this request type, and it is required
		// like the other id lists.
		if (request.getIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getIds()' when calling deleteHotelsFromOrder(Async)");
		}

		Call call = deleteHotelsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteInsurancesFromOrderValidateBeforeCall(DeleteInsurancesFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteInsurancesFromOrder(Async)");
		}

		if (request.getInsuranceIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getInsuranceIds()' when calling deleteInsurancesFromOrder(Async)");
		}

		Call call = deleteInsurancesFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Single-id variant of deleteOtherServiceInformationsFromOrder. Its method name and error text
	 * spell the operation deleteOTherServiceInformationFromOrder, so anything matching on the
	 * message must use that exact casing.
	 */
	private Call deleteOTherServiceInformationFromOrderValidateBeforeCall(DeleteOtherServiceInformationFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteOTherServiceInformationFromOrder(Async)");
		}

		if (request.getOtherServiceInformationId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOtherServiceInformationId()' when calling deleteOTherServiceInformationFromOrder(Async)");
		}

		Call call = deleteOTherServiceInformationFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteOtherServiceInformationsFromOrderValidateBeforeCall(DeleteOtherServiceInformationsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteOtherServiceInformationsFromOrder(Async)");
		}

		if (request.getOtherServiceInformationIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOtherServiceInformationIds()' when calling deleteOtherServiceInformationsFromOrder(Async)");
		}

		Call call = deleteOtherServiceInformationsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * orderId is the only field checked here. The request goes out with whatever else it carries,
	 * and no other field of it can cause an ApiException at this stage.
	 */
	private Call deletePaymentRecordsValidateBeforeCall(DeletePaymentRecordsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deletePaymentRecords(Async)");
		}

		Call call = deletePaymentRecordsCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteRemarkFromOrderValidateBeforeCall(DeleteRemarkFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteRemarkFromOrder(Async)");
		}

		// Single-remark variant; remarkId must be non-null, and an empty value is not rejected
		// here.
		if (request.getRemarkId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getRemarkId()' when calling deleteRemarkFromOrder(Async)");
		}

		Call call = deleteRemarkFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteRemarksFromOrderValidateBeforeCall(DeleteRemarksFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteRemarksFromOrder(Async)");
		}

		if (request.getRemarkIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getRemarkIds()' when calling deleteRemarksFromOrder(Async)");
		}

		Call call = deleteRemarksFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSeatFromOrderValidateBeforeCall(DeleteSeatFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSeatFromOrder(Async)");
		}

		// Single-seat variant; seatId is required in addition to orderId.
		if (request.getSeatId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSeatId()' when calling deleteSeatFromOrder(Async)");
		}
		
		Call call = deleteSeatFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSeatsFromOrderValidateBeforeCall(DeleteSeatsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSeatsFromOrder(Async)");
		}

		// Bulk seat variant; the seatIds list must be non-null, but an empty list passes.
		if (request.getSeatIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSeatIds()' when calling deleteSeatsFromOrder(Async)");
		}
		
		Call call = deleteSeatsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteServiceFromOrderValidateBeforeCall(DeleteServiceFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteServiceFromOrder(Async)");
		}

		// Single-service variant; serviceId is required in addition to orderId.
		if (request.getServiceId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getServiceId()' when calling deleteServiceFromOrder(Async)");
		}

		Call call = deleteServiceFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteServicesFromOrderValidateBeforeCall(DeleteServicesFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteServicesFromOrder(Async)");
		}

		if (request.getServiceIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getServiceIds()' when calling deleteServicesFromOrder(Async)");
		}

		Call call = deleteServicesFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSpecialKeywordFromOrderValidateBeforeCall(DeleteSpecialKeywordFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialKeywordFromOrder(Async)");
		}

		if (request.getSpecialKeywordId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialKeywordId()' when calling deleteSpecialKeywordFromOrder(Async)");
		}

		Call call = deleteSpecialKeywordFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * The request type is DeleteSpecialKeywordsRequest, while the operation named in the error
	 * text is deleteSpecialKeywordsFromOrder. Searches by either name find only one of the two.
	 */
	private Call deleteSpecialKeywordsFromOrderValidateBeforeCall(DeleteSpecialKeywordsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialKeywordsFromOrder(Async)");
		}

		if (request.getSpecialKeywordIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialKeywordIds()' when calling deleteSpecialKeywordsFromOrder(Async)");
		}

		Call call = deleteSpecialKeywordsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSpecialServiceRequestFromOrderValidateBeforeCall(DeleteSpecialServiceRequestFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialServiceRequestFromOrder(Async)");
		}

		// Single special-service-request variant; only the null case of the id is refused here.
		if (request.getSpecialServiceRequestId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialServiceRequestId()' when calling deleteSpecialServiceRequestFromOrder(Async)");
		}

		Call call = deleteSpecialServiceRequestFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSpecialServiceRequestsFromOrderValidateBeforeCall(DeleteSpecialServiceRequestsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialServiceRequestsFromOrder(Async)");
		}

		// Bulk variant; the id list must be non-null, and an empty list still produces a call.
		if (request.getSpecialServiceRequestIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialServiceRequestIds()' when calling deleteSpecialServiceRequestsFromOrder(Async)");
		}

		Call call = deleteSpecialServiceRequestsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call exchangeHotelsInOrderValidateBeforeCall(ExchangeHotelsInOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling exchangeHotelsInOrder(Async)");
		}

		// The exchange body is required as a whole, and none of its contents are inspected here.
		if (request.getPostHotelsExchangeBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPostHotelsExchangeBody()' when calling exchangeHotelsInOrder(Async)");
		}

		Call call = exchangeHotelsInOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call exchangeInsurancesInOrderValidateBeforeCall(ExchangeInsurancesInOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling exchangeInsurancesInOrder(Async)");
		}

		// Same rule as the hotel exchange: orderId and the insurance exchange body must both be
		// non-null.
		if (request.getPostInsurancesExchangeBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPostInsurancesExchangeBody()' when calling exchangeInsurancesInOrder(Async)");
		}

		Call call = exchangeInsurancesInOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Named as a read, but it is guarded like the single-item deletes: both the order id and the
	 * job id must be set.
	 */
	private Call getAlternativeOfferConfirmationJobValidateBeforeCall(AlternativeOfferConfirmationJobRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling getAlternativeOfferConfirmationJob(Async)");
		}

		if (request.getAlternativeOfferConfirmationJobId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getAlternativeOfferConfirmationJobId()' when calling getAlternativeOfferConfirmationJob(Async)");
		}

		Call call = getAlternativeOfferConfirmationJobCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * This is the only check method here that tests no field and declares no ApiException. Every
	 * request, a null one included, is passed straight to getListOfOrderPreviewsCall, so any rule
	 * on its content has to be enforced past this point.
	 */
	private Call getListOfOrderPreviewsValidateBeforeCall(GetListOfOrderPreviewsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener) {

		Call call = getListOfOrderPreviewsCall(request, progressListener2, progressListener);
		return call;
	}

	private Call getOrderEligibilitiesValidateBeforeCall(GetOrderEligibilitiesRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling getOrderEligibilities(Async)");
		}

		// targetAction must be non-null. Its value is not checked against any set of allowed
		// actions here.
		if (request.getTargetAction() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getTargetAction()' when calling getOrderEligibilities(Async)");
		}

		Call call = getOrderEligibilitiesCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Only orderId is required; no other field of the request is checked before the call is built.
	 */
	private Call issueTravelDocumentsValidateBeforeCall(IssueTravelDocumentsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling issueTravelDocuments(Async)");
		}

		Call call = issueTravelDocumentsCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Three required fields, checked in the order orderId, travelerId, body. Only the first null
	 * one is reported.
	 */
	private Call patchOrderTravelerValidateBeforeCall(PatchOrderTravelerRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling patchOrderTraveler(Async)");
		}

		if (request.getTravelerId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getTravelerId()' when calling patchOrderTraveler(Async)");
		}

		// The patch body is required even though travelerId already identifies the target, so a
		// request with no changes is refused.
		if (request.getPatchTravelerBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPatchTravelerBody()' when calling patchOrderTraveler(Async)");
		}

		Call call = patchOrderTravelerCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Bulk counterpart of patchOrderTraveler with no per-traveler id. Only orderId and the body
	 * are required.
	 */
	private Call patchOrderTravelersValidateBeforeCall(PatchOrderTravelersRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling patchOrderTravelers(Async)");
		}

		if (request.getPatchTravelersBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPatchTravelersBody()' when calling patchOrderTravelers(Async)");
		}

		Call call = patchOrderTravelersCall(request, progressListener2, progressListener);
		return call;
	}

	private Call replaceTicketingArrangementsValidateBeforeCall(ReplaceTicketingArrangementsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling replaceTicketingArrangements(Async)");
		}

		// The arrangements body must be non-null; its contents pass through unchecked.
		if (request.getTicketingArrangementsBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getTicketingArrangementsBody()' when calling replaceTicketingArrangements(Async)");
		}

		Call call = replaceTicketingArrangementsCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * As with deletePaymentRecords and issueTravelDocuments, orderId alone is required before the
	 * call is built.
	 */
	private Call repriceOrderValidateBeforeCall(RepriceOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling repriceOrder(Async)");
		}

		Call call = repriceOrderCall(request, progressListener2, progressListener);
		return call;
	}
}
