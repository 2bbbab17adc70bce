/*
 * Action wrapping one non-null flight search object; the same instance that was passed in is
 * returned by getSearchData.
 */
package app.events.payload;

import org.rekotlin.Action;

import model.FlightSearch;

import kotlin.jvm.internal.Intrinsics;

public final class SearchRequestEvent implements Action {
    private final FlightSearch searchData;

    public SearchRequestEvent(FlightSearch searchData) {
        Intrinsics.checkNotNullParameter(searchData, "searchData");
        this.searchData = searchData;
    }

    public final FlightSearch getSearchData() {
        return this.searchData;
    }
}
