package com.dalrotia.mirivex.api;

import payment.model.DeleteFOIDFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardsFromOrderRequest;
import payment.model.DeleteHotelsFromOrderRequest;
import payment.model.DeleteInsurancesFromOrderRequest;
import payment.model.DeleteOtherServiceInformationFromOrderRequest;

import okhttp3.Call;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for the order deletion endpoints. Each operation has a Call builder plus blocking,
 * WithHttpInfo and Async wrappers. Every builder issues an HTTP DELETE against
 * ApiConfig.DAPI_BASE_URL unless a request plugin replaces the base URL or path.
 */
public class OrderApi {
    private ApiClient apiClient;
    /**
     * When this list is null, the whole plugin stage in every Call builder is skipped and the
     * request goes out exactly as built.
     */
    private List<RequestPlugin> requestPlugins;
    /**
     * Handed unchanged to apiClient.execute and executeAsync with every call; this class never
     * reads it.
     */
    private List<ReplyPlugin> replyPlugins;

    /**
     * Build call for deleteFOIDFromOrder
     * @param deleteFOIDFromOrderRequest deleteFOIDFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteFOIDFromOrderCall(DeleteFOIDFromOrderRequest deleteFOIDFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // The escaped order ID is inserted with String.replaceAll, so any `$` or `\` in the
        // escaped value is read as replacement syntax. A null order ID throws NullPointerException
        // here, before any other parameter is read.
        String urlPath = "/purchase/orders/{orderId}/form-of-identification-details"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteFOIDFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        // Multi-valued parameters are kept apart from single-valued ones so they can be passed
        // with the "csv" collection format and re-exported from the plugin context as lists.
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Optional parameters that are null are left out of the query entirely rather than sent
        // empty. The query order is lastName, firstName, lang.
        if (deleteFOIDFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteFOIDFromOrderRequest.getLastName()));
        }
        
        if (deleteFOIDFromOrderRequest.getFirstName() != null) {
            queryParams.addAll(apiClient.parameterToPair("firstName", deleteFOIDFromOrderRequest.getFirstName()));
        }
        
        if (deleteFOIDFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteFOIDFromOrderRequest.getLang()));
        }
        
        if (deleteFOIDFromOrderRequest.getFormOfIdentificationDetailIds() != null) {
        // The id list goes into the collection list, not the query list, so plugins see it through
        // the context's list parameters rather than its request parameter map.
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "formOfIdentificationDetailIds", deleteFOIDFromOrderRequest.getFormOfIdentificationDetailIds()));
        }

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when a value was selected. Content-Type below is stored whatever
        // selectHeaderContentType returns, including null.
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        // This DELETE carries no body of its own; only a request plugin can supply one.
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The context is seeded with query params, collection params, body, base URL and path.
            // The header map built above is not passed in.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            // Plugins run in list order, and each receives the context returned by the previous
            // one. A plugin that returns anything other than a RequestContext fails here with
            // ClassCastException.
            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                // The context never received the Accept and Content-Type headers built above. Any
                // non-empty header map from the plugins therefore replaces those headers wholesale
                // instead of merging with them, unless a plugin adds them back itself.
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                // Only a non-empty map overrides the query. If the plugins remove every query
                // parameter, the original queryParams are still sent unchanged.
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                // The list is rebuilt from scratch with collection format "csv" for every entry. A
                // parameter added or changed by a plugin is therefore joined the same way as the
                // original id lists.
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                // A null body from the plugins means keep the current value, and the same holds
                // for the base URL and path below. Plugins can replace these three values but
                // cannot clear them.
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete One or more FOIDS from Order
     * This is to remove one or more FOIDS (form of identification detail) from the order.
     * @param deleteFOIDFromOrderRequest deleteFOIDFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteFOIDFromOrderWithHttpInfo(DeleteFOIDFromOrderRequest deleteFOIDFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFOIDFromOrderValidateBeforeCall(deleteFOIDFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteFOIDFromOrder");
    }
    
    /**
     * Delete a Frequent Flyer Card
     * This removes a frequent flyer card from the order.
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteFrequentFlyerCardFromOrder(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteFrequentFlyerCardFromOrderWithHttpInfo when the
        // status code or headers are needed.
        deleteFrequentFlyerCardFromOrderWithHttpInfo(deleteFrequentFlyerCardFromOrderRequest);
    }

    /**
     * Delete a Frequent Flyer Card (asynchronously)
     * This removes a frequent flyer card from the order.
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteFrequentFlyerCardFromOrderAsync(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFrequentFlyerCardFromOrderValidateBeforeCall(deleteFrequentFlyerCardFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteFrequentFlyerCardFromOrder
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteFrequentFlyerCardFromOrderCall(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // Both placeholders are filled through replaceAll, so the same replacement-syntax rule
        // applies to each escaped value. A null orderId or frequentFlyerCardId throws
        // NullPointerException before the query is built.
        String urlPath = "/purchase/orders/{orderId}/frequent-flyer-cards/{frequentFlyerCardId}"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteFrequentFlyerCardFromOrderRequest.getOrderId().toString()))
        .replaceAll("\\{" + "frequentFlyerCardId" + "\\}", apiClient.escapeString(deleteFrequentFlyerCardFromOrderRequest.getFrequentFlyerCardId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Null optional parameters are omitted. This endpoint defines no list parameters, so
        // collectionQueryParams stays empty unless a plugin adds some.
        if (deleteFrequentFlyerCardFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteFrequentFlyerCardFromOrderRequest.getLastName()));
        }
        
        if (deleteFrequentFlyerCardFromOrderRequest.getFirstName() != null) {
            queryParams.addAll(apiClient.parameterToPair("firstName", deleteFrequentFlyerCardFromOrderRequest.getFirstName()));
        }
        
        if (deleteFrequentFlyerCardFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteFrequentFlyerCardFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete a Frequent Flyer Card
     * This removes a frequent flyer card from the order.
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteFrequentFlyerCardFromOrderWithHttpInfo(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFrequentFlyerCardFromOrderValidateBeforeCall(deleteFrequentFlyerCardFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardFromOrder");
    }
    
    /**
     * Delete one or more Frequent Flyer Cards
     * This removes one or more frequent flyer cards from the order
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteFrequentFlyerCardsFromOrder(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteFrequentFlyerCardsFromOrderWithHttpInfo when the
        // status code or headers are needed.
        deleteFrequentFlyerCardsFromOrderWithHttpInfo(deleteFrequentFlyerCardsFromOrderRequest);
    }

    /**
     * Delete one or more Frequent Flyer Cards (asynchronously)
     * This removes one or more frequent flyer cards from the order
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteFrequentFlyerCardsFromOrderAsync(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteFrequentFlyerCardsFromOrderValidateBeforeCall(deleteFrequentFlyerCardsFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardsFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteFrequentFlyerCardsFromOrder
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteFrequentFlyerCardsFromOrderCall(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // A null orderId throws NullPointerException here, before any query parameter is read.
        String urlPath = "/purchase/orders/{orderId}/frequent-flyer-cards"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteFrequentFlyerCardsFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        if (deleteFrequentFlyerCardsFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteFrequentFlyerCardsFromOrderRequest.getLastName()));
        }
        
        if (deleteFrequentFlyerCardsFromOrderRequest.getFirstName() != null) {
            queryParams.addAll(apiClient.parameterToPair("firstName", deleteFrequentFlyerCardsFromOrderRequest.getFirstName()));
        }
        
        if (deleteFrequentFlyerCardsFromOrderRequest.getFrequentFlyerCardsIds() != null) {
        // The card ids go to the separate collection list. The single-valued query still ends up
        // in the order lastName, firstName, lang.
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "frequentFlyerCardsIds", deleteFrequentFlyerCardsFromOrderRequest.getFrequentFlyerCardsIds()));
        }
        if (deleteFrequentFlyerCardsFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteFrequentFlyerCardsFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete one or more Frequent Flyer Cards
     * This removes one or more frequent flyer cards from the order
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteFrequentFlyerCardsFromOrderWithHttpInfo(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFrequentFlyerCardsFromOrderValidateBeforeCall(deleteFrequentFlyerCardsFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardsFromOrder");
    }
    
    /**
     * Delete hotels from Order (Deprecated)
     * This removes one or more hotels from the order.
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required)
     * @deprecated
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    @Deprecated
    public void deleteHotelsFromOrder(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteHotelsFromOrderWithHttpInfo when the status code
        // or headers are needed.
        deleteHotelsFromOrderWithHttpInfo(deleteHotelsFromOrderRequest);
    }

    /**
     * Delete hotels from Order (Deprecated) (asynchronously)
     * This removes one or more hotels from the order.
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @deprecated
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    @Deprecated
    public Call deleteHotelsFromOrderAsync(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteHotelsFromOrderValidateBeforeCall(deleteHotelsFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteHotelsFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteHotelsFromOrder
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    @Deprecated
    public Call deleteHotelsFromOrderCall(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // A null orderId throws NullPointerException here, before any query parameter is read.
        String urlPath = "/purchase/orders/{orderId}/hotel-offers"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteHotelsFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        if (deleteHotelsFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteHotelsFromOrderRequest.getLastName()));
        }
        
        // This endpoint takes no firstName. Hotel ids are sent under the plain name "ids" in csv
        // collection format.
        if (deleteHotelsFromOrderRequest.getIds() != null) {
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "ids", deleteHotelsFromOrderRequest.getIds()));
        }
        if (deleteHotelsFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteHotelsFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete hotels from Order (Deprecated)
     * This removes one or more hotels from the order.
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required)
     * @deprecated
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    @Deprecated
    public ApiResponse<Void> deleteHotelsFromOrderWithHttpInfo(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteHotelsFromOrderValidateBeforeCall(deleteHotelsFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteHotelsFromOrder");
    }
    
    /**
     * Delete one or more Insurance Offer
     * This removes one or more insurance offer from the order.
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteInsurancesFromOrder(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteInsurancesFromOrderWithHttpInfo when the status
        // code or headers are needed.
        deleteInsurancesFromOrderWithHttpInfo(deleteInsurancesFromOrderRequest);
    }

    /**
     * Delete one or more Insurance Offer (asynchronously)
     * This removes one or more insurance offer from the order.
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteInsurancesFromOrderAsync(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteInsurancesFromOrderValidateBeforeCall(deleteInsurancesFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteInsurancesFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteInsurancesFromOrder
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteInsurancesFromOrderCall(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // A null orderId throws NullPointerException here, before any query parameter is read.
        String urlPath = "/purchase/orders/{orderId}/insurances"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteInsurancesFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        if (deleteInsurancesFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteInsurancesFromOrderRequest.getLastName()));
        }
        
        // This endpoint takes no firstName. Insurance ids are sent under "insuranceIds" in csv
        // collection format.
        if (deleteInsurancesFromOrderRequest.getInsuranceIds() != null) {
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "insuranceIds", deleteInsurancesFromOrderRequest.getInsuranceIds()));
        }
        if (deleteInsurancesFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteInsurancesFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete one or more Insurance Offer
     * This removes one or more insurance offer from the order.
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteInsurancesFromOrderWithHttpInfo(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteInsurancesFromOrderValidateBeforeCall(deleteInsurancesFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteInsurancesFromOrder");
    }
    
    /**
     * Delete Other Service information from Order
     * This removes the Other Service information from an order.
     * @param deleteOTherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteOTherServiceInformationFromOrder(DeleteOtherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest) throws ApiException {
        // The ApiResponse returned by the WithHttpInfo variant is discarded, so only an
        // ApiException reports failure.
        deleteOTherServiceInformationFromOrderWithHttpInfo(deleteOTherServiceInformationFromOrderRequest);
    }

    /**
     * Delete Other Service information from Order (asynchronously)
     * This removes the Other Service information from an order.
     * @param deleteOTherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteOTherServiceInformationFromOrderAsync(DeleteOtherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteOTherServiceInformationFromOrderValidateBeforeCall(deleteOTherServiceInformationFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteOTherServiceInformationFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

}
