package com.dalrotia.mirivex.api;

import okhttp3.Call;
import payment.model.AddHotelsResponse;
import payment.model.SeatsOrderResponse;
import payment.model.AddServicesToOrderResponse;
import payment.model.OtherServiceInformationsResponse;
import payment.model.InsurancesOrderResponse;
import payment.model.RemarksListReply;
import payment.model.AddHotelsToOrderRequest;
import payment.model.AddInsurancesToOrderRequest;
import payment.model.AddOtherServiceInformationsToOrderRequest;
import payment.model.AddRemarksToOrderRequest;
import payment.model.AddSeatsToOrderRequest;
import payment.model.AddServicesToOrderRequest;

import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.ApiConfig;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the purchase order endpoints.
 */
public class OrderApi {
    /**
     * Every method here dereferences apiClient, so it must be set before any call. It performs the
     * escaping, parameter conversion, header selection, call building and execution.
     */
    private ApiClient apiClient;
    /**
     * When null, the plugin pass is skipped and each request goes out exactly as built. When
     * non-null, even an empty list makes every build create a RequestContext.
     */
    private List<RequestPlugin> requestPlugins;  
    /**
     * This class never reads or changes these; they are handed to execute and executeAsync.
     */
    private List<ReplyPlugin> replyPlugins; 
    /**
     * Build call for addHotelsToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addHotelsToOrderCall(AddHotelsToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // request must be non-null, and so must getOrderId(), whose toString() builds the path.
        // For example, orderId "ORD1" gives "/purchase/orders/ORD1/hotel-offers". The body is
        // taken as is and may be null.
        Object localVarPostBody = request.getPostHotelsBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/hotel-offers"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        // Plain query pairs go in the first list. The collection list always starts empty here and
        // can only be filled by a request plugin.
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // A null last name is left out of the query entirely rather than sent as an empty value.
        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        // Accept is added only when selectHeaderAccept returns non-null. Content-Type below is put
        // unconditionally, even if the selected value is null.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);
        // This is the default base URL. A request plugin may replace it for this call only.
        String basePath = ApiConfig.DAPI_BASE_URL;

        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		// Query pairs go into the context as a map, so plugins see and edit them by name.
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			// Plugins run in list order, each receiving the context returned by the one
    			// before. load() is called on every build. transform must return a RequestContext,
    			// or the cast throws ClassCastException.
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		// The context is seeded with query, collection, body, base URL and path, but not with
    		// the headers built above. A non-empty plugin header map replaces the built map
    		// outright, so Accept and Content-Type survive only if the plugin's map contains them.
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		// A non-empty parameter map replaces the whole query list. An empty map keeps the
    		// original list, so a plugin cannot strip every query parameter.
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		// Collection parameters are rebuilt from scratch in the csv format, one conversion per
    		// key. A non-empty list from the plugin discards whatever the list held before.
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		// A null body, base URL or path from the plugin means "keep the built value". So a
    		// plugin can change these three but never remove them.
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        

        
        // This operation names the basicAuth scheme. The other-service-informations and remarks
        // calls name none.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        // The method is always POST, and the form parameter map is always empty because only a
        // body is sent.
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;AddHotelsResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<AddHotelsResponse> addHotelsToOrderWithHttpInfo(AddHotelsToOrderRequest request) throws ApiException {
        // Validation and building get no progress listeners on this path.
        Call call = addHotelsToOrderValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic response type at runtime so Gson can
        // deserialize into it.
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddHotelsResponse>(){}.getType();
        
        // The operation name and reply plugins travel with the call to the client.
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addHotelsToOrder"); 
    }
        
        
    /**
     * Executes addInsurancesToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public InsurancesOrderResponse addInsurancesToOrder(AddInsurancesToOrderRequest request) throws ApiException {
        // Only the data is returned; status code and headers are dropped. Use the WithHttpInfo
        // variant when those are needed.
        ApiResponse<InsurancesOrderResponse> localVarResp = addInsurancesToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
 	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addInsurancesToOrderAsync(AddInsurancesToOrderRequest request, final ApiCallback<InsurancesOrderResponse> callback) throws ApiException {
    	
        // The call is built on the calling thread before dispatch, so anything thrown while
        // building reaches the caller and not the callback.
        Call call = addInsurancesToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<InsurancesOrderResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addInsurancesToOrder");
        // The returned object is the same call handed to executeAsync.
        return call;
    }
    
    /**
     * Build call for addInsurancesToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addInsurancesToOrderCall(AddInsurancesToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // The insurance body is taken as is. The path example from the hotels call applies with
        // "/insurances" as the last segment.
        Object localVarPostBody = request.getPostInsurancesBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/insurances"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // Query order is lastName, then lang. Null fields are skipped.
        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;
                
        // The plugin merge follows the hotels call. Empty or null plugin results keep the built
        // values, and a non-empty header map replaces all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        

        
        // This operation names the basicAuth scheme, as the hotels and seats calls do.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;InsurancesOrderResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<InsurancesOrderResponse> addInsurancesToOrderWithHttpInfo(AddInsurancesToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addInsurancesToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<InsurancesOrderResponse>(){}.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addInsurancesToOrder");
    }
        
 	/**
     * Executes addOtherServiceInformationsToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public OtherServiceInformationsResponse addOtherServiceInformationsToOrder(AddOtherServiceInformationsToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<OtherServiceInformationsResponse> localVarResp = addOtherServiceInformationsToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
  	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addOtherServiceInformationsToOrderAsync(AddOtherServiceInformationsToOrderRequest request, final ApiCallback<OtherServiceInformationsResponse> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addOtherServiceInformationsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<OtherServiceInformationsResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addOtherServiceInformationsToOrder");
        return call;
    }
    
     /**
     * Build call for addOtherServiceInformationsToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addOtherServiceInformationsToOrderCall(AddOtherServiceInformationsToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // request and getOrderId() must be non-null. The body may be null unless a plugin supplies
        // one.
        Object localVarPostBody = request.getPostOtherServiceInformationsBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/other-service-informations"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // Query order is lang, then lastName, the reverse of the insurance call. Null fields are
        // skipped.
        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the hotels call. Empty or null results mean "keep", and
        // non-empty headers replace all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        
        // No auth scheme is named for this operation, unlike the hotels, insurance and seats
        // calls.
        final String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;OtherServiceInformationsResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<OtherServiceInformationsResponse> addOtherServiceInformationsToOrderWithHttpInfo(AddOtherServiceInformationsToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addOtherServiceInformationsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<OtherServiceInformationsResponse>(){}.getType();  
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addOtherServiceInformationsToOrder");
    }
    
    
    /**
     * Executes addRemarksToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public RemarksListReply addRemarksToOrder(AddRemarksToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<RemarksListReply> localVarResp = addRemarksToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
  	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addRemarksToOrderAsync(AddRemarksToOrderRequest request, final ApiCallback<RemarksListReply> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addRemarksToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<RemarksListReply>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addRemarksToOrder");
        return call;
    }
    
     /**
     * Build call for addRemarksToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addRemarksToOrderCall(AddRemarksToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
    	// request and getOrderId() must be non-null. The remarks body may be null unless a plugin
    	// supplies one.
    	Object localVarPostBody = request.getPostRemarksBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/remarks"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // Query order is lang, then lastName. Null fields are skipped.
        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;
        
        // The plugin merge follows the hotels call. Empty or null results mean "keep", and
        // non-empty headers replace all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        

        
        // No auth scheme is named for remarks, matching the other-service-informations call.
        final String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;RemarksListReply&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<RemarksListReply> addRemarksToOrderWithHttpInfo(AddRemarksToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addRemarksToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<RemarksListReply>(){}.getType();
        
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addRemarksToOrder");
    }

    
	/**
     * Executes addSeatsToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public SeatsOrderResponse addSeatsToOrder(AddSeatsToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<SeatsOrderResponse> localVarResp = addSeatsToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
 	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addSeatsToOrderAsync(AddSeatsToOrderRequest request, final ApiCallback<SeatsOrderResponse> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addSeatsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<SeatsOrderResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addSeatsToOrder");
        return call;
    }
    
    /**
     * Build call for addSeatsToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addSeatsToOrderCall(AddSeatsToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // request and getOrderId() must be non-null. For example, orderId "ORD1" gives
        // "/purchase/orders/ORD1/seats".
        Object localVarPostBody = request.getPostOrderSeatsBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/seats"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // This is the only call here that also sends firstName. Query order is lastName,
        // firstName, lang, and null fields are skipped.
        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        if (request.getFirstName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;
        
        // The plugin merge follows the hotels call. Empty or null results mean "keep", and
        // non-empty headers replace all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        
        // This operation names the basicAuth scheme.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;SeatsOrderResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<SeatsOrderResponse> addSeatsToOrderWithHttpInfo(AddSeatsToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addSeatsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<SeatsOrderResponse>(){}.getType();
        
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addSeatsToOrder");
    }

    
	/**
     * Executes addServicesToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public AddServicesToOrderResponse addServicesToOrder(AddServicesToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<AddServicesToOrderResponse> localVarResp = addServicesToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
  	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addServicesToOrderAsync(AddServicesToOrderRequest request, final ApiCallback<AddServicesToOrderResponse> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addServicesToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddServicesToOrderResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addServicesToOrder");
        return call;
    }

}
