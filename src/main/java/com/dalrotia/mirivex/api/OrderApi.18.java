package com.dalrotia.mirivex.api;

import payment.model.RemarksFromOrderRequest;
import payment.model.RetrieveSeatRequest;
import payment.model.RetrieveSeatsRequest;
import payment.model.RetrieveServiceRequest;
import payment.model.RetrieveServicesRequest;
import payment.model.SpecialKeywordFromOrderRequest;
import payment.model.SeatReply;
import payment.model.SeatsOrderResponse;
import payment.model.ServiceReply;
import payment.model.AddServicesToOrderResponse;
import payment.model.RemarksListReply;
import payment.model.SpecialKeywordReply;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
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
import java.util.Map.Entry;

/**
 * Endpoints to manage orders
 */
public class OrderApi {
	private ApiClient apiClient;
	private List<RequestPlugin> requestPlugins;
	private List<ReplyPlugin> replyPlugins;

	/**
	 * Blocking call that returns the whole ApiResponse rather than only its data. Reply plugins
	 * and the operation name are handed to execute with the call.
	 */
	public ApiResponse<RemarksListReply> retrieveRemarksFromOrderWithHttpInfo(RemarksFromOrderRequest remarksFromOrderRequest) throws ApiException {
		okhttp3.Call call = retrieveRemarksFromOrderValidateBeforeCall(remarksFromOrderRequest, null, null);
		// The anonymous TypeToken subclass captures the reply type that execute uses to decode the
		// body.
		Type localVarReturnType = new TypeToken<RemarksListReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveRemarksFromOrder");
	}

	
	/**
	 * Retrieve one seat from order
	 * @param retrieveSeatRequest (required)
	 * @return SeatReply
	 * @throws ApiException If fail to call the API
	 */
	public SeatReply retrieveSeatFromOrder(RetrieveSeatRequest retrieveSeatRequest ) throws ApiException {
		// Only the decoded body is returned; anything else carried by the ApiResponse is
		// discarded. Failures surface as ApiException from the underlying call.
		ApiResponse<SeatReply> localVarResp = retrieveSeatFromOrderWithHttpInfo(retrieveSeatRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve one seat from order
	 * @param retrieveSeatRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveSeatFromOrderAsync(RetrieveSeatRequest retrieveSeatRequest, final ApiCallback<SeatReply> callback) throws ApiException {

		// The call is built before executeAsync, so an exception while building it reaches the
		// caller directly instead of the callback.
		okhttp3.Call call = retrieveSeatFromOrderValidateBeforeCall(retrieveSeatRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatReply>(){}.getType();
		// The reply plugins and operation name passed here are the same ones the blocking variant
		// uses, so both paths process the reply alike.
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSeatFromOrder");
		// The returned call is the one handed to executeAsync; the decoded reply arrives only
		// through the callback.
		return call;
	}
	
	/**
	 * Build call for retrieveSeatFromOrder
	 * @param retrieveSeatRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveSeatFromOrderCall(RetrieveSeatRequest retrieveSeatRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
		// Stays null for this GET unless a request plugin supplies a body.
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/seats/{seatId}"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveSeatRequest.getOrderId().toString()))
				.replaceAll("\\{" + "seatId" + "\\}", apiClient.escapeString(retrieveSeatRequest.getSeatId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		// Name and language are optional. A null value leaves the parameter out of the query
		// rather than sending it empty.
		if (retrieveSeatRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveSeatRequest.getLastName()));
		if (retrieveSeatRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveSeatRequest.getFirstName()));
		if (retrieveSeatRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveSeatRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		// Accept is set only when a value was selected, while Content-Type below is stored even if
		// the selection returns null.
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		
		// Default base URL; a request plugin may point the call elsewhere.
		String url = ApiConfig.DAPI_BASE_URL;
		// With a null plugin list the values above are used unchanged. A non-null list, even an
		// empty one, routes every value through a fresh context and copies it back.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				// Each plugin receives the context returned by the previous one, so list order
				// decides which change wins. A transform that returns anything other than a
				// RequestContext fails here with a ClassCastException.
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			// The context is never given the local headers, so this branch only runs when a plugin
			// adds some. The plugin map then replaces the whole local map, which drops the Accept
			// and Content-Type entries set above unless the plugin supplies them too.
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			// An empty parameter map keeps the locally built list, so plugins cannot remove every
			// query parameter through the context.
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			// Collection parameters are rebuilt from scratch, each key rendered in the csv
			// collection format, whenever the context holds any.
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			// A null body, base URL or path from the context keeps the value built here, so
			// plugins can change these values but never clear them.
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		
		// No authentication names are passed to buildCall for this endpoint.
		final String[] localVarAuthNames = new String[] {  };
		
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}


	/**
	 * Blocking counterpart of retrieveSeatFromOrderAsync. Both progress listeners are passed as
	 * null.
	 */
	public ApiResponse<SeatReply> retrieveSeatFromOrderWithHttpInfo(RetrieveSeatRequest retrieveSeatRequest) throws ApiException {
		okhttp3.Call call = retrieveSeatFromOrderValidateBeforeCall(retrieveSeatRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSeatFromOrder");
	}
	
	/**
	 * Retrieve seats from order
	 * @param retrieveSeatsRequest (required)
	 * @return SeatsOrderResponse
	 * @throws ApiException If fail to call the API
	 */
	public SeatsOrderResponse retrieveSeatsFromOrder(RetrieveSeatsRequest retrieveSeatsRequest) throws ApiException {
		// Only the decoded SeatsOrderResponse is returned; failures surface as ApiException.
		ApiResponse<SeatsOrderResponse> localVarResp = retrieveSeatsFromOrderWithHttpInfo(retrieveSeatsRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve seats from order
	 * @param retrieveSeatsRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveSeatsFromOrderAsync(RetrieveSeatsRequest retrieveSeatsRequest, final ApiCallback<SeatsOrderResponse> callback) throws ApiException {

		// Built on the caller's thread before the asynchronous send, as in
		// retrieveSeatFromOrderAsync.
		okhttp3.Call call = retrieveSeatsFromOrderValidateBeforeCall(retrieveSeatsRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatsOrderResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSeatsFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveSeatsFromOrder
	 * @param retrieveSeatsRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveSeatsFromOrderCall(RetrieveSeatsRequest retrieveSeatsRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/seats"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveSeatsRequest.getOrderId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		// Optional filters follow the same rule as for a single seat: null values are left out of
		// the query.
		if (retrieveSeatsRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveSeatsRequest.getLastName()));
		if (retrieveSeatsRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveSeatsRequest.getFirstName()));
		if (retrieveSeatsRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveSeatsRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		String url = ApiConfig.DAPI_BASE_URL;
		// Same plugin rules as in retrieveSeatFromOrderCall: order of plugins matters, the header
		// map is replaced wholesale, and null context values are ignored.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		// No authentication names are passed to buildCall for this endpoint.
		final String[] localVarAuthNames = new String[] {  };
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}


	public ApiResponse<SeatsOrderResponse> retrieveSeatsFromOrderWithHttpInfo(RetrieveSeatsRequest retrieveSeatsRequest) throws ApiException {
		// Progress listeners are passed as null, as in the other blocking variants.
		okhttp3.Call call = retrieveSeatsFromOrderValidateBeforeCall(retrieveSeatsRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatsOrderResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSeatsFromOrder");
	}

	/**
	 * Retrieve a service
	 * @param retrieveServiceRequest (required)
	 * @return ServiceReply
	 * @throws ApiException If fail to call the API
	 */
	public ServiceReply retrieveServiceFromOrder(RetrieveServiceRequest retrieveServiceRequest) throws ApiException {
		// Only the decoded ServiceReply is returned; failures surface as ApiException.
		ApiResponse<ServiceReply> localVarResp = retrieveServiceFromOrderWithHttpInfo(retrieveServiceRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve a service
	 * @param retrieveServiceRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveServiceFromOrderAsync(RetrieveServiceRequest retrieveServiceRequest, final ApiCallback<ServiceReply> callback) throws ApiException {

		// Built on the caller's thread before the asynchronous send, so build errors reach the
		// caller.
		okhttp3.Call call = retrieveServiceFromOrderValidateBeforeCall(retrieveServiceRequest, null, null);
		Type localVarReturnType = new TypeToken<ServiceReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveServiceFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveServiceFromOrder
	 * @param retrieveServiceRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveServiceFromOrderCall(RetrieveServiceRequest retrieveServiceRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/services/{serviceId}"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveServiceRequest.getOrderId().toString())).replaceAll("\\{" + "serviceId" + "\\}",
						apiClient.escapeString(retrieveServiceRequest.getServiceId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		if (retrieveServiceRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveServiceRequest.getLastName()));
		if (retrieveServiceRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveServiceRequest.getFirstName()));
		if (retrieveServiceRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveServiceRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		String url = ApiConfig.DAPI_BASE_URL;
		// Same plugin rules as in retrieveSeatFromOrderCall; a plugin may replace the path built
		// above.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		final String[] localVarAuthNames = new String[] {  };
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}

	public ApiResponse<ServiceReply> retrieveServiceFromOrderWithHttpInfo(RetrieveServiceRequest retrieveServiceRequest) throws ApiException {
		// Progress listeners are passed as null, as in the other blocking variants.
		okhttp3.Call call = retrieveServiceFromOrderValidateBeforeCall(retrieveServiceRequest, null, null);
		Type localVarReturnType = new TypeToken<ServiceReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveServiceFromOrder");
	}

	

	/**
	 * Retrieve order services
	 * @param retrieveServicesRequest (required)
	 * @return AddServicesToOrderResponse
	 * @throws ApiException If fail to call the API
	 */
	public AddServicesToOrderResponse retrieveServicesFromOrder(RetrieveServicesRequest retrieveServicesRequest) throws ApiException {
		// Only the decoded reply is returned; failures surface as ApiException.
		ApiResponse<AddServicesToOrderResponse> localVarResp = retrieveServicesFromOrderWithHttpInfo(retrieveServicesRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve order services
	 * @param retrieveServicesRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveServicesFromOrderAsync(RetrieveServicesRequest retrieveServicesRequest, final ApiCallback<AddServicesToOrderResponse> callback) throws ApiException {

		 // Built on the caller's thread before the asynchronous send, so build errors reach the
		 // caller.
		 okhttp3.Call call = retrieveServicesFromOrderValidateBeforeCall(retrieveServicesRequest, null, null);
		Type localVarReturnType = new TypeToken<AddServicesToOrderResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveServicesFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveServicesFromOrder
	 * @param retrieveServicesRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveServicesFromOrderCall(RetrieveServicesRequest retrieveServicesRequest, final ProgressRequestListener2 progressListener,
			final ProgressRequestListener progressRequestListener) {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/services"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveServicesRequest.getOrderId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		if (retrieveServicesRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveServicesRequest.getLastName()));
		if (retrieveServicesRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveServicesRequest.getFirstName()));
		if (retrieveServicesRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveServicesRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		String url = ApiConfig.DAPI_BASE_URL;
		// Same plugin rules as in retrieveSeatFromOrderCall; a header map from plugins replaces
		// Accept and Content-Type set above.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		final String[] localVarAuthNames = new String[] {  };
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}

	
	public ApiResponse<AddServicesToOrderResponse> retrieveServicesFromOrderWithHttpInfo(RetrieveServicesRequest retrieveServicesRequest) throws ApiException {
		// Progress listeners are passed as null, as in the other blocking variants.
		okhttp3.Call call = retrieveServicesFromOrderValidateBeforeCall(retrieveServicesRequest, null, null);
		Type localVarReturnType = new TypeToken<AddServicesToOrderResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveServicesFromOrder");
	}
	
	/**
	 * Retrieve a special keyword from order
	 * @param specialKeywordFromOrderRequest (required)
	 * @return SpecialKeywordReply
	 * @throws ApiException If fail to call the API
	 */
	public SpecialKeywordReply retrieveSpecialKeywordFromOrder(SpecialKeywordFromOrderRequest specialKeywordFromOrderRequest) throws ApiException {
		// Only the decoded SpecialKeywordReply is returned; failures surface as ApiException.
		ApiResponse<SpecialKeywordReply> localVarResp = retrieveSpecialKeywordFromOrderWithHttpInfo(specialKeywordFromOrderRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve a special keyword from order
	 * @param specialKeywordFromOrderRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveSpecialKeywordFromOrderAsync(SpecialKeywordFromOrderRequest specialKeywordFromOrderRequest, final ApiCallback<SpecialKeywordReply> callback) throws ApiException {

		 // Built on the caller's thread before the asynchronous send, so build errors reach the
		 // caller rather than the callback.
		 okhttp3.Call call = retrieveSpecialKeywordFromOrderValidateBeforeCall(specialKeywordFromOrderRequest, null, null);
		Type localVarReturnType = new TypeToken<SpecialKeywordReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordFromOrder");
		return call;
	}
}
