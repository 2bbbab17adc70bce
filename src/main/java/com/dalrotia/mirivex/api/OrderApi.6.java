package com.dalrotia.mirivex.api;

import payment.model.AddServicesToOrderRequest;
import payment.model.AddServicesToOrderResponse;
import payment.model.AddSpecialKeywordsToOrderRequest;
import payment.model.AddSpecialServiceRequestsRequest;
import payment.model.AddSpecialServiceRequestsToOrderResponse;
import payment.model.AirBoundExchangesConfirmationRequest;
import payment.model.AirBoundExchangesConfirmationResponse;
import payment.model.CancelAndRefundOrderRequest;
import payment.model.CancelHotelsFromOrderRequest;
import payment.model.CancelHotelsFromOrderResponse;
import payment.model.SpecialKeywordsListReply;

import okhttp3.Call;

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

public class OrderApi {

    private ApiClient apiClient;
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    /**
     * Build call for addServicesToOrder
     */
    public Call addServicesToOrderCall(final AddServicesToOrderRequest addServicesToOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2) {
        // Builds the POST call without sending it. getOrderId() must be non-null, because the path
        // below calls toString() on it.
        Object localVarbody = addServicesToOrderRequest.getPostOrderServicesBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/services"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(addServicesToOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Each optional query parameter is added only when set, in the order lastName, firstName,
        // lang.
        if (addServicesToOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", addServicesToOrderRequest.getLastName()));

        if (addServicesToOrderRequest.getFirstName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("firstName", addServicesToOrderRequest.getFirstName()));

        if (addServicesToOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", addServicesToOrderRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // Form parameters are always left empty, because every endpoint in this class sends its
        // data as a JSON body.
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when selectHeaderAccept returns a value, while Content-Type is always
        // put, even if its selection returns null.
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // This endpoint names the "basicAuth" scheme.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        
        // This is the default host for the call. Only a plugin that returns a non-null base URL
        // changes it.
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // With a null plugin list the request is built only from the request object. An empty list
        // still builds a context and reads the values back from it.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            // The path handed to plugins already has the order ID substituted and escaped, so a
            // plugin rewriting it works on the final segment.
            ctx.setPath(path);
            // Plugins run in list order, and each receives the context returned by the one before,
            // so a later plugin can override an earlier one's changes. The cast throws
            // ClassCastException if a transform returns anything other than a RequestContext.
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // The whole header map is replaced by the context's. The context was never given the
            // Accept and Content-Type entries put above, so once any plugin sets a header, those
            // two survive only if a plugin also set them. An empty map keeps the headers built
            // here.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            // A plugin can replace the query parameters but cannot remove them all, because an
            // empty map leaves the original list in place.
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            // When the context holds list parameters, the collection list is cleared and rebuilt
            // from the context alone, with every key formatted as "csv". Pairs added before the
            // plugins ran are then lost.
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            // Body, base URL and path from the context apply only when non-null, so a plugin
            // cannot set any of them to null. Returning null keeps the value computed before the
            // loop.
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        
        // This builder only creates the call. Reply plugins are passed to execute or executeAsync,
        // not applied here.
        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return AddServicesToOrderResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddServicesToOrderResponse> addServicesToOrderWithHttpInfo(AddServicesToOrderRequest addServicesToOrderRequest) throws ApiException {
        // The request is validated and built before anything is sent, and both progress listeners
        // are passed as null.
        Call call = addServicesToOrderValidateBeforeCall(addServicesToOrderRequest, null, null);
        // The anonymous TypeToken subclass keeps the generic response type at runtime so the JSON
        // can be deserialized into it.
        Type returnType = new TypeToken<AddServicesToOrderResponse>(){}.getType();
        // The operation name is the same string the async variant passes for this endpoint.
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "addServicesToOrder");
    }


    /**
     * Add Special Keywords to Order
     * @return SpecialKeywordsListReply
     * @throws ApiException if fails to make API call
     */
    public SpecialKeywordsListReply addSpecialKeywordsToOrder(AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest) throws ApiException {
        // Only the deserialized data is returned, and the rest of the ApiResponse is discarded.
        // Use the WithHttpInfo variant to keep it.
        ApiResponse<SpecialKeywordsListReply> resp = addSpecialKeywordsToOrderWithHttpInfo(addSpecialKeywordsToOrderRequest);
        return resp.getData();
    }

    /**
     * Add Special Keywords to Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call addSpecialKeywordsToOrderAsync(AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest, final ApiCallback<SpecialKeywordsListReply> callback) throws ApiException {

        // The call handed to executeAsync is also returned to the caller, and the typed result
        // arrives only through the callback.
        Call call = addSpecialKeywordsToOrderValidateBeforeCall(addSpecialKeywordsToOrderRequest, null, null);
        Type returnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "addSpecialKeywordsToOrder");
        return call;
    }
    /**
     * Build call for addSpecialKeywordsToOrder
     */
    public Call addSpecialKeywordsToOrderCall( final AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // getOrderId() must be non-null here as well, since the path is built from its toString().
        Object localVarbody = addSpecialKeywordsToOrderRequest.getPostSpecialKeywordsBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/special-keywords"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(addSpecialKeywordsToOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // This endpoint adds lang before lastName and sends no firstName.
        if (addSpecialKeywordsToOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", addSpecialKeywordsToOrderRequest.getLang()));

        if (addSpecialKeywordsToOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", addSpecialKeywordsToOrderRequest.getLastName()));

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // Unlike the services, exchanges and cancellation calls, this call names no auth scheme.
        final String[] localVarAuthNames = new String[] {  };
        
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Plugin results are merged under the same rules as in addServicesToOrderCall. Only
        // non-empty or non-null values replace the locals.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // If any plugin sets a header, this replacement drops the Accept and Content-Type
            // built above unless the plugin set them too.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        
        // The call is only built here, and sending it is left to the callers.
        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return SpecialKeywordsListReply
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<SpecialKeywordsListReply> addSpecialKeywordsToOrderWithHttpInfo(AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest) throws ApiException {
        Call call = addSpecialKeywordsToOrderValidateBeforeCall(addSpecialKeywordsToOrderRequest, null, null);
        // The anonymous subclass keeps the generic response type for deserialization.
        Type returnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "addSpecialKeywordsToOrder");
    }


    /**
     * Add Special Service Requests to Order
     * @return AddSpecialServiceRequestsToOrderResponse
     * @throws ApiException if fails to make API call
     */
    public AddSpecialServiceRequestsToOrderResponse addSpecialServiceRequestsToOrder(AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest) throws ApiException {
        // Only the response data is returned. Use the WithHttpInfo variant to keep the rest of the
        // ApiResponse.
        ApiResponse<AddSpecialServiceRequestsToOrderResponse> resp = addSpecialServiceRequestsToOrderWithHttpInfo(addSpecialServiceRequestsRequest);
        return resp.getData();
    }

    /**
     * Add Special Service Requests to Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call addSpecialServiceRequestsToOrderAsync(AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest, final ApiCallback<AddSpecialServiceRequestsToOrderResponse> callback) throws ApiException {

        // The returned call is the one queued, and the result comes only through the callback.
        Call call = addSpecialServiceRequestsToOrderValidateBeforeCall(addSpecialServiceRequestsRequest, null, null);
        Type returnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "addSpecialServiceRequestsToOrder");
        return call;
    }
    /**
     * Build call for addSpecialServiceRequestsToOrder
     */
    public Call addSpecialServiceRequestsToOrderCall( final AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // The body is the special service requests payload, and getOrderId() must be non-null for
        // the path.
        Object localVarbody = addSpecialServiceRequestsRequest.getPostSpecialServiceRequestsBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/special-service-requests"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(addSpecialServiceRequestsRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Only lang and lastName are sent, in that order.
        if (addSpecialServiceRequestsRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", addSpecialServiceRequestsRequest.getLang()));

        if (addSpecialServiceRequestsRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", addSpecialServiceRequestsRequest.getLastName()));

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // No auth scheme is named for this endpoint.
        final String[] localVarAuthNames = new String[] {  };
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Merging follows the same rules as the other builders. A plugin can replace values but
        // cannot empty or null them.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // The full header map is replaced, and the Accept and Content-Type set above survive
            // only if a plugin set them.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        

        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return AddSpecialServiceRequestsToOrderResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddSpecialServiceRequestsToOrderResponse> addSpecialServiceRequestsToOrderWithHttpInfo(AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest) throws ApiException {
        Call call = addSpecialServiceRequestsToOrderValidateBeforeCall(addSpecialServiceRequestsRequest, null, null);
        Type returnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "addSpecialServiceRequestsToOrder");
    }

    /**
     * @return AirBoundExchangesConfirmationResponse
     * @throws ApiException if fails to make API call
     */
    public AirBoundExchangesConfirmationResponse airBoundExchangesConfirmation(AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest) throws ApiException {
        // Only the response data is returned to the caller.
        ApiResponse<AirBoundExchangesConfirmationResponse> resp = airBoundExchangesConfirmationWithHttpInfo(airBoundExchangesConfirmationRequest);
        return resp.getData();
    }

    /**
     * (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call airBoundExchangesConfirmationAsync(AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest, final ApiCallback<AirBoundExchangesConfirmationResponse> callback) throws ApiException {

        // The same call object is queued and returned.
        Call call = airBoundExchangesConfirmationValidateBeforeCall(airBoundExchangesConfirmationRequest, null, null);
        Type returnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "airBoundExchangesConfirmation");
        return call;
    }
    /**
     * Build call for airBoundExchangesConfirmation
     */
    public Call airBoundExchangesConfirmationCall( final AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // getOrderId() must be non-null, because the path calls toString() on it.
        Object localVarbody = airBoundExchangesConfirmationRequest.getAirBoundExchangesConfirmationBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/air-bound-exchanges-confirmation"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(airBoundExchangesConfirmationRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // These are the same optional query parameters, in the same order, as addServicesToOrder:
        // lastName, firstName, lang.
        if (airBoundExchangesConfirmationRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", airBoundExchangesConfirmationRequest.getLastName()));

        if (airBoundExchangesConfirmationRequest.getFirstName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("firstName", airBoundExchangesConfirmationRequest.getFirstName()));

        if (airBoundExchangesConfirmationRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", airBoundExchangesConfirmationRequest.getLang()));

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // This endpoint names the "basicAuth" scheme, like the services and cancellation calls.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Plugin results replace the locals only when non-empty or non-null, as in the other
        // builders.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // If any plugin sets a header, the Accept and Content-Type above are dropped unless
            // the plugin set them too.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        

        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return AirBoundExchangesConfirmationResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AirBoundExchangesConfirmationResponse> airBoundExchangesConfirmationWithHttpInfo(AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest) throws ApiException {
        Call call = airBoundExchangesConfirmationValidateBeforeCall(airBoundExchangesConfirmationRequest, null, null);
        // The anonymous subclass keeps the generic response type for deserialization.
        Type returnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "airBoundExchangesConfirmation");
    }


    /**
     * Cancel an Order
     * @return CancelHotelsFromOrderResponse
     * @throws ApiException if fails to make API call
     */
    public CancelHotelsFromOrderResponse cancelAndRefundOrder(CancelAndRefundOrderRequest cancelAndRefundOrderRequest) throws ApiException {
        // Only the deserialized data is returned. This operation's response type is
        // CancelHotelsFromOrderResponse.
        ApiResponse<CancelHotelsFromOrderResponse> resp = cancelAndRefundOrderWithHttpInfo(cancelAndRefundOrderRequest);
        return resp.getData();
    }

    /**
     * Cancel an Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call cancelAndRefundOrderAsync(CancelAndRefundOrderRequest cancelAndRefundOrderRequest, final ApiCallback<CancelHotelsFromOrderResponse> callback) throws ApiException {

        // The returned call is the one handed to executeAsync, and the result arrives only through
        // the callback.
        Call call = cancelAndRefundOrderValidateBeforeCall(cancelAndRefundOrderRequest, null, null);
        Type returnType = new TypeToken<CancelHotelsFromOrderResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "cancelAndRefundOrder");
        return call;
    }
    /**
     * Build call for cancelAndRefundOrder
     */
    public Call cancelAndRefundOrderCall( final CancelAndRefundOrderRequest cancelAndRefundOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // The body is the cancel-and-refund payload, and getOrderId() must be non-null for the
        // path.
        Object localVarbody = cancelAndRefundOrderRequest.getOrderCancelAndRefundRequest();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/cancellation"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(cancelAndRefundOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Only lastName and lang are sent as query parameters, and no firstName is added.
        if (cancelAndRefundOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", cancelAndRefundOrderRequest.getLastName()));

        if (cancelAndRefundOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", cancelAndRefundOrderRequest.getLang()));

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // This endpoint names the "basicAuth" scheme.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Plugin results are merged under the same rules as the other builders.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // A non-empty plugin header map replaces every header built above, including Accept
            // and Content-Type.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        

        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return CancelHotelsFromOrderResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CancelHotelsFromOrderResponse> cancelAndRefundOrderWithHttpInfo(CancelAndRefundOrderRequest cancelAndRefundOrderRequest) throws ApiException {
        Call call = cancelAndRefundOrderValidateBeforeCall(cancelAndRefundOrderRequest, null, null);
        // The anonymous subclass keeps the generic response type for deserialization.
        Type returnType = new TypeToken<CancelHotelsFromOrderResponse>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "cancelAndRefundOrder");
    }


    /**
     * Cancel Hotels for an Order
     * @return CancelHotelsFromOrderResponse
     * @throws ApiException if fails to make API call
     */
    public CancelHotelsFromOrderResponse cancelHotelsFromOrder(CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest) throws ApiException {
        // Only the response data is returned, and the rest of the ApiResponse is discarded.
        ApiResponse<CancelHotelsFromOrderResponse> resp = cancelHotelsFromOrderWithHttpInfo(cancelHotelsFromOrderRequest);
        return resp.getData();
    }

    /**
     * Cancel Hotels for an Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call cancelHotelsFromOrderAsync(CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest, final ApiCallback<CancelHotelsFromOrderResponse> callback) throws ApiException {

        // The call is validated and built before being queued, and both progress listeners are
        // passed as null.
        Call call = cancelHotelsFromOrderValidateBeforeCall(cancelHotelsFromOrderRequest, null, null);
        Type returnType = new TypeToken<CancelHotelsFromOrderResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "cancelHotelsFromOrder");
        return call;
    }

}
