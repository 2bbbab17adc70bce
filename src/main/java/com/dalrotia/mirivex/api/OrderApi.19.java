package com.dalrotia.mirivex.api;

import payment.model.IssuedTravelDocuments;
import payment.model.RetrieveSpecialKeywordsRequest;
import payment.model.RetrieveSpecialServiceRequestRequest;
import payment.model.RetrieveSpecialServiceRequestsRequest;
import payment.model.RetrieveTravelDocumentRequest;
import payment.model.RetrieveTravelDocumentsRequest;
import payment.model.SpecialKeywordFromOrderRequest;
import payment.model.SpecialKeywordReply;
import payment.model.SpecialKeywordsListReply;
import payment.model.SpecialServiceRequest2;
import payment.model.AddSpecialServiceRequestsToOrderResponse;
import payment.model.TravelDocument2;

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

/**
 * Client for the order endpoints under /purchase/orders. Each operation has a call builder, a
 * synchronous method that returns only the body and a WithHttpInfo method that returns the full
 * response, and most also have an Async variant. All calls built here are GETs against
 * ApiConfig.DAPI_BASE_URL unless a request plugin changes the base URL or path.
 */
public class OrderApi {
	
	/**
	 * Escapes path values, turns request fields into query pairs, picks the headers, and builds
	 * and runs every call.
	 */
	private ApiClient apiClient;
	/**
	 * Request plugins rewrite every call built here. A null list turns the plugin pass off.
	 */
	private List<RequestPlugin> requestPlugins;
	/**
	 * Handed unchanged to every execute and executeAsync call. The reply plugins run along with
	 * the given operation name.
	 */
	private List<ReplyPlugin> replyPlugins;
	
	/**
	 * Build call for retrieveSpecialKeywordFromOrder
	 * @param request the request parameters
	 *
	 * @return ApiCall
	 */
	public Call retrieveSpecialKeywordFromOrderCall(SpecialKeywordFromOrderRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-keywords/{specialKeywordId}"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
			.replaceAll("\\{" + "specialKeywordId" + "\\}", apiClient.escapeString(request.getSpecialKeywordId().toString()));

		// The path already holds the escaped ids. A null order id or keyword id has thrown a
		// NullPointerException from toString() before this point.
		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		// A null field is left out of the query string entirely rather than sent empty. Pairs keep
		// the order in which they are added.
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		// Accept is added only when the client picks a value from the list. A null choice leaves
		// the header out.
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		// Content-Type is set even though no body is sent. It is dropped only if the plugins
		// replace the whole header map.
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
		
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		// With a null plugin list, the request goes out exactly as built above.
		if (requestPlugins != null ) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			// Plugins receive the path with the ids already substituted and escaped, not the
			// template with its placeholders.
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				// Plugins run in list order, and each one receives the context returned by the one
				// before. A later plugin therefore sees, and can undo, an earlier one's changes. A
				// plugin that returns null makes the next transform call, or the checks below,
				// throw a NullPointerException.
				requestContext = requestPlugin.load().transform(requestContext);
			}
			
			// The context was never given these headers, so a non-empty header map from the
			// plugins replaces the local one instead of merging into it. Accept and Content-Type
			// are kept only if a plugin put them there. An empty map leaves the local headers
			// untouched.
			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			// An empty parameter map counts as "no change", so a plugin cannot remove every query
			// parameter. Clearing the map keeps lastName and lang as built above.
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}
			
			// The collection list is rebuilt only when the plugins left entries in the context.
			// Each key's values become pairs in the csv collection format. Otherwise the list
			// handed to the context, empty here, is sent as it is.
			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));					
				}
			}
			
			// A body, base URL or path from the plugins overrides the local value only when it is
			// non-null, so a plugin cannot set any of them back to null. The body starts as null,
			// so this GET carries no body unless a plugin supplies one.
			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}		
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}
	
	/**
	 * Request a specific special keyword.
	 * @param request the request parameters
	 * @return ApiResponse&lt;SpecialKeywordReply&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<SpecialKeywordReply> retrieveSpecialKeywordFromOrderWithHttpInfo(SpecialKeywordFromOrderRequest request) throws ApiException {
		Call call = retrieveSpecialKeywordFromOrderValidateBeforeCall(request, null, null);
		// The anonymous TypeToken subclass keeps the generic type at run time, so the reply body
		// can be deserialized into SpecialKeywordReply.
		Type localVarReturnType = new TypeToken<SpecialKeywordReply>(){}.getType();
		// Apart from the return type, the operation name is the only per-operation value passed to
		// execute with the reply plugins. Keep it matching this method.
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordFromOrder");
	}

	/**
	 * Request the special keywords of an order.
	 * 
	 * @param request the request parameters
	 * @return SpecialKeywordsListReply
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public SpecialKeywordsListReply retrieveSpecialKeywordsFromOrder(RetrieveSpecialKeywordsRequest request) throws ApiException {
		ApiResponse<SpecialKeywordsListReply> resp = retrieveSpecialKeywordsFromOrderWithHttpInfo(request);
		// Only the deserialized body is returned. The status code and headers stay in the
		// ApiResponse, which retrieveSpecialKeywordsFromOrderWithHttpInfo exposes.
		return resp.getData();
	}

	/**
	 * Request the special keywords of an order asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveSpecialKeywordsFromOrderAsync(RetrieveSpecialKeywordsRequest request, final ApiCallback<SpecialKeywordsListReply> callback) throws ApiException {
		// If building the call throws ApiException, the exception surfaces here and executeAsync
		// is never reached. The callback is therefore not invoked for build errors.
		Call call = retrieveSpecialKeywordsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordsFromOrder");
		// The returned call is the same object that was handed to executeAsync.
		return call;
	}

	/**
	 * Build call for retrieveSpecialKeywordsFromOrder
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveSpecialKeywordsFromOrderCall(RetrieveSpecialKeywordsRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-keywords"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));
		
		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
				
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		// This is the same plugin pass as in retrieveSpecialKeywordFromOrderCall. A change to its
		// merge rules has to be repeated in every call builder in this class.
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Request the special keywords of an order.
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;SpecialKeywordsListReply&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<SpecialKeywordsListReply> retrieveSpecialKeywordsFromOrderWithHttpInfo(RetrieveSpecialKeywordsRequest request) throws ApiException {
		Call call = retrieveSpecialKeywordsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordsFromOrder");
	}

	/**
	 * Request a specific SSR data.
	 * 
	 * @param request the request parameters
	 * @return SpecialServiceRequest2
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public SpecialServiceRequest2 retrieveSpecialServiceRequestFromOrder(RetrieveSpecialServiceRequestRequest request) throws ApiException {
		ApiResponse<SpecialServiceRequest2> resp = retrieveSpecialServiceRequestFromOrderWithHttpInfo(request);
		return resp.getData();	
	}

	/**
	 * Request a specific SSR data asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveSpecialServiceRequestFromOrderAsync(RetrieveSpecialServiceRequestRequest request, final ApiCallback<SpecialServiceRequest2> callback) throws ApiException {
		Call call = retrieveSpecialServiceRequestFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialServiceRequest2>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveSpecialServiceRequestFromOrder
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveSpecialServiceRequestFromOrderCall(RetrieveSpecialServiceRequestRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-service-requests/{specialServiceRequestId}"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
			.replaceAll("\\{" + "specialServiceRequestId" + "\\}", apiClient.escapeString(request.getSpecialServiceRequestId().toString()));

		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));		

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
				
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Request a specific SSR data.
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;SpecialServiceRequest2&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<SpecialServiceRequest2> retrieveSpecialServiceRequestFromOrderWithHttpInfo(RetrieveSpecialServiceRequestRequest request) throws ApiException {
		Call call = retrieveSpecialServiceRequestFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialServiceRequest2>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestFromOrder");
	}
	
	/**
	 * Retrieve all SSRs of an order.
	 * 
	 * @param request the request parameters
	 * @return AddSpecialServiceRequestsToOrderResponse
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public AddSpecialServiceRequestsToOrderResponse retrieveSpecialServiceRequestsFromOrder(RetrieveSpecialServiceRequestsRequest request) throws ApiException {
		ApiResponse<AddSpecialServiceRequestsToOrderResponse> resp = retrieveSpecialServiceRequestsFromOrderWithHttpInfo(request);
		return resp.getData();
	}

	/**
	 * Retrieve all SSRs of an order asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveSpecialServiceRequestsFromOrderAsync(RetrieveSpecialServiceRequestsRequest request, final ApiCallback<AddSpecialServiceRequestsToOrderResponse> callback) throws ApiException {
		Call call = retrieveSpecialServiceRequestsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestsFromOrder");
		return call;
	}

	/**
	 * Build call for retrieveSpecialServiceRequestsFromOrder
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveSpecialServiceRequestsFromOrderCall(RetrieveSpecialServiceRequestsRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-service-requests"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		// Here lang is added before lastName, the reverse of the other builders, so the pairs
		// reach buildCall in that order.
		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
		
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Retrieve all SSRs of an order.
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;AddSpecialServiceRequestsToOrderResponse&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<AddSpecialServiceRequestsToOrderResponse> retrieveSpecialServiceRequestsFromOrderWithHttpInfo(RetrieveSpecialServiceRequestsRequest request) throws ApiException {
		Call call = retrieveSpecialServiceRequestsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestsFromOrder");
	}
	
	/**
	 * Retrieve a specific travel document 
	 * 
	 * @param request the request parameters
	 * @return TravelDocument2
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public TravelDocument2 retrieveTravelDocument(RetrieveTravelDocumentRequest request) throws ApiException {
		ApiResponse<TravelDocument2> resp = retrieveTravelDocumentWithHttpInfo(request);
		return resp.getData();
	}

	/**
	 * Retrieve a specific travel document asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveTravelDocumentAsync(RetrieveTravelDocumentRequest request, final ApiCallback<TravelDocument2> callback) throws ApiException {
		Call call = retrieveTravelDocumentValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<TravelDocument2>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveTravelDocument");
		return call;
	}

	/**
	 * Build call for retrieveTravelDocument
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveTravelDocumentCall(RetrieveTravelDocumentRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/travel-documents/{travelDocumentId}"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
			.replaceAll("\\{" + "travelDocumentId" + "\\}", apiClient.escapeString(request.getTravelDocumentId().toString()));

		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		// Only this builder sends firstName, placed between lastName and lang.
		if (request.getFirstName() != null)
			queryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
				
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		// This is the only call builder in this class that names an auth scheme, basicAuth. Every
		// other builder passes an empty list to buildCall.
		final String[] authNames = new String[] { "basicAuth" };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Retrieve a specific travel document
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;TravelDocument2&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<TravelDocument2> retrieveTravelDocumentWithHttpInfo(RetrieveTravelDocumentRequest request) throws ApiException {
		Call call = retrieveTravelDocumentValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<TravelDocument2>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveTravelDocument");
	}

	/**
	 * Request the travel documents of an order.
	 * 
	 * @param request the request parameters
	 * @return IssuedTravelDocuments
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public IssuedTravelDocuments retrieveTravelDocuments(RetrieveTravelDocumentsRequest request) throws ApiException {
		// Returns only the body from retrieveTravelDocumentsWithHttpInfo. The status code and
		// headers are dropped.
		ApiResponse<IssuedTravelDocuments> resp = retrieveTravelDocumentsWithHttpInfo(request);
		return resp.getData();
	}

}
