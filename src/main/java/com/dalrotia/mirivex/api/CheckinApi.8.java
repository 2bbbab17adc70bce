package com.dalrotia.mirivex.api;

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
import com.dalrotia.mirivex.invoker.Pair;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Checkin service operations.
 */
public class CheckinApi {

  /**
   * This client escapes path values, selects headers, and builds and executes every call in this
   * class.
   */
  private com.dalrotia.mirivex.invoker.ApiClient apiClient;

  /**
   * When null, every Call builder skips the plugin step. When set, each plugin runs once per built
   * call, in list order.
   */
  private List<RequestPlugin> requestPlugins;

  /**
   * This list is handed as is to every execute and executeAsync call in this class.
   */
  private List<ReplyPlugin> replyPlugins;

  /**
   * Build call for requestBridaViaDeliveries
   * @param request The request object containing all the parameters used in this function.
   * @param requestProgressListener Callback for upload progress events.
   * @param progressListener Callback for download progress events.
   */
  public Call requestBridaViaDeliveriesCall(
      RequestBridaViaDeliveriesRequest request,
      final com.dalrotia.mirivex.invoker.ProgressRequestListener requestProgressListener,
      final com.dalrotia.mirivex.invoker.ProgressListener progressListener) {

    // Only the nested deliveries object is sent as the JSON body. The journey id from the same
    // request goes into the path instead.
    Object localVarPostBody = request.getBagTagsDeliveriesRequest();

    // The request and its journey id must be non-null, because toString() on a null id throws
    // NullPointerException before any call is built. The id is passed through escapeString before
    // it is placed in the path.
    String localVarPath = "/checkin/journeys/{journeyId}/bag-tags-deliveries"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString())) ;

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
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
      final com.dalrotia.mirivex.invoker.ProgressListener progressListener) {

    // GET operations start with no body, and only a plugin can supply one.
    Object localVarPostBody = null;

    // The journey id must be non-null, as in requestBridaViaDeliveriesCall.
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString())) ;

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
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
      final com.dalrotia.mirivex.invoker.ProgressListener progressListener) {

    Object localVarPostBody = null;

    // The journey element id must be non-null, or toString() throws NullPointerException.
    String localVarPath = "/checkin/journey-elements/{journeyElementId}/acceptance"
        .replaceAll("\\{journeyElementId\\}", apiClient.escapeString(request.getJourneyElementId().toString())) ;

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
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
      final com.dalrotia.mirivex.invoker.ProgressListener progressListener) {

    Object localVarPostBody = null;

    // Both placeholders are filled in turn, so the journey id and contact id must both be
    // non-null.
    String localVarPath = "/checkin/journeys/{journeyId}/contacts/{contactId}"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString()))
        .replaceAll("\\{contactId\\}", apiClient.escapeString(request.getContactId().toString())) ;

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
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
      final com.dalrotia.mirivex.invoker.ProgressListener progressListener) {

    Object localVarPostBody = null;

    // The journey id must be non-null, or toString() throws NullPointerException.
    String localVarPath = "/checkin/journeys/{journeyId}/contacts"
        .replaceAll("\\{journeyId\\}", apiClient.escapeString(request.getJourneyId().toString())) ;

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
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
}
