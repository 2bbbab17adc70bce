package com.dalrotia.mirivex.api;

import payment.model.AcknowledgeReply;
import payment.model.AcknowledgeRequest;
import payment.model.AddAPISRequest;
import payment.model.AddAPISResponse;
import payment.model.AddContactsToOrderRequest;
import payment.model.AddFOIDResponse;
import payment.model.AddFOIDToOrderRequest;
import payment.model.AddFrequentFlyerCardsRequest;
import payment.model.AddHotelsResponse;
import payment.model.AddHotelsToOrderRequest;
import payment.model.ContactsListReply;
import payment.model.FrequentFlyerCardRequestsListReply;

import okhttp3.Call;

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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls to the purchase order endpoints of the DX API.
 */
public class OrderApi {
    /**
     * This client builds and executes every call, escapes path values, and formats query pairs.
     */
    private ApiClient apiClient;
    /**
     * When null, the request transformation stage is skipped in every Call method.
     */
    private List<RequestPlugin> requestPlugins;
    /**
     * These are passed as given to execute and executeAsync for each reply type.
     */
    private List<ReplyPlugin> replyPlugins;
        /**
         * The acknowledgeCall
         * This method builds the request with latest values in the API request object provided in the parameter.
         * It converts the values in the BOs to a form which could be accepted by the service.
         * @param request AcknowledgeRequest API request object containing all required params required to build the API request.
         * @param requestListener progress listener of the request
         * @param listener progress listener of the request
         * @return ApiCall the call built for the request.
         */
        public Call acknowledgeCall(AcknowledgeRequest request, final ProgressRequestListener2 requestListener, final ProgressRequestListener listener) {
            // Only the nested payload becomes the JSON body; the order id travels in the path
            // instead.
            Object localVarPostBody = request.getAcknowledgeRequest();

            // create path and map variables
            String localVarPath = "/purchase/orders/{orderId}/acknowledgment".replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

            // This endpoint adds no query parameters of its own, so both lists stay empty unless
            // plugins fill them.
            List<Pair> localVarQueryParams = new ArrayList<Pair>();
            List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();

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
            // Content-Type is put even if the selection returns null, because a HashMap accepts
            // null values.
            localVarHeaderParams.put("Content-Type", localVarContentType);
            
            // This is the default host for every call here. A plugin may point the call elsewhere
            // through setBaseUrl.
            String baseUrl = ApiConfig.DAPI_BASE_URL;

            // A null plugin list skips this stage entirely. An empty list enters it, runs no
            // transform, and leaves every value as built above.
            if(requestPlugins != null) {
                RequestContext requestContext  = new RequestContext();
                requestContext.setRequestParamsFromPair(localVarQueryParams);
                // Handle collection type query params 
                requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
                // Set body in request 
                requestContext.setBody(localVarPostBody);
                // Set base URL 
                requestContext.setBaseUrl(baseUrl);
                //Set endPoint Path 
                requestContext.setPath(localVarPath);
                
                // Plugins run in list order, and each receives the context returned by the
                // previous one. A later plugin therefore sees, and may override, an earlier
                // plugin's changes. load() is called again for every request built.
                for(RequestPlugin plugin : requestPlugins) {
                    requestContext = plugin.load().transform(requestContext);
                }
    
                // This replaces the whole header map instead of merging into it. The context is
                // never seeded with the headers built above. So once any plugin puts a header,
                // Accept and Content-Type survive only if a plugin sets them again. If plugins add
                // no header, the defaults above stand.
                if(!requestContext.headerParams.isEmpty()) {
                    localVarHeaderParams =  requestContext.headerParams;
                }
                // This swaps in the context's query list wholesale. If the map is empty, the list
                // built above is kept, so a plugin can add or rewrite query parameters but cannot
                // remove all of them.
                if(!requestContext.requestParamsMap.isEmpty()) {
                    localVarQueryParams = requestContext.getRequestParams();
                }
                // Collection parameters are rebuilt from scratch in csv collection format, one set
                // of pairs per key. If the context list is empty, the list built above is kept
                // unchanged.
                if(!requestContext.requestParamsList.isEmpty()) {
                    localVarCollectionQueryParams.clear();
                    for(Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                    }
                }
              
                // A null from the chain means keep the earlier value. A plugin can replace the
                // body, base URL or path but can never clear them to null.
                if(requestContext.getBody() != null) {
                    localVarPostBody = requestContext.getBody(); 
                } 
                if(requestContext.getBaseUrl()!= null) {
                    baseUrl = requestContext.getBaseUrl();
                }
                 if(requestContext.getPath()!= null) {
                    localVarPath = requestContext.getPath();
                }

            }
            
            final String[] localVarAuthNames = new String[] {  };
            // Every endpoint in this class is sent as POST with an empty authentication name list.
            // The values passed are the ones after plugin overrides.
            return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
        }
        /**
         * The acknowledge call
         * @param request AcknowledgeRequest API request object containing all required params required to build and execute the API request.
         * @return ApiResponse Response object, holding the reply data.
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public ApiResponse<AcknowledgeReply> acknowledgeWithHttpInfo(AcknowledgeRequest request) throws ApiException {
            // Both progress listeners are passed as null on this path.
            Call call = acknowledgeValidateBeforeCall(request, null, null);
            // The anonymous TypeToken subclass keeps the generic reply type at runtime, so Gson
            // can deserialise into AcknowledgeReply.
            Type localVarReturnType = new TypeToken<AcknowledgeReply>(){}.getType();
            // The reply plugins, the DAPI service tag and the operation name "acknowledge" are
            // handed to execute together with the call.
            return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "acknowledge");
        }

        /**
         * The addAPISToOrder call
         * @param request AddAPISRequest API request object containing all required params required to build and execute the API request.
         * @return AddAPISResponse response from service
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public AddAPISResponse addAPISToOrder(AddAPISRequest request) throws ApiException {
            // Only the deserialised body is returned; the status code and headers held by
            // ApiResponse are discarded. Use addAPISToOrderWithHttpInfo when those are needed.
            ApiResponse<AddAPISResponse> resp = addAPISToOrderWithHttpInfo(request);
            return resp.getData();
        }
    
        /**
         * The addAPISToOrder async call
         * Executes the request asynchronously.
         * @param request AddAPISRequest API request object containing all required params required to build and execute the API request.
         * @param callback Callback receiving the result of the request.
         * @return ApiCall the call being executed.
         * @throws ApiException If there is some issue in validation or any error during request creation, this exception will be thrown.
        */
        public Call addAPISToOrderAsync(AddAPISRequest request, final ApiCallback<AddAPISResponse> callback) throws ApiException {
            // Validation and call building run on the caller's thread before executeAsync. An
            // ApiException from them is thrown here and never reaches the callback.
            Call call = addAPISToOrderValidateBeforeCall(request, null, null);
            Type localVarReturnType = new TypeToken<AddAPISResponse>(){}.getType();
            apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addAPISToOrder");
            // The returned call is the same object handed to executeAsync.
            return call;
        }
    
        /**
         * The addAPISToOrderCall
         * This method builds the request with latest values in the API request object provided in the parameter.
         * It converts the values in the BOs to a form which could be accepted by the service.
         * @param request AddAPISRequest API request object containing all required params required to build the API request.
         * @param requestListener progress listener of the request
         * @param listener progress listener of the request
         * @return ApiCall the call built for the request.
        */
        public Call addAPISToOrderCall(AddAPISRequest request, final ProgressRequestListener2 requestListener, final ProgressRequestListener listener) {
            // The APIS payload is the body. Order and traveler ids go in the path, and the name
            // fields go in the query.
            Object localVarPostBody = request.getPostAPISBody();

            // create path and map variables
            String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}/regulatory-details".replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "travelerId" + "\\}", apiClient.escapeString(request.getTravelerId().toString()));

            List<Pair> localVarQueryParams = new ArrayList<Pair>();
            List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
            // Each optional query parameter is added only when non-null, in the order lang,
            // lastName, firstName. If all three are null, the list stays empty.
            if (request.getLang() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
            if (request.getLastName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
            if (request.getFirstName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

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

            // This follows the same plugin rules as acknowledgeCall. A plugin that sets headers
            // must restore Accept and Content-Type. An emptied query map keeps lang, lastName and
            // firstName as built above.
            if(requestPlugins != null) {
                RequestContext requestContext  = new RequestContext();
                requestContext.setRequestParamsFromPair(localVarQueryParams);
                // Handle collection type query params 
                requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
                // Set body in request 
                requestContext.setBody(localVarPostBody);
                // Set base URL 
                requestContext.setBaseUrl(baseUrl);
                //Set endPoint Path 
                requestContext.setPath(localVarPath);
                
                for(RequestPlugin plugin : requestPlugins) {
                    requestContext = plugin.load().transform(requestContext);
                }
    
                // The header map is replaced whole, not merged.
                if(!requestContext.headerParams.isEmpty()) {
                    localVarHeaderParams =  requestContext.headerParams;
                }
                if(!requestContext.requestParamsMap.isEmpty()) {
                    localVarQueryParams = requestContext.getRequestParams();
                }
                if(!requestContext.requestParamsList.isEmpty()) {
                    localVarCollectionQueryParams.clear();
                    for(Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                    }
                }
              
                // Null keeps the APIS payload built above.
                if(requestContext.getBody() != null) {
                    localVarPostBody = requestContext.getBody(); 
                } 
                if(requestContext.getBaseUrl()!= null) {
                    baseUrl = requestContext.getBaseUrl();
                }
                 if(requestContext.getPath()!= null) {
                    localVarPath = requestContext.getPath();
                }

            }
            
            final String[] localVarAuthNames = new String[] {  };
            // The request is a POST to the regulatory-details path, or to a plugin-supplied path
            // and base URL.
            return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
        }
        /**
         * The addAPISToOrder call
         * @param request AddAPISRequest API request object containing all required params required to build and execute the API request.
         * @return ApiResponse Response object, holding the reply data.
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public ApiResponse<AddAPISResponse> addAPISToOrderWithHttpInfo(AddAPISRequest request) throws ApiException {
            // Both progress listeners are passed as null on this path.
            Call call = addAPISToOrderValidateBeforeCall(request, null, null);
            // The TypeToken carries AddAPISResponse to Gson at runtime.
            Type localVarReturnType = new TypeToken<AddAPISResponse>(){}.getType();
            return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addAPISToOrder");
        }

        /**
         * The addContactsToOrder call
         * @param request AddContactsToOrderRequest API request object containing all required params required to build and execute the API request.
         * @return ContactsListReply response from service
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public ContactsListReply addContactsToOrder(AddContactsToOrderRequest request) throws ApiException {
            // Only the reply data is returned; status and headers are dropped.
            ApiResponse<ContactsListReply> resp = addContactsToOrderWithHttpInfo(request);
            return resp.getData();
        }
    
        /**
         * The addContactsToOrder async call
         * Executes the request asynchronously.
         * @param request AddContactsToOrderRequest API request object containing all required params required to build and execute the API request.
         * @param callback Callback receiving the result of the request.
         * @return ApiCall the call being executed.
         * @throws ApiException If there is some issue in validation or any error during request creation, this exception will be thrown.
        */
        public Call addContactsToOrderAsync(AddContactsToOrderRequest request, final ApiCallback<ContactsListReply> callback) throws ApiException {
            // Errors from validation or building are thrown here, before executeAsync runs, and
            // not passed to the callback.
            Call call = addContactsToOrderValidateBeforeCall(request, null, null);
            Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
            apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addContactsToOrder");
            return call;
        }
    
        /**
         * The addContactsToOrderCall
         * This method builds the request with latest values in the API request object provided in the parameter.
         * It converts the values in the BOs to a form which could be accepted by the service.
         * @param request AddContactsToOrderRequest API request object containing all required params required to build the API request.
         * @param requestListener progress listener of the request
         * @param listener progress listener of the request
         * @return ApiCall the call built for the request.
        */
        public Call addContactsToOrderCall(AddContactsToOrderRequest request, final ProgressRequestListener2 requestListener, final ProgressRequestListener listener) {
            // The contacts payload is sent as the JSON body.
            Object localVarPostBody = request.getPostContactsBody();

            // create path and map variables
            String localVarPath = "/purchase/orders/{orderId}/contacts".replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

            List<Pair> localVarQueryParams = new ArrayList<Pair>();
            List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
            // lang, lastName and firstName are optional and added only when non-null. Their order
            // is fixed here.
            if (request.getLang() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
            if (request.getLastName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
            if (request.getFirstName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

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

            // The plugin stage is skipped only when requestPlugins is null. Its merge rules match
            // acknowledgeCall.
            if(requestPlugins != null) {
                RequestContext requestContext  = new RequestContext();
                requestContext.setRequestParamsFromPair(localVarQueryParams);
                // Handle collection type query params 
                requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
                // Set body in request 
                requestContext.setBody(localVarPostBody);
                // Set base URL 
                requestContext.setBaseUrl(baseUrl);
                //Set endPoint Path 
                requestContext.setPath(localVarPath);
                
                for(RequestPlugin plugin : requestPlugins) {
                    requestContext = plugin.load().transform(requestContext);
                }
    
                // Any plugin header replaces the whole map, including Accept and Content-Type.
                if(!requestContext.headerParams.isEmpty()) {
                    localVarHeaderParams =  requestContext.headerParams;
                }
                // An empty query map from plugins keeps the name and lang parameters built above.
                if(!requestContext.requestParamsMap.isEmpty()) {
                    localVarQueryParams = requestContext.getRequestParams();
                }
                if(!requestContext.requestParamsList.isEmpty()) {
                    localVarCollectionQueryParams.clear();
                    for(Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                    }
                }
              
                // A plugin cannot clear the contacts body.
                if(requestContext.getBody() != null) {
                    localVarPostBody = requestContext.getBody(); 
                } 
                if(requestContext.getBaseUrl()!= null) {
                    baseUrl = requestContext.getBaseUrl();
                }
                 if(requestContext.getPath()!= null) {
                    localVarPath = requestContext.getPath();
                }

            }
            
            final String[] localVarAuthNames = new String[] {  };
            // This builds a POST with no authentication names.
            return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
        }
        /**
         * The addContactsToOrder call
         * @param request AddContactsToOrderRequest API request object containing all required params required to build and execute the API request.
         * @return ApiResponse Response object, holding the reply data.
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public ApiResponse<ContactsListReply> addContactsToOrderWithHttpInfo(AddContactsToOrderRequest request) throws ApiException {
            // Both listeners are passed as null.
            Call call = addContactsToOrderValidateBeforeCall(request, null, null);
            // The TypeToken keeps ContactsListReply as the runtime reply type.
            Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
            return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addContactsToOrder");
        }

        /**
         * The addFOIDToOrder call
         * @param request AddFOIDToOrderRequest API request object containing all required params required to build and execute the API request.
         * @return AddFOIDResponse response from service
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public AddFOIDResponse addFOIDToOrder(AddFOIDToOrderRequest request) throws ApiException {
            // Only the reply data is returned; use addFOIDToOrderWithHttpInfo for status and
            // headers.
            ApiResponse<AddFOIDResponse> resp = addFOIDToOrderWithHttpInfo(request);
            return resp.getData();
        }
    
        /**
         * The addFOIDToOrder async call
         * Executes the request asynchronously.
         * @param request AddFOIDToOrderRequest API request object containing all required params required to build and execute the API request.
         * @param callback Callback receiving the result of the request.
         * @return ApiCall the call being executed.
         * @throws ApiException If there is some issue in validation or any error during request creation, this exception will be thrown.
        */
        public Call addFOIDToOrderAsync(AddFOIDToOrderRequest request, final ApiCallback<AddFOIDResponse> callback) throws ApiException {
            // A validation failure is thrown to the caller, not delivered to the callback.
            Call call = addFOIDToOrderValidateBeforeCall(request, null, null);
            Type localVarReturnType = new TypeToken<AddFOIDResponse>(){}.getType();
            apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addFOIDToOrder");
            return call;
        }
    
        /**
         * The addFOIDToOrderCall
         * This method builds the request with latest values in the API request object provided in the parameter.
         * It converts the values in the BOs to a form which could be accepted by the service.
         * @param request AddFOIDToOrderRequest API request object containing all required params required to build the API request.
         * @param requestListener progress listener of the request
         * @param listener progress listener of the request
         * @return ApiCall the call built for the request.
        */
        public Call addFOIDToOrderCall(AddFOIDToOrderRequest request, final ProgressRequestListener2 requestListener, final ProgressRequestListener listener) {
            // The FOID payload is sent as the JSON body.
            Object localVarPostBody = request.getPostFOIDBody();

            // create path and map variables
            String localVarPath = "/purchase/orders/{orderId}/form-of-identification-details".replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

            List<Pair> localVarQueryParams = new ArrayList<Pair>();
            List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
            // Optional query parameters are added only when non-null.
            if (request.getLang() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
            if (request.getLastName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
            if (request.getFirstName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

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

            // This uses the same plugin rules as acknowledgeCall. Headers are replaced whole, an
            // empty map or list from plugins keeps the original, and a null body, URL or path
            // keeps the earlier value.
            if(requestPlugins != null) {
                RequestContext requestContext  = new RequestContext();
                requestContext.setRequestParamsFromPair(localVarQueryParams);
                // Handle collection type query params 
                requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
                // Set body in request 
                requestContext.setBody(localVarPostBody);
                // Set base URL 
                requestContext.setBaseUrl(baseUrl);
                //Set endPoint Path 
                requestContext.setPath(localVarPath);
                
                // Plugins run in list order, and each receives the previous plugin's context.
                for(RequestPlugin plugin : requestPlugins) {
                    requestContext = plugin.load().transform(requestContext);
                }
    
                if(!requestContext.headerParams.isEmpty()) {
                    localVarHeaderParams =  requestContext.headerParams;
                }
                if(!requestContext.requestParamsMap.isEmpty()) {
                    localVarQueryParams = requestContext.getRequestParams();
                }
                // Collection parameters are rebuilt in csv format only when plugins supply any.
                if(!requestContext.requestParamsList.isEmpty()) {
                    localVarCollectionQueryParams.clear();
                    for(Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                    }
                }
              
                if(requestContext.getBody() != null) {
                    localVarPostBody = requestContext.getBody(); 
                } 
                if(requestContext.getBaseUrl()!= null) {
                    baseUrl = requestContext.getBaseUrl();
                }
                 if(requestContext.getPath()!= null) {
                    localVarPath = requestContext.getPath();
                }

            }
            
            final String[] localVarAuthNames = new String[] {  };
            // This builds a POST with no authentication names.
            return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
        }
        /**
         * The addFOIDToOrder call
         * @param request AddFOIDToOrderRequest API request object containing all required params required to build and execute the API request.
         * @return ApiResponse Response object, holding the reply data.
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public ApiResponse<AddFOIDResponse> addFOIDToOrderWithHttpInfo(AddFOIDToOrderRequest request) throws ApiException {
            // Both listeners are passed as null.
            Call call = addFOIDToOrderValidateBeforeCall(request, null, null);
            // The TypeToken keeps AddFOIDResponse as the runtime reply type.
            Type localVarReturnType = new TypeToken<AddFOIDResponse>(){}.getType();
            return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addFOIDToOrder");
        }

        /**
         * The addFrequentFlyerCardsToOrder call
         * @param request AddFrequentFlyerCardsRequest API request object containing all required params required to build and execute the API request.
         * @return FrequentFlyerCardRequestsListReply response from service
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public FrequentFlyerCardRequestsListReply addFrequentFlyerCardsToOrder(AddFrequentFlyerCardsRequest request) throws ApiException {
            // Only the reply data is returned; use addFrequentFlyerCardsToOrderWithHttpInfo for
            // status and headers.
            ApiResponse<FrequentFlyerCardRequestsListReply> resp = addFrequentFlyerCardsToOrderWithHttpInfo(request);
            return resp.getData();
        }
    
        /**
         * The addFrequentFlyerCardsToOrder async call
         * Executes the request asynchronously.
         * @param request AddFrequentFlyerCardsRequest API request object containing all required params required to build and execute the API request.
         * @param callback Callback receiving the result of the request.
         * @return ApiCall the call being executed.
         * @throws ApiException If there is some issue in validation or any error during request creation, this exception will be thrown.
        */
        public Call addFrequentFlyerCardsToOrderAsync(AddFrequentFlyerCardsRequest request, final ApiCallback<FrequentFlyerCardRequestsListReply> callback) throws ApiException {
            // Validation runs synchronously, so its ApiException is thrown here and not passed to
            // the callback.
            Call call = addFrequentFlyerCardsToOrderValidateBeforeCall(request, null, null);
            Type localVarReturnType = new TypeToken<FrequentFlyerCardRequestsListReply>(){}.getType();
            apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addFrequentFlyerCardsToOrder");
            return call;
        }
    
        /**
         * The addFrequentFlyerCardsToOrderCall
         * This method builds the request with latest values in the API request object provided in the parameter.
         * It converts the values in the BOs to a form which could be accepted by the service.
         * @param request AddFrequentFlyerCardsRequest API request object containing all required params required to build the API request.
         * @param requestListener progress listener of the request
         * @param listener progress listener of the request
         * @return ApiCall the call built for the request.
        */
        public Call addFrequentFlyerCardsToOrderCall(AddFrequentFlyerCardsRequest request, final ProgressRequestListener2 requestListener, final ProgressRequestListener listener) {
            // The frequent flyer card payload is sent as the JSON body.
            Object localVarPostBody = request.getPostFrequentFlyerCardsBody();

            // create path and map variables
            String localVarPath = "/purchase/orders/{orderId}/frequent-flyer-cards".replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

            List<Pair> localVarQueryParams = new ArrayList<Pair>();
            List<Pair> localVarCollectionQueryParams = new ArrayList<Pair>();
            // lang, lastName and firstName are added only when non-null.
            if (request.getLang() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
            if (request.getLastName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
            if (request.getFirstName() != null) 
                localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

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

            // This uses the same plugin stage and override rules as acknowledgeCall.
            if(requestPlugins != null) {
                RequestContext requestContext  = new RequestContext();
                requestContext.setRequestParamsFromPair(localVarQueryParams);
                // Handle collection type query params 
                requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
                // Set body in request 
                requestContext.setBody(localVarPostBody);
                // Set base URL 
                requestContext.setBaseUrl(baseUrl);
                //Set endPoint Path 
                requestContext.setPath(localVarPath);
                
                for(RequestPlugin plugin : requestPlugins) {
                    requestContext = plugin.load().transform(requestContext);
                }
    
                // A plugin that sets any header must also set Accept and Content-Type, because the
                // whole map is swapped.
                if(!requestContext.headerParams.isEmpty()) {
                    localVarHeaderParams =  requestContext.headerParams;
                }
                if(!requestContext.requestParamsMap.isEmpty()) {
                    localVarQueryParams = requestContext.getRequestParams();
                }
                if(!requestContext.requestParamsList.isEmpty()) {
                    localVarCollectionQueryParams.clear();
                    for(Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                    }
                }
              
                // Null from the chain keeps the card payload.
                if(requestContext.getBody() != null) {
                    localVarPostBody = requestContext.getBody(); 
                } 
                if(requestContext.getBaseUrl()!= null) {
                    baseUrl = requestContext.getBaseUrl();
                }
                 if(requestContext.getPath()!= null) {
                    localVarPath = requestContext.getPath();
                }

            }
            
            final String[] localVarAuthNames = new String[] {  };
            // This builds a POST with no authentication names.
            return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
        }
        /**
         * The addFrequentFlyerCardsToOrder call
         * @param request AddFrequentFlyerCardsRequest API request object containing all required params required to build and execute the API request.
         * @return ApiResponse Response object, holding the reply data.
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public ApiResponse<FrequentFlyerCardRequestsListReply> addFrequentFlyerCardsToOrderWithHttpInfo(AddFrequentFlyerCardsRequest request) throws ApiException {
            // Both listeners are passed as null.
            Call call = addFrequentFlyerCardsToOrderValidateBeforeCall(request, null, null);
            // The TypeToken keeps FrequentFlyerCardRequestsListReply as the runtime reply type.
            Type localVarReturnType = new TypeToken<FrequentFlyerCardRequestsListReply>(){}.getType();
            return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addFrequentFlyerCardsToOrder");
        }

        /**
         * The addHotelsToOrder call
         * @param request AddHotelsToOrderRequest API request object containing all required params required to build and execute the API request.
         * @return AddHotelsResponse response from service
         * @throws ApiException If there is some issue in validation or any error during request creation, call execution, this exception will be thrown.
        */
        public AddHotelsResponse addHotelsToOrder(AddHotelsToOrderRequest request) throws ApiException {
            // Only the reply data is returned; use addHotelsToOrderWithHttpInfo for status and
            // headers.
            ApiResponse<AddHotelsResponse> resp = addHotelsToOrderWithHttpInfo(request);
            return resp.getData();
        }
    
        /**
         * The addHotelsToOrder async call
         * Executes the request asynchronously.
         * @param request AddHotelsToOrderRequest API request object containing all required params required to build and execute the API request.
         * @param callback Callback receiving the result of the request.
         * @return ApiCall the call being executed.
         * @throws ApiException If there is some issue in validation or any error during request creation, this exception will be thrown.
        */
        public Call addHotelsToOrderAsync(AddHotelsToOrderRequest request, final ApiCallback<AddHotelsResponse> callback) throws ApiException {
            // Validation runs before executeAsync, so its failure is thrown here instead of
            // reaching the callback.
            Call call = addHotelsToOrderValidateBeforeCall(request, null, null);
            Type localVarReturnType = new TypeToken<AddHotelsResponse>(){}.getType();
            apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addHotelsToOrder");
            // The returned call is the same object handed to executeAsync.
            return call;
        }
}
