/*
 * Builds the miles statement screen: it inflates a view binding, copies its views into fields, and
 * exposes them through the ScreenViews getters to a MilesPresenter, which receives this fragment
 * in two of its parameters. onCreateView creates the loading dialog, the service and the
 * presenter. onViewCreated then fills the view fields and calls renderMiles, so no getter may be
 * used before that point. Lifecycle callbacks forward to the presenter, and the optional
 * StatusListener is told once the view is set up.
 */
package app.personalinfo

import app.binding.MilesStatementBinding
import app.callbacks.ProfileData
import app.controller.MilesStatementService
import app.analytics.AnalyticsTracker
import app.pages.PageName
import app.dialog.LoadingDialog
import app.assistants.MilesPresenter
import app.callback.StatusListener
import app.ui.binding.ScreenViews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.dalrotia.mdp.uikit.expiringMilesBox.ExpiringMilesBox
import com.dalrotia.mdp.uikit.pageheader.PageHeader

class MilesStatementFragment : Fragment(), ScreenViews {

    /**
     * Both lateinit fields are set only in onCreateView; if the fragment has no context or
     * activity there, the next use throws UninitializedPropertyAccessException, and a host that is
     * not an AppCompatActivity fails the cast with ClassCastException.
     */
    private lateinit var safeContext: Context
    private lateinit var safeActivity: AppCompatActivity
    /**
     * Set only by create and kept solely in this field, not in the arguments bundle; every call on
     * it is null-safe, so a missing listener just skips the notification.
     */
    private var navigator: StatusListener? = null
    private var profileData: ProfileData? = null
    /**
     * Non-null only from onCreateView to onDestroyView; getBinding throws IllegalStateException
     * outside that window.
     */
    private var binding: MilesStatementBinding? = null

    private lateinit var milesStatementAssistant: MilesPresenter
    private lateinit var milesStatementService: MilesStatementService
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Each view field is copied from the binding in onViewCreated and read through the ScreenViews
     * getters below; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var milesStatementMainLayout: ConstraintLayout
    private lateinit var milesStatementPageHeader: PageHeader
    private lateinit var milesBalanceCard: ConstraintLayout
    private lateinit var balanceLayout: ConstraintLayout
    private lateinit var memberBalanceLabel: TextView
    private lateinit var memberBalanceValue: TextView
    private lateinit var awardMilesLabel: TextView
    private lateinit var awardMilesValue: TextView
    private lateinit var tierMilesLabel: TextView
    private lateinit var tierMilesValue: TextView
    private lateinit var tierSectorLabel: TextView
    private lateinit var tierSectorValue: TextView
    private lateinit var tierLabel: TextView
    private lateinit var tierValue: TextView
    private lateinit var currentTier: TextView
    private lateinit var nextTier: TextView
    private lateinit var tierProgressBar: ProgressBar
    private lateinit var recyclerViewMonthList: RecyclerView
    private lateinit var milesActivitiesLabel: TextView
    private lateinit var expiringMilesCard: ExpiringMilesBox
    private lateinit var loadMoreButton: ActionButton
    private lateinit var showLessButton: ActionButton

    companion object {
        /**
         * Arguments key for the parcelable profile; create attaches no arguments, so on its own it
         * yields a fragment whose getModel returns null.
         */
        private const val PROFILE_DATA = "PROFILE_DATA"

        fun create(listener: StatusListener?): MilesStatementFragment =
            MilesStatementFragment().apply { navigator = listener }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        context?.let { safeContext = it }
        activity?.let { safeActivity = it as AppCompatActivity }

        profileData = arguments?.getParcelable(PROFILE_DATA)

        loadingDialog = LoadingDialog(safeContext).apply { setShowing(false) }
        milesStatementService = MilesStatementService()
        // Takes the context and activity captured above, so those assignments must come first; the
        // dialog built just before starts hidden and is what getPresenter returns.
        milesStatementAssistant = MilesPresenter(safeContext, this, safeActivity, this)

        binding = MilesStatementBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    private fun getBinding() = checkNotNull(binding)

    override fun onDestroy() {
        super.onDestroy()
        milesStatementAssistant.showContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, so returning to this fragment logs it again.
        AnalyticsTracker.trackScreen(PageName.MILES_STATEMENT_PAGE.value, MilesStatementFragment::class.java.simpleName)

    }

    /**
     * Each start, including a return from the background, calls showError on the presenter, and
     * onStop calls hideContent; both rely on the presenter created in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        milesStatementAssistant.showError()
    }

    override fun onStop() {
        super.onStop()
        milesStatementAssistant.hideContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside with, unqualified names resolve to binding properties, so
        // this@MilesStatementFragment is needed to target the fragment's fields of the same names.
        with(getBinding()) {
            this@MilesStatementFragment.milesStatementMainLayout = this.milesStatementMainLayout
            this@MilesStatementFragment.milesStatementPageHeader = this.milesStatementPageHeader
            this@MilesStatementFragment.milesBalanceCard = this.milesBalanceCard
            this@MilesStatementFragment.balanceLayout = this.balanceLayout
            this@MilesStatementFragment.memberBalanceLabel = this.memberBalanceLabel
            this@MilesStatementFragment.memberBalanceValue = this.memberBalanceValue
            this@MilesStatementFragment.awardMilesLabel = this.awardMilesLabel
            this@MilesStatementFragment.awardMilesValue = this.awardMilesValue
            this@MilesStatementFragment.tierMilesLabel = this.tierMilesLabel
            this@MilesStatementFragment.tierMilesValue = this.tierMilesValue
            this@MilesStatementFragment.tierSectorLabel = this.tierSectorLabel
            this@MilesStatementFragment.tierSectorValue = this.tierSectorValue
            this@MilesStatementFragment.tierLabel = this.tierLabel
            this@MilesStatementFragment.tierValue = this.tierValue
            this@MilesStatementFragment.currentTier = this.currentTier
            this@MilesStatementFragment.nextTier = this.nextTier
            this@MilesStatementFragment.tierProgressBar = this.tierProgressBar
            this@MilesStatementFragment.recyclerViewMonthList = this.rvMonthsList
            this@MilesStatementFragment.milesActivitiesLabel = this.milesActivitiesLabel
            this@MilesStatementFragment.expiringMilesCard = this.expiringMilesBox
            this@MilesStatementFragment.loadMoreButton = this.loadMoreButton
            this@MilesStatementFragment.showLessButton = this.showLessButton
        }

        // Called only after every field above is assigned, because the getters the presenter was
        // given read those fields.
        milesStatementAssistant.renderMiles()

        navigator?.onSuccess("MILES_ACTIVITIES")
    }
    /**
     * The getters map interface roles to views by fixed choice, not by matching names:
     * getTitleText returns awardMilesLabel and getPrimaryButton returns showLessButton, so editing
     * one of these lines changes which view the presenter fills for that role.
     */
    override fun getRootLayout() = milesBalanceCard

    override fun getContentLayout() = milesStatementMainLayout

    override fun getFooterLayout() = balanceLayout

    override fun getPageHeader() = milesStatementPageHeader

    override fun getTitleText() = awardMilesLabel

    override fun getPriceText() = tierMilesValue

    override fun getStatusText() = tierSectorValue

    override fun getDescriptionText() = tierMilesLabel

    override fun getLabelText() = tierSectorLabel

    override fun getNoteText() = tierLabel

    override fun getInfoText() = currentTier

    override fun getHeaderText() = awardMilesValue

    override fun getFooterText() = memberBalanceValue

    override fun getErrorText() = milesActivitiesLabel

    override fun getRecyclerView() = recyclerViewMonthList

    override fun getSubtitleText() = memberBalanceLabel

    override fun getCaptionText() = tierValue

    override fun getTotalText() = nextTier

    override fun getProgressBar() = tierProgressBar

    override fun getPrimaryButton() = showLessButton

    override fun getSecondaryButton() = loadMoreButton

    override fun getExpiringMilesBox() = expiringMilesCard

    /**
     * Hands out the service built in onCreateView; getPresenter returns the loading dialog and
     * getModel the profile, which may be null.
     */
    override fun getController() = milesStatementService

    override fun getPresenter() = loadingDialog

    override fun getModel() = profileData
}
