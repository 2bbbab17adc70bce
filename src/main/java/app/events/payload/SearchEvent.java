package app.events.payload;

import state.Action;

import booking.FlightSearch;

import uc.m_2;

/**
 * Action carrying one FlightSearch, shared with the sender rather than copied.
 */
public final class SearchEvent implements Action {
    private final FlightSearch searchData;

    public SearchEvent(FlightSearch searchData) {
        m_2.f(searchData, "searchData");
        this.searchData = searchData;
    }

    public final FlightSearch getSearchData() {
        return this.searchData;
    }
}
