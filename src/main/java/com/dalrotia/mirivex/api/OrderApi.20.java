package com.dalrotia.mirivex.api;
import payment.model.IssuedTravelDocuments;
import payment.model.PatchedTraveler;
import payment.model.OrderTravelersResponse;
import payment.model.UpdateContactInOrderRequest;
import payment.model.UpdateContactsInOrderRequest;
import payment.model.RetrieveTravelDocumentsRequest;
import payment.model.RetrieveTravelersFromOrderRequest;
import payment.model.RetrieveTravelersRequest;
import payment.model.OrderContactResponse;
import payment.model.ContactsListReply;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair;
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
 * An API to support clients to perform different order management tasks.
 */
public class OrderApi
{
    private ApiClient apiClient;
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    /**
     * (asynchronously) Retrieve issued travel document(s) for an order
     * 
     * @param request RetrieveTravelDocumentsRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveTravelDocumentsAsync(RetrieveTravelDocumentsRequest request, final ApiCallback<IssuedTravelDocuments> callback) throws ApiException
    {
        Call call = retrieveTravelDocumentsValidateBeforeCall(request, null, null);
        Type localVarReturnType = new TypeToken<IssuedTravelDocuments>(){}.getType();
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "retrieveTravelDocuments");
        return call;
    }

    /**
     * Build call for retrieveTravelDocuments
     * 
     * @param request RetrieveTravelDocumentsRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call retrieveTravelDocumentsCall(RetrieveTravelDocumentsRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/travel-documents".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString()));

        // The orderId must be non-null, since the path above calls toString() on it. The value is
        // escaped before it replaces the {orderId} placeholder.
        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        // Only non-null fields become query parameters, so absent values are left out rather than
        // sent empty. Parameters appear in the order they are added here.
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        // selectHeaderAccept may return null, in which case no Accept header is sent at all.
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is always set, even though this GET has no body unless a plugin supplies
        // one.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // This is the default target; a request plugin may swap it for another base URL.
        String targetUrl = ApiConfig.DAPI_BASE_URL;

        Object localVarPostBody = null;
        if (this.requestPlugins != null)
        {
            // The context is seeded with query params, collection params, body, base URL and path.
            // Headers are not seeded, so plugins start from whatever RequestContext holds by
            // default.
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            // Plugins run in list order, each receiving the previous plugin's output. transform
            // must return a RequestContext, or the cast throws ClassCastException.
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            // A non-empty header map from the plugins replaces the map built above as a whole,
            // Accept and Content-Type included. A plugin that adds any header must re-add those
            // two if they are still wanted. An empty map keeps the original headers.
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            // An empty map keeps the query params built above, so plugins cannot drop every query
            // parameter.
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // Collection params are rebuilt from the context only when it holds any, with each
            // key's values grouped in csv format.
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // A null body, base URL or path from the plugins means "keep the original". Plugins
            // can replace these values but never clear them.
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // This is the only operation in this class that names an auth scheme; the others pass an
        // empty list.
        String[] localVarAuthNames = new String[] {  "basicAuth" };

        return this.apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Retrieve issued travel document(s) for an order
     * 
     * @param request RetrieveTravelDocumentsRequest object     
     * @return ApiResponse holding the IssuedTravelDocuments
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<IssuedTravelDocuments> retrieveTravelDocumentsWithHttpInfo(RetrieveTravelDocumentsRequest request) throws ApiException
    {
        // The operation name must match the one used in the async variant, because execute
        // receives it alongside the reply plugins.
        Call call = retrieveTravelDocumentsValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<IssuedTravelDocuments>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "retrieveTravelDocuments");
    }


    /**
     * Retrieve traveler information for an order
     * 
     * @param request Parameters object
     * @return OrderTravelersResponse
     * @throws ApiException if fails to make API call
     */
    public OrderTravelersResponse retrieveTravelers(RetrieveTravelersRequest request) throws ApiException
    {
        // Only the deserialized body is returned; use retrieveTravelersWithHttpInfo for the status
        // code and headers.
        return retrieveTravelersWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Retrieve traveler information for an order
     * 
     * @param request RetrieveTravelersRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveTravelersAsync(RetrieveTravelersRequest request, final ApiCallback<OrderTravelersResponse> callback) throws ApiException
    {
        // Exceptions raised while building the call are thrown here, before executeAsync is
        // reached, so the callback never sees them.
        Call call = retrieveTravelersValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the response can
        // be deserialized into OrderTravelersResponse.
        Type localVarReturnType = new TypeToken<OrderTravelersResponse>(){}.getType();
        // The same call object that is handed to executeAsync is returned to the caller.
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "retrieveTravelers");
        return call;
    }

    /**
     * Build call for retrieveTravelers
     * 
     * @param request RetrieveTravelersRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call retrieveTravelersCall(RetrieveTravelersRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/travelers".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString()));

        // The orderId must be non-null, since the path above dereferences it.
        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        // In this operation lang is added first, so it leads the query string, unlike the other
        // operations where it comes last.
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        Object localVarPostBody = null;
        // Plugin results are merged as in retrieveTravelDocumentsCall: non-empty maps and non-null
        // values replace the defaults, and empty or null ones keep them.
        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        return this.apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Retrieve the information of a specific traveler of an order
     * 
     * @param request Parameters object
     * @return PatchedTraveler
     * @throws ApiException if fails to make API call
     */
    public PatchedTraveler retrieveTravelersFromOrder(RetrieveTravelersFromOrderRequest request) throws ApiException
    {
        // Only the body is returned; retrieveTravelersFromOrderWithHttpInfo also exposes the
        // status code and headers.
        return retrieveTravelersFromOrderWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Retrieve the information of a specific traveler
     * 
     * @param request RetrieveTravelersFromOrderRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveTravelersFromOrderAsync(RetrieveTravelersFromOrderRequest request, final ApiCallback<PatchedTraveler> callback) throws ApiException
    {
        // Build-time exceptions propagate from here and are never delivered to the callback.
        Call call = retrieveTravelersFromOrderValidateBeforeCall(request, null, null);
        // The TypeToken subclass carries PatchedTraveler as the target type for deserialization.
        Type localVarReturnType = new TypeToken<PatchedTraveler>(){}.getType();
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "retrieveTravelersFromOrder");
        return call;
    }

    /**
     * Build call for retrieveTravelersFromOrder
     * 
     * @param request RetrieveTravelersFromOrderRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call retrieveTravelersFromOrderCall(RetrieveTravelersFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString())).replaceAll("\\{" + "travelerId" + "\\}", this.apiClient.escapeString(request.getTravelerId().toString()));

        // Both orderId and travelerId must be non-null. Each is escaped and substituted into its
        // own placeholder, orderId first.
        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        Object localVarPostBody = null;
        // The same merge rules apply: a non-empty header map replaces Accept and Content-Type as
        // well, and a null body, URL or path keeps the default.
        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        return this.apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Retrieve the information of a specific traveler of an order
     * 
     * @param request RetrieveTravelersFromOrderRequest object
     * @return ApiResponse holding the PatchedTraveler
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PatchedTraveler> retrieveTravelersFromOrderWithHttpInfo(RetrieveTravelersFromOrderRequest request) throws ApiException
    {
        // This is the synchronous path; it uses the same operation name as the async variant.
        Call call = retrieveTravelersFromOrderValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<PatchedTraveler>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "retrieveTravelersFromOrder");
    }

    /**
     * Retrieve traveler information for an order
     * 
     * @param request RetrieveTravelersRequest object
     * @return ApiResponse holding the OrderTravelersResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<OrderTravelersResponse> retrieveTravelersWithHttpInfo(RetrieveTravelersRequest request) throws ApiException
    {
        // The operation name passed to execute must match the one used in retrieveTravelersAsync.
        Call call = retrieveTravelersValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<OrderTravelersResponse>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "retrieveTravelers");
    }

    /**
     * Set the api client
     * @param apiClient The api client
     */
    public void setApiClient(ApiClient apiClient)
    {
        // Must be called before any request method, because every builder dereferences apiClient.
        // The field is read when each call is built, so a change affects only calls built
        // afterwards.
        this.apiClient = apiClient;
    }

    /**
     * Set the reply plugins
     * @param replyPlugins The reply plugins
     */
    public void setReplyPlugins(List<ReplyPlugin> replyPlugins)
    {
        // The list is stored by reference and handed to execute and executeAsync on every call.
        // Later changes to it apply to later calls.
        this.replyPlugins = replyPlugins;
    }

    /**
     * Set the request plugins
     * @param requestPlugins The request plugins
     */
    public void setRequestPlugins(List<RequestPlugin> requestPlugins)
    {
        // Passing null turns off the plugin pass. An empty list still creates a RequestContext,
        // but no transform runs.
        this.requestPlugins = requestPlugins;
    }

    /**
     * Partial update contact information for an order
     * 
     * @param request Parameters object
     * @return OrderContactResponse
     * @throws ApiException if fails to make API call
     */
    public OrderContactResponse updateContactInOrder(UpdateContactInOrderRequest request) throws ApiException
    {
        // Only the body is returned; updateContactInOrderWithHttpInfo also exposes the status code
        // and headers.
        return updateContactInOrderWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Partial update contact information for an order
     * 
     * @param request UpdateContactInOrderRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call updateContactInOrderAsync(UpdateContactInOrderRequest request, final ApiCallback<OrderContactResponse> callback) throws ApiException
    {
        // Exceptions raised while building the call are thrown here, not passed to the callback.
        Call call = updateContactInOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new TypeToken<OrderContactResponse>(){}.getType();
        // The operation name must match the one in updateContactInOrderWithHttpInfo.
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "updateContactInOrder");
        return call;
    }

    /**
     * Build call for updateContactInOrder
     * 
     * @param request UpdateContactInOrderRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call updateContactInOrderCall(UpdateContactInOrderRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // The PATCH body comes from the request and is handed to the plugins as their starting
        // body. A plugin can replace it with a non-null body but cannot remove it.
        Object localVarPostBody = request.getPatchContactBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/contacts/{contactId}".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString())).replaceAll("\\{" + "contactId" + "\\}", this.apiClient.escapeString(request.getContactId().toString()));

        // orderId and contactId must both be non-null, since the path above calls toString() on
        // each of them.
        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        // Only non-null name and lang fields become query parameters, in the order lastName,
        // firstName, lang.
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is fixed to the selected JSON type, which matches the PATCH body.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            // The seeded body is the request's patch body, unlike the GET operations, which seed
            // null.
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            // A non-empty header map from the plugins replaces the defaults, Content-Type
            // included, so a plugin setting headers must also keep Content-Type for the PATCH
            // body.
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // A null body from the plugins leaves the request's own patch body in place.
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        // The PATCH method together with the body is what makes this a partial update of a single
        // contact.
        return this.apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Partial update contact information for an order
     * 
     * @param request UpdateContactInOrderRequest object     
     * @return ApiResponse holding the OrderContactResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<OrderContactResponse> updateContactInOrderWithHttpInfo(UpdateContactInOrderRequest request) throws ApiException
    {
        // This is the synchronous path; it shares its operation name with
        // updateContactInOrderAsync.
        Call call = updateContactInOrderValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<OrderContactResponse>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "updateContactInOrder");
    }


    /**
     * Partial update the contacts information for an order
     * 
     * @param request Parameters object
     * @return ContactsListReply
     * @throws ApiException if fails to make API call
     */
    public ContactsListReply updateContactsInOrder(UpdateContactsInOrderRequest request) throws ApiException
    {
        // Only the body is returned; updateContactsInOrderWithHttpInfo also exposes the status
        // code and headers.
        return updateContactsInOrderWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Partial update the contacts information for an order
     * 
     * @param request UpdateContactsInOrderRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call updateContactsInOrderAsync(UpdateContactsInOrderRequest request, final ApiCallback<ContactsListReply> callback) throws ApiException
    {
        // Build-time exceptions are thrown here rather than passed to the callback.
        Call call = updateContactsInOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "updateContactsInOrder");
        return call;
    }

    /**
     * Build call for updateContactsInOrder
     * 
     * @param request UpdateContactsInOrderRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call updateContactsInOrderCall(UpdateContactsInOrderRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // The body holds the contacts patch for the whole order. A plugin can replace it with a
        // non-null body but cannot clear it.
        Object localVarPostBody = request.getPatchContactsBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/contacts".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString()));

        // The orderId must be non-null, since the path above calls toString() on it.
        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            // As in the other builders, a non-empty plugin header map replaces Accept and
            // Content-Type along with the rest.
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // A null body from the plugins keeps the request's patch body.
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        // The PATCH targets the contacts collection of the order, not a single contact.
        return this.apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }
}
