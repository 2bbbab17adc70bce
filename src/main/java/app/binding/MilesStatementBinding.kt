/*
 * Binds the miles statement page: a page header; a balance card with label and value pairs for
 * balance, award miles, tier miles, tier sectors and tier; current and next tier texts with a
 * progress bar; a month list; an activities label; an expiring-miles box; and load-more and
 * show-less buttons. The private constructor resolves everything through requireViewById in
 * declaration order. The first absent id aborts construction, and later properties are never
 * looked up. The companion inflate is the only entry point, and getRoot returns the root
 * ConstraintLayout, also exposed as milesStatementMainLayout.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox
import com.dalrotia.mdp.uikit.pageheader.PageHeader

/** Binding of the miles statement page (layout miles_statement). */
class MilesStatementBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * Same object as rootView, kept under a page-specific name.
     */
    @JvmField val milesStatementMainLayout: ConstraintLayout = rootView
    @JvmField val milesStatementPageHeader: PageHeader = rootView.requireViewById<PageHeader>(R.id.milesStatementPageHeader)
    @JvmField val milesBalanceCard: ConstraintLayout = rootView.requireViewById<ConstraintLayout>(R.id.milesBalanceCard)
    @JvmField val balanceLayout: ConstraintLayout = rootView.requireViewById<ConstraintLayout>(R.id.balanceLayout)
    @JvmField val memberBalanceLabel: TextView = rootView.requireViewById<TextView>(R.id.memberBalanceLabel)
    @JvmField val memberBalanceValue: TextView = rootView.requireViewById<TextView>(R.id.memberBalanceValue)
    @JvmField val awardMilesLabel: TextView = rootView.requireViewById<TextView>(R.id.awardMilesLabel)
    @JvmField val awardMilesValue: TextView = rootView.requireViewById<TextView>(R.id.awardMilesValue)
    @JvmField val tierMilesLabel: TextView = rootView.requireViewById<TextView>(R.id.tierMilesLabel)
    @JvmField val tierMilesValue: TextView = rootView.requireViewById<TextView>(R.id.tierMilesValue)
    @JvmField val tierSectorLabel: TextView = rootView.requireViewById<TextView>(R.id.tierSectorLabel)
    @JvmField val tierSectorValue: TextView = rootView.requireViewById<TextView>(R.id.tierSectorValue)
    @JvmField val tierLabel: TextView = rootView.requireViewById<TextView>(R.id.tierLabel)
    @JvmField val tierValue: TextView = rootView.requireViewById<TextView>(R.id.tierValue)
    @JvmField val currentTier: TextView = rootView.requireViewById<TextView>(R.id.currentTier)
    @JvmField val nextTier: TextView = rootView.requireViewById<TextView>(R.id.nextTier)
    @JvmField val tierProgressBar: ProgressBar = rootView.requireViewById<ProgressBar>(R.id.tierProgressBar)
    /**
     * Only the RecyclerView is bound here; this class sets no adapter or layout manager on it.
     */
    @JvmField val rvMonthsList: RecyclerView = rootView.requireViewById<RecyclerView>(R.id.rvMonthsList)
    @JvmField val milesActivitiesLabel: TextView = rootView.requireViewById<TextView>(R.id.milesActivitiesLabel)
    @JvmField val expiringMilesBox: ExpiringMilesBox = rootView.requireViewById<ExpiringMilesBox>(R.id.expiringMilesBox)
    @JvmField val loadMoreButton: ActionButton = rootView.requireViewById<ActionButton>(R.id.loadMoreButton)
    @JvmField val showLessButton: ActionButton = rootView.requireViewById<ActionButton>(R.id.showLessButton)

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MilesStatementBinding {
            // Inflated detached so that root is the page layout. The cast below fails with
            // ClassCastException if the layout's root is not a ConstraintLayout. A null parent
            // skips attachment without error.
            val root = inflater.inflate(R.layout.miles_statement, parent, false)
            if (attachToParent) parent?.addView(root)
            return MilesStatementBinding(root as ConstraintLayout)
        }
    }
}
