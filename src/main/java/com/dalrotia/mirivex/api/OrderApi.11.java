package com.dalrotia.mirivex.api;

import static com.dalrotia.mirivex.ApiType.DAPI;

import okhttp3.Call;
import payment.model.DeleteOtherServiceInformationFromOrderRequest;
import payment.model.DeleteOtherServiceInformationsFromOrderRequest;
import payment.model.DeletePaymentRecordsRequest;
import payment.model.DeleteRemarkFromOrderRequest;
import payment.model.DeleteRemarksFromOrderRequest;
import payment.model.DeleteSeatFromOrderRequest;

import com.dalrotia.mirivex.ServerConfig;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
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
 * Client for the DELETE operations under /purchase/orders. Each builder works in a fixed order. It
 * fills the path placeholders, collects the optional query parameters and sets the JSON Accept and
 * Content-Type headers. It then lets the request plugins rewrite the result and passes everything
 * to apiClient.buildCall. The plain methods wrap the WithHttpInfo variants, and the Async methods
 * start the call and return it.
 */
public class OrderApi {

  private ApiClient apiClient;
  /**
   * When this list is null, every builder skips the rewrite stage and sends the request exactly as
   * assembled.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * Passed unchanged to every execute and executeAsync call, along with the DAPI type and the
   * operation name.
   */
  private List<ReplyPlugin> replyPlugins;

  /**
   * Build call for deleteOTherServiceInformationFromOrder
   *
   * @param request the client request
   * @param progressRequestListener2 Progress request listener.
   * @param progressRequestListener Progress listener.
   * @return Call to execute
   */
  public Call deleteOTherServiceInformationFromOrderCall(
      DeleteOtherServiceInformationFromOrderRequest request,
      final ProgressRequestListener2 progressRequestListener2,
      final ProgressRequestListener progressRequestListener) {
    // The body stays null for these DELETE calls unless a request plugin supplies one. The form
    // parameter map is always left empty.
    Object localVarPostBody = null;
        String urlPath =
         "/purchase/orders/{orderId}/other-service-informations/{otherServiceInformationId}";

        // orderId and otherServiceInformationId must be non-null, because toString is called on
        // them directly. replaceAll reads its pattern as a regex, which is why the braces are
        // escaped. It also reads '$' and '\' in the replacement as group syntax, so the escaped
        // value must not contain them. Example: orderId "ABC123" and id "9" give
        // "/purchase/orders/ABC123/other-service-informations/9".
        String localVarPath =
            urlPath.replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
                .replaceAll(
                    "\\{otherServiceInformationId\\}",
                    apiClient.escapeString(request.getOtherServiceInformationId().toString())
                );


        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Optional filters: a null value leaves the parameter out of the URL entirely rather than
        // sending it empty.
        if (request.getLastName() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getLang() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<>();

        String[] localVarAccepts = {
             "application/json"
        };
        // Accept is set only when selectHeaderAccept returns a value. Content-Type is put
        // unconditionally below, even though the body is null unless a plugin sets one.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
          localVarHeaderParams.put("Accept",localVarAccept);
        }

         // set our content-types
        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put(
            "Content-Type",
            apiClient.selectHeaderContentType(localVarContentTypes)
        );

        // Default host for this operation. A request plugin may replace it through the context's
        // base URL.
        String basePath = ServerConfig.DAPI_BASE_URL;

        // Let the request plugins rewrite the request
        if (this.requestPlugins != null) {
          // The context is seeded with the query parameters, collection parameters, body, base URL
          // and path. The headers built above are never copied into it.
          RequestContext requestContext = new RequestContext();
          requestContext.setRequestParamsFromPair(localVarQueryParams);
          requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
          requestContext.setBody(localVarPostBody);
          requestContext.setBaseUrl(basePath);
          requestContext.setPath(localVarPath);
          RequestContext tempContext = null;
          // Plugins run in list order, and each one receives the context the previous one
          // returned. Later plugins therefore see, and can override, earlier changes. The last
          // plugin's result must not be null, since its fields are read directly below.
          for (RequestPlugin plugin: this.requestPlugins) {
            tempContext = (RequestContext) plugin.load().transform(requestContext);
            requestContext = tempContext;
          }

          // A non-empty plugin header map replaces the local map wholesale instead of merging with
          // it. Accept and Content-Type then remain only if the plugins added them. An empty
          // plugin map keeps the locally built headers.
          if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
          }
          // An empty parameter map keeps the original query list. Plugins can change query
          // parameters this way, but cannot remove all of them.
          if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
          }
          // A non-empty collection map rebuilds the collection list from scratch, with every entry
          // formatted as csv. For example, a key "remarkIds" with ["1","2"] yields a single
          // remarkIds parameter with the value "1,2". An empty map keeps the collection parameters
          // built earlier.
          if (!requestContext.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList()
                .entrySet()) {
              localVarCollectionQueryParams.addAll(
                  apiClient
                      .parameterToPairs("csv", entry.getKey(), (List<String>) entry.getValue()));
            }
          }
          // The body, base URL and path are taken from the context only when non-null. A plugin
          // can replace them but cannot clear them back to null.
          if (requestContext.getBody() != null) {
            localVarPostBody = (Object) requestContext.getBody();
          }
          if (requestContext.getBaseUrl() != null) {
            basePath = requestContext.getBaseUrl();
          }
          if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
          }
        }

        // No auth scheme is named for this operation. Among these builders only
        // deletePaymentRecordsCall names basicAuth.
        String[] localVarAuthNames = new String[] {};
        return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams,
            localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams,
            localVarFormParams, localVarAuthNames, basePath);
  }

  /**
   * Delete other service information
   * It is used to delete the other service information from the given identifier.
   * @param request the client request
   * @return the API response
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<Void> deleteOTherServiceInformationFromOrderWithHttpInfo(
      DeleteOtherServiceInformationFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The call is built with both progress listeners set to null.
    Call call = deleteOTherServiceInformationFromOrderValidateBeforeCall(request, null, null);
    return apiClient.execute(call, replyPlugins, DAPI, "deleteOTherServiceInformationFromOrder");
  }

  /**
    * Delete other service informations
   * It is used to delete other service informations related to given order identifier based on filters.
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public void  deleteOtherServiceInformationsFromOrder(
      DeleteOtherServiceInformationsFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The ApiResponse is discarded here. Callers who need it use
    // deleteOtherServiceInformationsFromOrderWithHttpInfo.
    deleteOtherServiceInformationsFromOrderWithHttpInfo(request);
  }

  /**
    * Delete other service informations (asynchronously)
   * It is used to delete other service informations related to given order identifier based on filters.
   * @return the call
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call deleteOtherServiceInformationsFromOrderAsync(
      DeleteOtherServiceInformationsFromOrderRequest request,
      final ApiCallback<Void> callback)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The object returned is the same one already handed to executeAsync. The Void result reaches
    // the caller only through the callback.
    Call call = deleteOtherServiceInformationsFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, DAPI,
            "deleteOtherServiceInformationsFromOrder");
    return call;
  }

  /**
   * Build call for deleteOtherServiceInformationsFromOrder
   *
   * @param request the client request
   * @param progressRequestListener2 Progress request listener.
   * @param progressRequestListener Progress listener.
   * @return Call to execute
   */
  public Call deleteOtherServiceInformationsFromOrderCall(
      DeleteOtherServiceInformationsFromOrderRequest request,
      final ProgressRequestListener2 progressRequestListener2,
      final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
        String urlPath = "/purchase/orders/{orderId}/other-service-informations";

        // orderId must be non-null because toString is called on it directly. The same regex
        // replacement rules apply as in the single-item builder. Example: orderId "ABC123" gives
        // "/purchase/orders/ABC123/other-service-informations".
        String localVarPath =
            urlPath.replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));


        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }
        // A null id list omits this filter. A non-null list goes into the collection list in csv
        // format, e.g. ["1","2"] becomes otherServiceInformationIds=1,2.
        if (request.getOtherServiceInformationIds() != null) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", "otherServiceInformationIds",
                  request.getOtherServiceInformationIds()));
        }
        if (request.getLang() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<>();

        String[] localVarAccepts = {
             "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
          localVarHeaderParams.put("Accept",localVarAccept);
        }

         // set our content-types
        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put(
            "Content-Type",
            apiClient.selectHeaderContentType(localVarContentTypes)
        );

        String basePath = ServerConfig.DAPI_BASE_URL;

        // Let the request plugins rewrite the request
        if (this.requestPlugins != null) {
          // The same rewrite rules apply as in deleteOTherServiceInformationFromOrderCall. Plugins
          // run in order, non-empty header and parameter results replace the built ones, and null
          // body, base URL or path keep the built values.
          RequestContext requestContext = new RequestContext();
          requestContext.setRequestParamsFromPair(localVarQueryParams);
          requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
          requestContext.setBody(localVarPostBody);
          requestContext.setBaseUrl(basePath);
          requestContext.setPath(localVarPath);
          RequestContext tempContext = null;
          for (RequestPlugin plugin: this.requestPlugins) {
            tempContext = (RequestContext) plugin.load().transform(requestContext);
            requestContext = tempContext;
          }

          if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
          }
          if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
          }
          // Rebuilding here also replaces the otherServiceInformationIds filter added above. A
          // plugin that returns collection parameters must carry that filter itself if it is still
          // wanted.
          if (!requestContext.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList()
                .entrySet()) {
              localVarCollectionQueryParams.addAll(
                  apiClient
                      .parameterToPairs("csv", entry.getKey(), (List<String>) entry.getValue()));
            }
          }
          if (requestContext.getBody() != null) {
            localVarPostBody = (Object) requestContext.getBody();
          }
          if (requestContext.getBaseUrl() != null) {
            basePath = requestContext.getBaseUrl();
          }
          if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
          }
        }

        // No auth scheme is named for this operation.
        String[] localVarAuthNames = new String[] {};
        return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams,
            localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams,
            localVarFormParams, localVarAuthNames, basePath);
  }

  /**
   * Delete other service informations
   * It is used to delete other service informations related to given order identifier based on filters.
   * @param request the client request
   * @return the API response
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<Void> deleteOtherServiceInformationsFromOrderWithHttpInfo(
      DeleteOtherServiceInformationsFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = deleteOtherServiceInformationsFromOrderValidateBeforeCall(request, null, null);
    return apiClient.execute(call, replyPlugins, DAPI, "deleteOtherServiceInformationsFromOrder");
  }

  /**
    * Delete payment records from order
   * It is used to delete payment informations related to given payment record ids in order identifier based on filters.
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public void  deletePaymentRecords(
      DeletePaymentRecordsRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The ApiResponse is discarded here. Callers who need it use deletePaymentRecordsWithHttpInfo.
    deletePaymentRecordsWithHttpInfo(request);
  }

  /**
    * Delete payment records from order (asynchronously)
   * It is used to delete payment informations related to given payment record ids in order identifier based on filters.
   * @return the call
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call deletePaymentRecordsAsync(
      DeletePaymentRecordsRequest request,
      final ApiCallback<Void> callback)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns the call already handed to executeAsync. The result arrives only through the
    // callback.
    Call call = deletePaymentRecordsValidateBeforeCall(request, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, DAPI, "deletePaymentRecords");
    return call;
  }

  /**
   * Build call for deletePaymentRecords
   *
   * @param request the client request
   * @param progressRequestListener2 Progress request listener.
   * @param progressRequestListener Progress listener.
   * @return Call to execute
   */
  public Call deletePaymentRecordsCall(
      DeletePaymentRecordsRequest request,
      final ProgressRequestListener2 progressRequestListener2,
      final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
        String urlPath = "/purchase/orders/{orderId}/payment-records";

        // orderId must be non-null. Example: "ABC123" gives
        // "/purchase/orders/ABC123/payment-records".
        String localVarPath =
            urlPath.replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));


        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getLang() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }
        // Payment record ids go into the collection list in csv format, e.g. ["P1","P2"] becomes
        // paymentRecordIds=P1,P2. A null list omits the filter.
        if (request.getPaymentRecordIds() != null) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "paymentRecordIds",
              request.getPaymentRecordIds()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<>();

        String[] localVarAccepts = {
             "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
          localVarHeaderParams.put("Accept",localVarAccept);
        }

         // set our content-types
        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put(
            "Content-Type",
            apiClient.selectHeaderContentType(localVarContentTypes)
        );

        String basePath = ServerConfig.DAPI_BASE_URL;

        // Let the request plugins rewrite the request
        if (this.requestPlugins != null) {
          // The same rewrite rules apply as in the other builders. The headers are still not
          // copied into the context.
          RequestContext requestContext = new RequestContext();
          requestContext.setRequestParamsFromPair(localVarQueryParams);
          requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
          requestContext.setBody(localVarPostBody);
          requestContext.setBaseUrl(basePath);
          requestContext.setPath(localVarPath);
          RequestContext tempContext = null;
          for (RequestPlugin plugin: this.requestPlugins) {
            tempContext = (RequestContext) plugin.load().transform(requestContext);
            requestContext = tempContext;
          }

          if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
          }
          if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
          }
          // A plugin that returns collection parameters replaces the paymentRecordIds filter built
          // above.
          if (!requestContext.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList()
                .entrySet()) {
              localVarCollectionQueryParams.addAll(
                  apiClient
                      .parameterToPairs("csv", entry.getKey(), (List<String>) entry.getValue()));
            }
          }
          if (requestContext.getBody() != null) {
            localVarPostBody = (Object) requestContext.getBody();
          }
          if (requestContext.getBaseUrl() != null) {
            basePath = requestContext.getBaseUrl();
          }
          if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
          }
        }

        // This is the only builder in this class that names the basicAuth scheme. The others pass
        // an empty array.
        String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams,
            localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams,
            localVarFormParams, localVarAuthNames, basePath);
  }

  /**
   * Delete payment records from order
   * It is used to delete payment informations related to given payment record ids in order identifier based on filters.
   * @param request the client request
   * @return the API response
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<Void> deletePaymentRecordsWithHttpInfo(
      DeletePaymentRecordsRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = deletePaymentRecordsValidateBeforeCall(request, null, null);
    return apiClient.execute(call, replyPlugins, DAPI, "deletePaymentRecords");
  }

  /**
    * Delete remark from order
   * It is used to delete the remark with the given remark id from the order.
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public void  deleteRemarkFromOrder(
      DeleteRemarkFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The ApiResponse is discarded here. Callers who need it use
    // deleteRemarkFromOrderWithHttpInfo.
    deleteRemarkFromOrderWithHttpInfo(request);
  }

  /**
    * Delete remark from order (asynchronously)
   * It is used to delete the remark with the given remark id from the order.
   * @return the call
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call deleteRemarkFromOrderAsync(
      DeleteRemarkFromOrderRequest request,
      final ApiCallback<Void> callback)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns the call already handed to executeAsync. The result arrives only through the
    // callback.
    Call call = deleteRemarkFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, DAPI, "deleteRemarkFromOrder");
    return call;
  }

  /**
   * Build call for deleteRemarkFromOrder
   *
   * @param request the client request
   * @param progressRequestListener2 Progress request listener.
   * @param progressRequestListener Progress listener.
   * @return Call to execute
   */
  public Call deleteRemarkFromOrderCall(
      DeleteRemarkFromOrderRequest request,
      final ProgressRequestListener2 progressRequestListener2,
      final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
        String urlPath = "/purchase/orders/{orderId}/remarks/{remarkId}";

        // orderId and remarkId must both be non-null. Example: "ABC123" and "5" give
        // "/purchase/orders/ABC123/remarks/5".
        String localVarPath =
            urlPath.replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
                .replaceAll("\\{remarkId\\}", apiClient.escapeString(request.getRemarkId().toString()));


        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getLang() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<>();

        String[] localVarAccepts = {
             "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
          localVarHeaderParams.put("Accept",localVarAccept);
        }

         // set our content-types
        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put(
            "Content-Type",
            apiClient.selectHeaderContentType(localVarContentTypes)
        );

        String basePath = ServerConfig.DAPI_BASE_URL;

        // Let the request plugins rewrite the request
        if (this.requestPlugins != null) {
          // The same rewrite rules apply as in the other builders.
          RequestContext requestContext = new RequestContext();
          requestContext.setRequestParamsFromPair(localVarQueryParams);
          requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
          requestContext.setBody(localVarPostBody);
          requestContext.setBaseUrl(basePath);
          requestContext.setPath(localVarPath);
          RequestContext tempContext = null;
          for (RequestPlugin plugin: this.requestPlugins) {
            tempContext = (RequestContext) plugin.load().transform(requestContext);
            requestContext = tempContext;
          }

          if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
          }
          if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
          }
          if (!requestContext.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList()
                .entrySet()) {
              localVarCollectionQueryParams.addAll(
                  apiClient
                      .parameterToPairs("csv", entry.getKey(), (List<String>) entry.getValue()));
            }
          }
          if (requestContext.getBody() != null) {
            localVarPostBody = (Object) requestContext.getBody();
          }
          if (requestContext.getBaseUrl() != null) {
            basePath = requestContext.getBaseUrl();
          }
          if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
          }
        }

        // No auth scheme is named for this operation.
        String[] localVarAuthNames = new String[] {};
        return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams,
            localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams,
            localVarFormParams, localVarAuthNames, basePath);
  }

  /**
   * Delete remark from order
   * It is used to delete the remark with the given remark id from the order.
   * @param request the client request
   * @return the API response
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<Void> deleteRemarkFromOrderWithHttpInfo(
      DeleteRemarkFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = deleteRemarkFromOrderValidateBeforeCall(request, null, null);
    return apiClient.execute(call, replyPlugins, DAPI, "deleteRemarkFromOrder");
  }

  /**
    * Delete remarks from order
   * It is used to delete the remarks with the given remark ids from the order.
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public void  deleteRemarksFromOrder(
      DeleteRemarksFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The ApiResponse is discarded here. Callers who need it use
    // deleteRemarksFromOrderWithHttpInfo.
    deleteRemarksFromOrderWithHttpInfo(request);
  }

  /**
    * Delete remarks from order (asynchronously)
   * It is used to delete the remarks with the given remark ids from the order.
   * @return the call
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call deleteRemarksFromOrderAsync(
      DeleteRemarksFromOrderRequest request,
      final ApiCallback<Void> callback)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns the call already handed to executeAsync. The result arrives only through the
    // callback.
    Call call = deleteRemarksFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, DAPI, "deleteRemarksFromOrder");
    return call;
  }

  /**
   * Build call for deleteRemarksFromOrder
   *
   * @param request the client request
   * @param progressRequestListener2 Progress request listener.
   * @param progressRequestListener Progress listener.
   * @return Call to execute
   */
  public Call deleteRemarksFromOrderCall(
      DeleteRemarksFromOrderRequest request,
      final ProgressRequestListener2 progressRequestListener2,
      final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
        String urlPath = "/purchase/orders/{orderId}/remarks";

        // orderId must be non-null. Example: "ABC123" gives "/purchase/orders/ABC123/remarks".
        String localVarPath =
            urlPath.replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));


        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }
        // Remark ids are sent in csv format when the list is non-null, e.g. ["5","6"] becomes
        // remarkIds=5,6.
        if (request.getRemarkIds() != null) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "remarkIds",
              request.getRemarkIds()));
        }
        if (request.getLang() != null) {
          localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<>();

        String[] localVarAccepts = {
             "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
          localVarHeaderParams.put("Accept",localVarAccept);
        }

         // set our content-types
        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put(
            "Content-Type",
            apiClient.selectHeaderContentType(localVarContentTypes)
        );

        String basePath = ServerConfig.DAPI_BASE_URL;

        // Let the request plugins rewrite the request
        if (this.requestPlugins != null) {
          // The same rewrite rules apply as in the other builders.
          RequestContext requestContext = new RequestContext();
          requestContext.setRequestParamsFromPair(localVarQueryParams);
          requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
          requestContext.setBody(localVarPostBody);
          requestContext.setBaseUrl(basePath);
          requestContext.setPath(localVarPath);
          RequestContext tempContext = null;
          for (RequestPlugin plugin: this.requestPlugins) {
            tempContext = (RequestContext) plugin.load().transform(requestContext);
            requestContext = tempContext;
          }

          if (!requestContext.headerParams.isEmpty()) {
            localVarHeaderParams = requestContext.headerParams;
          }
          if (!requestContext.requestParamsMap.isEmpty()) {
            localVarQueryParams = requestContext.getRequestParams();
          }
          // A plugin that returns collection parameters replaces the remarkIds filter built above.
          if (!requestContext.requestParamsList.isEmpty()) {
            localVarCollectionQueryParams.clear();
            for (Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList()
                .entrySet()) {
              localVarCollectionQueryParams.addAll(
                  apiClient
                      .parameterToPairs("csv", entry.getKey(), (List<String>) entry.getValue()));
            }
          }
          if (requestContext.getBody() != null) {
            localVarPostBody = (Object) requestContext.getBody();
          }
          if (requestContext.getBaseUrl() != null) {
            basePath = requestContext.getBaseUrl();
          }
          if (requestContext.getPath() != null) {
            localVarPath = requestContext.getPath();
          }
        }

        // No auth scheme is named for this operation.
        String[] localVarAuthNames = new String[] {};
        return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams,
            localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams,
            localVarFormParams, localVarAuthNames, basePath);
  }

  /**
   * Delete remarks from order
   * It is used to delete the remarks with the given remark ids from the order.
   * @param request the client request
   * @return the API response
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<Void> deleteRemarksFromOrderWithHttpInfo(
      DeleteRemarksFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    Call call = deleteRemarksFromOrderValidateBeforeCall(request, null, null);
    return apiClient.execute(call, replyPlugins, DAPI, "deleteRemarksFromOrder");
  }

  /**
    * Delete seat from order
   * It is used to delete passenger related seat information from an order with given filters.
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public void  deleteSeatFromOrder(
      DeleteSeatFromOrderRequest request)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // The ApiResponse is discarded here. Callers who need it use deleteSeatFromOrderWithHttpInfo.
    deleteSeatFromOrderWithHttpInfo(request);
  }

  /**
    * Delete seat from order (asynchronously)
   * It is used to delete passenger related seat information from an order with given filters.
   * @return the call
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call deleteSeatFromOrderAsync(
      DeleteSeatFromOrderRequest request,
      final ApiCallback<Void> callback)
      throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns the call already handed to executeAsync. The Void result reaches the caller only
    // through the callback.
    Call call = deleteSeatFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, DAPI, "deleteSeatFromOrder");
    return call;
  }
}
