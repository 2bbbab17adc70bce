package com.dalrotia.mirivex.api;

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
import payment.model.AcceptanceReply;
import payment.model.BagTagsDeliveriesReply;
import payment.model.JourneyAcceptanceParams;
import payment.model.JourneyElementAcceptanceParams;
import payment.model.PatchTravelersFromJourneyRequest;
import payment.model.PatchTravelersResult;
import payment.model.RemoveBaggagesFromJourneyRequest;
import payment.model.RemoveTravelersFromJourneyRequest;
import payment.model.RequestBridaViaDeliveriesRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Journey check-in operations: synchronous, asynchronous and raw-response variants
// that build and send each call, letting the request plugins rewrite it first.
public class CheckinApi {


  /**
   * Builds and runs every call in this class. It is dereferenced without a null check, so it must
   * be set before any operation is used.
   */
  private ApiClient apiClient;


  /**
   * When null, calls are built exactly as written here. Otherwise each call is rewritten by these
   * plugins in list order.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * Handed unchanged to every execute and executeAsync call, together with the service and
   * operation name.
   */
  private List<ReplyPlugin> replyPlugins;

  /**
  * Patch the travelers of a journey
  * @param patchTravelersFromJourney  (required)
  * @return PatchTravelersResult
  * @throws ApiException if fails to make API call
  */
  public PatchTravelersResult patchTravelersFromJourney(PatchTravelersFromJourneyRequest patchTravelersFromJourney) throws ApiException {
    // Only the deserialized body is returned; the status and headers of the ApiResponse are
    // dropped. An ApiException propagates unchanged.
    ApiResponse<PatchTravelersResult> resp = patchTravelersFromJourneyWithHttpInfo(patchTravelersFromJourney);
    return resp.getData();
  }

  /**
   * Patch the travelers of a journey (asynchronously)
   * @param patchTravelersFromJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call patchTravelersFromJourneyAsync(PatchTravelersFromJourneyRequest patchTravelersFromJourney, final ApiCallback<PatchTravelersResult> callback) throws ApiException {
    // The call is built with both progress listeners null. The result reaches the caller only
    // through the callback; the returned call is the same object given to executeAsync.
    okhttp3.Call call = patchTravelersFromJourneyValidateBeforeCall(patchTravelersFromJourney, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can deserialize
    // the reply into PatchTravelersResult.
    Type localVarReturnType = new TypeToken<PatchTravelersResult>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "patchTravelersFromJourney");
    return call;
  }
  /**
   * Build call for patchTravelersFromJourney
   * @param patchTravelersFromJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call patchTravelersFromJourneyCall(PatchTravelersFromJourneyRequest patchTravelersFromJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null, because the path is built by calling toString on it. The
    // body sent is the nested patch request, not the wrapper object; if it is null, nothing is
    // sent unless a plugin supplies a body.
    Object localVarPostBody = patchTravelersFromJourney.getPatchTravelersRequest();

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/travelers"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(patchTravelersFromJourney.getJourneyId().toString()));

    // This operation starts with no query or collection parameters, so anything in them comes from
    // the plugins.
    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

  
    // Form parameters are never filled in this class and reach buildCall empty.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is added only when a value was selected. Content-Type below is put without that
    // check.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // The default base URL for every operation here. A plugin may replace it.
    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // A null plugin list skips the rewrite entirely. An empty list still builds a context, and the
    // checks below then decide what is kept.
    if(this.requestPlugins != null) {
        // The context is seeded with the query parameters, collection parameters, body, base URL
        // and path, but not with the headers.
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        // Plugins run in list order, and each receives the context returned by the one before, so
        // reordering the list can change the final request. load() is called for every plugin on
        // every call built.
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        // Replaces the whole header map, and only when a plugin left it non-empty. The context was
        // never given the Accept and Content-Type headers built above, so once any plugin sets a
        // header, those two are kept only if that plugin also added them. An empty map keeps the
        // headers built here, so a plugin cannot remove every header.
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        // Query parameters are taken from the plugins only when their map is non-empty. An empty
        // map keeps the list built here, so a plugin cannot drop every query parameter.
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        // Rebuilds the collection parameters as comma-separated pairs from the context's list,
        // discarding the ones built above. This runs whenever that list is non-empty, which can
        // mean only the pairs seeded a few lines up, even if no plugin changed anything.
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        // A null body from the plugins keeps the body built here, so plugins can add or swap a
        // body but never remove one.
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        // As with the body, a null base URL or path leaves the built value in place.
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    // No authentication names are passed to buildCall for this operation.
    String[] localVarAuthNames = new String[] {  };

    // The progress and requestListener arguments are never read, so they have no effect on the
    // built call.
    return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Patch the travelers of a journey
   * @param patchTravelersFromJourney  (required)
   * @return ApiResponse&lt;PatchTravelersResult&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<PatchTravelersResult> patchTravelersFromJourneyWithHttpInfo(PatchTravelersFromJourneyRequest patchTravelersFromJourney) throws ApiException {
    // Uses the same builder as the async variant, so plugin rewriting applies to both.
    okhttp3.Call call = patchTravelersFromJourneyValidateBeforeCall(patchTravelersFromJourney, null, null);
    Type localVarReturnType = new TypeToken<PatchTravelersResult>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "patchTravelersFromJourney");
  }

  /**
  * Remove baggages from a journey
  * @param removeBaggagesFromJourney  (required)
  * @throws ApiException if fails to make API call
  */
  public void removeBaggagesFromJourney(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney) throws ApiException {
    // The ApiResponse is discarded, and only an ApiException signals failure.
    removeBaggagesFromJourneyWithHttpInfo(removeBaggagesFromJourney);
  }

  /**
   * Remove baggages from a journey (asynchronously)
   * @param removeBaggagesFromJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call removeBaggagesFromJourneyAsync(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney, final ApiCallback<Void> callback) throws ApiException {
    okhttp3.Call call = removeBaggagesFromJourneyValidateBeforeCall(removeBaggagesFromJourney, null, null);
    // No return type is given, since this DELETE yields no data to deserialize.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "removeBaggagesFromJourney");
    return call;
  }
  /**
   * Build call for removeBaggagesFromJourney
   * @param removeBaggagesFromJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call removeBaggagesFromJourneyCall(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null, because the path calls toString on it. The DELETE is built
    // without a body unless a plugin supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/baggages"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(removeBaggagesFromJourney.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // A null list leaves the parameter out. With "csv", ids ["b1","b2"] become the single pair
     // baggageIds=b1,b2.
     if (removeBaggagesFromJourney.getBaggageIds() != null) {
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "baggageIds", removeBaggagesFromJourney.getBaggageIds()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // Path and verb alone distinguish this from the other journey operations.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Remove baggages from a journey
   * @param removeBaggagesFromJourney  (required)
   * @return ApiResponse&lt;Void&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> removeBaggagesFromJourneyWithHttpInfo(RemoveBaggagesFromJourneyRequest removeBaggagesFromJourney) throws ApiException {
    okhttp3.Call call = removeBaggagesFromJourneyValidateBeforeCall(removeBaggagesFromJourney, null, null);
    // No return type is given, so the ApiResponse carries Void.
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "removeBaggagesFromJourney");
  }

  /**
  * Remove travelers from a journey
  * @param removeTravelersFromJourney  (required)
  * @throws ApiException if fails to make API call
  */
  public void removeTravelersFromJourney(RemoveTravelersFromJourneyRequest removeTravelersFromJourney) throws ApiException {
    // The ApiResponse is discarded, and only an ApiException signals failure.
    removeTravelersFromJourneyWithHttpInfo(removeTravelersFromJourney);
  }

  /**
   * Remove travelers from a journey (asynchronously)
   * @param removeTravelersFromJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call removeTravelersFromJourneyAsync(RemoveTravelersFromJourneyRequest removeTravelersFromJourney, final ApiCallback<Void> callback) throws ApiException {
    okhttp3.Call call = removeTravelersFromJourneyValidateBeforeCall(removeTravelersFromJourney, null, null);
    // No return type is given, since this DELETE yields no data to deserialize.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "removeTravelersFromJourney");
    return call;
  }
  /**
   * Build call for removeTravelersFromJourney
   * @param removeTravelersFromJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call removeTravelersFromJourneyCall(RemoveTravelersFromJourneyRequest removeTravelersFromJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null. The DELETE is built without a body unless a plugin supplies
    // one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/travelers"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(removeTravelersFromJourney.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // Same rule as for baggageIds: null omits travelerIds, and a list ["t1","t2"] is sent as
     // travelerIds=t1,t2.
     if (removeTravelersFromJourney.getTravelerIds() != null) {
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "travelerIds", removeTravelersFromJourney.getTravelerIds()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // Same path as the traveler patch. The DELETE verb and the travelerIds parameter tell the two
    // apart.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Remove travelers from a journey
   * @param removeTravelersFromJourney  (required)
   * @return ApiResponse&lt;Void&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> removeTravelersFromJourneyWithHttpInfo(RemoveTravelersFromJourneyRequest removeTravelersFromJourney) throws ApiException {
    okhttp3.Call call = removeTravelersFromJourneyValidateBeforeCall(removeTravelersFromJourney, null, null);
    // No return type is given, so the ApiResponse carries Void.
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "removeTravelersFromJourney");
  }

  /**
  * Request journey acceptance
  * @param requestAcceptanceOfJourney  (required)
  * @return AcceptanceReply
  * @throws ApiException if fails to make API call
  */
  public AcceptanceReply requestAcceptanceOfJourney(JourneyAcceptanceParams requestAcceptanceOfJourney) throws ApiException {
    // Only the AcceptanceReply body is returned; the status and headers are dropped.
    ApiResponse<AcceptanceReply> resp = requestAcceptanceOfJourneyWithHttpInfo(requestAcceptanceOfJourney);
    return resp.getData();
  }

  /**
   * Request journey acceptance (asynchronously)
   * @param requestAcceptanceOfJourney  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call requestAcceptanceOfJourneyAsync(JourneyAcceptanceParams requestAcceptanceOfJourney, final ApiCallback<AcceptanceReply> callback) throws ApiException {
    // Built with both progress listeners null; the reply arrives only through the callback.
    okhttp3.Call call = requestAcceptanceOfJourneyValidateBeforeCall(requestAcceptanceOfJourney, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourney");
    return call;
  }
  /**
   * Build call for requestAcceptanceOfJourney
   * @param requestAcceptanceOfJourney  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call requestAcceptanceOfJourneyCall(JourneyAcceptanceParams requestAcceptanceOfJourney, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyId() must be non-null. The acceptance POST carries no body unless a plugin
    // supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journeys/{journeyId}/acceptance"
          .replaceAll("\\{journeyId\\}", apiClient.escapeString(requestAcceptanceOfJourney.getJourneyId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // The flag is a Boolean with three states: null leaves the parameter out, while true or false
     // is sent as a query pair. Plugins see it through the seeded query map.
     if (requestAcceptanceOfJourney.isAreSecurityQuestionsAnswered() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("areSecurityQuestionsAnswered", requestAcceptanceOfJourney.isAreSecurityQuestionsAnswered()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // POST with no body, unless a plugin supplied one.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
  * Request journey-element acceptance
  * @param requestAcceptanceOfJourneyElement  (required)
  * @return AcceptanceReply
  * @throws ApiException if fails to make API call
  */
  public AcceptanceReply requestAcceptanceOfJourneyElement(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement) throws ApiException {
    // Only the AcceptanceReply body is returned.
    ApiResponse<AcceptanceReply> resp = requestAcceptanceOfJourneyElementWithHttpInfo(requestAcceptanceOfJourneyElement);
    return resp.getData();
  }

  /**
   * Request journey-element acceptance (asynchronously)
   * @param requestAcceptanceOfJourneyElement  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call requestAcceptanceOfJourneyElementAsync(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement, final ApiCallback<AcceptanceReply> callback) throws ApiException {
    // Built with both progress listeners null; the reply arrives only through the callback.
    okhttp3.Call call = requestAcceptanceOfJourneyElementValidateBeforeCall(requestAcceptanceOfJourneyElement, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourneyElement");
    return call;
  }
  /**
   * Build call for requestAcceptanceOfJourneyElement
   * @param requestAcceptanceOfJourneyElement  (required)
   * @param progress progress listener (not used here)
   * @param requestListener request progress listener (not used here)
   * @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public okhttp3.Call requestAcceptanceOfJourneyElementCall(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement, final ProgressRequestListener2 progress, final ProgressRequestListener requestListener) {
    // getJourneyElementId() must be non-null, because the path calls toString on it. This POST has
    // no body unless a plugin supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/checkin/journey-elements/{journeyElementId}/acceptance"
          .replaceAll("\\{journeyElementId\\}", apiClient.escapeString(requestAcceptanceOfJourneyElement.getJourneyElementId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
     // Same three-state rule as for journey acceptance. Null omits areSecurityQuestionsAnswered.
     if (requestAcceptanceOfJourneyElement.isAreSecurityQuestionsAnswered() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("areSecurityQuestionsAnswered", requestAcceptanceOfJourneyElement.isAreSecurityQuestionsAnswered()));
    }

  
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    if(this.requestPlugins != null) {
        RequestContext requestContext = new RequestContext();
        
        requestContext.setRequestParamsFromPair(localVarQueryParams);
        requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
        requestContext.setBody(localVarPostBody);
        requestContext.setBaseUrl(baseUrl);
        requestContext.setPath(localVarPath);
        for(RequestPlugin plugin : this.requestPlugins) {
            requestContext = (RequestContext) plugin.load().transform(requestContext);
        }
        if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
        }
        if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
        }
        if (!requestContext.requestParamsList.isEmpty()) {
            // Clear list and add the ones defined by the request plugins
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String,List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
            }
        }
        if (requestContext.getBody() != null) {
            localVarPostBody = requestContext.getBody();
        }
        if (requestContext.getBaseUrl() != null) {
            baseUrl = requestContext.getBaseUrl();
        }
        if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
        } 
    }
    String[] localVarAuthNames = new String[] {  };

    // POST with no body, unless a plugin supplied one.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Request journey-element acceptance
   * @param requestAcceptanceOfJourneyElement  (required)
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AcceptanceReply> requestAcceptanceOfJourneyElementWithHttpInfo(JourneyElementAcceptanceParams requestAcceptanceOfJourneyElement) throws ApiException {
    // Shares the validate-and-build path with the async variant, so plugin rewriting applies to
    // both.
    okhttp3.Call call = requestAcceptanceOfJourneyElementValidateBeforeCall(requestAcceptanceOfJourneyElement, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourneyElement");
  }

  /**
   * Request journey acceptance
   * @param requestAcceptanceOfJourney  (required)
   * @return ApiResponse&lt;AcceptanceReply&gt;
   * @throws ApiException if fails to make API call
   */
  public ApiResponse<AcceptanceReply> requestAcceptanceOfJourneyWithHttpInfo(JourneyAcceptanceParams requestAcceptanceOfJourney) throws ApiException {
    // The operation name passed below matches this method's name, as in every other execute call
    // here.
    okhttp3.Call call = requestAcceptanceOfJourneyValidateBeforeCall(requestAcceptanceOfJourney, null, null);
    Type localVarReturnType = new TypeToken<AcceptanceReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "requestAcceptanceOfJourney");
  }

  /**
  * Request bag-tag deliveries
  * @param requestBridaViaDeliveries  (required)
  * @return BagTagsDeliveriesReply
  * @throws ApiException if fails to make API call
  */
  public BagTagsDeliveriesReply requestBridaViaDeliveries(RequestBridaViaDeliveriesRequest requestBridaViaDeliveries) throws ApiException {
    // Only the BagTagsDeliveriesReply body is returned; the status and headers are dropped.
    ApiResponse<BagTagsDeliveriesReply> resp = requestBridaViaDeliveriesWithHttpInfo(requestBridaViaDeliveries);
    return resp.getData();
  }

  /**
   * Request bag-tag deliveries (asynchronously)
   * @param requestBridaViaDeliveries  (required)
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException if the call cannot be built
   */
  public okhttp3.Call requestBridaViaDeliveriesAsync(RequestBridaViaDeliveriesRequest requestBridaViaDeliveries, final ApiCallback<BagTagsDeliveriesReply> callback) throws ApiException {
    // Built with both progress listeners null; the reply arrives only through the callback.
    okhttp3.Call call = requestBridaViaDeliveriesValidateBeforeCall(requestBridaViaDeliveries, null, null);
    Type localVarReturnType = new TypeToken<BagTagsDeliveriesReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "requestBridaViaDeliveries");
    // The call returned is the one already handed to executeAsync.
    return call;
  }
}
