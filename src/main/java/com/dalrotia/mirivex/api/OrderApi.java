package com.dalrotia.mirivex.api;

import okhttp3.Call;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.Configuration;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import java.util.List;
import payment.model.AcknowledgeRequest;
import payment.model.AddAPISRequest;
import payment.model.AddContactsToOrderRequest;
import payment.model.AddFOIDToOrderRequest;
import payment.model.AddFrequentFlyerCardsRequest;
import payment.model.AddHotelsToOrderRequest;
import payment.model.AddInsurancesToOrderRequest;
import payment.model.AddOtherServiceInformationsToOrderRequest;
import payment.model.AddRemarksToOrderRequest;
import payment.model.AddSeatsToOrderRequest;
import payment.model.AddServicesToOrderRequest;
import payment.model.AddSpecialKeywordsToOrderRequest;
import payment.model.AddSpecialServiceRequestsRequest;
import payment.model.AirBoundExchangesConfirmationRequest;
import payment.model.CancelAndRefundOrderRequest;
import payment.model.CancelHotelsFromOrderRequest;
import payment.model.CancelOrderRequest;
import payment.model.CheckHotelExchangeEligibilityRequest;
import payment.model.CheckHotelRefundEligibilityRequest;
import payment.model.CheckInsuranceExchangeEligibilityRequest;
import payment.model.ConfirmAlternativeOfferRequest;
import payment.model.ConfirmOrderChangesPaymentRecordsRequest;
import payment.model.ConfirmPaymentRecordsRequest;
import payment.model.CreateAsynchronousJobForAlternativeOfferConfirmationRequest;
import payment.model.CreateOrderChangesPaymentRecordsRequest;
import payment.model.CreateOrderRequest;
import payment.model.CreatePaymentRecordsRequest;
import payment.model.DeleteAPISFromOrderRequest;
import payment.model.DeleteContactFromOrderRequest;
import payment.model.DeleteContactsFromOrderRequest;
import payment.model.DeleteFOIDFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardsFromOrderRequest;
import payment.model.DeleteHotelsFromOrderRequest;
import payment.model.DeleteInsurancesFromOrderRequest;
import payment.model.DeleteOtherServiceInformationFromOrderRequest;
import payment.model.DeleteOtherServiceInformationsFromOrderRequest;
import payment.model.DeletePaymentRecordsRequest;
import payment.model.DeleteRemarkFromOrderRequest;
import payment.model.DeleteRemarksFromOrderRequest;
import payment.model.DeleteSeatFromOrderRequest;
import payment.model.DeleteSeatsFromOrderRequest;
import payment.model.DeleteServiceFromOrderRequest;
import payment.model.DeleteServicesFromOrderRequest;
import payment.model.PatchOrderTravelerRequest;
import payment.model.DeleteSpecialKeywordFromOrderRequest;
import payment.model.PatchOrderTravelersRequest;
import payment.model.DeleteSpecialKeywordsRequest;
import payment.model.DeleteSpecialServiceRequestFromOrderRequest;
import payment.model.DeleteSpecialServiceRequestsFromOrderRequest;
import payment.model.IssueTravelDocumentsRequest;
import payment.model.AlternativeOfferConfirmationJobRequest;
import payment.model.ReplaceTicketingArrangementsRequest;
import payment.model.RepriceOrderRequest;
import payment.model.GetListOfOrderPreviewsRequest;
import payment.model.GetOrderEligibilitiesRequest;
import payment.model.ExchangeHotelsInOrderRequest;
import payment.model.ExchangeInsurancesInOrderRequest;
import okhttp3.Call;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import payment.model.AcknowledgeReply;
import payment.model.AcknowledgeRequest;
import payment.model.RetrieveApisRequest;
import payment.model.RetrieveContactRequest;
import payment.model.RetrieveContactsRequest;
import payment.model.RetrieveFoidRequest;
import payment.model.RetrieveFrequentFlyerCardRequest;
import payment.model.RetrieveFrequentFlyerCardsRequest;
import payment.model.RetrieveOrderChangeRequest;
import payment.model.RetrieveOrderRequest;
import payment.model.RetrieveOtherServiceInformationFromOrderRequest;
import payment.model.RetrieveOtherServiceInformationsFromOrderRequest;
import payment.model.RetrieveRemarkFromOrderRequest;
import payment.model.RemarksFromOrderRequest;
import payment.model.RetrieveSeatRequest;
import payment.model.RetrieveSeatsRequest;
import payment.model.RetrieveServiceRequest;
import payment.model.RetrieveServicesRequest;
import payment.model.SpecialKeywordFromOrderRequest;
import payment.model.RetrieveSpecialKeywordsRequest;
import payment.model.RetrieveSpecialServiceRequestRequest;
import payment.model.RetrieveSpecialServiceRequestsRequest;
import payment.model.UpdateContactInOrderRequest;
import payment.model.RetrieveTravelDocumentRequest;
import payment.model.UpdateContactsInOrderRequest;
import payment.model.RetrieveTravelDocumentsRequest;
import payment.model.RetrieveTravelersFromOrderRequest;
import payment.model.RetrieveTravelersRequest;
import payment.model.UpdateOtherServiceInformationInOrderRequest;
import payment.model.UpdateOtherServiceInformationsInOrderRequest;
import payment.model.UpdateRemarkInOrderRequest;
import payment.model.UpdateRemarksInOrderRequest;
import java.lang.reflect.Type;
import java.util.List;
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
import okhttp3.Call;
import payment.model.AddHotelsResponse;
import payment.model.SeatsOrderResponse;
import payment.model.AddServicesToOrderResponse;
import payment.model.OtherServiceInformationsResponse;
import payment.model.InsurancesOrderResponse;
import payment.model.RemarksListReply;
import payment.model.AddHotelsToOrderRequest;
import payment.model.AddInsurancesToOrderRequest;
import payment.model.AddOtherServiceInformationsToOrderRequest;
import payment.model.AddRemarksToOrderRequest;
import payment.model.AddSeatsToOrderRequest;
import payment.model.AddServicesToOrderRequest;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.ApiConfig;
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
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.AddServicesToOrderRequest;
import payment.model.AddServicesToOrderResponse;
import payment.model.AddSpecialKeywordsToOrderRequest;
import payment.model.AddSpecialServiceRequestsRequest;
import payment.model.AddSpecialServiceRequestsToOrderResponse;
import payment.model.AirBoundExchangesConfirmationRequest;
import payment.model.AirBoundExchangesConfirmationResponse;
import payment.model.CancelAndRefundOrderRequest;
import payment.model.CancelHotelsFromOrderRequest;
import payment.model.CancelHotelsFromOrderResponse;
import payment.model.SpecialKeywordsListReply;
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
import payment.model.AlternativeOfferConfirmation;
import payment.model.CancelHotelsFromOrderRequest;
import payment.model.CancelHotelsFromOrderResponse;
import payment.model.CancelOrderRequest;
import payment.model.CheckHotelExchangeEligibilityRequest;
import payment.model.CheckHotelRefundEligibilityRequest;
import payment.model.CheckInsuranceExchangeEligibilityRequest;
import payment.model.ConfirmAlternativeOfferRequest;
import payment.model.HotelExchangeEligibilityItemsListReply;
import payment.model.InsuranceExchangeEligibility;
import payment.model.OrderCancelAndRefundEligibilityReply;
import okhttp3.Call;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.ApiConfig;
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
import okhttp3.Call;
import payment.model.AsynchronousJob;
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
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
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
import payment.model.CreateOrderChangesPaymentRecordsRequest;
import payment.model.CreateOrderRequest;
import payment.model.CreatePaymentRecordsRequest;
import payment.model.DeleteAPISFromOrderRequest;
import payment.model.DeleteContactFromOrderRequest;
import payment.model.DeleteContactsFromOrderRequest;
import payment.model.DeleteFOIDFromOrderRequest;
import payment.model.AirBoundExchangesConfirmationResponse;
import payment.model.JourneyPaymentRecord;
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
import okhttp3.Call;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.DeleteFOIDFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardFromOrderRequest;
import payment.model.DeleteFrequentFlyerCardsFromOrderRequest;
import payment.model.DeleteHotelsFromOrderRequest;
import payment.model.DeleteInsurancesFromOrderRequest;
import payment.model.DeleteOtherServiceInformationFromOrderRequest;
import okhttp3.Call;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.ApiConfig;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import static com.dalrotia.mirivex.ApiService.DAPI;
import okhttp3.Call;
import payment.model.DeleteOtherServiceInformationFromOrderRequest;
import payment.model.DeleteOtherServiceInformationsFromOrderRequest;
import payment.model.DeletePaymentRecordsRequest;
import payment.model.DeleteRemarkFromOrderRequest;
import payment.model.DeleteRemarksFromOrderRequest;
import payment.model.DeleteSeatFromOrderRequest;
import com.dalrotia.mirivex.ApiConfig;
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
import okhttp3.Call;
import payment.model.DeleteSeatFromOrderRequest;
import payment.model.DeleteSeatsFromOrderRequest;
import payment.model.DeleteServiceFromOrderRequest;
import payment.model.DeleteServicesFromOrderRequest;
import payment.model.DeleteSpecialKeywordFromOrderRequest;
import payment.model.DeleteSpecialKeywordsRequest;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import payment.model.AlternativeOfferConfirmationJob;
import payment.model.InsuranceExchangeResponse;
import payment.model.DeleteSpecialKeywordsRequest;
import payment.model.DeleteSpecialServiceRequestFromOrderRequest;
import payment.model.DeleteSpecialServiceRequestsFromOrderRequest;
import payment.model.AlternativeOfferConfirmationJobRequest;
import payment.model.ExchangeHotelsInOrderRequest;
import payment.model.ExchangeInsurancesInOrderRequest;
import payment.model.HotelExchangeItemsListReply;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import payment.model.TicketingArrangementsResponse;
import payment.model.OrderResponse;
import payment.model.OrderTravelersResponse;
import payment.model.AddAPISResponse;
import payment.model.PatchOrderTravelersRequest;
import payment.model.OrderContactResponse;
import payment.model.ReplaceTicketingArrangementsRequest;
import payment.model.ContactsListReply;
import payment.model.RepriceOrderRequest;
import payment.model.RetrieveApisRequest;
import payment.model.RetrieveContactRequest;
import payment.model.RetrieveContactsRequest;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener;
import com.dalrotia.mirivex.plugins.ReplyPlugin;
import com.dalrotia.mirivex.plugins.RequestContext;
import com.dalrotia.mirivex.plugins.RequestPlugin;
import java.util.HashMap;
import java.util.Map;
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
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
import com.dalrotia.mirivex.invoker.Pair2;
import com.dalrotia.mirivex.invoker.ProgressRequestListener2;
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
import payment.model.RemarksFromOrderRequest;
import payment.model.RetrieveSeatRequest;
import payment.model.RetrieveSeatsRequest;
import payment.model.RetrieveServiceRequest;
import payment.model.RetrieveServicesRequest;
import payment.model.SpecialKeywordFromOrderRequest;
import payment.model.SeatReply;
import payment.model.SeatsOrderResponse;
import payment.model.ServiceReply;
import payment.model.AddServicesToOrderResponse;
import payment.model.RemarksListReply;
import payment.model.SpecialKeywordReply;
import com.dalrotia.mirivex.ApiConfig;
import com.dalrotia.mirivex.ApiService;
import com.dalrotia.mirivex.invoker.ApiCallback;
import com.dalrotia.mirivex.invoker.ApiClient;
import com.dalrotia.mirivex.invoker.ApiException;
import com.dalrotia.mirivex.invoker.ApiResponse;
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
import java.util.Map.Entry;
import payment.model.IssuedTravelDocuments;
import payment.model.RetrieveSpecialKeywordsRequest;
import payment.model.RetrieveSpecialServiceRequestRequest;
import payment.model.RetrieveSpecialServiceRequestsRequest;
import payment.model.RetrieveTravelDocumentRequest;
import payment.model.RetrieveTravelDocumentsRequest;
import payment.model.SpecialKeywordFromOrderRequest;
import payment.model.SpecialKeywordReply;
import payment.model.SpecialKeywordsListReply;
import payment.model.SpecialServiceRequest2;
import payment.model.AddSpecialServiceRequestsToOrderResponse;
import payment.model.TravelDocument2;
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
import okhttp3.Call;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import payment.model.IssuedTravelDocuments;
import payment.model.PatchedTraveler;
import payment.model.OrderTravelersResponse;
import payment.model.UpdateContactInOrderRequest;
import payment.model.UpdateContactsInOrderRequest;
import payment.model.RetrieveTravelDocumentsRequest;
import payment.model.RetrieveTravelersFromOrderRequest;
import payment.model.RetrieveTravelersRequest;
import payment.model.OrderContactResponse;
import payment.model.ContactsListReply;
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
import okhttp3.Call;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
 * Each ...ValidateBeforeCall method rejects a request whose required fields are null with an
 * ApiException before the matching ...Call method is invoked, so no call object is built from an
 * incomplete request. The checks run in a fixed order and stop at the first null, so the message
 * names only one missing field even when several are absent. Only null is rejected; blank or empty
 * values pass through unchanged. A null request object itself fails with a NullPointerException
 * from its first getter, not with an ApiException.
 */
public class OrderApi {
    /**
     * Runs the built calls; acknowledgeAsync hands its call to executeAsync on this client.
     */
    /**
     * This client builds and executes every call, escapes path values, and formats query pairs.
     */
    /**
     * Every method here dereferences apiClient, so it must be set before any call. It performs the
     * escaping, parameter conversion, header selection, call building and execution.
     */
    /**
     * requestPlugins may be null, and then no request rewriting happens. replyPlugins is passed to
     * every execute and executeAsync call in this class.
     */
  /**
   * Builds and runs every call: path escaping, header selection, pair encoding and execution all
   * go through it.
   */
    /**
     * Every call is built and executed through this client.
     */
  /**
   * Builds, sends and deserializes every call; this class only assembles the parts.
   */
	/**
	 * Escapes path values, turns request fields into query pairs, picks the headers, and builds
	 * and runs every call.
	 */
  /**
   * Every request method uses this to escape path values, build calls and execute them. The
   * constructor taking only plugin lists leaves it null.
   */
    private ApiClient apiClient;
    /**
     * When null, the request transformation stage is skipped in every Call method.
     */
    /**
     * When null, the plugin pass is skipped and each request goes out exactly as built. When
     * non-null, even an empty list makes every build create a RequestContext.
     */
  /**
   * May be null. Each *Call method then builds the request exactly as taken from the request
   * object, and no RequestContext is created.
   */
  /**
   * When null, every call builder skips the plugin stage entirely. Plugins are applied in list
   * order.
   */
    /**
     * When this list is null, the whole plugin stage in every Call builder is skipped and the
     * request goes out exactly as built.
     */
  /**
   * When this list is null, every builder skips the rewrite stage and sends the request exactly as
   * assembled.
   */
    /**
     * When null, the call builders skip the plugin step entirely.
     */
    /**
     * May be null, and then the builders skip the plugin step entirely. When set, every plugin
     * runs on every request, in list order.
     */
  /**
   * When null, the plugin block in every call builder is skipped and the request goes out exactly
   * as built.
   */
  /**
   * May be null, in which case requests are built without any plugin step.
   */
    /**
     * Null skips the plugin pass entirely. When it is set, each plugin may rewrite headers, query
     * parameters, body, base URL and path.
     */
	/**
	 * Request plugins rewrite every call built here. A null list turns the plugin pass off.
	 */
  /**
   * When null, the Call builders skip the plugin pass entirely. Otherwise the plugins run in list
   * order on every build.
   */
    private List<RequestPlugin> requestPlugins;
    /**
     * Passed as-is to executeAsync with the call; the shown methods neither read nor change the
     * list.
     */
    /**
     * These are passed as given to execute and executeAsync for each reply type.
     */
    /**
     * This class never reads or changes these; they are handed to execute and executeAsync.
     */
  /**
   * Passed unchanged to every execute and executeAsync call, together with the service and
   * operation name.
   */
    /**
     * Handed unchanged to apiClient.execute and executeAsync with every call; this class never
     * reads it.
     */
  /**
   * Passed unchanged to every execute and executeAsync call, along with the DAPI type and the
   * operation name.
   */
    /**
     * Passed to execute and executeAsync with every call. The shown code never checks it for null.
     */
    /**
     * Passed unchanged to every execute and executeAsync call.
     */
  /**
   * Handed to every execute and executeAsync call together with ApiService.DAPI and the operation
   * name.
   */
  /**
   * Passed unchanged to every execute and executeAsync call.
   */
    /**
     * Handed unchanged to both execute and executeAsync, so sync and async calls see the same
     * reply processing.
     */
	/**
	 * Handed unchanged to every execute and executeAsync call. The reply plugins run along with
	 * the given operation name.
	 */
  /**
   * Passed as given to every execute and executeAsync call, together with ApiService.DAPI and the
   * operation name.
   */
    private List<ReplyPlugin> replyPlugins;

    /**
     * The client is read from Configuration2 once, when the object is constructed. A later change
     * to the default client does not affect instances that already exist.
     */
    public OrderApi() {
        this(Configuration.getDefaultApiClient());
    }

    /**
     * orderId is checked before the acknowledge body, so a request missing both reports the
     * orderId. Neither listener is checked, so either one may be null at this point. What a null
     * listener means is decided by acknowledgeCall.
     */
    private Call acknowledgeValidateBeforeCall(AcknowledgeRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling acknowledge(Async)");
        }
        if (request.getAcknowledgeRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAcknowledgeRequest()' when calling acknowledge(Async)");
        }
        return acknowledgeCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The travelerId is required between orderId and the body. deleteAPISFromOrder requires the
     * same orderId and travelerId pair.
     */
    private Call addAPISToOrderValidateBeforeCall(AddAPISRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addAPISToOrder(Async)");
        }
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling addAPISToOrder(Async)");
        }
        if (request.getPostAPISBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostAPISBody()' when calling addAPISToOrder(Async)");
        }
        return addAPISToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the contacts body.
     */
    private Call addContactsToOrderValidateBeforeCall(AddContactsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addContactsToOrder(Async)");
        }
        if (request.getPostContactsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostContactsBody()' when calling addContactsToOrder(Async)");
        }
        return addContactsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the FOID body.
     */
    private Call addFOIDToOrderValidateBeforeCall(AddFOIDToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addFOIDToOrder(Async)");
        }
        if (request.getPostFOIDBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostFOIDBody()' when calling addFOIDToOrder(Async)");
        }
        return addFOIDToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the frequent flyer cards body.
     */
    private Call addFrequentFlyerCardsToOrderValidateBeforeCall(AddFrequentFlyerCardsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addFrequentFlyerCardsToOrder(Async)");
        }
        if (request.getPostFrequentFlyerCardsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostFrequentFlyerCardsBody()' when calling addFrequentFlyerCardsToOrder(Async)");
        }
        return addFrequentFlyerCardsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the hotels body.
     */
    private Call addHotelsToOrderValidateBeforeCall(AddHotelsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addHotelsToOrder(Async)");
        }
        if (request.getPostHotelsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostHotelsBody()' when calling addHotelsToOrder(Async)");
        }
        return addHotelsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the insurances body.
     */
    private Call addInsurancesToOrderValidateBeforeCall(AddInsurancesToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addInsurancesToOrder(Async)");
        }
        if (request.getPostInsurancesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostInsurancesBody()' when calling addInsurancesToOrder(Async)");
        }
        return addInsurancesToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the other-service-informations body.
     */
    private Call addOtherServiceInformationsToOrderValidateBeforeCall(AddOtherServiceInformationsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addOtherServiceInformationsToOrder(Async)");
        }
        if (request.getPostOtherServiceInformationsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostOtherServiceInformationsBody()' when calling addOtherServiceInformationsToOrder(Async)");
        }
        return addOtherServiceInformationsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the remarks body.
     */
    private Call addRemarksToOrderValidateBeforeCall(AddRemarksToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addRemarksToOrder(Async)");
        }
        if (request.getPostRemarksBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostRemarksBody()' when calling addRemarksToOrder(Async)");
        }
        return addRemarksToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the seats body.
     */
    private Call addSeatsToOrderValidateBeforeCall(AddSeatsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addSeatsToOrder(Async)");
        }
        if (request.getPostOrderSeatsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostOrderSeatsBody()' when calling addSeatsToOrder(Async)");
        }
        return addSeatsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the services body.
     */
    private Call addServicesToOrderValidateBeforeCall(AddServicesToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addServicesToOrder(Async)");
        }
        if (request.getPostOrderServicesBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostOrderServicesBody()' when calling addServicesToOrder(Async)");
        }
        return addServicesToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the special keywords body.
     */
    private Call addSpecialKeywordsToOrderValidateBeforeCall(AddSpecialKeywordsToOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addSpecialKeywordsToOrder(Async)");
        }
        if (request.getPostSpecialKeywordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostSpecialKeywordsBody()' when calling addSpecialKeywordsToOrder(Async)");
        }
        return addSpecialKeywordsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires orderId, then the special service requests body.
     */
    private Call addSpecialServiceRequestsToOrderValidateBeforeCall(AddSpecialServiceRequestsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling addSpecialServiceRequestsToOrder(Async)");
        }
        if (request.getPostSpecialServiceRequestsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostSpecialServiceRequestsBody()' when calling addSpecialServiceRequestsToOrder(Async)");
        }
        return addSpecialServiceRequestsToOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The confirmation body is required; a request holding only the orderId is rejected before
     * airBoundExchangesConfirmationCall runs.
     */
    private Call airBoundExchangesConfirmationValidateBeforeCall(AirBoundExchangesConfirmationRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling airBoundExchangesConfirmation(Async)");
        }
        if (request.getAirBoundExchangesConfirmationBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getAirBoundExchangesConfirmationBody()' when calling airBoundExchangesConfirmation(Async)");
        }
        return airBoundExchangesConfirmationCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Only orderId is required, and nothing else in the request is checked. A cancel-and-refund
     * request with no other fields set still reaches cancelAndRefundOrderCall.
     */
    private Call cancelAndRefundOrderValidateBeforeCall(CancelAndRefundOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling cancelAndRefundOrder(Async)");
        }
        return cancelAndRefundOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * As with the other cancel operations, orderId is the only required field.
     */
    private Call cancelHotelsFromOrderValidateBeforeCall(CancelHotelsFromOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling cancelHotelsFromOrder(Async)");
        }
        return cancelHotelsFromOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * orderId is the only required field; any other request content is left to cancelOrderCall.
     */
    private Call cancelOrderValidateBeforeCall(CancelOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling cancelOrder(Async)");
        }
        return cancelOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Even though this is an eligibility check, it still requires a body
     * (getPostHotelsExchangeBody) as well as the orderId.
     */
    private Call checkHotelExchangeEligibilityValidateBeforeCall(CheckHotelExchangeEligibilityRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling checkHotelExchangeEligibility(Async)");
        }
        if (request.getPostHotelsExchangeBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostHotelsExchangeBody()' when calling checkHotelExchangeEligibility(Async)");
        }
        return checkHotelExchangeEligibilityCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The refund eligibility check requires the informative refund body in addition to the
     * orderId.
     */
    private Call checkHotelRefundEligibilityValidateBeforeCall(CheckHotelRefundEligibilityRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling checkHotelRefundEligibility(Async)");
        }
        if (request.getPostHotelsInformativeRefundBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostHotelsInformativeRefundBody()' when calling checkHotelRefundEligibility(Async)");
        }
        return checkHotelRefundEligibilityCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * The insurance exchange check requires the exchange body in addition to the orderId.
     */
    private Call checkInsuranceExchangeEligibilityValidateBeforeCall(CheckInsuranceExchangeEligibilityRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling checkInsuranceExchangeEligibility(Async)");
        }
        if (request.getPostInsurancesExchangeBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPostInsurancesExchangeBody()' when calling checkInsuranceExchangeEligibility(Async)");
        }
        return checkInsuranceExchangeEligibilityCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Requires the same two fields as createAsynchronousJobForAlternativeOfferConfirmation, so any
     * request that passes one of these checks also passes the other.
     */
    private Call confirmAlternativeOfferValidateBeforeCall(ConfirmAlternativeOfferRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling confirmAlternativeOffer(Async)");
        }
        if (request.getAlternativeOfferConfirmationRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAlternativeOfferConfirmationRequest()' when calling confirmAlternativeOffer(Async)");
        }
        return confirmAlternativeOfferCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Same three-field rule and order as createOrderChangesPaymentRecords: orderId, then
     * orderChangeId, then the confirm body.
     */
    private Call confirmOrderChangesPaymentRecordsValidateBeforeCall(ConfirmOrderChangesPaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling confirmOrderChangesPaymentRecords(Async)");
        }
        if (request.getOrderChangeId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderChangeId()' when calling confirmOrderChangesPaymentRecords(Async)");
        }
        if (request.getConfirmPaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getConfirmPaymentRecordsBody()' when calling confirmOrderChangesPaymentRecords(Async)");
        }
        return confirmOrderChangesPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Unlike confirmOrderChangesPaymentRecords, no orderChangeId is required here. Only orderId
     * and the confirm body are checked, in that order.
     */
    private Call confirmPaymentRecordsValidateBeforeCall(ConfirmPaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling confirmPaymentRecords(Async)");
        }
        if (request.getConfirmPaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getConfirmPaymentRecordsBody()' when calling confirmPaymentRecords(Async)");
        }
        return confirmPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Uses the same field rule as confirmAlternativeOffer: orderId first, then
     * getAlternativeOfferConfirmationRequest().
     */
    private Call createAsynchronousJobForAlternativeOfferConfirmationValidateBeforeCall(CreateAsynchronousJobForAlternativeOfferConfirmationRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling createAsynchronousJobForAlternativeOfferConfirmation(Async)");
        }
        if (request.getAlternativeOfferConfirmationRequest() == null) {
            throw new ApiException("Missing the required parameter 'request.getAlternativeOfferConfirmationRequest()' when calling createAsynchronousJobForAlternativeOfferConfirmation(Async)");
        }
        return createAsynchronousJobForAlternativeOfferConfirmationCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Order-change payment records need both the orderId and the orderChangeId, and the body is
     * checked last. A request missing all three reports only the orderId, and one missing the
     * change id and the body reports only the change id.
     */
    private Call createOrderChangesPaymentRecordsValidateBeforeCall(CreateOrderChangesPaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling createOrderChangesPaymentRecords(Async)");
        }
        if (request.getOrderChangeId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderChangeId()' when calling createOrderChangesPaymentRecords(Async)");
        }
        if (request.getCreatePaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getCreatePaymentRecordsBody()' when calling createOrderChangesPaymentRecords(Async)");
        }
        return createOrderChangesPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * This is the one method in the class that does not require an orderId. cartId is the single
     * required field, and no other field of the request is checked before createOrderCall runs.
     */
    private Call createOrderValidateBeforeCall(CreateOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getCartId() == null) {
            throw new ApiException("Missing the required parameter 'request.getCartId()' when calling createOrder(Async)");
        }
        return createOrderCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Unlike createOrderChangesPaymentRecords, no orderChangeId is required. Only orderId and the
     * create body are checked, in that order.
     */
    private Call createPaymentRecordsValidateBeforeCall(CreatePaymentRecordsRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling createPaymentRecords(Async)");
        }
        if (request.getCreatePaymentRecordsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getCreatePaymentRecordsBody()' when calling createPaymentRecords(Async)");
        }
        return createPaymentRecordsCall(request, progressRequestListener2, progressRequestListener);
    }

    /**
     * Three fields are required here, checked in the order orderId, travelerId, then
     * regulatoryApisDetailIds. The detail ids are only tested for null, so an empty value still
     * reaches deleteAPISFromOrderCall.
     */
    private Call deleteAPISFromOrderValidateBeforeCall(DeleteAPISFromOrderRequest request, ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener) throws ApiException {
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling deleteAPISFromOrder(Async)");
        }
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling deleteAPISFromOrder(Async)");
        }
        if (request.getRegulatoryApisDetailIds() == null) {
            throw new ApiException("Missing the required parameter 'request.getRegulatoryApisDetailIds()' when calling deleteAPISFromOrder(Async)");
        }
        return deleteAPISFromOrderCall(request, progressRequestListener2, progressRequestListener);
    }

/**
 * Pre-flight checks for order operations. Each ...ValidateBeforeCall method throws ApiException
 * when a required request field is null. Only after every check passes does it build the ApiCall
 * through the matching ...Call method, so a request that fails a check never produces a call
 * object. Only null is rejected: empty strings and empty id lists get through. The request itself
 * must be non-null, because a null request fails with a NullPointerException on its first getter
 * rather than with an ApiException. Both progress listeners are handed on unchanged.
 */

	private Call deleteContactFromOrderValidateBeforeCall(DeleteContactFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		// orderId is always checked before the item id. A request missing both therefore reports
		// orderId only, and callers learn of one missing field per attempt.
		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteContactFromOrder(Async)");
		}

		if (request.getContactId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getContactId()' when calling deleteContactFromOrder(Async)");
		}

		// The call is built only after both checks have passed. Moving this line above them would
		// create a call for an incomplete request.
		Call call = deleteContactFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteContactsFromOrderValidateBeforeCall(DeleteContactsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteContactsFromOrder(Async)");
		}

		// A null list is rejected but an empty list is not, so a request naming zero contacts
		// still produces a call.
		if (request.getContactIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getContactIds()' when calling deleteContactsFromOrder(Async)");
		}

		Call call = deleteContactsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteFOIDFromOrderValidateBeforeCall(DeleteFOIDFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteFOIDFromOrder(Async)");
		}

		// The identification detail ids must be non-null; an empty collection passes, as with the
		// other bulk deletes.
		if (request.getFormOfIdentificationDetailIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getFormOfIdentificationDetailIds()' when calling deleteFOIDFromOrder(Async)");
		}

		Call call = deleteFOIDFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteFrequentFlyerCardFromOrderValidateBeforeCall(DeleteFrequentFlyerCardFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteFrequentFlyerCardFromOrder(Async)");
		}

		if (request.getFrequentFlyerCardId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getFrequentFlyerCardId()' when calling deleteFrequentFlyerCardFromOrder(Async)");
		}

		Call call = deleteFrequentFlyerCardFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteFrequentFlyerCardsFromOrderValidateBeforeCall(DeleteFrequentFlyerCardsFromOrderRequest request, 
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteFrequentFlyerCardsFromOrder(Async)");
		}

		if (request.getFrequentFlyerCardsIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getFrequentFlyerCardsIds()' when calling deleteFrequentFlyerCardsFromOrder(Async)");
		}

		Call call = deleteFrequentFlyerCardsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}	

	/**
	 * This method is marked deprecated, yet it still enforces the same rule as its neighbours:
	 * both orderId and ids must be non-null.
	 */
	@Deprecated
	private Call deleteHotelsFromOrderValidateBeforeCall(DeleteHotelsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteHotelsFromOrder(Async)");
		}

		// The generic getIds() name is the hotel id list for this request type, and it is required
		// like the other id lists.
		if (request.getIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getIds()' when calling deleteHotelsFromOrder(Async)");
		}

		Call call = deleteHotelsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteInsurancesFromOrderValidateBeforeCall(DeleteInsurancesFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteInsurancesFromOrder(Async)");
		}

		if (request.getInsuranceIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getInsuranceIds()' when calling deleteInsurancesFromOrder(Async)");
		}

		Call call = deleteInsurancesFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Single-id variant of deleteOtherServiceInformationsFromOrder. Its method name and error text
	 * spell the operation deleteOTherServiceInformationFromOrder, so anything matching on the
	 * message must use that exact casing.
	 */
	private Call deleteOTherServiceInformationFromOrderValidateBeforeCall(DeleteOtherServiceInformationFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteOTherServiceInformationFromOrder(Async)");
		}

		if (request.getOtherServiceInformationId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOtherServiceInformationId()' when calling deleteOTherServiceInformationFromOrder(Async)");
		}

		Call call = deleteOTherServiceInformationFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteOtherServiceInformationsFromOrderValidateBeforeCall(DeleteOtherServiceInformationsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteOtherServiceInformationsFromOrder(Async)");
		}

		if (request.getOtherServiceInformationIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOtherServiceInformationIds()' when calling deleteOtherServiceInformationsFromOrder(Async)");
		}

		Call call = deleteOtherServiceInformationsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * orderId is the only field checked here. The request goes out with whatever else it carries,
	 * and no other field of it can cause an ApiException at this stage.
	 */
	private Call deletePaymentRecordsValidateBeforeCall(DeletePaymentRecordsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deletePaymentRecords(Async)");
		}

		Call call = deletePaymentRecordsCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteRemarkFromOrderValidateBeforeCall(DeleteRemarkFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteRemarkFromOrder(Async)");
		}

		// Single-remark variant; remarkId must be non-null, and an empty value is not rejected
		// here.
		if (request.getRemarkId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getRemarkId()' when calling deleteRemarkFromOrder(Async)");
		}

		Call call = deleteRemarkFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteRemarksFromOrderValidateBeforeCall(DeleteRemarksFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteRemarksFromOrder(Async)");
		}

		if (request.getRemarkIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getRemarkIds()' when calling deleteRemarksFromOrder(Async)");
		}

		Call call = deleteRemarksFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSeatFromOrderValidateBeforeCall(DeleteSeatFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSeatFromOrder(Async)");
		}

		// Single-seat variant; seatId is required in addition to orderId.
		if (request.getSeatId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSeatId()' when calling deleteSeatFromOrder(Async)");
		}
		
		Call call = deleteSeatFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSeatsFromOrderValidateBeforeCall(DeleteSeatsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSeatsFromOrder(Async)");
		}

		// Bulk seat variant; the seatIds list must be non-null, but an empty list passes.
		if (request.getSeatIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSeatIds()' when calling deleteSeatsFromOrder(Async)");
		}
		
		Call call = deleteSeatsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteServiceFromOrderValidateBeforeCall(DeleteServiceFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteServiceFromOrder(Async)");
		}

		// Single-service variant; serviceId is required in addition to orderId.
		if (request.getServiceId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getServiceId()' when calling deleteServiceFromOrder(Async)");
		}

		Call call = deleteServiceFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteServicesFromOrderValidateBeforeCall(DeleteServicesFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteServicesFromOrder(Async)");
		}

		if (request.getServiceIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getServiceIds()' when calling deleteServicesFromOrder(Async)");
		}

		Call call = deleteServicesFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSpecialKeywordFromOrderValidateBeforeCall(DeleteSpecialKeywordFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialKeywordFromOrder(Async)");
		}

		if (request.getSpecialKeywordId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialKeywordId()' when calling deleteSpecialKeywordFromOrder(Async)");
		}

		Call call = deleteSpecialKeywordFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * The request type is DeleteSpecialKeywordsRequest, while the operation named in the error
	 * text is deleteSpecialKeywordsFromOrder. Searches by either name find only one of the two.
	 */
	private Call deleteSpecialKeywordsFromOrderValidateBeforeCall(DeleteSpecialKeywordsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialKeywordsFromOrder(Async)");
		}

		if (request.getSpecialKeywordIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialKeywordIds()' when calling deleteSpecialKeywordsFromOrder(Async)");
		}

		Call call = deleteSpecialKeywordsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSpecialServiceRequestFromOrderValidateBeforeCall(DeleteSpecialServiceRequestFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialServiceRequestFromOrder(Async)");
		}

		// Single special-service-request variant; only the null case of the id is refused here.
		if (request.getSpecialServiceRequestId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialServiceRequestId()' when calling deleteSpecialServiceRequestFromOrder(Async)");
		}

		Call call = deleteSpecialServiceRequestFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call deleteSpecialServiceRequestsFromOrderValidateBeforeCall(DeleteSpecialServiceRequestsFromOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling deleteSpecialServiceRequestsFromOrder(Async)");
		}

		// Bulk variant; the id list must be non-null, and an empty list still produces a call.
		if (request.getSpecialServiceRequestIds() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getSpecialServiceRequestIds()' when calling deleteSpecialServiceRequestsFromOrder(Async)");
		}

		Call call = deleteSpecialServiceRequestsFromOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call exchangeHotelsInOrderValidateBeforeCall(ExchangeHotelsInOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling exchangeHotelsInOrder(Async)");
		}

		// The exchange body is required as a whole, and none of its contents are inspected here.
		if (request.getPostHotelsExchangeBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPostHotelsExchangeBody()' when calling exchangeHotelsInOrder(Async)");
		}

		Call call = exchangeHotelsInOrderCall(request, progressListener2, progressListener);
		return call;
	}

	private Call exchangeInsurancesInOrderValidateBeforeCall(ExchangeInsurancesInOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling exchangeInsurancesInOrder(Async)");
		}

		// Same rule as the hotel exchange: orderId and the insurance exchange body must both be
		// non-null.
		if (request.getPostInsurancesExchangeBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPostInsurancesExchangeBody()' when calling exchangeInsurancesInOrder(Async)");
		}

		Call call = exchangeInsurancesInOrderCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Named as a read, but it is guarded like the single-item deletes: both the order id and the
	 * job id must be set.
	 */
	private Call getAlternativeOfferConfirmationJobValidateBeforeCall(AlternativeOfferConfirmationJobRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling getAlternativeOfferConfirmationJob(Async)");
		}

		if (request.getAlternativeOfferConfirmationJobId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getAlternativeOfferConfirmationJobId()' when calling getAlternativeOfferConfirmationJob(Async)");
		}

		Call call = getAlternativeOfferConfirmationJobCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * This is the only check method here that tests no field and declares no ApiException. Every
	 * request, a null one included, is passed straight to getListOfOrderPreviewsCall, so any rule
	 * on its content has to be enforced past this point.
	 */
	private Call getListOfOrderPreviewsValidateBeforeCall(GetListOfOrderPreviewsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener) {

		Call call = getListOfOrderPreviewsCall(request, progressListener2, progressListener);
		return call;
	}

	private Call getOrderEligibilitiesValidateBeforeCall(GetOrderEligibilitiesRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling getOrderEligibilities(Async)");
		}

		// targetAction must be non-null. Its value is not checked against any set of allowed
		// actions here.
		if (request.getTargetAction() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getTargetAction()' when calling getOrderEligibilities(Async)");
		}

		Call call = getOrderEligibilitiesCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Only orderId is required; no other field of the request is checked before the call is built.
	 */
	private Call issueTravelDocumentsValidateBeforeCall(IssueTravelDocumentsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling issueTravelDocuments(Async)");
		}

		Call call = issueTravelDocumentsCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Three required fields, checked in the order orderId, travelerId, body. Only the first null
	 * one is reported.
	 */
	private Call patchOrderTravelerValidateBeforeCall(PatchOrderTravelerRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling patchOrderTraveler(Async)");
		}

		if (request.getTravelerId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getTravelerId()' when calling patchOrderTraveler(Async)");
		}

		// The patch body is required even though travelerId already identifies the target, so a
		// request with no changes is refused.
		if (request.getPatchTravelerBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPatchTravelerBody()' when calling patchOrderTraveler(Async)");
		}

		Call call = patchOrderTravelerCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * Bulk counterpart of patchOrderTraveler with no per-traveler id. Only orderId and the body
	 * are required.
	 */
	private Call patchOrderTravelersValidateBeforeCall(PatchOrderTravelersRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling patchOrderTravelers(Async)");
		}

		if (request.getPatchTravelersBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getPatchTravelersBody()' when calling patchOrderTravelers(Async)");
		}

		Call call = patchOrderTravelersCall(request, progressListener2, progressListener);
		return call;
	}

	private Call replaceTicketingArrangementsValidateBeforeCall(ReplaceTicketingArrangementsRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling replaceTicketingArrangements(Async)");
		}

		// The arrangements body must be non-null; its contents pass through unchecked.
		if (request.getTicketingArrangementsBody() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getTicketingArrangementsBody()' when calling replaceTicketingArrangements(Async)");
		}

		Call call = replaceTicketingArrangementsCall(request, progressListener2, progressListener);
		return call;
	}

	/**
	 * As with deletePaymentRecords and issueTravelDocuments, orderId alone is required before the
	 * call is built.
	 */
	private Call repriceOrderValidateBeforeCall(RepriceOrderRequest request,
			final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressListener)
			throws ApiException {

		if (request.getOrderId() == null) {
			throw new ApiException(
					"Missing the required parameter 'request.getOrderId()' when calling repriceOrder(Async)");
		}

		Call call = repriceOrderCall(request, progressListener2, progressListener);
		return call;
	}

/**
 * Client for order-level operations. Each private ...ValidateBeforeCall method rejects a request
 * whose required fields are null with an ApiException before the matching ...Call builder runs, so
 * no call object is ever built for an incomplete request.
 */

    /**
     * Requires both the order id and the traveler id. The checks run in order, so a request
     * missing both reports only the order id. Only null is rejected; the values themselves are not
     * inspected. A null request fails with NullPointerException on the first getter, not with
     * ApiException.
     */
    private Call retrieveAPISFromOrderValidateBeforeCall(RetrieveApisRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveAPISFromOrder(Async)");
        }
        // verify the required parameter 'request.getTravelerId()' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling retrieveAPISFromOrder(Async)");
        }

        // Reached only when both ids are non-null; the two listeners are passed on untouched, in
        // the same positions.
        return retrieveAPISFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Same pattern for a single contact: the order id is checked first, then the contact id.
     */
    private Call retrieveContactFromOrderValidateBeforeCall(RetrieveContactRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveContactFromOrder(Async)");
        }
        // verify the required parameter 'request.getContactId()' is set
        if (request.getContactId() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactId()' when calling retrieveContactFromOrder(Async)");
        }

        return retrieveContactFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked, unlike the single-contact path, which also
     * needs a contact id.
     */
    private Call retrieveContactsFromOrderValidateBeforeCall(RetrieveContactsRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveContactsFromOrder(Async)");
        }

        return retrieveContactsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Only the order id is checked here.
     */
    private Call retrieveFOIDFromOrderValidateBeforeCall(RetrieveFoidRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveFOIDFromOrder(Async)");
        }

        return retrieveFOIDFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the frequent flyer card id.
     */
    private Call retrieveFrequentFlyerCardFromOrderValidateBeforeCall(RetrieveFrequentFlyerCardRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveFrequentFlyerCardFromOrder(Async)");
        }
        // verify the required parameter 'request.getFrequentFlyerCardId()' is set
        if (request.getFrequentFlyerCardId() == null) {
            throw new ApiException("Missing the required parameter 'request.getFrequentFlyerCardId()' when calling retrieveFrequentFlyerCardFromOrder(Async)");
        }

        return retrieveFrequentFlyerCardFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveFrequentFlyerCardsFromOrderValidateBeforeCall(RetrieveFrequentFlyerCardsRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveFrequentFlyerCardsFromOrder(Async)");
        }

        return retrieveFrequentFlyerCardsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the order change id; a request with neither is reported
     * for the order id.
     */
    private Call retrieveOrderChangeValidateBeforeCall(RetrieveOrderChangeRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOrderChange(Async)");
        }
        // verify the required parameter 'request.getOrderChangeId()' is set
        if (request.getOrderChangeId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderChangeId()' when calling retrieveOrderChange(Async)");
        }

        return retrieveOrderChangeCall(request, requestListener, responseListener);
    }

    // Declares no checked exception: anything thrown is rethrown unchecked.
    private Call retrieveOrderValidateBeforeCall(RetrieveOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) {
        // The try covers both the id check and retrieveOrderCall, so the ApiException thrown just
        // below is caught by this method's own catch instead of leaving as a declared checked
        // exception.
        try {
            // verify the required parameter 'request.getOrderId()' is set
            if (request.getOrderId() == null) {
                throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOrder(Async)");
            }

            return retrieveOrderCall(request, requestListener, responseListener);
        } catch (Throwable undeclared) {
            // Catching Throwable also takes in Errors and runtime exceptions from
            // retrieveOrderCall, so every failure of this method leaves through this one
            // statement. Writing it as a throw tells the compiler the branch cannot complete
            // normally, so no return is needed after the catch.
            throw rethrow$(undeclared);
        }
    }

    /**
     * The order id is checked first, then the other service information id.
     */
    private Call retrieveOtherServiceInformationFromOrderValidateBeforeCall(RetrieveOtherServiceInformationFromOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOtherServiceInformationFromOrder(Async)");
        }
        // verify the required parameter 'request.getOtherServiceInformationId()' is set
        if (request.getOtherServiceInformationId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOtherServiceInformationId()' when calling retrieveOtherServiceInformationFromOrder(Async)");
        }

        return retrieveOtherServiceInformationFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveOtherServiceInformationsFromOrderValidateBeforeCall(RetrieveOtherServiceInformationsFromOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveOtherServiceInformationsFromOrder(Async)");
        }

        return retrieveOtherServiceInformationsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the remark id.
     */
    private Call retrieveRemarkFromOrderValidateBeforeCall(RetrieveRemarkFromOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveRemarkFromOrder(Async)");
        }
        // verify the required parameter 'request.getRemarkId()' is set
        if (request.getRemarkId() == null) {
            throw new ApiException("Missing the required parameter 'request.getRemarkId()' when calling retrieveRemarkFromOrder(Async)");
        }

        return retrieveRemarkFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Takes a RemarksFromOrderRequest; only the order id is checked.
     */
    private Call retrieveRemarksFromOrderValidateBeforeCall(RemarksFromOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveRemarksFromOrder(Async)");
        }

        return retrieveRemarksFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the seat id.
     */
    private Call retrieveSeatFromOrderValidateBeforeCall(RetrieveSeatRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSeatFromOrder(Async)");
        }
        // verify the required parameter 'request.getSeatId()' is set
        if (request.getSeatId() == null) {
            throw new ApiException("Missing the required parameter 'request.getSeatId()' when calling retrieveSeatFromOrder(Async)");
        }

        return retrieveSeatFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveSeatsFromOrderValidateBeforeCall(RetrieveSeatsRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSeatsFromOrder(Async)");
        }

        return retrieveSeatsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the service id.
     */
    private Call retrieveServiceFromOrderValidateBeforeCall(RetrieveServiceRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveServiceFromOrder(Async)");
        }
        // verify the required parameter 'request.getServiceId()' is set
        if (request.getServiceId() == null) {
            throw new ApiException("Missing the required parameter 'request.getServiceId()' when calling retrieveServiceFromOrder(Async)");
        }

        return retrieveServiceFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveServicesFromOrderValidateBeforeCall(RetrieveServicesRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveServicesFromOrder(Async)");
        }

        return retrieveServicesFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Takes a SpecialKeywordFromOrderRequest; the order id is checked first, then the special
     * keyword id.
     */
    private Call retrieveSpecialKeywordFromOrderValidateBeforeCall(SpecialKeywordFromOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialKeywordFromOrder(Async)");
        }
        // verify the required parameter 'request.getSpecialKeywordId()' is set
        if (request.getSpecialKeywordId() == null) {
            throw new ApiException("Missing the required parameter 'request.getSpecialKeywordId()' when calling retrieveSpecialKeywordFromOrder(Async)");
        }

        return retrieveSpecialKeywordFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveSpecialKeywordsFromOrderValidateBeforeCall(RetrieveSpecialKeywordsRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialKeywordsFromOrder(Async)");
        }

        return retrieveSpecialKeywordsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the special service request id.
     */
    private Call retrieveSpecialServiceRequestFromOrderValidateBeforeCall(RetrieveSpecialServiceRequestRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialServiceRequestFromOrder(Async)");
        }
        // verify the required parameter 'request.getSpecialServiceRequestId()' is set
        if (request.getSpecialServiceRequestId() == null) {
            throw new ApiException("Missing the required parameter 'request.getSpecialServiceRequestId()' when calling retrieveSpecialServiceRequestFromOrder(Async)");
        }

        return retrieveSpecialServiceRequestFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveSpecialServiceRequestsFromOrderValidateBeforeCall(RetrieveSpecialServiceRequestsRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveSpecialServiceRequestsFromOrder(Async)");
        }

        return retrieveSpecialServiceRequestsFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * The order id is checked first, then the travel document id.
     */
    private Call retrieveTravelDocumentValidateBeforeCall(RetrieveTravelDocumentRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelDocument(Async)");
        }
        // verify the required parameter 'request.getTravelDocumentId()' is set
        if (request.getTravelDocumentId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelDocumentId()' when calling retrieveTravelDocument(Async)");
        }

        return retrieveTravelDocumentCall(request, requestListener, responseListener);
    }

    /**
     * Plural variant: only the order id is checked.
     */
    private Call retrieveTravelDocumentsValidateBeforeCall(RetrieveTravelDocumentsRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelDocuments(Async)");
        }

        return retrieveTravelDocumentsCall(request, requestListener, responseListener);
    }

    /**
     * Unlike retrieveTravelersValidateBeforeCall, this one also requires a traveler id, so a
     * request that carries only an order id is rejected here.
     */
    private Call retrieveTravelersFromOrderValidateBeforeCall(RetrieveTravelersFromOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelersFromOrder(Async)");
        }
        // verify the required parameter 'request.getTravelerId()' is set
        if (request.getTravelerId() == null) {
            throw new ApiException("Missing the required parameter 'request.getTravelerId()' when calling retrieveTravelersFromOrder(Async)");
        }

        return retrieveTravelersFromOrderCall(request, requestListener, responseListener);
    }

    /**
     * Only the order id is required; no traveler id is checked.
     */
    private Call retrieveTravelersValidateBeforeCall(RetrieveTravelersRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling retrieveTravelers(Async)");
        }

        return retrieveTravelersCall(request, requestListener, responseListener);
    }

    /**
     * Update paths also require the patch body. It is checked last, so a request missing an id is
     * reported for the id first. A null body never reaches updateContactInOrderCall.
     */
    private Call updateContactInOrderValidateBeforeCall(UpdateContactInOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateContactInOrder(Async)");
        }
        // verify the required parameter 'request.getContactId()' is set
        if (request.getContactId() == null) {
            throw new ApiException("Missing the required parameter 'request.getContactId()' when calling updateContactInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchContactBody()' is set
        if (request.getPatchContactBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchContactBody()' when calling updateContactInOrder(Async)");
        }

        return updateContactInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Bulk update: requires the order id and the patch body, but no contact id.
     */
    private Call updateContactsInOrderValidateBeforeCall(UpdateContactsInOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateContactsInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchContactsBody()' is set
        if (request.getPatchContactsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchContactsBody()' when calling updateContactsInOrder(Async)");
        }

        return updateContactsInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Three checks, in order: order id, other service information id, then the patch body.
     */
    private Call updateOtherServiceInformationInOrderValidateBeforeCall(UpdateOtherServiceInformationInOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateOtherServiceInformationInOrder(Async)");
        }
        // verify the required parameter 'request.getOtherServiceInformationId()' is set
        if (request.getOtherServiceInformationId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOtherServiceInformationId()' when calling updateOtherServiceInformationInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchOtherServiceInformationBody()' is set
        if (request.getPatchOtherServiceInformationBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchOtherServiceInformationBody()' when calling updateOtherServiceInformationInOrder(Async)");
        }

        return updateOtherServiceInformationInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Bulk update: requires the order id and the patch body, but no per-item id.
     */
    private Call updateOtherServiceInformationsInOrderValidateBeforeCall(UpdateOtherServiceInformationsInOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateOtherServiceInformationsInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchOtherServiceInformationsBody()' is set
        if (request.getPatchOtherServiceInformationsBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchOtherServiceInformationsBody()' when calling updateOtherServiceInformationsInOrder(Async)");
        }

        return updateOtherServiceInformationsInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Three checks, in order: order id, remark id, then the patch body.
     */
    private Call updateRemarkInOrderValidateBeforeCall(UpdateRemarkInOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateRemarkInOrder(Async)");
        }
        // verify the required parameter 'request.getRemarkId()' is set
        if (request.getRemarkId() == null) {
            throw new ApiException("Missing the required parameter 'request.getRemarkId()' when calling updateRemarkInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchRemarkBody()' is set
        if (request.getPatchRemarkBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchRemarkBody()' when calling updateRemarkInOrder(Async)");
        }

        return updateRemarkInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Bulk update: requires the order id and the patch body, but no remark id.
     */
    private Call updateRemarksInOrderValidateBeforeCall(UpdateRemarksInOrderRequest request, ProgressRequestListener2 requestListener, ProgressRequestListener responseListener) throws ApiException {
        
        // verify the required parameter 'request.getOrderId()' is set
        if (request.getOrderId() == null) {
            throw new ApiException("Missing the required parameter 'request.getOrderId()' when calling updateRemarksInOrder(Async)");
        }
        // verify the required parameter 'request.getPatchRemarksBody()' is set
        if (request.getPatchRemarksBody() == null) {
            throw new ApiException("Missing the required parameter 'request.getPatchRemarksBody()' when calling updateRemarksInOrder(Async)");
        }

        return updateRemarksInOrderCall(request, requestListener, responseListener);
    }

    /**
     * Sends an acknowledge request and returns the reply data.
     * @param request the acknowledge request
     * @return AcknowledgeReply
     * @throws ApiException
     *          if fails to make API call
     */
    public AcknowledgeReply acknowledge(AcknowledgeRequest request) throws ApiException {
        // Keeps only the reply data from the with-HTTP-info result; call acknowledgeWithHttpInfo
        // directly when more than the data is needed. Any exception from it propagates unchanged.
        return acknowledgeWithHttpInfo(request).getData();
    }

    /**
     * Sends an acknowledge request asynchronously.
     * @param request the acknowledge request
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If the request fails validation
     */
    public Call acknowledgeAsync(AcknowledgeRequest request, final ApiCallback<AcknowledgeReply> callback) throws ApiException {

        // No progress listeners are attached on the async path. An ApiException from this step
        // leaves the method directly, before executeAsync runs, so the callback is never invoked
        // for it.
        Call call = acknowledgeValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic type AcknowledgeReply available at
        // runtime, which erasure would otherwise lose, and gives executeAsync the concrete reply
        // type.
        Type localVarReturnType = new TypeToken<AcknowledgeReply>(){}.getType();
        // The service tag and the "acknowledge" operation name travel with the call, and the reply
        // plugins are passed as-is.
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "acknowledge");
        // Returned once the call has been handed off; the reply arrives later through the
        // callback, so the caller gets no data here.
        return call;
    }

/**
 * Calls to the purchase order endpoints of the DX API.
 */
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
            List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
            List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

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

            List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
            List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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

            List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
            List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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

            List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
            List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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

            List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
            List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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

/**
 * Client for the purchase order endpoints.
 */
    /**
     * Build call for addHotelsToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addHotelsToOrderCall(AddHotelsToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // request must be non-null, and so must getOrderId(), whose toString() builds the path.
        // For example, orderId "ORD1" gives "/purchase/orders/ORD1/hotel-offers". The body is
        // taken as is and may be null.
        Object localVarPostBody = request.getPostHotelsBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/hotel-offers"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        // Plain query pairs go in the first list. The collection list always starts empty here and
        // can only be filled by a request plugin.
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // A null last name is left out of the query entirely rather than sent as an empty value.
        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        
        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        // Accept is added only when selectHeaderAccept returns non-null. Content-Type below is put
        // unconditionally, even if the selected value is null.
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);
        // This is the default base URL. A request plugin may replace it for this call only.
        String basePath = ApiConfig.DAPI_BASE_URL;

        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		// Query pairs go into the context as a map, so plugins see and edit them by name.
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			// Plugins run in list order, each receiving the context returned by the one
    			// before. load() is called on every build. transform must return a RequestContext,
    			// or the cast throws ClassCastException.
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		// The context is seeded with query, collection, body, base URL and path, but not with
    		// the headers built above. A non-empty plugin header map replaces the built map
    		// outright, so Accept and Content-Type survive only if the plugin's map contains them.
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		// A non-empty parameter map replaces the whole query list. An empty map keeps the
    		// original list, so a plugin cannot strip every query parameter.
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		// Collection parameters are rebuilt from scratch in the csv format, one conversion per
    		// key. A non-empty list from the plugin discards whatever the list held before.
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		// A null body, base URL or path from the plugin means "keep the built value". So a
    		// plugin can change these three but never remove them.
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        

        
        // This operation names the basicAuth scheme. The other-service-informations and remarks
        // calls name none.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        // The method is always POST, and the form parameter map is always empty because only a
        // body is sent.
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;AddHotelsResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<AddHotelsResponse> addHotelsToOrderWithHttpInfo(AddHotelsToOrderRequest request) throws ApiException {
        // Validation and building get no progress listeners on this path.
        Call call = addHotelsToOrderValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic response type at runtime so Gson can
        // deserialize into it.
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddHotelsResponse>(){}.getType();
        
        // The operation name and reply plugins travel with the call to the client.
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addHotelsToOrder"); 
    }
        
        
    /**
     * Executes addInsurancesToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public InsurancesOrderResponse addInsurancesToOrder(AddInsurancesToOrderRequest request) throws ApiException {
        // Only the data is returned; status code and headers are dropped. Use the WithHttpInfo
        // variant when those are needed.
        ApiResponse<InsurancesOrderResponse> localVarResp = addInsurancesToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
 	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addInsurancesToOrderAsync(AddInsurancesToOrderRequest request, final ApiCallback<InsurancesOrderResponse> callback) throws ApiException {
    	
        // The call is built on the calling thread before dispatch, so anything thrown while
        // building reaches the caller and not the callback.
        Call call = addInsurancesToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<InsurancesOrderResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addInsurancesToOrder");
        // The returned object is the same call handed to executeAsync.
        return call;
    }
    
    /**
     * Build call for addInsurancesToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addInsurancesToOrderCall(AddInsurancesToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // The insurance body is taken as is. The path example from the hotels call applies with
        // "/insurances" as the last segment.
        Object localVarPostBody = request.getPostInsurancesBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/insurances"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // Query order is lastName, then lang. Null fields are skipped.
        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        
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
        
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;
                
        // The plugin merge follows the hotels call. Empty or null plugin results keep the built
        // values, and a non-empty header map replaces all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        

        
        // This operation names the basicAuth scheme, as the hotels and seats calls do.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;InsurancesOrderResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<InsurancesOrderResponse> addInsurancesToOrderWithHttpInfo(AddInsurancesToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addInsurancesToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<InsurancesOrderResponse>(){}.getType();
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addInsurancesToOrder");
    }
        
 	/**
     * Executes addOtherServiceInformationsToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public OtherServiceInformationsResponse addOtherServiceInformationsToOrder(AddOtherServiceInformationsToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<OtherServiceInformationsResponse> localVarResp = addOtherServiceInformationsToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
  	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addOtherServiceInformationsToOrderAsync(AddOtherServiceInformationsToOrderRequest request, final ApiCallback<OtherServiceInformationsResponse> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addOtherServiceInformationsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<OtherServiceInformationsResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addOtherServiceInformationsToOrder");
        return call;
    }
    
     /**
     * Build call for addOtherServiceInformationsToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addOtherServiceInformationsToOrderCall(AddOtherServiceInformationsToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // request and getOrderId() must be non-null. The body may be null unless a plugin supplies
        // one.
        Object localVarPostBody = request.getPostOtherServiceInformationsBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/other-service-informations"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // Query order is lang, then lastName, the reverse of the insurance call. Null fields are
        // skipped.
        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        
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
        
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the hotels call. Empty or null results mean "keep", and
        // non-empty headers replace all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        
        // No auth scheme is named for this operation, unlike the hotels, insurance and seats
        // calls.
        final String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;OtherServiceInformationsResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<OtherServiceInformationsResponse> addOtherServiceInformationsToOrderWithHttpInfo(AddOtherServiceInformationsToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addOtherServiceInformationsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<OtherServiceInformationsResponse>(){}.getType();  
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addOtherServiceInformationsToOrder");
    }
    
    
    /**
     * Executes addRemarksToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public RemarksListReply addRemarksToOrder(AddRemarksToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<RemarksListReply> localVarResp = addRemarksToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
  	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addRemarksToOrderAsync(AddRemarksToOrderRequest request, final ApiCallback<RemarksListReply> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addRemarksToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<RemarksListReply>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addRemarksToOrder");
        return call;
    }
    
     /**
     * Build call for addRemarksToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addRemarksToOrderCall(AddRemarksToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
    	// request and getOrderId() must be non-null. The remarks body may be null unless a plugin
    	// supplies one.
    	Object localVarPostBody = request.getPostRemarksBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/remarks"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // Query order is lang, then lastName. Null fields are skipped.
        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        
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
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;
        
        // The plugin merge follows the hotels call. Empty or null results mean "keep", and
        // non-empty headers replace all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        

        
        // No auth scheme is named for remarks, matching the other-service-informations call.
        final String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;RemarksListReply&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<RemarksListReply> addRemarksToOrderWithHttpInfo(AddRemarksToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addRemarksToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<RemarksListReply>(){}.getType();
        
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addRemarksToOrder");
    }

    
	/**
     * Executes addSeatsToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public SeatsOrderResponse addSeatsToOrder(AddSeatsToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<SeatsOrderResponse> localVarResp = addSeatsToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
 	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addSeatsToOrderAsync(AddSeatsToOrderRequest request, final ApiCallback<SeatsOrderResponse> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addSeatsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<SeatsOrderResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addSeatsToOrder");
        return call;
    }
    
    /**
     * Build call for addSeatsToOrder
     * @param request Input parameters of the request (required)
     * @param progressListener2 Progress listener
     * @param progressRequestListener2 Progress request listener
     * @return Call to execute
     */
    public Call addSeatsToOrderCall(AddSeatsToOrderRequest request, final ProgressRequestListener2 progressListener2, final ProgressRequestListener progressRequestListener2) {
        // request and getOrderId() must be non-null. For example, orderId "ORD1" gives
        // "/purchase/orders/ORD1/seats".
        Object localVarPostBody = request.getPostOrderSeatsBody();
        
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/seats"
                        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));
        
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
        
        // This is the only call here that also sends firstName. Query order is lastName,
        // firstName, lang, and null fields are skipped.
        if (request.getLastName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

        if (request.getFirstName() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

        if (request.getLang() != null)
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

        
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
        // The base URL defaults here; the plugin pass below may override it.
        String basePath = ApiConfig.DAPI_BASE_URL;
        
        // The plugin merge follows the hotels call. Empty or null results mean "keep", and
        // non-empty headers replace all built headers.
        if(requestPlugins != null) {        	
    		RequestContext requestCtx = new RequestContext();
    		requestCtx.setRequestParamsFromPair(localVarQueryParams);
    		requestCtx.addPairsToCollectionParamsList(localVarCollectionQueryParams);        		
    		requestCtx.setBody(localVarPostBody);
    		requestCtx.setBaseUrl(basePath);
    		requestCtx.setPath(localVarPath);
                		
    		// Apply plugin before apply request
    		for (RequestPlugin plugin : requestPlugins) {
    			requestCtx = (RequestContext)plugin.load().transform(requestCtx);
    		}
    		
    		if(!requestCtx.headerParams.isEmpty()) {
    			localVarHeaderParams = requestCtx.headerParams;
    		}
    		
    		if(!requestCtx.requestParamsMap.isEmpty()) {
    			localVarQueryParams = requestCtx.getRequestParams();
    		}
    		
    		if(!requestCtx.requestParamsList.isEmpty()) {
    			localVarCollectionQueryParams.clear();
    			for(Map.Entry<String, List<String>> entry : requestCtx.getRequestParamsList().entrySet() ) {
    				localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
    			}   			
    		}
    		
    		if(requestCtx.getBody() != null) {
    			localVarPostBody = requestCtx.getBody();
    		}
    		
    		if(requestCtx.getBaseUrl() != null) {
    			basePath = requestCtx.getBaseUrl();
    		}
    		
    		if(requestCtx.getPath() != null) {
    			localVarPath = requestCtx.getPath();
    		}
    		
    	}
        
        // This operation names the basicAuth scheme.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, basePath);
    }

    /**
     * specifically demonstrate API executing and returning with ApiResponse.
     * @param request Input parameters of the request (required)
     * @return ApiResponse&lt;SeatsOrderResponse&gt;
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body 
     */
    public ApiResponse<SeatsOrderResponse> addSeatsToOrderWithHttpInfo(AddSeatsToOrderRequest request) throws ApiException {
        // No progress listeners are passed on this path.
        Call call = addSeatsToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<SeatsOrderResponse>(){}.getType();
        
        return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "addSeatsToOrder");
    }

    
	/**
     * Executes addServicesToOrder and returns the response data.
     * @param request Input parameters of the request (required)
     * @return The response data
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public AddServicesToOrderResponse addServicesToOrder(AddServicesToOrderRequest request) throws ApiException {
        // Only the response data is returned; status and headers are dropped.
        ApiResponse<AddServicesToOrderResponse> localVarResp = addServicesToOrderWithHttpInfo(request);
        return localVarResp.getData();
    }
  	/**
     * Executes asynchronously
     * @param request Input parameters of the request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body error
     */
    public Call addServicesToOrderAsync(AddServicesToOrderRequest request, final ApiCallback<AddServicesToOrderResponse> callback) throws ApiException {
        // The call is built on the calling thread before async dispatch, so build failures reach
        // the caller, not the callback.
        Call call = addServicesToOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddServicesToOrderResponse>(){}.getType();
        apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "addServicesToOrder");
        return call;
    }




    /**
     * Build call for addServicesToOrder
     */
    public Call addServicesToOrderCall(final AddServicesToOrderRequest addServicesToOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2) {
        // Builds the POST call without sending it. getOrderId() must be non-null, because the path
        // below calls toString() on it.
        Object localVarbody = addServicesToOrderRequest.getPostOrderServicesBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/services"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(addServicesToOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Each optional query parameter is added only when set, in the order lastName, firstName,
        // lang.
        if (addServicesToOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", addServicesToOrderRequest.getLastName()));

        if (addServicesToOrderRequest.getFirstName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("firstName", addServicesToOrderRequest.getFirstName()));

        if (addServicesToOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", addServicesToOrderRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        // Form parameters are always left empty, because every endpoint in this class sends its
        // data as a JSON body.
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when selectHeaderAccept returns a value, while Content-Type is always
        // put, even if its selection returns null.
        if (localVarAccept != null) {
            localVarHeaderParams.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // This endpoint names the "basicAuth" scheme.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        
        // This is the default host for the call. Only a plugin that returns a non-null base URL
        // changes it.
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // With a null plugin list the request is built only from the request object. An empty list
        // still builds a context and reads the values back from it.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            // The path handed to plugins already has the order ID substituted and escaped, so a
            // plugin rewriting it works on the final segment.
            ctx.setPath(path);
            // Plugins run in list order, and each receives the context returned by the one before,
            // so a later plugin can override an earlier one's changes. The cast throws
            // ClassCastException if a transform returns anything other than a RequestContext.
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // The whole header map is replaced by the context's. The context was never given the
            // Accept and Content-Type entries put above, so once any plugin sets a header, those
            // two survive only if a plugin also set them. An empty map keeps the headers built
            // here.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            // A plugin can replace the query parameters but cannot remove them all, because an
            // empty map leaves the original list in place.
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            // When the context holds list parameters, the collection list is cleared and rebuilt
            // from the context alone, with every key formatted as "csv". Pairs added before the
            // plugins ran are then lost.
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            // Body, base URL and path from the context apply only when non-null, so a plugin
            // cannot set any of them to null. Returning null keeps the value computed before the
            // loop.
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        
        // This builder only creates the call. Reply plugins are passed to execute or executeAsync,
        // not applied here.
        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return AddServicesToOrderResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddServicesToOrderResponse> addServicesToOrderWithHttpInfo(AddServicesToOrderRequest addServicesToOrderRequest) throws ApiException {
        // The request is validated and built before anything is sent, and both progress listeners
        // are passed as null.
        Call call = addServicesToOrderValidateBeforeCall(addServicesToOrderRequest, null, null);
        // The anonymous TypeToken subclass keeps the generic response type at runtime so the JSON
        // can be deserialized into it.
        Type returnType = new TypeToken<AddServicesToOrderResponse>(){}.getType();
        // The operation name is the same string the async variant passes for this endpoint.
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "addServicesToOrder");
    }


    /**
     * Add Special Keywords to Order
     * @return SpecialKeywordsListReply
     * @throws ApiException if fails to make API call
     */
    public SpecialKeywordsListReply addSpecialKeywordsToOrder(AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest) throws ApiException {
        // Only the deserialized data is returned, and the rest of the ApiResponse is discarded.
        // Use the WithHttpInfo variant to keep it.
        ApiResponse<SpecialKeywordsListReply> resp = addSpecialKeywordsToOrderWithHttpInfo(addSpecialKeywordsToOrderRequest);
        return resp.getData();
    }

    /**
     * Add Special Keywords to Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call addSpecialKeywordsToOrderAsync(AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest, final ApiCallback<SpecialKeywordsListReply> callback) throws ApiException {

        // The call handed to executeAsync is also returned to the caller, and the typed result
        // arrives only through the callback.
        Call call = addSpecialKeywordsToOrderValidateBeforeCall(addSpecialKeywordsToOrderRequest, null, null);
        Type returnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "addSpecialKeywordsToOrder");
        return call;
    }
    /**
     * Build call for addSpecialKeywordsToOrder
     */
    public Call addSpecialKeywordsToOrderCall( final AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // getOrderId() must be non-null here as well, since the path is built from its toString().
        Object localVarbody = addSpecialKeywordsToOrderRequest.getPostSpecialKeywordsBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/special-keywords"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(addSpecialKeywordsToOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // This endpoint adds lang before lastName and sends no firstName.
        if (addSpecialKeywordsToOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", addSpecialKeywordsToOrderRequest.getLang()));

        if (addSpecialKeywordsToOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", addSpecialKeywordsToOrderRequest.getLastName()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // Unlike the services, exchanges and cancellation calls, this call names no auth scheme.
        final String[] localVarAuthNames = new String[] {  };
        
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Plugin results are merged under the same rules as in addServicesToOrderCall. Only
        // non-empty or non-null values replace the locals.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // If any plugin sets a header, this replacement drops the Accept and Content-Type
            // built above unless the plugin set them too.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        
        // The call is only built here, and sending it is left to the callers.
        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return SpecialKeywordsListReply
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<SpecialKeywordsListReply> addSpecialKeywordsToOrderWithHttpInfo(AddSpecialKeywordsToOrderRequest addSpecialKeywordsToOrderRequest) throws ApiException {
        Call call = addSpecialKeywordsToOrderValidateBeforeCall(addSpecialKeywordsToOrderRequest, null, null);
        // The anonymous subclass keeps the generic response type for deserialization.
        Type returnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "addSpecialKeywordsToOrder");
    }


    /**
     * Add Special Service Requests to Order
     * @return AddSpecialServiceRequestsToOrderResponse
     * @throws ApiException if fails to make API call
     */
    public AddSpecialServiceRequestsToOrderResponse addSpecialServiceRequestsToOrder(AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest) throws ApiException {
        // Only the response data is returned. Use the WithHttpInfo variant to keep the rest of the
        // ApiResponse.
        ApiResponse<AddSpecialServiceRequestsToOrderResponse> resp = addSpecialServiceRequestsToOrderWithHttpInfo(addSpecialServiceRequestsRequest);
        return resp.getData();
    }

    /**
     * Add Special Service Requests to Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call addSpecialServiceRequestsToOrderAsync(AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest, final ApiCallback<AddSpecialServiceRequestsToOrderResponse> callback) throws ApiException {

        // The returned call is the one queued, and the result comes only through the callback.
        Call call = addSpecialServiceRequestsToOrderValidateBeforeCall(addSpecialServiceRequestsRequest, null, null);
        Type returnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "addSpecialServiceRequestsToOrder");
        return call;
    }
    /**
     * Build call for addSpecialServiceRequestsToOrder
     */
    public Call addSpecialServiceRequestsToOrderCall( final AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // The body is the special service requests payload, and getOrderId() must be non-null for
        // the path.
        Object localVarbody = addSpecialServiceRequestsRequest.getPostSpecialServiceRequestsBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/special-service-requests"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(addSpecialServiceRequestsRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Only lang and lastName are sent, in that order.
        if (addSpecialServiceRequestsRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", addSpecialServiceRequestsRequest.getLang()));

        if (addSpecialServiceRequestsRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", addSpecialServiceRequestsRequest.getLastName()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // No auth scheme is named for this endpoint.
        final String[] localVarAuthNames = new String[] {  };
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Merging follows the same rules as the other builders. A plugin can replace values but
        // cannot empty or null them.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // The full header map is replaced, and the Accept and Content-Type set above survive
            // only if a plugin set them.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        

        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return AddSpecialServiceRequestsToOrderResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AddSpecialServiceRequestsToOrderResponse> addSpecialServiceRequestsToOrderWithHttpInfo(AddSpecialServiceRequestsRequest addSpecialServiceRequestsRequest) throws ApiException {
        Call call = addSpecialServiceRequestsToOrderValidateBeforeCall(addSpecialServiceRequestsRequest, null, null);
        Type returnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "addSpecialServiceRequestsToOrder");
    }

    /**
     * @return AirBoundExchangesConfirmationResponse
     * @throws ApiException if fails to make API call
     */
    public AirBoundExchangesConfirmationResponse airBoundExchangesConfirmation(AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest) throws ApiException {
        // Only the response data is returned to the caller.
        ApiResponse<AirBoundExchangesConfirmationResponse> resp = airBoundExchangesConfirmationWithHttpInfo(airBoundExchangesConfirmationRequest);
        return resp.getData();
    }

    /**
     * (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call airBoundExchangesConfirmationAsync(AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest, final ApiCallback<AirBoundExchangesConfirmationResponse> callback) throws ApiException {

        // The same call object is queued and returned.
        Call call = airBoundExchangesConfirmationValidateBeforeCall(airBoundExchangesConfirmationRequest, null, null);
        Type returnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "airBoundExchangesConfirmation");
        return call;
    }
    /**
     * Build call for airBoundExchangesConfirmation
     */
    public Call airBoundExchangesConfirmationCall( final AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // getOrderId() must be non-null, because the path calls toString() on it.
        Object localVarbody = airBoundExchangesConfirmationRequest.getAirBoundExchangesConfirmationBody();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/air-bound-exchanges-confirmation"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(airBoundExchangesConfirmationRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // These are the same optional query parameters, in the same order, as addServicesToOrder:
        // lastName, firstName, lang.
        if (airBoundExchangesConfirmationRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", airBoundExchangesConfirmationRequest.getLastName()));

        if (airBoundExchangesConfirmationRequest.getFirstName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("firstName", airBoundExchangesConfirmationRequest.getFirstName()));

        if (airBoundExchangesConfirmationRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", airBoundExchangesConfirmationRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // This endpoint names the "basicAuth" scheme, like the services and cancellation calls.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Plugin results replace the locals only when non-empty or non-null, as in the other
        // builders.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // If any plugin sets a header, the Accept and Content-Type above are dropped unless
            // the plugin set them too.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        

        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return AirBoundExchangesConfirmationResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<AirBoundExchangesConfirmationResponse> airBoundExchangesConfirmationWithHttpInfo(AirBoundExchangesConfirmationRequest airBoundExchangesConfirmationRequest) throws ApiException {
        Call call = airBoundExchangesConfirmationValidateBeforeCall(airBoundExchangesConfirmationRequest, null, null);
        // The anonymous subclass keeps the generic response type for deserialization.
        Type returnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "airBoundExchangesConfirmation");
    }


    /**
     * Cancel an Order
     * @return CancelHotelsFromOrderResponse
     * @throws ApiException if fails to make API call
     */
    public CancelHotelsFromOrderResponse cancelAndRefundOrder(CancelAndRefundOrderRequest cancelAndRefundOrderRequest) throws ApiException {
        // Only the deserialized data is returned. This operation's response type is
        // CancelHotelsFromOrderResponse.
        ApiResponse<CancelHotelsFromOrderResponse> resp = cancelAndRefundOrderWithHttpInfo(cancelAndRefundOrderRequest);
        return resp.getData();
    }

    /**
     * Cancel an Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call cancelAndRefundOrderAsync(CancelAndRefundOrderRequest cancelAndRefundOrderRequest, final ApiCallback<CancelHotelsFromOrderResponse> callback) throws ApiException {

        // The returned call is the one handed to executeAsync, and the result arrives only through
        // the callback.
        Call call = cancelAndRefundOrderValidateBeforeCall(cancelAndRefundOrderRequest, null, null);
        Type returnType = new TypeToken<CancelHotelsFromOrderResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "cancelAndRefundOrder");
        return call;
    }
    /**
     * Build call for cancelAndRefundOrder
     */
    public Call cancelAndRefundOrderCall( final CancelAndRefundOrderRequest cancelAndRefundOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressListener2 ) {
        // The body is the cancel-and-refund payload, and getOrderId() must be non-null for the
        // path.
        Object localVarbody = cancelAndRefundOrderRequest.getOrderCancelAndRefundRequest();

        // create path and map variables
        String path = "/purchase/orders/{orderId}/cancellation"
            .replaceAll("\\{orderId\\}", apiClient.escapeString(cancelAndRefundOrderRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Only lastName and lang are sent as query parameters, and no firstName is added.
        if (cancelAndRefundOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", cancelAndRefundOrderRequest.getLastName()));

        if (cancelAndRefundOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", cancelAndRefundOrderRequest.getLang()));

        Map<String, String> localVarHeaderParams = new HashMap<String, String>();
        HashMap<String, Object> localVarFormParams = new HashMap<String, Object>();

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
        localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));

        // This endpoint names the "basicAuth" scheme.
        final String[] localVarAuthNames = new String[] { "basicAuth" };
        
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // Plugin results are merged under the same rules as the other builders.
        if(requestPlugins != null) {   
            RequestContext ctx = new RequestContext();
            ctx.setRequestParamsFromPair(localVarQueryParams);
            ctx.addPairsToCollectionParamsList(collectionQueryParams);
            ctx.setBody(localVarbody);
            ctx.setBaseUrl(baseUrl);
            ctx.setPath(path);
            for(RequestPlugin plugin: requestPlugins) {
                ctx = (RequestContext) plugin.load().transform(ctx);
            }
            // A non-empty plugin header map replaces every header built above, including Accept
            // and Content-Type.
            if(!ctx.headerParams.isEmpty())
                localVarHeaderParams = ctx.headerParams;
            if(!ctx.requestParamsMap.isEmpty())
                localVarQueryParams = ctx.getRequestParams();
            if(!ctx.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> requestParams : ctx.getRequestParamsList().entrySet())
                {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParams.getKey(), requestParams.getValue()));
                }
            }
            if(ctx.getBody() != null)
                localVarbody = ctx.getBody();
            if(ctx.getBaseUrl() != null)
                baseUrl = ctx.getBaseUrl();
            if(ctx.getPath() != null)
                path = ctx.getPath();
        }
        

        return apiClient.buildCall(path, "POST", localVarQueryParams, collectionQueryParams, localVarbody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * @return CancelHotelsFromOrderResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<CancelHotelsFromOrderResponse> cancelAndRefundOrderWithHttpInfo(CancelAndRefundOrderRequest cancelAndRefundOrderRequest) throws ApiException {
        Call call = cancelAndRefundOrderValidateBeforeCall(cancelAndRefundOrderRequest, null, null);
        // The anonymous subclass keeps the generic response type for deserialization.
        Type returnType = new TypeToken<CancelHotelsFromOrderResponse>(){}.getType();
        return apiClient.execute(call, returnType, replyPlugins, ApiService.DAPI, "cancelAndRefundOrder");
    }


    /**
     * Cancel Hotels for an Order
     * @return CancelHotelsFromOrderResponse
     * @throws ApiException if fails to make API call
     */
    public CancelHotelsFromOrderResponse cancelHotelsFromOrder(CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest) throws ApiException {
        // Only the response data is returned, and the rest of the ApiResponse is discarded.
        ApiResponse<CancelHotelsFromOrderResponse> resp = cancelHotelsFromOrderWithHttpInfo(cancelHotelsFromOrderRequest);
        return resp.getData();
    }

    /**
     * Cancel Hotels for an Order (asynchronously)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException if fails to make API call
     */
    public Call cancelHotelsFromOrderAsync(CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest, final ApiCallback<CancelHotelsFromOrderResponse> callback) throws ApiException {

        // The call is validated and built before being queued, and both progress listeners are
        // passed as null.
        Call call = cancelHotelsFromOrderValidateBeforeCall(cancelHotelsFromOrderRequest, null, null);
        Type returnType = new TypeToken<CancelHotelsFromOrderResponse>(){}.getType();
        apiClient.executeAsync(call, returnType, callback, replyPlugins, ApiService.DAPI, "cancelHotelsFromOrder");
        return call;
    }


/**
 * Builds and runs order requests against the DAPI base URL. Request plugins may rewrite each
 * request before it is built, and reply plugins are handed to the client with every call.
 */

  /**
   * Builds, but does not send, a POST that cancels hotels in an order. The body is the request's
   * cancel-hotels body, not the request object. The order id must be non-null, because toString()
   * is called on it.
   */
  public Call cancelHotelsFromOrderCall(CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = cancelHotelsFromOrderRequest.getCancelHotelsBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-offers/cancellation"
        .replaceAll("\\{orderId\\}", this.apiClient.escapeString(cancelHotelsFromOrderRequest.getOrderId().toString()));

    // Query pairs are kept in the order added, lastName before lang. A null value leaves its
    // parameter out.
    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (cancelHotelsFromOrderRequest.getLastName() != null) {
      localVarQueryParams
          .addAll(this.apiClient.parameterToPair("lastName", cancelHotelsFromOrderRequest.getLastName()));
    }

    if (cancelHotelsFromOrderRequest.getLang() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", cancelHotelsFromOrderRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    // Accept is set only when the client returns a non-null choice.
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    // This is the default target; a request plugin may swap in another base URL.
    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      // The context is seeded with every part of the request except headers, so each plugin sees
      // the query, body, base URL and path as built so far.
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        // Plugins run in list order, and each one receives the context returned by the one before.
        // A later plugin therefore sees, and can undo, an earlier one's changes.
        context = (RequestContext) plugin.load().transform(context);
      }

      // A non-empty header map from the plugins replaces the local map as a whole. Accept and
      // Content-Type set above survive only if the plugins put them into the context. An empty map
      // keeps the local headers.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }

      // The same rule holds for query parameters. Plugins can replace or change them, but emptying
      // the map does not drop them: the original list is sent instead.
      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      // Collection parameters are rebuilt from scratch in the "csv" collection format, one call
      // per key in the context's list map.
      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      // Body, base URL and path from the context are used only when non-null. A plugin cannot null
      // them out; the values built above then stay.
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

    // No auth scheme names are passed for this operation, unlike the eligibility checks, which
    // name basicAuth.
    String[] localVarAuthNames = new String[] {};

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * Sends synchronously and deserializes the reply as CancelHotelsFromOrderResponse. Reply plugins
   * and the "cancelHotelsFromOrder" operation name go to the client with the call.
   */
  public ApiResponse<CancelHotelsFromOrderResponse> cancelHotelsFromOrderWithHttpInfo(
      CancelHotelsFromOrderRequest cancelHotelsFromOrderRequest) throws ApiException {

    Call call = cancelHotelsFromOrderValidateBeforeCall(cancelHotelsFromOrderRequest, null, null);
    // An anonymous TypeToken subclass keeps the full target type for Gson, which erasure would
    // otherwise lose.
    Type localVarReturnType = new TypeToken<CancelHotelsFromOrderResponse>() {
    }.getType();

    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "cancelHotelsFromOrder");

  }

  /**
   * 
   * Cancels the order.
   * 
   * @param param CancelOrderRequest
   * @throws ApiException
   */
  public void cancelOrder(CancelOrderRequest param) throws ApiException {
    // The ApiResponse is discarded, so failure is reported only by a thrown ApiException.
    cancelOrderWithHttpInfo(param);
  }

  /**
   * Returns the call handed to executeAsync without waiting for it. The callback gets no body,
   * since the result type is Void.
   */
  public Call cancelOrderAsync(CancelOrderRequest param,
      final ApiCallback<java.lang.Void> callback) throws ApiException {

    Call call = cancelOrderValidateBeforeCall(param, null, null);
    this.apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "cancelOrder");
    return call;
  }

  /**
   * Builds a DELETE on the order path itself. The body starts null and stays null unless a request
   * plugin sets one, yet Content-Type is still sent as JSON.
   */
  public Call cancelOrderCall(CancelOrderRequest cancelOrderRequest, final ProgressRequestListener2 progressListener,
      final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}"
        .replaceAll("\\{orderId\\}", this.apiClient.escapeString(cancelOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    // Query order here is lang, lastName, firstName, each one left out when null.
    if (cancelOrderRequest.getLang() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", cancelOrderRequest.getLang()));
    }

    if (cancelOrderRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", cancelOrderRequest.getLastName()));
    }

    if (cancelOrderRequest.getFirstName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", cancelOrderRequest.getFirstName()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        // Same chaining as the other builders: each plugin transforms the previous plugin's
        // result.
        context = (RequestContext) plugin.load().transform(context);
      }
      // Plugin headers replace the whole local map, Accept and Content-Type included, whenever
      // they are non-empty.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }

      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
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
    // Cancelling an order sends no auth scheme names.
    String[] localVarAuthNames = new String[] {};

    return this.apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Cancels the order.
   * 
   * @param param CancelOrderRequest
   * @return ApiResponse<Void>
   * @throws ApiException
   */
  public ApiResponse<java.lang.Void> cancelOrderWithHttpInfo(CancelOrderRequest param)
      throws ApiException {
    Call call = cancelOrderValidateBeforeCall(param, null, null);
    // No return type is given, so no reply body is deserialized.
    return this.apiClient.execute(call, replyPlugins, ApiService.DAPI, "cancelOrder");
  }

  public HotelExchangeEligibilityItemsListReply checkHotelExchangeEligibility(
      CheckHotelExchangeEligibilityRequest checkHotelExchangeEligibilityRequest)
      throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return checkHotelExchangeEligibilityWithHttpInfo(checkHotelExchangeEligibilityRequest).getData();

  }

  /**
   * Returns the call at once; the reply is deserialized as HotelExchangeEligibilityItemsListReply
   * and passed to the callback.
   */
  public Call checkHotelExchangeEligibilityAsync(CheckHotelExchangeEligibilityRequest param,
      final ApiCallback<HotelExchangeEligibilityItemsListReply> callback) throws ApiException {

    Call call = checkHotelExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<HotelExchangeEligibilityItemsListReply>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "checkHotelExchangeEligibility");
    return call;
  }

  /**
   * Builds a POST whose body is the request's hotel exchange body. The order id must be non-null,
   * and lastName and lang become query parameters only when set.
   */
  public Call checkHotelExchangeEligibilityCall(
      CheckHotelExchangeEligibilityRequest checkHotelExchangeEligibilityRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = checkHotelExchangeEligibilityRequest.getPostHotelsExchangeBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-exchanges-eligibilities"
        .replaceAll("\\{orderId\\}", this.apiClient
            .escapeString(checkHotelExchangeEligibilityRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (checkHotelExchangeEligibilityRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName",
          checkHotelExchangeEligibilityRequest.getLastName()));
    }

    if (checkHotelExchangeEligibilityRequest.getLang() != null) {
      localVarQueryParams.addAll(
          this.apiClient.parameterToPair("lang", checkHotelExchangeEligibilityRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        context = (RequestContext) plugin.load().transform(context);
      }

      // As in the other builders, non-empty plugin headers overwrite the local Accept and
      // Content-Type.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }

      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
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

    // Eligibility checks name basicAuth as their auth scheme.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Checks the eligibility of an order item for an Exchange.
   * 
   * @param param CheckHotelExchangeEligibilityRequest
   * @return ApiResponse<HotelExchangeEligibilityItemsListReply>
   * @throws ApiException
   */
  public ApiResponse<HotelExchangeEligibilityItemsListReply> checkHotelExchangeEligibilityWithHttpInfo(
      CheckHotelExchangeEligibilityRequest param)
      throws ApiException {
    Call call = checkHotelExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<HotelExchangeEligibilityItemsListReply>() {
    }.getType();
    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI,
        "checkHotelExchangeEligibility");
  }

  public OrderCancelAndRefundEligibilityReply checkHotelRefundEligibility(
      CheckHotelRefundEligibilityRequest checkHotelRefundEligibilityRequest) throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return checkHotelRefundEligibilityWithHttpInfo(checkHotelRefundEligibilityRequest).getData();
  }

  public Call checkHotelRefundEligibilityAsync(CheckHotelRefundEligibilityRequest param,
      final ApiCallback<OrderCancelAndRefundEligibilityReply> callback) throws ApiException {

    Call call = checkHotelRefundEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<OrderCancelAndRefundEligibilityReply>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "checkHotelRefundEligibility");
    return call;
  }

  /**
   * Builds a POST whose body is the request's informative refund body, on the hotel cancellation
   * eligibilities path. The order id must be non-null.
   */
  public Call checkHotelRefundEligibilityCall(CheckHotelRefundEligibilityRequest checkHotelRefundEligibilityRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = checkHotelRefundEligibilityRequest.getPostHotelsInformativeRefundBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-cancellation-eligibilities"
        .replaceAll("\\{orderId\\}", this.apiClient
            .escapeString(checkHotelRefundEligibilityRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (checkHotelRefundEligibilityRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName",
          checkHotelRefundEligibilityRequest.getLastName()));
    }

    if (checkHotelRefundEligibilityRequest.getLang() != null) {
      localVarQueryParams.addAll(
          this.apiClient.parameterToPair("lang", checkHotelRefundEligibilityRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        context = (RequestContext) plugin.load().transform(context);
      }
      // Non-empty plugin headers replace the local ones entirely.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      // A null body from the plugins keeps the refund body set above.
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

    // Uses the same basicAuth scheme name as the exchange check.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Checks the eligibility of your order items for an Refund.
   * 
   * @param param CheckHotelRefundEligibilityRequest
   * @return ApiResponse<OrderCancelAndRefundEligibilityReply>
   * @throws ApiException
   */
  public ApiResponse<OrderCancelAndRefundEligibilityReply> checkHotelRefundEligibilityWithHttpInfo(
      CheckHotelRefundEligibilityRequest param)
      throws ApiException {
    Call call = checkHotelRefundEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<OrderCancelAndRefundEligibilityReply>() {
    }.getType();
    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI,
        "checkHotelRefundEligibility");
  }

  public InsuranceExchangeEligibility checkInsuranceExchangeEligibility(
      CheckInsuranceExchangeEligibilityRequest checkInsuranceExchangeEligibilityRequest)
      throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return checkInsuranceExchangeEligibilityWithHttpInfo(checkInsuranceExchangeEligibilityRequest).getData();
  }

  public Call checkInsuranceExchangeEligibilityAsync(CheckInsuranceExchangeEligibilityRequest param,
      final ApiCallback<InsuranceExchangeEligibility> callback) throws ApiException {

    Call call = checkInsuranceExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<InsuranceExchangeEligibility>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "checkInsuranceExchangeEligibility");
    return call;
  }

  /**
   * Builds a POST whose body is the request's insurance exchange body. The order id must be
   * non-null, since toString() is called on it.
   */
  public Call checkInsuranceExchangeEligibilityCall(
      CheckInsuranceExchangeEligibilityRequest checkInsuranceExchangeEligibilityRequest,
      final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = checkInsuranceExchangeEligibilityRequest.getPostInsurancesExchangeBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/insurance-exchanges-eligibilities"
        .replaceAll("\\{orderId\\}", this.apiClient
            .escapeString(checkInsuranceExchangeEligibilityRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

    if (checkInsuranceExchangeEligibilityRequest.getLastName() != null) {
      localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName",
          checkInsuranceExchangeEligibilityRequest.getLastName()));
    }

    if (checkInsuranceExchangeEligibilityRequest.getLang() != null) {
      localVarQueryParams.addAll(
          this.apiClient.parameterToPair("lang", checkInsuranceExchangeEligibilityRequest.getLang()));
    }

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<>();

    final String[] localVarAccepts = { "application/json" };
    final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null)
      localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = { "application/json" };
    localVarHeaderParams.put("Content-Type", this.apiClient.selectHeaderContentType(localVarContentTypes));

    String baseUrl = ApiConfig.DAPI_BASE_URL;

    // get the body from request plugin
    if (this.requestPlugins != null) {
      RequestContext context = new RequestContext();
      context.setRequestParamsFromPair(localVarQueryParams);
      context.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      context.setBody(localVarPostBody);
      context.setBaseUrl(baseUrl);
      context.setPath(localVarPath);

      for (RequestPlugin plugin : this.requestPlugins) {
        context = (RequestContext) plugin.load().transform(context);
      }
      // Non-empty plugin headers replace the local ones entirely.
      if (!context.headerParams.isEmpty()) {
        localVarHeaderParams = context.headerParams;
      }
      if (!context.requestParamsMap.isEmpty()) {

        localVarQueryParams = context.getRequestParams();

      }

      if (!context.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        Map<String, List<String>> requestParamsListFromContext = context.getRequestParamsList();
        for (Map.Entry<String, List<String>> entry : requestParamsListFromContext.entrySet()) {
          localVarCollectionQueryParams
              .addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }

      }

      // A null body from the plugins keeps the insurance exchange body set above.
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

    // Uses the same basicAuth scheme name as the hotel checks.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    return this.apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams,
        localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
  }

  /**
   * 
   * Checks the eligibility of an order item for an Exchange.
   * 
   * @param param CheckInsuranceExchangeEligibilityRequest
   * @return ApiResponse<InsuranceExchangeEligibility>
   * @throws ApiException
   */
  public ApiResponse<InsuranceExchangeEligibility> checkInsuranceExchangeEligibilityWithHttpInfo(
      CheckInsuranceExchangeEligibilityRequest param)
      throws ApiException {
    Call call = checkInsuranceExchangeEligibilityValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<InsuranceExchangeEligibility>() {
    }.getType();
    return this.apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI,
        "checkInsuranceExchangeEligibility");
  }

  public AlternativeOfferConfirmation confirmAlternativeOffer(ConfirmAlternativeOfferRequest param)
      throws ApiException {
    // Only the reply data is returned; the rest of the ApiResponse is dropped.
    return confirmAlternativeOfferWithHttpInfo(param).getData();
  }

  /**
   * Returns the call at once; the reply is deserialized as AlternativeOfferConfirmation and passed
   * to the callback under the "confirmAlternativeOffer" operation name.
   */
  public Call confirmAlternativeOfferAsync(ConfirmAlternativeOfferRequest param,
      final ApiCallback<AlternativeOfferConfirmation> callback) throws ApiException {

    Call call = confirmAlternativeOfferValidateBeforeCall(param, null, null);
    Type localVarReturnType = new TypeToken<AlternativeOfferConfirmation>() {
    }.getType();
    this.apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI,
        "confirmAlternativeOffer");
    return call;
  }


/**
 * Group of operations related to orders processing
 */

    /**
     * Builds the POST for an alternative offer confirmation. The request and its orderId must be
     * non-null, because toString() on a null id throws NullPointerException before anything is
     * sent. The braces in the pattern are escaped because replaceAll reads its first argument as a
     * regular expression. The orderId is escaped before it is put into the path.
     */
    public Call confirmAlternativeOfferCall(ConfirmAlternativeOfferRequest confirmAlternativeOfferRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = confirmAlternativeOfferRequest.getAlternativeOfferConfirmationRequest();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/alternative-offer-confirmation"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(confirmAlternativeOfferRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();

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
    public Call confirmOrderChangesPaymentRecordsCall(ConfirmOrderChangesPaymentRecordsRequest confirmOrderChangesPaymentRecordsRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = confirmOrderChangesPaymentRecordsRequest.getConfirmPaymentRecordsBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/order-changes/{orderChangeId}/payment-records/confirmation"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(confirmOrderChangesPaymentRecordsRequest.getOrderId().toString()))
            .replaceAll("\\{" + "orderChangeId" + "\\}", apiClient.escapeString(confirmOrderChangesPaymentRecordsRequest.getOrderChangeId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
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
    public Call confirmPaymentRecordsCall(ConfirmPaymentRecordsRequest confirmPaymentRecordsRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = confirmPaymentRecordsRequest.getConfirmPaymentRecordsBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/payment-records/confirmation"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(confirmPaymentRecordsRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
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
    public Call createAsynchronousJobForAlternativeOfferConfirmationCall(CreateAsynchronousJobForAlternativeOfferConfirmationRequest createAsynchronousJobRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = createAsynchronousJobRequest.getAlternativeOfferConfirmationRequest();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/alternative-offer-confirmation-jobs"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(createAsynchronousJobRequest.getOrderId().toString()));

        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();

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
    public Call createOrderCall(CreateOrderRequest orderRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = orderRequest.getCreateOrderBody();

        // create path
        String localVarPath = "/purchase/orders";

        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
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


// Order API: the create and delete order requests, their call builders and
// the synchronous, asynchronous and with-info variants.

  /**
   * Build call for createOrderChangesPaymentRecords, the same way as createPaymentRecordsCall.
   */
  public Call createOrderChangesPaymentRecordsCall(CreateOrderChangesPaymentRecordsRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // The body is taken as is. A null body stays null unless a plugin supplies one.
    Object localVarPostBody = request.getCreatePaymentRecordsBody();
    
    // Placeholders are filled with regex replaceAll, so the escaped value is read as a replacement
    // string, where `$` and `\` are special. A null orderId or orderChangeId throws
    // NullPointerException here, before any request is built. For example, orderId "A1" and
    // orderChangeId "C2" give "/purchase/orders/A1/order-changes/C2/payment-records".
    String localVarPath = "/purchase/orders/{orderId}/order-changes/{orderChangeId}/payment-records"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
        .replaceAll("\\{orderChangeId\\}", apiClient.escapeString(request.getOrderChangeId().toString()));

    // Plain and collection query params are kept apart because only the collection ones are joined
    // as csv, both here and after the plugins run.
    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    // An optional parameter is left out entirely when null, rather than sent empty.
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // selectHeaderAccept may return null, and then no Accept header is sent.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    // Content-Type is always set, whether or not there is a body.
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    // This is the default target. A plugin may replace it below.
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      // The context gets the query params, collection params, body, base URL and path, but not the
      // header map built above.
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      // Each plugin receives the previous plugin's output, so their order matters. A plugin that
      // returns null makes the reads below throw NullPointerException.
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
      }
      // A non-empty header map from the context replaces the whole local map, including the Accept
      // and Content-Type set above. A plugin that adds any header must also set those two to keep
      // them.
      if (!requestContext.headerParams.isEmpty()) {
        localVarHeaderParams = requestContext.headerParams;
      }
      // The query list is replaced only when the context's map is non-empty, so an emptied map
      // leaves the original pairs in place.
      if (!requestContext.requestParamsMap.isEmpty()) {
        localVarQueryParams = requestContext.getRequestParams();
      }
      // The local list is cleared first because the context was seeded from it, and rebuilding
      // without clearing would send every entry twice. Every entry is then encoded as csv. For
      // example, key "ids" with ["1","2"] becomes the single pair ids=1,2.
      if (!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // Null means "keep the local value", so a plugin can replace the body but cannot remove it.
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

    // This POST operation declares basicAuth.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    // The two progress listeners are not passed on, so they have no effect on this call.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }


  /**
   * Create a payment record for an order change, run the same way as createPaymentRecordsWithHttpInfo.
   */
  public ApiResponse<JourneyPaymentRecord> createOrderChangesPaymentRecordsWithHttpInfo(CreateOrderChangesPaymentRecordsRequest request) throws ApiException {
    // No progress listeners are used for synchronous execution.
    Call localVarCall = createOrderChangesPaymentRecordsValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic type at runtime, so the reply can be
    // deserialized into JourneyPaymentRecord.
    Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
    // The operation name string is what reply plugins and the client see for this call. It must
    // stay in step with the Async variant.
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "createOrderChangesPaymentRecords");
  }

  /**
   * Create an order.
   */
  public ApiResponse<AirBoundExchangesConfirmationResponse> createOrderWithHttpInfo(CreateOrderRequest request) throws ApiException {
    // The reply is deserialized as AirBoundExchangesConfirmationResponse.
    Call localVarCall = createOrderValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<AirBoundExchangesConfirmationResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "createOrder");
  }
  /**
   Create a payment record for the order.
   *
   @param request parameter for this call
   @return JourneyPaymentRecord
   @throws ApiException if fails to make API call
   */
  public JourneyPaymentRecord createPaymentRecords(CreatePaymentRecordsRequest request) throws ApiException {
    // Only the deserialized body is returned. Status code and response headers are dropped.
    ApiResponse<JourneyPaymentRecord> response = createPaymentRecordsWithHttpInfo(request);
    return response.getData();
  }

  /**
   Create a payment record for the order. (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call createPaymentRecordsAsync(CreatePaymentRecordsRequest request, final ApiCallback<JourneyPaymentRecord> callback) throws ApiException {
    // The call is fully built, including the plugin stage, before it is handed to the client.
    Call localVarCall = createPaymentRecordsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
    // executeAsync returns without waiting. The callback is invoked once the reply or failure
    // arrives.
    apiClient.executeAsync(localVarCall, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "createPaymentRecords");
    // The same call object that was scheduled is returned, giving the caller a handle to it.
    return localVarCall;
  }

  /**
   Build call for createPaymentRecords
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  public Call createPaymentRecordsCall(CreatePaymentRecordsRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // Same build steps as createOrderChangesPaymentRecordsCall, with only the orderId placeholder.
    Object localVarPostBody = request.getCreatePaymentRecordsBody();
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/payment-records"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
    // lastName is sent only when set. A null value leaves the parameter out.
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
        "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
        "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;


    // The plugin stage below follows the same rules as in createOrderChangesPaymentRecordsCall:
    // headers, query params, body, base URL and path are each replaced only when the context
    // returns a non-empty or non-null value.
    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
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

    // Like the other POST here, this operation declares basicAuth.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Create a payment record for the order.
   *
   @param request parameter for this call
   @return ApiResponse&lt;JourneyPaymentRecord&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<JourneyPaymentRecord> createPaymentRecordsWithHttpInfo(CreatePaymentRecordsRequest request) throws ApiException {
    // Shares the operation name "createPaymentRecords" with the Async variant, so reply plugins
    // treat both alike.
    Call localVarCall = createPaymentRecordsValidateBeforeCall(request, null, null);
    Type localVarReturnType = new TypeToken<JourneyPaymentRecord>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, ApiService.DAPI, "createPaymentRecords");
  }
  /**
   Deletes regulatory details for a specific traveler
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteAPISFromOrder(DeleteAPISFromOrderRequest request) throws ApiException {
    // The ApiResponse is discarded. Success is silent, and failure surfaces only as ApiException.
    deleteAPISFromOrderWithHttpInfo(request);
  }

  /**
   Deletes regulatory details for a specific traveler
   (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteAPISFromOrderAsync(DeleteAPISFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // Built the same way as for the synchronous variant.
    Call localVarCall = deleteAPISFromOrderValidateBeforeCall(request, null, null);

    // This overload takes no return type, so no reply body is deserialized (Void).
    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteAPISFromOrder");
    return localVarCall;
  }

  /**
   Build call for deleteAPISFromOrder
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public Call deleteAPISFromOrderCall(DeleteAPISFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // DELETE starts with no body, but a plugin can still supply one through the context.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}/regulatory-details"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
        .replaceAll("\\{travelerId\\}", apiClient.escapeString(request.getTravelerId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getFirstName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    // The ids go to the collection list and are joined as csv. For example, ["7","9"] gives
    // regulatoryApisDetailIds=7,9 as one pair.
    if (request.getRegulatoryApisDetailIds() != null)
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "regulatoryApisDetailIds", request.getRegulatoryApisDetailIds()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    // Content-Type is set even though this DELETE normally has no body.
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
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

    // An empty array means no auth scheme is applied to this DELETE, unlike the basicAuth POST
    // calls.
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Deletes regulatory details for a specific traveler
   *
   @param request parameter for this call
   @return ApiResponse&lt;Void&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> deleteAPISFromOrderWithHttpInfo(DeleteAPISFromOrderRequest request) throws ApiException {
    Call localVarCall = deleteAPISFromOrderValidateBeforeCall(request, null, null);
    // Uses the execute overload without a return type, so the response data is empty.
    return apiClient.execute(localVarCall, replyPlugins, ApiService.DAPI, "deleteAPISFromOrder");
  }
  /**
   Deletes a contact of an order
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteContactFromOrder(DeleteContactFromOrderRequest request) throws ApiException {
    // The response is discarded, and failures arrive as ApiException.
    deleteContactFromOrderWithHttpInfo(request);
  }

  /**
   Deletes a contact of an order (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteContactFromOrderAsync(DeleteContactFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // The call is built before scheduling, so a null orderId or contactId fails here, not in the
    // callback.
    Call localVarCall = deleteContactFromOrderValidateBeforeCall(request, null, null);

    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteContactFromOrder");
    return localVarCall;
  }

  /**
   Build call for deleteContactFromOrder
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public Call deleteContactFromOrderCall(DeleteContactFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // No request body by default. Only a plugin can add one.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/contacts/{contactId}"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()))
        .replaceAll("\\{contactId\\}", apiClient.escapeString(request.getContactId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getFirstName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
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

    // No auth scheme is declared for this DELETE.
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Deletes a contact of an order
   *
   @param request parameter for this call
   @return ApiResponse&lt;Void&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> deleteContactFromOrderWithHttpInfo(DeleteContactFromOrderRequest request) throws ApiException {
    Call localVarCall = deleteContactFromOrderValidateBeforeCall(request, null, null);
    // Operation name "deleteContactFromOrder" (singular) is distinct from the bulk
    // "deleteContactsFromOrder".
    return apiClient.execute(localVarCall, replyPlugins, ApiService.DAPI, "deleteContactFromOrder");
  }
  /**
   Bulk deletes contacts of an order
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteContactsFromOrder(DeleteContactsFromOrderRequest request) throws ApiException {
    // Bulk variant. Which contacts are deleted comes from the contactIds query parameter.
    deleteContactsFromOrderWithHttpInfo(request);
  }

  /**
   Bulk deletes contacts of an order (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteContactsFromOrderAsync(DeleteContactsFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // Scheduled and returned the same way as the single-contact Async variant.
    Call localVarCall = deleteContactsFromOrderValidateBeforeCall(request, null, null);

    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteContactsFromOrder");
    return localVarCall;
  }

  /**
   Build call for deleteContactsFromOrder
   *
   @param request parameter for this call
   @param progressRequestListener2 listener, not used by this call
   @param progressRequestListener listener, not used by this call
   @return Call to execute
   */
  @SuppressWarnings("rawtypes")
  public Call deleteContactsFromOrderCall(DeleteContactsFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
    // No body by default. The contacts to delete travel in the query string.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/contacts"
        .replaceAll("\\{orderId\\}", apiClient.escapeString(request.getOrderId().toString()));

    List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
    if (request.getLastName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    if (request.getFirstName() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
    // When contactIds is null, no contactIds parameter is sent at all. When set, it is joined as
    // csv, for example ["c1","c2"] gives contactIds=c1,c2.
    if (request.getContactIds() != null)
      localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "contactIds", request.getContactIds()));
    if (request.getLang() != null)
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    localVarHeaderParams.put("Content-Type", apiClient.selectHeaderContentType(localVarContentTypes));
    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;

    if (requestPlugins != null) {
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(localVarBaseUrl);
      requestContext.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        requestContext = requestPlugin.load().transform(requestContext);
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

    // No auth scheme is declared for this DELETE.
    String[] localVarAuthNames = new String[] {  };
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

  /**
   Bulk deletes contacts of an order
   *
   @param request parameter for this call
   @return ApiResponse&lt;Void&gt;
   @throws ApiException if fails to make API call
   */
  public ApiResponse<Void> deleteContactsFromOrderWithHttpInfo(DeleteContactsFromOrderRequest request) throws ApiException {
    Call localVarCall = deleteContactsFromOrderValidateBeforeCall(request, null, null);
    // No reply body is deserialized. The ApiResponse carries only status and headers.
    return apiClient.execute(localVarCall, replyPlugins, ApiService.DAPI, "deleteContactsFromOrder");
  }
  /**
   Deletes an FOID from an order
   *
   @param request parameter for this call
   @throws ApiException if fails to make API call
   */
  public void deleteFOIDFromOrder(DeleteFOIDFromOrderRequest request) throws ApiException {
    // The response is discarded. Only an ApiException reports failure.
    deleteFOIDFromOrderWithHttpInfo(request);
  }

  /**
   Deletes an FOID from an order (asynchronously)
   *
   @param request parameter for this call
   @param callback  The callback to be executed when the API call finishes
   @return The request call
   @throws ApiException if fails to process the API call
   */
  public Call deleteFOIDFromOrderAsync(DeleteFOIDFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
    // The build runs here, synchronously, before scheduling.
    Call localVarCall = deleteFOIDFromOrderValidateBeforeCall(request, null, null);

    // Void overload: the callback gets no deserialized body.
    apiClient.executeAsync(localVarCall, callback, replyPlugins, ApiService.DAPI, "deleteFOIDFromOrder");
    return localVarCall;
  }


/**
 * Client for the order deletion endpoints. Each operation has a Call builder plus blocking,
 * WithHttpInfo and Async wrappers. Every builder issues an HTTP DELETE against
 * ApiConfig.DAPI_BASE_URL unless a request plugin replaces the base URL or path.
 */

    /**
     * Build call for deleteFOIDFromOrder
     * @param deleteFOIDFromOrderRequest deleteFOIDFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteFOIDFromOrderCall(DeleteFOIDFromOrderRequest deleteFOIDFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // The escaped order ID is inserted with String.replaceAll, so any `$` or `\` in the
        // escaped value is read as replacement syntax. A null order ID throws NullPointerException
        // here, before any other parameter is read.
        String urlPath = "/purchase/orders/{orderId}/form-of-identification-details"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteFOIDFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        // Multi-valued parameters are kept apart from single-valued ones so they can be passed
        // with the "csv" collection format and re-exported from the plugin context as lists.
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Optional parameters that are null are left out of the query entirely rather than sent
        // empty. The query order is lastName, firstName, lang.
        if (deleteFOIDFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteFOIDFromOrderRequest.getLastName()));
        }
        
        if (deleteFOIDFromOrderRequest.getFirstName() != null) {
            queryParams.addAll(apiClient.parameterToPair("firstName", deleteFOIDFromOrderRequest.getFirstName()));
        }
        
        if (deleteFOIDFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteFOIDFromOrderRequest.getLang()));
        }
        
        if (deleteFOIDFromOrderRequest.getFormOfIdentificationDetailIds() != null) {
        // The id list goes into the collection list, not the query list, so plugins see it through
        // the context's list parameters rather than its request parameter map.
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "formOfIdentificationDetailIds", deleteFOIDFromOrderRequest.getFormOfIdentificationDetailIds()));
        }

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        // Accept is set only when a value was selected. Content-Type below is stored whatever
        // selectHeaderContentType returns, including null.
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        // This DELETE carries no body of its own; only a request plugin can supply one.
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The context is seeded with query params, collection params, body, base URL and path.
            // The header map built above is not passed in.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            // Plugins run in list order, and each receives the context returned by the previous
            // one. A plugin that returns anything other than a RequestContext fails here with
            // ClassCastException.
            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                // The context never received the Accept and Content-Type headers built above. Any
                // non-empty header map from the plugins therefore replaces those headers wholesale
                // instead of merging with them, unless a plugin adds them back itself.
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                // Only a non-empty map overrides the query. If the plugins remove every query
                // parameter, the original queryParams are still sent unchanged.
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                // The list is rebuilt from scratch with collection format "csv" for every entry. A
                // parameter added or changed by a plugin is therefore joined the same way as the
                // original id lists.
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                // A null body from the plugins means keep the current value, and the same holds
                // for the base URL and path below. Plugins can replace these three values but
                // cannot clear them.
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete One or more FOIDS from Order
     * This is to remove one or more FOIDS (form of identification detail) from the order.
     * @param deleteFOIDFromOrderRequest deleteFOIDFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteFOIDFromOrderWithHttpInfo(DeleteFOIDFromOrderRequest deleteFOIDFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFOIDFromOrderValidateBeforeCall(deleteFOIDFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteFOIDFromOrder");
    }
    
    /**
     * Delete a Frequent Flyer Card
     * This removes a frequent flyer card from the order.
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteFrequentFlyerCardFromOrder(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteFrequentFlyerCardFromOrderWithHttpInfo when the
        // status code or headers are needed.
        deleteFrequentFlyerCardFromOrderWithHttpInfo(deleteFrequentFlyerCardFromOrderRequest);
    }

    /**
     * Delete a Frequent Flyer Card (asynchronously)
     * This removes a frequent flyer card from the order.
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteFrequentFlyerCardFromOrderAsync(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFrequentFlyerCardFromOrderValidateBeforeCall(deleteFrequentFlyerCardFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteFrequentFlyerCardFromOrder
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteFrequentFlyerCardFromOrderCall(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // Both placeholders are filled through replaceAll, so the same replacement-syntax rule
        // applies to each escaped value. A null orderId or frequentFlyerCardId throws
        // NullPointerException before the query is built.
        String urlPath = "/purchase/orders/{orderId}/frequent-flyer-cards/{frequentFlyerCardId}"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteFrequentFlyerCardFromOrderRequest.getOrderId().toString()))
        .replaceAll("\\{" + "frequentFlyerCardId" + "\\}", apiClient.escapeString(deleteFrequentFlyerCardFromOrderRequest.getFrequentFlyerCardId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        // Null optional parameters are omitted. This endpoint defines no list parameters, so
        // collectionQueryParams stays empty unless a plugin adds some.
        if (deleteFrequentFlyerCardFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteFrequentFlyerCardFromOrderRequest.getLastName()));
        }
        
        if (deleteFrequentFlyerCardFromOrderRequest.getFirstName() != null) {
            queryParams.addAll(apiClient.parameterToPair("firstName", deleteFrequentFlyerCardFromOrderRequest.getFirstName()));
        }
        
        if (deleteFrequentFlyerCardFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteFrequentFlyerCardFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete a Frequent Flyer Card
     * This removes a frequent flyer card from the order.
     * @param deleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteFrequentFlyerCardFromOrderWithHttpInfo(DeleteFrequentFlyerCardFromOrderRequest deleteFrequentFlyerCardFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFrequentFlyerCardFromOrderValidateBeforeCall(deleteFrequentFlyerCardFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardFromOrder");
    }
    
    /**
     * Delete one or more Frequent Flyer Cards
     * This removes one or more frequent flyer cards from the order
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteFrequentFlyerCardsFromOrder(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteFrequentFlyerCardsFromOrderWithHttpInfo when the
        // status code or headers are needed.
        deleteFrequentFlyerCardsFromOrderWithHttpInfo(deleteFrequentFlyerCardsFromOrderRequest);
    }

    /**
     * Delete one or more Frequent Flyer Cards (asynchronously)
     * This removes one or more frequent flyer cards from the order
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteFrequentFlyerCardsFromOrderAsync(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteFrequentFlyerCardsFromOrderValidateBeforeCall(deleteFrequentFlyerCardsFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardsFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteFrequentFlyerCardsFromOrder
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteFrequentFlyerCardsFromOrderCall(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // A null orderId throws NullPointerException here, before any query parameter is read.
        String urlPath = "/purchase/orders/{orderId}/frequent-flyer-cards"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteFrequentFlyerCardsFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        if (deleteFrequentFlyerCardsFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteFrequentFlyerCardsFromOrderRequest.getLastName()));
        }
        
        if (deleteFrequentFlyerCardsFromOrderRequest.getFirstName() != null) {
            queryParams.addAll(apiClient.parameterToPair("firstName", deleteFrequentFlyerCardsFromOrderRequest.getFirstName()));
        }
        
        if (deleteFrequentFlyerCardsFromOrderRequest.getFrequentFlyerCardsIds() != null) {
        // The card ids go to the separate collection list. The single-valued query still ends up
        // in the order lastName, firstName, lang.
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "frequentFlyerCardsIds", deleteFrequentFlyerCardsFromOrderRequest.getFrequentFlyerCardsIds()));
        }
        if (deleteFrequentFlyerCardsFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteFrequentFlyerCardsFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete one or more Frequent Flyer Cards
     * This removes one or more frequent flyer cards from the order
     * @param deleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteFrequentFlyerCardsFromOrderWithHttpInfo(DeleteFrequentFlyerCardsFromOrderRequest deleteFrequentFlyerCardsFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteFrequentFlyerCardsFromOrderValidateBeforeCall(deleteFrequentFlyerCardsFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteFrequentFlyerCardsFromOrder");
    }
    
    /**
     * Delete hotels from Order (Deprecated)
     * This removes one or more hotels from the order.
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required)
     * @deprecated
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    @Deprecated
    public void deleteHotelsFromOrder(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteHotelsFromOrderWithHttpInfo when the status code
        // or headers are needed.
        deleteHotelsFromOrderWithHttpInfo(deleteHotelsFromOrderRequest);
    }

    /**
     * Delete hotels from Order (Deprecated) (asynchronously)
     * This removes one or more hotels from the order.
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @deprecated
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    @Deprecated
    public Call deleteHotelsFromOrderAsync(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteHotelsFromOrderValidateBeforeCall(deleteHotelsFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteHotelsFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteHotelsFromOrder
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    @Deprecated
    public Call deleteHotelsFromOrderCall(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // A null orderId throws NullPointerException here, before any query parameter is read.
        String urlPath = "/purchase/orders/{orderId}/hotel-offers"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteHotelsFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        if (deleteHotelsFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteHotelsFromOrderRequest.getLastName()));
        }
        
        // This endpoint takes no firstName. Hotel ids are sent under the plain name "ids" in csv
        // collection format.
        if (deleteHotelsFromOrderRequest.getIds() != null) {
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "ids", deleteHotelsFromOrderRequest.getIds()));
        }
        if (deleteHotelsFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteHotelsFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete hotels from Order (Deprecated)
     * This removes one or more hotels from the order.
     * @param deleteHotelsFromOrderRequest deleteHotelsFromOrderRequest (required)
     * @deprecated
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    @Deprecated
    public ApiResponse<Void> deleteHotelsFromOrderWithHttpInfo(DeleteHotelsFromOrderRequest deleteHotelsFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteHotelsFromOrderValidateBeforeCall(deleteHotelsFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteHotelsFromOrder");
    }
    
    /**
     * Delete one or more Insurance Offer
     * This removes one or more insurance offer from the order.
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteInsurancesFromOrder(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest) throws ApiException {
        // The ApiResponse is discarded. Use deleteInsurancesFromOrderWithHttpInfo when the status
        // code or headers are needed.
        deleteInsurancesFromOrderWithHttpInfo(deleteInsurancesFromOrderRequest);
    }

    /**
     * Delete one or more Insurance Offer (asynchronously)
     * This removes one or more insurance offer from the order.
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteInsurancesFromOrderAsync(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteInsurancesFromOrderValidateBeforeCall(deleteInsurancesFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteInsurancesFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }

    /**
     * Build call for deleteInsurancesFromOrder
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required)
     * @param progressRequestListener2 Progress request listener
     * @param progressResponseListener Progress response listener
     * @return Call to execute
     */
    public Call deleteInsurancesFromOrderCall(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressResponseListener) {
        // A null orderId throws NullPointerException here, before any query parameter is read.
        String urlPath = "/purchase/orders/{orderId}/insurances"
        .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(deleteInsurancesFromOrderRequest.getOrderId().toString()));

        // create a list of every request parameter
        List<Pair2> queryParams = new ArrayList<Pair2>();
        List<Pair2> collectionQueryParams = new ArrayList<Pair2>();

        if (deleteInsurancesFromOrderRequest.getLastName() != null) {
            queryParams.addAll(apiClient.parameterToPair("lastName", deleteInsurancesFromOrderRequest.getLastName()));
        }
        
        // This endpoint takes no firstName. Insurance ids are sent under "insuranceIds" in csv
        // collection format.
        if (deleteInsurancesFromOrderRequest.getInsuranceIds() != null) {
        collectionQueryParams.addAll(apiClient.parameterToPairs("csv", "insuranceIds", deleteInsurancesFromOrderRequest.getInsuranceIds()));
        }
        if (deleteInsurancesFromOrderRequest.getLang() != null) {
            queryParams.addAll(apiClient.parameterToPair("lang", deleteInsurancesFromOrderRequest.getLang()));
        }
        

        Map<String, String> headerParams = new HashMap<String, String>();
        HashMap<String, Object> formParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) headerParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        headerParams.put("Content-Type", localVarContentType);

        // Get base url
        String baseUrl = ApiConfig.DAPI_BASE_URL;
        Object localVarPostBody = null;
        // Run request plugins
        if(requestPlugins != null){
            // The plugin stage follows the same rules as deleteFOIDFromOrderCall. Plugin headers
            // replace the built ones, an emptied query map is ignored, and a null body, URL or
            // path keeps the current value.
            RequestContext context = new RequestContext();
            context.setRequestParamsFromPair(queryParams);
            context.addPairsToCollectionParamsList(collectionQueryParams);
            context.setBody(localVarPostBody);
            context.setBaseUrl(baseUrl);
            context.setPath(urlPath);

            for(RequestPlugin plugin : requestPlugins){
                context = (RequestContext) plugin.load().transform(context);
            }

            // apply changes
            if(!context.headerParams.isEmpty()){
                headerParams = context.headerParams;
            }

            if(!context.requestParamsMap.isEmpty()){
                queryParams = context.getRequestParams();
            }

            if(!context.requestParamsList.isEmpty()){
                collectionQueryParams.clear();
                for (Map.Entry<String, List<String>> entry : context.getRequestParamsList().entrySet()) {
                    collectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }

            if (context.getBody() != null){
                localVarPostBody = context.getBody();
            }

            if(context.getBaseUrl() != null){
                baseUrl = context.getBaseUrl();
            }

            if(context.getPath() != null){
                urlPath = context.getPath();
            }
        }

        String[] localVarAuthNames = new String[] {  };
        return apiClient.buildCall(urlPath, "DELETE", queryParams, collectionQueryParams, localVarPostBody, headerParams, formParams, localVarAuthNames, baseUrl);
    }
    
    /**
     * Delete one or more Insurance Offer
     * This removes one or more insurance offer from the order.
     * @param deleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteInsurancesFromOrderWithHttpInfo(DeleteInsurancesFromOrderRequest deleteInsurancesFromOrderRequest) throws ApiException {
        // Both progress listeners are passed as null on this path.
        Call call = deleteInsurancesFromOrderValidateBeforeCall(deleteInsurancesFromOrderRequest, null, null);
        return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteInsurancesFromOrder");
    }
    
    /**
     * Delete Other Service information from Order
     * This removes the Other Service information from an order.
     * @param deleteOTherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest (required)
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteOTherServiceInformationFromOrder(DeleteOtherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest) throws ApiException {
        // The ApiResponse returned by the WithHttpInfo variant is discarded, so only an
        // ApiException reports failure.
        deleteOTherServiceInformationFromOrderWithHttpInfo(deleteOTherServiceInformationFromOrderRequest);
    }

    /**
     * Delete Other Service information from Order (asynchronously)
     * This removes the Other Service information from an order.
     * @param deleteOTherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest (required);
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteOTherServiceInformationFromOrderAsync(DeleteOtherServiceInformationFromOrderRequest deleteOTherServiceInformationFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {
        Call call = deleteOTherServiceInformationFromOrderValidateBeforeCall(deleteOTherServiceInformationFromOrderRequest, null, null);
        apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteOTherServiceInformationFromOrder");
        // The same instance handed to executeAsync is returned, so the caller holds the call that
        // is in flight.
        return call;
    }


/**
 * Client for the DELETE operations under /purchase/orders. Each builder works in a fixed order. It
 * fills the path placeholders, collects the optional query parameters and sets the JSON Accept and
 * Content-Type headers. It then lets the request plugins rewrite the result and passes everything
 * to apiClient.buildCall. The plain methods wrap the WithHttpInfo variants, and the Async methods
 * start the call and return it.
 */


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
        String basePath = ApiConfig.DAPI_BASE_URL;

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

        String basePath = ApiConfig.DAPI_BASE_URL;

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

        String basePath = ApiConfig.DAPI_BASE_URL;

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

        String basePath = ApiConfig.DAPI_BASE_URL;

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

        String basePath = ApiConfig.DAPI_BASE_URL;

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

/**
 * Builds and runs the DELETE operations that remove seats, services and special keywords from an
 * order. Each operation has a blocking form, a form returning ApiResponse, an async form and a
 * call builder. The call builders pass the request through the optional request plugins before
 * building the call.
 */

    /**
     * Builds the DELETE call that removes one seat from an order. orderId and seatId must be
     * non-null because both are dereferenced with toString while the path is filled in.
     */
    public Call deleteSeatFromOrderCall(DeleteSeatFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/seats/{seatId}"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "seatId" + "\\}", apiClient.escapeString(request.getSeatId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        // This operation adds no collection parameters itself, but the list still goes to the
        // plugins and may come back filled.
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Optional query parameters are added only when non-null, in the order lastName,
        // firstName, lang. A null value leaves the key out of the query string.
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
        // Content-Type is set even though the body starts out null, because a plugin may supply a
        // body.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // The default base URL comes from ApiConfig.DAPI_BASE_URL unless a plugin returns a
        // different one.
        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // A null plugin list skips the whole merge step, and the call is built from the local
        // values alone.
        if (this.requestPlugins != null) {

            // The context is seeded with query parameters, collection parameters, body, base URL
            // and path, but not headers.
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            // Plugins run in list order and each receives the context returned by the one before.
            // Each result is cast to RequestContext, so a plugin returning any other type fails
            // here with a ClassCastException.
            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            // The context is never given the headers built above, so any header a plugin sets
            // replaces this whole map, dropping Accept and Content-Type unless the plugin adds
            // them back. Only an empty header map keeps the defaults.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }
            // A plugin's query parameters replace the local ones only when its map is non-empty,
            // so a plugin cannot remove every query parameter by emptying the map.
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // A non-empty collection list from the plugins rebuilds the collection parameters from
            // scratch, with every entry formatted as csv. An empty list keeps the pairs built
            // locally.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // Null body, base URL or path in the context keeps the local value, so a plugin cannot
            // reset any of them to null.
            if (requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                baseUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        // The auth name list is empty, so buildCall applies no named auth scheme to this call.
        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * 
     * Deletes a seat from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteSeatFromOrderWithHttpInfo(DeleteSeatFromOrderRequest request) throws ApiException {
        // The call is built with both progress listeners null. The result goes to execute along
        // with the reply plugins, the DAPI service and the operation name.
        Call localVarCall = deleteSeatFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteSeatFromOrder");
    }

    /**
     * Deletes seats from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteSeatsFromOrder(DeleteSeatsFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteSeatsFromOrderWithHttpInfo(request);
    }

    /**
     * Deletes seats from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteSeatsFromOrderAsync(DeleteSeatsFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        // No progress listeners are passed for async calls either.
        Call localVarCall = deleteSeatsFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteSeatsFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteSeatsFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteSeatsFromOrderCall(DeleteSeatsFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/seats"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getFirstName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        // seatIds goes into the collection parameters in csv form rather than into the plain query
        // list. A null list adds nothing.
        if (request.getSeatIds() != null) {
            localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "seatIds", request.getSeatIds()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaders = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaders.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaders.put("Content-Type", localVarContentType);

       String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall. Non-empty plugin
        // headers replace Accept and Content-Type, and null body, base URL or path keep the local
        // values.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaders = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // When plugins return collection parameters, the seatIds pairs built above are cleared
            // along with everything else and rebuilt from the plugin list.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                baseUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaders, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Deletes seats from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteSeatsFromOrderWithHttpInfo(DeleteSeatsFromOrderRequest request) throws ApiException {
        // Both progress listeners are null here as well.
        Call localVarCall = deleteSeatsFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteSeatsFromOrder");
    }

    /**
     * 
     * Deletes a service from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteServiceFromOrder(DeleteServiceFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteServiceFromOrderWithHttpInfo(request);
    }

    /**
     * 
     * Deletes a service from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteServiceFromOrderAsync(DeleteServiceFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        Call localVarCall = deleteServiceFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteServiceFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteServiceFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteServiceFromOrderCall(DeleteServiceFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/services/{serviceId}"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "serviceId" + "\\}", apiClient.escapeString((request.getServiceId()).toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Optional query parameters are lastName, firstName and lang. Null values are left out.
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

        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            // This replaces the Accept and Content-Type set above whenever a plugin supplies any
            // header.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                baseUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * 
     * Deletes a service from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteServiceFromOrderWithHttpInfo(DeleteServiceFromOrderRequest request) throws ApiException {
        // Both progress listeners are null.
        Call localVarCall = deleteServiceFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteServiceFromOrder");
    }

    /**
     * Deletes services from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteServicesFromOrder(DeleteServicesFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteServicesFromOrderWithHttpInfo(request);
    }

    /**
     * Deletes services from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteServicesFromOrderAsync(DeleteServicesFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        Call localVarCall = deleteServicesFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteServicesFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteServicesFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteServicesFromOrderCall(DeleteServicesFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/services"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
        }

        if (request.getFirstName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        // serviceIds goes into the collection parameters in csv form. A null list adds nothing.
        if (request.getServiceIds() != null) {
            localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "serviceIds", request.getServiceIds()));
        }

        if (request.getLang() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaders = new HashMap<String, String>();

        Map<String, Object> localVarFormParams = new HashMap<String, Object>();

        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
        if (localVarAccept != null) {
            localVarHeaders.put("Accept", localVarAccept);
        }

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaders.put("Content-Type", localVarContentType);

       String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaders = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // A non-empty plugin list discards the serviceIds pairs built above and rebuilds every
            // collection parameter as csv.
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                baseUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaders, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * Deletes services from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteServicesFromOrderWithHttpInfo(DeleteServicesFromOrderRequest request) throws ApiException {
        // Both progress listeners are null.
        Call localVarCall = deleteServicesFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteServicesFromOrder");
    }

    /**
     * 
     * Deletes a special keyword from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteSpecialKeywordFromOrder(DeleteSpecialKeywordFromOrderRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteSpecialKeywordFromOrderWithHttpInfo(request);
    }

    /**
     * 
     * Deletes a special keyword from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteSpecialKeywordFromOrderAsync(DeleteSpecialKeywordFromOrderRequest request, final ApiCallback<Void> callback) throws ApiException {
        Call localVarCall = deleteSpecialKeywordFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteSpecialKeywordFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }
    /**
     * Build call for deleteSpecialKeywordFromOrder
     * @param request (required)
     * @return Call to execute
     */
    public Call deleteSpecialKeywordFromOrderCall(DeleteSpecialKeywordFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, final ProgressRequestListener progressRequestListener) {
        Object localVarPostBody = null;

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/special-keywords/{specialKeywordId}"
            .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
            .replaceAll("\\{" + "specialKeywordId" + "\\}", apiClient.escapeString(request.getSpecialKeywordId().toString()));

        // query params
        List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();

        // Only lastName and lang are sent as optional query parameters here. Unlike the seat and
        // service calls, there is no firstName.
        if (request.getLastName() != null) {
            localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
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

        String baseUrl = ApiConfig.DAPI_BASE_URL;

        // The plugin merge follows the same rules as in deleteSeatFromOrderCall.
        if (this.requestPlugins != null) {

            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(baseUrl);
            requestContext.setPath(localVarPath);


            for (RequestPlugin plugin : this.requestPlugins) {
                requestContext = (RequestContext) plugin.load().transform(requestContext);
            }

            // Any plugin header replaces the whole map built above.
            if (!requestContext.headerParams.isEmpty()) {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty()) {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty()) {
                localVarCollectionQueryParams.clear();
                for (Map.Entry<String,List<String>> entry: requestContext.getRequestParamsList().entrySet()) {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null) {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null) {
                baseUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null) {
                localVarPath = requestContext.getPath();
            }
        }

        String[] localVarAuthNames = new String[]{};
        return apiClient.buildCall(localVarPath,
            "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody,
            localVarHeaderParams, localVarFormParams, localVarAuthNames, baseUrl);
    }

    /**
     * 
     * Deletes a special keyword from an order.
     * @param request (required)
     * @return ApiResponse&lt;Void&gt;
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<Void> deleteSpecialKeywordFromOrderWithHttpInfo(DeleteSpecialKeywordFromOrderRequest request) throws ApiException {
        // Both progress listeners are null.
        Call localVarCall = deleteSpecialKeywordFromOrderValidateBeforeCall(request, null, null);
        return apiClient.execute(localVarCall, this.replyPlugins, ApiService.DAPI, "deleteSpecialKeywordFromOrder");
    }

    /**
     * 
     * Deletes special keywords from an order.
     * @param request (required)
     * @throws ApiException if fails to make API call
     */
    public void deleteSpecialKeywordsFromOrder(DeleteSpecialKeywordsRequest request) throws ApiException {
        // The response wrapper is discarded. Failures still surface as ApiException.
        deleteSpecialKeywordsFromOrderWithHttpInfo(request);
    }

    /**
     * 
     * Deletes special keywords from an order.
     * @param request (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call
     */
    public Call deleteSpecialKeywordsFromOrderAsync(DeleteSpecialKeywordsRequest request, final ApiCallback<Void> callback) throws ApiException {
        // The request type is DeleteSpecialKeywordsRequest, and the call comes from
        // deleteSpecialKeywordsFromOrderValidateBeforeCall with no progress listeners.
        Call localVarCall = deleteSpecialKeywordsFromOrderValidateBeforeCall(request, null, null);
        apiClient.executeAsync(localVarCall, callback, this.replyPlugins, ApiService.DAPI, "deleteSpecialKeywordsFromOrder");
        // Returns the same call object that was handed to executeAsync.
        return localVarCall;
    }

/**
 * Client for the order endpoints under /purchase/orders. Each operation has a builder (the ...Call
 * method) that assembles path, query, headers and body and then lets the request plugins rewrite
 * them. The synchronous, WithHttpInfo and Async variants all obtain the call through the matching
 * ValidateBeforeCall method and run it with the reply plugins.
 */

  /**
   * Build call to delete special keywords from an order, filtered by last name and/or special keyword ids.
   * All the parameters are included in one object
   * @param deleteSpecialKeywordsRequest A combined object describing all the query and path parameters for the method.
   * @return The call object to execute the method
   */
    public Call deleteSpecialKeywordsFromOrderCall(DeleteSpecialKeywordsRequest deleteSpecialKeywordsRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // No request body for this DELETE. getOrderId() must be non-null, or a NullPointerException is
    // thrown before any request is built. The braces in the pattern are escaped because replaceAll
    // reads its first argument as a regex. For example, if escapeString returns "A1B2", the path
    // becomes "/purchase/orders/A1B2/special-keywords".
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/special-keywords".replaceAll("\\{orderId\\}", apiClient.escapeString(deleteSpecialKeywordsRequest.getOrderId().toString()));

    // Plain and collection params go to buildCall as separate lists. Collection values are encoded
    // with a format ("csv" here), and plain pairs have none.
    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
      // lastName and lang are optional. When null, they are left out of the query entirely rather
      // than sent empty.
      if (deleteSpecialKeywordsRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", deleteSpecialKeywordsRequest.getLastName()));
      // A null id list sends no specialKeywordIds. If lastName is also null, the only selector
      // left is the order id in the path.
      if (deleteSpecialKeywordsRequest.getSpecialKeywordIds() != null) {
        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "specialKeywordIds", deleteSpecialKeywordsRequest.getSpecialKeywordIds()));
      }
      if (deleteSpecialKeywordsRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", deleteSpecialKeywordsRequest.getLang()));

    // A fresh map is built on each call, and the plugin step below may replace it wholesale.
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    // Accept is set only when selectHeaderAccept returns non-null.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set on every call, even though this DELETE has no body unless a plugin adds
    // one.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    // No auth scheme is named for this call. The exchange POSTs name "basicAuth".
    String[] localVarAuthNames = new String[] {  };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      // The ApiRequest starts without the headers built above. Plugins see only the query params,
      // collection params, body, base URL and path.
      RequestContext apiRequest = new RequestContext();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // This DELETE sends no body, but a plugin may still supply one, and it then replaces the
      // null body.
      apiRequest.setBody(null);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        // Plugins run in list order, and each one receives the previous one's output, so a later
        // plugin can override earlier rewrites. Whatever transform returns must be an ApiRequest,
        // or the cast throws ClassCastException.
        apiRequest = (RequestContext) requestPlugin.load().transform(apiRequest);
      }
      // A plugin that puts any header into headerParams replaces the whole header map, so Accept
      // and Content-Type from above are dropped unless that plugin carries them too. If
      // headerParams is empty, the original headers stay.
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      // Query params are taken back only when the plugin result holds some. An empty map keeps the
      // original list, so a plugin cannot strip every query param.
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      // The collection params are rebuilt from the plugin's map only when it is non-empty. Every
      // entry is re-encoded with the "csv" format, whatever format it was first built with.
      if (!apiRequest.requestParamsList.isEmpty()) {
        // This list is cleared before it is refilled so the original collection pairs are not sent
        // again next to the rewritten ones.
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      // Null from a plugin means "keep", never "remove": the body, base URL and path can be
      // replaced but not unset.
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Any plugin values have been merged into these locals by now, so buildCall gets the rewritten
    // path, base URL, params and body.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }

    /**
     * Delete special keywords from an order, filtered by last name and/or special keyword ids.
     * <br>
     * Several special keyword ids are passed as csv in "specialKeywordIds".
     * 
     * All the parameters are included in one object
     * @param deleteSpecialKeywordsRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;Void&gt; containing the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteSpecialKeywordsFromOrderWithHttpInfo(DeleteSpecialKeywordsRequest deleteSpecialKeywordsRequest) throws ApiException {
    
    // The synchronous path passes no progress listeners.
    Call call = deleteSpecialKeywordsFromOrderValidateBeforeCall(deleteSpecialKeywordsRequest, null, null );
    // The service and operation name here match the async variant of the same operation. Keep them
    // in step if either changes.
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteSpecialKeywordsFromOrder");
    
  }

    
    /**
     * Delete a special service request from the order.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteSpecialServiceRequestFromOrder(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest ) throws ApiException {
    // The ApiResponse, with its status and headers, is discarded here. Failures still surface as
    // ApiException.
    deleteSpecialServiceRequestFromOrderWithHttpInfo(deleteSpecialServiceRequestFromOrderRequest);
    
  }

    /**
     * Delete a special service request from the order (asynchronously).
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteSpecialServiceRequestFromOrderAsync(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {

    // Async calls report no progress, because both listeners are always null here.
    final ProgressRequestListener2 progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = deleteSpecialServiceRequestFromOrderValidateBeforeCall(deleteSpecialServiceRequestFromOrderRequest, progressResponseListener, progressRequestListener );
    // There is no return type for a Void reply, so this executeAsync overload takes none. The call
    // is returned so the caller keeps a handle to it, and the outcome reaches callback.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestFromOrder");
    return call;
  }


    /**
     * Build call to delete a special service request from the order.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call deleteSpecialServiceRequestFromOrderCall(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // No request body. Both placeholders are replaced one after another, so getOrderId() and
    // getSpecialServiceRequestId() must both be non-null. For example, escaped ids "O1" and "S9"
    // give "/purchase/orders/O1/special-service-requests/S9".
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/special-service-requests/{specialServiceRequestId}".replaceAll("\\{orderId\\}", apiClient.escapeString(deleteSpecialServiceRequestFromOrderRequest.getOrderId().toString())).replaceAll("\\{specialServiceRequestId\\}", apiClient.escapeString(deleteSpecialServiceRequestFromOrderRequest.getSpecialServiceRequestId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
      // Only lastName and lang are sent. There are no collection params, so that list stays empty
      // unless a plugin fills it.
      if (deleteSpecialServiceRequestFromOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", deleteSpecialServiceRequestFromOrderRequest.getLastName()));
      if (deleteSpecialServiceRequestFromOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", deleteSpecialServiceRequestFromOrderRequest.getLang()));

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    String[] localVarAuthNames = new String[] {  };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      RequestContext apiRequest = new RequestContext();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      apiRequest.setBody(null);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (RequestContext) requestPlugin.load().transform(apiRequest);
      }
      // Same merge rules as the other builders: any plugin header replaces the whole map, and
      // empty or null plugin values keep the originals.
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Method is "DELETE" with a null body, unless a plugin supplied one.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Delete a special service request from the order.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;Void&gt; containing the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteSpecialServiceRequestFromOrderWithHttpInfo(DeleteSpecialServiceRequestFromOrderRequest deleteSpecialServiceRequestFromOrderRequest) throws ApiException {
    
    // Progress listeners are null on the synchronous path.
    Call call = deleteSpecialServiceRequestFromOrderValidateBeforeCall(deleteSpecialServiceRequestFromOrderRequest, null, null );
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestFromOrder");
  }


    /**
     * Delete special service requests from an order, filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public void deleteSpecialServiceRequestsFromOrder(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest ) throws ApiException {
    // The response is discarded, and only an ApiException reaches the caller.
    deleteSpecialServiceRequestsFromOrderWithHttpInfo(deleteSpecialServiceRequestsFromOrderRequest);
    
  }

    /**
     * Delete special service requests from an order (asynchronously), filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call deleteSpecialServiceRequestsFromOrderAsync(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest, final ApiCallback<Void> callback) throws ApiException {

    // Listeners are always null, so no progress is reported.
    final ProgressRequestListener2 progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = deleteSpecialServiceRequestsFromOrderValidateBeforeCall(deleteSpecialServiceRequestsFromOrderRequest, progressResponseListener, progressRequestListener );
    // This is the Void overload of executeAsync, so no return type is passed.
    apiClient.executeAsync(call, callback, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestsFromOrder");
    return call;
  }


    /**
     * Build call to delete special service requests from an order, filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call deleteSpecialServiceRequestsFromOrderCall(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // No body. The order id must be non-null, since toString() is called on it before escaping.
    Object localVarPostBody = null;
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/special-service-requests".replaceAll("\\{orderId\\}", apiClient.escapeString(deleteSpecialServiceRequestsFromOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
      if (deleteSpecialServiceRequestsFromOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", deleteSpecialServiceRequestsFromOrderRequest.getLastName()));
      // A null id list sends no specialServiceRequestIds. A non-null list is sent in "csv" format.
      if (deleteSpecialServiceRequestsFromOrderRequest.getSpecialServiceRequestIds() != null) {
        localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", "specialServiceRequestIds", deleteSpecialServiceRequestsFromOrderRequest.getSpecialServiceRequestIds()));
      }
      if (deleteSpecialServiceRequestsFromOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", deleteSpecialServiceRequestsFromOrderRequest.getLang()));

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    String[] localVarAuthNames = new String[] {  };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      RequestContext apiRequest = new RequestContext();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      apiRequest.setBody(null);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (RequestContext) requestPlugin.load().transform(apiRequest);
      }
      // A plugin header map, when non-empty, replaces Accept and Content-Type together with
      // everything else.
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Collection params here carry specialServiceRequestIds, unless a plugin rewrote them.
    return apiClient.buildCall(localVarPath, "DELETE", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Delete special service requests from an order, filtered by last name and/or special service request ids.
     * All the parameters are included in one object
     * @param deleteSpecialServiceRequestsFromOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;Void&gt; containing the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<Void> deleteSpecialServiceRequestsFromOrderWithHttpInfo(DeleteSpecialServiceRequestsFromOrderRequest deleteSpecialServiceRequestsFromOrderRequest) throws ApiException {
    
    // Same service and operation name as the async variant.
    Call call = deleteSpecialServiceRequestsFromOrderValidateBeforeCall(deleteSpecialServiceRequestsFromOrderRequest, null, null );
    return apiClient.execute(call, replyPlugins, ApiService.DAPI, "deleteSpecialServiceRequestsFromOrder");
  }

    
    /**
     * Confirm a hotel exchange in an order.
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return HotelExchangeItemsListReply
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public HotelExchangeItemsListReply exchangeHotelsInOrder(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest) throws ApiException {
    // Only the deserialized body is returned. Status and headers are dropped.
    ApiResponse<HotelExchangeItemsListReply> resp = exchangeHotelsInOrderWithHttpInfo(exchangeHotelsInOrderRequest);
    return resp.getData();
  }

    /**
     * Confirm a hotel exchange in an order (asynchronously).
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call exchangeHotelsInOrderAsync(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest, final ApiCallback<HotelExchangeItemsListReply> callback) throws ApiException {

    final ProgressRequestListener2 progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = exchangeHotelsInOrderValidateBeforeCall(exchangeHotelsInOrderRequest, progressResponseListener, progressRequestListener );
    // The anonymous TypeToken subclass keeps the generic type at run time, so Gson can deserialize
    // the reply as HotelExchangeItemsListReply.
    Type localVarReturnType = new TypeToken<HotelExchangeItemsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "exchangeHotelsInOrder");
    return call;
  }


    /**
     * Build call to confirm a hotel exchange in an order.
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call exchangeHotelsInOrderCall(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // The body comes from the request object. If it is null, a plugin may supply one. A non-null
    // body cannot be cleared by a plugin, because null plugin values are ignored.
    Object localVarPostBody = exchangeHotelsInOrderRequest.getPostHotelsExchangeBody();
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/hotel-exchanges-confirmation".replaceAll("\\{orderId\\}", apiClient.escapeString(exchangeHotelsInOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
      if (exchangeHotelsInOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", exchangeHotelsInOrderRequest.getLastName()));
      if (exchangeHotelsInOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", exchangeHotelsInOrderRequest.getLang()));

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    // Unlike the DELETE builders, this POST names "basicAuth" as its auth scheme.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      RequestContext apiRequest = new RequestContext();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // The body is handed to the plugins so they can read or replace it before the POST is built.
      apiRequest.setBody(localVarPostBody);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (RequestContext) requestPlugin.load().transform(apiRequest);
      }
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Method is "POST" with the merged body, params, headers and base URL.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Confirm a hotel exchange in an order.
     * All the parameters are included in one object
     * @param exchangeHotelsInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;HotelExchangeItemsListReply&gt; containing the data of type HotelExchangeItemsListReply and the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<HotelExchangeItemsListReply> exchangeHotelsInOrderWithHttpInfo(ExchangeHotelsInOrderRequest exchangeHotelsInOrderRequest) throws ApiException {
    
    // Listeners are null on the synchronous path.
    Call call = exchangeHotelsInOrderValidateBeforeCall(exchangeHotelsInOrderRequest, null, null );
    // The type token must match HotelExchangeItemsListReply, or the reply is deserialized to the
    // wrong type.
    Type localVarReturnType = new TypeToken<HotelExchangeItemsListReply>(){}.getType();
      return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "exchangeHotelsInOrder");
    }

    
    /**
     * Confirm an insurance exchange in an order.
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return InsuranceExchangeResponse
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public InsuranceExchangeResponse exchangeInsurancesInOrder(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest) throws ApiException {
    // Only the deserialized InsuranceExchangeResponse is returned. Status and headers are dropped.
    ApiResponse<InsuranceExchangeResponse> resp = exchangeInsurancesInOrderWithHttpInfo(exchangeInsurancesInOrderRequest);
    return resp.getData();
  }

    /**
     * Confirm an insurance exchange in an order (asynchronously).
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call exchangeInsurancesInOrderAsync(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest, final ApiCallback<InsuranceExchangeResponse> callback) throws ApiException {

    final ProgressRequestListener2 progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = exchangeInsurancesInOrderValidateBeforeCall(exchangeInsurancesInOrderRequest, progressResponseListener, progressRequestListener );
    // The anonymous TypeToken subclass carries InsuranceExchangeResponse to Gson for deserializing
    // the reply.
    Type localVarReturnType = new TypeToken<InsuranceExchangeResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "exchangeInsurancesInOrder");
    return call;
  }


    /**
     * Build call to confirm an insurance exchange in an order.
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return The call object to execute the method
     */
    public Call exchangeInsurancesInOrderCall(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // The body comes from getPostInsurancesExchangeBody(). Null means none, unless a plugin
    // supplies one.
    Object localVarPostBody = exchangeInsurancesInOrderRequest.getPostInsurancesExchangeBody();
    
    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/insurance-exchanges-confirmation".replaceAll("\\{orderId\\}", apiClient.escapeString(exchangeInsurancesInOrderRequest.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
      if (exchangeInsurancesInOrderRequest.getLastName() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lastName", exchangeInsurancesInOrderRequest.getLastName()));
      if (exchangeInsurancesInOrderRequest.getLang() != null)
        localVarQueryParams.addAll(apiClient.parameterToPair("lang", exchangeInsurancesInOrderRequest.getLang()));

    Map<String, String> localVarHeaderParams = new HashMap<String, String>();

    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    final String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) localVarHeaderParams.put("Accept", localVarAccept);

    final String[] localVarContentTypes = {
      "application/json"
    };
    final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    String localVarBaseUrl = ApiConfig.DAPI_BASE_URL;
    // This POST names "basicAuth", like the hotel exchange.
    String[] localVarAuthNames = new String[] { "basicAuth" };

    // let the request plugins rewrite the request before it is built
    if (requestPlugins != null) {
      RequestContext apiRequest = new RequestContext();
      apiRequest.setRequestParamsFromPair(localVarQueryParams);
      apiRequest.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      // The body is passed to plugins, which may replace it but not set it to null.
      apiRequest.setBody(localVarPostBody);
      apiRequest.setBaseUrl(localVarBaseUrl);
      apiRequest.setPath(localVarPath);
      for (RequestPlugin requestPlugin : requestPlugins) {
        apiRequest = (RequestContext) requestPlugin.load().transform(apiRequest);
      }
      if (!apiRequest.headerParams.isEmpty()) localVarHeaderParams = apiRequest.headerParams;
      if (!apiRequest.requestParamsMap.isEmpty()) localVarQueryParams = apiRequest.getRequestParams();
      if (!apiRequest.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for (Map.Entry<String, List<String>> entry : apiRequest.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
        }
      }
      if (apiRequest.getBody() != null) localVarPostBody = apiRequest.getBody();
      if (apiRequest.getBaseUrl() != null) localVarBaseUrl = apiRequest.getBaseUrl();
      if (apiRequest.getPath() != null) localVarPath = apiRequest.getPath();
    }

    // Method is "POST" on insurance-exchanges-confirmation.
    return apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, localVarBaseUrl);
  }
 
  
  /**
     * Confirm an insurance exchange in an order.
     * All the parameters are included in one object
     * @param exchangeInsurancesInOrderRequest A combined object describing all the query and path parameters for the method.
     * @return ApiResponse&lt;InsuranceExchangeResponse&gt; containing the data of type InsuranceExchangeResponse and the HTTP Response
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public ApiResponse<InsuranceExchangeResponse> exchangeInsurancesInOrderWithHttpInfo(ExchangeInsurancesInOrderRequest exchangeInsurancesInOrderRequest) throws ApiException {
    
    Call call = exchangeInsurancesInOrderValidateBeforeCall(exchangeInsurancesInOrderRequest, null, null );
    // The type token must stay InsuranceExchangeResponse to match the declared return type.
    Type localVarReturnType = new TypeToken<InsuranceExchangeResponse>(){}.getType();
      return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "exchangeInsurancesInOrder");
    }

    
    /**
     * Get an alternative offer confirmation job.
     * All the parameters are included in one object
     * @param alternativeOfferConfirmationJobRequest A combined object describing all the query and path parameters for the method.
     * @return AlternativeOfferConfirmationJob
     * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
     */
    public AlternativeOfferConfirmationJob getAlternativeOfferConfirmationJob(AlternativeOfferConfirmationJobRequest alternativeOfferConfirmationJobRequest) throws ApiException {
    // Only the deserialized job is returned.
    ApiResponse<AlternativeOfferConfirmationJob> resp = getAlternativeOfferConfirmationJobWithHttpInfo(alternativeOfferConfirmationJobRequest);
    return resp.getData();
  }

    /**
     * Get an alternative offer confirmation job (asynchronously).
     * All the parameters are included in one object
     * @param alternativeOfferConfirmationJobRequest A combined object describing all the query and path parameters for the method.
     * @param callback The asynchronous callback object which will be notified after the api invocation 
     * @return The call object to execute the method
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call getAlternativeOfferConfirmationJobAsync(AlternativeOfferConfirmationJobRequest alternativeOfferConfirmationJobRequest, final ApiCallback<AlternativeOfferConfirmationJob> callback) throws ApiException {

    final ProgressRequestListener2 progressResponseListener = null;
    final ProgressRequestListener progressRequestListener = null;

    Call call = getAlternativeOfferConfirmationJobValidateBeforeCall(alternativeOfferConfirmationJobRequest, progressResponseListener, progressRequestListener );
    // The anonymous TypeToken subclass keeps AlternativeOfferConfirmationJob for deserializing the
    // async reply.
    Type localVarReturnType = new TypeToken<AlternativeOfferConfirmationJob>(){}.getType();
    // The service and operation name match the synchronous variant. The call is returned so the
    // caller keeps a handle to it.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "getAlternativeOfferConfirmationJob");
    return call;
  }

/**
 * Client for the order endpoints. Each operation comes as a Call builder, a WithHttpInfo method
 * returning the full response, a plain method returning only the body, and an Async method that
 * returns once the call is scheduled and reports through the callback.
 */

  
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


/**
 * Client for order endpoints under /purchase/orders. Each operation comes in four forms: a plain
 * call returning only the body, a WithHttpInfo call returning the full ApiResponse, an Async call
 * that reports to a callback, and a Call builder that assembles the request and passes it through
 * the request plugins.
 */



  /**
   * Patch traveler details
   * @param request request parameters
   * @return OrderTravelersResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderTravelersResponse patchOrderTravelers(PatchOrderTravelersRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Only the deserialized body is returned; the status code and response headers are dropped.
    // Use patchOrderTravelersWithHttpInfo to keep them.
    com.dalrotia.mirivex.invoker.ApiResponse<OrderTravelersResponse> localVarResp = patchOrderTravelersWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Patch traveler details (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call patchOrderTravelersAsync(PatchOrderTravelersRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderTravelersResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported. The call is returned as soon as it is
    // handed to the client, and the result or failure reaches the callback.
    okhttp3.Call call = patchOrderTravelersValidateBeforeCall(request, null, null);
    // The anonymous TypeToken subclass keeps the generic response type at runtime so Gson can
    // deserialize into it.
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderTravelersResponse>(){}.getType();
    // The operation name string must stay in step with this method. It is passed with
    // replyPlugins, the same as in the synchronous form.
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "patchOrderTravelers");
    return call;
  }

  /**
   * Build call for patchOrderTravelers
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call patchOrderTravelersCall(PatchOrderTravelersRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // request must be non-null, and so must its order id, because the path below calls toString on
    // it without a check. The body may be null.
    Object localVarPostBody = request.getPatchTravelersBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/travelers"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

    // The collection list starts empty; only the plugin step can fill it.
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName is optional and is left off the query string when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    // Accept is added only when a value was selected. Content-Type below is put unconditionally.
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Calls to this endpoint use the basicAuth scheme by name.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    // This is the default host. A plugin may send the call elsewhere by returning another base
    // URL.
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    // The field is read once, so the null check and the loop below work on the same list.
    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    // With a null plugin list no context is built and the local values go out unchanged. Headers
    // are not copied into the context here, so plugins do not see Accept or Content-Type.
    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      // Plugins run in list order, and each one receives the context returned by the one before.
      // load() is called again for every plugin on every request. A transform that returns
      // something other than a RequestContext fails the cast with ClassCastException.
      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // This replaces the whole header map rather than merging into it. The Accept and
      // Content-Type set above reach the call only if the plugins' map also holds them. An empty
      // plugin map keeps the local headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      // An empty map means "no change", so plugins cannot remove every query parameter. A
      // non-empty map replaces all of them, including lastName.
      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      // Collection parameters are rebuilt from the context using the csv collection format, one
      // key at a time. The local list is cleared first so values are not sent twice.
      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      // A null body, base URL or path from the plugins keeps the value computed here. Plugins can
      // change these three values but cannot blank them out.
      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // This sends a PATCH with whatever path, host, body, query and headers survived the plugin
    // step.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Patch traveler details
   * @param request request parameters
   * @return ApiResponse&lt;OrderTravelersResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<OrderTravelersResponse> patchOrderTravelersWithHttpInfo(PatchOrderTravelersRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Builds the same call as the async form. execute returns only after the response is
    // deserialized, or throws ApiException.
    okhttp3.Call localVarCall = patchOrderTravelersValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderTravelersResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "patchOrderTravelers");
  }

  /**
   * Replace the ticketing arrangements of an order
   * @param request request parameters
   * @return TicketingArrangementsResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public TicketingArrangementsResponse replaceTicketingArrangements(ReplaceTicketingArrangementsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; replaceTicketingArrangementsWithHttpInfo keeps the status code and
    // headers.
    com.dalrotia.mirivex.invoker.ApiResponse<TicketingArrangementsResponse> localVarResp = replaceTicketingArrangementsWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Replace the ticketing arrangements of an order (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call replaceTicketingArrangementsAsync(ReplaceTicketingArrangementsRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<TicketingArrangementsResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = replaceTicketingArrangementsValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<TicketingArrangementsResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "replaceTicketingArrangements");
    return call;
  }

  /**
   * Build call for replaceTicketingArrangements
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call replaceTicketingArrangementsCall(ReplaceTicketingArrangementsRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // The body is the request's ticketing arrangements. The order id must be non-null for the path
    // below.
    Object localVarPostBody = request.getTicketingArrangementsBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/ticketing-arrangements/replacement"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName and lang are optional query parameters, each omitted when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    if (request.getLang() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Calls to this endpoint use basicAuth, like the patch call.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers, including Accept and Content-Type.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      // Null values from the plugins keep the local body, host and path.
      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // This is a POST to the replacement sub-path, not a PUT.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Replace the ticketing arrangements of an order
   * @param request request parameters
   * @return ApiResponse&lt;TicketingArrangementsResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<TicketingArrangementsResponse> replaceTicketingArrangementsWithHttpInfo(ReplaceTicketingArrangementsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = replaceTicketingArrangementsValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<TicketingArrangementsResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "replaceTicketingArrangements");
  }

  /**
   * Reprice order
   * @param request request parameters
   * @return OrderResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderResponse repriceOrder(RepriceOrderRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; repriceOrderWithHttpInfo keeps the status code and headers.
    com.dalrotia.mirivex.invoker.ApiResponse<OrderResponse> localVarResp = repriceOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Reprice order (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call repriceOrderAsync(RepriceOrderRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = repriceOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "repriceOrder");
    return call;
  }

  /**
   * Build call for repriceOrder
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call repriceOrderCall(RepriceOrderRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // The body is the repricing body. The order id must be non-null for the path below.
    Object localVarPostBody = request.getPostOrderRepricingBody();

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/repricing"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName is the only query parameter here and is omitted when null.
    if (request.getLastName() != null) {
      localVarQueryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));
    }
    Map<String, String> localVarHeaderParams = new HashMap<String, String>();
    Map<String, Object> localVarFormParams = new HashMap<String, Object>();

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // Calls to this endpoint use basicAuth.
    String[] localVarAuthNames = new String[] { "basicAuth" };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // Repricing is sent as a POST.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "POST", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Reprice order
   * @param request request parameters
   * @return ApiResponse&lt;OrderResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<OrderResponse> repriceOrderWithHttpInfo(RepriceOrderRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = repriceOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "repriceOrder");
  }

  /**
   * Retrieve APIS data for a specific traveler in an order
   * @param request request parameters
   * @return AddAPISResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public AddAPISResponse retrieveAPISFromOrder(RetrieveApisRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; retrieveAPISFromOrderWithHttpInfo keeps the status code and headers.
    com.dalrotia.mirivex.invoker.ApiResponse<AddAPISResponse> localVarResp = retrieveAPISFromOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve APIS data for a specific traveler in an order (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call retrieveAPISFromOrderAsync(RetrieveApisRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<AddAPISResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = retrieveAPISFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddAPISResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveAPISFromOrder");
    return call;
  }

  /**
   * Build call for retrieveAPISFromOrder
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call retrieveAPISFromOrderCall(RetrieveApisRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // A GET carries no body, though a plugin may still set one through the context.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}/regulatory-details"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
      .replaceAll("\\{" + "travelerId" + "\\}", apiClient.escapeString(request.getTravelerId().toString()));

    // Both the order id and the traveler id must be non-null, because the path above calls
    // toString on each of them.
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName, firstName and lang are each optional and omitted when null.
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

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    // Content-Type is set even though this GET has no body.
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // No auth scheme is named, so this call carries none of the client's configured
    // authentication.
    String[] localVarAuthNames = new String[] {  };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // The resolved path still contains both ids unless a plugin replaced it.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Retrieve APIS data for a specific traveler in an order
   * @param request request parameters
   * @return ApiResponse&lt;AddAPISResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<AddAPISResponse> retrieveAPISFromOrderWithHttpInfo(RetrieveApisRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = retrieveAPISFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<AddAPISResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveAPISFromOrder");
  }

  /**
   * Retrieve a contact
   * @param request request parameters
   * @return OrderContactResponse
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public OrderContactResponse retrieveContactFromOrder(RetrieveContactRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; retrieveContactFromOrderWithHttpInfo keeps the status code and
    // headers.
    com.dalrotia.mirivex.invoker.ApiResponse<OrderContactResponse> localVarResp = retrieveContactFromOrderWithHttpInfo(request);
    return localVarResp.getData();
  }

  /**
   * Retrieve a contact (asynchronously)
   * @param request request parameters
   * @param callback The callback to be executed when the API call finishes
   * @return The request call
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to process the API call
   */
  public okhttp3.Call retrieveContactFromOrderAsync(RetrieveContactRequest request, final com.dalrotia.mirivex.invoker.ApiCallback<OrderContactResponse> callback) throws com.dalrotia.mirivex.invoker.ApiException {

    // Both listeners are null, so no progress is reported; the outcome reaches the callback.
    okhttp3.Call call = retrieveContactFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderContactResponse>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveContactFromOrder");
    return call;
  }

  /**
   * Build call for retrieveContactFromOrder
   * @param request Request object
   * @param progressListener Progress listener
   * @param progressRequestListener Progress request listener
   * @return Call to execute
   */
  public okhttp3.Call retrieveContactFromOrderCall(RetrieveContactRequest request, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    // A GET carries no body unless a plugin supplies one.
    Object localVarPostBody = null;

    // create path and map variables
    String localVarPath = "/purchase/orders/{orderId}/contacts/{contactId}"
      .replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
      .replaceAll("\\{" + "contactId" + "\\}", apiClient.escapeString(request.getContactId().toString()));

    // Both the order id and the contact id must be non-null, because the path above calls toString
    // on each of them.
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new java.util.ArrayList<>();
    java.util.List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new java.util.ArrayList<>();

    // lastName, firstName and lang are each optional and omitted when null.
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

    String[] localVarAccepts = {
      "application/json"
    };
    final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
    if (localVarAccept != null) {
      localVarHeaderParams.put("Accept", localVarAccept);
    }

    String[] localVarContentTypes = {"application/json"};
    String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
    localVarHeaderParams.put("Content-Type", localVarContentType);

    // No auth scheme is named for this retrieval.
    String[] localVarAuthNames = new String[] {  };
    String host = com.dalrotia.mirivex.ApiConfig.DAPI_BASE_URL;

    java.util.List<RequestPlugin> requestPlugins = this.requestPlugins;

    if(requestPlugins != null){
      RequestContext requestContext = new RequestContext();
      requestContext.setRequestParamsFromPair(localVarQueryParams);
      requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
      requestContext.setBody(localVarPostBody);
      requestContext.setBaseUrl(host);
      requestContext.setPath(localVarPath);

      for (RequestPlugin plugIn : requestPlugins) {

        requestContext = (RequestContext) plugIn.load().transform(requestContext);
      }

      // Same plugin rules as in patchOrderTravelersCall: a non-empty header map replaces all local
      // headers.
      if(!requestContext.headerParams.isEmpty())
        localVarHeaderParams = requestContext.headerParams;

      if(!requestContext.requestParamsMap.isEmpty())
        localVarQueryParams = requestContext.getRequestParams();

      if(!requestContext.requestParamsList.isEmpty()) {
        localVarCollectionQueryParams.clear();
        for(Map.Entry<String,java.util.List<String>> requestParam : requestContext.getRequestParamsList().entrySet()) {
          localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", requestParam.getKey(), requestParam.getValue()));
        }
      }

      if(requestContext.getBody() != null) {
        localVarPostBody = requestContext.getBody();
      }
      if(requestContext.getBaseUrl() != null) {
        host = requestContext.getBaseUrl();
      }
      if(requestContext.getPath() != null) {
        localVarPath = requestContext.getPath();
      }
    }
    
    // This sends a GET with whatever survived the plugin step.
    okhttp3.Call localVarCall = apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, host);
    return localVarCall;
  }

  /**
   * Retrieve a contact
   * @param request request parameters
   * @return ApiResponse&lt;OrderContactResponse&gt;
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ApiResponse<OrderContactResponse> retrieveContactFromOrderWithHttpInfo(RetrieveContactRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // execute returns only after the response is deserialized, or throws ApiException.
    okhttp3.Call localVarCall = retrieveContactFromOrderValidateBeforeCall(request, null, null);
    java.lang.reflect.Type localVarReturnType = new com.google.gson.reflect.TypeToken<OrderContactResponse>(){}.getType();
    return apiClient.execute(localVarCall, localVarReturnType, replyPlugins, com.dalrotia.mirivex.ApiService.DAPI, "retrieveContactFromOrder");
  }

  /**
   * Retrieve contacts of an order
   * @param request request parameters
   * @return ContactsListReply
   * @throws com.dalrotia.mirivex.invoker.ApiException if fails to make API call
   */
  public ContactsListReply retrieveContactsFromOrder(RetrieveContactsRequest request) throws com.dalrotia.mirivex.invoker.ApiException {
    // Returns only the body; the status code and headers are dropped.
    com.dalrotia.mirivex.invoker.ApiResponse<ContactsListReply> localVarResp = retrieveContactsFromOrderWithHttpInfo(request);
    return localVarResp.getData();
  }


/**
 * Client for order retrieval under /purchase/orders. Each operation has a blocking form, a
 * WithHttpInfo form and an async form, all built through its ValidateBeforeCall method. Every
 * request is a GET against ApiConstants.DAPI_BASE_URL unless a request plugin changes the base
 * URL.
 */

  /**
   * Returns the call at once, and the reply or failure goes to callback. The operation name passed
   * along with replyPlugins must stay in step with this operation.
   */
  public Call retrieveContactsFromOrderAsync(RetrieveContactsRequest body, final ApiCallback<ContactsListReply> callback) throws ApiException {
    Call call = retrieveContactsFromOrderValidateBeforeCall(body, null, null);
    // The anonymous TypeToken subclass keeps the generic reply type available to Gson at runtime.
    Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveContactsFromOrder");
    return call;
  }
  /**
   * Builds the GET for an order's contacts without sending it. lastName, firstName and lang go in
   * the query string.
   */
  public Call retrieveContactsFromOrderCall(RetrieveContactsRequest body, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // getOrderId() must be non-null, or toString() throws NullPointerException before any request
    // is built.
    String localVarPath = "/purchase/orders/{orderId}/contacts"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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
    String baseUrl = ApiConfig.DAPI_BASE_URL;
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
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveContactsFromOrder");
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
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveFOIDFromOrder");
    return call;
  }
  /**
   * Builds the GET for an order's form-of-identification details. It takes the same query filters
   * as the contacts request.
   */
  public Call retrieveFOIDFromOrderCall(RetrieveFoidRequest body, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Same precondition: a null orderId throws NullPointerException.
    String localVarPath = "/purchase/orders/{orderId}/form-of-identification-details"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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
    String baseUrl = ApiConfig.DAPI_BASE_URL;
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
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveFOIDFromOrder");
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
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardFromOrder");
    return call;
  }
  /**
   * Builds the GET for a single frequent flyer card of an order, addressed by both ids in the
   * path.
   */
  public Call retrieveFrequentFlyerCardFromOrderCall(RetrieveFrequentFlyerCardRequest body, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Both ids are required. A null orderId or frequentFlyerCardId throws NullPointerException
    // here.
    String localVarPath = "/purchase/orders/{orderId}/frequent-flyer-cards/{frequentFlyerCardId}"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()))
      .replaceAll("\\{frequentFlyerCardId\\}", apiClient.escapeString(body.getFrequentFlyerCardId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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
    String baseUrl = ApiConfig.DAPI_BASE_URL;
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
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardFromOrder");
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
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardsFromOrder");
    return call;
  }
  /**
   * Builds the GET listing an order's frequent flyer cards.
   */
  public Call retrieveFrequentFlyerCardsFromOrderCall(RetrieveFrequentFlyerCardsRequest body, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Same precondition: a null orderId throws NullPointerException.
    String localVarPath = "/purchase/orders/{orderId}/frequent-flyer-cards"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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
    String baseUrl = ApiConfig.DAPI_BASE_URL;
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
    return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveFrequentFlyerCardsFromOrder");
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
    apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveOrder");
    return call;
  }
  /**
   * Builds the GET for the order itself. Unlike the other operations, it can add
   * showOrderEligibilities.
   */
  public Call retrieveOrderCall(RetrieveOrderRequest body, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
    Object localVarPostBody = null;
    // Same precondition: a null orderId throws NullPointerException.
    String localVarPath = "/purchase/orders/{orderId}"
      .replaceAll("\\{orderId\\}", apiClient.escapeString(body.getOrderId().toString()));

    List<Pair2> localVarQueryParams = new ArrayList<Pair2>();
    List<Pair2> localVarCollectionQueryParams = new ArrayList<Pair2>();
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
    String baseUrl = ApiConfig.DAPI_BASE_URL;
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


/**
 * Client for read-only order sub-resources. Every request is a GET that runs through the optional
 * request plugins before it is built, and every reply goes through the reply plugins.
 */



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


/**
 * Endpoints to manage orders
 */

	/**
	 * Blocking call that returns the whole ApiResponse rather than only its data. Reply plugins
	 * and the operation name are handed to execute with the call.
	 */
	public ApiResponse<RemarksListReply> retrieveRemarksFromOrderWithHttpInfo(RemarksFromOrderRequest remarksFromOrderRequest) throws ApiException {
		okhttp3.Call call = retrieveRemarksFromOrderValidateBeforeCall(remarksFromOrderRequest, null, null);
		// The anonymous TypeToken subclass captures the reply type that execute uses to decode the
		// body.
		Type localVarReturnType = new TypeToken<RemarksListReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveRemarksFromOrder");
	}

	
	/**
	 * Retrieve one seat from order
	 * @param retrieveSeatRequest (required)
	 * @return SeatReply
	 * @throws ApiException If fail to call the API
	 */
	public SeatReply retrieveSeatFromOrder(RetrieveSeatRequest retrieveSeatRequest ) throws ApiException {
		// Only the decoded body is returned; anything else carried by the ApiResponse is
		// discarded. Failures surface as ApiException from the underlying call.
		ApiResponse<SeatReply> localVarResp = retrieveSeatFromOrderWithHttpInfo(retrieveSeatRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve one seat from order
	 * @param retrieveSeatRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveSeatFromOrderAsync(RetrieveSeatRequest retrieveSeatRequest, final ApiCallback<SeatReply> callback) throws ApiException {

		// The call is built before executeAsync, so an exception while building it reaches the
		// caller directly instead of the callback.
		okhttp3.Call call = retrieveSeatFromOrderValidateBeforeCall(retrieveSeatRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatReply>(){}.getType();
		// The reply plugins and operation name passed here are the same ones the blocking variant
		// uses, so both paths process the reply alike.
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSeatFromOrder");
		// The returned call is the one handed to executeAsync; the decoded reply arrives only
		// through the callback.
		return call;
	}
	
	/**
	 * Build call for retrieveSeatFromOrder
	 * @param retrieveSeatRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveSeatFromOrderCall(RetrieveSeatRequest retrieveSeatRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
		// Stays null for this GET unless a request plugin supplies a body.
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/seats/{seatId}"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveSeatRequest.getOrderId().toString()))
				.replaceAll("\\{" + "seatId" + "\\}", apiClient.escapeString(retrieveSeatRequest.getSeatId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		// Name and language are optional. A null value leaves the parameter out of the query
		// rather than sending it empty.
		if (retrieveSeatRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveSeatRequest.getLastName()));
		if (retrieveSeatRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveSeatRequest.getFirstName()));
		if (retrieveSeatRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveSeatRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		// Accept is set only when a value was selected, while Content-Type below is stored even if
		// the selection returns null.
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		
		// Default base URL; a request plugin may point the call elsewhere.
		String url = ApiConfig.DAPI_BASE_URL;
		// With a null plugin list the values above are used unchanged. A non-null list, even an
		// empty one, routes every value through a fresh context and copies it back.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				// Each plugin receives the context returned by the previous one, so list order
				// decides which change wins. A transform that returns anything other than a
				// RequestContext fails here with a ClassCastException.
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			// The context is never given the local headers, so this branch only runs when a plugin
			// adds some. The plugin map then replaces the whole local map, which drops the Accept
			// and Content-Type entries set above unless the plugin supplies them too.
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			// An empty parameter map keeps the locally built list, so plugins cannot remove every
			// query parameter through the context.
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			// Collection parameters are rebuilt from scratch, each key rendered in the csv
			// collection format, whenever the context holds any.
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			// A null body, base URL or path from the context keeps the value built here, so
			// plugins can change these values but never clear them.
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		
		// No authentication names are passed to buildCall for this endpoint.
		final String[] localVarAuthNames = new String[] {  };
		
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}


	/**
	 * Blocking counterpart of retrieveSeatFromOrderAsync. Both progress listeners are passed as
	 * null.
	 */
	public ApiResponse<SeatReply> retrieveSeatFromOrderWithHttpInfo(RetrieveSeatRequest retrieveSeatRequest) throws ApiException {
		okhttp3.Call call = retrieveSeatFromOrderValidateBeforeCall(retrieveSeatRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSeatFromOrder");
	}
	
	/**
	 * Retrieve seats from order
	 * @param retrieveSeatsRequest (required)
	 * @return SeatsOrderResponse
	 * @throws ApiException If fail to call the API
	 */
	public SeatsOrderResponse retrieveSeatsFromOrder(RetrieveSeatsRequest retrieveSeatsRequest) throws ApiException {
		// Only the decoded SeatsOrderResponse is returned; failures surface as ApiException.
		ApiResponse<SeatsOrderResponse> localVarResp = retrieveSeatsFromOrderWithHttpInfo(retrieveSeatsRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve seats from order
	 * @param retrieveSeatsRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveSeatsFromOrderAsync(RetrieveSeatsRequest retrieveSeatsRequest, final ApiCallback<SeatsOrderResponse> callback) throws ApiException {

		// Built on the caller's thread before the asynchronous send, as in
		// retrieveSeatFromOrderAsync.
		okhttp3.Call call = retrieveSeatsFromOrderValidateBeforeCall(retrieveSeatsRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatsOrderResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSeatsFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveSeatsFromOrder
	 * @param retrieveSeatsRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveSeatsFromOrderCall(RetrieveSeatsRequest retrieveSeatsRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/seats"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveSeatsRequest.getOrderId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		// Optional filters follow the same rule as for a single seat: null values are left out of
		// the query.
		if (retrieveSeatsRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveSeatsRequest.getLastName()));
		if (retrieveSeatsRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveSeatsRequest.getFirstName()));
		if (retrieveSeatsRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveSeatsRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		String url = ApiConfig.DAPI_BASE_URL;
		// Same plugin rules as in retrieveSeatFromOrderCall: order of plugins matters, the header
		// map is replaced wholesale, and null context values are ignored.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		// No authentication names are passed to buildCall for this endpoint.
		final String[] localVarAuthNames = new String[] {  };
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}


	public ApiResponse<SeatsOrderResponse> retrieveSeatsFromOrderWithHttpInfo(RetrieveSeatsRequest retrieveSeatsRequest) throws ApiException {
		// Progress listeners are passed as null, as in the other blocking variants.
		okhttp3.Call call = retrieveSeatsFromOrderValidateBeforeCall(retrieveSeatsRequest, null, null);
		Type localVarReturnType = new TypeToken<SeatsOrderResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSeatsFromOrder");
	}

	/**
	 * Retrieve a service
	 * @param retrieveServiceRequest (required)
	 * @return ServiceReply
	 * @throws ApiException If fail to call the API
	 */
	public ServiceReply retrieveServiceFromOrder(RetrieveServiceRequest retrieveServiceRequest) throws ApiException {
		// Only the decoded ServiceReply is returned; failures surface as ApiException.
		ApiResponse<ServiceReply> localVarResp = retrieveServiceFromOrderWithHttpInfo(retrieveServiceRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve a service
	 * @param retrieveServiceRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveServiceFromOrderAsync(RetrieveServiceRequest retrieveServiceRequest, final ApiCallback<ServiceReply> callback) throws ApiException {

		// Built on the caller's thread before the asynchronous send, so build errors reach the
		// caller.
		okhttp3.Call call = retrieveServiceFromOrderValidateBeforeCall(retrieveServiceRequest, null, null);
		Type localVarReturnType = new TypeToken<ServiceReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveServiceFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveServiceFromOrder
	 * @param retrieveServiceRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveServiceFromOrderCall(RetrieveServiceRequest retrieveServiceRequest, final ProgressRequestListener2 progressListener, final ProgressRequestListener progressRequestListener) {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/services/{serviceId}"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveServiceRequest.getOrderId().toString())).replaceAll("\\{" + "serviceId" + "\\}",
						apiClient.escapeString(retrieveServiceRequest.getServiceId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		if (retrieveServiceRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveServiceRequest.getLastName()));
		if (retrieveServiceRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveServiceRequest.getFirstName()));
		if (retrieveServiceRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveServiceRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		String url = ApiConfig.DAPI_BASE_URL;
		// Same plugin rules as in retrieveSeatFromOrderCall; a plugin may replace the path built
		// above.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		final String[] localVarAuthNames = new String[] {  };
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}

	public ApiResponse<ServiceReply> retrieveServiceFromOrderWithHttpInfo(RetrieveServiceRequest retrieveServiceRequest) throws ApiException {
		// Progress listeners are passed as null, as in the other blocking variants.
		okhttp3.Call call = retrieveServiceFromOrderValidateBeforeCall(retrieveServiceRequest, null, null);
		Type localVarReturnType = new TypeToken<ServiceReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveServiceFromOrder");
	}

	

	/**
	 * Retrieve order services
	 * @param retrieveServicesRequest (required)
	 * @return AddServicesToOrderResponse
	 * @throws ApiException If fail to call the API
	 */
	public AddServicesToOrderResponse retrieveServicesFromOrder(RetrieveServicesRequest retrieveServicesRequest) throws ApiException {
		// Only the decoded reply is returned; failures surface as ApiException.
		ApiResponse<AddServicesToOrderResponse> localVarResp = retrieveServicesFromOrderWithHttpInfo(retrieveServicesRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve order services
	 * @param retrieveServicesRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveServicesFromOrderAsync(RetrieveServicesRequest retrieveServicesRequest, final ApiCallback<AddServicesToOrderResponse> callback) throws ApiException {

		 // Built on the caller's thread before the asynchronous send, so build errors reach the
		 // caller.
		 okhttp3.Call call = retrieveServicesFromOrderValidateBeforeCall(retrieveServicesRequest, null, null);
		Type localVarReturnType = new TypeToken<AddServicesToOrderResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveServicesFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveServicesFromOrder
	 * @param retrieveServicesRequest (required)
	 * @param progressListener Progress listener
	 * @param progressRequestListener Progress request listener
	 * @return Call to execute
	 */
	public okhttp3.Call retrieveServicesFromOrderCall(RetrieveServicesRequest retrieveServicesRequest, final ProgressRequestListener2 progressListener,
			final ProgressRequestListener progressRequestListener) {
		Object localVarPostBody = null;

		// create path and map variables
		String localVarPath = "/purchase/orders/{orderId}/services"
				.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(retrieveServicesRequest.getOrderId().toString()));

		List<com.dalrotia.mirivex.invoker.Pair2> localVarQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		List<com.dalrotia.mirivex.invoker.Pair2> localVarCollectionQueryParams = new ArrayList<com.dalrotia.mirivex.invoker.Pair2>();
		if (retrieveServicesRequest.getLastName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lastName", retrieveServicesRequest.getLastName()));
		if (retrieveServicesRequest.getFirstName() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("firstName", retrieveServicesRequest.getFirstName()));
		if (retrieveServicesRequest.getLang() != null)
			localVarQueryParams.addAll(apiClient.parameterToPair("lang", retrieveServicesRequest.getLang()));
		Map<String, String> localVarHeaderParams = new HashMap<String, String>();
		Map<String, Object> localVarFormParams = new HashMap<String, Object>();

		final String[] localVarAccepts = { "application/json" };
		final String localVarAccept = apiClient.selectHeaderAccept(localVarAccepts);
		if (localVarAccept != null)
			localVarHeaderParams.put("Accept", localVarAccept);

		final String[] localVarContentTypes = { "application/json" };
		final String localVarContentType = apiClient.selectHeaderContentType(localVarContentTypes);
		localVarHeaderParams.put("Content-Type", localVarContentType);
		String url = ApiConfig.DAPI_BASE_URL;
		// Same plugin rules as in retrieveSeatFromOrderCall; a header map from plugins replaces
		// Accept and Content-Type set above.
		if (requestPlugins != null) {
			RequestContext ctx = new RequestContext();
			ctx.setRequestParamsFromPair(localVarQueryParams);
			ctx.addPairsToCollectionParamsList(localVarCollectionQueryParams);
			ctx.setBody(localVarPostBody);
			ctx.setBaseUrl(url);
			ctx.setPath(localVarPath);
			for (RequestPlugin requestPlugin : requestPlugins) {
				ctx = (RequestContext) requestPlugin.load().transform(ctx);
			}
			if (!ctx.headerParams.isEmpty()) {
				localVarHeaderParams = ctx.headerParams;
			}
			if (!ctx.requestParamsMap.isEmpty()) {
				localVarQueryParams = ctx.getRequestParams();
			}
			if (!ctx.requestParamsList.isEmpty()) {
				localVarCollectionQueryParams.clear();
				for (Entry<String, List<String>> entry : ctx.getRequestParamsList().entrySet()) {
					localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
				}
			}
			if (ctx.getBody() != null)
				localVarPostBody = ctx.getBody();
			if (ctx.getBaseUrl() != null) 
				url = ctx.getBaseUrl();
			if (ctx.getPath() != null)
				localVarPath = ctx.getPath();
		}
		final String[] localVarAuthNames = new String[] {  };
		return apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, url);
	}

	
	public ApiResponse<AddServicesToOrderResponse> retrieveServicesFromOrderWithHttpInfo(RetrieveServicesRequest retrieveServicesRequest) throws ApiException {
		// Progress listeners are passed as null, as in the other blocking variants.
		okhttp3.Call call = retrieveServicesFromOrderValidateBeforeCall(retrieveServicesRequest, null, null);
		Type localVarReturnType = new TypeToken<AddServicesToOrderResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveServicesFromOrder");
	}
	
	/**
	 * Retrieve a special keyword from order
	 * @param specialKeywordFromOrderRequest (required)
	 * @return SpecialKeywordReply
	 * @throws ApiException If fail to call the API
	 */
	public SpecialKeywordReply retrieveSpecialKeywordFromOrder(SpecialKeywordFromOrderRequest specialKeywordFromOrderRequest) throws ApiException {
		// Only the decoded SpecialKeywordReply is returned; failures surface as ApiException.
		ApiResponse<SpecialKeywordReply> localVarResp = retrieveSpecialKeywordFromOrderWithHttpInfo(specialKeywordFromOrderRequest);
		return localVarResp.getData();
	}

	/**
	 * (asynchronously)
	 * Retrieve a special keyword from order
	 * @param specialKeywordFromOrderRequest (required)
	 * @param callback The callback to be executed when the API call finishes
	 * @return The request call
	 * @throws ApiException If fail to process the API call
	 */
	public okhttp3.Call retrieveSpecialKeywordFromOrderAsync(SpecialKeywordFromOrderRequest specialKeywordFromOrderRequest, final ApiCallback<SpecialKeywordReply> callback) throws ApiException {

		 // Built on the caller's thread before the asynchronous send, so build errors reach the
		 // caller rather than the callback.
		 okhttp3.Call call = retrieveSpecialKeywordFromOrderValidateBeforeCall(specialKeywordFromOrderRequest, null, null);
		Type localVarReturnType = new TypeToken<SpecialKeywordReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordFromOrder");
		return call;
	}

/**
 * Client for the order endpoints under /purchase/orders. Each operation has a call builder, a
 * synchronous method that returns only the body and a WithHttpInfo method that returns the full
 * response, and most also have an Async variant. All calls built here are GETs against
 * ApiConfig.DAPI_BASE_URL unless a request plugin changes the base URL or path.
 */
	
	
	/**
	 * Build call for retrieveSpecialKeywordFromOrder
	 * @param request the request parameters
	 *
	 * @return ApiCall
	 */
	public Call retrieveSpecialKeywordFromOrderCall(SpecialKeywordFromOrderRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-keywords/{specialKeywordId}"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
			.replaceAll("\\{" + "specialKeywordId" + "\\}", apiClient.escapeString(request.getSpecialKeywordId().toString()));

		// The path already holds the escaped ids. A null order id or keyword id has thrown a
		// NullPointerException from toString() before this point.
		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		// A null field is left out of the query string entirely rather than sent empty. Pairs keep
		// the order in which they are added.
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		// Accept is added only when the client picks a value from the list. A null choice leaves
		// the header out.
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		// Content-Type is set even though no body is sent. It is dropped only if the plugins
		// replace the whole header map.
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
		
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		// With a null plugin list, the request goes out exactly as built above.
		if (requestPlugins != null ) {
			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			// Plugins receive the path with the ids already substituted and escaped, not the
			// template with its placeholders.
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				// Plugins run in list order, and each one receives the context returned by the one
				// before. A later plugin therefore sees, and can undo, an earlier one's changes. A
				// plugin that returns null makes the next transform call, or the checks below,
				// throw a NullPointerException.
				requestContext = requestPlugin.load().transform(requestContext);
			}
			
			// The context was never given these headers, so a non-empty header map from the
			// plugins replaces the local one instead of merging into it. Accept and Content-Type
			// are kept only if a plugin put them there. An empty map leaves the local headers
			// untouched.
			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			// An empty parameter map counts as "no change", so a plugin cannot remove every query
			// parameter. Clearing the map keeps lastName and lang as built above.
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}
			
			// The collection list is rebuilt only when the plugins left entries in the context.
			// Each key's values become pairs in the csv collection format. Otherwise the list
			// handed to the context, empty here, is sent as it is.
			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));					
				}
			}
			
			// A body, base URL or path from the plugins overrides the local value only when it is
			// non-null, so a plugin cannot set any of them back to null. The body starts as null,
			// so this GET carries no body unless a plugin supplies one.
			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}		
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}
	
	/**
	 * Request a specific special keyword.
	 * @param request the request parameters
	 * @return ApiResponse&lt;SpecialKeywordReply&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<SpecialKeywordReply> retrieveSpecialKeywordFromOrderWithHttpInfo(SpecialKeywordFromOrderRequest request) throws ApiException {
		Call call = retrieveSpecialKeywordFromOrderValidateBeforeCall(request, null, null);
		// The anonymous TypeToken subclass keeps the generic type at run time, so the reply body
		// can be deserialized into SpecialKeywordReply.
		Type localVarReturnType = new TypeToken<SpecialKeywordReply>(){}.getType();
		// Apart from the return type, the operation name is the only per-operation value passed to
		// execute with the reply plugins. Keep it matching this method.
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordFromOrder");
	}

	/**
	 * Request the special keywords of an order.
	 * 
	 * @param request the request parameters
	 * @return SpecialKeywordsListReply
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public SpecialKeywordsListReply retrieveSpecialKeywordsFromOrder(RetrieveSpecialKeywordsRequest request) throws ApiException {
		ApiResponse<SpecialKeywordsListReply> resp = retrieveSpecialKeywordsFromOrderWithHttpInfo(request);
		// Only the deserialized body is returned. The status code and headers stay in the
		// ApiResponse, which retrieveSpecialKeywordsFromOrderWithHttpInfo exposes.
		return resp.getData();
	}

	/**
	 * Request the special keywords of an order asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveSpecialKeywordsFromOrderAsync(RetrieveSpecialKeywordsRequest request, final ApiCallback<SpecialKeywordsListReply> callback) throws ApiException {
		// If building the call throws ApiException, the exception surfaces here and executeAsync
		// is never reached. The callback is therefore not invoked for build errors.
		Call call = retrieveSpecialKeywordsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordsFromOrder");
		// The returned call is the same object that was handed to executeAsync.
		return call;
	}

	/**
	 * Build call for retrieveSpecialKeywordsFromOrder
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveSpecialKeywordsFromOrderCall(RetrieveSpecialKeywordsRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-keywords"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));
		
		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
				
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		// This is the same plugin pass as in retrieveSpecialKeywordFromOrderCall. A change to its
		// merge rules has to be repeated in every call builder in this class.
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Request the special keywords of an order.
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;SpecialKeywordsListReply&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<SpecialKeywordsListReply> retrieveSpecialKeywordsFromOrderWithHttpInfo(RetrieveSpecialKeywordsRequest request) throws ApiException {
		Call call = retrieveSpecialKeywordsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialKeywordsListReply>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialKeywordsFromOrder");
	}

	/**
	 * Request a specific SSR data.
	 * 
	 * @param request the request parameters
	 * @return SpecialServiceRequest2
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public SpecialServiceRequest2 retrieveSpecialServiceRequestFromOrder(RetrieveSpecialServiceRequestRequest request) throws ApiException {
		ApiResponse<SpecialServiceRequest2> resp = retrieveSpecialServiceRequestFromOrderWithHttpInfo(request);
		return resp.getData();	
	}

	/**
	 * Request a specific SSR data asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveSpecialServiceRequestFromOrderAsync(RetrieveSpecialServiceRequestRequest request, final ApiCallback<SpecialServiceRequest2> callback) throws ApiException {
		Call call = retrieveSpecialServiceRequestFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialServiceRequest2>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestFromOrder");
		return call;
	}
	
	/**
	 * Build call for retrieveSpecialServiceRequestFromOrder
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveSpecialServiceRequestFromOrderCall(RetrieveSpecialServiceRequestRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-service-requests/{specialServiceRequestId}"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
			.replaceAll("\\{" + "specialServiceRequestId" + "\\}", apiClient.escapeString(request.getSpecialServiceRequestId().toString()));

		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));		

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
				
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Request a specific SSR data.
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;SpecialServiceRequest2&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<SpecialServiceRequest2> retrieveSpecialServiceRequestFromOrderWithHttpInfo(RetrieveSpecialServiceRequestRequest request) throws ApiException {
		Call call = retrieveSpecialServiceRequestFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<SpecialServiceRequest2>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestFromOrder");
	}
	
	/**
	 * Retrieve all SSRs of an order.
	 * 
	 * @param request the request parameters
	 * @return AddSpecialServiceRequestsToOrderResponse
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public AddSpecialServiceRequestsToOrderResponse retrieveSpecialServiceRequestsFromOrder(RetrieveSpecialServiceRequestsRequest request) throws ApiException {
		ApiResponse<AddSpecialServiceRequestsToOrderResponse> resp = retrieveSpecialServiceRequestsFromOrderWithHttpInfo(request);
		return resp.getData();
	}

	/**
	 * Retrieve all SSRs of an order asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveSpecialServiceRequestsFromOrderAsync(RetrieveSpecialServiceRequestsRequest request, final ApiCallback<AddSpecialServiceRequestsToOrderResponse> callback) throws ApiException {
		Call call = retrieveSpecialServiceRequestsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestsFromOrder");
		return call;
	}

	/**
	 * Build call for retrieveSpecialServiceRequestsFromOrder
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveSpecialServiceRequestsFromOrderCall(RetrieveSpecialServiceRequestsRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/special-service-requests"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()));

		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		// Here lang is added before lastName, the reverse of the other builders, so the pairs
		// reach buildCall in that order.
		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
		
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		final String[] authNames = new String[] {  };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Retrieve all SSRs of an order.
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;AddSpecialServiceRequestsToOrderResponse&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<AddSpecialServiceRequestsToOrderResponse> retrieveSpecialServiceRequestsFromOrderWithHttpInfo(RetrieveSpecialServiceRequestsRequest request) throws ApiException {
		Call call = retrieveSpecialServiceRequestsFromOrderValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<AddSpecialServiceRequestsToOrderResponse>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveSpecialServiceRequestsFromOrder");
	}
	
	/**
	 * Retrieve a specific travel document 
	 * 
	 * @param request the request parameters
	 * @return TravelDocument2
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public TravelDocument2 retrieveTravelDocument(RetrieveTravelDocumentRequest request) throws ApiException {
		ApiResponse<TravelDocument2> resp = retrieveTravelDocumentWithHttpInfo(request);
		return resp.getData();
	}

	/**
	 * Retrieve a specific travel document asynchronously.
	 * 
	 * @param request the request parameters
	 * @param callback receives the reply when the call finishes
	 * @return ApiCall
	 * @throws ApiException If the request cannot be built
	 */
	public Call retrieveTravelDocumentAsync(RetrieveTravelDocumentRequest request, final ApiCallback<TravelDocument2> callback) throws ApiException {
		Call call = retrieveTravelDocumentValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<TravelDocument2>(){}.getType();
		apiClient.executeAsync(call, localVarReturnType, callback, replyPlugins, ApiService.DAPI, "retrieveTravelDocument");
		return call;
	}

	/**
	 * Build call for retrieveTravelDocument
	 * @param request the request parameters
	 * @return ApiCall
	 */
	public Call retrieveTravelDocumentCall(RetrieveTravelDocumentRequest request, final ProgressRequestListener2 responseListener, final ProgressRequestListener requestListener) {
		// create path and map variables
		String path = "/purchase/orders/{orderId}/travel-documents/{travelDocumentId}"
			.replaceAll("\\{" + "orderId" + "\\}", apiClient.escapeString(request.getOrderId().toString()))
			.replaceAll("\\{" + "travelDocumentId" + "\\}", apiClient.escapeString(request.getTravelDocumentId().toString()));

		List<Pair2> queryParams = new ArrayList<Pair2>();
		List<Pair2> collectionQueryParams = new ArrayList<Pair2>();
		
		if (request.getLastName() != null)
			queryParams.addAll(apiClient.parameterToPair("lastName", request.getLastName()));

		// Only this builder sends firstName, placed between lastName and lang.
		if (request.getFirstName() != null)
			queryParams.addAll(apiClient.parameterToPair("firstName", request.getFirstName()));

		if (request.getLang() != null)
			queryParams.addAll(apiClient.parameterToPair("lang", request.getLang()));

		Map<String, String> headerParams = new HashMap<String, String>();
		Map<String, Object> formParams = new HashMap<String, Object>();

		final String[] accepts = {
			"application/json"
		};
		final String accept = apiClient.selectHeaderAccept(accepts);
		if (accept != null) {
			headerParams.put("Accept", accept);
		}
		
		final String[] contentTypes = {
			"application/json"
		};
		headerParams.put("Content-Type", apiClient.selectHeaderContentType(contentTypes));
				
		String baseUrl = ApiConfig.DAPI_BASE_URL;
		Object bodyObj = null;
		
		if (requestPlugins != null ) {

			RequestContext requestContext = new RequestContext();
			requestContext.setRequestParamsFromPair(queryParams);
			requestContext.addPairsToCollectionParamsList(collectionQueryParams);
			requestContext.setBody(bodyObj);
			requestContext.setBaseUrl(baseUrl);
			requestContext.setPath(path);
			for(RequestPlugin requestPlugin: requestPlugins) {
				requestContext = requestPlugin.load().transform(requestContext);
			}

			if (!requestContext.headerParams.isEmpty()){
				headerParams = requestContext.headerParams;
			}
			
			if (!requestContext.requestParamsMap.isEmpty()) {
				queryParams = requestContext.getRequestParams();
			}

			if (!requestContext.requestParamsList.isEmpty()) {
				collectionQueryParams.clear();
				for (Map.Entry<String, List<String>> entry : requestContext.getRequestParamsList().entrySet()) {
					collectionQueryParams.addAll(apiClient.parameterToPairs("csv",entry.getKey(), entry.getValue()));
				}
			}

			if (requestContext.getBody() != null) {
				bodyObj = requestContext.getBody();
			}
			if (requestContext.getBaseUrl() != null){
				baseUrl = requestContext.getBaseUrl();
			}
			if (requestContext.getPath() != null){
				path = requestContext.getPath();
			}
		}
		
		// This is the only call builder in this class that names an auth scheme, basicAuth. Every
		// other builder passes an empty list to buildCall.
		final String[] authNames = new String[] { "basicAuth" };
		return apiClient.buildCall(path, "GET", queryParams, collectionQueryParams, bodyObj, headerParams, formParams, authNames, baseUrl);
	}

	/**
	 * Retrieve a specific travel document
	 * 
	 * @param request the request parameters
	 * @return ApiResponse&lt;TravelDocument2&gt;
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public ApiResponse<TravelDocument2> retrieveTravelDocumentWithHttpInfo(RetrieveTravelDocumentRequest request) throws ApiException {
		Call call = retrieveTravelDocumentValidateBeforeCall(request, null, null);
		Type localVarReturnType = new TypeToken<TravelDocument2>(){}.getType();
		return apiClient.execute(call, localVarReturnType, replyPlugins, ApiService.DAPI, "retrieveTravelDocument");
	}

	/**
	 * Request the travel documents of an order.
	 * 
	 * @param request the request parameters
	 * @return IssuedTravelDocuments
	 * @throws ApiException If fail to call the API, e.g. server error or cannot deserialize the response body
	 */
	public IssuedTravelDocuments retrieveTravelDocuments(RetrieveTravelDocumentsRequest request) throws ApiException {
		// Returns only the body from retrieveTravelDocumentsWithHttpInfo. The status code and
		// headers are dropped.
		ApiResponse<IssuedTravelDocuments> resp = retrieveTravelDocumentsWithHttpInfo(request);
		return resp.getData();
	}


/**
 * An API to support clients to perform different order management tasks.
 */

    /**
     * (asynchronously) Retrieve issued travel document(s) for an order
     * 
     * @param request RetrieveTravelDocumentsRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveTravelDocumentsAsync(RetrieveTravelDocumentsRequest request, final ApiCallback<IssuedTravelDocuments> callback) throws ApiException
    {
        Call call = retrieveTravelDocumentsValidateBeforeCall(request, null, null);
        Type localVarReturnType = new TypeToken<IssuedTravelDocuments>(){}.getType();
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "retrieveTravelDocuments");
        return call;
    }

    /**
     * Build call for retrieveTravelDocuments
     * 
     * @param request RetrieveTravelDocumentsRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call retrieveTravelDocumentsCall(RetrieveTravelDocumentsRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/travel-documents".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString()));

        // The orderId must be non-null, since the path above calls toString() on it. The value is
        // escaped before it replaces the {orderId} placeholder.
        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
        // Only non-null fields become query parameters, so absent values are left out rather than
        // sent empty. Parameters appear in the order they are added here.
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        // selectHeaderAccept may return null, in which case no Accept header is sent at all.
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is always set, even though this GET has no body unless a plugin supplies
        // one.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        // This is the default target; a request plugin may swap it for another base URL.
        String targetUrl = ApiConfig.DAPI_BASE_URL;

        Object localVarPostBody = null;
        if (this.requestPlugins != null)
        {
            // The context is seeded with query params, collection params, body, base URL and path.
            // Headers are not seeded, so plugins start from whatever RequestContext holds by
            // default.
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            // Plugins run in list order, each receiving the previous plugin's output. transform
            // must return a RequestContext, or the cast throws ClassCastException.
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            // A non-empty header map from the plugins replaces the map built above as a whole,
            // Accept and Content-Type included. A plugin that adds any header must re-add those
            // two if they are still wanted. An empty map keeps the original headers.
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            // An empty map keeps the query params built above, so plugins cannot drop every query
            // parameter.
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            // Collection params are rebuilt from the context only when it holds any, with each
            // key's values grouped in csv format.
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // A null body, base URL or path from the plugins means "keep the original". Plugins
            // can replace these values but never clear them.
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // This is the only operation in this class that names an auth scheme; the others pass an
        // empty list.
        String[] localVarAuthNames = new String[] {  "basicAuth" };

        return this.apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Retrieve issued travel document(s) for an order
     * 
     * @param request RetrieveTravelDocumentsRequest object     
     * @return ApiResponse holding the IssuedTravelDocuments
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<IssuedTravelDocuments> retrieveTravelDocumentsWithHttpInfo(RetrieveTravelDocumentsRequest request) throws ApiException
    {
        // The operation name must match the one used in the async variant, because execute
        // receives it alongside the reply plugins.
        Call call = retrieveTravelDocumentsValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<IssuedTravelDocuments>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "retrieveTravelDocuments");
    }


    /**
     * Retrieve traveler information for an order
     * 
     * @param request Parameters object
     * @return OrderTravelersResponse
     * @throws ApiException if fails to make API call
     */
    public OrderTravelersResponse retrieveTravelers(RetrieveTravelersRequest request) throws ApiException
    {
        // Only the deserialized body is returned; use retrieveTravelersWithHttpInfo for the status
        // code and headers.
        return retrieveTravelersWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Retrieve traveler information for an order
     * 
     * @param request RetrieveTravelersRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveTravelersAsync(RetrieveTravelersRequest request, final ApiCallback<OrderTravelersResponse> callback) throws ApiException
    {
        // Exceptions raised while building the call are thrown here, before executeAsync is
        // reached, so the callback never sees them.
        Call call = retrieveTravelersValidateBeforeCall(request, null, null);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so the response can
        // be deserialized into OrderTravelersResponse.
        Type localVarReturnType = new TypeToken<OrderTravelersResponse>(){}.getType();
        // The same call object that is handed to executeAsync is returned to the caller.
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "retrieveTravelers");
        return call;
    }

    /**
     * Build call for retrieveTravelers
     * 
     * @param request RetrieveTravelersRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call retrieveTravelersCall(RetrieveTravelersRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/travelers".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString()));

        // The orderId must be non-null, since the path above dereferences it.
        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
        // In this operation lang is added first, so it leads the query string, unlike the other
        // operations where it comes last.
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        Object localVarPostBody = null;
        // Plugin results are merged as in retrieveTravelDocumentsCall: non-empty maps and non-null
        // values replace the defaults, and empty or null ones keep them.
        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        return this.apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Retrieve the information of a specific traveler of an order
     * 
     * @param request Parameters object
     * @return PatchedTraveler
     * @throws ApiException if fails to make API call
     */
    public PatchedTraveler retrieveTravelersFromOrder(RetrieveTravelersFromOrderRequest request) throws ApiException
    {
        // Only the body is returned; retrieveTravelersFromOrderWithHttpInfo also exposes the
        // status code and headers.
        return retrieveTravelersFromOrderWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Retrieve the information of a specific traveler
     * 
     * @param request RetrieveTravelersFromOrderRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call retrieveTravelersFromOrderAsync(RetrieveTravelersFromOrderRequest request, final ApiCallback<PatchedTraveler> callback) throws ApiException
    {
        // Build-time exceptions propagate from here and are never delivered to the callback.
        Call call = retrieveTravelersFromOrderValidateBeforeCall(request, null, null);
        // The TypeToken subclass carries PatchedTraveler as the target type for deserialization.
        Type localVarReturnType = new TypeToken<PatchedTraveler>(){}.getType();
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "retrieveTravelersFromOrder");
        return call;
    }

    /**
     * Build call for retrieveTravelersFromOrder
     * 
     * @param request RetrieveTravelersFromOrderRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call retrieveTravelersFromOrderCall(RetrieveTravelersFromOrderRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/travelers/{travelerId}".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString())).replaceAll("\\{" + "travelerId" + "\\}", this.apiClient.escapeString(request.getTravelerId().toString()));

        // Both orderId and travelerId must be non-null. Each is escaped and substituted into its
        // own placeholder, orderId first.
        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        Object localVarPostBody = null;
        // The same merge rules apply: a non-empty header map replaces Accept and Content-Type as
        // well, and a null body, URL or path keeps the default.
        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        return this.apiClient.buildCall(localVarPath, "GET", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Retrieve the information of a specific traveler of an order
     * 
     * @param request RetrieveTravelersFromOrderRequest object
     * @return ApiResponse holding the PatchedTraveler
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<PatchedTraveler> retrieveTravelersFromOrderWithHttpInfo(RetrieveTravelersFromOrderRequest request) throws ApiException
    {
        // This is the synchronous path; it uses the same operation name as the async variant.
        Call call = retrieveTravelersFromOrderValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<PatchedTraveler>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "retrieveTravelersFromOrder");
    }

    /**
     * Retrieve traveler information for an order
     * 
     * @param request RetrieveTravelersRequest object
     * @return ApiResponse holding the OrderTravelersResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<OrderTravelersResponse> retrieveTravelersWithHttpInfo(RetrieveTravelersRequest request) throws ApiException
    {
        // The operation name passed to execute must match the one used in retrieveTravelersAsync.
        Call call = retrieveTravelersValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<OrderTravelersResponse>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "retrieveTravelers");
    }

    /**
     * Set the api client
     * @param apiClient The api client
     */
    public void setApiClient(ApiClient apiClient)
    {
        // Must be called before any request method, because every builder dereferences apiClient.
        // The field is read when each call is built, so a change affects only calls built
        // afterwards.
        this.apiClient = apiClient;
    }

    /**
     * Set the reply plugins
     * @param replyPlugins The reply plugins
     */
    public void setReplyPlugins(List<ReplyPlugin> replyPlugins)
    {
        // The list is stored by reference and handed to execute and executeAsync on every call.
        // Later changes to it apply to later calls.
        this.replyPlugins = replyPlugins;
    }

    /**
     * Set the request plugins
     * @param requestPlugins The request plugins
     */
    public void setRequestPlugins(List<RequestPlugin> requestPlugins)
    {
        // Passing null turns off the plugin pass. An empty list still creates a RequestContext,
        // but no transform runs.
        this.requestPlugins = requestPlugins;
    }

    /**
     * Partial update contact information for an order
     * 
     * @param request Parameters object
     * @return OrderContactResponse
     * @throws ApiException if fails to make API call
     */
    public OrderContactResponse updateContactInOrder(UpdateContactInOrderRequest request) throws ApiException
    {
        // Only the body is returned; updateContactInOrderWithHttpInfo also exposes the status code
        // and headers.
        return updateContactInOrderWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Partial update contact information for an order
     * 
     * @param request UpdateContactInOrderRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call updateContactInOrderAsync(UpdateContactInOrderRequest request, final ApiCallback<OrderContactResponse> callback) throws ApiException
    {
        // Exceptions raised while building the call are thrown here, not passed to the callback.
        Call call = updateContactInOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new TypeToken<OrderContactResponse>(){}.getType();
        // The operation name must match the one in updateContactInOrderWithHttpInfo.
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "updateContactInOrder");
        return call;
    }

    /**
     * Build call for updateContactInOrder
     * 
     * @param request UpdateContactInOrderRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call updateContactInOrderCall(UpdateContactInOrderRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // The PATCH body comes from the request and is handed to the plugins as their starting
        // body. A plugin can replace it with a non-null body but cannot remove it.
        Object localVarPostBody = request.getPatchContactBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/contacts/{contactId}".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString())).replaceAll("\\{" + "contactId" + "\\}", this.apiClient.escapeString(request.getContactId().toString()));

        // orderId and contactId must both be non-null, since the path above calls toString() on
        // each of them.
        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
        // Only non-null name and lang fields become query parameters, in the order lastName,
        // firstName, lang.
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        // Content-Type is fixed to the selected JSON type, which matches the PATCH body.
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            // The seeded body is the request's patch body, unlike the GET operations, which seed
            // null.
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            // A non-empty header map from the plugins replaces the defaults, Content-Type
            // included, so a plugin setting headers must also keep Content-Type for the PATCH
            // body.
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // A null body from the plugins leaves the request's own patch body in place.
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        // The PATCH method together with the body is what makes this a partial update of a single
        // contact.
        return this.apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

    /**
     * Partial update contact information for an order
     * 
     * @param request UpdateContactInOrderRequest object     
     * @return ApiResponse holding the OrderContactResponse
     * @throws ApiException if fails to make API call
     */
    public ApiResponse<OrderContactResponse> updateContactInOrderWithHttpInfo(UpdateContactInOrderRequest request) throws ApiException
    {
        // This is the synchronous path; it shares its operation name with
        // updateContactInOrderAsync.
        Call call = updateContactInOrderValidateBeforeCall(request, null, null);
        java.lang.reflect.Type localVarReturnType = new TypeToken<OrderContactResponse>(){}.getType();
        return this.apiClient.execute(call, localVarReturnType, this.replyPlugins, ApiService.DAPI, "updateContactInOrder");
    }


    /**
     * Partial update the contacts information for an order
     * 
     * @param request Parameters object
     * @return ContactsListReply
     * @throws ApiException if fails to make API call
     */
    public ContactsListReply updateContactsInOrder(UpdateContactsInOrderRequest request) throws ApiException
    {
        // Only the body is returned; updateContactsInOrderWithHttpInfo also exposes the status
        // code and headers.
        return updateContactsInOrderWithHttpInfo(request).getData();
    }


    /**
     * (asynchronously) Partial update the contacts information for an order
     * 
     * @param request UpdateContactsInOrderRequest object (required)
     * @param callback The callback to be executed when the API call finishes
     * @return The request call
     * @throws ApiException If fail to process the API call, e.g. serializing the request body object
     */
    public Call updateContactsInOrderAsync(UpdateContactsInOrderRequest request, final ApiCallback<ContactsListReply> callback) throws ApiException
    {
        // Build-time exceptions are thrown here rather than passed to the callback.
        Call call = updateContactsInOrderValidateBeforeCall(request, null, null);
        Type localVarReturnType = new TypeToken<ContactsListReply>(){}.getType();
        this.apiClient.executeAsync(call, localVarReturnType, callback, this.replyPlugins, ApiService.DAPI, "updateContactsInOrder");
        return call;
    }

    /**
     * Build call for updateContactsInOrder
     * 
     * @param request UpdateContactsInOrderRequest object
     * @param progressRequestListener2 Progress listener
     * @param progressRequestListener Progress request listener
     * @return Call object
     */
    public Call updateContactsInOrderCall(UpdateContactsInOrderRequest request, final ProgressRequestListener2 progressRequestListener2, ProgressRequestListener progressRequestListener)
    {
        // The body holds the contacts patch for the whole order. A plugin can replace it with a
        // non-null body but cannot clear it.
        Object localVarPostBody = request.getPatchContactsBody();

        // create path and map variables
        String localVarPath = "/purchase/orders/{orderId}/contacts".replaceAll("\\{" + "orderId" + "\\}", this.apiClient.escapeString(request.getOrderId().toString()));

        // The orderId must be non-null, since the path above calls toString() on it.
        List<Pair2> localVarQueryParams = new ArrayList<>();
        List<Pair2> localVarCollectionQueryParams = new ArrayList<>();
        if (request.getLastName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lastName", request.getLastName()));
        }
        if (request.getFirstName() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("firstName", request.getFirstName()));
        }
        if (request.getLang() != null)
        {
            localVarQueryParams.addAll(this.apiClient.parameterToPair("lang", request.getLang()));
        }

        Map<String, String> localVarHeaderParams = new HashMap<>();
        Map<String, Object> localVarFormParams = new HashMap<>();
        
        // header params
        final String[] localVarAccepts = {
            "application/json"
        };
        final String localVarAccept = this.apiClient.selectHeaderAccept(localVarAccepts);

        if (localVarAccept != null)
            localVarHeaderParams.put("Accept", localVarAccept);

        final String[] localVarContentTypes = {
            "application/json"
        };
        final String localVarContentType = this.apiClient.selectHeaderContentType(localVarContentTypes);
        localVarHeaderParams.put("Content-Type", localVarContentType);

        String targetUrl = ApiConfig.DAPI_BASE_URL;

        if (this.requestPlugins != null)
        {
            RequestContext requestContext = new RequestContext();
            requestContext.setRequestParamsFromPair(localVarQueryParams);
            requestContext.addPairsToCollectionParamsList(localVarCollectionQueryParams);
            requestContext.setBody(localVarPostBody);
            requestContext.setBaseUrl(targetUrl);
            requestContext.setPath(localVarPath);
            for (RequestPlugin requestPlugin : this.requestPlugins)
                requestContext = (RequestContext) requestPlugin.load().transform(requestContext);
            // As in the other builders, a non-empty plugin header map replaces Accept and
            // Content-Type along with the rest.
            if (!requestContext.headerParams.isEmpty())
            {
                localVarHeaderParams = requestContext.headerParams;
            }
            if (!requestContext.requestParamsMap.isEmpty())
            {
                localVarQueryParams = requestContext.getRequestParams();
            }
            if (!requestContext.requestParamsList.isEmpty())
            {
                localVarCollectionQueryParams.clear();
                for (java.util.Map.Entry<String, List<String>> entry: requestContext.getRequestParamsList().entrySet())
                {
                    localVarCollectionQueryParams.addAll(apiClient.parameterToPairs("csv", entry.getKey(), entry.getValue()));
                }
            }
            // A null body from the plugins keeps the request's patch body.
            if (requestContext.getBody() != null)
            {
                localVarPostBody = requestContext.getBody();
            }
            if (requestContext.getBaseUrl() != null)
            {
                targetUrl = requestContext.getBaseUrl();
            }
            if (requestContext.getPath() != null)
            {
                localVarPath = requestContext.getPath();
            }
        }

        // No auth names are passed for this operation.
        String[] localVarAuthNames = new String[] {  };

        // The PATCH targets the contacts collection of the order, not a single contact.
        return this.apiClient.buildCall(localVarPath, "PATCH", localVarQueryParams, localVarCollectionQueryParams, localVarPostBody, localVarHeaderParams, localVarFormParams, localVarAuthNames, targetUrl);
    }

/**
 * Client for the order update endpoints under /purchase/orders. Each operation has up to four
 * forms: a plain method that returns only the data, a WithHttpInfo method that returns the full
 * response, an Async method, and a Call builder that always sends PATCH with a JSON body.
 */
@SuppressWarnings("WeakerAccess")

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
