/*
 * Requests a bag's journey from BagTrackingService and publishes the outcome through two read-only
 * StateFlows: one carries the response pair and the other an error message. Both hold null until a
 * callback fires, and the clear methods set them back to null. A StateFlow skips a value equal to
 * its current one, so clearing first lets an equal later result be seen again. The remaining
 * methods are pure helpers for the screen: they map a bag status code to localized text, read
 * dates out of flight IDs, find a full flight ID in a response, and reformat dates.
 */
package app.baggage.viewmodel;

import kotlin.text.StringsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import localization.Localization;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.baggage.BagTrackingService;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.Pair;

import payment.model.BridaViaResponse;
import payment.model.Flight2;
import payment.model.JourneyData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ViewModel for Bag Tag operations and baggage journey state
 */
public final class BridaViaViewModel extends ViewModel {
    
    // State for the current baggage journey
    private final MutableStateFlow<Pair<String, String>> bridaViaResponseState = StateFlowKt.MutableStateFlow(null);
    /**
     * Holds the last error message from the service, or null when no error is pending.
     */
    private final MutableStateFlow<String> errorState = StateFlowKt.MutableStateFlow(null);
    /**
     * Read-only views of the mutable flows, so that outside code can observe the state but only
     * this class can change it.
     */
    private final StateFlow<Pair<String, String>> bridaViaResponseFlow = FlowKt.asStateFlow(bridaViaResponseState);
    private final StateFlow<String> errorFlow = FlowKt.asStateFlow(errorState);
    
    // BagTrackingService instance
    private final BagTrackingService checkInClient = new BagTrackingService();
    
    public final StateFlow<String> getErrorFlow() {
        return this.errorFlow;
    }

    public final StateFlow<Pair<String, String>> getResponseFlow() {
        return this.bridaViaResponseFlow;
    }

    /**
     * Returns at once. The outcome arrives later through one of the two callbacks, and each
     * callback only replaces the value of its own flow. A success does not clear an older error,
     * and an error does not clear an older response, so callers should call clearError or
     * clearResponse when starting over.
     */
    public final void fetchBridaViaStatus(Context context, String bridaViaNumber, String departureDate, String flightIdForCalling, boolean isConnectingFlight) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bridaViaNumber, "bridaViaNumber");
        Intrinsics.checkNotNullParameter(departureDate, "departureDate");
        Intrinsics.checkNotNullParameter(flightIdForCalling, "flightIdForCalling");
        
        // The first Function1 receives the response pair and the second receives an error string.
        // Each one returns Unit, as the Kotlin function type requires.
        this.checkInClient.fetchBagJourney(context, bridaViaNumber, departureDate, flightIdForCalling, isConnectingFlight,
            new Function1() {
                public final void handleResponse(Pair<String, String> response) {
                    Intrinsics.checkNotNullParameter(response, "response");
                    // Replaces the current response. Observers of getResponseFlow see the new pair
                    // unless it equals the one already held.
                    BridaViaViewModel.this.getResponseState().setValue(response);
                }

                @Override
                public Object invoke(Object o) {
                    handleResponse((Pair<String, String>) o);
                    return Unit.INSTANCE;
                }
            },
            new Function1() {
                public final void handleError(String error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    // Stores the error text for observers of getErrorFlow. A null error fails the
                    // check on the line above before any state changes.
                    BridaViaViewModel.this.getErrorState().setValue(error);
                }

                @Override
                public Object invoke(Object o) {
                    handleError((String) o);
                    return Unit.INSTANCE;
                }
            });
    }

    private MutableStateFlow<Pair<String, String>> getResponseState() {
        return this.bridaViaResponseState;
    }

    private MutableStateFlow<String> getErrorState() {
        return this.errorState;
    }

    /**
     * Resets the error flow to null so that the same error message can be emitted again later.
     */
    public final void clearError() {
        this.errorState.setValue(null);
    }

    public final void clearResponse() {
        this.bridaViaResponseState.setValue(null);
    }

    /**
     * Returns the user-friendly status text for the bag status
     */
    public final String getStatusText(String statusCode) {
        // The mapping is rebuilt on every call. Several codes share one key; for example, LDA,
        // LDU, LOD and LOF all map to the loaded-on-aircraft text.
        Intrinsics.checkNotNullParameter(statusCode, "statusCode");
        
        Map STATUS_MAPPING = MapsKt.mapOf(
                TuplesKt.to("ACC", "tx_merciapps_BT_checked_in"),
                TuplesKt.to("ALA", "tx_merciapps_BT_in_progress"),
                TuplesKt.to("ARR", "tx_merciapps_BT_bag_arrived"),
                TuplesKt.to("ATI", "tx_merciapps_BT_checked_in"),
                TuplesKt.to("AUL", "tx_merciapps_BT_unloading_from_aircraft"),
                TuplesKt.to("CLD", "tx_merciapps_BT_cancelled_not_loaded_on_aircraft"),
                TuplesKt.to("LAT", "tx_merciapps_BT_arrived_at_airport"),
                TuplesKt.to("LDA", "tx_merciapps_BT_loaded_on_aircraft"),
                TuplesKt.to("LDU", "tx_merciapps_BT_loaded_on_aircraft"),
                TuplesKt.to("LNF", "tx_merciapps_BT_offloading"),
                TuplesKt.to("LOD", "tx_merciapps_BT_loaded_on_aircraft"),
                TuplesKt.to("LOF", "tx_merciapps_BT_loaded_on_aircraft"),
                TuplesKt.to("NAR", "tx_merciapps_BT_not_arrived_at_airport"),
                TuplesKt.to("NLD", "tx_merciapps_BT_in_progress"),
                TuplesKt.to("NOB", "tx_merciapps_BT_in_progress"),
                TuplesKt.to("NTL", "tx_merciapps_BT_offloading"),
                TuplesKt.to("OFF", "tx_merciapps_BT_offloaded"),
                TuplesKt.to("SCR", "tx_merciapps_BT_in_progress"),
                TuplesKt.to("STO", "tx_merciapps_BT_checked_in"),
                TuplesKt.to("SUC", "tx_merciapps_BT_in_progress"),
                TuplesKt.to("TDO", "tx_merciapps_BT_transfer_in_Progress"),
                TuplesKt.to("TIS", "tx_merciapps_BT_tag_Issued"),
                TuplesKt.to("TOF", "tx_merciapps_BT_offloading"),
                TuplesKt.to("TPU", "tx_merciapps_BT_transfer_in_Progress"),
                TuplesKt.to("UFA", "tx_merciapps_BT_unloaded_from_aircraft")
        );
        
        // An unknown code such as "XYZ" gets null from the map and falls back to the in-progress
        // key. A key whose localized string is empty falls back to the literal "In Progress".
        String localizationKey = (String) STATUS_MAPPING.get(statusCode);
        String lookupKey = localizationKey != null ? localizationKey : "tx_merciapps_BT_in_progress";
        String localizedText = Localization.getString(lookupKey);
        return (localizedText.length() == 0) ? "In Progress" : localizedText;
    }

    /**
     * Extracts the date part of a long flight ID and formats it as YYYY-MM-DD
     */
    public final String formatFlightId(String longFlightId) {
        Intrinsics.checkNotNullParameter(longFlightId, "longFlightId");
        
        // Only the part after the last dash is used. For "AB-123-YYYYMMDD" that part is
        // "YYYYMMDD", and the result is "YYYY-MM-DD". An ID with no dash is used whole. If the
        // chosen part is shorter than 8 characters, substring throws
        // StringIndexOutOfBoundsException.
        List parts = StringsKt.split(longFlightId, new char[]{'-'}, false, 0);
        List partsPart = CollectionsKt.takeLast(parts, 1);
        
        // Extract date part
        String dateString = (String) partsPart.get(0);
        
        // Extract year, month, day
        String year = dateString.substring(0, 4);
        String month = dateString.substring(4, 6);
        String day = dateString.substring(6, 8);
        
        // Format as YYYY-MM-DD
        return year + "-" + month + "-" + day;
    }

    /**
     * Finds the ID of the first flight in the response data whose ID,
     * without its first two dash-separated parts, equals the short flight ID
     */
    public final String findFlightId(String shortFlightId, BridaViaResponse response) {
        // shortFlightId is not null-checked. A null value never matches, because the joined prefix
        // is always a non-null string, so the method returns "".
        Intrinsics.checkNotNullParameter(response, "response");
        
        // Look for the matching flight ID in the response
        List<JourneyData> responseData = response.getData();
        String matchingIds = null;
        
        // A null data list skips the search, and the method returns "".
        if (responseData != null) {
            Iterable<JourneyData> journeys = (Iterable) responseData;
            Collection allFlights = new ArrayList();
            
            for (JourneyData journey : journeys) {
                List flights = journey.getFlights();
                // A journey with a null flight list adds nothing, so all journeys' flights are
                // merged into one list in journey order.
                if (flights == null) {
                    flights = CollectionsKt.emptyList();
                }
                CollectionsKt.addAll(allFlights, (Iterable) flights);
            }
            
            Flight2 flightResponse = null;
            Iterator flightIterator = allFlights.iterator();
            while (flightIterator.hasNext()) {
                Flight2 flight = (Flight2) flightIterator.next();
                String flightId = flight.getId();
                List flightParts = StringsKt.split(flightId, new String[]{"-"}, false, 0);
                // Joins the first two dash-separated parts of the ID. For "AB-123-YYYYMMDD" this
                // gives "AB-123", which is compared with shortFlightId. An ID with fewer than two
                // parts is compared whole.
                String matchPart = CollectionsKt.joinToString(CollectionsKt.take((Iterable) flightParts, 2), "-", "", "", -1, "...", null);
                // Stops at the first match, so when two flights share a prefix, the earlier one
                // wins.
                if (Intrinsics.areEqual(matchPart, shortFlightId)) {
                    flightResponse = flight;
                    break;
                }
            }
            if (flightResponse != null) {
                matchingIds = flightResponse.getId();
            }
        }
        
        // Never returns null: no match, or no data, yields an empty string.
        if (matchingIds == null) {
            matchingIds = "";
        }
        
        return matchingIds;
    }

    /**
     * Format date from yyyy-MM-dd to dd/MM/yyyy
     */
    public final String formatDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        
        // Reads fixed positions and ignores the separators. "YYYY-MM-DD" becomes "DD/MM/YYYY".
        // Input shorter than 10 characters makes substring throw.
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);
        
        // Return in dd/MM/yyyy format
        return day + "/" + month + "/" + year;
    }
}
