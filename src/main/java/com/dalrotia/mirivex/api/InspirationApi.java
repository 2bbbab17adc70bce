/*
 * Sends a POST with the calendar inputs to a fixed search path and turns the reply into an
 * InspirationCalendarResponse. The sync, with-info and async entry points all pass through the
 * validation step, which requires getInspirationCalendarInputs() to be non-null. They then pass
 * through the call builder, which assembles the body, the optional lang query parameter, the JSON
 * headers and the base URL. When request plugins are set, each one may rewrite those parts in list
 * order before apiClient.buildCall runs. The apiClient and both plugin lists are mutable fields
 * read at call time, so the setters affect only later calls.
 */
package com.dalrotia.mirivex.api;

import okhttp3.Call;
import payment.model.InspirationCalendarInput;
import payment.model.InspirationCalendarResponse;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Configuration;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public class InspirationApi {
    private ApiClient apiClient;

    /**
     * A null requestPlugins skips the rewrite step entirely. replyPlugins is handed to
     * apiClient.execute or executeAsync as it stands, including when it is null.
     */
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    public InspirationApi() {
        // Uses the shared client from Configuration.getDefaultApiClient().
        this(Configuration.getDefaultApiClient());
    }

    public InspirationApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public InspirationApi(ApiClient apiClient, List<RequestPlugin> requestPlugins, List<ReplyPlugin> replyPlugins) {
        this.apiClient = apiClient;
        this.requestPlugins = requestPlugins;
        this.replyPlugins = replyPlugins;
    }

    /**
     * Leaves apiClient unset, so setApiClient must be called before any request is built. Both the
     * call builder and execute go through apiClient.
     */
    public InspirationApi(List<RequestPlugin> requestPlugins, List<ReplyPlugin> replyPlugins) {
        this.requestPlugins = requestPlugins;
        this.replyPlugins = replyPlugins;
    }

    public ApiClient getApiClient() {
        return apiClient;
    }

    public void setApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Build call for inspirationAirCalendar
     * @param request  (required)
     * @param progressListener Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call to execute
     */
    public Call inspirationAirCalendarCall(InspirationCalendarInput request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
        // Only the inner inputs object becomes the JSON body. lang travels separately as a query
        // parameter.
        Object localVarPostBody = request.getInspirationCalendarInputs();
        String localVarPath = "/search/air-best-prices";

        List<Pair2> queryParams = new ArrayList<>();
        List<Pair2> collectionQueryParams = new ArrayList<>();

        // lang is added only when present. parameterToPair yields a list, which is why addAll is
        // used.
        if (request.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> headerParams = new HashMap<>();
        Map<String, Object> formParams = new HashMap<>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when selectHeaderAccept returns a value, while Content-Type below is
        // always put.
        if (localVarAccept != null) {
            headerParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;


        // The context is seeded with the current query parameters, collection parameters, body,
        // base URL and path. The object returned by each plugin's load() transforms the context,
        // and that output feeds the next plugin, so later plugins see earlier changes.
        if (this.requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(queryParams);
            requestContext.addPairsToCollectionParamsList(collectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(localVarBaseUrl);
            requestContext.setPath(localVarPath);

            for (RequestPlugin requestPlugin : requestPlugins) {
                RequestPlugin loadedRequestPlugin = requestPlugin.load();
                requestContext = (RequestContext) loadedRequestPlugin.transform(requestContext);
            }

            // Headers are replaced wholesale, not merged. If the context carries any headers, the
            // Accept and Content-Type built above are dropped unless that map includes them.
            if (!requestContext.headerParams.isEmpty()) {
                headerParams = requestContext.headerParams;
            }
            // Query parameters are taken from the context only when its parameter map is
            // non-empty; otherwise the lang pair built above stays.
            if (!requestContext.requestParamsMap.isEmpty()) {
                queryParams = requestContext.getRequestParams();
            }
            // Collection parameters are rebuilt from scratch. Each key's value list goes through
            // parameterToPairs with the csv format.
            if (!requestContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                Map<String, List<String>> entries = requestContext.getRequestParamsList();
                for (Map.Entry<String, List<String>> e : entries.entrySet()) {
                    List<Pair2> paramsList = apiClient.parameterToPairs("csv", e.getKey(), e.getValue());
                    collectionQueryParams.addAll(paramsList);
                }
            }
            // Body, base URL and path are overridden only by non-null context values, so a plugin
            // cannot clear them to null.
            if (requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                localVarBaseUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed to buildCall.
        final String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, localVarBaseUrl);
    }

    @SneakyThrows
    private Call inspirationAirCalendarValidateBeforeCall(InspirationCalendarInput request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {

        if (request.getInspirationCalendarInputs() == null) {
            throw new ApiException("Missing the required parameter 'request.getInspirationCalendarInputs()' when calling inspirationAirCalendar(Async)");
        }

        return inspirationAirCalendarCall(request, progressListener, progressRequestListener);
    }

    /**
     *
     * Searches the best air prices for the inspiration calendar.
     *
     * @param request  (required)
     * @return InspirationCalendarResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public InspirationCalendarResponse inspirationAirCalendar(InspirationCalendarInput request) throws ApiException {
        // Unwraps just the data, dropping the status code and headers that the with-info variant
        // keeps.
        ApiResponse<InspirationCalendarResponse> resp = inspirationAirCalendarWithHttpInfo(request);
        return resp.getData();
    }

    /**
     *
     * Searches the best air prices for the inspiration calendar.
     *
     * @param request  (required)
     * @return ApiResponse&lt;InspirationCalendarResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<InspirationCalendarResponse> inspirationAirCalendarWithHttpInfo(InspirationCalendarInput request) throws ApiException {
        // Both progress listeners are passed as null.
        Call call = inspirationAirCalendarValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass captures the target type so Gson can deserialize into
        // InspirationCalendarResponse.
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<InspirationCalendarResponse>(){}.getType();
        // ApiService.DAPI and the operation name are passed through to execute together with the
        // reply plugins.
        return apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "inspirationAirCalendar");
    }

    /**
     * Searches the best air prices for the inspiration calendar (asynchronously)
     *
     * @param request  (required)
     * @param callback The callback to be executed on response where data is of type InspirationCalendarResponse
     * @return The request call
     */
    public Call inspirationAirCalendarAsync(InspirationCalendarInput request, final ApiCallback<InspirationCalendarResponse> callback) {
        Call call = inspirationAirCalendarValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<InspirationCalendarResponse>(){}.getType();
        // The call is enqueued and returned at once; the result or failure arrives through the
        // callback.
        apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "inspirationAirCalendar");
        return call;
    }
    /**
     * Takes effect for later calls, since the plugin lists are read each time a call is built or
     * executed.
     */
    public void setReplyPlugins(List<ReplyPlugin> replyPlugins) {
        this.replyPlugins = replyPlugins;
    }
    public void setRequestPlugins(List<RequestPlugin> requestPlugins) {
        this.requestPlugins = requestPlugins;
    }

}
