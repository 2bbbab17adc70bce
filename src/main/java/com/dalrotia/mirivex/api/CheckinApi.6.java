package com.dalrotia.mirivex.api;

import payment.model.BoardingPassesResponse;
import payment.model.GenerateBoardingPassesRequest;
import payment.model.GetJourneyRegulatoryDetailsRequest;
import payment.model.GetJourneyServiceRequest;
import payment.model.GetJourneyServicesRequest;
import payment.model.GetJourneyUnpaidItemsRequest;
import payment.model.GetRegulatoryDetailsRequest;
import payment.model.JourneyRegulatoryDetailsResponse;
import payment.model.JourneyServiceResponse;
import payment.model.JourneyServicesResponse;
import payment.model.JourneyUnpaidItemsResponse;
import payment.model.RegulatoryDetailsResponse;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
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

/**
 * Client for the check-in journey operations. Each operation comes in three forms: a plain method
 * that returns only the data, a WithHttpInfo method that returns the full ApiResponse, and an
 * Async method that hands the result to a callback. Except for generateBoardingPasses, each also
 * has a Call method that builds the GET request.
 */
public class CheckinApi {
  /**
   * When null, the Call methods skip the plugin stage entirely. When empty but non-null, the stage
   * still runs and copies its unchanged values back.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * Handed to every execute and executeAsync call, so reply plugins see the response of each
   * operation.
   */
  private List<ReplyPlugin> replyPlugins;

  private ApiClient apiClient;

  /**
   * Generate boarding passes
   * @param generateBoardingPassesRequest Generate Boarding Passes Request
   * @return ApiResponse&lt;BoardingPassesResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<BoardingPassesResponse> generateBoardingPassesWithHttpInfo(GenerateBoardingPassesRequest generateBoardingPassesRequest) throws ApiException {
    // Progress listeners are always null here, so the synchronous path never reports upload or
    // download progress.
    Call localVarCall = generateBoardingPassesValidateBeforeCall(generateBoardingPassesRequest, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can deserialize
    // into BoardingPassesResponse.
    Type localVarReturnType = new TypeToken<BoardingPassesResponse>() {}.getType();
    // The operation name is passed as a string beside the reply plugins. It must stay in step with
    // the method it belongs to if the method is renamed.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "generateBoardingPasses");
  }

  public ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Get journey regulatory details
   * @param getJourneyRegulatoryDetailsRequest Get Journey Regulatory Details Request
   * @return JourneyRegulatoryDetailsResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyRegulatoryDetailsResponse getJourneyRegulatoryDetails(GetJourneyRegulatoryDetailsRequest getJourneyRegulatoryDetailsRequest) throws ApiException {
    // Status code and headers are dropped here. Callers that need them should use the WithHttpInfo
    // form.
    ApiResponse<JourneyRegulatoryDetailsResponse> localVarResp = getJourneyRegulatoryDetailsWithHttpInfo(getJourneyRegulatoryDetailsRequest);
    return localVarResp.getData();
  }

  /**
   * Get journey regulatory details (asynchronously)
   * @param getJourneyRegulatoryDetailsRequest Get Journey Regulatory Details Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyRegulatoryDetailsAsync(GetJourneyRegulatoryDetailsRequest getJourneyRegulatoryDetailsRequest, final ApiCallback<JourneyRegulatoryDetailsResponse> callback) throws ApiException {
    // The call is built and validated on the caller's thread, so a failure to build it surfaces as
    // an exception from this method rather than through the callback.
    Call call = getJourneyRegulatoryDetailsValidateBeforeCall(getJourneyRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyRegulatoryDetailsResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyRegulatoryDetails");
    // The same call object handed to executeAsync is returned, so the caller holds a reference to
    // the request in flight.
    return call;
  }
  /**
   * Build call for getJourneyRegulatoryDetails
   * @param request request holding the path parameters of getJourneyRegulatoryDetails
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyRegulatoryDetailsCall(GetJourneyRegulatoryDetailsRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // The body stays null for this GET unless a request plugin supplies one. The path below calls
    // toString on the journey id, so a null request or null journey id throws NullPointerException
    // before anything is built.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/regulatory-details"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    // Accept is added only when the client selects a non-null value from the list.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    // Content-Type is set unconditionally, even though a GET normally carries no body.
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // The default base URL comes from configuration. A request plugin may replace it for this call
    // only.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // The field is read once, so the loop below uses a single list reference for the whole call.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // The context is seeded with body, base URL and path, but not with the header map built
      // above. That map is kept only if no plugin adds a header.
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in list order, and each receives the previous plugin's output. Whatever
        // transform returns must be a RequestContext, or the cast throws ClassCastException.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // The map is replaced, not merged. Once any plugin sets a header, the Accept and
        // Content-Type entries put above are gone unless the context carries them too.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty result falls back to the original query params, so a plugin cannot remove every
        // query parameter.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // The collection params are rebuilt from the context's map. Every key is re-encoded in
        // "csv" format, whatever format the original pairs used.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // A null body in the context keeps the previous value, so a plugin cannot clear a body
        // once one is set.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        // A null base URL keeps ApiConfig.DAPI_BASE_URL.
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        // A null path keeps the path with the ids already substituted. A replacement path is used
        // exactly as the plugin leaves it.
        localVarPath = requestContext.getPath();
      }
    }

    // No auth names are passed to buildCall for this operation.
    String[] localVarAuthNames = new String[] {  };
    // The progress listener parameters are not passed on, so they have no effect on the built
    // call.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * Get journey regulatory details
   * @param getJourneyRegulatoryDetailsRequest Get Journey Regulatory Details Request
   * @return ApiResponse&lt;JourneyRegulatoryDetailsResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyRegulatoryDetailsResponse> getJourneyRegulatoryDetailsWithHttpInfo(GetJourneyRegulatoryDetailsRequest getJourneyRegulatoryDetailsRequest) throws ApiException {
    // Progress listeners are null, as in every synchronous form here.
    Call localVarCall = getJourneyRegulatoryDetailsValidateBeforeCall(getJourneyRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyRegulatoryDetailsResponse>() {}.getType();
    // The operation name must match this method's operation for reply plugins that act on it.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyRegulatoryDetails");
  }

  /**
   * View journey service details
   * @param getJourneyServiceRequest Get Journey Service Request
   * @return JourneyServiceResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyServiceResponse getJourneyService(GetJourneyServiceRequest getJourneyServiceRequest) throws ApiException {
    // Only the deserialized body is returned.
    ApiResponse<JourneyServiceResponse> localVarResp = getJourneyServiceWithHttpInfo(getJourneyServiceRequest);
    return localVarResp.getData();
  }

  /**
   * View journey service details (asynchronously)
   * @param getJourneyServiceRequest Get Journey Service Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyServiceAsync(GetJourneyServiceRequest getJourneyServiceRequest, final ApiCallback<JourneyServiceResponse> callback) throws ApiException {
    // Build and validation errors are thrown here, not delivered to the callback.
    Call call = getJourneyServiceValidateBeforeCall(getJourneyServiceRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServiceResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyService");
    // The returned call is the one already queued by executeAsync.
    return call;
  }
  /**
   * Build call for getJourneyService
   * @param request request holding the path parameters of getJourneyService
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyServiceCall(GetJourneyServiceRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Both journey id and service id have toString called on them below, so either being null
    // throws NullPointerException. Each placeholder is replaced on its own, journey id first.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/services/{serviceId}"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()))
      .replaceAll("\\{" + "serviceId" + "\\}",apiClient.escapeString(request.getServiceId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // The default base URL can be overridden by a request plugin.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // A null plugin list skips the whole stage. An empty list runs it without changing anything.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // Headers are not copied into the context, so a plugin that sets any header replaces Accept
      // and Content-Type as well.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins are applied in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // This is a wholesale replacement of the header map.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty context map keeps the original query params.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Collection params are re-encoded as "csv" for every key.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // Null values in the context leave the current body, base URL and path unchanged.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are given, and the progress listeners are not used.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * View journey service details
   * @param getJourneyServiceRequest Get Journey Service Request
   * @return ApiResponse&lt;JourneyServiceResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyServiceResponse> getJourneyServiceWithHttpInfo(GetJourneyServiceRequest getJourneyServiceRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getJourneyServiceValidateBeforeCall(getJourneyServiceRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServiceResponse>() {}.getType();
    // The operation name string is tied to this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyService");
  }

  /**
   * View journey service list
   * @param getJourneyServicesRequest Get Journey Services Request
   * @return JourneyServicesResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyServicesResponse getJourneyServices(GetJourneyServicesRequest getJourneyServicesRequest) throws ApiException {
    // Status and headers are discarded.
    ApiResponse<JourneyServicesResponse> localVarResp = getJourneyServicesWithHttpInfo(getJourneyServicesRequest);
    return localVarResp.getData();
  }

  /**
   * View journey service list (asynchronously)
   * @param getJourneyServicesRequest Get Journey Services Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyServicesAsync(GetJourneyServicesRequest getJourneyServicesRequest, final ApiCallback<JourneyServicesResponse> callback) throws ApiException {
    // Build errors are thrown synchronously.
    Call call = getJourneyServicesValidateBeforeCall(getJourneyServicesRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServicesResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyServices");
    return call;
  }
  /**
   * Build call for getJourneyServices
   * @param request request holding the path parameters of getJourneyServices
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyServicesCall(GetJourneyServicesRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Calling toString on the journey id below needs a non-null request and journey id.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/services"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // A plugin may replace this base URL.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // With a null plugin list the stage is skipped. With an empty list the same values are copied
    // back.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // The header map is not seeded into the context.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // If any plugin sets a header, Accept and Content-Type from above are lost unless carried
        // in the context.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty map falls back to the original query params.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Every collection param key is rebuilt in "csv" format.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // A null in the context keeps the current value.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are passed, and the listener parameters are unused here.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * View journey service list
   * @param getJourneyServicesRequest Get Journey Services Request
   * @return ApiResponse&lt;JourneyServicesResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyServicesResponse> getJourneyServicesWithHttpInfo(GetJourneyServicesRequest getJourneyServicesRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getJourneyServicesValidateBeforeCall(getJourneyServicesRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyServicesResponse>() {}.getType();
    // The operation name must match this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyServices");
  }

  /**
   * Get journey unpaid Items
   * @param getJourneyUnpaidItemsRequest Get journey unpaid Items Request
   * @return JourneyUnpaidItemsResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public JourneyUnpaidItemsResponse getJourneyUnpaidItems(GetJourneyUnpaidItemsRequest getJourneyUnpaidItemsRequest) throws ApiException {
    // Only the data is returned.
    ApiResponse<JourneyUnpaidItemsResponse> localVarResp = getJourneyUnpaidItemsWithHttpInfo(getJourneyUnpaidItemsRequest);
    return localVarResp.getData();
  }

  /**
   * Get journey unpaid Items (asynchronously)
   * @param getJourneyUnpaidItemsRequest Get journey unpaid Items Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getJourneyUnpaidItemsAsync(GetJourneyUnpaidItemsRequest getJourneyUnpaidItemsRequest, final ApiCallback<JourneyUnpaidItemsResponse> callback) throws ApiException {
    // Build errors surface as exceptions from this method.
    Call call = getJourneyUnpaidItemsValidateBeforeCall(getJourneyUnpaidItemsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyUnpaidItemsResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getJourneyUnpaidItems");
    // The returned call is the one passed to executeAsync.
    return call;
  }
  /**
   * Build call for getJourneyUnpaidItems
   * @param request request holding the path parameters of getJourneyUnpaidItems
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getJourneyUnpaidItemsCall(GetJourneyUnpaidItemsRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Calling toString on the journey id below needs a non-null request and journey id.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/unpaid-items"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // A plugin may override the base URL.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // A null list skips plugins, and an empty list leaves values unchanged.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // Headers are not passed into the context.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // Header map replacement drops Accept and Content-Type unless the plugin keeps them.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // Query params cannot be emptied by a plugin.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Every collection param key is re-encoded as "csv".
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // Null context values keep the current body, base URL and path.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are passed, and the progress listeners are not forwarded.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * Get journey unpaid Items
   * @param getJourneyUnpaidItemsRequest Get journey unpaid Items Request
   * @return ApiResponse&lt;JourneyUnpaidItemsResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<JourneyUnpaidItemsResponse> getJourneyUnpaidItemsWithHttpInfo(GetJourneyUnpaidItemsRequest getJourneyUnpaidItemsRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getJourneyUnpaidItemsValidateBeforeCall(getJourneyUnpaidItemsRequest, null, null);
    Type localVarReturnType = new TypeToken<JourneyUnpaidItemsResponse>() {}.getType();
    // The operation name must match this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getJourneyUnpaidItems");
  }

  /**
   * Get traveler regulatory details
   * @param getRegulatoryDetailsRequest Get Regulatory Details Request
   * @return RegulatoryDetailsResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public RegulatoryDetailsResponse getRegulatoryDetails(GetRegulatoryDetailsRequest getRegulatoryDetailsRequest) throws ApiException {
    // Status and headers are dropped.
    ApiResponse<RegulatoryDetailsResponse> localVarResp = getRegulatoryDetailsWithHttpInfo(getRegulatoryDetailsRequest);
    return localVarResp.getData();
  }

  /**
   * Get traveler regulatory details (asynchronously)
   * @param getRegulatoryDetailsRequest Get Regulatory Details Request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call
   */
  public Call getRegulatoryDetailsAsync(GetRegulatoryDetailsRequest getRegulatoryDetailsRequest, final ApiCallback<RegulatoryDetailsResponse> callback) throws ApiException {
    // Build errors are thrown here, not passed to the callback.
    Call call = getRegulatoryDetailsValidateBeforeCall(getRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>() {}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getRegulatoryDetails");
    // The returned call is the queued one.
    return call;
  }
  /**
   * Build call for getRegulatoryDetails
   * @param request request holding the path parameters of getRegulatoryDetails
   * @param progressRequestListener2 Progress request listener
   * @param progressResponseListener Progress response listener
   */
  public Call getRegulatoryDetailsCall(GetRegulatoryDetailsRequest request, final ProgressRequestListener2 progressRequestListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressResponseListener) {
    // Both journey id and traveler id must be non-null, because toString is called on each.
    // Journey id is substituted first.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/travelers/{travelerId}/regulatory-details"
      .replaceAll("\\{" + "journeyId" + "\\}",apiClient.escapeString(request.getJourneyId().toString()))
      .replaceAll("\\{" + "travelerId" + "\\}",apiClient.escapeString(request.getTravelerId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
            "application/json"
        };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {
            "application/json"
        };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);
    // A plugin may override the base URL.
    String localBasePath = ApiConfig.DAPI_BASE_URL;

    // A null list skips plugins, and an empty list leaves values unchanged.
    List<RequestPlugin> requestPlugins = this.requestPlugins;
    // Check to see if requestPlugin is not null. If true, then perform the logic to call the
    // requestPlugin interface object
    if (requestPlugins != null) {
      // Create new context object
      RequestContext requestContext = new RequestContext();

      // Set the context fields
      requestContext.setRequestParamsFromPair(localVarQueryParams);

      // Calls the utility method to restructure the collection params to the right object
      // structure
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localBasePath);
      // Headers are not passed into the context.
      requestContext.setPath(localVarPath);

      // Loop through the plugins
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in order, and each must return a RequestContext.
        requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
      }

      // Check if the headerParams is not empty. If not empty, then set the header params to the
      // the field on context
      if (!requestContext.headerParams.isEmpty()) {
        // The header map is replaced wholesale, not merged.
        localVarHeaderParams = requestContext.headerParams;
      }

      // Check if the queryParams is not empty. If not empty, then set the query params to the
      // the field on context
      if (!requestContext.requestParamsMap.isEmpty()) {
        // An empty context map keeps the original query params.
        localVarQueryParams = requestContext.getRequestParams();
      }

      // Check if the collectionParameters is not empty. If not empty, then clear the
      // localVarCollectionQueryParams object and replace the pairs in it
      if (!requestContext.requestParamsList.isEmpty()) {
        // Collection params are rebuilt in "csv" format.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> requestParams :
            requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(
              this.apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
        }
      }

      // If the context holds a body, use it as the post body
      if (requestContext.getBody() != null) {
        // Null context values keep the current value.
        localVarPostBody = requestContext.getBody();
      }

      // If the context holds a base URL, use it as the base path
      if (requestContext.getBaseUrl() != null) {
        localBasePath = requestContext.getBaseUrl();
      }

      // If the context holds a path, use it as the request path
      if (requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }

    String[] localVarAuthNames = new String[] {  };
    // No auth names are passed, and the progress listeners are not forwarded.
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localBasePath);
  }

  /**
   * Get traveler regulatory details
   * @param getRegulatoryDetailsRequest Get Regulatory Details Request
   * @return ApiResponse&lt;RegulatoryDetailsResponse&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot
   *           deserialize the response body
   */
  public ApiResponse<RegulatoryDetailsResponse> getRegulatoryDetailsWithHttpInfo(GetRegulatoryDetailsRequest getRegulatoryDetailsRequest) throws ApiException {
    // Progress listeners are null.
    Call localVarCall = getRegulatoryDetailsValidateBeforeCall(getRegulatoryDetailsRequest, null, null);
    Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>() {}.getType();
    // The operation name must match this method.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "getRegulatoryDetails");
  }

}
