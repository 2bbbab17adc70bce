package com.dalrotia.mirivex.api;

import okhttp3.Call;import payment.model.DeleteAcceptanceFromJourneyElementRequest;
import payment.model.DeleteAcceptanceFromJourneyRequest;
import payment.model.CancelStandbyEarlyFromJourneyRequest;
import payment.model.AuthorizeJourneyPaymentRecordRequest;
import payment.model.ConfirmJourneyPaymentRecordRequest;
import payment.model.CreateJourneyPaymentRecordRequest;
import payment.model.JourneyPaymentRecord;
import payment.model.JourneyPaymentAuthorizationReply;
import payment.model.JourneyReply;

import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.ProgressListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the check-in journey endpoints. Each operation has up to four forms: a *Call method
 * that builds the HTTP call without sending it, a *WithHttpInfo method that runs it synchronously,
 * an *Async method that queues it with a callback, and a plain method that returns only the body.
 * When requestPlugins is null, the whole request plugin stage is skipped. replyPlugins is passed
 * to every execute call as it stands, even when null.
 */
public class CheckinApi {
  private List<RequestPlugin> requestPlugins;
  private List<ReplyPlugin> replyPlugins;


  private com.dalrotia.mirivex.invoker.ApiClient apiClient;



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
  public Call authorizeJourneyPaymentRecordCall( AuthorizeJourneyPaymentRecordRequest authorizeRequest, final ProgressListener progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    // journeyId and paymentRecordId are escaped and substituted into the path template below. Both
    // must be non-null, because toString() is called on them.
    Object localVarPostBody = authorizeRequest.getJourneyPaymentAuthorizationInput();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/payment-records/{paymentRecordId}/authorization"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(authorizeRequest.getJourneyId().toString()))
      .replaceAll("\\{" + "paymentRecordId" + "\\}", apiClient.escapeString(authorizeRequest.getPaymentRecordId().toString()));

    // Collection parameters are kept apart from plain query parameters, so that a plugin's per-key
    // value lists can be expanded separately by parameterToPairs.
    List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();
    List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();

    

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
  public Call cancelStandbyEarlyFromJourneyCall( CancelStandbyEarlyFromJourneyRequest cancelRequest, final ProgressListener progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = cancelRequest.getCancelStandbyEarlyBody();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/standby-early-cancellation"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(cancelRequest.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();
    List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();

    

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
  public Call confirmJourneyPaymentRecordCall( ConfirmJourneyPaymentRecordRequest confirmRequest, final ProgressListener progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = confirmRequest.getJourneyPaymentConfirmationInput();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/payment-records/{paymentRecordId}/confirmation"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(confirmRequest.getJourneyId().toString()))
      .replaceAll("\\{" + "paymentRecordId" + "\\}", apiClient.escapeString(confirmRequest.getPaymentRecordId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();
    List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();

    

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
  public Call createJourneyPaymentRecordCall( CreateJourneyPaymentRecordRequest createRequest, final ProgressListener progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = createRequest.getJourneyPaymentInput();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/payment-records"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(createRequest.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();
    List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();

    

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
  public Call deleteAcceptanceFromJourneyCall( DeleteAcceptanceFromJourneyRequest deleteRequest, final ProgressListener progressListener, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = deleteRequest.getDeleteAcceptanceRequest();
    
    // create path and parameters
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(deleteRequest.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();
    List<com.dalrotia.mirivex.invoker.Pair> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair>();

    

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
}
