/*
 * Wraps presenter operations as Kotlin function-type objects, so views and listeners can be given
 * plain callbacks such as (Boolean) -> Unit or (AirportSelectorType, Int) -> Unit. Most nested
 * classes store the presenter they were built with and pass their arguments to one presenter
 * method. The search-result handler, the field-change listener and the refresh action instead run
 * several steps in a fixed order. The classes are nested rather than inner, so the presenter must
 * be passed in explicitly and stays reachable for as long as the callback is held.
 */
package app.searchpage

import selector.AirportSelectorView as AirportSelectorType
import app.search2.SearchController
import listeners.SearchPageListener
import navigation.SearchResultNavigator
import result.SearchResult
import search.MultiCityData
import search.SearchData
import search.TabViewObject
import states.RecentSearchType

class SearchPagePresenter {

    private class LoadingStateRef(private val presenterRef: SearchPagePresenter) : (Boolean) -> Unit {
        override fun invoke(loading: Boolean) {
            presenterRef.updateLoadingState(loading)
        }
    }

    private class SearchUiRef(private val presenterRef: SearchPagePresenter) : (SearchData?) -> Unit {
        override fun invoke(search: SearchData?) {
            presenterRef.updateSearchUI(search)
        }
    }

    /**
     * Keeps the SearchData given at construction, so the state update after navigation uses the
     * search that was started and reads nothing from the results.
     */
    private class SearchResultHandler(private val controller: SearchController, private val presenterRef: SearchPagePresenter, private val search: SearchData) : (SearchResult) -> Unit {
        override fun invoke(results: SearchResult) {
            // The worker is stopped and the empty-search check is sent before navigation, so both
            // run even when no context is available.
            controller.stopSearchWorker()
            controller.sendEmptySearchCheck()
            // When get() returns null, the results screen is skipped, but the search state is
            // still updated below.
            val ctx = presenterRef.weakContext.get()
            if (ctx != null) {
                SearchResultNavigator.open(ctx, results)
            }
            presenterRef.updateSearchState(search)
        }
    }

    // Callback that ignores the value it receives
    private class IgnoredFlagListener private constructor() : (Boolean) -> Unit {
        override fun invoke(selected: Boolean) {
            onBoolean(selected)
        }

        private fun onBoolean(selected: Boolean) {
        }

        companion object {
            /**
             * The constructor is private, so this is the only instance, and every caller needing a
             * no-op (Boolean) -> Unit shares it.
             */
            val INSTANCE = IgnoredFlagListener()
        }
    }

    private class RecentSearchRef(private val presenterRef: SearchPagePresenter) : (RecentSearchType) -> Unit {
        override fun invoke(selected: RecentSearchType) {
            presenterRef.updateRecentSearchUI(selected)
        }
    }

    /**
     * currentValue is fixed when the listener is built and never updated, so each later value that
     * differs from it fires again, even if that value repeats an earlier one.
     */
    private class FieldChangeListener(private val currentValue: String?, private val presenterRef: SearchPagePresenter) : (Any?) -> Unit {
        override fun invoke(newValue: Any?) {
            // toString() on a null value gives the text "null", which is not equal to a null
            // currentValue, so a null value still triggers the update.
            val newStr = newValue.toString()
            // For example, with currentValue "en", the value "fr" sets the booking language to
            // "fr" and marks the award option selected, while "en" does nothing.
            if (newStr != currentValue) {
                presenterRef.setBookingLanguage(newStr)
                presenterRef.setAwardSelected(true)
            }
        }
    }

    private class AddMultiCityRef(private val presenterRef: SearchPagePresenter) : () -> Unit {
        override fun invoke() {
            presenterRef.addNewMultiCityItem()
        }
    }

    private class RefreshSearchAction(private val listener: SearchPageListener, private val presenterRef: SearchPagePresenter) : () -> Unit {
        override fun invoke() {
            refreshSearch()
        }

        /**
         * The form is reset before the calendar restriction is applied again, using the
         * presenter's departureCity and departureCode as they stand at call time.
         */
        private fun refreshSearch() {
            listener.getSearchForm().reset()
            presenterRef.handleSearchManagementCalendarRestriction(presenterRef.departureCity, presenterRef.departureCode)
        }
    }

    private class MultiCityCalendarRef(private val presenterRef: SearchPagePresenter) : (MultiCityData, Int) -> Unit {
        override fun invoke(data: MultiCityData, pos: Int) {
            presenterRef.showMultiCityCalendar(data, pos)
        }
    }

    private class TabSelectionHandler(private val presenterRef: SearchPagePresenter) : (TabViewObject) -> Unit {
        override fun invoke(selectedTab: TabViewObject) {
            presenterRef.onTabSelected(selectedTab)
        }
    }

    /**
     * Forwards exactly as DepartureAirportPickerRef does, so either class can be given where a
     * departure (AirportSelectorType, Int) -> Unit is expected.
     */
    private class DepartureAirportPicker(private val presenterRef: SearchPagePresenter) : (AirportSelectorType, Int) -> Unit {
        override fun invoke(view: AirportSelectorType, pos: Int) {
            presenterRef.showDepartureAirportList(view, pos)
        }
    }

    private class ArrivalAirportPicker(private val presenterRef: SearchPagePresenter) : (AirportSelectorType, Int) -> Unit {
        override fun invoke(view: AirportSelectorType, pos: Int) {
            presenterRef.showArrivalAirportList(view, pos)
        }
    }

    private class DeleteMultiCityRef(private val presenterRef: SearchPagePresenter) : (Int) -> Unit {
        override fun invoke(pos: Int) {
            presenterRef.deleteMultiCityItem(pos)
        }
    }

    private class RouteRestrictedAirportRef(private val presenterRef: SearchPagePresenter) : (ArrayList<Any>) -> Unit {
        override fun invoke(restrictedAirports: ArrayList<Any>) {
            presenterRef.getRouteRestrictedAirportList(restrictedAirports)
        }
    }

    private class DepartureAirportPickerRef(private val presenterRef: SearchPagePresenter) : (AirportSelectorType, Int) -> Unit {
        override fun invoke(view: AirportSelectorType, pos: Int) {
            presenterRef.showDepartureAirportList(view, pos)
        }
    }

    private class ArrivalAirportPickerRef(private val presenterRef: SearchPagePresenter) : (AirportSelectorType, Int) -> Unit {
        override fun invoke(view: AirportSelectorType, pos: Int) {
            presenterRef.showArrivalAirportList(view, pos)
        }
    }

    private class DepartureListRef(private val presenterRef: SearchPagePresenter) : (ArrayList<Any>) -> Unit {
        override fun invoke(departureList: ArrayList<Any>) {
            presenterRef.setDepartureList(departureList)
        }
    }

    private class MultiCityInitRef(private val presenterRef: SearchPagePresenter) : () -> Unit {
        override fun invoke() {
            presenterRef.initializeMultiCityFP()
        }
    }

    /**
     * Takes departure then arrival and forwards both unchanged, while RefreshSearchAction supplies
     * the presenter's own departure values.
     */
    private class CalendarRestrictionRef(private val presenterRef: SearchPagePresenter) : (String, String) -> Unit {
        override fun invoke(departureCity: String, arrivalCity: String) {
            presenterRef.handleSearchManagementCalendarRestriction(departureCity, arrivalCity)
        }
    }

    private class PaxCabinRef(private val presenterRef: SearchPagePresenter) : () -> Unit {
        override fun invoke() {
            presenterRef.updatePaxCabinClassRestrictions()
        }
    }
}
