package com.dalrotia.mirivex.api;

import payment.model.OrderEligibilities;
import payment.model.FrequentFlyerPnrResponse;
import payment.model.IssuedTravelDocuments;
import payment.model.AlternativeOfferConfirmationJob;
import payment.model.PatchedTraveler;
import payment.model.PatchOrderTravelerRequest;
import payment.model.IssueTravelDocumentsRequest;
import payment.model.AlternativeOfferConfirmationJobRequest;
import payment.model.GetListOfOrderPreviewsRequest;
import payment.model.GetOrderEligibilitiesRequest;

import okhttp3.Call;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.invoker.ApiResponse;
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
 * Client for the order endpoints. Each operation comes as a Call builder, a WithHttpInfo method
 * returning the full response, a plain method returning only the body, and an Async method that
 * returns once the call is scheduled and reports through the callback.
 */
public class OrderApi {
  private com.dalrotia.mirivex.invoker.ApiClient apiClient;
  /**
   * When null, the plugin block in every call builder is skipped and the request goes out exactly
   * as built.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * Handed to every execute and executeAsync call together with ApiService.DAPI and the operation
   * name.
   */
  private List<ReplyPlugin> replyPlugins;

  
  public Call getAlternativeOfferConfirmationJobCall(AlternativeOfferConfirmationJobRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener){
    
	    String method = "GET";
	    String localVarPath = "/purchase/orders/{orderId}/alternative-offer-confirmation-jobs/{alternativeOfferConfirmationJobId}";
	    // The braces are escaped because replaceAll takes a regular expression. orderId must be
	    // non-null, as its toString() is called unconditionally.
	    localVarPath = localVarPath.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));
                
  		// alternativeOfferConfirmationJobId is substituted the same way and must also be non-null.
  		localVarPath = localVarPath.replaceAll("\\{" + "alternativeOfferConfirmationJobId" + "\\}", apiClient.escapeString(request.getAlternativeOfferConfirmationJobId().toString()));
            
	    
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();


    // A null include list leaves the parameter out of the query. Otherwise it goes into the
    // collection list in csv format rather than among the single-value query pairs.
    if (request.getInclude() != null) {
      
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "include", request.getInclude()));
    }
    
	    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
	    Map<String, Object> localVarFormParams = new HashMap<String, Object>();


    final String[] localVarAccepts = {
        "application/json"
    };
	    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // The Accept header is added only when selectHeaderAccept returns a value.
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
        "application/json"
    };
	    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set unconditionally, even though this GET builds no body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    
  		
       // No authentication scheme is named for this operation, unlike the basicAuth operations in
       // this class.
       final String[] localVarAuthNames = new String[] {  };

       // Every operation starts from ApiConfig.DAPI_BASE_URL, and only a request plugin can point
       // it elsewhere.
       String baseUrl = ApiConfig.DAPI_BASE_URL;
       Object updatedBody = null;
       /**Start of Plugin Support **/
       if(this.requestPlugins != null) {
           // The context is seeded after the path placeholders are filled in, so plugins see the
           // final path, not the templated one.
           RequestContext initialRequestContext = new RequestContext();
           initialRequestContext.setRequestParamsFromPair(localVarQueryParams);
           initialRequestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
           initialRequestContext.setBody(null);
           initialRequestContext.setBaseUrl(baseUrl);
           initialRequestContext.setPath(localVarPath);

           RequestContext updatedRequestContext = initialRequestContext;
           // Plugins run in list order, each receiving the context returned by the one before, so
           // a later plugin sees and can override an earlier plugin's changes. load() is called
           // again for every plugin on every call.
           for (RequestPlugin requestPlugin : this.requestPlugins) {
                updatedRequestContext = (RequestContext) requestPlugin.load().transform(updatedRequestContext);
            }

           // When the plugin context holds any header, its map replaces the locally built map
           // outright. The Accept and Content-Type headers set above reach the call only if that
           // map also holds them.
           if (!updatedRequestContext.headerParams.isEmpty()) {
               localVarHeaderParams = updatedRequestContext.headerParams;
           }
           // Query parameters are replaced only when the plugin context holds at least one, so a
           // plugin that empties them leaves the original list in place.
           if (!updatedRequestContext.requestParamsMap.isEmpty()) {
               localVarQueryParams = updatedRequestContext.getRequestParams();
           }
           if (!updatedRequestContext.requestParamsList.isEmpty()) {
               // Collection parameters are cleared and rebuilt from the plugin context. Every
               // entry is re-encoded with the csv format, whatever format it was first built with.
               localVarCollectionQueryParams.clear();
               for (Map.Entry<String, List<String>> entry : updatedRequestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
               }
           }
           // A null body from the plugins keeps the previous value, so plugins can add a body to
           // this GET but cannot remove one.
           if (updatedRequestContext.getBody() != null) {
               updatedBody = updatedRequestContext.getBody();
           }
           // A null base URL from the plugins keeps the value set before the plugins ran.
           if(updatedRequestContext.getBaseUrl() != null) {
             baseUrl = updatedRequestContext.getBaseUrl();
           }
           // A null path from the plugins keeps the path built above, placeholders already filled
           // in.
           if(updatedRequestContext.getPath() != null) {
             localVarPath = updatedRequestContext.getPath();
           }
       }
       /** End of Plugin Support **/
       return apiClient.buildCall(localVarPath, method, localVarQueryParams, localVarCollectionQueryParams, updatedBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
	}

  /**
   * Builds the call through the validating wrapper and runs it synchronously, deserializing the
   * body to AlternativeOfferConfirmationJob. The reply plugins are handed to execute with the
   * operation name.
   */
  public ApiResponse<AlternativeOfferConfirmationJob> getAlternativeOfferConfirmationJobWithHttpInfo(AlternativeOfferConfirmationJobRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = getAlternativeOfferConfirmationJobValidateBeforeCall(request, null, null);
    // TypeToken supplies the type that the response body is deserialized into.
    Type localVarReturnType = new TypeToken<AlternativeOfferConfirmationJob>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, this.replyPlugins, ApiService.DAPI, "getAlternativeOfferConfirmationJob");
  }

  /**
   * Get the {API} client
   *
   * @return the {API} client
   */
  public com.dalrotia.mirivex.invoker.ApiClient getApiClient() {
    return apiClient;
  }

  /**
   * Get previews of existing orders
   * Returns previews from existing orders matching the provided criterias.
   * @param request the request object
   * @return FrequentFlyerPnrResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public FrequentFlyerPnrResponse getListOfOrderPreviews(GetListOfOrderPreviewsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the body is returned. Status code and headers stay in the ApiResponse from
    // getListOfOrderPreviewsWithHttpInfo.
    ApiResponse<FrequentFlyerPnrResponse> localVarResp = getListOfOrderPreviewsWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Get previews of existing orders (asynchronously)
   * Returns previews from existing orders matching the provided criterias.
   * @param request The request object
  
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   */
  public Call getListOfOrderPreviewsAsync(GetListOfOrderPreviewsRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<FrequentFlyerPnrResponse> callback){
    // The call is built before scheduling, and the same ApiCall is returned once executeAsync has
    // been invoked. The result or failure arrives through the callback.
    Call localVarCall = getListOfOrderPreviewsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerPnrResponse>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "getListOfOrderPreviews");
    return localVarCall;
  }
  /**
   * Build call for getListOfOrderPreviews
   *
   */
  public Call getListOfOrderPreviewsCall(GetListOfOrderPreviewsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener){
    
	    String method = "GET";
	    String localVarPath = "/purchase/order-previews";
	    
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

  
    // Each filter is added only when set, so a null field never appears in the query. Parameters
    // are appended in the order listed here.
    if (request.getFrequentFlyerCardNumber() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("frequentFlyerCardNumber", request.getFrequentFlyerCardNumber()));
    }
    
    if (request.getCompanyCode() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("companyCode", request.getCompanyCode()));
    }
    
    if (request.getTravelDocumentId() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("travelDocumentId", request.getTravelDocumentId()));
    }
    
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

    
  		
       // Like getAlternativeOfferConfirmationJob, this operation names no authentication scheme.
       final String[] localVarAuthNames = new String[] {  };

       String baseUrl = ApiConfig.DAPI_BASE_URL;
       Object updatedBody = null;
       /**Start of Plugin Support **/
       if(this.requestPlugins != null) {
           RequestContext initialRequestContext = new RequestContext();
           initialRequestContext.setRequestParamsFromPair(localVarQueryParams);
           initialRequestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
           initialRequestContext.setBody(null);
           initialRequestContext.setBaseUrl(baseUrl);
           initialRequestContext.setPath(localVarPath);

           RequestContext updatedRequestContext = initialRequestContext;
           for (RequestPlugin requestPlugin : this.requestPlugins) {
                updatedRequestContext = (RequestContext) requestPlugin.load().transform(updatedRequestContext);
            }

           // Same merge rules as in getAlternativeOfferConfirmationJobCall. Non-empty plugin
           // headers replace the local map, empty query and collection results keep the originals,
           // and a null body, base URL or path keeps the earlier value.
           if (!updatedRequestContext.headerParams.isEmpty()) {
               localVarHeaderParams = updatedRequestContext.headerParams;
           }
           if (!updatedRequestContext.requestParamsMap.isEmpty()) {
               localVarQueryParams = updatedRequestContext.getRequestParams();
           }
           if (!updatedRequestContext.requestParamsList.isEmpty()) {
               localVarCollectionQueryParams.clear();
               for (Map.Entry<String, List<String>> entry : updatedRequestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
               }
           }
           if (updatedRequestContext.getBody() != null) {
               updatedBody = updatedRequestContext.getBody();
           }
           if(updatedRequestContext.getBaseUrl() != null) {
             baseUrl = updatedRequestContext.getBaseUrl();
           }
           if(updatedRequestContext.getPath() != null) {
             localVarPath = updatedRequestContext.getPath();
           }
       }
       /** End of Plugin Support **/
       return apiClient.buildCall(localVarPath, method, localVarQueryParams, localVarCollectionQueryParams, updatedBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
	}

  /**
   * Same flow as the synchronous alternative offer call, with FrequentFlyerPnrResponse as the body
   * type.
   */
  public ApiResponse<FrequentFlyerPnrResponse> getListOfOrderPreviewsWithHttpInfo(GetListOfOrderPreviewsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = getListOfOrderPreviewsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerPnrResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, this.replyPlugins, ApiService.DAPI, "getListOfOrderPreviews");
  }

  /**
   * Get existing orders eligibilities
   * Returns eligibilities from existing orders matching the provided targetAction and passenger family name
   * @param request the request object
   * @return OrderEligibilities
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderEligibilities getOrderEligibilities(GetOrderEligibilitiesRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the OrderEligibilities body is returned. Status code and headers are dropped.
    ApiResponse<OrderEligibilities> localVarResp = getOrderEligibilitiesWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Get existing orders eligibilities (asynchronously)
   * Returns eligibilities from existing orders matching the provided targetAction and passenger family name
   * @param request The request object
  
   * @param callback The callback to be executed when the API call finishes
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   * @return The request call
   */
  public Call getOrderEligibilitiesAsync(GetOrderEligibilitiesRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderEligibilities> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns the scheduled call right away, and the OrderEligibilities result reaches the
    // callback.
    Call localVarCall = getOrderEligibilitiesValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<OrderEligibilities>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "getOrderEligibilities");
    return localVarCall;
  }
  /**
   * Build call for getOrderEligibilities
   *
   */
  public Call getOrderEligibilitiesCall(GetOrderEligibilitiesRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener){
    
	    String method = "GET";
	    String localVarPath = "/purchase/order-eligibilities";
	    
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

  
    // orderId is a query parameter here, not a path segment, and is left out when null.
    if (request.getOrderId() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("orderId", request.getOrderId()));
    }
    
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    
    if (request.getTargetAction() != null) {
      
      // targetAction may hold several values and is sent in the collection list in csv format, so
      // a plugin rebuild keeps its format.
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "targetAction", request.getTargetAction()));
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

    
  		
       // This operation and the two below are sent with the basicAuth scheme.
       final String[] localVarAuthNames = new String[] { "basicAuth" };

       String baseUrl = ApiConfig.DAPI_BASE_URL;
       Object updatedBody = null;
       /**Start of Plugin Support **/
       if(this.requestPlugins != null) {
           RequestContext initialRequestContext = new RequestContext();
           initialRequestContext.setRequestParamsFromPair(localVarQueryParams);
           initialRequestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
           initialRequestContext.setBody(null);
           initialRequestContext.setBaseUrl(baseUrl);
           initialRequestContext.setPath(localVarPath);

           RequestContext updatedRequestContext = initialRequestContext;
           for (RequestPlugin requestPlugin : this.requestPlugins) {
                updatedRequestContext = (RequestContext) requestPlugin.load().transform(updatedRequestContext);
            }

           // Same merge rules as in getAlternativeOfferConfirmationJobCall. A non-empty plugin
           // header map replaces Accept and Content-Type set above.
           if (!updatedRequestContext.headerParams.isEmpty()) {
               localVarHeaderParams = updatedRequestContext.headerParams;
           }
           if (!updatedRequestContext.requestParamsMap.isEmpty()) {
               localVarQueryParams = updatedRequestContext.getRequestParams();
           }
           if (!updatedRequestContext.requestParamsList.isEmpty()) {
               localVarCollectionQueryParams.clear();
               for (Map.Entry<String, List<String>> entry : updatedRequestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
               }
           }
           if (updatedRequestContext.getBody() != null) {
               updatedBody = updatedRequestContext.getBody();
           }
           if(updatedRequestContext.getBaseUrl() != null) {
             baseUrl = updatedRequestContext.getBaseUrl();
           }
           if(updatedRequestContext.getPath() != null) {
             localVarPath = updatedRequestContext.getPath();
           }
       }
       /** End of Plugin Support **/
       return apiClient.buildCall(localVarPath, method, localVarQueryParams, localVarCollectionQueryParams, updatedBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
	}

  /**
   * Runs the eligibilities call synchronously and keeps status and headers in the returned
   * ApiResponse.
   */
  public ApiResponse<OrderEligibilities> getOrderEligibilitiesWithHttpInfo(GetOrderEligibilitiesRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = getOrderEligibilitiesValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<OrderEligibilities>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, this.replyPlugins, ApiService.DAPI, "getOrderEligibilities");
  }

  /**
   * Issue travel documents
   * Issue travel documents for an existing order.
   * @param request the request object
   * @return IssuedTravelDocuments
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public IssuedTravelDocuments issueTravelDocuments(IssueTravelDocumentsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    ApiResponse<IssuedTravelDocuments> localVarResp = issueTravelDocumentsWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Issue travel documents (asynchronously)
   * Issue travel documents for an existing order.
   * @param request The request object
  
   * @param callback The callback to be executed when the API call finishes
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   * @return The request call
   */
  public Call issueTravelDocumentsAsync(IssueTravelDocumentsRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<IssuedTravelDocuments> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = issueTravelDocumentsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<IssuedTravelDocuments>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "issueTravelDocuments");
    return localVarCall;
  }
  /**
   * Build call for issueTravelDocuments
   *
   */
  public Call issueTravelDocumentsCall(IssueTravelDocumentsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener){
    // The body is taken from the request before anything else. It is therefore sent even when no
    // request plugins are configured, and plugins receive it as their starting body.
    Object updatedBody = request.getCreateTravelDocumentsBody();
	    String method = "POST";
	    String localVarPath = "/purchase/orders/{orderId}/travel-documents";
	    // orderId must be non-null, because its toString() is called unconditionally. The braces
	    // are regex-escaped for replaceAll.
	    localVarPath = localVarPath.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));
                
	    
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

  
    // lang is the only query parameter and is omitted when null.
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

    
  		
       final String[] localVarAuthNames = new String[] { "basicAuth" };

       String baseUrl = ApiConfig.DAPI_BASE_URL;
       /**Start of Plugin Support **/
           if(this.requestPlugins != null) {
               RequestContext initialRequestContext = new RequestContext();
               initialRequestContext.setRequestParamsFromPair(localVarQueryParams);
               initialRequestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
               // Unlike the GET builders, the context starts with the request body so plugins can
               // inspect or replace it.
               initialRequestContext.setBody(updatedBody);
               initialRequestContext.setBaseUrl(baseUrl);
               initialRequestContext.setPath(localVarPath);

               RequestContext updatedRequestContext = initialRequestContext;
               for (RequestPlugin requestPlugin : this.requestPlugins) {
                    updatedRequestContext = (RequestContext) requestPlugin.load().transform(updatedRequestContext);
                }

               // Same header rule as above. A non-empty plugin map drops Accept and Content-Type
               // unless it carries them itself.
               if (!updatedRequestContext.headerParams.isEmpty()) {
                   localVarHeaderParams = updatedRequestContext.headerParams;
               }
               if (!updatedRequestContext.requestParamsMap.isEmpty()) {
                   localVarQueryParams = updatedRequestContext.getRequestParams();
               }
               if (!updatedRequestContext.requestParamsList.isEmpty()) {
                   localVarCollectionQueryParams.clear();
                   for (Map.Entry<String, List<String>> entry : updatedRequestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                   }
               }
               // A plugin may replace the body, but returning null keeps the request's original
               // body.
               if (updatedRequestContext.getBody() != null) {
                   updatedBody = updatedRequestContext.getBody();
               }
               if(updatedRequestContext.getBaseUrl() != null) {
                 baseUrl = updatedRequestContext.getBaseUrl();
               }
               if(updatedRequestContext.getPath() != null) {
                 localVarPath = updatedRequestContext.getPath();
               }
           }
           /** End of Plugin Support **/
           return apiClient.buildCall(localVarPath, method, localVarQueryParams, localVarCollectionQueryParams, updatedBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
	}

  /**
   * Issues the travel documents synchronously and returns the full response with
   * IssuedTravelDocuments as the body type.
   */
  public ApiResponse<IssuedTravelDocuments> issueTravelDocumentsWithHttpInfo(IssueTravelDocumentsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = issueTravelDocumentsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<IssuedTravelDocuments>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, this.replyPlugins, ApiService.DAPI, "issueTravelDocuments");
  }

  /**
   * Update order traveler details
   * Update the details of a specific traveler on an existing order.
   * @param request the request object
   * @return PatchedTraveler
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public PatchedTraveler patchOrderTraveler(PatchOrderTravelerRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    ApiResponse<PatchedTraveler> localVarResp = patchOrderTravelerWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Update order traveler details (asynchronously)
   * Update the details of a specific traveler on an existing order.
   * @param request The request object
  	 
   * @param callback The callback to be executed when the API call finishes
   * @throws com.dalrotia.mirivex.invoker.ApiException If fail to process the API call, e.g. serializing the request body object
   * @return The request call
   */
  public Call patchOrderTravelerAsync(PatchOrderTravelerRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<PatchedTraveler> callback) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = patchOrderTravelerValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<PatchedTraveler>(){}.getType();
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "patchOrderTraveler");
    return localVarCall;
  }
  /**
   * Build call for patchOrderTraveler
   * 
   */
  public Call patchOrderTravelerCall(PatchOrderTravelerRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener){
    // The PATCH body comes from the request. Plugins receive it and may replace it but not drop
    // it.
    Object updatedBody = request.getPatchTravelerBody();
	    String method = "PATCH";
	    String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}";
	    // orderId and travelerId must both be non-null, as toString() is called on each.
	    localVarPath = localVarPath.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));
                
  		localVarPath = localVarPath.replaceAll("\\{" + "travelerId" + "\\}", apiClient.escapeString(request.getTravelerId().toString()));
            
	    
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
	    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();

  
    // lastName is the only query parameter and is left out when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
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

    
  		
       final String[] localVarAuthNames = new String[] { "basicAuth" };

       String baseUrl = ApiConfig.DAPI_BASE_URL;
       /**Start of Plugin Support **/
           if(this.requestPlugins != null) {
               RequestContext initialRequestContext = new RequestContext();
               initialRequestContext.setRequestParamsFromPair(localVarQueryParams);
               initialRequestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
               // The patch body seeds the plugin context, as in issueTravelDocumentsCall.
               initialRequestContext.setBody(updatedBody);
               initialRequestContext.setBaseUrl(baseUrl);
               initialRequestContext.setPath(localVarPath);

               RequestContext updatedRequestContext = initialRequestContext;
               for (RequestPlugin requestPlugin : this.requestPlugins) {
                    updatedRequestContext = (RequestContext) requestPlugin.load().transform(updatedRequestContext);
                }

               // Same merge rules as in the other call builders. Non-empty plugin headers replace
               // the local map, and a null body, base URL or path keeps the earlier value.
               if (!updatedRequestContext.headerParams.isEmpty()) {
                   localVarHeaderParams = updatedRequestContext.headerParams;
               }
               if (!updatedRequestContext.requestParamsMap.isEmpty()) {
                   localVarQueryParams = updatedRequestContext.getRequestParams();
               }
               if (!updatedRequestContext.requestParamsList.isEmpty()) {
                   localVarCollectionQueryParams.clear();
                   for (Map.Entry<String, List<String>> entry : updatedRequestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                   }
               }
               // Returning a null body from the plugins leaves the original patch body in place.
               if (updatedRequestContext.getBody() != null) {
                   updatedBody = updatedRequestContext.getBody();
               }
               if(updatedRequestContext.getBaseUrl() != null) {
                 baseUrl = updatedRequestContext.getBaseUrl();
               }
               if(updatedRequestContext.getPath() != null) {
                 localVarPath = updatedRequestContext.getPath();
               }
           }
           /** End of Plugin Support **/
           return apiClient.buildCall(localVarPath, method, localVarQueryParams, localVarCollectionQueryParams, updatedBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
	}

  /**
   * Runs the traveler update synchronously, deserializing the reply into PatchedTraveler.
   */
  public ApiResponse<PatchedTraveler> patchOrderTravelerWithHttpInfo(PatchOrderTravelerRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    Call localVarCall = patchOrderTravelerValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<PatchedTraveler>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, this.replyPlugins, ApiService.DAPI, "patchOrderTraveler");
  }

}
