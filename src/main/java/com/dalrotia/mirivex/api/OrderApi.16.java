package com.dalrotia.mirivex.api;
import payment.model.RetrieveOrderRequest;
import payment.model.OrderResponse;
import payment.model.AddFOIDResponse;
import payment.model.FrequentFlyerCardResponse;
import payment.model.FrequentFlyerCardsListReply;
import payment.model.ContactsListReply;
import payment.model.RetrieveContactsRequest;
import payment.model.RetrieveFoidRequest;
import payment.model.RetrieveFrequentFlyerCardRequest;
import payment.model.RetrieveFrequentFlyerCardsRequest;

import com.dalrotia.mirivex.ApiConstants;
import com.dalrotia.mirivex.ApiType;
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

import okhttp3.Call;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client for order retrieval under /purchase/orders. Each operation has a blocking form, a
 * WithHttpInfo form and an async form, all built through its ValidateBeforeCall method. Every
 * request is a GET against ApiConstants.DAPI_BASE_URL unless a request plugin changes the base
 * URL.
 */
public class OrderApi {
  private ApiClient apiClient;
  private List<RequestPlugin> requestPlugins;
  private List<ReplyPlugin> replyPlugins;

  /**
   * Returns the call at once, and the reply or failure goes to callback. The operation name passed
   * along with replyPlugins must stay in step with this operation.
   */
  public Call retrieveContactsFromOrderAsync(RetrieveContactsRequest body, final ApiCallback<ContactsListReply> callback) throws ApiException {
    Call call = retrieveContactsFromOrderValidateBeforeCall(body, null, null);
    // The anonymous TypeToken subclass keeps the generic reply type available to Gson at runtime.
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiType.DAPI, "retrieveContactsFromOrder");
    return call;
  }
  /**
   * Builds the GET for an order's contacts without sending it. lastName, firstName and lang go in
   * the query string.
   */
  public Call retrieveContactsFromOrderCall(RetrieveContactsRequest body, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // getOrderId() must be non-null, or toString() throws NullPointerException before any request
    // is built.
    String localVarPath = "/purchase/orders/{orderId}/contacts"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
    // Optional filters are added only when set, so an unset name or lang is left out of the query
    // rather than sent empty.
    if (body.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", body.getLastName()));
    }
    if (body.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", body.getFirstName()));
    }
    if (body.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", body.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is added only when selectHeaderAccept returns a value.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
        localVarHeaderParams.put("Accept", localVarAccept);
    }
    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set even though this GET has no body unless a plugin supplies one.
    localVarHeaderParams.put("Content-Type", localVarContentType);
    String baseUrl = ApiConstants.DAPI_BASE_URL;
    // Request plugins may rewrite headers, parameters, body, base URL and path
    if (requestPlugins != null) {
      RequestContext rc = new RequestContext();
      rc.setRequestParamsFromPair(localVarQueryParams);
      rc.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      rc.setBody(localVarPostBody);
      rc.setBaseUrl(baseUrl);
      rc.setPath(localVarPath);
      // Plugins run in list order, and each receives the previous one's output. transform must
      // return a RequestContext or the cast throws ClassCastException.
      for (RequestPlugin requestPlugin : requestPlugins) {
        rc = (RequestContext) requestPlugin.load().transform(rc);
      }
      // The context starts with no headers. A non-empty plugin header map therefore replaces the
      // local one whole, and Accept and Content-Type reach buildCall only if a plugin put them
      // back.
      if (!rc.headerParams.isEmpty()) {
        localVarHeaderParams = rc.headerParams;
      }
      // An empty map here means "unchanged", so plugins cannot strip every query parameter. In
      // that case the pairs built above are sent as they were.
      if (!rc.requestParamsMap.isEmpty()) {
        localVarQueryParams = rc.getRequestParams();
      }
      // Collection parameters are rebuilt from the context in "csv" format, one pair per key. For
      // example, ids -> [a, b] becomes ids=a,b.
      if (!rc.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : rc.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // A null body, base URL or path from the plugins keeps the earlier value. A plugin can
      // replace these but never clear them.
      if (rc.getBody() != null) {
        localVarPostBody = rc.getBody();
      }
      if (rc.getBaseUrl() != null) {
        baseUrl = rc.getBaseUrl();
      }
      if (rc.getPath() != null) {
        localVarPath = rc.getPath();
      }
    }
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Blocking variant. The reply is read into the ContactsListReply type given to execute.
   */
  public ApiResponse<ContactsListReply> retrieveContactsFromOrderWithHttpInfo(RetrieveContactsRequest body) throws ApiException {
    Call call = retrieveContactsFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiType.DAPI, "retrieveContactsFromOrder");
  }

  /**
   * Returns only the parsed body; use retrieveFOIDFromOrderWithHttpInfo when the full ApiResponse
   * is needed.
   */
  public AddFOIDResponse retrieveFOIDFromOrder(RetrieveFoidRequest body) throws ApiException {
    ApiResponse<AddFOIDResponse> localVarResp = retrieveFOIDFromOrderWithHttpInfo(body);
    return localVarResp.getData();
  }

  /**
   * Returns the call at once, and the reply or failure goes to callback under the name
   * "retrieveFOIDFromOrder".
   */
  public Call retrieveFOIDFromOrderAsync(RetrieveFoidRequest body, final ApiCallback<AddFOIDResponse> callback) throws ApiException {
    Call call = retrieveFOIDFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<AddFOIDResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiType.DAPI, "retrieveFOIDFromOrder");
    return call;
  }
  /**
   * Builds the GET for an order's form-of-identification details. It takes the same query filters
   * as the contacts request.
   */
  public Call retrieveFOIDFromOrderCall(RetrieveFoidRequest body, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Same precondition: a null orderId throws NullPointerException.
    String localVarPath = "/purchase/orders/{orderId}/form-of-identification-details"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
    if (body.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", body.getLastName()));
    }
    if (body.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", body.getFirstName()));
    }
    if (body.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", body.getLang()));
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
    String baseUrl = ApiConstants.DAPI_BASE_URL;
    // Request plugins may rewrite headers, parameters, body, base URL and path
    if (requestPlugins != null) {
      RequestContext rc = new RequestContext();
      rc.setRequestParamsFromPair(localVarQueryParams);
      rc.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      rc.setBody(localVarPostBody);
      rc.setBaseUrl(baseUrl);
      rc.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        rc = (RequestContext) requestPlugin.load().transform(rc);
      }
      // Plugin results merge as in retrieveContactsFromOrderCall: empty or null means unchanged,
      // and a non-empty header map replaces Accept and Content-Type.
      if (!rc.headerParams.isEmpty()) {
        localVarHeaderParams = rc.headerParams;
      }
      if (!rc.requestParamsMap.isEmpty()) {
        localVarQueryParams = rc.getRequestParams();
      }
      if (!rc.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : rc.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (rc.getBody() != null) {
        localVarPostBody = rc.getBody();
      }
      if (rc.getBaseUrl() != null) {
        baseUrl = rc.getBaseUrl();
      }
      if (rc.getPath() != null) {
        localVarPath = rc.getPath();
      }
    }
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  public ApiResponse<AddFOIDResponse> retrieveFOIDFromOrderWithHttpInfo(RetrieveFoidRequest body) throws ApiException {
    Call call = retrieveFOIDFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<AddFOIDResponse>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiType.DAPI, "retrieveFOIDFromOrder");
  }

  /**
   * Returns only the parsed body; use the WithHttpInfo form when the full ApiResponse is needed.
   */
  public FrequentFlyerCardResponse retrieveFrequentFlyerCardFromOrder(RetrieveFrequentFlyerCardRequest body) throws ApiException {
    ApiResponse<FrequentFlyerCardResponse> localVarResp = retrieveFrequentFlyerCardFromOrderWithHttpInfo(body);
    return localVarResp.getData();
  }

  /**
   * Returns the call at once, and the reply or failure goes to callback under the name
   * "retrieveFrequentFlyerCardFromOrder".
   */
  public Call retrieveFrequentFlyerCardFromOrderAsync(RetrieveFrequentFlyerCardRequest body, final ApiCallback<FrequentFlyerCardResponse> callback) throws ApiException {
    Call call = retrieveFrequentFlyerCardFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiType.DAPI, "retrieveFrequentFlyerCardFromOrder");
    return call;
  }
  /**
   * Builds the GET for a single frequent flyer card of an order, addressed by both ids in the
   * path.
   */
  public Call retrieveFrequentFlyerCardFromOrderCall(RetrieveFrequentFlyerCardRequest body, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Both ids are required. A null orderId or frequentFlyerCardId throws NullPointerException
    // here.
    String localVarPath = "/purchase/orders/{orderId}/frequent-flyer-cards/{frequentFlyerCardId}"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()))
      .replaceAll("\\{frequentFlyerCardId\\}", apiClient.escapeString(body.getFrequentFlyerCardId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
    if (body.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", body.getLastName()));
    }
    if (body.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", body.getFirstName()));
    }
    if (body.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", body.getLang()));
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
    String baseUrl = ApiConstants.DAPI_BASE_URL;
    // Request plugins may rewrite headers, parameters, body, base URL and path
    if (requestPlugins != null) {
      RequestContext rc = new RequestContext();
      rc.setRequestParamsFromPair(localVarQueryParams);
      rc.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      rc.setBody(localVarPostBody);
      rc.setBaseUrl(baseUrl);
      rc.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        rc = (RequestContext) requestPlugin.load().transform(rc);
      }
      // Plugin results merge as in retrieveContactsFromOrderCall: empty or null means unchanged,
      // and a non-empty header map replaces Accept and Content-Type.
      if (!rc.headerParams.isEmpty()) {
        localVarHeaderParams = rc.headerParams;
      }
      if (!rc.requestParamsMap.isEmpty()) {
        localVarQueryParams = rc.getRequestParams();
      }
      if (!rc.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : rc.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (rc.getBody() != null) {
        localVarPostBody = rc.getBody();
      }
      if (rc.getBaseUrl() != null) {
        baseUrl = rc.getBaseUrl();
      }
      if (rc.getPath() != null) {
        localVarPath = rc.getPath();
      }
    }
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  public ApiResponse<FrequentFlyerCardResponse> retrieveFrequentFlyerCardFromOrderWithHttpInfo(RetrieveFrequentFlyerCardRequest body) throws ApiException {
    Call call = retrieveFrequentFlyerCardFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiType.DAPI, "retrieveFrequentFlyerCardFromOrder");
  }

  /**
   * Returns only the parsed body; use the WithHttpInfo form when the full ApiResponse is needed.
   */
  public FrequentFlyerCardsListReply retrieveFrequentFlyerCardsFromOrder(RetrieveFrequentFlyerCardsRequest body) throws ApiException {
    ApiResponse<FrequentFlyerCardsListReply> localVarResp = retrieveFrequentFlyerCardsFromOrderWithHttpInfo(body);
    return localVarResp.getData();
  }

  /**
   * Returns the call at once, and the reply or failure goes to callback under the name
   * "retrieveFrequentFlyerCardsFromOrder".
   */
  public Call retrieveFrequentFlyerCardsFromOrderAsync(RetrieveFrequentFlyerCardsRequest body, final ApiCallback<FrequentFlyerCardsListReply> callback) throws ApiException {
    Call call = retrieveFrequentFlyerCardsFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiType.DAPI, "retrieveFrequentFlyerCardsFromOrder");
    return call;
  }
  /**
   * Builds the GET listing an order's frequent flyer cards.
   */
  public Call retrieveFrequentFlyerCardsFromOrderCall(RetrieveFrequentFlyerCardsRequest body, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Same precondition: a null orderId throws NullPointerException.
    String localVarPath = "/purchase/orders/{orderId}/frequent-flyer-cards"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
    if (body.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", body.getLastName()));
    }
    if (body.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", body.getFirstName()));
    }
    if (body.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", body.getLang()));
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
    String baseUrl = ApiConstants.DAPI_BASE_URL;
    // Request plugins may rewrite headers, parameters, body, base URL and path
    if (requestPlugins != null) {
      RequestContext rc = new RequestContext();
      rc.setRequestParamsFromPair(localVarQueryParams);
      rc.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      rc.setBody(localVarPostBody);
      rc.setBaseUrl(baseUrl);
      rc.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        rc = (RequestContext) requestPlugin.load().transform(rc);
      }
      // Plugin results merge as in retrieveContactsFromOrderCall: empty or null means unchanged,
      // and a non-empty header map replaces Accept and Content-Type.
      if (!rc.headerParams.isEmpty()) {
        localVarHeaderParams = rc.headerParams;
      }
      if (!rc.requestParamsMap.isEmpty()) {
        localVarQueryParams = rc.getRequestParams();
      }
      if (!rc.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : rc.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (rc.getBody() != null) {
        localVarPostBody = rc.getBody();
      }
      if (rc.getBaseUrl() != null) {
        baseUrl = rc.getBaseUrl();
      }
      if (rc.getPath() != null) {
        localVarPath = rc.getPath();
      }
    }
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  public ApiResponse<FrequentFlyerCardsListReply> retrieveFrequentFlyerCardsFromOrderWithHttpInfo(RetrieveFrequentFlyerCardsRequest body) throws ApiException {
    Call call = retrieveFrequentFlyerCardsFromOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardsListReply>(){}.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiType.DAPI, "retrieveFrequentFlyerCardsFromOrder");
  }

  /**
   * Returns only the parsed body; use retrieveOrderWithHttpInfo when the full ApiResponse is
   * needed.
   */
  public OrderResponse retrieveOrder(RetrieveOrderRequest body) throws ApiException {
    ApiResponse<OrderResponse> localVarResp = retrieveOrderWithHttpInfo(body);
    return localVarResp.getData();
  }

  /**
   * Returns the call at once, and the reply or failure goes to callback under the name
   * "retrieveOrder".
   */
  public Call retrieveOrderAsync(RetrieveOrderRequest body, final ApiCallback<OrderResponse> callback) {
    Call call = retrieveOrderValidateBeforeCall(body, null, null);
    Type localVarReturnType = new TypeToken<OrderResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiType.DAPI, "retrieveOrder");
    return call;
  }
  /**
   * Builds the GET for the order itself. Unlike the other operations, it can add
   * showOrderEligibilities.
   */
  public Call retrieveOrderCall(RetrieveOrderRequest body, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Same precondition: a null orderId throws NullPointerException.
    String localVarPath = "/purchase/orders/{orderId}"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair> localVarQueryParams = new ArrayList<Pair>();
    List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
    // Here lang is added first, while the other operations add it after the names.
    if (body.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", body.getLang()));
    }
    if (body.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", body.getLastName()));
    }
    if (body.getFirstName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", body.getFirstName()));
    }
    // Boolean.FALSE is sent as showOrderEligibilities=false; only null leaves the parameter out.
    if (body.isShowOrderEligibilities() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("showOrderEligibilities", body.isShowOrderEligibilities()));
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
    String baseUrl = ApiConstants.DAPI_BASE_URL;
    // Request plugins may rewrite headers, parameters, body, base URL and path
    if (requestPlugins != null) {
      RequestContext rc = new RequestContext();
      rc.setRequestParamsFromPair(localVarQueryParams);
      rc.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      rc.setBody(localVarPostBody);
      rc.setBaseUrl(baseUrl);
      rc.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        rc = (RequestContext) requestPlugin.load().transform(rc);
      }
      // Plugin results merge as in retrieveContactsFromOrderCall: empty or null means unchanged,
      // and a non-empty header map replaces Accept and Content-Type.
      if (!rc.headerParams.isEmpty()) {
        localVarHeaderParams = rc.headerParams;
      }
      if (!rc.requestParamsMap.isEmpty()) {
        localVarQueryParams = rc.getRequestParams();
      }
      if (!rc.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : rc.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (rc.getBody() != null) {
        localVarPostBody = rc.getBody();
      }
      if (rc.getBaseUrl() != null) {
        baseUrl = rc.getBaseUrl();
      }
      if (rc.getPath() != null) {
        localVarPath = rc.getPath();
      }
    }
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

}
