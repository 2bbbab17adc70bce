package com.dalrotia.mirivex.api;

import payment.model.AlternativeOfferConfirmation;
import payment.model.CancelHotelsFromOrderRequest;
import payment.model.CancelHotelsFromOrderResponse;
import payment.model.CancelOrderRequest;
import payment.model.CheckHotelExchangeEligibilityRequest;
import payment.model.CheckHotelRefundEligibilityRequest;
import payment.model.CheckInsuranceExchangeEligibilityRequest;
import payment.model.ConfirmAlternativeOfferRequest;
import payment.model.HotelExchangeEligibilityItemsListReply;
import payment.model.InsuranceExchangeEligibility;
import payment.model.OrderCancelAndRefundEligibilityReply;

import okhttp3.Call;

import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.ApiConfig;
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
 * Builds and runs order requests against the DAPI base URL. Request plugins may rewrite each
 * request before it is built, and reply plugins are handed to the client with every call.
 */
public class OrderApi {
  private ApiClient apiClient;
  /**
   * May be null. Each *Call method then builds the request exactly as taken from the request
   * object, and no RequestContext is created.
   */
  private List<RequestPlugin> requestPlugins;
  private List<ReplyPlugin> replyPlugins;

  /**
   * Builds, but does not send, a POST that cancels hotels in an order. The body is the request's
   * cancel-hotels body, not the request object. The order id must be non-null, because toString()
   * is called on it.
   */
  public Call cancelHotelsFromOrderCall(CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = cancelHotelsFromOrderRequest.getCancelHotelsBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-offers/cancellation"
        .replaceAll("\\{orderId\\}", this.apiClient.escapeString(cancelHotelsFromOrderRequest.getOrderId().toString()));

    // Query pairs are kept in the order added, lastName before lang. A null value leaves its
    // parameter out.
    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (cancelHotelsFromOrderRequest.getLastName() != null) {
      localVarQueryParams
          .addAll(this.apiClient.parameterToPair("lastName", cancelHotelsFromOrderRequest.getLastName()));
    }

    if (cancelHotelsFromOrderRequest.getLang() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", cancelHotelsFromOrderRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    // Accept is set only when the client returns a non-null choice.
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    // This is the default target; a request plugin may swap in another base URL.
    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      // The context is seeded with every part of the request except headers, so each plugin sees
      // the query, body, base URL and path as built so far.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        // Plugins run in list order, and each one receives the context returned by the one before.
        // A later plugin therefore sees, and can undo, an earlier one's changes.
        context = (RequestContext) plugin.load().transform(context);
      }

      // A non-empty header map from the plugins replaces the local map as a whole. Accept and
      // Content-Type set above survive only if the plugins put them into the context. An empty map
      // keeps the local headers.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }

      // The same rule holds for query parameters. Plugins can replace or change them, but emptying
      // the map does not drop them: the original list is sent instead.
      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      // Collection parameters are rebuilt from scratch in the "csv" collection format, one call
      // per key in the context's list map.
      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      // Body, base URL and path from the context are used only when non-null. A plugin cannot null
      // them out; the values built above then stay.
      if (context.getBody() != null) {
        localVarPostBody = context.getBody();
      }

      if (context.getBaseUrl() != null) {
        baseUrl = context.getBaseUrl();
      }

      if (context.getPath() != null) {
        localVarPath = context.getPath();
      }

    }

    // No auth scheme names are passed for this operation, unlike the eligibility checks, which
    // name basicAuth.
    String[] localVarAuthNames = new String[] {};

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Sends synchronously and deserializes the reply as CancelHotelsFromOrderResponse. Reply plugins
   * and the "cancelHotelsFromOrder" operation name go to the client with the call.
   */
  public ApiResponse<CancelHotelsFromOrderResponse> cancelHotelsFromOrderWithHttpInfo(
      CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest) throws ApiException {

    Call call = cancelHotelsFromOrderValidateBeforeCall(cancelHotelsFromOrderRequest, null, null);
    // An anonymous TypeToken subclass keeps the full target type for Gson, which erasure would
    // otherwise lose.
    Type localVarReturnType = new TypeToken<CancelHotelsFromOrderResponse>() {
    }.getType();

    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "cancelHotelsFromOrder");

  }

  /**
   * 
   * Cancels the order.
   * 
   * @param param CancelOrderRequest
   * @throws ApiException
   */
  public void cancelOrder(CancelOrderRequest param) throws ApiException {
    // The ApiResponse is discarded, so failure is reported only by a thrown ApiException.
    cancelOrderWithHttpInfo(param);
  }

  /**
   * Returns the call handed to executeAsync without waiting for it. The callback gets no body,
   * since the result type is Void.
   */
  public Call cancelOrderAsync(CancelOrderRequest param,
      final ApiCallback<java.lang.Void> callback) throws ApiException {

    Call call = cancelOrderValidateBeforeCall(param, null, null);
    this.apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "cancelOrder");
    return call;
  }

  /**
   * Builds a DELETE on the order path itself. The body starts null and stays null unless a request
   * plugin sets one, yet Content-Type is still sent as JSON.
   */
  public Call cancelOrderCall(CancelOrderRequest cancelOrderRequest, final ProgressRequestListener2 progressListener,
      final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}"
        .replaceAll("\\{orderId\\}", this.apiClient.escapeString(cancelOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    // Query order here is lang, lastName, firstName, each one left out when null.
    if (cancelOrderRequest.getLang() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", cancelOrderRequest.getLang()));
    }

    if (cancelOrderRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", cancelOrderRequest.getLastName()));
    }

    if (cancelOrderRequest.getFirstName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", cancelOrderRequest.getFirstName()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        // Same chaining as the other builders: each plugin transforms the previous plugin's
        // result.
        context = (RequestContext) plugin.load().transform(context);
      }
      // Plugin headers replace the whole local map, Accept and Content-Type included, whenever
      // they are non-empty.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }

      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }
      if (context.getBody() != null) {
        localVarPostBody = context.getBody();
      }

      if (context.getBaseUrl() != null) {
        baseUrl = context.getBaseUrl();
      }

      if (context.getPath() != null) {
        localVarPath = context.getPath();
      }
    }
    // Cancelling an order sends no auth scheme names.
    String[] localVarAuthNames = new String[] {};

    return this.apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Cancels the order.
   * 
   * @param param CancelOrderRequest
   * @return ApiResponse<Void>
   * @throws ApiException
   */
  public ApiResponse<java.lang.Void> cancelOrderWithHttpInfo(CancelOrderRequest param)
      throws ApiException {
    Call call = cancelOrderValidateBeforeCall(param, null, null);
    // No return type is given, so no reply body is deserialized.
    return this.apiClient.execute(call, replyPlugins, ApiService.DAPI, "cancelOrder");
  }

  public HotelExchangeEligibilityItemsListReply checkHotelExchangeEligibility(
      CheckHotelExchangeEligibilityRequest checkHotelExchangeEligibilityRequest)
      throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return checkHotelExchangeEligibilityWithHttpInfo(checkHotelExchangeEligibilityRequest).getData();

  }

  /**
   * Returns the call at once; the reply is deserialized as HotelExchangeEligibilityItemsListReply
   * and passed to the callback.
   */
  public Call checkHotelExchangeEligibilityAsync(CheckHotelExchangeEligibilityRequest param,
      final ApiCallback<HotelExchangeEligibilityItemsListReply> callback) throws ApiException {

    Call call = checkHotelExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<HotelExchangeEligibilityItemsListReply>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "checkHotelExchangeEligibility");
    return call;
  }

  /**
   * Builds a POST whose body is the request's hotel exchange body. The order id must be non-null,
   * and lastName and lang become query parameters only when set.
   */
  public Call checkHotelExchangeEligibilityCall(
      CheckHotelExchangeEligibilityRequest checkHotelExchangeEligibilityRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = checkHotelExchangeEligibilityRequest.getPostHotelsExchangeBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-exchanges-eligibilities"
        .replaceAll("\\{orderId\\}", this.apiClient
            .escapeString(checkHotelExchangeEligibilityRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (checkHotelExchangeEligibilityRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName",
          checkHotelExchangeEligibilityRequest.getLastName()));
    }

    if (checkHotelExchangeEligibilityRequest.getLang() != null) {
      localVarQueryParams.addAll(
          this.apiClient.parameterToPair("lang", checkHotelExchangeEligibilityRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        context = (RequestContext) plugin.load().transform(context);
      }

      // As in the other builders, non-empty plugin headers overwrite the local Accept and
      // Content-Type.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }

      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      if (context.getBody() != null) {
        localVarPostBody = context.getBody();
      }

      if (context.getBaseUrl() != null) {
        baseUrl = context.getBaseUrl();
      }

      if (context.getPath() != null) {
        localVarPath = context.getPath();
      }

    }

    // Eligibility checks name basicAuth as their auth scheme.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Checks the eligibility of an order item for an Exchange.
   * 
   * @param param CheckHotelExchangeEligibilityRequest
   * @return ApiResponse<HotelExchangeEligibilityItemsListReply>
   * @throws ApiException
   */
  public ApiResponse<HotelExchangeEligibilityItemsListReply> checkHotelExchangeEligibilityWithHttpInfo(
      CheckHotelExchangeEligibilityRequest param)
      throws ApiException {
    Call call = checkHotelExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<HotelExchangeEligibilityItemsListReply>() {
    }.getType();
    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI,
        "checkHotelExchangeEligibility");
  }

  public OrderCancelAndRefundEligibilityReply checkHotelRefundEligibility(
      CheckHotelRefundEligibilityRequest checkHotelRefundEligibilityRequest) throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return checkHotelRefundEligibilityWithHttpInfo(checkHotelRefundEligibilityRequest).getData();
  }

  public Call checkHotelRefundEligibilityAsync(CheckHotelRefundEligibilityRequest param,
      final ApiCallback<OrderCancelAndRefundEligibilityReply> callback) throws ApiException {

    Call call = checkHotelRefundEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<OrderCancelAndRefundEligibilityReply>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "checkHotelRefundEligibility");
    return call;
  }

  /**
   * Builds a POST whose body is the request's informative refund body, on the hotel cancellation
   * eligibilities path. The order id must be non-null.
   */
  public Call checkHotelRefundEligibilityCall(CheckHotelRefundEligibilityRequest checkHotelRefundEligibilityRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = checkHotelRefundEligibilityRequest.getPostHotelsInformativeRefundBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-cancellation-eligibilities"
        .replaceAll("\\{orderId\\}", this.apiClient
            .escapeString(checkHotelRefundEligibilityRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (checkHotelRefundEligibilityRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName",
          checkHotelRefundEligibilityRequest.getLastName()));
    }

    if (checkHotelRefundEligibilityRequest.getLang() != null) {
      localVarQueryParams.addAll(
          this.apiClient.parameterToPair("lang", checkHotelRefundEligibilityRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        context = (RequestContext) plugin.load().transform(context);
      }
      // Non-empty plugin headers replace the local ones entirely.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      // A null body from the plugins keeps the refund body set above.
      if (context.getBody() != null) {
        localVarPostBody = context.getBody();
      }

      if (context.getBaseUrl() != null) {
        baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
        localVarPath = context.getPath();
      }
    }

    // Uses the same basicAuth scheme name as the exchange check.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Checks the eligibility of your order items for an Refund.
   * 
   * @param param CheckHotelRefundEligibilityRequest
   * @return ApiResponse<OrderCancelAndRefundEligibilityReply>
   * @throws ApiException
   */
  public ApiResponse<OrderCancelAndRefundEligibilityReply> checkHotelRefundEligibilityWithHttpInfo(
      CheckHotelRefundEligibilityRequest param)
      throws ApiException {
    Call call = checkHotelRefundEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<OrderCancelAndRefundEligibilityReply>() {
    }.getType();
    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI,
        "checkHotelRefundEligibility");
  }

  public InsuranceExchangeEligibility checkInsuranceExchangeEligibility(
      CheckInsuranceExchangeEligibilityRequest checkInsuranceExchangeEligibilityRequest)
      throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return checkInsuranceExchangeEligibilityWithHttpInfo(checkInsuranceExchangeEligibilityRequest).getData();
  }

  public Call checkInsuranceExchangeEligibilityAsync(CheckInsuranceExchangeEligibilityRequest param,
      final ApiCallback<InsuranceExchangeEligibility> callback) throws ApiException {

    Call call = checkInsuranceExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<InsuranceExchangeEligibility>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "checkInsuranceExchangeEligibility");
    return call;
  }

  /**
   * Builds a POST whose body is the request's insurance exchange body. The order id must be
   * non-null, since toString() is called on it.
   */
  public Call checkInsuranceExchangeEligibilityCall(
      CheckInsuranceExchangeEligibilityRequest checkInsuranceExchangeEligibilityRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = checkInsuranceExchangeEligibilityRequest.getPostInsurancesExchangeBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/insurance-exchanges-eligibilities"
        .replaceAll("\\{orderId\\}", this.apiClient
            .escapeString(checkInsuranceExchangeEligibilityRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (checkInsuranceExchangeEligibilityRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName",
          checkInsuranceExchangeEligibilityRequest.getLastName()));
    }

    if (checkInsuranceExchangeEligibilityRequest.getLang() != null) {
      localVarQueryParams.addAll(
          this.apiClient.parameterToPair("lang", checkInsuranceExchangeEligibilityRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        context = (RequestContext) plugin.load().transform(context);
      }
      // Non-empty plugin headers replace the local ones entirely.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      // A null body from the plugins keeps the insurance exchange body set above.
      if (context.getBody() != null) {
        localVarPostBody = context.getBody();
      }

      if (context.getBaseUrl() != null) {
        baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
        localVarPath = context.getPath();
      }
    }

    // Uses the same basicAuth scheme name as the hotel checks.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Checks the eligibility of an order item for an Exchange.
   * 
   * @param param CheckInsuranceExchangeEligibilityRequest
   * @return ApiResponse<InsuranceExchangeEligibility>
   * @throws ApiException
   */
  public ApiResponse<InsuranceExchangeEligibility> checkInsuranceExchangeEligibilityWithHttpInfo(
      CheckInsuranceExchangeEligibilityRequest param)
      throws ApiException {
    Call call = checkInsuranceExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<InsuranceExchangeEligibility>() {
    }.getType();
    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI,
        "checkInsuranceExchangeEligibility");
  }

  public AlternativeOfferConfirmation confirmAlternativeOffer(ConfirmAlternativeOfferRequest param)
      throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return confirmAlternativeOfferWithHttpInfo(param).getData();
  }

  /**
   * Returns the call at once; the reply is deserialized as AlternativeOfferConfirmation and passed
   * to the callback under the "confirmAlternativeOffer" operation name.
   */
  public Call confirmAlternativeOfferAsync(ConfirmAlternativeOfferRequest param,
      final ApiCallback<AlternativeOfferConfirmation> callback) throws ApiException {

    Call call = confirmAlternativeOfferValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<AlternativeOfferConfirmation>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "confirmAlternativeOffer");
    return call;
  }

}
