package com.dalrotia.mirivex.api;

import okhttp3.Call;import model.AsynchronousJob;
import payment.model.AlternativeOfferConfirmation;
import payment.model.AirBoundExchangesConfirmationResponse;
import payment.model.ConfirmAlternativeOfferRequest;
import payment.model.ConfirmOrderChangesPaymentRecordsRequest;
import payment.model.ConfirmPaymentRecordsRequest;
import payment.model.CreateAsynchronousJobForAlternativeOfferConfirmationRequest;
import payment.model.JourneyPaymentRecord;
import payment.model.CreateOrderChangesPaymentRecordsRequest;
import payment.model.CreateOrderRequest;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair;
import com.dalrotia.mirivex.invoker.ProgressListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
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
 * Group of operations related to orders processing
 */
public class OrderApi {
    /**
     * requestPlugins may be null, and then no request rewriting happens. replyPlugins is passed to
     * every execute and executeAsync call in this class.
     */
    private ApiClient apiClient;
    private List<RequestPlugin> requestPlugins;
    private List<ReplyPlugin> replyPlugins;

    /**
     * Builds the POST for an alternative offer confirmation. The request and its orderId must be
     * non-null, because toString() on a null id throws NullPointerException before anything is
     * sent. The braces in the pattern are escaped because replaceAll reads its first argument as a
     * regular expression. The orderId is escaped before it is put into the path.
     */
    public Call confirmAlternativeOfferCall(ConfirmAlternativeOfferRequest confirmAlternativeOfferRequest, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = confirmAlternativeOfferRequest.getAlternativeOfferConfirmationRequest();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/alternative-offer-confirmation"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(confirmAlternativeOfferRequest.getOrderId().toString()));

        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

        final String[] localVarAccepts = {
            "application/json"
        };
        // Accept is only set when a value is selected, so the header can be absent.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String apiUrl = ApiConfig.DAPI_BASE_URL;

        // With no plugin list configured, the request is built from the defaults above unchanged.
        if (requestPlugins != null) {
            // The context is seeded with the defaults so that plugins see, and can edit, the real
            // query parameters, body, base URL and path.
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(apiUrl);
            requestContext.setPath(localVarPath);

            // serial call of request plugins
            for(RequestPlugin requestPlugin: requestPlugins) {
                // Each plugin receives the context returned by the previous one, so list order
                // decides which plugin wins on the same field. A transform result that is not a
                // RequestContext fails here with ClassCastException before any request is built.
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            }

            // A non-empty header map from the plugins replaces the headers built above rather than
            // merging with them. A plugin that sets any header must therefore also carry Accept
            // and Content-Type itself. An empty map keeps the defaults.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }

            // Plugins can add or change query parameters but cannot remove all of them. An empty
            // map keeps the original list, so optional values set earlier still go out.
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }

            // When plugins supply collection parameters, the list is cleared and rebuilt from the
            // plugin map only, with each key expanded in csv format.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            // A null body from the plugins keeps the original request body, so clearing the body
            // in a plugin has no effect.
            if(requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }

            // A null base URL keeps ApiConfig.DAPI_BASE_URL.
            if (requestContext.getBaseUrl() != null) {
                apiUrl = requestContext.getBaseUrl();
            }

            // A null path keeps the path built above, with orderId already substituted.
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // This operation passes no auth names. Only the two payment-record confirmations in this
        // class pass basicAuth.
        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, apiUrl);
    }

    /**
     * Performs alternative offer confirmation
     * @param confirmAlternativeOfferRequest  (required)
     * @return the response holding the AlternativeOfferConfirmation
     * @throws ApiException If the call fails
     */
    public ApiResponse<AlternativeOfferConfirmation> confirmAlternativeOfferWithHttpInfo(ConfirmAlternativeOfferRequest confirmAlternativeOfferRequest) throws ApiException {
        // Both progress listeners are passed as null for this synchronous path.
        Call call = confirmAlternativeOfferValidateBeforeCall(confirmAlternativeOfferRequest, null, null);
        // The TypeToken subclass keeps the full generic type that the response body is read into.
        Type localVarReturnType = new TypeToken<AlternativeOfferConfirmation>(){}.getType();
        // The reply plugins, ApiService.DAPI and the operation name go along with every execution.
        // The name must stay in step with the method.
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "confirmAlternativeOffer");
    }

    /**
     * Returns only the body. Status code and headers are dropped, and any ApiException from the
     * call propagates unchanged.
     */
    public JourneyPaymentRecord confirmOrderChangesPaymentRecords(ConfirmOrderChangesPaymentRecordsRequest confirmOrderChangesPaymentRecordsRequest) throws ApiException {
        ApiResponse<JourneyPaymentRecord> resp = confirmOrderChangesPaymentRecordsWithHttpInfo(confirmOrderChangesPaymentRecordsRequest);
        return resp.getData();
    }

    /**
     * Starts the call and returns it at once. The result or failure is handed to callback.
     */
    public Call confirmOrderChangesPaymentRecordsAsync(ConfirmOrderChangesPaymentRecordsRequest confirmOrderChangesPaymentRecordsRequest, final ApiCallback<JourneyPaymentRecord> callback) throws ApiException {

        Call call = confirmOrderChangesPaymentRecordsValidateBeforeCall(confirmOrderChangesPaymentRecordsRequest, null, null);
        Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "confirmOrderChangesPaymentRecords");
        return call;
    }

    /**
     * Confirms order changes payment records
     * @param confirmOrderChangesPaymentRecordsRequest  (required)
     * @return the response holding the JourneyPaymentRecord
     * @throws ApiException If the call fails
     */
    public ApiResponse<JourneyPaymentRecord> confirmOrderChangesPaymentRecordsWithHttpInfo(ConfirmOrderChangesPaymentRecordsRequest confirmOrderChangesPaymentRecordsRequest) throws ApiException {
        // Same flow as the alternative offer confirmation, with JourneyPaymentRecord as the body
        // type.
        Call call = confirmOrderChangesPaymentRecordsValidateBeforeCall(confirmOrderChangesPaymentRecordsRequest, null, null);
        Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "confirmOrderChangesPaymentRecords");
    }

    /**
     * Builds the POST for order-change payment record confirmation. The request, orderId and
     * orderChangeId must all be non-null. Each id is escaped and substituted into its own
     * placeholder in turn. Plugins are applied with the same replace-if-non-empty rules as in
     * confirmAlternativeOfferCall.
     */
    public Call confirmOrderChangesPaymentRecordsCall(ConfirmOrderChangesPaymentRecordsRequest confirmOrderChangesPaymentRecordsRequest, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = confirmOrderChangesPaymentRecordsRequest.getConfirmPaymentRecordsBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/order-changes/{orderChangeId}/payment-records/confirmation"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(confirmOrderChangesPaymentRecordsRequest.getOrderId().toString()))
            .replaceAll("\\{" + "orderChangeId" + "\\}", apiClient.escapeString(confirmOrderChangesPaymentRecordsRequest.getOrderChangeId().toString()));

        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        // lang is optional and only sent when set.
        if (confirmOrderChangesPaymentRecordsRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", confirmOrderChangesPaymentRecordsRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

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

        String apiUrl = ApiConfig.DAPI_BASE_URL;

        if (requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(apiUrl);
            requestContext.setPath(localVarPath);

            // serial call of request plugins
            for(RequestPlugin requestPlugin: requestPlugins) {
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }

            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }

            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if(requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }

            if (requestContext.getBaseUrl() != null) {
                apiUrl = requestContext.getBaseUrl();
            }

            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // The payment-record confirmations pass basicAuth, unlike the order and alternative offer
        // calls.
        String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, apiUrl);
    }

    /**
     * Returns only the body, in the same way as confirmOrderChangesPaymentRecords.
     */
    public JourneyPaymentRecord confirmPaymentRecords(ConfirmPaymentRecordsRequest confirmPaymentRecordsRequest) throws ApiException {
        ApiResponse<JourneyPaymentRecord> resp = confirmPaymentRecordsWithHttpInfo(confirmPaymentRecordsRequest);
        return resp.getData();
    }

    /**
     * Starts the call and returns it at once, with the result handed to callback.
     */
    public Call confirmPaymentRecordsAsync(ConfirmPaymentRecordsRequest confirmPaymentRecordsRequest, final ApiCallback<JourneyPaymentRecord> callback) throws ApiException {

        Call call = confirmPaymentRecordsValidateBeforeCall(confirmPaymentRecordsRequest, null, null);
        Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "confirmPaymentRecords");
        return call;
    }

    /**
     * Confirms payment records
     * @param confirmPaymentRecordsRequest  (required)
     * @return the response holding the JourneyPaymentRecord
     * @throws ApiException If the call fails
     */
    public ApiResponse<JourneyPaymentRecord> confirmPaymentRecordsWithHttpInfo(ConfirmPaymentRecordsRequest confirmPaymentRecordsRequest) throws ApiException {
        // The operation name passed here is "confirmPaymentRecords", matching the method.
        Call call = confirmPaymentRecordsValidateBeforeCall(confirmPaymentRecordsRequest, null, null);
        Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "confirmPaymentRecords");
    }

    /**
     * Builds the POST for payment record confirmation on a whole order. orderId is required and
     * must be non-null. lastName and lang are optional query parameters, added in that order and
     * only when set.
     */
    public Call confirmPaymentRecordsCall(ConfirmPaymentRecordsRequest confirmPaymentRecordsRequest, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = confirmPaymentRecordsRequest.getConfirmPaymentRecordsBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/payment-records/confirmation"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(confirmPaymentRecordsRequest.getOrderId().toString()));

        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        if (confirmPaymentRecordsRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", confirmPaymentRecordsRequest.getLastName()));
        if (confirmPaymentRecordsRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", confirmPaymentRecordsRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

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

        String apiUrl = ApiConfig.DAPI_BASE_URL;

        if (requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(apiUrl);
            requestContext.setPath(localVarPath);

            // serial call of request plugins
            for(RequestPlugin requestPlugin: requestPlugins) {
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }

            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }

            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if(requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }

            if (requestContext.getBaseUrl() != null) {
                apiUrl = requestContext.getBaseUrl();
            }

            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // basicAuth is passed, as for the order-change confirmation.
        String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, apiUrl);
    }

    /**
     * Returns only the AsynchronousJob body of the response.
     */
    public AsynchronousJob createAsynchronousJobForAlternativeOfferConfirmation(CreateAsynchronousJobForAlternativeOfferConfirmationRequest createAsynchronousJobRequest) throws ApiException {
        ApiResponse<AsynchronousJob> resp = createAsynchronousJobForAlternativeOfferConfirmationWithHttpInfo(createAsynchronousJobRequest);
        return resp.getData();
    }

    /**
     * Starts the call and returns it at once, with the AsynchronousJob or failure handed to
     * callback.
     */
    public Call createAsynchronousJobForAlternativeOfferConfirmationAsync(CreateAsynchronousJobForAlternativeOfferConfirmationRequest createAsynchronousJobRequest, final ApiCallback<AsynchronousJob> callback) throws ApiException {

        Call call = createAsynchronousJobForAlternativeOfferConfirmationValidateBeforeCall(createAsynchronousJobRequest, null, null);
        Type localVarReturnType = new TypeToken<AsynchronousJob>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "createAsynchronousJobForAlternativeOfferConfirmation");
        return call;
    }

    /**
     * Creates an asynchronous job for alternative offer confirmation
     * @param createAsynchronousJobRequest  (required)
     * @return the response holding the AsynchronousJob
     * @throws ApiException If the call fails
     */
    public ApiResponse<AsynchronousJob> createAsynchronousJobForAlternativeOfferConfirmationWithHttpInfo(CreateAsynchronousJobForAlternativeOfferConfirmationRequest createAsynchronousJobRequest) throws ApiException {
        // Uses the same request body type as the direct alternative offer confirmation, but reads
        // the reply as an AsynchronousJob.
        Call call = createAsynchronousJobForAlternativeOfferConfirmationValidateBeforeCall(createAsynchronousJobRequest, null, null);
        Type localVarReturnType = new TypeToken<AsynchronousJob>(){}.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "createAsynchronousJobForAlternativeOfferConfirmation");
    }

    /**
     * Builds the POST that creates an alternative offer confirmation job. The body and orderId
     * come from the request as in confirmAlternativeOfferCall, and orderId must be non-null. No
     * query parameters are set before the plugins run.
     */
    public Call createAsynchronousJobForAlternativeOfferConfirmationCall(CreateAsynchronousJobForAlternativeOfferConfirmationRequest createAsynchronousJobRequest, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = createAsynchronousJobRequest.getAlternativeOfferConfirmationRequest();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/alternative-offer-confirmation-jobs"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(createAsynchronousJobRequest.getOrderId().toString()));

        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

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

        String apiUrl = ApiConfig.DAPI_BASE_URL;

        if (requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(apiUrl);
            requestContext.setPath(localVarPath);

            // serial call of request plugins
            for(RequestPlugin requestPlugin: requestPlugins) {
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }

            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }

            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if(requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }

            if (requestContext.getBaseUrl() != null) {
                apiUrl = requestContext.getBaseUrl();
            }

            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed, the same as for the direct alternative offer confirmation.
        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, apiUrl);
    }

    /**
     * Returns only the body. The reply is read as AirBoundExchangesConfirmationResponse.
     */
    public AirBoundExchangesConfirmationResponse createOrder(CreateOrderRequest orderRequest) throws ApiException {
        ApiResponse<AirBoundExchangesConfirmationResponse> resp = createOrderWithHttpInfo(orderRequest);
        return resp.getData();
    }

    /**
     * Starts the order creation and returns the call at once, with the result handed to callback.
     */
    public Call createOrderAsync(CreateOrderRequest orderRequest, final ApiCallback<AirBoundExchangesConfirmationResponse> callback) throws ApiException {

        Call call = createOrderValidateBeforeCall(orderRequest, null, null);
        Type localVarReturnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "createOrder");
        return call;
    }

    /**
     * Builds the POST that creates an order. The path is fixed, so there is nothing to substitute
     * or escape. cartId and lang are optional query parameters, added only when set. As elsewhere,
     * plugins can override the body, path and base URL.
     */
    public Call createOrderCall(CreateOrderRequest orderRequest, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = orderRequest.getCreateOrderBody();

        // create path
        String localVarPath = "/purchase/orders";

        List<Pair> localVarQueryParams = new ArrayList<>();
        List<Pair> localVarCollectionQueryParams = new ArrayList<>();
        // Without a cartId the request carries no cartId parameter at all, not an empty value.
        if (orderRequest.getCartId() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("cartId", orderRequest.getCartId()));
        if (orderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", orderRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<>();

        Map<String, Object> localVarFormParams = new HashMap<>();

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

        String apiUrl = ApiConfig.DAPI_BASE_URL;

        if (requestPlugins != null) {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(apiUrl);
            requestContext.setPath(localVarPath);

            // serial call of request plugins
            for(RequestPlugin requestPlugin: requestPlugins) {
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }

            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }

            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if(requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }

            if (requestContext.getBaseUrl() != null) {
                apiUrl = requestContext.getBaseUrl();
            }

            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // Order creation passes no auth names.
        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, apiUrl);
    }

    /**
     * Returns only the JourneyPaymentRecord body, dropping status and headers.
     */
    public JourneyPaymentRecord createOrderChangesPaymentRecords(CreateOrderChangesPaymentRecordsRequest createOrderChangesPaymentRecordsRequest) throws ApiException {
        ApiResponse<JourneyPaymentRecord> resp = createOrderChangesPaymentRecordsWithHttpInfo(createOrderChangesPaymentRecordsRequest);
        return resp.getData();
    }

    /**
     * Starts the call and returns it at once, with the JourneyPaymentRecord or failure handed to
     * callback.
     */
    public Call createOrderChangesPaymentRecordsAsync(CreateOrderChangesPaymentRecordsRequest createOrderChangesPaymentRecordsRequest, final ApiCallback<JourneyPaymentRecord> callback) throws ApiException {

        Call call = createOrderChangesPaymentRecordsValidateBeforeCall(createOrderChangesPaymentRecordsRequest, null, null);
        Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "createOrderChangesPaymentRecords");
        return call;
    }

}
