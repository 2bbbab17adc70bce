package com.dalrotia.mirivex.api;

import payment.model.RetrieveOrderChangeRequest;
import payment.model.RetrieveOrderRequest;
import payment.model.RetrieveOtherServiceInformationFromOrderRequest;
import payment.model.RetrieveOtherServiceInformationsFromOrderRequest;
import payment.model.RetrieveRemarkFromOrderRequest;
import payment.model.RemarksFromOrderRequest;
import payment.model.OrderResponse;
import payment.model.OtherServiceInformation2;
import payment.model.OtherServiceInformationsResponse;
import payment.model.Remark;
import payment.model.RemarksListReply;
import payment.model.OrderChangeReply;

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

/**
 * Client for read-only order sub-resources. Every request is a GET that runs through the optional
 * request plugins before it is built, and every reply goes through the reply plugins.
 */
public class OrderApi {
    private ApiClient apiClient;

    /**
     * Null skips the plugin pass entirely. When it is set, each plugin may rewrite headers, query
     * parameters, body, base URL and path.
     */
    private List<RequestPlugin> requestPlugins;

    /**
     * Handed unchanged to both execute and executeAsync, so sync and async calls see the same
     * reply processing.
     */
    private List<ReplyPlugin> replyPlugins;

    /**
     * Returns only the deserialized body. Status and headers are dropped; use the WithHttpInfo
     * variant to keep them. ApiException propagates unchanged.
     */
    public OrderChangeReply retrieveOrderChange(RetrieveOrderChangeRequest retrieveOrderChangeRequest) throws ApiException {
        ApiResponse<OrderChangeReply> resp = retrieveOrderChangeWithHttpInfo(retrieveOrderChangeRequest);
        return resp.getData();
    }

    /**
     * Returns the call as soon as it is queued. The result or failure reaches the callback, not
     * the return value.
     */
    public Call retrieveOrderChangeAsync(RetrieveOrderChangeRequest retrieveOrderChangeRequest, final ApiCallback<OrderChangeReply> callback) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveOrderChangeValidateBeforeCall(retrieveOrderChangeRequest, progressListener, progressResponseListener);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so Gson can
        // deserialize into OrderChangeReply.
        Type localVarReturnType = new TypeToken<OrderChangeReply>(){}.getType();
        // The operation name must stay identical to the one in retrieveOrderChangeWithHttpInfo, so
        // both paths report the same operation.
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveOrderChange");
        return call;
    }

    /**
     * Builds the GET for one order change. orderId and orderChangeId must be non-null, because
     * toString() on null throws NullPointerException before any call exists. The path is filled in
     * before plugins run, so plugins see and may replace the concrete path.
     */
    public Call retrieveOrderChangeCall(RetrieveOrderChangeRequest retrieveOrderChangeRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        // A GET carries no body here, but a plugin can still supply one through the context.
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/order-changes/{orderChangeId}"
                .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveOrderChangeRequest.getOrderId().toString()))
                .replaceAll("\\{" + "orderChangeId" + "\\}", apiClient.escapeString(retrieveOrderChangeRequest.getOrderChangeId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
                "application/json"
        };
        // Accept is added only when the client selects a value; otherwise the header is omitted.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
                "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is always put, even though this GET starts without a body.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // Default target, which a plugin may override through the context.
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        // An empty plugin list still enters this block; each result below falls back to the local
        // value when the context leaves it empty or null.
        if (requestPlugins != null) {
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(localVarQueryParams);
            context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(localVarPath);
            // Plugins run in list order, and each receives the context returned by the previous
            // one. A plugin must return a RequestContext, or the cast throws ClassCastException.
            for (RequestPlugin plugin: requestPlugins) {
                context = (RequestContext) plugin.load().transform(context);
            }

            // The local header map is never handed to the context. So once a plugin sets any
            // header, the plugin's map replaces Accept and Content-Type entirely; they survive
            // only when plugins set no header.
            if (!context.headerParams.isEmpty()) {
                localVarHeaderParams = context.headerParams;
            }

            // An empty map keeps the original query pairs, so plugins cannot remove every query
            // parameter this way.
            if (!context.requestParamsMap.isEmpty()) {
                localVarQueryParams = context.getRequestParams();
            }

            // Collection parameters are rebuilt from scratch in the csv collection format. For
            // example, key ids with values [a, b] becomes ids=a,b.
            if (!context.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();

                for (final Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    List<Pair2> multi = apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue());
                    localVarCollectionQueryParams.addAll(multi);
                }
            }

            // Null means "unchanged", so a plugin cannot clear a body through the context.
            if (context.getBody() != null) {
                localVarPostBody = context.getBody();
            }

            // Same rule: a null base URL keeps the default.
            if (context.getBaseUrl() != null) {
                baseUrl = context.getBaseUrl();
            }

            // A replacing path must already have its placeholders filled; no substitution happens
            // after this point.
            if (context.getPath() != null) {
                localVarPath = context.getPath();
            }
        }

        // No named auth scheme is applied to this call.
        String[] localVarAuthNames = new String[] {  };
        // The base URL is passed per call, so a plugin-chosen host affects only this request.
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Builds the call with no progress listeners and executes it synchronously. It returns the
     * body together with status and headers.
     */
    public ApiResponse<OrderChangeReply> retrieveOrderChangeWithHttpInfo(RetrieveOrderChangeRequest retrieveOrderChangeRequest) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveOrderChangeValidateBeforeCall(retrieveOrderChangeRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<OrderChangeReply>(){}.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveOrderChange");
    }

    /**
     * Same synchronous pattern for the whole order. The operation name passed on is
     * "retrieveOrder".
     */
    public ApiResponse<OrderResponse> retrieveOrderWithHttpInfo(RetrieveOrderRequest retrieveOrderRequest) throws ApiException {
            ProgressRequestListener2 progressListener = null;
            ProgressRequestListener progressResponseListener = null;

            Call call = retrieveOrderValidateBeforeCall(retrieveOrderRequest, progressListener, progressResponseListener);
            Type localVarReturnType = new TypeToken<OrderResponse>(){}.getType();
            return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveOrder");
    }

    /**
     * Returns only the body of one other-service-information entry.
     */
    public OtherServiceInformation2 retrieveOtherServiceInformationFromOrder(RetrieveOtherServiceInformationFromOrderRequest retrieveOtherServiceInformationFromOrderRequest) throws ApiException {
        ApiResponse<OtherServiceInformation2> resp = retrieveOtherServiceInformationFromOrderWithHttpInfo(retrieveOtherServiceInformationFromOrderRequest);
        return resp.getData();
    }

    /**
     * Asynchronous form. The operation name must match the synchronous one.
     */
    public Call retrieveOtherServiceInformationFromOrderAsync(RetrieveOtherServiceInformationFromOrderRequest retrieveOtherServiceInformationFromOrderRequest, final ApiCallback<OtherServiceInformation2> callback) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;
        Call call = retrieveOtherServiceInformationFromOrderValidateBeforeCall(retrieveOtherServiceInformationFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<OtherServiceInformation2>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveOtherServiceInformationFromOrder");
        return call;
    }

    /**
     * Builds the GET for a single other-service-information entry. orderId and
     * otherServiceInformationId must be non-null for the same toString() reason. Plugin handling
     * follows the same rules as retrieveOrderChangeCall.
     */
    public Call retrieveOtherServiceInformationFromOrderCall(RetrieveOtherServiceInformationFromOrderRequest retrieveOtherServiceInformationFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/other-service-informations/{otherServiceInformationId}"

                .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveOtherServiceInformationFromOrderRequest.getOrderId().toString()))

                .replaceAll("\\{" + "otherServiceInformationId" + "\\}", apiClient.escapeString(retrieveOtherServiceInformationFromOrderRequest.getOtherServiceInformationId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        // lastName and lang are optional. A null value adds no pair, so the parameter is absent
        // rather than sent empty.
        if (retrieveOtherServiceInformationFromOrderRequest.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveOtherServiceInformationFromOrderRequest.getLastName()));

        if (retrieveOtherServiceInformationFromOrderRequest.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveOtherServiceInformationFromOrderRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
                "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {"application/json"};
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // The plugin fallbacks work exactly as in retrieveOrderChangeCall: empty headers, query
        // map and collection list keep the local values, and null body, base URL and path keep
        // theirs.
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        if (requestPlugins != null) {
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(localVarQueryParams);
            context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            context.setBody(localVarPostBody);

            context.setBaseUrl(baseUrl);
            context.setPath(localVarPath);

            for (RequestPlugin plugin : requestPlugins) {
                context = (RequestContext) plugin.load().transform(context);
            }

            // Plugin headers replace the whole map here too, including Accept and Content-Type.
            if (!context.headerParams.isEmpty()) {
                localVarHeaderParams = context.headerParams;
            }

            if (!context.requestParamsMap.isEmpty()) {
                localVarQueryParams = context.getRequestParams();
            }

            if (!context.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();

                for (final Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    List<Pair2> multi = apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue());
                    localVarCollectionQueryParams.addAll(multi);
                }
            }

            if (context.getBody() != null) {
                localVarPostBody = context.getBody();
            }

            if (context.getBaseUrl() != null) {
                baseUrl = context.getBaseUrl();
            }

            if (context.getPath() != null) {
                localVarPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Synchronous execution. It keeps the full response for callers that need status or headers.
     */
    public ApiResponse<OtherServiceInformation2> retrieveOtherServiceInformationFromOrderWithHttpInfo(RetrieveOtherServiceInformationFromOrderRequest retrieveOtherServiceInformationFromOrderRequest) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveOtherServiceInformationFromOrderValidateBeforeCall(retrieveOtherServiceInformationFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<OtherServiceInformation2>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveOtherServiceInformationFromOrder");
    }

    /**
     * Returns only the body of the list of other-service-information entries.
     */
    public OtherServiceInformationsResponse retrieveOtherServiceInformationsFromOrder(RetrieveOtherServiceInformationsFromOrderRequest retrieveOtherServiceInformationsFromOrderRequest) throws ApiException {
        ApiResponse<OtherServiceInformationsResponse> resp = retrieveOtherServiceInformationsFromOrderWithHttpInfo(retrieveOtherServiceInformationsFromOrderRequest);
        return resp.getData();
    }

    /**
     * Asynchronous form. The result arrives through the callback.
     */
    public Call retrieveOtherServiceInformationsFromOrderAsync(RetrieveOtherServiceInformationsFromOrderRequest retrieveOtherServiceInformationsFromOrderRequest, final ApiCallback<OtherServiceInformationsResponse> callback) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;
        Call call = retrieveOtherServiceInformationsFromOrderValidateBeforeCall(retrieveOtherServiceInformationsFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<OtherServiceInformationsResponse>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveOtherServiceInformationsFromOrder");
        return call;
    }

    /**
     * Builds the GET for all other-service-information entries of an order. Only orderId is
     * substituted and it must be non-null.
     */
    public Call retrieveOtherServiceInformationsFromOrderCall(RetrieveOtherServiceInformationsFromOrderRequest retrieveOtherServiceInformationsFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/other-service-informations"

                .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveOtherServiceInformationsFromOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        // Optional filters are added only when non-null, as in the single-entry call.
        if (retrieveOtherServiceInformationsFromOrderRequest.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveOtherServiceInformationsFromOrderRequest.getLastName()));

        if (retrieveOtherServiceInformationsFromOrderRequest.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveOtherServiceInformationsFromOrderRequest.getLang()));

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
        if (requestPlugins != null) {
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(localVarQueryParams);
            context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(localVarPath);
            for (RequestPlugin plugin: requestPlugins) {
                context = (RequestContext) plugin.load().transform(context);
            }

            // Plugin headers replace the local map wholesale, as above.
            if (!context.headerParams.isEmpty()) {
                localVarHeaderParams = context.headerParams;
            }

            if (!context.requestParamsMap.isEmpty()) {
                localVarQueryParams = context.getRequestParams();
            }

            if (!context.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();

                for (final Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    List<Pair2> multi = apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue());
                    localVarCollectionQueryParams.addAll(multi);
                }
            }

            if (context.getBody() != null) {
                localVarPostBody = context.getBody();
            }

            if (context.getBaseUrl() != null) {
                baseUrl = context.getBaseUrl();
            }

            if (context.getPath() != null) {
                localVarPath = context.getPath();
            }
        }


        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Synchronous execution, keeping status and headers alongside the body.
     */
    public ApiResponse<OtherServiceInformationsResponse> retrieveOtherServiceInformationsFromOrderWithHttpInfo(RetrieveOtherServiceInformationsFromOrderRequest retrieveOtherServiceInformationsFromOrderRequest) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveOtherServiceInformationsFromOrderValidateBeforeCall(retrieveOtherServiceInformationsFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<OtherServiceInformationsResponse>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveOtherServiceInformationsFromOrder");
    }

    /**
     * Returns only the body of one remark.
     */
    public Remark retrieveRemarkFromOrder(RetrieveRemarkFromOrderRequest retrieveRemarkFromOrderRequest) throws ApiException {
        ApiResponse<Remark> resp = retrieveRemarkFromOrderWithHttpInfo(retrieveRemarkFromOrderRequest);
        return resp.getData();
    }

    /**
     * Asynchronous form. The operation name must match the synchronous one.
     */
    public Call retrieveRemarkFromOrderAsync(RetrieveRemarkFromOrderRequest retrieveRemarkFromOrderRequest, final ApiCallback<Remark> callback) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveRemarkFromOrderValidateBeforeCall(retrieveRemarkFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<Remark>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveRemarkFromOrder");
        return call;
    }

    /**
     * Builds the GET for one remark. orderId and remarkId must be non-null, because toString() is
     * called on both.
     */
    public Call retrieveRemarkFromOrderCall(RetrieveRemarkFromOrderRequest retrieveRemarkFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/remarks/{remarkId}"

                .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveRemarkFromOrderRequest.getOrderId().toString()))

                .replaceAll("\\{" + "remarkId" + "\\}", apiClient.escapeString(retrieveRemarkFromOrderRequest.getRemarkId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        // lastName and lang become query pairs only when non-null.
        if (retrieveRemarkFromOrderRequest.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveRemarkFromOrderRequest.getLastName()));

        if (retrieveRemarkFromOrderRequest.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveRemarkFromOrderRequest.getLang()));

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
        if (requestPlugins != null) {
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(localVarQueryParams);
            context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(localVarPath);
            for (RequestPlugin plugin: requestPlugins) {
                context = (RequestContext) plugin.load().transform(context);
            }

            // A non-empty plugin header map replaces Accept and Content-Type too.
            if (!context.headerParams.isEmpty()) {
                localVarHeaderParams = context.headerParams;
            }

            if (!context.requestParamsMap.isEmpty()) {
                localVarQueryParams = context.getRequestParams();
            }

            if (!context.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();

                for (final Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    List<Pair2> multi = apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue());
                    localVarCollectionQueryParams.addAll(multi);
                }
            }

            if (context.getBody() != null) {
                localVarPostBody = context.getBody();
            }

            if (context.getBaseUrl() != null) {
                baseUrl = context.getBaseUrl();
            }

            if (context.getPath() != null) {
                localVarPath = context.getPath();
            }
        }


        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Synchronous execution, keeping status and headers alongside the body.
     */
    public ApiResponse<Remark> retrieveRemarkFromOrderWithHttpInfo(RetrieveRemarkFromOrderRequest retrieveRemarkFromOrderRequest) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveRemarkFromOrderValidateBeforeCall(retrieveRemarkFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<Remark>() {
        }.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveRemarkFromOrder");
    }

    /**
     * Returns only the body of the remark list.
     */
    public RemarksListReply retrieveRemarksFromOrder(RemarksFromOrderRequest remarksFromOrderRequest) throws ApiException {
        ApiResponse<RemarksListReply> resp = retrieveRemarksFromOrderWithHttpInfo(remarksFromOrderRequest);
        return resp.getData();
    }

    /**
     * Asynchronous form. The result or error arrives through the callback.
     */
    public Call retrieveRemarksFromOrderAsync(RemarksFromOrderRequest remarksFromOrderRequest, final ApiCallback<RemarksListReply> callback) throws ApiException {
        ProgressRequestListener2 progressListener = null;
        ProgressRequestListener progressResponseListener = null;

        Call call = retrieveRemarksFromOrderValidateBeforeCall(remarksFromOrderRequest, progressListener, progressResponseListener);
        Type localVarReturnType = new TypeToken<RemarksListReply>() {
        }.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveRemarksFromOrder");
        return call;
    }

    /**
     * Builds the GET for all remarks of an order. orderId must be non-null.
     */
    public Call retrieveRemarksFromOrderCall(RemarksFromOrderRequest remarksFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/remarks"
                .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(remarksFromOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        // Optional filters are added only when non-null.
        if (remarksFromOrderRequest.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", remarksFromOrderRequest.getLastName()));

        if (remarksFromOrderRequest.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", remarksFromOrderRequest.getLang()));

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
        if (requestPlugins != null) {
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(localVarQueryParams);
            context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(localVarPath);
            for (RequestPlugin plugin: requestPlugins) {
                context = (RequestContext) plugin.load().transform(context);
            }

            // A non-empty plugin header map replaces Accept and Content-Type as well.
            if (!context.headerParams.isEmpty()) {
                localVarHeaderParams = context.headerParams;
            }

            if (!context.requestParamsMap.isEmpty()) {
                localVarQueryParams = context.getRequestParams();
            }

            if (!context.requestParamsList.isEmpty()) {
                // Collection parameters are rebuilt in csv format from the plugin's lists.
                localVarCollectionQueryParams.clear();

                for (final Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    List<Pair2> multi = apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue());
                    localVarCollectionQueryParams.addAll(multi);
                }
            }

            if (context.getBody() != null) {
                localVarPostBody = context.getBody();
            }

            if (context.getBaseUrl() != null) {
                baseUrl = context.getBaseUrl();
            }

            if (context.getPath() != null) {
                localVarPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

}
