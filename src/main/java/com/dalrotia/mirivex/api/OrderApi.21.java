package com.dalrotia.mirivex.api;

import payment.model.UpdateContactsInOrderRequest;
import payment.model.UpdateOtherServiceInformationInOrderRequest;
import payment.model.OtherServiceInformation2;
import payment.model.UpdateOtherServiceInformationsInOrderRequest;
import payment.model.OtherServiceInformationsResponse;
import payment.model.UpdateRemarkInOrderRequest;
import payment.model.UpdateRemarksInOrderRequest;
import payment.model.Remark;
import payment.model.RemarksListReply;
import payment.model.ContactsListReply;

import okhttp3.Call;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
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
 * Client for the order update endpoints under /purchase/orders. Each operation has up to four
 * forms: a plain method that returns only the data, a WithHttpInfo method that returns the full
 * response, an Async method, and a Call builder that always sends PATCH with a JSON body.
 */
@SuppressWarnings("WeakerAccess")
public class OrderApi
{
  /**
   * Every request method uses this to escape path values, build calls and execute them. The
   * constructor taking only plugin lists leaves it null.
   */
  private com.dalrotia.mirivex.invoker.ApiClient apiClient;
  /**
   * When null, the Call builders skip the plugin pass entirely. Otherwise the plugins run in list
   * order on every build.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * Passed as given to every execute and executeAsync call, together with ApiService.DAPI and the
   * operation name.
   */
  private List<ReplyPlugin> replyPlugins;

  /**
   * Update contacts in an order.
   *
   * @param updateContactsInOrderRequest updateContactsInOrderRequest
   * @return ApiResponse&lt;ContactsListReply&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public ApiResponse<ContactsListReply> updateContactsInOrderWithHttpInfo(UpdateContactsInOrderRequest updateContactsInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // No progress listeners are passed for this call.
    Call call = updateContactsInOrderValidateBeforeCall(updateContactsInOrderRequest, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so the reply can be
    // deserialized as ContactsListReply.
    Type localVarReturnType = new TypeToken<ContactsListReply>()
        {
        }.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateContactsInOrder");
  }

  /**
   * Update other-service information of an order.
   *
   * @param updateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest
   * @return OtherServiceInformation2
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public OtherServiceInformation2 updateOtherServiceInformationInOrder(UpdateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Status code and headers are dropped here; use the WithHttpInfo variant to read them.
    ApiResponse<OtherServiceInformation2> localVarResp = updateOtherServiceInformationInOrderWithHttpInfo(updateOtherServiceInformationInOrderRequest);
    return localVarResp.getData();
  }

  /**
   * (asynchronously)
   * Update other-service information of an order.
   *
   * @param updateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest
   * @param callback             The callback to be executed when the API call finishes
   * @return ApiCall representing the request being sent to the server
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to process API call
   */
  public Call updateOtherServiceInformationInOrderAsync(UpdateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest,
      final com.dalrotia.mirivex.invoker.ApiCallback<OtherServiceInformation2> callback) throws com.dalrotia.mirivex.invoker.ApiException
  {
    // The call is built on the caller's thread before dispatch; only the execution is
    // asynchronous.
    Call call = updateOtherServiceInformationInOrderValidateBeforeCall(updateOtherServiceInformationInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<OtherServiceInformation2>()
        {
        }.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateOtherServiceInformationInOrder");
    // Returns the same call object that was handed to executeAsync.
    return call;
  }

  /**
   * Build call for updateOtherServiceInformationInOrder
   *
   * @param updateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest
   * @param progressListener     Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call updateOtherServiceInformationInOrderCall(UpdateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest,
                                                       ProgressRequestListener2 progressListener, ProgressRequestListener progressRequestListener)
  {
    // The body is held as Object so a request plugin can swap in a value of any type. getOrderId()
    // and getOtherServiceInformationId() must be non-null, because calling toString() on null
    // throws NullPointerException before any request is built.
    Object patchOtherServiceInformationBody = updateOtherServiceInformationInOrderRequest
        .getPatchOtherServiceInformationBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/other-service-informations/{otherServiceInformationId}"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(updateOtherServiceInformationInOrderRequest.getOrderId().toString()))
        .replaceAll("\\{" + "otherServiceInformationId" + "\\}", apiClient
            .escapeString(updateOtherServiceInformationInOrderRequest.getOtherServiceInformationId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    // Absent optional parameters are left out of the query rather than sent empty.
    if (updateOtherServiceInformationInOrderRequest.getLastName() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", updateOtherServiceInformationInOrderRequest.getLastName()));
    }
    if (updateOtherServiceInformationInOrderRequest.getLang() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", updateOtherServiceInformationInOrderRequest.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    // Stays empty because the payload goes as a JSON body, not as form fields.
    HashMap<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = {
        "application/json"
    };
    // Accept is added only when selectHeaderAccept returns a value.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
    {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
        "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is put unconditionally, even if the selected value is null.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // This is the default target; a request plugin can redirect the call by setting another base
    // URL.
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null)
    {
      // The context is seeded with the query params, collection params, body, base URL and path.
      // The header map built above is not copied into it.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(patchOtherServiceInformationBody);
      context.setBaseUrl(localVarBaseUrl);
      context.setPath(localVarPath);

      // Each plugin receives the context returned by the previous one, and load() is called again
      // on every build. A plugin must return a RequestContext, or the cast fails with
      // ClassCastException.
      for (RequestPlugin plugin : requestPlugins)
      {
        context = (RequestContext) plugin.load().transform(context);
      }

      // Plugin headers replace the whole map, including the Accept and Content-Type set above. A
      // plugin that sets any header must therefore also set those it still needs.
      if (!context.headerParams.isEmpty())
      {
        localVarHeaderParams = context.headerParams;
      }
      // Values are taken back only when non-empty or non-null. A plugin therefore cannot drop all
      // query params, clear the body, or unset the base URL or path.
      if (!context.requestParamsMap.isEmpty())
      {
        localVarQueryParams = context.getRequestParams();
      }
      if (!context.requestParamsList.isEmpty())
      {
        // Collection params are rebuilt from the context map and joined in csv format. For
        // example, key ids with values [a, b] becomes ids=a,b.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet())
        {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (context.getBody() != null)
      {
        patchOtherServiceInformationBody = context.getBody();
      }
      if (context.getBaseUrl() != null)
      {
        localVarBaseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null)
      {
        localVarPath = context.getPath();
      }
    }

    // No auth names are given, so buildCall applies no named authentication scheme.
    String[] localVarAuthNames = new String[] {};
    return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, patchOtherServiceInformationBody, localVarHeaderParams,
        localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Update other-service information of an order.
   *
   * @param updateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest
   * @return ApiResponse&lt;OtherServiceInformation2&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public ApiResponse<OtherServiceInformation2> updateOtherServiceInformationInOrderWithHttpInfo(UpdateOtherServiceInformationInOrderRequest updateOtherServiceInformationInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Builds the call without progress listeners and runs it synchronously.
    Call call = updateOtherServiceInformationInOrderValidateBeforeCall(updateOtherServiceInformationInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<OtherServiceInformation2>()
        {
        }.getType();
    // The operation name given here must match this operation, because it travels with the reply
    // plugins.
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateOtherServiceInformationInOrder");
  }

  /**
   * Update other-service information of several services from the order.
   *
   * @param updateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest
   * @return OtherServiceInformationsResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public OtherServiceInformationsResponse updateOtherServiceInformationsInOrder(UpdateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    ApiResponse<OtherServiceInformationsResponse> localVarResp = updateOtherServiceInformationsInOrderWithHttpInfo(updateOtherServiceInformationsInOrderRequest);
    return localVarResp.getData();
  }

  /**
   * (asynchronously)
   * Update other-service information of several services from the order.
   *
   * @param updateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest
   * @param callback             The callback to be executed when the API call finishes
   * @return ApiCall representing the request being sent to the server
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to process API call
   */
  public Call updateOtherServiceInformationsInOrderAsync(UpdateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest,
                                                       final com.dalrotia.mirivex.invoker.ApiCallback<OtherServiceInformationsResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException
  {
    Call call = updateOtherServiceInformationsInOrderValidateBeforeCall(updateOtherServiceInformationsInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<OtherServiceInformationsResponse>()
        {
        }.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateOtherServiceInformationsInOrder");
    return call;
  }

  /**
   * Build call for updateOtherServiceInformationsInOrder
   *
   * @param updateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest
   * @param progressListener     Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call updateOtherServiceInformationsInOrderCall(UpdateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest,
                                                        ProgressRequestListener2 progressListener, ProgressRequestListener progressRequestListener)
  {
    // The body is held as Object so a plugin can replace it. getOrderId() must be non-null, or
    // toString() throws NullPointerException.
    Object patchOtherServiceInformationsBody = updateOtherServiceInformationsInOrderRequest
        .getPatchOtherServiceInformationsBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/other-service-informations".replaceAll("\\{"
        + "orderId" + "\\}",
        apiClient.escapeString(updateOtherServiceInformationsInOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    // lastName and lang are sent only when non-null.
    if (updateOtherServiceInformationsInOrderRequest.getLastName() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", updateOtherServiceInformationsInOrderRequest.getLastName()));
    }
    if (updateOtherServiceInformationsInOrderRequest.getLang() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", updateOtherServiceInformationsInOrderRequest.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = {
        "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
    {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
        "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is put even if the selected value is null.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    // Null plugin list: the defaults built above go to buildCall unchanged.
    if (requestPlugins != null)
    {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(patchOtherServiceInformationsBody);
      context.setBaseUrl(localVarBaseUrl);
      context.setPath(localVarPath);

      // Plugins run in list order, each receiving the previous plugin's output.
      for (RequestPlugin plugin : requestPlugins)
      {
        context = (RequestContext) plugin.load().transform(context);
      }

      // Any plugin header replaces the full header map, Accept and Content-Type included.
      if (!context.headerParams.isEmpty())
      {
        localVarHeaderParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty())
      {
        localVarQueryParams = context.getRequestParams();
      }
      // A non-empty list map rebuilds all collection params as csv pairs.
      if (!context.requestParamsList.isEmpty())
      {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet())
        {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // A null body from the plugins keeps the original body.
      if (context.getBody() != null)
      {
        patchOtherServiceInformationsBody = context.getBody();
      }
      if (context.getBaseUrl() != null)
      {
        localVarBaseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null)
      {
        localVarPath = context.getPath();
      }
    }

    // No named auth scheme is applied.
    String[] localVarAuthNames = new String[] {};
    return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, patchOtherServiceInformationsBody, localVarHeaderParams,
        localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Update other-service information of several services from the order.
   *
   * @param updateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest
   * @return ApiResponse&lt;OtherServiceInformationsResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public ApiResponse<OtherServiceInformationsResponse> updateOtherServiceInformationsInOrderWithHttpInfo(UpdateOtherServiceInformationsInOrderRequest updateOtherServiceInformationsInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Builds the call without progress listeners and runs it synchronously.
    Call call = updateOtherServiceInformationsInOrderValidateBeforeCall(updateOtherServiceInformationsInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<OtherServiceInformationsResponse>()
        {
        }.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateOtherServiceInformationsInOrder");
  }

  /**
   * Update a remark in an order.
   *
   * @param updateRemarkInOrderRequest updateRemarkInOrderRequest
   * @return Remark
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public Remark updateRemarkInOrder(UpdateRemarkInOrderRequest updateRemarkInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Status code and headers are dropped here.
    ApiResponse<Remark> localVarResp = updateRemarkInOrderWithHttpInfo(updateRemarkInOrderRequest);
    return localVarResp.getData();
  }

  /**
   * (asynchronously)
   * Update a remark in an order.
   *
   * @param updateRemarkInOrderRequest updateRemarkInOrderRequest
   * @param callback             The callback to be executed when the API call finishes
   * @return ApiCall representing the request being sent to the server
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to process API call
   */
  public Call updateRemarkInOrderAsync(UpdateRemarkInOrderRequest updateRemarkInOrderRequest,
      final com.dalrotia.mirivex.invoker.ApiCallback<Remark> callback) throws com.dalrotia.mirivex.invoker.ApiException
  {
    // The call is built on the caller's thread before dispatch.
    Call call = updateRemarkInOrderValidateBeforeCall(updateRemarkInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<Remark>()
        {
        }.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateRemarkInOrder");
    return call;
  }

  /**
   * Build call for updateRemarkInOrder
   *
   * @param updateRemarkInOrderRequest updateRemarkInOrderRequest
   * @param progressListener     Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call updateRemarkInOrderCall(UpdateRemarkInOrderRequest updateRemarkInOrderRequest,
                                         ProgressRequestListener2 progressListener, ProgressRequestListener progressRequestListener)
  {
    // The body is held as Object so a plugin can replace it. getOrderId() and getRemarkId() must
    // be non-null, or toString() throws NullPointerException.
    Object patchRemarkBody = updateRemarkInOrderRequest
        .getPatchRemarkBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/remarks/{remarkId}"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(updateRemarkInOrderRequest.getOrderId().toString()))
        .replaceAll("\\{" + "remarkId" + "\\}", apiClient
            .escapeString(updateRemarkInOrderRequest.getRemarkId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    // lastName and lang are sent only when non-null.
    if (updateRemarkInOrderRequest.getLastName() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", updateRemarkInOrderRequest.getLastName()));
    }
    if (updateRemarkInOrderRequest.getLang() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", updateRemarkInOrderRequest.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = {
        "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
    {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
        "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is put even if the selected value is null.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    // Null plugin list: the defaults built above are used as they are.
    if (requestPlugins != null)
    {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(patchRemarkBody);
      context.setBaseUrl(localVarBaseUrl);
      context.setPath(localVarPath);

      // Plugins run in list order, each receiving the previous plugin's output.
      for (RequestPlugin plugin : requestPlugins)
      {
        context = (RequestContext) plugin.load().transform(context);
      }

      // Any plugin header replaces the full header map, Accept and Content-Type included.
      if (!context.headerParams.isEmpty())
      {
        localVarHeaderParams = context.headerParams;
      }
      // Empty or null plugin results keep the earlier query params, body, base URL and path.
      if (!context.requestParamsMap.isEmpty())
      {
        localVarQueryParams = context.getRequestParams();
      }
      if (!context.requestParamsList.isEmpty())
      {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet())
        {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (context.getBody() != null)
      {
        patchRemarkBody = context.getBody();
      }
      if (context.getBaseUrl() != null)
      {
        localVarBaseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null)
      {
        localVarPath = context.getPath();
      }
    }

    // No named auth scheme is applied.
    String[] localVarAuthNames = new String[] {};
    return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, patchRemarkBody, localVarHeaderParams,
        localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Update a remark in an order.
   *
   * @param updateRemarkInOrderRequest updateRemarkInOrderRequest
   * @return ApiResponse&lt;Remark&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public ApiResponse<Remark> updateRemarkInOrderWithHttpInfo(UpdateRemarkInOrderRequest updateRemarkInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Builds the call without progress listeners and runs it synchronously.
    Call call = updateRemarkInOrderValidateBeforeCall(updateRemarkInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<Remark>()
        {
        }.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateRemarkInOrder");
  }

  /**
   * Update the remarks of an order.
   *
   * @param updateRemarksInOrderRequest updateRemarksInOrderRequest
   * @return RemarksListReply
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public RemarksListReply updateRemarksInOrder(UpdateRemarksInOrderRequest updateRemarksInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Status code and headers are dropped here.
    ApiResponse<RemarksListReply> localVarResp = updateRemarksInOrderWithHttpInfo(updateRemarksInOrderRequest);
    return localVarResp.getData();
  }

  /**
   * (asynchronously)
   * Update the remarks of an order.
   *
   * @param updateRemarksInOrderRequest updateRemarksInOrderRequest
   * @param callback             The callback to be executed when the API call finishes
   * @return ApiCall representing the request being sent to the server
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to process API call
   */
  public Call updateRemarksInOrderAsync(UpdateRemarksInOrderRequest updateRemarksInOrderRequest,
      final com.dalrotia.mirivex.invoker.ApiCallback<RemarksListReply> callback) throws com.dalrotia.mirivex.invoker.ApiException
  {
    // The call is built on the caller's thread before dispatch.
    Call call = updateRemarksInOrderValidateBeforeCall(updateRemarksInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<RemarksListReply>()
        {
        }.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "updateRemarksInOrder");
    return call;
  }

  /**
   * Build call for updateRemarksInOrder
   *
   * @param updateRemarksInOrderRequest updateRemarksInOrderRequest
   * @param progressListener     Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call updateRemarksInOrderCall(UpdateRemarksInOrderRequest updateRemarksInOrderRequest,
                                          ProgressRequestListener2 progressListener, ProgressRequestListener progressRequestListener)
  {
    // The body is held as Object so a plugin can replace it. getOrderId() must be non-null, or
    // toString() throws NullPointerException.
    Object patchRemarksBody = updateRemarksInOrderRequest
        .getPatchRemarksBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/remarks".replaceAll("\\{"
        + "orderId" + "\\}",
        apiClient.escapeString(updateRemarksInOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    // lastName and lang are sent only when non-null.
    if (updateRemarksInOrderRequest.getLastName() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", updateRemarksInOrderRequest.getLastName()));
    }
    if (updateRemarksInOrderRequest.getLang() != null)
    {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", updateRemarksInOrderRequest.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    HashMap<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = {
        "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
    {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
        "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is put even if the selected value is null.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    // Null plugin list: the defaults built above are used as they are.
    if (requestPlugins != null)
    {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(patchRemarksBody);
      context.setBaseUrl(localVarBaseUrl);
      context.setPath(localVarPath);

      // Plugins run in list order, each receiving the previous plugin's output.
      for (RequestPlugin plugin : requestPlugins)
      {
        context = (RequestContext) plugin.load().transform(context);
      }

      // Any plugin header replaces the full header map, Accept and Content-Type included.
      if (!context.headerParams.isEmpty())
      {
        localVarHeaderParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty())
      {
        localVarQueryParams = context.getRequestParams();
      }
      // A non-empty list map rebuilds all collection params as csv pairs.
      if (!context.requestParamsList.isEmpty())
      {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet())
        {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (context.getBody() != null)
      {
        patchRemarksBody = context.getBody();
      }
      if (context.getBaseUrl() != null)
      {
        localVarBaseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null)
      {
        localVarPath = context.getPath();
      }
    }

    // No named auth scheme is applied.
    String[] localVarAuthNames = new String[] {};
    return apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, patchRemarksBody, localVarHeaderParams,
        localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   * Update the remarks of an order.
   *
   * @param updateRemarksInOrderRequest updateRemarksInOrderRequest
   * @return ApiResponse&lt;RemarksListReply&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException
   *   if fails to make API call
   */
  public ApiResponse<RemarksListReply> updateRemarksInOrderWithHttpInfo(UpdateRemarksInOrderRequest updateRemarksInOrderRequest)
      throws com.dalrotia.mirivex.invoker.ApiException
  {
    // Builds the call without progress listeners and runs it synchronously.
    Call call = updateRemarksInOrderValidateBeforeCall(updateRemarksInOrderRequest, null, null);
    Type localVarReturnType = new TypeToken<RemarksListReply>()
        {
        }.getType();
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "updateRemarksInOrder");
  }

  /**
   * Both plugin lists stay null: no request plugins run, and null reply plugins are passed to
   * execute.
   */
  public OrderApi(com.dalrotia.mirivex.invoker.ApiClient apiClient)
  {
    this.apiClient = apiClient;
  }

  /**
   * The lists are stored as given, not copied, so later changes to them affect calls made
   * afterwards.
   */
  public OrderApi(com.dalrotia.mirivex.invoker.ApiClient apiClient, List<RequestPlugin> requestPlugins,
                  List<ReplyPlugin> replyPlugins)
  {
    this.apiClient = apiClient;
    this.requestPlugins = requestPlugins;
    this.replyPlugins = replyPlugins;
  }

  /**
   * apiClient stays null here, while every request method dereferences it.
   */
  public OrderApi(List<RequestPlugin> requestPlugins, List<ReplyPlugin> replyPlugins)
  {
    this.requestPlugins = requestPlugins;
    this.replyPlugins = replyPlugins;
  }

  // Throws the given throwable unchecked, whatever its type.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
