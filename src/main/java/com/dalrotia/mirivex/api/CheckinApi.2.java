package com.dalrotia.mirivex.api;

import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;

import payment.model.AddContactsToJourneyRequest;
import payment.model.AddFrequentFlyerCardToJourneyElementRequest;
import payment.model.AddFrequentFlyerCardToJourneyRequest;
import payment.model.ContactsListReply;
import payment.model.FrequentFlyerCardRequest;
import payment.model.FrequentFlyerCardResponse;
import payment.model.JourneyBaggagesRequest;
import payment.model.JourneyElementRequest;
import payment.model.JourneyElementsRequest;
import payment.model.JourneyRequest;
import payment.model.RequestBridaViaDeliveriesRequest;
import payment.model.RetrieveAcceptanceFromJourneyElementRequest;
import payment.model.RetrieveAcceptanceFromJourneyRequest;
import payment.model.RetrieveContactFromJourneyRequest;
import payment.model.RetrieveContactsFromJourneyRequest;
import payment.model.RetrieveJourneysRequest;
import payment.model.UpdateJourneyElementRequest;
import payment.model.UpdateJourneySeatsRequest;
import payment.model.UpdateVoluntaryDeniedBoardingOnJourneyElementRequest;
import payment.model.UpdateVoluntaryDeniedBoardingOnJourneyRequest;

import okhttp3.Call;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class gives client access to the check-in endpoints. Each operation appears as a plain
 * method returning the body, a WithHttpInfo method returning the full response, an Async method
 * taking a callback, and a Call builder. The ValidateBeforeCall methods reject requests whose
 * required fields are null before any call is built.
 */
public class CheckinApi {
  /**
   * apiClient builds and executes every call. It must be set before any operation is used.
   */
  private ApiClient apiClient;
  /**
   * When this list is null, request building skips the plugin step entirely.
   */
  private List<RequestPlugin> requestPlugins;
  /**
   * This list is handed unchanged to every execute and executeAsync call.
   */
  private List<ReplyPlugin> replyPlugins;

  /**
    * Build call for requestBridaViaDeliveries
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call requestBridaViaDeliveriesValidateBeforeCall(RequestBridaViaDeliveriesRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      // A null request fails one step earlier, with a NullPointerException from the getter,
      // instead of this ApiException. The same holds for every validator in this class.
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling requestBridaViaDeliveries(Async)");
    }
    
    // verify the required parameter 'bagTagsDeliveriesRequest' is set
    if (request.getBagTagsDeliveriesRequest() == null) {
      // The journey id is checked before the body, so a request missing both reports the id.
      throw new ApiException("Missing the required parameter 'request.getBagTagsDeliveriesRequest()' when calling requestBridaViaDeliveries(Async)");
    }
    

    // The builder runs only after all required fields have been checked.
    Call call = requestBridaViaDeliveriesCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveAcceptanceFromJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveAcceptanceFromJourneyElementValidateBeforeCall(RetrieveAcceptanceFromJourneyElementRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling retrieveAcceptanceFromJourneyElement(Async)");
    }
    

    // A journey element id is the only field checked for this operation.
    Call call = retrieveAcceptanceFromJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveAcceptanceFromJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveAcceptanceFromJourneyValidateBeforeCall(RetrieveAcceptanceFromJourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveAcceptanceFromJourney(Async)");
    }
    

    // Only the journey id is checked here.
    Call call = retrieveAcceptanceFromJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveContactFromJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveContactFromJourneyValidateBeforeCall(RetrieveContactFromJourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveContactFromJourney(Async)");
    }
    
    // verify the required parameter 'contactId' is set
    if (request.getContactId() == null) {
      // The journey id is checked first, so a request missing both ids reports journeyId.
      throw new ApiException("Missing the required parameter 'request.getContactId()' when calling retrieveContactFromJourney(Async)");
    }
    

    // Both ids have been checked by this point.
    Call call = retrieveContactFromJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveContactsFromJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveContactsFromJourneyValidateBeforeCall(RetrieveContactsFromJourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveContactsFromJourney(Async)");
    }
    

    // Only the journey id is required. The contact id check applies to the single-contact variant.
    Call call = retrieveContactsFromJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveFrequentFlyerCardFromJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveFrequentFlyerCardFromJourneyElementValidateBeforeCall(FrequentFlyerCardRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling retrieveFrequentFlyerCardFromJourneyElement(Async)");
    }
    

    // Only the element id is required before the frequent flyer card call is built.
    Call call = retrieveFrequentFlyerCardFromJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneyBaggages
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyBaggagesValidateBeforeCall(JourneyBaggagesRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveJourneyBaggages(Async)");
    }
    

    // Only the journey id is required for the baggage call.
    Call call = retrieveJourneyBaggagesCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyElementValidateBeforeCall(JourneyElementRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling retrieveJourneyElement(Async)");
    }
    

    // Only the element id is required for this call.
    Call call = retrieveJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneyElements
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyElementsValidateBeforeCall(JourneyElementsRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveJourneyElements(Async)");
    }
    

    // Only the journey id is required for the elements call.
    Call call = retrieveJourneyElementsCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call retrieveJourneyValidateBeforeCall(JourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling retrieveJourney(Async)");
    }
    

    // Only the journey id is required for this call.
    Call call = retrieveJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for retrieveJourneys
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    */
  private Call retrieveJourneysValidateBeforeCall(RetrieveJourneysRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    // The try covers the whole block, so any Throwable is passed to rethrow, not only the
    // missing-body ApiException. That includes anything thrown while retrieveJourneysCall builds
    // the call. Because of this, the method has no throws clause while the other validators
    // declare ApiException.
    try {
      // verify the required parameter 'postJourneyBody' is set
      if (request.getPostJourneyBody() == null) {
        throw new ApiException("Missing the required parameter 'request.getPostJourneyBody()' when calling retrieveJourneys(Async)");
      }

      // The call is built only after the body check passes.
      Call call = retrieveJourneysCall(request, progressListener, progressRequestListener);
      return call;
    } catch (Throwable thrown) {
      // rethrows the ApiException without declaring it
      throw rethrow(thrown);
    }
  }

  /**
    * Build call for updateJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateJourneyElementValidateBeforeCall(UpdateJourneyElementRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling updateJourneyElement(Async)");
    }
    
    // verify the required parameter 'updateJourneyElementRequest' is set
    if (request.getUpdateJourneyElementRequest() == null) {
      // The element id is checked before the update body, so a request missing both reports the
      // id.
      throw new ApiException("Missing the required parameter 'request.getUpdateJourneyElementRequest()' when calling updateJourneyElement(Async)");
    }
    

    // Both the id and the update body have been checked by this point.
    Call call = updateJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for updateJourneySeats
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateJourneySeatsValidateBeforeCall(UpdateJourneySeatsRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling updateJourneySeats(Async)");
    }
    
    // verify the required parameter 'postSeatsBody' is set
    if (request.getPostSeatsBody() == null) {
      // The journey id is checked first, so a request missing both the id and the seats body
      // reports the id.
      throw new ApiException("Missing the required parameter 'request.getPostSeatsBody()' when calling updateJourneySeats(Async)");
    }
    

    // Both the id and the seats body have been checked by this point.
    Call call = updateJourneySeatsCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for updateVoluntaryDeniedBoardingOnJourneyElement
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateVoluntaryDeniedBoardingOnJourneyElementValidateBeforeCall(UpdateVoluntaryDeniedBoardingOnJourneyElementRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyElementId' is set
    if (request.getJourneyElementId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyElementId()' when calling updateVoluntaryDeniedBoardingOnJourneyElement(Async)");
    }
    
    // verify the required parameter 'desiredVoluntaryDeniedBoardingStatus' is set
    if (request.isDesiredVoluntaryDeniedBoardingStatus() == null) {
      // The status getter is compared with null, so it returns a boxed Boolean. False is therefore
      // an accepted value, and only an absent status is rejected.
      throw new ApiException("Missing the required parameter 'request.isDesiredVoluntaryDeniedBoardingStatus()' when calling updateVoluntaryDeniedBoardingOnJourneyElement(Async)");
    }
    

    // Both the element id and the status are non-null by this point.
    Call call = updateVoluntaryDeniedBoardingOnJourneyElementCall(request, progressListener, progressRequestListener);
    return call;

  }

  /**
    * Build call for updateVoluntaryDeniedBoardingOnJourney
    * @param request request
    * @param progressListener Progress listener
    * @param progressRequestListener Progress request listener
    * @return Call to execute
    * @throws ApiException If a required parameter is missing
    */
  private Call updateVoluntaryDeniedBoardingOnJourneyValidateBeforeCall(UpdateVoluntaryDeniedBoardingOnJourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) throws ApiException {
    
    // verify the required parameter 'journeyId' is set
    if (request.getJourneyId() == null) {
      throw new ApiException("Missing the required parameter 'request.getJourneyId()' when calling updateVoluntaryDeniedBoardingOnJourney(Async)");
    }
    
    // verify the required parameter 'desiredVoluntaryDeniedBoardingStatus' is set
    if (request.isDesiredVoluntaryDeniedBoardingStatus() == null) {
      // As in the element variant, false passes this check and only a missing status is rejected.
      // The journey id is checked first.
      throw new ApiException("Missing the required parameter 'request.isDesiredVoluntaryDeniedBoardingStatus()' when calling updateVoluntaryDeniedBoardingOnJourney(Async)");
    }
    

    // Both the journey id and the status are non-null by this point.
    Call call = updateVoluntaryDeniedBoardingOnJourneyCall(request, progressListener, progressRequestListener);
    return call;

  }

  

  /**
   * Adds contacts to a journey
   * @param request request
   * @return ContactsListReply
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ContactsListReply addContactsToJourney(AddContactsToJourneyRequest request) throws ApiException {
    ApiResponse<ContactsListReply> reply = addContactsToJourneyWithHttpInfo(request);
    // Only the body is returned. Use addContactsToJourneyWithHttpInfo when the status code or
    // headers are needed.
    return reply.getData();
  }

  /**
   * Adds contacts to a journey (asynchronously)
   * @param request request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call addContactsToJourneyAsync(AddContactsToJourneyRequest request, final ApiCallback<ContactsListReply> callback) throws ApiException {

    // Validation runs on the calling thread. A missing required parameter throws here, before
    // anything reaches executeAsync, and the callback is then never invoked.
    Call call = addContactsToJourneyValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, which erasure would
    // otherwise lose. This lets the reply be deserialized into ContactsListReply.
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addContactsToJourney");
    // The returned call is the same object handed to executeAsync.
    return call;
  }

  /**
   * Build call for addContactsToJourney
   * @param request request
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call addContactsToJourneyCall(AddContactsToJourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object postBody;
    // The contacts body is sent as the POST payload. It is not checked for null before the call is
    // built.
    postBody = request.getPostContactsBody();

    // create path and map variables
    String path = "/checkin/journeys/{journeyId}/contacts"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));

    List<Pair2> queryParams = new ArrayList<Pair2>();
    List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> headerParams = new HashMap<String, String>();
    // Nothing in this method adds form parameters. The payload travels only as postBody.
    Map<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    // When selectHeaderAccept returns null, no Accept header is sent.
    if (localVarAccept != null) {
      headerParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    // Content-Type is set before the plugins run. A plugin that returns its own headers replaces
    // it.
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    // No auth scheme names are passed, so buildCall applies none for this operation.
    final String[] localVarAuthNames = new String[0];
    // This is the default base URL. Request plugins may replace it below.
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    // With a null plugin list the call is built from the request alone, and no context is created.
    if (requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(queryParams);
      context.addPairsToCollectionParamsList(collectionQueryParams);
      context.setBody(postBody);
      context.setBaseUrl(baseUrl);
      context.setPath(path);
      // Each plugin transforms the context returned by the previous one, so the list order decides
      // which plugin has the last word. load() is called for every plugin each time a call is
      // built.
      for (RequestPlugin plugin : requestPlugins) {
          context = plugin.load().transform(context);
      }
      // headerParams is never handed to the context, so a non-empty header map coming back from
      // the plugins replaces the map built above as a whole. That drops Accept and Content-Type
      // unless a plugin put them back. An empty map leaves the defaults untouched.
      if (!context.headerParams.isEmpty()) {
          headerParams = context.headerParams;
      }
      // Query parameters follow the same rule. An empty map keeps the original list, so plugins
      // can replace the query parameters but can never clear them all.
      if (!context.requestParamsMap.isEmpty()) {
          queryParams = context.getRequestParams();
      }
      // When plugins return collection parameters, the list is cleared and rebuilt from scratch.
      // Each key's values are expanded through parameterToPairs with the csv format, so any pairs
      // collected before the plugins ran are discarded.
      if (!context.requestParamsList.isEmpty()) {
          collectionQueryParams.clear();
          for (Map.Entry<String, List<String>> pair : context.getRequestParamsList().entrySet()) {
              collectionQueryParams.addAll(
                      apiClient.parameterToPairs("csv", pair.getKey(), pair.getValue()));
          }
      }
      // Body, base URL and path are overridden only by non-null values. A plugin cannot null them
      // out, and a null body from the request stays null unless a plugin supplies one.
      if (context.getBody() != null) {
          postBody = context.getBody();
      }
      if (context.getBaseUrl() != null) {
          baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
          path = context.getPath();
      }
    }

    // All operations built here use POST.
    return apiClient.buildCall(path, "POST", queryParams, collectionQueryParams, postBody, headerParams, formParams, localVarAuthNames, baseUrl);
  }

  /**
   * Adds contacts to a journey
   * @param request request
   * @return ApiResponse&lt;ContactsListReply&gt;
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public ApiResponse<ContactsListReply> addContactsToJourneyWithHttpInfo(AddContactsToJourneyRequest request) throws ApiException {
    // This goes through the same validator as the async variant, so both report missing parameters
    // in the same way.
    Call call = addContactsToJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    // The service constant and the operation name travel with replyPlugins into execute. The name
    // must match the one used by the async variant.
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addContactsToJourney");
  }

  /**
   * Adds a frequent flyer card to a journey.
   * @param request request
   * @return FrequentFlyerCardResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public FrequentFlyerCardResponse addFrequentFlyerCardToJourney(AddFrequentFlyerCardToJourneyRequest request) throws ApiException {
    // Only the body is returned, and status and headers are dropped. The WithHttpInfo variant
    // exposes them.
    ApiResponse<FrequentFlyerCardResponse> reply = addFrequentFlyerCardToJourneyWithHttpInfo(request);
    return reply.getData();
  }

  /**
   * Adds a frequent flyer card to a journey. (asynchronously)
   * @param request request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call addFrequentFlyerCardToJourneyAsync(AddFrequentFlyerCardToJourneyRequest request, final ApiCallback<FrequentFlyerCardResponse> callback) throws ApiException {

    // A missing parameter throws synchronously here, so the callback is not reached.
    Call call = addFrequentFlyerCardToJourneyValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
    // The operation name passed here matches the one used by the synchronous path for the same
    // endpoint.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addFrequentFlyerCardToJourney");
    return call;
  }

  /**
   * Build call for addFrequentFlyerCardToJourney
   * @param request request
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call addFrequentFlyerCardToJourneyCall(AddFrequentFlyerCardToJourneyRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object postBody;
    // The frequent flyer card is the POST payload, and only the journey id goes into the path.
    postBody = request.getFrequentFlyerCard();

    // create path and map variables
    String path = "/checkin/journeys/{journeyId}/frequent-flyer-cards"
      .replaceAll("\\{" + "journeyId" + "\\}", apiClient.escapeString(request.getJourneyId().toString()));

    List<Pair2> queryParams = new ArrayList<Pair2>();
    List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      headerParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    final String[] localVarAuthNames = new String[0];
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    if (requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(queryParams);
      context.addPairsToCollectionParamsList(collectionQueryParams);
      context.setBody(postBody);
      context.setBaseUrl(baseUrl);
      context.setPath(path);
      for (RequestPlugin plugin : requestPlugins) {
          context = plugin.load().transform(context);
      }
      if (!context.headerParams.isEmpty()) {
          headerParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {
          queryParams = context.getRequestParams();
      }
      if (!context.requestParamsList.isEmpty()) {
          collectionQueryParams.clear();
          for (Map.Entry<String, List<String>> pair : context.getRequestParamsList().entrySet()) {
              collectionQueryParams.addAll(
                      apiClient.parameterToPairs("csv", pair.getKey(), pair.getValue()));
          }
      }
      if (context.getBody() != null) {
          postBody = context.getBody();
      }
      if (context.getBaseUrl() != null) {
          baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
          path = context.getPath();
      }
    }

    // Like the contacts call, this is a POST using the possibly plugin-adjusted path and base URL.
    return apiClient.buildCall(path, "POST", queryParams, collectionQueryParams, postBody, headerParams, formParams, localVarAuthNames, baseUrl);
  }

  /**
   * Adds frequent flyer card to a journey element
   * @param request request
   * @return FrequentFlyerCardResponse
   * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
   */
  public FrequentFlyerCardResponse addFrequentFlyerCardToJourneyElement(AddFrequentFlyerCardToJourneyElementRequest request) throws ApiException {
    // This wraps the WithHttpInfo variant and returns only the deserialized body.
    ApiResponse<FrequentFlyerCardResponse> reply = addFrequentFlyerCardToJourneyElementWithHttpInfo(request);
    return reply.getData();
  }

  /**
   * Adds frequent flyer card to a journey element (asynchronously)
   * @param request request
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws ApiException If fail to process the API call, e.g. serializing the request body object
   */
  public Call addFrequentFlyerCardToJourneyElementAsync(AddFrequentFlyerCardToJourneyElementRequest request, final ApiCallback<FrequentFlyerCardResponse> callback) throws ApiException {

    // Validation happens before execution starts, so a rejected request never reaches
    // executeAsync.
    Call call = addFrequentFlyerCardToJourneyElementValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<FrequentFlyerCardResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addFrequentFlyerCardToJourneyElement");
    return call;
  }

  /**
   * Build call for addFrequentFlyerCardToJourneyElement
   * @param request request
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public Call addFrequentFlyerCardToJourneyElementCall(AddFrequentFlyerCardToJourneyElementRequest request, final ProgressListener progressListener, final ProgressRequestListener progressRequestListener) {
    Object postBody;
    // The element variant sends the same card payload. It addresses a journey element instead of a
    // journey.
    postBody = request.getFrequentFlyerCard();

    // create path and map variables
    String path = "/checkin/journey-elements/{journeyElementId}/frequent-flyer-cards"
      .replaceAll("\\{" + "journeyElementId" + "\\}", apiClient.escapeString(request.getJourneyElementId().toString()));

    List<Pair2> queryParams = new ArrayList<Pair2>();
    List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
    Map<String, String> headerParams = new HashMap<String, String>();
    Map<String, Object> formParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      headerParams.put("Accept", localVarAccept);
    }

    final String[] localVarContentTypes = {
      "application/json"
    };
    headerParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    final String[] localVarAuthNames = new String[0];
    String baseUrl = ApiConfig.DAPI_BASE_URL;
    if (requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(queryParams);
      context.addPairsToCollectionParamsList(collectionQueryParams);
      context.setBody(postBody);
      context.setBaseUrl(baseUrl);
      context.setPath(path);
      for (RequestPlugin plugin : requestPlugins) {
          context = plugin.load().transform(context);
      }
      if (!context.headerParams.isEmpty()) {
          headerParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {
          queryParams = context.getRequestParams();
      }
      if (!context.requestParamsList.isEmpty()) {
          collectionQueryParams.clear();
          for (Map.Entry<String, List<String>> pair : context.getRequestParamsList().entrySet()) {
              collectionQueryParams.addAll(
                      apiClient.parameterToPairs("csv", pair.getKey(), pair.getValue()));
          }
      }
      if (context.getBody() != null) {
          postBody = context.getBody();
      }
      if (context.getBaseUrl() != null) {
          baseUrl = context.getBaseUrl();
      }
      if (context.getPath() != null) {
          path = context.getPath();
      }
    }

    // The element variant is also a POST, built from the values the plugins left in place.
    return apiClient.buildCall(path, "POST", queryParams, collectionQueryParams, postBody, headerParams, formParams, localVarAuthNames, baseUrl);
  }
}
