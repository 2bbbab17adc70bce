package com.dalrotia.mirivex.api;

import payment.model.BoardingPassesResponse;
import payment.model.DeleteAcceptanceFromJourneyElementRequest;
import payment.model.DeleteAcceptanceFromJourneyRequest;
import payment.model.DeleteJourneyContactRequest;
import payment.model.DeleteJourneyContactsRequest;
import payment.model.DeleteJourneyServiceRequest;
import payment.model.DeleteJourneyServicesRequest;
import payment.model.GenerateBoardingPassesRequest;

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
 * Checkin API operations.
 */
public class CheckinApi {
    /**
     * Every request sent by this class goes through apiClient. When requestPlugins is null, each
     * *Call method skips the plugin stage and builds the call from its defaults alone.
     * replyPlugins is handed unchanged to every execute and executeAsync call.
     */
    private ApiClient apiClient;
    private List<ReplyPlugin> replyPlugins;
    private List<RequestPlugin> requestPlugins;

    /**
     * Build call for deleteAcceptanceFromJourneyElement
     * @param deleteAcceptanceFromJourneyElementRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteAcceptanceFromJourneyElementCall(
            final DeleteAcceptanceFromJourneyElementRequest deleteAcceptanceFromJourneyElementRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        // The id getter is called through toString() in the path below, so a request whose journey
        // element id is null throws NullPointerException before anything is built. This operation
        // sends no body unless a request plugin supplies one.
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journey-elements/{journeyElementId}/acceptance"
                .replaceAll(
                        "\\{" + "journeyElementId" + "\\}",
                        apiClient.escapeString(
                                deleteAcceptanceFromJourneyElementRequest
                                        .getJourneyElementId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        // When selectHeaderAccept returns null, no Accept entry is added.
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        // Content-Type is set whatever selectHeaderContentType returns, even though this DELETE
        // sends no body by default. Accept is only set when a value is returned.
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                // The result is cast back to RequestContext, so a plugin whose transform returns
                // any other type fails here with a ClassCastException and no call is built. load()
                // is called again on every request, and each plugin sees only what the plugins
                // before it left in the context.
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // The context never receives headerParams, so a non-empty header map from the plugins
            // replaces the whole map, including the Accept and Content-Type set above. A plugin
            // that adds any header must also set those two, or they drop out of the map passed to
            // buildCall. An empty map keeps the defaults.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            // The replacement only happens when the map is non-empty, so a plugin cannot reduce
            // the query parameters to none. queryParams starts empty for this operation, so this
            // only matters when a plugin adds parameters.
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                // The clear is needed because collectionQueryParams still holds the pairs built
                // before the plugins ran. Without it, every pair would be passed twice. The
                // rebuilt list takes its keys and values only from the context, each entry in csv
                // format.
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            // A null body keeps the current one, so a plugin can add or swap a body but cannot
            // remove it. For this DELETE the body stays null unless a plugin sets one.
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            // The context was seeded with DAPI_BASE_URL, so a null here means a plugin cleared it,
            // and the default is kept.
            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A path from the plugins replaces the one whose ids were substituted above and is
            // used as is. It must already contain its own ids, because no placeholder in it is
            // filled.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        // The array is empty, so no authentication names are passed to buildCall for this
        // operation.
        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete the acceptance linked to a journey element.
     * @param deleteAcceptanceFromJourneyElementRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteAcceptanceFromJourneyElementWithHttpInfo(
            DeleteAcceptanceFromJourneyElementRequest deleteAcceptanceFromJourneyElementRequest
    ) throws ApiException {
        // Both progress listeners are passed as null, so the synchronous call reports no progress.
        Call call = deleteAcceptanceFromJourneyElementValidateBeforeCall(
                deleteAcceptanceFromJourneyElementRequest,
                null,
                null
        );
        // No return type is passed, which matches the Void response. The operation name and
        // ApiService.DAPI are passed along with the reply plugins.
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteAcceptanceFromJourneyElement"
        );
    }

    /**
     * Delete the acceptances linked to a journey.
     * @param deleteAcceptanceFromJourneyRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteAcceptanceFromJourneyWithHttpInfo(
            DeleteAcceptanceFromJourneyRequest deleteAcceptanceFromJourneyRequest
    ) throws ApiException {
        Call call = deleteAcceptanceFromJourneyValidateBeforeCall(
                deleteAcceptanceFromJourneyRequest,
                null,
                null
        );
        // No return type is passed, which matches the Void response.
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteAcceptanceFromJourney"
        );
    }

    /**
     * Delete journey contact
     * Delete a contact linked to a journey.
     * @param deleteJourneyContactRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyContact(
            DeleteJourneyContactRequest deleteJourneyContactRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so a caller of this method only sees success or an
        // ApiException.
        deleteJourneyContactWithHttpInfo(deleteJourneyContactRequest);
    }

    /**
     * (asynchronously)
     * Delete a contact linked to a journey.
     * @param deleteJourneyContactRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyContactAsync(
            DeleteJourneyContactRequest deleteJourneyContactRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyContactValidateBeforeCall(
                deleteJourneyContactRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyContact");
        // The same call handed to executeAsync is returned, so the caller keeps a handle to the
        // request that was started.
        return call;
    }
    /**
     * Build call for deleteJourneyContact
     * @param deleteJourneyContactRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyContactCall(
            final DeleteJourneyContactRequest deleteJourneyContactRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/contacts/{contactId}"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyContactRequest
                                        .getJourneyId().
                                        toString()
                        )
                )
                .replaceAll(
                        "\\{" + "contactId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyContactRequest
                                        .getContactId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // As in deleteAcceptanceFromJourneyElementCall, a non-empty plugin header map replaces
            // the Accept and Content-Type entries set above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                // The clear keeps the pre-plugin pairs from being passed twice.
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            // A plugin cannot remove a body, but it can add one to this DELETE.
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path is used as is, with no journeyId or contactId substitution.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete a contact linked to a journey.
     * @param deleteJourneyContactRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyContactWithHttpInfo(
            DeleteJourneyContactRequest deleteJourneyContactRequest
    ) throws ApiException {
        Call call = deleteJourneyContactValidateBeforeCall(
                deleteJourneyContactRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyContact"
        );
    }

    /**
     * Delete journey contacts
     * Delete the contacts linked to a journey.
     * @param deleteJourneyContactsRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyContacts(
            DeleteJourneyContactsRequest deleteJourneyContactsRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so only success or an ApiException reaches the caller.
        deleteJourneyContactsWithHttpInfo(deleteJourneyContactsRequest);
    }

    /**
     * (asynchronously)
     * Delete the contacts linked to a journey.
     * @param deleteJourneyContactsRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyContactsAsync(
            DeleteJourneyContactsRequest deleteJourneyContactsRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyContactsValidateBeforeCall(
                deleteJourneyContactsRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyContacts");
        return call;
    }
    /**
     * Build call for deleteJourneyContacts
     * @param deleteJourneyContactsRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyContactsCall(
            final DeleteJourneyContactsRequest deleteJourneyContactsRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();

        if (deleteJourneyContactsRequest.getContactIds() != null) {
            collectionQueryParams.addAll(
                    apiClient.parameterToPairs(
                            "csv",
                            "contactIds",
                            deleteJourneyContactsRequest.getContactIds()
                    )
            );
        }
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/contacts"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyContactsRequest
                                        .getJourneyId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path is used as is. The journeyId substituted above does not carry over
            // into it.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete the contacts linked to a journey.
     * @param deleteJourneyContactsRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyContactsWithHttpInfo(
            DeleteJourneyContactsRequest deleteJourneyContactsRequest
    ) throws ApiException {
        Call call = deleteJourneyContactsValidateBeforeCall(
                deleteJourneyContactsRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyContacts"
        );
    }

    /**
     * Delete journey service
     * Delete a service linked to a journey.
     * @param deleteJourneyServiceRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyService(
            DeleteJourneyServiceRequest deleteJourneyServiceRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so only success or an ApiException reaches the caller.
        deleteJourneyServiceWithHttpInfo(deleteJourneyServiceRequest);
    }

    /**
     * (asynchronously)
     * Delete a service linked to a journey.
     * @param deleteJourneyServiceRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyServiceAsync(
            DeleteJourneyServiceRequest deleteJourneyServiceRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyServiceValidateBeforeCall(
                deleteJourneyServiceRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyService");
        return call;
    }
    /**
     * Build call for deleteJourneyService
     * @param deleteJourneyServiceRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyServiceCall(
            final DeleteJourneyServiceRequest deleteJourneyServiceRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/services/{serviceId}"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyServiceRequest
                                        .getJourneyId().
                                        toString()
                        )
                )
                .replaceAll(
                        "\\{" + "serviceId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyServiceRequest
                                        .getServiceId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path is used as is, with no journeyId or serviceId substitution.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete a service linked to a journey.
     * @param deleteJourneyServiceRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyServiceWithHttpInfo(
            DeleteJourneyServiceRequest deleteJourneyServiceRequest
    ) throws ApiException {
        Call call = deleteJourneyServiceValidateBeforeCall(
                deleteJourneyServiceRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyService"
        );
    }

    /**
     * Delete journey services
     * Delete the services linked to a journey.
     * @param deleteJourneyServicesRequest  (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteJourneyServices(
            DeleteJourneyServicesRequest deleteJourneyServicesRequest
    ) throws ApiException {
        // The ApiResponse is discarded, so only success or an ApiException reaches the caller.
        deleteJourneyServicesWithHttpInfo(deleteJourneyServicesRequest);
    }

    /**
     * (asynchronously)
     * Delete the services linked to a journey.
     * @param deleteJourneyServicesRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteJourneyServicesAsync(
            DeleteJourneyServicesRequest deleteJourneyServicesRequest,
            final ApiCallback<Void> callback
    ) throws ApiException {

        Call call = deleteJourneyServicesValidateBeforeCall(
                deleteJourneyServicesRequest,
                null,
                null
        );
        apiClient.executeAsync(call, callback, this.replyPlugins, ApiService.DAPI, "deleteJourneyServices");
        return call;
    }
    /**
     * Build call for deleteJourneyServices
     * @param deleteJourneyServicesRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call deleteJourneyServicesCall(
            final DeleteJourneyServicesRequest deleteJourneyServicesRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();

        if (deleteJourneyServicesRequest.getServiceIds() != null) {
            collectionQueryParams.addAll(
                    apiClient.parameterToPairs(
                            "csv",
                            "serviceIds",
                            deleteJourneyServicesRequest.getServiceIds()
                    )
            );
        }
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        Object localVarPostBody = null;
        // create path and map variables
        String localVarPath
                = "/checkin/journeys/{journeyId}/services"
                .replaceAll(
                        "\\{" + "journeyId" + "\\}",
                        apiClient.escapeString(
                                deleteJourneyServicesRequest
                                        .getJourneyId().
                                        toString()
                        )
                );
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(null);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        return apiClient.buildCall(
                localVarPath,
                "DELETE",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }


    /**
     * Delete the services linked to a journey.
     * @param deleteJourneyServicesRequest  (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteJourneyServicesWithHttpInfo(
            DeleteJourneyServicesRequest deleteJourneyServicesRequest
    ) throws ApiException {
        Call call = deleteJourneyServicesValidateBeforeCall(
                deleteJourneyServicesRequest,
                null,
                null
        );
        return apiClient.execute(
                call,
                this.replyPlugins,
                ApiService.DAPI,
                "deleteJourneyServices"
        );
    }

    /**
     * Generate boarding pass
     * Generate boarding passes from the delivery instructions of the request.
     * @param generateBoardingPassesRequest  (required)
     * @return BoardingPassesResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public BoardingPassesResponse generateBoardingPasses(
            GenerateBoardingPassesRequest generateBoardingPassesRequest
    ) throws ApiException {
        // Only the deserialized body is returned. The status and headers are available only
        // through generateBoardingPassesWithHttpInfo.
        ApiResponse<BoardingPassesResponse> localVarResp = generateBoardingPassesWithHttpInfo(generateBoardingPassesRequest);
        return localVarResp.getData();
    }

    /**
     * (asynchronously)
     * Generate boarding passes from the delivery instructions of the request.
     * @param generateBoardingPassesRequest  (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call generateBoardingPassesAsync(
            GenerateBoardingPassesRequest generateBoardingPassesRequest,
            final ApiCallback<BoardingPassesResponse> callback
    ) throws ApiException {

        Call call = generateBoardingPassesValidateBeforeCall(
                generateBoardingPassesRequest,
                null,
                null
        );
        // The anonymous TypeToken subclass keeps the generic type BoardingPassesResponse available
        // at runtime, so executeAsync is given the type to deserialize the reply into.
        Type localVarReturnType
                = new TypeToken<BoardingPassesResponse>() {
        }.getType();
        apiClient.executeAsync(
                call,
                localVarReturnType,
                callback,
                this.replyPlugins,
                ApiService.DAPI,
                "generateBoardingPasses"
        );
        // The call handed to executeAsync is returned, so the caller keeps a handle to the
        // request.
        return call;
    }
    /**
     * Build call for generateBoardingPasses
     * @param generateBoardingPassesRequest  (required)
     * @param progressRequestListener Progress request listener
     * @param progressListener Progress response listener
     * @return The request call
     */
    public Call generateBoardingPassesCall(
            final GenerateBoardingPassesRequest generateBoardingPassesRequest,
            final ProgressRequestListener2 progressRequestListener,
            final ProgressRequestListener progressListener
    ) {
        // Only the delivery instructions are sent as the body, not the whole request object. If
        // they are null, the body is null unless a plugin sets one. A null request throws
        // NullPointerException here.
        Object localVarPostBody
                = generateBoardingPassesRequest.getDeliveryInstructions();
        List<Pair2> queryParams
                = new ArrayList<>();
        List<Pair2> collectionQueryParams
                = new ArrayList<>();
        Map<String, String> headerParams
                = new HashMap<>();
        HashMap<String, Object> formParams
                = new HashMap<>();
        // create path and map variables
        String localVarPath
                = "/checkin/boarding-passes";
        String[] localVarAccepts
                = {"application/json"};
        String localVarAccept
                = this.apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            headerParams.put(
                    "Accept",
                    localVarAccept
            );
        }
        String[] localVarContentTypes
                = {"application/json"};
        String localVarContentType
                = this.apiClient.selectHeaderContentType(
                localVarContentTypes
        );
        headerParams.put("Content-Type",
                localVarContentType
        );

        // Set default base URL to fall back to
        String localBasePath
                = ApiConfig.DAPI_BASE_URL;
        // Let the request plugins modify the request params, if there are any
        if (this.requestPlugins != null) {
            // Create a context object and add all objects to be used in the request plugins
            RequestContext rqContext = new RequestContext();
            // Set the request params
            rqContext.setRequestParamsFromPair(queryParams);
            // Set the collections params
            rqContext.addPairsToCollectionParamsList(
                    collectionQueryParams
            );
            // Set the body
            rqContext.setBody(localVarPostBody);
            // Set the base url to fall back to
            rqContext.setBaseUrl(localBasePath);
            // Set the path of the Api
            rqContext.setPath(localVarPath);


            // Each request plugin transforms the context returned by the previous one, in list order
            for (RequestPlugin plugin
                    : this.requestPlugins
            ) {
                // Unlike the DELETE operations, the plugins here receive the real body through
                // setBody above. A plugin can swap it but cannot null it out, because a null body
                // from the context is ignored below.
                rqContext
                        = (RequestContext) plugin.load().transform(rqContext);
            }

            // A non-empty plugin header map replaces the Accept and Content-Type entries set
            // above.
            if (!rqContext.headerParams.isEmpty()) {
                headerParams
                        = rqContext.headerParams;
            }
            if (!rqContext.requestParamsMap.isEmpty()) {
                queryParams
                        = rqContext.getRequestParams();
            }
            if (!rqContext.requestParamsList.isEmpty()) {
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry
                        : rqContext.getRequestParamsList().entrySet()
                ) {
                    collectionQueryParams.addAll(
                            apiClient.parameterToPairs(
                                    "csv",
                                    entry.getKey(),
                                    entry.getValue()
                            )
                    );
                }

            }
            if (rqContext.getBody() != null) {
                localVarPostBody
                        = rqContext.getBody();
            }

            if (rqContext.getBaseUrl() != null) {
                localBasePath
                        = rqContext.getBaseUrl();
            }
            // A plugin path replaces /checkin/boarding-passes as is.
            if (rqContext.getPath() != null) {
                localVarPath
                        = rqContext.getPath();
            }
        }

        String[] localVarAuthNames
                = new String[]{
        };
        // This is the only POST in the class, and the only operation that sends a body by default.
        return apiClient.buildCall(
                localVarPath,
                "POST",
                queryParams,
                collectionQueryParams,
                localVarPostBody,
                headerParams,
                formParams,
                localVarAuthNames,
                localBasePath
        );
    }

}
