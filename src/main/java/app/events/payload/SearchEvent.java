/*
 * Action wrapping one non-null flight search object, stored by reference and returned unchanged.
 */
package app.events.payload;

import org.rekotlin.Action;

import model.FlightSearch;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEvent implements Action {
    private final FlightSearch searchData;

    public SearchEvent(FlightSearch searchData) {
        Intrinsics.checkNotNullParameter(searchData, "searchData");
        this.searchData = searchData;
    }

    public final FlightSearch getSearchData() {
        return this.searchData;
    }
}
