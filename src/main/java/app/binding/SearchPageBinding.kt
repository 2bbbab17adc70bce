/*
 * Wraps the book-a-flight layout in typed fields, including its selectors, switches, code inputs
 * and the multi-city view. inflate builds the tree and calls the private constructor directly,
 * with no bind entry point. Properties are initialized once, top to bottom, when the binding is
 * constructed. Each requireViewById throws IllegalArgumentException if its id is not under the
 * root, so the first missing view in declaration order aborts construction and no partial binding
 * is returned. @JvmField makes each property a public field for Java callers.
 */
package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.searchpage.multicity.MultiCityView
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uiKitCommon.textinput.TextInput
import com.dalrotia.mdp.uiKitCommon.toggleview.ToggleView
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import com.dalrotia.mdp.uikit.dateselector.DateSelector
import com.dalrotia.mdp.uikit.fieldselector.FieldSelector
import com.dalrotia.mdp.uikit.milesfieldselector.MilesFieldSelector
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.paymentsFieldSelector.PaymentsFieldSelector
import com.dalrotia.mdp.uikit.tabview.TabView

/** Binding of the book-a-flight page (layout search_page). */
class SearchPageBinding private constructor(private val rootView: RelativeLayout) : ViewBinding {
    /**
     * The root itself is exposed under a layout-specific name, so mainContainer and getRoot return
     * the same RelativeLayout.
     */
    @JvmField val mainContainer: RelativeLayout = rootView
    @JvmField val pageHeader: PageHeader = rootView.requireViewById(R.id.pageHeader)
    @JvmField val tabView: TabView = rootView.requireViewById(R.id.tabView)
    @JvmField val passengerTitle: TextView = rootView.requireViewById(R.id.passengerTitle)
    @JvmField val cabinTitle: TextView = rootView.requireViewById(R.id.cabinTitle)
    @JvmField val airportSelector: AirportSelector = rootView.requireViewById(R.id.airportSelector)
    @JvmField val dateSelector: DateSelector = rootView.requireViewById(R.id.dateSelector)
    @JvmField val passengerSelector: FieldSelector = rootView.requireViewById(R.id.passengerSelector)
    @JvmField val cabinSelector: FieldSelector = rootView.requireViewById(R.id.cabinSelector)
    /**
     * Each switch and its FrameLayout container are bound as separate fields, so code can change
     * either one without looking up the other.
     */
    @JvmField val flexSwitch: ToggleView = rootView.requireViewById(R.id.flexSwitch)
    @JvmField val currencySwitch: ToggleView = rootView.requireViewById(R.id.currencySwitch)
    @JvmField val searchButton: ActionButton = rootView.requireViewById(R.id.searchButton)
    @JvmField val cabinHolder: LinearLayout = rootView.requireViewById(R.id.cabinHolder)
    @JvmField val milesAndCashTitle: TextView = rootView.requireViewById(R.id.milesAndCashTitle)
    @JvmField val milesAndCashHolder: LinearLayout = rootView.requireViewById(R.id.milesAndCashHolder)
    @JvmField val milesAndCashSelector: MilesFieldSelector = rootView.requireViewById(R.id.milesAndCashSelector)
    @JvmField val paymentsHolder: LinearLayout = rootView.requireViewById(R.id.paymentsHolder)
    @JvmField val paymentsSelector: PaymentsFieldSelector = rootView.requireViewById(R.id.paymentsSelector)
    @JvmField val paymentTitle: TextView = rootView.requireViewById(R.id.paymentTitle)
    @JvmField val corporateCodeInput: TextInput = rootView.requireViewById(R.id.corporateCodeInput)
    @JvmField val promoCodeInput: TextInput = rootView.requireViewById(R.id.promoCodeInput)
    /**
     * Views are found at any depth below the root. The scroll view and the views inside it are
     * therefore all looked up from rootView directly, not from their containers.
     */
    @JvmField val scrollView: NestedScrollView = rootView.requireViewById(R.id.scrollView)
    @JvmField val scrollViewContainer: LinearLayout = rootView.requireViewById(R.id.scrollViewContainer)
    @JvmField val selectorContainer: LinearLayout = rootView.requireViewById(R.id.selectorContainer)
    @JvmField val passengerHolder: LinearLayout = rootView.requireViewById(R.id.passengerHolder)
    @JvmField val flexDateContainer: FrameLayout = rootView.requireViewById(R.id.flexDateContainer)
    @JvmField val currencyPrefContainer: FrameLayout = rootView.requireViewById(R.id.currencyPrefContainer)
    @JvmField val multiCityView: MultiCityView = rootView.requireViewById(R.id.multiCityView)

    override fun getRoot(): RelativeLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SearchPageBinding {
            val root = inflater.inflate(R.layout.search_page, parent, false)
            // With attachToParent true and a null parent, the safe call quietly adds nothing.
            if (attachToParent) parent?.addView(root)
            // A root of any type other than RelativeLayout throws ClassCastException here.
            return SearchPageBinding(root as RelativeLayout)
        }
    }
}
