package com.dalrotia.mirivex.api;

import payment.model.TicketingArrangementsResponse;
import payment.model.OrderResponse;
import payment.model.OrderTravelersResponse;
import payment.model.AddAPISResponse;
import payment.model.PatchOrderTravelersRequest;
import payment.model.OrderContactResponse;
import payment.model.ReplaceTicketingArrangementsRequest;
import payment.model.ContactsListReply;
import payment.model.RepriceOrderRequest;
import payment.model.RetrieveApisRequest;
import payment.model.RetrieveContactRequest;
import payment.model.RetrieveContactsRequest;

import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.ProgressListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Client for order endpoints under /purchase/orders. Each operation comes in four forms: a plain
 * call returning only the body, a WithHttpInfo call returning the full ApiResponse, an Async call
 * that reports to a callback, and a Call builder that assembles the request and passes it through
 * the request plugins.
 */
public class OrderApi {
  /**
   * Builds, sends and deserializes every call; this class only assembles the parts.
   */
  private com.dalrotia.mirivex.invoker.ApiClient apiClient;

  /**
   * May be null, in which case requests are built without any plugin step.
   */
  private java.util.List<RequestPlugin> requestPlugins;

  /**
   * Passed unchanged to every execute and executeAsync call.
   */
  private java.util.List<ReplyPlugin> replyPlugins;

  /**
   * Patch traveler details
   * @param request request parameters
   * @return OrderTravelersResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderTravelersResponse patchOrderTravelers(PatchOrderTravelersRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the deserialized body is returned; the status code and response headers are dropped.
    // Use patchOrderTravelersWithHttpInfo to keep them.
    com.dalrotia.mirivex.invoker.ApiResponse<OrderTravelersResponse> localVarResp = patchOrderTravelersWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Patch traveler details (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call patchOrderTravelersAsync(PatchOrderTravelersRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderTravelersResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported. The call is returned as soon as it is
    // handed to the client, and the result or failure reaches the callback.
    okhttp3.Call call = patchOrderTravelersValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic response type at runtime so Gson can
    // deserialize into it.
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderTravelersResponse>(){}.getType();
    // The operation name string must stay in step with this method. It is passed with
    // replyPlugins, the same as in the synchronous form.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "patchOrderTravelers");
    return call;
  }

  /**
   * Build call for patchOrderTravelers
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call patchOrderTravelersCall(PatchOrderTravelersRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    // request must be non-null, and so must its order id, because the path below calls toString on
    // it without a check. The body may be null.
    Object localVarPostBody = request.getPatchTravelersBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/travelers"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

    // The collection list starts empty; only the plugin step can fill it.
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName is optional and is left off the query string when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    // Accept is added only when a value was selected. Content-Type below is put unconditionally.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Calls to this endpoint use the basicAuth scheme by name.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    // This is the default host. A plugin may send the call elsewhere by returning another base
    // URL.
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // The field is read once, so the null check and the loop below work on the same list.
    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    // With a null plugin list no context is built and the local values go out unchanged. Headers
    // are not copied into the context here, so plugins do not see Accept or Content-Type.
    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      // Plugins run in list order, and each one receives the context returned by the one before.
      // load() is called again for every plugin on every request. A transform that returns
      // something other than a RequestContext fails the cast with ClassCastException.
      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // This replaces the whole header map rather than merging into it. The Accept and
      // Content-Type set above reach the call only if the plugins' map also holds them. An empty
      // plugin map keeps the local headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      // An empty map means "no change", so plugins cannot remove every query parameter. A
      // non-empty map replaces all of them, including lastName.
      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      // Collection parameters are rebuilt from the context using the csv collection format, one
      // key at a time. The local list is cleared first so values are not sent twice.
      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      // A null body, base URL or path from the plugins keeps the value computed here. Plugins can
      // change these three values but cannot blank them out.
      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // This sends a PATCH with whatever path, host, body, query and headers survived the plugin
    // step.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Patch traveler details
   * @param request request parameters
   * @return ApiResponse&lt;OrderTravelersResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<OrderTravelersResponse> patchOrderTravelersWithHttpInfo(PatchOrderTravelersRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Builds the same call as the async form. execute returns only after the response is
    // deserialized, or throws ApiException.
    okhttp3.Call localVarCall = patchOrderTravelersValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderTravelersResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "patchOrderTravelers");
  }

  /**
   * Replace the ticketing arrangements of an order
   * @param request request parameters
   * @return TicketingArrangementsResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public TicketingArrangementsResponse replaceTicketingArrangements(ReplaceTicketingArrangementsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; replaceTicketingArrangementsWithHttpInfo keeps the status code and
    // headers.
    com.dalrotia.mirivex.invoker.ApiResponse<TicketingArrangementsResponse> localVarResp = replaceTicketingArrangementsWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Replace the ticketing arrangements of an order (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call replaceTicketingArrangementsAsync(ReplaceTicketingArrangementsRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<TicketingArrangementsResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = replaceTicketingArrangementsValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<TicketingArrangementsResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "replaceTicketingArrangements");
    return call;
  }

  /**
   * Build call for replaceTicketingArrangements
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call replaceTicketingArrangementsCall(ReplaceTicketingArrangementsRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    // The body is the request's ticketing arrangements. The order id must be non-null for the path
    // below.
    Object localVarPostBody = request.getTicketingArrangementsBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/ticketing-arrangements/replacement"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName and lang are optional query parameters, each omitted when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    if (request.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Calls to this endpoint use basicAuth, like the patch call.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers, including Accept and Content-Type.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      // Null values from the plugins keep the local body, host and path.
      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // This is a POST to the replacement sub-path, not a PUT.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Replace the ticketing arrangements of an order
   * @param request request parameters
   * @return ApiResponse&lt;TicketingArrangementsResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<TicketingArrangementsResponse> replaceTicketingArrangementsWithHttpInfo(ReplaceTicketingArrangementsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = replaceTicketingArrangementsValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<TicketingArrangementsResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "replaceTicketingArrangements");
  }

  /**
   * Reprice order
   * @param request request parameters
   * @return OrderResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderResponse repriceOrder(RepriceOrderRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; repriceOrderWithHttpInfo keeps the status code and headers.
    com.dalrotia.mirivex.invoker.ApiResponse<OrderResponse> localVarResp = repriceOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Reprice order (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call repriceOrderAsync(RepriceOrderRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = repriceOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "repriceOrder");
    return call;
  }

  /**
   * Build call for repriceOrder
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call repriceOrderCall(RepriceOrderRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    // The body is the repricing body. The order id must be non-null for the path below.
    Object localVarPostBody = request.getPostOrderRepricingBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/repricing"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName is the only query parameter here and is omitted when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Calls to this endpoint use basicAuth.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // Repricing is sent as a POST.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Reprice order
   * @param request request parameters
   * @return ApiResponse&lt;OrderResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<OrderResponse> repriceOrderWithHttpInfo(RepriceOrderRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = repriceOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "repriceOrder");
  }

  /**
   * Retrieve APIS data for a specific traveler in an order
   * @param request request parameters
   * @return AddAPISResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public AddAPISResponse retrieveAPISFromOrder(RetrieveApisRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; retrieveAPISFromOrderWithHttpInfo keeps the status code and headers.
    com.dalrotia.mirivex.invoker.ApiResponse<AddAPISResponse> localVarResp = retrieveAPISFromOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve APIS data for a specific traveler in an order (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call retrieveAPISFromOrderAsync(RetrieveApisRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<AddAPISResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = retrieveAPISFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddAPISResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveAPISFromOrder");
    return call;
  }

  /**
   * Build call for retrieveAPISFromOrder
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call retrieveAPISFromOrderCall(RetrieveApisRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    // A GET carries no body, though a plugin may still set one through the context.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}/regulatory-details"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
      .replaceAll("\\{" + "travelerId" + "\\}", apiClient.escapeString(request.getTravelerId().toString()));

    // Both the order id and the traveler id must be non-null, because the path above calls
    // toString on each of them.
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName, firstName and lang are each optional and omitted when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    if (request.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    }
    if (request.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set even though this GET has no body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // No auth scheme is named, so this call carries none of the client's configured
    // authentication.
    String[] localVarAuthNames = new String[] {  };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // The resolved path still contains both ids unless a plugin replaced it.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Retrieve APIS data for a specific traveler in an order
   * @param request request parameters
   * @return ApiResponse&lt;AddAPISResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<AddAPISResponse> retrieveAPISFromOrderWithHttpInfo(RetrieveApisRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = retrieveAPISFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddAPISResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveAPISFromOrder");
  }

  /**
   * Retrieve a contact
   * @param request request parameters
   * @return OrderContactResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderContactResponse retrieveContactFromOrder(RetrieveContactRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; retrieveContactFromOrderWithHttpInfo keeps the status code and
    // headers.
    com.dalrotia.mirivex.invoker.ApiResponse<OrderContactResponse> localVarResp = retrieveContactFromOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve a contact (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call retrieveContactFromOrderAsync(RetrieveContactRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderContactResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = retrieveContactFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderContactResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveContactFromOrder");
    return call;
  }

  /**
   * Build call for retrieveContactFromOrder
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call retrieveContactFromOrderCall(RetrieveContactRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    // A GET carries no body unless a plugin supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/contacts/{contactId}"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
      .replaceAll("\\{" + "contactId" + "\\}", apiClient.escapeString(request.getContactId().toString()));

    // Both the order id and the contact id must be non-null, because the path above calls toString
    // on each of them.
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName, firstName and lang are each optional and omitted when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    if (request.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    }
    if (request.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // No auth scheme is named for this retrieval.
    String[] localVarAuthNames = new String[] {  };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // This sends a GET with whatever survived the plugin step.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Retrieve a contact
   * @param request request parameters
   * @return ApiResponse&lt;OrderContactResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<OrderContactResponse> retrieveContactFromOrderWithHttpInfo(RetrieveContactRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = retrieveContactFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderContactResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveContactFromOrder");
  }

  /**
   * Retrieve contacts of an order
   * @param request request parameters
   * @return ContactsListReply
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ContactsListReply retrieveContactsFromOrder(RetrieveContactsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; the status code and headers are dropped.
    com.dalrotia.mirivex.invoker.ApiResponse<ContactsListReply> localVarResp = retrieveContactsFromOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

}
