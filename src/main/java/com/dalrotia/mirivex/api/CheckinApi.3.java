package com.dalrotia.mirivex.api;

import okhttp3.Call;
import payment.model.JourneyServicesResponse;
import payment.model.RegulatoryDetailsResponse;
import payment.model.FrequentFlyerCardResponse;
import payment.model.AssignSeatToJourneyElementRequest;
import payment.model.AuthorizeJourneyPaymentRecordRequest;
import payment.model.JourneyBaggagesReply;
import payment.model.AddFrequentFlyerCardToJourneyElementRequest;
import payment.model.AddFrequentFlyerCardToJourneyRequest;
import payment.model.SeatAssignmentResponse;
import payment.model.AddJourneyBagsRequest;
import payment.model.AddJourneyServicesRequest;
import payment.model.JourneyPaymentAuthorizationReply;
import payment.model.AddRegulatoryDetailsRequest;
import payment.model.JourneyReply;
import payment.model.AddTravelerToJourneyRequest;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.invoker.ApiResponse;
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
 * Check-in operations against the DAPI service. Each operation has up to four forms: a plain call
 * that returns only the body, a WithHttpInfo form, an Async form, and a Call builder that
 * assembles the HTTP request and runs it through the request plugins.
 */
public class CheckinApi {

    private com.dalrotia.mirivex.invoker.ApiClient apiClient;
    /**
     * When null, the Call builders skip the plugin step entirely. An empty list still builds a
     * RequestContext, but nothing changes it.
     */
    private List<RequestPlugin> requestPlugins;
    /**
     * Passed with every execute and executeAsync call, so the same reply plugins see every
     * operation of this class.
     */
    private List<ReplyPlugin> replyPlugins;
	
    /**
     * Builds the call with both progress listeners null and runs it synchronously. The anonymous
     * TypeToken subclass keeps the generic response type, which a plain class literal would lose
     * for deserialization.
     */
    public ApiResponse<FrequentFlyerCardResponse> addFrequentFlyerCardToJourneyElementWithHttpInfo(AddFrequentFlyerCardToJourneyElementRequest addFrequentFlyerCardToJourneyElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addFrequentFlyerCardToJourneyElementValidateBeforeCall(addFrequentFlyerCardToJourneyElementRequest,null,null);
        Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
		// The operation name string is handed to the client along with the reply plugins. It must
		// stay in step with the method name.
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addFrequentFlyerCardToJourneyElement");
    }

    public ApiResponse<FrequentFlyerCardResponse> addFrequentFlyerCardToJourneyWithHttpInfo(AddFrequentFlyerCardToJourneyRequest addFrequentFlyerCardToJourneyRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addFrequentFlyerCardToJourneyValidateBeforeCall(addFrequentFlyerCardToJourneyRequest,null,null);
        Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addFrequentFlyerCardToJourney");
    }

    /**
     * Returns only the deserialized body. Status and headers from the ApiResponse are dropped; use
     * addJourneyBagsWithHttpInfo to see them.
     */
    public JourneyBaggagesReply addJourneyBags(AddJourneyBagsRequest addJourneyBagsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyBaggagesReply> resp = addJourneyBagsWithHttpInfo(addJourneyBagsRequest);
        return resp.getData();
    }

    /**
     * Returns the same call object given to executeAsync. The result and any failure reach the
     * caller only through the callback.
     */
    public Call addJourneyBagsAsync(AddJourneyBagsRequest addJourneyBagsRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyBaggagesReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addJourneyBagsValidateBeforeCall(addJourneyBagsRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyBags");
        return call;
    }

    /**
     * Builds, but does not run, a POST to the journey baggages path. Neither progress listener is
     * used here. Throws NullPointerException if the request's journey id is null, because toString
     * is called on it.
     */
    public Call addJourneyBagsCall(AddJourneyBagsRequest addJourneyBagsRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        // The body comes from the request wrapper. A request plugin may replace it, but cannot
        // remove it.
        Object localVarPostBody = addJourneyBagsRequest.getPostBaggagesBody();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/baggages"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addJourneyBagsRequest.getJourneyId().toString()));

        // Both query lists start empty here. The collection list is filled only when a plugin
        // leaves collection parameters in the context.
        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


        final String[] localVarAccepts = {
            "application/json"
        };
        // Accept is added only when selectHeaderAccept returns non-null. Content-Type below is put
        // even if null, since a HashMap takes null values.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // No auth names are passed, so buildCall gets an empty array for every operation in this
        // class.
        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		// Plugin step. The current path, base URL, body and query pairs are loaded into a fresh
		// context. Headers are not loaded into it.
		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(localVarPostBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    // Plugins run in list order, and each one receives the context returned by the one
		    // before. load() is called again on every request.
		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    // A non-empty header map from the context replaces the whole map built above. Since
		    // the context was never seeded with those headers, Accept and Content-Type survive
		    // only if a plugin puts them back. An empty map keeps the original headers.
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    // The query list is replaced only when the context map is non-empty. A plugin that
		    // empties it leaves the original pairs in place rather than sending none.
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    // Collection parameters are rebuilt from scratch in csv format, one parameterToPairs
		    // result per map entry. The clear keeps pairs from being added twice.
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    // A null body, base URL or path from the plugins means "keep the value built here".
		    // Plugins cannot use null to unset any of them.
		    if(requestContext.getBody() != null) {
		    	localVarPostBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        // The local path has no leading base URL. buildCall gets the base separately, so a plugin
        // may change either one on its own.
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    /**
     * Synchronous form that keeps status and headers. Exceptions from validation or execution pass
     * through unchanged.
     */
    public ApiResponse<JourneyBaggagesReply> addJourneyBagsWithHttpInfo(AddJourneyBagsRequest addJourneyBagsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addJourneyBagsValidateBeforeCall(addJourneyBagsRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyBaggagesReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyBags");
    }
    public JourneyServicesResponse addJourneyServices(AddJourneyServicesRequest addJourneyServicesRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyServicesResponse> resp = addJourneyServicesWithHttpInfo(addJourneyServicesRequest);
        return resp.getData();
    }

    public Call addJourneyServicesAsync(AddJourneyServicesRequest addJourneyServicesRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyServicesResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addJourneyServicesValidateBeforeCall(addJourneyServicesRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyServicesResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyServices");
        return call;
    }

    /**
     * Same build sequence as addJourneyBagsCall, with the services body and services path. The
     * journey id must be non-null.
     */
    public Call addJourneyServicesCall(AddJourneyServicesRequest addJourneyServicesRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        Object postServicesBody = addJourneyServicesRequest.getPostServicesBody();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/services"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addJourneyServicesRequest.getJourneyId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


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

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		// Identical merge rules to the baggages builder: a non-empty result replaces the local
		// value, while an empty or null result keeps it.
		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(postServicesBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	postServicesBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, postServicesBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    public ApiResponse<JourneyServicesResponse> addJourneyServicesWithHttpInfo(AddJourneyServicesRequest addJourneyServicesRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addJourneyServicesValidateBeforeCall(addJourneyServicesRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyServicesResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addJourneyServices");
    }
    public RegulatoryDetailsResponse addRegulatoryDetails(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<RegulatoryDetailsResponse> resp = addRegulatoryDetailsWithHttpInfo(addRegulatoryDetailsRequest);
        return resp.getData();
    }

    public Call addRegulatoryDetailsAsync(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest, final com.dalrotia.mirivex.invoker.ApiCallback<RegulatoryDetailsResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addRegulatoryDetailsValidateBeforeCall(addRegulatoryDetailsRequest,null,null);
        Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addRegulatoryDetails");
        return call;
    }

    /**
     * POST with two path variables. Both the journey id and the traveler id must be non-null, or
     * toString throws before any request is built.
     */
    public Call addRegulatoryDetailsCall(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        Object addRegulatoryDetailsBody = addRegulatoryDetailsRequest.getAddRegulatoryDetailsRequest();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/travelers/{travelerId}/regulatory-details"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addRegulatoryDetailsRequest.getJourneyId().toString()))
            .replaceAll("\\{" + "travelerId" + "\\}", apiClient.escapeString(addRegulatoryDetailsRequest.getTravelerId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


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

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		// The body passed to the plugins is the inner request object returned by
		// getAddRegulatoryDetailsRequest, not the wrapper itself.
		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(addRegulatoryDetailsBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	addRegulatoryDetailsBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, addRegulatoryDetailsBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    public ApiResponse<RegulatoryDetailsResponse> addRegulatoryDetailsWithHttpInfo(AddRegulatoryDetailsRequest addRegulatoryDetailsRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addRegulatoryDetailsValidateBeforeCall(addRegulatoryDetailsRequest,null,null);
        Type localVarReturnType = new TypeToken<RegulatoryDetailsResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addRegulatoryDetails");
    }
    public JourneyReply addTravelerToJourney(AddTravelerToJourneyRequest addTravelerToJourneyRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyReply> resp = addTravelerToJourneyWithHttpInfo(addTravelerToJourneyRequest);
        return resp.getData();
    }

    public Call addTravelerToJourneyAsync(AddTravelerToJourneyRequest addTravelerToJourneyRequest, final com.dalrotia.mirivex.invoker.ApiCallback<JourneyReply> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = addTravelerToJourneyValidateBeforeCall(addTravelerToJourneyRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addTravelerToJourney");
        return call;
    }

    /**
     * POST adding travelers to a journey. The body is the wrapper's journey request, and a plugin
     * may swap it for another object.
     */
    public Call addTravelerToJourneyCall(AddTravelerToJourneyRequest addTravelerToJourneyRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        Object journeyRequest = addTravelerToJourneyRequest.getJourneyRequest();
        
        // create path and map variables
        String localVarPath = "/checkin/journeys/{journeyId}/travelers"
            .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(addTravelerToJourneyRequest.getJourneyId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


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

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(journeyRequest);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	journeyRequest = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, journeyRequest, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    public ApiResponse<JourneyReply> addTravelerToJourneyWithHttpInfo(AddTravelerToJourneyRequest addTravelerToJourneyRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = addTravelerToJourneyValidateBeforeCall(addTravelerToJourneyRequest,null,null);
        Type localVarReturnType = new TypeToken<JourneyReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "addTravelerToJourney");
    }
    public SeatAssignmentResponse assignSeatToJourneyElement(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<SeatAssignmentResponse> resp = assignSeatToJourneyElementWithHttpInfo(assignSeatToJourneyElementRequest);
        return resp.getData();
    }

    public Call assignSeatToJourneyElementAsync(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest, final com.dalrotia.mirivex.invoker.ApiCallback<SeatAssignmentResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {
         Call call = assignSeatToJourneyElementValidateBeforeCall(assignSeatToJourneyElementRequest,null,null);
        Type localVarReturnType = new TypeToken<SeatAssignmentResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "assignSeatToJourneyElement");
        return call;
    }

    /**
     * PATCH with no body. The journey element id goes in the path, while the journey id and seat
     * number go in the query.
     */
    public Call assignSeatToJourneyElementCall(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest, final ProgressRequestListener2 progressListener2, final com.dalrotia.mirivex.invoker.ProgressRequestListener progressListener) {
        // Starts as null and stays null unless a plugin supplies a body. A null from the context
        // cannot be told apart from "unchanged".
        Object localVarPostBody = null;
        
        // create path and map variables
        String localVarPath = "/checkin/journey-elements/{journeyElementId}/seat"
            .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(assignSeatToJourneyElementRequest.getJourneyElementId().toString()));

        List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
        // Each optional query value is added only when non-null, so leaving one unset omits the
        // parameter instead of sending it empty.
        if (assignSeatToJourneyElementRequest.getJourneyId() != null) {
        localVarQueryParams.addAll(apiClient.parameterToPair("journeyId", assignSeatToJourneyElementRequest.getJourneyId()));
        }

        if (assignSeatToJourneyElementRequest.getSeatNumber() != null) {
        // parameterToPair returns a list, so addAll is used. An empty result adds nothing.
        localVarQueryParams.addAll(apiClient.parameterToPair("seatNumber", assignSeatToJourneyElementRequest.getSeatNumber()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();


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

        String[] localVarAuthNames = new String[] {};
        String localVarBaseURL = ApiConfig.DAPI_BASE_URL;

		if (this.requestPlugins != null) {
			RequestContext requestContext = new RequestContext();
			// The journeyId and seatNumber pairs are seeded into the context, so plugins can read
			// or rewrite them. If the context's map ends up empty, the original pairs are still
			// sent.
			requestContext.setRequestParamsFromPair(localVarQueryParams);
			requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			requestContext.setBody(localVarPostBody);
			requestContext.setBaseUrl(localVarBaseURL);
			requestContext.setPath(localVarPath);

		    for(RequestPlugin requestPlugin: this.requestPlugins) {
		    	requestContext = requestPlugin.load().transform(requestContext);
		    }
		    
		    if(!requestContext.headerParams.isEmpty()) {
		    	localVarHeaderParams = requestContext.headerParams;
		    }
		    if(!requestContext.requestParamsMap.isEmpty()) {
		    	localVarQueryParams = requestContext.getRequestParams();
		    }
		    if(!requestContext.requestParamsList.isEmpty()) {
		    	localVarCollectionQueryParams.clear();
		    	for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
		    		localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
	    	    }
		    }
		    if(requestContext.getBody() != null) {
		    	localVarPostBody = requestContext.getBody();
		    }
		    if(requestContext.getBaseUrl() != null) {
		    	localVarBaseURL = requestContext.getBaseUrl();
		    }
		    if(requestContext.getPath() != null) {
		    	localVarPath = requestContext.getPath();
		    }
		}
		
        // Uses the PATCH verb, unlike the POST builders above, even though the request carries no
        // body by default.
        return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseURL);
    }


    /**
     * Validation and building happen in assignSeatToJourneyElementValidateBeforeCall with null
     * listeners. Any exception it throws ends the call before anything is sent.
     */
    public ApiResponse<SeatAssignmentResponse> assignSeatToJourneyElementWithHttpInfo(AssignSeatToJourneyElementRequest assignSeatToJourneyElementRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        Call call = assignSeatToJourneyElementValidateBeforeCall(assignSeatToJourneyElementRequest,null,null);
        Type localVarReturnType = new TypeToken<SeatAssignmentResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "assignSeatToJourneyElement");
    }
    /**
     * Returns only the body of the payment authorization reply, dropping status and headers.
     */
    public JourneyPaymentAuthorizationReply authorizeJourneyPaymentRecord(AuthorizeJourneyPaymentRecordRequest authorizeJourneyPaymentRecordRequest) throws com.dalrotia.mirivex.invoker.ApiException {
        ApiResponse<JourneyPaymentAuthorizationReply> resp = authorizeJourneyPaymentRecordWithHttpInfo(authorizeJourneyPaymentRecordRequest);
        return resp.getData();
    }
}
