package com.dalrotia.mirivex.api;
import payment.model.JourneyElementsRequest;
import payment.model.JourneyRequest;
import payment.model.RetrieveJourneysRequest;
import payment.model.BridaViaResponse;
import payment.model.FrequentFlyerCardsListReply;
import payment.model.JourneyBaggagesReply;
import payment.model.JourneyElement;
import payment.model.JourneyElements;
import payment.model.FrequentFlyerCardRequest;
import payment.model.JourneyReply;
import payment.model.JourneyBaggagesRequest;
import payment.model.JourneyElementRequest;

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
import java.util.Map.Entry;

/**
 * Builds and runs the check-in GET calls. Every *Call method takes the same steps: fill the path
 * template, set the default headers, let the request plugins rewrite the request, then hand
 * everything to buildCall. A null requestPlugins list skips the rewrite stage. replyPlugins are
 * passed unchanged, even when null, to execute and executeAsync.
 */
public class CheckinApi {
    private ApiClient apiClient;
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    /**
     * Builds the GET for a journey element's frequent flyer cards without running it. The request
     * must not be null.
     */
    public Call retrieveFrequentFlyerCardFromJourneyElementCall(FrequentFlyerCardRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        // Throws NullPointerException when the request has no journey element id. apiClient
        // escapes the id before it is put into the path template.
        String path = "/checkin/journey-elements/{journeyElementId}/frequent-flyer-cards"
                .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        // selectHeaderAccept may return null, and then no Accept header is set.
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        // Set even though this is a GET with no body unless a plugin supplies one.
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        // Default base URL, which the plugins may replace for each request.
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                // Each plugin gets the context returned by the previous one, so list order decides
                // which rewrite wins. load() is called again for every request built.
                requestContext = requestPlugin.load().transform(requestContext);
            }
            // The context is never given the Accept and Content-Type headers set above, so if any
            // plugin sets a header this map replaces them. Both are then sent only if a plugin
            // adds them back.
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            // An empty plugin map keeps the original query parameters, so plugins can add or
            // change them but cannot remove them all.
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                // The plugin's list fully replaces the collection parameters, and each key is
                // turned into pairs with the csv collection format.
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            // A null from the plugins means keep the current value, so body, base URL and path can
            // be replaced here but never cleared back to null.
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        // The auth name list is empty, so buildCall gets no authentication schemes for this
        // operation.
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<FrequentFlyerCardsListReply> retrieveFrequentFlyerCardFromJourneyElementWithHttpInfo(FrequentFlyerCardRequest request) throws ApiException {
        Call call = retrieveFrequentFlyerCardFromJourneyElementValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic reply type at runtime so the body can
        // be deserialized. The operation name is passed to execute along with the reply plugins,
        // so it should stay the same as this method's operation.
        Type returnType = new TypeToken<FrequentFlyerCardsListReply>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardFromJourneyElement");
    }

    /**
     * Blocking. Returns only the deserialized body, so status and headers are lost; use
     * retrieveJourneyWithHttpInfo to read them. An ApiException from the call is thrown on to the
     * caller.
     */
    public JourneyReply retrieveJourney(JourneyRequest request) throws ApiException {
        ApiResponse<JourneyReply> resp = retrieveJourneyWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the same call that was passed to executeAsync. The result comes back through
     * callback, not through the return value.
     */
    public Call retrieveJourneyAsync(JourneyRequest request, final ApiCallback<JourneyReply> callback) throws ApiException {
        Call call = retrieveJourneyValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyReply>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourney");
        return call;
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public JourneyBaggagesReply retrieveJourneyBaggages(JourneyBaggagesRequest request) throws ApiException {
        ApiResponse<JourneyBaggagesReply> resp = retrieveJourneyBaggagesWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneyBaggagesAsync(JourneyBaggagesRequest request, final ApiCallback<JourneyBaggagesReply> callback) throws ApiException {
        Call call = retrieveJourneyBaggagesValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneyBaggages");
        return call;
    }

    /**
     * Builds the GET for a journey's baggages in the same steps as the frequent flyer cards call.
     * Throws NullPointerException when the request has no journey id.
     */
    public Call retrieveJourneyBaggagesCall(JourneyBaggagesRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journeys/{journeyId}/baggages"
                .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyBaggagesReply> retrieveJourneyBaggagesWithHttpInfo(JourneyBaggagesRequest request) throws ApiException {
        Call call = retrieveJourneyBaggagesValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourneyBaggages");
    }

    /**
     * Builds the GET for one journey. Throws NullPointerException when the request has no journey
     * id.
     */
    public Call retrieveJourneyCall(JourneyRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journeys/{journeyId}"
                .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public JourneyElement retrieveJourneyElement(JourneyElementRequest request) throws ApiException {
        ApiResponse<JourneyElement> resp = retrieveJourneyElementWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneyElementAsync(JourneyElementRequest request, final ApiCallback<JourneyElement> callback) throws ApiException {
        Call call = retrieveJourneyElementValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElement>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneyElement");
        return call;
    }

    /**
     * Builds the GET for one journey element. Throws NullPointerException when the request has no
     * journey element id.
     */
    public Call retrieveJourneyElementCall(JourneyElementRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journey-elements/{journeyElementId}"
                .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyElement> retrieveJourneyElementWithHttpInfo(JourneyElementRequest request) throws ApiException {
        Call call = retrieveJourneyElementValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElement>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourneyElement");
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public JourneyElements retrieveJourneyElements(JourneyElementsRequest request) throws ApiException {
        ApiResponse<JourneyElements> resp = retrieveJourneyElementsWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneyElementsAsync(JourneyElementsRequest request, final ApiCallback<JourneyElements> callback) throws ApiException {
        Call call = retrieveJourneyElementsValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElements>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneyElements");
        return call;
    }

    /**
     * Builds the GET that lists journey elements. Unlike the other builders it uses a fixed path
     * and passes the journey id as a query parameter.
     */
    public Call retrieveJourneyElementsCall(JourneyElementsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener)  {
        String path = "/checkin/journey-elements";
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
        // When journeyId is null it is left out of the query rather than sent empty. This list
        // then seeds the plugin context.
        if (request.getJourneyId() != null)
            queryParams.addAll(apiClient.parameterToPair("journeyId", request.getJourneyId()));
        Map<String, String> headerParams = new HashMap<String, String>();
        Map<String, Object> formParams = new HashMap<String, Object>();
        final String[] accepts = { "application/json" };
        final String accept = apiClient.selectHeaderAccept(accepts);
        if (accept != null) headerParams.put("Accept", accept);
        final String[] contentTypes = { "application/json" };
        headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
        String finalURL = ApiConfig.DAPI_BASE_URL;
        Object body = null;
        // request plugins may rewrite params, headers, body, base URL and path
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(body);
            requestContext.setBaseUrl(finalURL);
            requestContext.setPath(path);
            for (RequestPlugin requestPlugin : this.requestPlugins) {
                requestContext = requestPlugin.load().transform(requestContext);
            }
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> currentRequestParamsList = requestContext.getRequestParamsList();
                for (Entry<String, List<String>> currentRequestParamsListEntry : currentRequestParamsList.entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", currentRequestParamsListEntry.getKey(), currentRequestParamsListEntry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                body = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                finalURL = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                path = requestContext.getPath();
            }
        }
        final String[] localVarAuthNames = new String[] {  };
        return this.apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, body, headerParams, formParams, localVarAuthNames, finalURL);
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyElements> retrieveJourneyElementsWithHttpInfo(JourneyElementsRequest request) throws ApiException {
        Call call = retrieveJourneyElementsValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyElements>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourneyElements");
    }

    /**
     * Blocking. Returns status, headers and body together.
     */
    public ApiResponse<JourneyReply> retrieveJourneyWithHttpInfo(JourneyRequest request) throws ApiException {
        Call call = retrieveJourneyValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<JourneyReply>(){}.getType();
        return apiClient.execute(call, returnType, this.replyPlugins, ApiService.DAPI, "retrieveJourney");
    }

    /**
     * Blocking. Returns only the deserialized body.
     */
    public BridaViaResponse retrieveJourneys(RetrieveJourneysRequest request) throws ApiException {
        ApiResponse<BridaViaResponse> resp = retrieveJourneysWithHttpInfo(request);
        return resp.getData();
    }

    /**
     * Returns the call passed to executeAsync. The result comes back through callback.
     */
    public Call retrieveJourneysAsync(RetrieveJourneysRequest request, final ApiCallback<BridaViaResponse> callback)  {
        Call call = retrieveJourneysValidateBeforeCall(request, null, null);
        Type returnType = new TypeToken<BridaViaResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "retrieveJourneys");
        return call;
    }

}
