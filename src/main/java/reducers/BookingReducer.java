/*
 * Turns dispatched org.rekotlin actions into new booking and recent-search states.
 * reduceRecentSearch maps a search key to a status. reduceBooking tests the action's class in one
 * if/else chain, and most matches read the FlightSearch out of the current state, change it
 * through a SearchHelper call and store it back with BookingState.copyDefault. Both methods start
 * from a default state when given null, and the Kotlin null check throws on a null action. Only
 * the first matching branch runs, so the order of the instanceof tests matters if one event type
 * extends another.
 */
package reducers;

import app.events.payload.ApplyFilterEvent;
import app.events.payload.CabinTypeSelection;
import actions.ClearLegsEvent;
import actions.ClearStatusTimestampEvent;
import actions.ConcessionPaxEvent;
import actions.FlightStatusQueryEvent;
import actions.FlightStatusUpdateEvent;
import actions.HideSearchLoadingEvent;
import actions.LegAirportEvent;
import actions.LegRouteEvent;
import actions.LegSelectionEvent;
import actions.LegUpdateEvent;
import actions.OptionSelectionEvent;
import actions.PaxCountEvent;
import actions.PaxDefaultsEvent;
import actions.PaxLimitEvent;
import app.events.payload.PaymentSelectionEvent;
import actions.RecentSearchEvent;
import actions.RemoveLegEvent;
import actions.ResetSearchEvent;
import actions.ResetSelectionEvent;
import app.events.payload.RouteSelectionEvent;
import app.events.payload.SearchEvent;
import actions.SearchOptionsEvent;
import actions.SearchParamsEvent;
import actions.SearchParamsUpdateEvent;
import app.events.payload.SearchRequestEvent;
import app.events.payload.SelectedDataEvent;
import app.events.payload.SelectedItemWithIndex;
import app.events.payload.SelectedPositionEvent;
import actions.ShowSearchLoadingEvent;
import actions.StatusAirportEvent;
import actions.StatusRouteEvent;
import app.events.payload.TimestampEvent;
import actions.TripTypeEvent;
import helpers.SearchHelper;
import kotlin.jvm.internal.Intrinsics;
import org.rekotlin.Action;
import search.ConcessionPax;
import search.FlightSearch;
import search.FlightStatusSearch;
import search.SearchLeg;
import search.SearchParams;
import app.response.BookingState;
import app.response.RecentSearchState;
import states.RecentSearchStatus;

import java.util.ArrayList;

public final class BookingReducer {

    /**
     * Maps a RecentSearchEvent's key to a status. The two sentinel keys pick NullStatus or
     * EmptyStatus, and any other key is stored with a ResultStatus. Other actions return the state
     * as received, or the default state when currentState was null.
     */
    public static final RecentSearchState reduceRecentSearch(Action action, RecentSearchState currentState) {
        RecentSearchState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        // A null current state starts with key RECENT_SEARCH_NULL and a NullStatus, matching the
        // NullStatus branch below.
        RecentSearchState state = currentState == null ? new RecentSearchState("RECENT_SEARCH_NULL", new RecentSearchStatus.NullStatus()) : currentState;
        if (action instanceof RecentSearchEvent) {
            RecentSearchEvent recentEvent = (RecentSearchEvent) action;
            // areEqual is null-aware, so a null key does not throw here and falls through to the
            // withKey branch.
            if (Intrinsics.areEqual(recentEvent.getSearchKey(), "RECENT_SEARCH_NULL")) {
                updated = RecentSearchState.copyDefault(state, null, new RecentSearchStatus.NullStatus(), 1, null);
            } else if (Intrinsics.areEqual(recentEvent.getSearchKey(), "RECENT_SEARCH_EMPTY")) {
                updated = RecentSearchState.copyDefault(state, null, new RecentSearchStatus.EmptyStatus(), 1, null);
            } else {
                // Any key other than the two sentinels is passed to withKey together with a new
                // ResultStatus.
                updated = state.withKey(recentEvent.getSearchKey(), new RecentSearchStatus.ResultStatus());
            }
        } else {
            updated = state;
        }
        return updated;
    }

    /**
     * Handles each booking action by type. Most branches take the FlightSearch from
     * state.getSearch().getFlightSearch(), let a SearchHelper method or a setter change it or
     * return a replacement, and pass the result to BookingState.copyDefault with false and true as
     * the two flags. Where a branch ignores the helper's return value, it relies on that helper
     * editing the object in place, because only that object is stored afterwards.
     */
    public static final BookingState reduceBooking(Action action, BookingState currentState) {
        BookingState updated;
        Intrinsics.checkNotNullParameter(action, "action");
        // Later branches call state.getSearch().getFlightSearch() without a check, so they rely on
        // getSearch() returning a search.
        BookingState state = currentState == null ? new BookingState(null, false, false, 7, null) : currentState;
        // A full search replaces the stored one outright. This is the only branch that returns at
        // once instead of through updated, which makes no difference to the result.
        if (action instanceof SearchEvent) {
            FlightSearch searchData = ((SearchEvent) action).getSearchData();
            SearchParams searchParams = searchData.getSearchParams();
            // paxList is set from copyAlriVoList of the concession list before the search
            // is stored.
            searchParams.setPaxList(SearchHelper.copyAlriVoList(searchData.getSearchParams().getAlriVoList()));
            return BookingState.copyDefault(state, searchData, false, true, 2, null);
        }
        // Stores the FlightSearch carried inside the request's data. Unlike the edit branches it
        // passes false as the second flag, as do ClearStatusTimestampEvent, TimestampEvent and the
        // fallback.
        if (action instanceof SearchRequestEvent) {
            updated = BookingState.copyDefault(state, ((SearchRequestEvent) action).getSearchData().getFlightSearch(), false, false, 6, null);
        } else if (action instanceof SelectedItemWithIndex) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            SelectedItemWithIndex selectedEvent = (SelectedItemWithIndex) action;
            SearchHelper.selectItem(flightSearch, selectedEvent.getSelectedData(), selectedEvent.getSelectedIndex());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof FlightStatusUpdateEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            FlightStatusUpdateEvent statusEvent = (FlightStatusUpdateEvent) action;
            // Writes the flight number, date and carrier into the search's FlightStatusSearch.
            // SeatReducer calls the same helper on its timetable's status search.
            SearchHelper.updateFlightStatus(flightSearch.getFlightStatusSearch(), statusEvent.getFlightNumber(), statusEvent.getDate(), statusEvent.getCarrier());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof SearchParamsEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            SearchParams searchParams = flightSearch.getSearchParams();
            SearchParamsEvent paramsEvent = (SearchParamsEvent) action;
            // The selection is applied first, and the selection type and code are set afterwards.
            // Those two setters therefore override anything the helper writes to the same fields.
            SearchHelper.applyParamsSelection(searchParams, paramsEvent.getSelection());
            flightSearch.getSearchParams().setSelectionType(paramsEvent.getSelectionType());
            flightSearch.getSearchParams().setSelectionCode(paramsEvent.getSelectionCode());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof SearchParamsUpdateEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            SearchParams searchParams = flightSearch.getSearchParams();
            SearchParamsUpdateEvent updateEvent = (SearchParamsUpdateEvent) action;
            // Sets the one field named by the event to the event's value.
            SearchHelper.updateSearchParam(searchParams, updateEvent.getField(), updateEvent.getValue());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof RouteSelectionEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            RouteSelectionEvent routeEvent = (RouteSelectionEvent) action;
            // Applies the route at the position given by the event.
            SearchHelper.applyRouteSelection(flightSearch, routeEvent.getRoute(), routeEvent.getPosition());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof TripTypeEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            TripTypeEvent tripTypeEvent = (TripTypeEvent) action;
            // Passes the trip info, status search and pax config along with the trip type. The
            // code check below runs after this call.
            SearchHelper.applyTripType(tripTypeEvent.getTripType(), flightSearch.getTripInfo(), flightSearch.getFlightStatusSearch(), flightSearch.getPaxConfig());
            // Trip type "M" rebuilds the passenger list and reapplies its limits and defaults
            if (Intrinsics.areEqual(tripTypeEvent.getTripType().getCode(), "M")) {
                flightSearch.getSearchParams().setPaxList(SearchHelper.copyAlriVoList(flightSearch.getSearchParams().getAlriVoList()));
                SearchHelper.applyPaxLimit(flightSearch.getSearchParams().getAlriVoList(), flightSearch.getPaxConfig().getPaxLimit());
                SearchHelper.applyPaxDefaults(flightSearch.getSearchParams().getAlriVoList(), flightSearch.getPaxConfig().getPaxDefaults());
            }
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof SelectedPositionEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // In this branch and in the payment, filter, cabin, option and search-options
            // branches, the helper returns the FlightSearch to keep. Its return value, not the
            // object read above, goes into the state.
            updated = BookingState.copyDefault(state, SearchHelper.selectPosition(((SelectedPositionEvent) action).getPosition(), flightSearch), false, true, 2, null);
        } else if (action instanceof PaymentSelectionEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            PaymentSelectionEvent paymentEvent = (PaymentSelectionEvent) action;
            updated = BookingState.copyDefault(state, SearchHelper.applyPaymentSelection(paymentEvent.getSaveForLater(), paymentEvent.getCountryCode(), paymentEvent.getSelectedPaymentObject(), flightSearch), false, true, 2, null);
        } else if (action instanceof ApplyFilterEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            updated = BookingState.copyDefault(state, SearchHelper.applyFilter(((ApplyFilterEvent) action).getFilter(), flightSearch), false, true, 2, null);
        } else if (action instanceof CabinTypeSelection) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            updated = BookingState.copyDefault(state, SearchHelper.applyCabinType(((CabinTypeSelection) action).getCabinType(), flightSearch), false, true, 2, null);
        } else if (action instanceof OptionSelectionEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            updated = BookingState.copyDefault(state, SearchHelper.applyOption(((OptionSelectionEvent) action).getOption(), flightSearch), false, true, 2, null);
        } else if (action instanceof ResetSelectionEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // Clears only the selected data in place; the rest of the search is kept.
            SearchHelper.resetSelectedData(flightSearch.getSelectedData());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof ShowSearchLoadingEvent) {
            // Show and hide both pass null for the search with a different mask from the edit
            // branches. Only Show passes true as the first flag.
            updated = BookingState.copyDefault(state, null, true, true, 1, null);
        } else if (action instanceof HideSearchLoadingEvent) {
            updated = BookingState.copyDefault(state, null, false, true, 1, null);
        } else if (action instanceof FlightStatusQueryEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            FlightStatusSearch statusSearch = flightSearch.getFlightStatusSearch();
            FlightStatusQueryEvent queryEvent = (FlightStatusQueryEvent) action;
            // Records the search type, key and value for a flight status query.
            SearchHelper.setFlightStatusQuery(statusSearch, queryEvent.getSearchType(), queryEvent.getSearchKey(), queryEvent.getSearchValue());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof PaxCountEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            PaxCountEvent paxEvent = (PaxCountEvent) action;
            // Builds the new passenger list from the concession list and the trip's passenger
            // types, then stores it as paxList.
            ArrayList<ConcessionPax> paxList = SearchHelper.updatePaxCount(paxEvent.getPaxType(), paxEvent.getCount(), flightSearch.getSearchParams().getAlriVoList(), flightSearch.getTripInfo().getDetails().getPaxTypes());
            flightSearch.getSearchParams().setPaxList(paxList);
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof ConcessionPaxEvent) {
            // This reads the concession list straight from getSearch().getSearchParams(). It
            // relies on updateAlriVo changing that list in place, since only
            // getFlightSearch() is stored afterwards.
            ArrayList<ConcessionPax> paxList = state.getSearch().getSearchParams().getAlriVoList();
            ConcessionPaxEvent concessionEvent = (ConcessionPaxEvent) action;
            SearchHelper.updateAlriVo(concessionEvent.getPaxType(), concessionEvent.getStatus(), paxList);
            updated = BookingState.copyDefault(state, state.getSearch().getFlightSearch(), false, true, 2, null);
        } else if (action instanceof PaxLimitEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // The limit and defaults branches both act on the concession list, using the matching
            // value from the pax config. TripTypeEvent with code M runs both, limit first.
            SearchHelper.applyPaxLimit(flightSearch.getSearchParams().getAlriVoList(), flightSearch.getPaxConfig().getPaxLimit());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof PaxDefaultsEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            SearchHelper.applyPaxDefaults(flightSearch.getSearchParams().getAlriVoList(), flightSearch.getPaxConfig().getPaxDefaults());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof ClearStatusTimestampEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // Zero is the cleared timestamp. The search is then stored with false as the second
            // flag.
            flightSearch.getFlightStatusSearch().setTimestamp(0L);
            updated = BookingState.copyDefault(state, flightSearch, false, false, 2, null);
        } else if (action instanceof SelectedDataEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // Merges the event's selected data into the search's selected data.
            SearchHelper.updateSelectedData(flightSearch.getSelectedData(), ((SelectedDataEvent) action).getSelectedData());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof SearchOptionsEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            updated = BookingState.copyDefault(state, SearchHelper.applySearchOptions(((SearchOptionsEvent) action).getOptions(), flightSearch), false, true, 2, null);
        } else if (action instanceof TimestampEvent) {
            // Copies state.getSearch() itself, not its getFlightSearch(), and gives the event's
            // timestamp as the timestamp argument.
            updated = BookingState.copyDefault(state,
                    FlightSearch.copyDefault(state.getSearch(), false, null, null, null, null, null, null, null, false, null, ((TimestampEvent) action).getTimestamp(),
                    null, false, null, 0, false, null, 130047, null), false, false, 6, null);
        } else if (action instanceof LegUpdateEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            ArrayList<SearchLeg> legs = flightSearch.getLegs();
            LegUpdateEvent legEvent = (LegUpdateEvent) action;
            // The leg update, leg selection, clear and remove branches change the legs list in
            // place. The airport and route branches below store the list their helper returns via
            // setLegs.
            SearchHelper.updateLeg(legs, legEvent.getIndex(), legEvent.getLeg());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof LegSelectionEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            ArrayList<SearchLeg> legs = flightSearch.getLegs();
            LegSelectionEvent legEvent = (LegSelectionEvent) action;
            SearchHelper.selectLeg(legs, legEvent.getIndex(), legEvent.getSelection());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof ClearLegsEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            SearchHelper.clearLegs(flightSearch.getLegs());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof RemoveLegEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // The event's index chooses which leg is removed.
            SearchHelper.removeLeg(flightSearch.getLegs(), ((RemoveLegEvent) action).getIndex());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof LegAirportEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            ArrayList<SearchLeg> legs = flightSearch.getLegs();
            LegAirportEvent airportEvent = (LegAirportEvent) action;
            // The returned list replaces the old one, so this works whether the helper edits legs
            // or builds a new list.
            flightSearch.setLegs(SearchHelper.updateLegAirport(legs, airportEvent.getAirport(), airportEvent.getIndex()));
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof StatusAirportEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            FlightStatusSearch statusSearch = flightSearch.getFlightStatusSearch();
            StatusAirportEvent statusAirportEvent = (StatusAirportEvent) action;
            // Sets the airport on the status search, passing the event's type along with it.
            SearchHelper.setStatusAirport(statusSearch, statusAirportEvent.getAirport(), statusAirportEvent.getType());
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof StatusRouteEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // The status search held by flightSearch is not passed to the helper. Its deepCopy is
            // edited, then FlightSearch.copyDefault below places the copy into a new search.
            FlightStatusSearch statusSearch = flightSearch.getFlightStatusSearch().deepCopy();
            StatusRouteEvent statusRouteEvent = (StatusRouteEvent) action;
            // The helper takes destination before origin, the same order the LegRouteEvent branch
            // uses.
            SearchHelper.setStatusRoute(statusSearch, statusRouteEvent.getDestination(), statusRouteEvent.getOrigin());
            // Replace the flight status search with the updated copy
            updated = BookingState.copyDefault(state,
                    FlightSearch.copyDefault(flightSearch, false, null, null, statusSearch, null, null, null, null, false, null, 0L, null, false, null, 0,
                    false, null, 131063, null), false, true, 2, null);
        } else if (action instanceof LegRouteEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            ArrayList<SearchLeg> legs = flightSearch.getLegs();
            LegRouteEvent legRouteEvent = (LegRouteEvent) action;
            flightSearch.setLegs(SearchHelper.updateLegRoute(legs, legRouteEvent.getIndex(), legRouteEvent.getDestination(), legRouteEvent.getOrigin()));
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else if (action instanceof ResetSearchEvent) {
            FlightSearch flightSearch = state.getSearch().getFlightSearch();
            // Resets the search through resetSearch and stores the same object.
            SearchHelper.resetSearch(flightSearch);
            updated = BookingState.copyDefault(state, flightSearch, false, true, 2, null);
        } else {
            // Unmatched actions keep state.getSearch() and pass false for both flags.
            updated = BookingState.copyDefault(state, state.getSearch(), false, false, 2, null);
        }
        return updated;
    }
}
