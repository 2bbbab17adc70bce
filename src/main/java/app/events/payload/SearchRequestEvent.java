package app.events.payload;

import state.Action;

import booking.FlightSearch;

import uc.m_2;

/**
 * Action carrying a FlightSearch; same shape as SearchEvent but a distinct type.
 */
public final class SearchRequestEvent implements Action {
    private final FlightSearch searchData;

    public SearchRequestEvent(FlightSearch searchData) {
        m_2.f(searchData, "searchData");
        this.searchData = searchData;
    }

    public final FlightSearch getSearchData() {
        return this.searchData;
    }
}
