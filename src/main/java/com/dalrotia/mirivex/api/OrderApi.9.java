package com.dalrotia.mirivex.api;

import payment.model.CreateOrderChangesPaymentRecordsRequest;
import payment.model.CreateOrderRequest;
import payment.model.CreatePaymentRecordsRequest;
import payment.model.DeleteAPISFromOrderRequest;
import payment.model.DeleteContactFromOrderRequest;
import payment.model.DeleteContactsFromOrderRequest;
import payment.model.DeleteFOIDFromOrderRequest;
import payment.model.AirBoundExchangesConfirmationResponse;
import payment.model.JourneyPaymentRecord;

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

// Order API: the create and delete order requests, their call builders and
// the synchronous, asynchronous and with-info variants.
public class OrderApi {
  /**
   * Builds and runs every call: path escaping, header selection, pair encoding and execution all
   * go through it.
   */
  private ApiClient apiClient;
  /**
   * When null, every call builder skips the plugin stage entirely. Plugins are applied in list
   * order.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * Passed unchanged to every execute and executeAsync call, together with the service and
   * operation name.
   */
  private List<ReplyPlugin> replyPlugins;

  /**
   * Build call for createOrderChangesPaymentRecords, the same way as createPaymentRecordsCall.
   */
  public Call createOrderChangesPaymentRecordsCall(CreateOrderChangesPaymentRecordsRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // The body is taken as is. A null body stays null unless a plugin supplies one.
    Object localVarPostBody = request.getCreatePaymentRecordsBody();
    
    // Placeholders are filled with regex replaceAll, so the escaped value is read as a replacement
    // string, where `$` and `\` are special. A null orderId or orderChangeId throws
    // NullPointerException here, before any request is built. For example, orderId "A1" and
    // orderChangeId "C2" give "/purchase/orders/A1/order-changes/C2/payment-records".
    String localVarPath = "/purchase/orders/{orderId}/order-changes/{orderChangeId}/payment-records"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
        .replaceAll("\\{orderChangeId\\}", apiClient.escapeString(request.getOrderChangeId().toString()));

    // Plain and collection query params are kept apart because only the collection ones are joined
    // as csv, both here and after the plugins run.
    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    // An optional parameter is left out entirely when null, rather than sent empty.
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // selectHeaderAccept may return null, and then no Accept header is sent.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    // Content-Type is always set, whether or not there is a body.
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    // This is the default target. A plugin may replace it below.
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      // The context gets the query params, collection params, body, base URL and path, but not the
      // header map built above.
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      // Each plugin receives the previous plugin's output, so their order matters. A plugin that
      // returns null makes the reads below throw NullPointerException.
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
      }
      // A non-empty header map from the context replaces the whole local map, including the Accept
      // and Content-Type set above. A plugin that adds any header must also set those two to keep
      // them.
      if (!requestContext.headerParams.isEmpty()) {
        localVarHeaderParams = requestContext.headerParams;
      }
      // The query list is replaced only when the context's map is non-empty, so an emptied map
      // leaves the original pairs in place.
      if (!requestContext.requestParamsMap.isEmpty()) {
        localVarQueryParams = requestContext.getRequestParams();
      }
      // The local list is cleared first because the context was seeded from it, and rebuilding
      // without clearing would send every entry twice. Every entry is then encoded as csv. For
      // example, key "ids" with ["1","2"] becomes the single pair ids=1,2.
      if (!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // Null means "keep the local value", so a plugin can replace the body but cannot remove it.
      if (requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if (requestContext.getBaseUrl() != null) {
        localVarBaseUrl = requestContext.getBaseUrl();
      }
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    // This POST operation declares basicAuth.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    // The two progress listeners are not passed on, so they have no effect on this call.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }


  /**
   * Create a payment record for an order change, run the same way as createPaymentRecordsWithHttpInfo.
   */
  public ApiResponse<JourneyPaymentRecord> createOrderChangesPaymentRecordsWithHttpInfo(CreateOrderChangesPaymentRecordsRequest request) throws ApiException {
    // No progress listeners are used for synchronous execution.
    Call localVarCall = createOrderChangesPaymentRecordsValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so the reply can be
    // deserialized into JourneyPaymentRecord.
    Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
    // The operation name string is what reply plugins and the client see for this call. It must
    // stay in step with the Async variant.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "createOrderChangesPaymentRecords");
  }

  /**
   * Create an order.
   */
  public ApiResponse<AirBoundExchangesConfirmationResponse> createOrderWithHttpInfo(CreateOrderRequest request) throws ApiException {
    // The reply is deserialized as AirBoundExchangesConfirmationResponse.
    Call localVarCall = createOrderValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "createOrder");
  }
  /**
   Create a payment record for the order.
   *
   @param request parameter for this call
   @return JourneyPaymentRecord
   @throws ApiException if fails to make API call
   */
  public JourneyPaymentRecord createPaymentRecords(CreatePaymentRecordsRequest request) throws ApiException {
    // Only the deserialized body is returned. Status code and response headers are dropped.
    ApiResponse<JourneyPaymentRecord> response = createPaymentRecordsWithHttpInfo(request);
    return response.getData();
  }

  /**
   Create a payment record for the order. (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call createPaymentRecordsAsync(CreatePaymentRecordsRequest request, final ApiCallback<JourneyPaymentRecord> callback) throws ApiException {
    // The call is fully built, including the plugin stage, before it is handed to the client.
    Call localVarCall = createPaymentRecordsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
    // executeAsync returns without waiting. The callback is invoked once the reply or failure
    // arrives.
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "createPaymentRecords");
    // The same call object that was scheduled is returned, giving the caller a handle to it.
    return localVarCall;
  }

  /**
   Build call for createPaymentRecords
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  public Call createPaymentRecordsCall(CreatePaymentRecordsRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // Same build steps as createOrderChangesPaymentRecordsCall, with only the orderId placeholder.
    Object localVarPostBody = request.getCreatePaymentRecordsBody();
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/payment-records"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    // lastName is sent only when set. A null value leaves the parameter out.
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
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
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;


    // The plugin stage below follows the same rules as in createOrderChangesPaymentRecordsCall:
    // headers, query params, body, base URL and path are each replaced only when the context
    // returns a non-empty or non-null value.
    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
      }
      if (!requestContext.headerParams.isEmpty()) {
        localVarHeaderParams = requestContext.headerParams;
      }
      if (!requestContext.requestParamsMap.isEmpty()) {
        localVarQueryParams = requestContext.getRequestParams();
      }
      if (!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if (requestContext.getBaseUrl() != null) {
        localVarBaseUrl = requestContext.getBaseUrl();
      }
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    // Like the other POST here, this operation declares basicAuth.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Create a payment record for the order.
   *
   @param request parameter for this call
   @return ApiResponse&lt;JourneyPaymentRecord&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<JourneyPaymentRecord> createPaymentRecordsWithHttpInfo(CreatePaymentRecordsRequest request) throws ApiException {
    // Shares the operation name "createPaymentRecords" with the Async variant, so reply plugins
    // treat both alike.
    Call localVarCall = createPaymentRecordsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "createPaymentRecords");
  }
  /**
   Deletes regulatory details for a specific traveler
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteAPISFromOrder(DeleteAPISFromOrderRequest request) throws ApiException {
    // The ApiResponse is discarded. Success is silent, and failure surfaces only as ApiException.
    deleteAPISFromOrderWithHttpInfo(request);
  }

  /**
   Deletes regulatory details for a specific traveler
   (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteAPISFromOrderAsync(DeleteAPISFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // Built the same way as for the synchronous variant.
    Call localVarCall = deleteAPISFromOrderValidateBeforeCall(request, null, null);

    // This overload takes no return type, so no reply body is deserialized (Void).
    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteAPISFromOrder");
    return localVarCall;
  }

  /**
   Build call for deleteAPISFromOrder
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public Call deleteAPISFromOrderCall(DeleteAPISFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // DELETE starts with no body, but a plugin can still supply one through the context.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}/regulatory-details"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
        .replaceAll("\\{travelerId\\}", apiClient.escapeString(request.getTravelerId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getFirstName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    // The ids go to the collection list and are joined as csv. For example, ["7","9"] gives
    // regulatoryApisDetailIds=7,9 as one pair.
    if (request.getRegulatoryApisDetailIds() != null)
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "regulatoryApisDetailIds", request.getRegulatoryApisDetailIds()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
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
    // Content-Type is set even though this DELETE normally has no body.
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
      }
      if (!requestContext.headerParams.isEmpty()) {
        localVarHeaderParams = requestContext.headerParams;
      }
      if (!requestContext.requestParamsMap.isEmpty()) {
        localVarQueryParams = requestContext.getRequestParams();
      }
      if (!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if (requestContext.getBaseUrl() != null) {
        localVarBaseUrl = requestContext.getBaseUrl();
      }
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    // An empty array means no auth scheme is applied to this DELETE, unlike the basicAuth POST
    // calls.
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Deletes regulatory details for a specific traveler
   *
   @param request parameter for this call
   @return ApiResponse&lt;Void&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> deleteAPISFromOrderWithHttpInfo(DeleteAPISFromOrderRequest request) throws ApiException {
    Call localVarCall = deleteAPISFromOrderValidateBeforeCall(request, null, null);
    // Uses the execute overload without a return type, so the response data is empty.
    return apiClient.execute(localVarCall, replyPlugins, ApiService.DAPI, "deleteAPISFromOrder");
  }
  /**
   Deletes a contact of an order
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteContactFromOrder(DeleteContactFromOrderRequest request) throws ApiException {
    // The response is discarded, and failures arrive as ApiException.
    deleteContactFromOrderWithHttpInfo(request);
  }

  /**
   Deletes a contact of an order (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteContactFromOrderAsync(DeleteContactFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // The call is built before scheduling, so a null orderId or contactId fails here, not in the
    // callback.
    Call localVarCall = deleteContactFromOrderValidateBeforeCall(request, null, null);

    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteContactFromOrder");
    return localVarCall;
  }

  /**
   Build call for deleteContactFromOrder
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public Call deleteContactFromOrderCall(DeleteContactFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // No request body by default. Only a plugin can add one.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/contacts/{contactId}"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
        .replaceAll("\\{contactId\\}", apiClient.escapeString(request.getContactId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getFirstName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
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
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
      }
      if (!requestContext.headerParams.isEmpty()) {
        localVarHeaderParams = requestContext.headerParams;
      }
      if (!requestContext.requestParamsMap.isEmpty()) {
        localVarQueryParams = requestContext.getRequestParams();
      }
      if (!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if (requestContext.getBaseUrl() != null) {
        localVarBaseUrl = requestContext.getBaseUrl();
      }
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    // No auth scheme is declared for this DELETE.
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Deletes a contact of an order
   *
   @param request parameter for this call
   @return ApiResponse&lt;Void&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> deleteContactFromOrderWithHttpInfo(DeleteContactFromOrderRequest request) throws ApiException {
    Call localVarCall = deleteContactFromOrderValidateBeforeCall(request, null, null);
    // Operation name "deleteContactFromOrder" (singular) is distinct from the bulk
    // "deleteContactsFromOrder".
    return apiClient.execute(localVarCall, replyPlugins, ApiService.DAPI, "deleteContactFromOrder");
  }
  /**
   Bulk deletes contacts of an order
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteContactsFromOrder(DeleteContactsFromOrderRequest request) throws ApiException {
    // Bulk variant. Which contacts are deleted comes from the contactIds query parameter.
    deleteContactsFromOrderWithHttpInfo(request);
  }

  /**
   Bulk deletes contacts of an order (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteContactsFromOrderAsync(DeleteContactsFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // Scheduled and returned the same way as the single-contact Async variant.
    Call localVarCall = deleteContactsFromOrderValidateBeforeCall(request, null, null);

    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteContactsFromOrder");
    return localVarCall;
  }

  /**
   Build call for deleteContactsFromOrder
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public Call deleteContactsFromOrderCall(DeleteContactsFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // No body by default. The contacts to delete travel in the query string.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/contacts"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getFirstName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    // When contactIds is null, no contactIds parameter is sent at all. When set, it is joined as
    // csv, for example ["c1","c2"] gives contactIds=c1,c2.
    if (request.getContactIds() != null)
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "contactIds", request.getContactIds()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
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
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
      }
      if (!requestContext.headerParams.isEmpty()) {
        localVarHeaderParams = requestContext.headerParams;
      }
      if (!requestContext.requestParamsMap.isEmpty()) {
        localVarQueryParams = requestContext.getRequestParams();
      }
      if (!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if (requestContext.getBaseUrl() != null) {
        localVarBaseUrl = requestContext.getBaseUrl();
      }
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    // No auth scheme is declared for this DELETE.
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Bulk deletes contacts of an order
   *
   @param request parameter for this call
   @return ApiResponse&lt;Void&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> deleteContactsFromOrderWithHttpInfo(DeleteContactsFromOrderRequest request) throws ApiException {
    Call localVarCall = deleteContactsFromOrderValidateBeforeCall(request, null, null);
    // No reply body is deserialized. The ApiResponse carries only status and headers.
    return apiClient.execute(localVarCall, replyPlugins, ApiService.DAPI, "deleteContactsFromOrder");
  }
  /**
   Deletes an FOID from an order
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteFOIDFromOrder(DeleteFOIDFromOrderRequest request) throws ApiException {
    // The response is discarded. Only an ApiException reports failure.
    deleteFOIDFromOrderWithHttpInfo(request);
  }

  /**
   Deletes an FOID from an order (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteFOIDFromOrderAsync(DeleteFOIDFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // The build runs here, synchronously, before scheduling.
    Call localVarCall = deleteFOIDFromOrderValidateBeforeCall(request, null, null);

    // Void overload: the callback gets no deserialized body.
    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteFOIDFromOrder");
    return localVarCall;
  }

}
