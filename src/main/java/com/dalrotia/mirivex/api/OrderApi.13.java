package com.dalrotia.mirivex.api;

import okhttp3.Call;

import payment.model.AlternativeOfferConfirmationJob;
import payment.model.InsuranceExchangeResponse;
import payment.model.DeleteSpecialKeywordsRequest;
import payment.model.DeleteSpecialServiceRequestFromOrderRequest;
import payment.model.DeleteSpecialServiceRequestsFromOrderRequest;
import payment.model.AlternativeOfferConfirmationJobRequest;
import payment.model.ExchangeHotelsInOrderRequest;
import payment.model.ExchangeInsurancesInOrderRequest;
import payment.model.HotelExchangeItemsListReply;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressResponseListener;
import com.dalrotia.mirivex.plugins.ApiRequest;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the order endpoints under /purchase/orders. Each operation has a builder (the ...Call
 * method) that assembles path, query, headers and body and then lets the request plugins rewrite
 * them. The synchronous, WithHttpInfo and Async variants all obtain the call through the matching
 * ValidateBeforeCall method and run it with the reply plugins.
 */
public class OrderApi {
    private ApiClient apiClient;
    /**
     * May be null, and then the builders skip the plugin step entirely. When set, every plugin
     * runs on every request, in list order.
     */
    private List<RequestPlugin> requestPlugins;
    /**
     * Passed unchanged to every execute and executeAsync call.
     */
    private List<ReplyPlugin> replyPlugins;

  /**
   * Build call to delete special keywords from an order, filtered by last name and/or special keyword ids.
   * All the parameters are included in one object
   * @param deleteSpecialKeywordsRequest A combined object describing all the query and path parameters for the method.
   * @return The call object to execute the method
   */
    public Call deleteSpecialKeywordsFromOrderCall(DeleteSpecialKeywordsRequest deleteSpecialKeywordsRequest, final ProgressResponseListener progressListener, final ProgressRequestListener progressRequestListener) {
    // No request body for this DELETE. getOrderId() must be non-null, or a NullPointerException is
    // thrown before any request is built. The braces in the pattern are escaped because replaceAll
    // reads its first argument as a regex. For example, if escapeString returns "A1B2", the path
    // becomes "/purchase/orders/A1B2/special-keywords".
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/special-keywords".replaceAll("\\{orderId\\}", apiClient.escapeString(deleteSpecialKeywordsRequest.getOrderId().toString()));

    // Plain and collection params go to buildCall as separate lists. Collection values are encoded
    // with a format ("csv" here), and plain pairs have none.
    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
      // lastName and lang are optional. When null, they are left out of the query entirely rather
      // than sent empty.
      if (deleteSpecialKeywordsRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", deleteSpecialKeywordsRequest.getLastName()));
      // A null id list sends no specialKeywordIds. If lastName is also null, the only selector
      // left is the order id in the path.
      if (deleteSpecialKeywordsRequest.getSpecialKeywordIds() != null) {
        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "specialKeywordIds", deleteSpecialKeywordsRequest.getSpecialKeywordIds()));
      }
      if (deleteSpecialKeywordsRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", deleteSpecialKeywordsRequest.getLang()));

    // A fresh map is built on each call, and the plugin step below may replace it wholesale.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is set only when selectHeaderAccept returns non-null.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set on every call, even though this DELETE has no body unless a plugin adds
    // one.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    // No auth scheme is named for this call. The exchange POSTs name "basicAuth".
    String[] localVarAuthNames = new String[] {  };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      // The ApiRequest starts without the headers built above. Plugins see only the query params,
      // collection params, body, base URL and path.
      ApiRequest apiRequest = new ApiRequest();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // This DELETE sends no body, but a plugin may still supply one, and it then replaces the
      // null body.
      apiRequest.setBody(null);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in list order, and each one receives the previous one's output, so a later
        // plugin can override earlier rewrites. Whatever transform returns must be an ApiRequest,
        // or the cast throws ClassCastException.
        apiRequest = (ApiRequest) requestPlugin.load().transform(apiRequest);
      }
      // A plugin that puts any header into headerParams replaces the whole header map, so Accept
      // and Content-Type from above are dropped unless that plugin carries them too. If
      // headerParams is empty, the original headers stay.
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      // Query params are taken back only when the plugin result holds some. An empty map keeps the
      // original list, so a plugin cannot strip every query param.
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      // The collection params are rebuilt from the plugin's map only when it is non-empty. Every
      // entry is re-encoded with the "csv" format, whatever format it was first built with.
      if (!apiRequest.requestParamsList.isEmpty()) {
        // This list is cleared before it is refilled so the original collection pairs are not sent
        // again next to the rewritten ones.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // Null from a plugin means "keep", never "remove": the body, base URL and path can be
      // replaced but not unset.
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Any plugin values have been merged into these locals by now, so buildCall gets the rewritten
    // path, base URL, params and body.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

    /**
     * Delete special keywords from an order, filtered by last name and/or special keyword ids.
     * <br>
     * Several special keyword ids are passed as csv in "specialKeywordIds".
     * 
     * All the parameters are included in one object
     * @param deleteSpecialKeywordsRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;Void&gt; containing the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteSpecialKeywordsFromOrderWithHttpInfo(DeleteSpecialKeywordsRequest deleteSpecialKeywordsRequest) throws ApiException {
    
    // The synchronous path passes no progress listeners.
    Call call = deleteSpecialKeywordsFromOrderValidateBeforeCall(deleteSpecialKeywordsRequest, null, null );
    // The service and operation name here match the async variant of the same operation. Keep them
    // in step if either changes.
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteSpecialKeywordsFromOrder");
    
  }

    
    /**
     * Delete a special service request from the order.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteSpecialServiceRequestFromOrder(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest ) throws ApiException {
    // The ApiResponse, with its status and headers, is discarded here. Failures still surface as
    // ApiException.
    deleteSpecialServiceRequestFromOrderWithHttpInfo(deleteSpecialServiceRequestFromOrderRequest);
    
  }

    /**
     * Delete a special service request from the order (asynchronously).
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteSpecialServiceRequestFromOrderAsync(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {

    // Async calls report no progress, because both listeners are always null here.
    final ProgressResponseListener progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = deleteSpecialServiceRequestFromOrderValidateBeforeCall(deleteSpecialServiceRequestFromOrderRequest, progressResponseListener, progressRequestListener );
    // There is no return type for a Void reply, so this executeAsync overload takes none. The call
    // is returned so the caller keeps a handle to it, and the outcome reaches callback.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestFromOrder");
    return call;
  }


    /**
     * Build call to delete a special service request from the order.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call deleteSpecialServiceRequestFromOrderCall(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest, final ProgressResponseListener progressListener, final ProgressRequestListener progressRequestListener) {
    // No request body. Both placeholders are replaced one after another, so getOrderId() and
    // getSpecialServiceRequestId() must both be non-null. For example, escaped ids "O1" and "S9"
    // give "/purchase/orders/O1/special-service-requests/S9".
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/special-service-requests/{specialServiceRequestId}".replaceAll("\\{orderId\\}", apiClient.escapeString(deleteSpecialServiceRequestFromOrderRequest.getOrderId().toString())).replaceAll("\\{specialServiceRequestId\\}", apiClient.escapeString(deleteSpecialServiceRequestFromOrderRequest.getSpecialServiceRequestId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
      // Only lastName and lang are sent. There are no collection params, so that list stays empty
      // unless a plugin fills it.
      if (deleteSpecialServiceRequestFromOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", deleteSpecialServiceRequestFromOrderRequest.getLastName()));
      if (deleteSpecialServiceRequestFromOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", deleteSpecialServiceRequestFromOrderRequest.getLang()));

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

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    String[] localVarAuthNames = new String[] {  };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      ApiRequest apiRequest = new ApiRequest();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      apiRequest.setBody(null);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (ApiRequest) requestPlugin.load().transform(apiRequest);
      }
      // Same merge rules as the other builders: any plugin header replaces the whole map, and
      // empty or null plugin values keep the originals.
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Method is "DELETE" with a null body, unless a plugin supplied one.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Delete a special service request from the order.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;Void&gt; containing the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteSpecialServiceRequestFromOrderWithHttpInfo(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest) throws ApiException {
    
    // Progress listeners are null on the synchronous path.
    Call call = deleteSpecialServiceRequestFromOrderValidateBeforeCall(deleteSpecialServiceRequestFromOrderRequest, null, null );
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestFromOrder");
  }


    /**
     * Delete special service requests from an order, filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteSpecialServiceRequestsFromOrder(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest ) throws ApiException {
    // The response is discarded, and only an ApiException reaches the caller.
    deleteSpecialServiceRequestsFromOrderWithHttpInfo(deleteSpecialServiceRequestsFromOrderRequest);
    
  }

    /**
     * Delete special service requests from an order (asynchronously), filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteSpecialServiceRequestsFromOrderAsync(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {

    // Listeners are always null, so no progress is reported.
    final ProgressResponseListener progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = deleteSpecialServiceRequestsFromOrderValidateBeforeCall(deleteSpecialServiceRequestsFromOrderRequest, progressResponseListener, progressRequestListener );
    // This is the Void overload of executeAsync, so no return type is passed.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestsFromOrder");
    return call;
  }


    /**
     * Build call to delete special service requests from an order, filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call deleteSpecialServiceRequestsFromOrderCall(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest, final ProgressResponseListener progressListener, final ProgressRequestListener progressRequestListener) {
    // No body. The order id must be non-null, since toString() is called on it before escaping.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/special-service-requests".replaceAll("\\{orderId\\}", apiClient.escapeString(deleteSpecialServiceRequestsFromOrderRequest.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
      if (deleteSpecialServiceRequestsFromOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", deleteSpecialServiceRequestsFromOrderRequest.getLastName()));
      // A null id list sends no specialServiceRequestIds. A non-null list is sent in "csv" format.
      if (deleteSpecialServiceRequestsFromOrderRequest.getSpecialServiceRequestIds() != null) {
        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "specialServiceRequestIds", deleteSpecialServiceRequestsFromOrderRequest.getSpecialServiceRequestIds()));
      }
      if (deleteSpecialServiceRequestsFromOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", deleteSpecialServiceRequestsFromOrderRequest.getLang()));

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

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    String[] localVarAuthNames = new String[] {  };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      ApiRequest apiRequest = new ApiRequest();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      apiRequest.setBody(null);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (ApiRequest) requestPlugin.load().transform(apiRequest);
      }
      // A plugin header map, when non-empty, replaces Accept and Content-Type together with
      // everything else.
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Collection params here carry specialServiceRequestIds, unless a plugin rewrote them.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Delete special service requests from an order, filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;Void&gt; containing the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteSpecialServiceRequestsFromOrderWithHttpInfo(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest) throws ApiException {
    
    // Same service and operation name as the async variant.
    Call call = deleteSpecialServiceRequestsFromOrderValidateBeforeCall(deleteSpecialServiceRequestsFromOrderRequest, null, null );
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestsFromOrder");
  }

    
    /**
     * Confirm a hotel exchange in an order.
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return HotelExchangeItemsListReply
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public HotelExchangeItemsListReply exchangeHotelsInOrder(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest) throws ApiException {
    // Only the deserialized body is returned. Status and headers are dropped.
    ApiResponse<HotelExchangeItemsListReply> resp = exchangeHotelsInOrderWithHttpInfo(exchangeHotelsInOrderRequest);
    return resp.getData();
  }

    /**
     * Confirm a hotel exchange in an order (asynchronously).
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call exchangeHotelsInOrderAsync(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest, final ApiCallback<HotelExchangeItemsListReply> callback) throws ApiException {

    final ProgressResponseListener progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = exchangeHotelsInOrderValidateBeforeCall(exchangeHotelsInOrderRequest, progressResponseListener, progressRequestListener );
    // The anonymous TypeToken subclass keeps the generic type at run time, so Gson can deserialize
    // the reply as HotelExchangeItemsListReply.
    Type localVarReturnType = new TypeToken<HotelExchangeItemsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "exchangeHotelsInOrder");
    return call;
  }


    /**
     * Build call to confirm a hotel exchange in an order.
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call exchangeHotelsInOrderCall(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest, final ProgressResponseListener progressListener, final ProgressRequestListener progressRequestListener) {
    // The body comes from the request object. If it is null, a plugin may supply one. A non-null
    // body cannot be cleared by a plugin, because null plugin values are ignored.
    Object localVarPostBody = exchangeHotelsInOrderRequest.getPostHotelsExchangeBody();
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-exchanges-confirmation".replaceAll("\\{orderId\\}", apiClient.escapeString(exchangeHotelsInOrderRequest.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
      if (exchangeHotelsInOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", exchangeHotelsInOrderRequest.getLastName()));
      if (exchangeHotelsInOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", exchangeHotelsInOrderRequest.getLang()));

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

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    // Unlike the DELETE builders, this POST names "basicAuth" as its auth scheme.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      ApiRequest apiRequest = new ApiRequest();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // The body is handed to the plugins so they can read or replace it before the POST is built.
      apiRequest.setBody(localVarPostBody);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (ApiRequest) requestPlugin.load().transform(apiRequest);
      }
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Method is "POST" with the merged body, params, headers and base URL.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Confirm a hotel exchange in an order.
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;HotelExchangeItemsListReply&gt; containing the data of type HotelExchangeItemsListReply and the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<HotelExchangeItemsListReply> exchangeHotelsInOrderWithHttpInfo(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest) throws ApiException {
    
    // Listeners are null on the synchronous path.
    Call call = exchangeHotelsInOrderValidateBeforeCall(exchangeHotelsInOrderRequest, null, null );
    // The type token must match HotelExchangeItemsListReply, or the reply is deserialized to the
    // wrong type.
    Type localVarReturnType = new TypeToken<HotelExchangeItemsListReply>(){}.getType();
      return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "exchangeHotelsInOrder");
    }

    
    /**
     * Confirm an insurance exchange in an order.
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return InsuranceExchangeResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public InsuranceExchangeResponse exchangeInsurancesInOrder(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest) throws ApiException {
    // Only the deserialized InsuranceExchangeResponse is returned. Status and headers are dropped.
    ApiResponse<InsuranceExchangeResponse> resp = exchangeInsurancesInOrderWithHttpInfo(exchangeInsurancesInOrderRequest);
    return resp.getData();
  }

    /**
     * Confirm an insurance exchange in an order (asynchronously).
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call exchangeInsurancesInOrderAsync(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest, final ApiCallback<InsuranceExchangeResponse> callback) throws ApiException {

    final ProgressResponseListener progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = exchangeInsurancesInOrderValidateBeforeCall(exchangeInsurancesInOrderRequest, progressResponseListener, progressRequestListener );
    // The anonymous TypeToken subclass carries InsuranceExchangeResponse to Gson for deserializing
    // the reply.
    Type localVarReturnType = new TypeToken<InsuranceExchangeResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "exchangeInsurancesInOrder");
    return call;
  }


    /**
     * Build call to confirm an insurance exchange in an order.
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call exchangeInsurancesInOrderCall(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest, final ProgressResponseListener progressListener, final ProgressRequestListener progressRequestListener) {
    // The body comes from getPostInsurancesExchangeBody(). Null means none, unless a plugin
    // supplies one.
    Object localVarPostBody = exchangeInsurancesInOrderRequest.getPostInsurancesExchangeBody();
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/insurance-exchanges-confirmation".replaceAll("\\{orderId\\}", apiClient.escapeString(exchangeInsurancesInOrderRequest.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
      if (exchangeInsurancesInOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", exchangeInsurancesInOrderRequest.getLastName()));
      if (exchangeInsurancesInOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", exchangeInsurancesInOrderRequest.getLang()));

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

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    // This POST names "basicAuth", like the hotel exchange.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      ApiRequest apiRequest = new ApiRequest();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // The body is passed to plugins, which may replace it but not set it to null.
      apiRequest.setBody(localVarPostBody);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (ApiRequest) requestPlugin.load().transform(apiRequest);
      }
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Method is "POST" on insurance-exchanges-confirmation.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Confirm an insurance exchange in an order.
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;InsuranceExchangeResponse&gt; containing the data of type InsuranceExchangeResponse and the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<InsuranceExchangeResponse> exchangeInsurancesInOrderWithHttpInfo(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest) throws ApiException {
    
    Call call = exchangeInsurancesInOrderValidateBeforeCall(exchangeInsurancesInOrderRequest, null, null );
    // The type token must stay InsuranceExchangeResponse to match the declared return type.
    Type localVarReturnType = new TypeToken<InsuranceExchangeResponse>(){}.getType();
      return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "exchangeInsurancesInOrder");
    }

    
    /**
     * Get an alternative offer confirmation job.
     * All the parameters are included in one object
     * @param alternativeOfferConfirmationJobRequest A combined object describing all the query and path parameters for the method.
     * @return AlternativeOfferConfirmationJob
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public AlternativeOfferConfirmationJob getAlternativeOfferConfirmationJob(AlternativeOfferConfirmationJobRequest alternativeOfferConfirmationJobRequest) throws ApiException {
    // Only the deserialized job is returned.
    ApiResponse<AlternativeOfferConfirmationJob> resp = getAlternativeOfferConfirmationJobWithHttpInfo(alternativeOfferConfirmationJobRequest);
    return resp.getData();
  }

    /**
     * Get an alternative offer confirmation job (asynchronously).
     * All the parameters are included in one object
     * @param alternativeOfferConfirmationJobRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call getAlternativeOfferConfirmationJobAsync(AlternativeOfferConfirmationJobRequest alternativeOfferConfirmationJobRequest, final ApiCallback<AlternativeOfferConfirmationJob> callback) throws ApiException {

    final ProgressResponseListener progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = getAlternativeOfferConfirmationJobValidateBeforeCall(alternativeOfferConfirmationJobRequest, progressResponseListener, progressRequestListener );
    // The anonymous TypeToken subclass keeps AlternativeOfferConfirmationJob for deserializing the
    // async reply.
    Type localVarReturnType = new TypeToken<AlternativeOfferConfirmationJob>(){}.getType();
    // The service and operation name match the synchronous variant. The call is returned so the
    // caller keeps a handle to it.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getAlternativeOfferConfirmationJob");
    return call;
  }
}
