package com.dalrotia.mirivex.api;

import payment.model.AcceptanceReply;
import payment.model.BridaViaResponse;
import payment.model.JourneyElement;
import model.JourneySeatsResponse;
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
 * Check-in endpoints. Each operation builds an ApiCall, lets the request plugins rewrite it, then
 * runs it through apiClient with the reply plugins and the operation's name. The sync form returns
 * only the data. The WithHttpInfo form returns the full ApiResponse. The Async form hands the call
 * to executeAsync and returns it.
 */
public class CheckinApi {
  private ApiClient apiClient;
  private List<RequestPlugin> requestPlugins;
  private List<ReplyPlugin> replyPlugins;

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
