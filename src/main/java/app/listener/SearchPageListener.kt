/*
 * Every function here has a default body that only returns or assigns a property, so a page
 * implements just the properties and the presenter uses the functions. Four nullable properties
 * back functions of other names: dependencies holds the LoadingDialog, callbacks the
 * StatusListener, analyticsTracker the CalendarDialogFragment and pageArgs the KeyboardObserver.
 */
package app.listener

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.callback.StatusListener
import app.dialog.LoadingDialog
import app.recentsearch.RecentSearchDialog
import app.search2.SearchController
import calendardialog.CalendarDialogFragment
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView
import com.dalrotia.mdp.uikit.dateselector.DateSelector
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector
import com.dalrotia.mdp.uikit.milesfieldselector.MilesFieldSelector
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.paymentsFieldSelector.PaymentsFieldSelector
import com.dalrotia.mdp.uikit.tabview.TabView
import common.KeyboardObserver
import multicitylist.MultiCityContainer
import selector.AirportSelectorView

/**
 * The book-a-flight page as its presenter sees it: the page's views, its controller, and the
 * dialogs and helpers it keeps. The page holds them in the properties; the presenter reaches them
 * through the functions, under the names it uses.
 */
interface SearchPageListener {
    /**
     * Read and written here by loadingDialog and setLoadingDialog; null when no dialog is set.
     */
    var dependencies: LoadingDialog?
    var callbacks: StatusListener?
    var analyticsTracker: CalendarDialogFragment?
    var pageArgs: KeyboardObserver?
    var searchStateHandler: SearchController
    var tabView: TabView
    var airportSelector: AirportSelectorView
    var dateSelector: DateSelector
    var passengerSelector: FieldSelector
    var cabinSelector: FieldSelector
    var milesAndCashSelector: MilesFieldSelector
    var paymentsSelector: PaymentsFieldSelector
    var multiCityView: MultiCityContainer
    var recentSearchDialog: RecentSearchDialog
    var flexibleDateSwitch: ToggleView
    var currencyPreferenceSwitch: ToggleView
    var corporateCodeInput: TextInput
    var promoCodeInput: TextInput
    var pageHeader: PageHeader
    var searchButton: ActionButton
    var paymentsTitle: TextView
    var passengerTitle: TextView
    var cabinTitle: TextView
    var milesAndCashTitle: TextView
    var passengerHolder: LinearLayout
    var cabinHolder: LinearLayout
    var paymentsHolder: LinearLayout
    var milesAndCashHolder: LinearLayout
    var mainContainer: RelativeLayout
    var scrollView: NestedScrollView
    var scrollViewContainer: LinearLayout
    var selectorContainer: LinearLayout
    var flexDateContainer: FrameLayout
    var currencyPrefContainer: FrameLayout

    fun searchController(): SearchController = searchStateHandler
    /**
     * Assigns searchStateHandler, so searchController returns the new controller from then on.
     */
    fun setSearchController(controller: SearchController) {
        searchStateHandler = controller
    }
    fun loadingDialog(): LoadingDialog? = dependencies
    fun setLoadingDialog(dialog: LoadingDialog?) {
        dependencies = dialog
    }
    /**
     * Returns analyticsTracker, the CalendarDialogFragment slot; setCalendarDialog writes the same
     * slot.
     */
    fun calendarDialog(): CalendarDialogFragment? = analyticsTracker
    fun setCalendarDialog(dialog: CalendarDialogFragment?) {
        analyticsTracker = dialog
    }
    /**
     * Returns pageArgs, where setKeyboardObserver stores the observer.
     */
    fun keyboardObserver(): KeyboardObserver? = pageArgs
    fun setKeyboardObserver(observer: KeyboardObserver?) {
        pageArgs = observer
    }
    /**
     * Shares its name with the property. In Kotlin the function and the property getter do not
     * clash, and from Java both recentSearchDialog() and getRecentSearchDialog() exist and return
     * the same object.
     */
    fun recentSearchDialog(): RecentSearchDialog = recentSearchDialog
    /**
     * Returns callbacks. There is no setter function here, so callbacks is set through the
     * property itself.
     */
    fun fragmentCallbacks(): StatusListener? = callbacks
    fun tabView(): TabView = tabView
    fun airportSelector(): AirportSelectorView = airportSelector
    fun dateSelector(): DateSelector = dateSelector
    /**
     * paxSelector and cabinSelector both return FieldSelector, taken from passengerSelector and
     * cabinSelector, so the compiler will not catch the two being swapped.
     */
    fun paxSelector(): FieldSelector = passengerSelector
    fun cabinSelector(): FieldSelector = cabinSelector
    fun milesAndCashSelector(): MilesFieldSelector = milesAndCashSelector
    fun paymentCardSelector(): PaymentsFieldSelector = paymentsSelector
    fun multiCityView(): MultiCityContainer = multiCityView
    fun flexibleDatesCheckBox(): ToggleView = flexibleDateSwitch
    fun currencyCheckBox(): ToggleView = currencyPreferenceSwitch
    fun corporateCodeInput(): TextInput = corporateCodeInput
    fun promoCodeInput(): TextInput = promoCodeInput
    fun pageHeader(): PageHeader = pageHeader
    fun searchButton(): ActionButton = searchButton
    /**
     * Labels and containers map by hand to differently named properties; for example,
     * paymentCardLabel returns paymentsTitle and paymentCardContainer returns paymentsHolder.
     */
    fun paymentCardLabel(): TextView = paymentsTitle
    fun paxTitle(): TextView = passengerTitle
    fun cabinTitle(): TextView = cabinTitle
    fun milesAndCashLabel(): TextView = milesAndCashTitle
    fun cabinContainer(): LinearLayout = cabinHolder
    fun paymentCardContainer(): LinearLayout = paymentsHolder
    fun milesAndCashContainer(): LinearLayout = milesAndCashHolder
    fun flexibleDatesContainer(): FrameLayout = flexDateContainer
    fun currencyContainer(): FrameLayout = currencyPrefContainer
    /**
     * rootView and pageBackground return the same mainContainer, so a change made through one
     * shows through the other.
     */
    fun rootView(): View = mainContainer
    fun pageBackground(): View = mainContainer
}
