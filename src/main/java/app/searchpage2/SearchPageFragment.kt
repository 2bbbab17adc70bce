/*
 * Runs a search page: it inflates a view binding, copies the binding's child views into the
 * properties that SearchPageListener overrides, and then builds a SearchPagePresenter that
 * receives this fragment and the fragment's arguments. Lifecycle callbacks then forward to the
 * presenter, and onResume also logs a screen view. The binding and the presenter exist only
 * between onCreateView and onDestroyView. Outside that window, every presenter call does nothing
 * because of the safe calls.
 */
package app.searchpage2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import app.binding.SearchPageBinding
import app.callback.StatusListener
import app.searchpage.SearchPagePresenter
import app.search2.SearchController
import selector.AirportSelectorView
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
import multicitylist.MultiCityContainer
import app.recentsearch.RecentSearchDialog
import app.listener.SearchPageListener
import app.analytics.AnalyticsTracker
import app.dialog.LoadingDialog
import common.KeyboardObserver as PageArgs
import app.pages.PageName

/**
 * The lateinit view properties are assigned only in onViewCreated. Reading one of them earlier
 * throws UninitializedPropertyAccessException.
 */
class SearchPageFragment: Fragment(), StatusListener, SearchPageListener {

    companion object Factory {

        /**
         * The given listener is set only when the fragment is built through create. A fragment
         * that the system recreates through the no-argument constructor keeps callbacks null, so
         * the report in onActivityCreated is skipped.
         */
        fun create(fragmentCallbacks: StatusListener) = SearchPageFragment().apply {
            callbacks = fragmentCallbacks
        }

    }

    /**
     * Status reports sent to this fragment as a StatusListener are ignored.
     */
    override fun onSuccess(tag: String) {}
    override fun onFailure(tag: String) {}

    /**
     * This is assigned in onCreateView only when context is non-null. If it was never assigned,
     * building the presenter in onViewCreated throws.
     */
    private lateinit var safeContext: Context

    /**
     * Nothing in this class assigns these three properties, so they stay null unless set from
     * outside.
     */
    override var dependencies : LoadingDialog? = null
    override var callbacks: StatusListener? = null
    override var analyticsTracker: CalendarDialogFragment? = null
    override var pageArgs: PageArgs? = null
    /**
     * This class never assigns this property, so reading it throws until other code sets it.
     */
    override lateinit var searchStateHandler: SearchController
    /**
     * The presenter is null before onViewCreated and after onDestroyView. Every call uses ?., so
     * lifecycle events in those windows do nothing.
     */
    private var presenter: SearchPagePresenter? = null
    override lateinit var tabView: TabView

    /**
     * These hold direct view references taken from the binding. They are not cleared in
     * onDestroyView, so they keep pointing at the old views until the next onViewCreated reassigns
     * them.
     */
    override lateinit var airportSelector: AirportSelectorView
    override lateinit var dateSelector: DateSelector
    override lateinit var passengerSelector: FieldSelector
    override lateinit var cabinSelector: FieldSelector
    override lateinit var milesAndCashSelector: MilesFieldSelector
    override lateinit var paymentsSelector: PaymentsFieldSelector
    override lateinit var multiCityView: MultiCityContainer
    override lateinit var recentSearchDialog: RecentSearchDialog

    private var hostFragment: Fragment? = null

    override lateinit var flexibleDateSwitch: ToggleView
    override lateinit var currencyPreferenceSwitch: ToggleView
    override lateinit var corporateCodeInput: TextInput
    override lateinit var promoCodeInput: TextInput

    override lateinit var pageHeader: PageHeader
    override lateinit var searchButton: ActionButton
    override lateinit var paymentsTitle: TextView
    override lateinit var passengerTitle: TextView
    override lateinit var cabinTitle: TextView
    override lateinit var milesAndCashTitle: TextView


    override lateinit var passengerHolder: LinearLayout
    override lateinit var cabinHolder: LinearLayout
    override lateinit var paymentsHolder: LinearLayout
    override lateinit var milesAndCashHolder: LinearLayout


    override lateinit var mainContainer: RelativeLayout
    override lateinit var scrollView: NestedScrollView
    override lateinit var scrollViewContainer: LinearLayout
    override lateinit var selectorContainer: LinearLayout
    override lateinit var flexDateContainer: FrameLayout
    override lateinit var currencyPrefContainer: FrameLayout

    /**
     * The binding is non-null only from onCreateView until onDestroyView.
     */
    private var binding: SearchPageBinding? = null
    /**
     * Calling this outside the binding's lifetime throws a NullPointerException.
     */
    private fun requireBinding(): SearchPageBinding = binding!!

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This reports the fixed tag "search_page_fragment" to callbacks, but only if create
        // supplied them.
        callbacks?.onSuccess("search_page_fragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that carry no Intent are not passed to the presenter. The superclass is still
        // called for every result.
        data?.let {
            presenter?.onActivityResult(
                resultCode, requestCode, data
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released here; onViewCreated creates a new one when the
        // view is created again.
        presenter?.onDestroyView()
        presenter = null
        binding = null
    }

    override fun onResume() {
        super.onResume();
        // This runs on every resume, including a return from another screen, so each resume also
        // logs one screen view under the class's simple name.
        presenter?.enableCalendarFetch()
        AnalyticsTracker.trackScreen(PageName.BOOK_FLIGHT_PAGE.value, SearchPageFragment::class.java.simpleName )
    }

    override fun onStart() {
        super.onStart();
        // onStart runs before onResume, so presenter.onResume is called before
        // presenter.enableCalendarFetch; onStop pairs with onPause.
        presenter?.onResume()
    }

    override fun onStop() {
        super.onStop()
        presenter?.onPause()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context?.let { safeContext = it }
        // Passing false for attachToParent leaves it to the fragment machinery to add the root to
        // the container.
        binding = SearchPageBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostFragment = this
        // All of the view properties are filled from the binding before the presenter is
        // constructed. By the time the presenter receives this fragment, those properties are
        // initialized.
        mainContainer = requireBinding().mainContainer
        pageHeader = requireBinding().pageHeader
        tabView = requireBinding().tabView

        passengerTitle = requireBinding().passengerTitle
        cabinTitle = requireBinding().cabinTitle

        airportSelector = requireBinding().airportSelector
        dateSelector = requireBinding().dateSelector
        passengerSelector = requireBinding().passengerSelector
        cabinSelector = requireBinding().cabinSelector
        // Some binding field names differ from the property names, for example flexSwitch,
        // currencySwitch and paymentTitle.
        flexibleDateSwitch = requireBinding().flexSwitch
        currencyPreferenceSwitch = requireBinding().currencySwitch
        searchButton = requireBinding().searchButton
        cabinHolder = requireBinding().cabinHolder

        milesAndCashTitle = requireBinding().milesAndCashTitle
        milesAndCashHolder = requireBinding().milesAndCashHolder
        milesAndCashSelector = requireBinding().milesAndCashSelector
        paymentsHolder = requireBinding().paymentsHolder
        paymentsSelector = requireBinding().paymentsSelector
        paymentsTitle = requireBinding().paymentTitle

        corporateCodeInput = requireBinding().corporateCodeInput
        promoCodeInput = requireBinding().promoCodeInput

        scrollView = requireBinding().scrollView
        scrollViewContainer = requireBinding().scrollViewContainer
        selectorContainer = requireBinding().selectorContainer
        passengerHolder = requireBinding().passengerHolder
        flexDateContainer = requireBinding().flexDateContainer
        currencyPrefContainer = requireBinding().currencyPrefContainer
        multiCityView = requireBinding().multiCityView

        // The fragment is passed for two constructor parameters. arguments may be null, because
        // create sets none.
        presenter = SearchPagePresenter(safeContext, this, this)
        presenter?.onViewCreated(arguments)
    }

}
