package com.dalrotia.mirivex.api;

import okhttp3.Call;import payment.model.DeleteSeatFromOrderRequest;
import payment.model.DeleteSeatsFromOrderRequest;
import payment.model.DeleteServiceFromOrderRequest;
import payment.model.DeleteServicesFromOrderRequest;
import payment.model.DeleteSpecialKeywordFromOrderRequest;
import payment.model.DeleteSpecialKeywordsRequest;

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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and runs the DELETE operations that remove seats, services and special keywords from an
 * order. Each operation has a blocking form, a form returning ApiResponse, an async form and a
 * call builder. The call builders pass the request through the optional request plugins before
 * building the call.
 */
public class OrderApi {
    /**
     * Every call is built and executed through this client.
     */
    private ApiClient apiClient;
    /**
     * When null, the call builders skip the plugin step entirely.
     */
    private List<RequestPlugin> requestPlugins;
    /**
     * Passed to execute and executeAsync with every call. The shown code never checks it for null.
     */
    private List<ReplyPlugin> replyPlugins;

    /**
     * Builds the DELETE call that removes one seat from an order. orderId and seatId must be
     * non-null because both are dereferenced with toString while the path is filled in.
     */
    public Call deleteSeatFromOrderCall(DeleteSeatFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/seats/{seatId}"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "seatId" + "\\}", apiClient.escapeString(request.getSeatId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        // This operation adds no collection parameters itself, but the list still goes to the
        // plugins and may come back filled.
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Optional query parameters are added only when non-null, in the order lastName,
        // firstName, lang. A null value leaves the key out of the query string.
        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getFirstName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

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
        // Content-Type is set even though the body starts out null, because a plugin may supply a
        // body.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // The default base URL comes from ApiConfig.DAPI_BASE_URL unless a plugin returns a
        // different one.
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // A null plugin list skips the whole merge step, and the call is built from the local
        // values alone.
        if (this.requestPlugins != null) {

            // The context is seeded with query parameters, collection parameters, body, base URL
            // and path, but not headers.
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            // Plugins run in list order and each receives the context returned by the one before.
            // Each result is cast to RequestContext, so a plugin returning any other type fails
            // here with a ClassCastException.
            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            // The context is never given the headers built above, so any header a plugin sets
            // replaces this whole map, dropping Accept and Content-Type unless the plugin adds
            // them back. Only an empty header map keeps the defaults.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }
            // A plugin's query parameters replace the local ones only when its map is non-empty,
            // so a plugin cannot remove every query parameter by emptying the map.
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // A non-empty collection list from the plugins rebuilds the collection parameters from
            // scratch, with every entry formatted as csv. An empty list keeps the pairs built
            // locally.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // Null body, base URL or path in the context keeps the local value, so a plugin cannot
            // reset any of them to null.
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

        // The auth name list is empty, so buildCall applies no named auth scheme to this call.
        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * 
     * Deletes a seat from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteSeatFromOrderWithHttpInfo(DeleteSeatFromOrderRequest request) throws ApiException {
        // The call is built with both progress listeners null. The result goes to execute along
        // with the reply plugins, the DAPI service and the operation name.
        Call localVarCall = deleteSeatFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteSeatFromOrder");
    }

    /**
     * Deletes seats from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteSeatsFromOrder(DeleteSeatsFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteSeatsFromOrderWithHttpInfo(request);
    }

    /**
     * Deletes seats from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteSeatsFromOrderAsync(DeleteSeatsFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        // No progress listeners are passed for async calls either.
        Call localVarCall = deleteSeatsFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteSeatsFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteSeatsFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteSeatsFromOrderCall(DeleteSeatsFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/seats"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getFirstName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        // seatIds goes into the collection parameters in csv form rather than into the plain query
        // list. A null list adds nothing.
        if (request.getSeatIds() != null) {
            localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "seatIds", request.getSeatIds()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaders = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaders.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaders.put("Content-Type", localVarContentType);

       String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall. Non-empty plugin
        // headers replace Accept and Content-Type, and null body, base URL or path keep the local
        // values.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaders = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // When plugins return collection parameters, the seatIds pairs built above are cleared
            // along with everything else and rebuilt from the plugin list.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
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

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaders, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Deletes seats from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteSeatsFromOrderWithHttpInfo(DeleteSeatsFromOrderRequest request) throws ApiException {
        // Both progress listeners are null here as well.
        Call localVarCall = deleteSeatsFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteSeatsFromOrder");
    }

    /**
     * 
     * Deletes a service from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteServiceFromOrder(DeleteServiceFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteServiceFromOrderWithHttpInfo(request);
    }

    /**
     * 
     * Deletes a service from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteServiceFromOrderAsync(DeleteServiceFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        Call localVarCall = deleteServiceFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteServiceFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteServiceFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteServiceFromOrderCall(DeleteServiceFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/services/{serviceId}"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "serviceId" + "\\}", apiClient.escapeString((request.getServiceId()).toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Optional query parameters are lastName, firstName and lang. Null values are left out.
        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getFirstName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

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

        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            // This replaces the Accept and Content-Type set above whenever a plugin supplies any
            // header.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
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

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * 
     * Deletes a service from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteServiceFromOrderWithHttpInfo(DeleteServiceFromOrderRequest request) throws ApiException {
        // Both progress listeners are null.
        Call localVarCall = deleteServiceFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteServiceFromOrder");
    }

    /**
     * Deletes services from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteServicesFromOrder(DeleteServicesFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteServicesFromOrderWithHttpInfo(request);
    }

    /**
     * Deletes services from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteServicesFromOrderAsync(DeleteServicesFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        Call localVarCall = deleteServicesFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteServicesFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteServicesFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteServicesFromOrderCall(DeleteServicesFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/services"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getFirstName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        // serviceIds goes into the collection parameters in csv form. A null list adds nothing.
        if (request.getServiceIds() != null) {
            localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "serviceIds", request.getServiceIds()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaders = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaders.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaders.put("Content-Type", localVarContentType);

       String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaders = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // A non-empty plugin list discards the serviceIds pairs built above and rebuilds every
            // collection parameter as csv.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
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

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaders, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Deletes services from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteServicesFromOrderWithHttpInfo(DeleteServicesFromOrderRequest request) throws ApiException {
        // Both progress listeners are null.
        Call localVarCall = deleteServicesFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteServicesFromOrder");
    }

    /**
     * 
     * Deletes a special keyword from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteSpecialKeywordFromOrder(DeleteSpecialKeywordFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteSpecialKeywordFromOrderWithHttpInfo(request);
    }

    /**
     * 
     * Deletes a special keyword from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteSpecialKeywordFromOrderAsync(DeleteSpecialKeywordFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        Call localVarCall = deleteSpecialKeywordFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteSpecialKeywordFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteSpecialKeywordFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteSpecialKeywordFromOrderCall(DeleteSpecialKeywordFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/special-keywords/{specialKeywordId}"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "specialKeywordId" + "\\}", apiClient.escapeString(request.getSpecialKeywordId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Only lastName and lang are sent as optional query parameters here. Unlike the seat and
        // service calls, there is no firstName.
        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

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

        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            // Any plugin header replaces the whole map built above.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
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

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * 
     * Deletes a special keyword from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteSpecialKeywordFromOrderWithHttpInfo(DeleteSpecialKeywordFromOrderRequest request) throws ApiException {
        // Both progress listeners are null.
        Call localVarCall = deleteSpecialKeywordFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteSpecialKeywordFromOrder");
    }

    /**
     * 
     * Deletes special keywords from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteSpecialKeywordsFromOrder(DeleteSpecialKeywordsRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteSpecialKeywordsFromOrderWithHttpInfo(request);
    }

    /**
     * 
     * Deletes special keywords from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteSpecialKeywordsFromOrderAsync(DeleteSpecialKeywordsRequest request, final ApiCallback<Void> callback) throws ApiException {
        // The request type is DeleteSpecialKeywordsRequest, and the call comes from
        // deleteSpecialKeywordsFromOrderValidateBeforeCall with no progress listeners.
        Call localVarCall = deleteSpecialKeywordsFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteSpecialKeywordsFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
}
