/*
 * Drives a loyalty miles-statement screen: it fills the views held by the ScreenViews object from
 * its model, styles them, and loads activity history for date ranges. renderMiles is the entry
 * point. It registers controller listeners, fills the views, then applies styles. Each history
 * load goes through DateFormatter.requestLogin for credentials, then fetchMiles queries the
 * repository, parses the result into grouped activities and dispatches them on the event bus. The
 * shared calendar is the date cursor: the first load, each Load More click and Show Less all move
 * or reset it, so its value depends on which buttons ran before.
 */
package app.assistants

import localization.Localization
import drawable.BorderBackground
import model.FlightSearch
import app.callbacks.ActivityItem
import app.callbacks.DayMonthYear
import app.callbacks.FareGroup
import callbacks.ActivityMapBuilder
import app.mirivex.ConfigProvider
import app.events.payload.AppEvent
import app.events.payload.FareGroupsEvent
import app.loyalty2.MilesService
import app.loyalty2.PointsService
import app.loyalty3.ActivityHistoryParser
import app.resources.DrawableRes
import app.rewards.adapters.MonthlyStatementAdapter
import app.style.ViewStyler
import app.ui.binding.ConfirmationListener
import app.ui.binding.ExtendedConfirmationListener
import app.ui.binding.ScreenViews
import app.util.ContextUtils
import app.util.IntParser
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.VectorDrawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import theme.ColorResolver
import eventbus.EventBusProvider
import session.AppSessionStore
import auth.DateFormatter
import app.dialog.LoadingDialog

open class MilesPresenter(private val safeContext: Context,
                     private val safeFragment: Fragment,
                     private val safeActivity: AppCompatActivity,
                     private val milesStatementInterface: ScreenViews) {

    /**
     * Date cursor shared by the first load and the Load More button. It is left on the 1st of the
     * oldest month fetched so far, so each click continues from there. Show Less swaps in a fresh
     * instance.
     */
    private var calendar = Calendar.getInstance()

    private lateinit var repository: ExtendedConfirmationListener
    private lateinit var store: ConfirmationListener

    /**
     * repository is the service fetchMiles calls. Both services get the same context the presenter
     * was built with.
     */
    init {
        repository = MilesService(safeContext)
        store = PointsService(safeContext)
    }

    /**
     * Must run after populateMilesUi has set captionText, because the hide check compares that
     * label's text.
     */
    private fun updateMilesProgress() {

        val hideConfig = ConfigProvider.getValue(
            safeContext,
            "HIDE_MILES_PROGRESS"
        )

        val shouldHide = IntParser.parseBoolean(hideConfig,false)
        if (shouldHide && milesStatementInterface.captionText.text.toString() == "Platinum"){
            milesStatementInterface.progressBar.visibility = View.GONE
            milesStatementInterface.infoText.visibility = View.GONE
        } else {
            milesStatementInterface.progressBar.visibility = View.VISIBLE
            milesStatementInterface.infoText.visibility = View.VISIBLE

            val progress = milesStatementInterface.model?.tierMiles?.let { IntParser.parseInt(it) } ?: 0
            val maxMiles = milesStatementInterface.model?.requiredPoints?.let { IntParser.parseInt(it) } ?: 0
            // The bar's range is earned plus still-required miles. For example, tierMiles 30000
            // and requiredPoints 20000 give max 50000 and progress 30000, so the bar is 60% full.
            // With no model both are 0.
            val maximumTotal = maxMiles + progress
            milesStatementInterface.progressBar.max = maximumTotal
            milesStatementInterface.progressBar.progress = progress
        }
    }

    private fun showExpiringMilesText(text: String) {
        // The box is shown only when the text is non-empty and the milesExpiryDurationDays config
        // value parses as true.
        if (text.isEmpty() || !IntParser.parseBoolean(Localization.getConfig("milesExpiryDurationDays"))) {
            milesStatementInterface.expiringMilesBox.visibility = View.GONE
        } else {
            milesStatementInterface.expiringMilesBox.visibility = View.VISIBLE
            milesStatementInterface.expiringMilesBox.expiringMilesMessage.text = text
        }
    }

    /**
     * Registered as the controller's update-miles listener. Each call builds a new layout manager
     * and adapter, replacing any list shown before.
     */
    private fun updateMilesUI(activities: LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>>) {
        milesStatementInterface.recyclerView.layoutManager = LinearLayoutManager(safeContext)
        milesStatementInterface.recyclerView.adapter = MonthlyStatementAdapter(activities, safeContext)

        ViewCompat.setNestedScrollingEnabled(milesStatementInterface.recyclerView, false)
    }

    private fun displayShowLessButton(shouldShow: Boolean) {
        milesStatementInterface.primaryButton.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun setupRedeemButton() {
        val style = Localization

        // INVISIBLE rather than GONE keeps the button's space in the layout when redeeming is
        // turned off.
        milesStatementInterface.expiringMilesBox.redeemButton.visibility =
            if (IntParser.parseBoolean(style.getOptionalString("enableALMSRedeemMiles"))) View.VISIBLE else View.INVISIBLE

        val button = milesStatementInterface.expiringMilesBox.redeemButton
        button.text = style.getString("tx_merci_loyalty_sidebar_redeem")
        // The click closes this screen first, then optionally switches the session to
        // pay-with-miles. It then dispatches an event asking for SEARCH_PAGE, with an award
        // FlightSearch in the bundle under milesSearchData and the fragment's class name as the
        // source.
        button.setOnClickListener {
            safeActivity.onBackPressed()

            val params = bundleOf(Pair("milesSearchData", FlightSearch(isAward = true)))

            if(IntParser.parseBoolean(Localization.getConfig("enablePayWithMiles"))) {
                AppSessionStore
                    .setPayWithMiles(true)
            }

            EventBusProvider.store.dispatch(AppEvent(safeFragment::class.java.simpleName, "SEARCH_PAGE", WeakReference(safeActivity), params))
        }
    }

    private fun setupLoadMoreButton(loyaltyNumber: String) {
        val button = milesStatementInterface.secondaryButton

        button.background = BorderBackground("btnSecondaryBorder", 4, "btnSecondaryBg")
        ViewStyler.applyTextStyle(button, "btnSecondaryText", button.context)

        button.text = Localization.getString("tx_merciapps_loyalty_loyalty_load_more")
        button.setOnClickListener {
            // End on the last day of the previous month, start on the 1st of an earlier month
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // Worked case: with the cursor on 1 March, end is the last day of February. The month
            // step lands on 28 December, the day step on 29 December, and setting day 1 gives
            // start 1 December. The next click then yields 1 September to 30 November.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val endDate = calendar.getTime()

            calendar.add(Calendar.MONTH, -2)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val startDate = calendar.getTime()

            // startDate and endDate are captured before the login callback runs, so later clicks
            // that move the calendar do not change this request. The token from the callback is
            // not used.
            DateFormatter.requestLogin(safeContext) { userName, password, token ->
                fetchMiles(userName, password, startDate, endDate)
            }
        }
    }

    private fun setupShowLessButton() {
        val button = milesStatementInterface.primaryButton

        button.background = BorderBackground("btnSecondaryBorder", 4, "btnSecondaryBg")
        ViewStyler.applyTextStyle(button, "btnSecondaryText", button.context)

        button.text = Localization.getString("tx_merciapps_loyalty_loyalty_show_less")
        button.setOnClickListener {
            // Resetting the cursor to now means a later Load More counts back from the current
            // month again instead of from the oldest month loaded.
            calendar = Calendar.getInstance()
            milesStatementInterface.controller.reload()
        }
    }

    private fun populateMilesUi() {

        val style = Localization

        milesStatementInterface.pageHeader.pageHeaderText.text = style.getString("tx_merciapps_loyalty_miles_activities")
        milesStatementInterface.pageHeader.pageHeaderIcon.setImageDrawable(ContextUtils.getDrawable(safeContext, DrawableRes.backIcon))

        // Clearing the tint list lets the back icon show its own colours rather than any tint the
        // view applies.
        milesStatementInterface.pageHeader.pageHeaderIcon.drawable.setTintList(null)
        milesStatementInterface.pageHeader.pageHeaderIcon.setOnClickListener { safeActivity.onBackPressed() }

        (milesStatementInterface.footerLayout.background as VectorDrawable).setTint(
            ColorResolver.resolve("milesCardHeaderBg"))
        milesStatementInterface.subtitleText.text = style.getString("tx_merciapps_loyalty_miles_balance")
        milesStatementInterface.footerText.text = milesStatementInterface.model?.miles ?: "-"

        milesStatementInterface.titleText.text = style.getString("tx_merciapps_loyalty_award_miles")
        milesStatementInterface.headerText.text = milesStatementInterface.model?.miles ?: "-"

        milesStatementInterface.descriptionText.text = style.getString("tx_merciapps_loyalty_tier_miles")
        milesStatementInterface.priceText.text = milesStatementInterface.model?.tierMiles ?: "-"

        milesStatementInterface.labelText.text = style.getString("tx_merciapps_loyalty_tier_sector")
        milesStatementInterface.statusText.text = milesStatementInterface.model?.sectors ?: "-"

        milesStatementInterface.noteText.text = style.getString("tx_merci_loyalty_activities_tier")
        milesStatementInterface.captionText.text = milesStatementInterface.model?.frequentFlyerLevelName ?: "-"

        milesStatementInterface.infoText.text = milesStatementInterface.model?.frequentFlyerLevelName ?: "-"
        milesStatementInterface.totalText.text = milesStatementInterface.model?.nextLevel ?: "-"

        // Placed after captionText is filled because updateMilesProgress decides visibility from
        // that text.
        updateMilesProgress()

        milesStatementInterface.errorText.text = style.getString("tx_merciapps_loyalty_user_miles_activities")

        setupRedeemButton()

        val loyaltyNumber = milesStatementInterface.model?.frequentFlyerNumber

        // History loading and the Load More button exist only for a model with a frequent flyer
        // number. Otherwise the list is never fetched.
        if (loyaltyNumber != null) {
            // First range is from the 1st of the current month to now. On the 17th, for example,
            // it covers days 1 to 17. The calendar is left on day 1, where Load More continues
            // from.
            val endDate = calendar.time

            calendar.set(Calendar.DAY_OF_MONTH, 1)
            val startDate = calendar.time

            DateFormatter.requestLogin(safeContext) { userName, password, token ->
                fetchMiles(userName, password, startDate, endDate)
            }

            setupLoadMoreButton(loyaltyNumber)
        }

        setupShowLessButton()
    }

    private fun applyMilesStyles() {
        ViewStyler.applyBackground(milesStatementInterface.contentLayout, "pageBg")
        ViewStyler.applyTextStyle(milesStatementInterface.pageHeader.pageHeaderText, "headerText", safeContext)
        // Card background uses a 1px border, 10f corner radius and 2f shadow on top of the
        // milesCard colour keys.
        milesStatementInterface.rootLayout.background =
            BorderBackground("milesCardBorder", 1, "milesCardBg", "milesCardShadow").apply {
            setCornerRadius(10f)
            setShadowSize(2f)
        }

        ViewStyler.applyTextStyle(milesStatementInterface.subtitleText, "milesHeading2", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.footerText, "milesContent2", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.titleText, "milesHeading3", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.headerText, "milesContent3", safeContext)

        ViewStyler.applyTextStyle(milesStatementInterface.descriptionText, "milesHeading3", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.priceText, "milesContent3", safeContext)

        ViewStyler.applyTextStyle(milesStatementInterface.labelText, "milesHeading3", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.statusText, "milesContent3", safeContext)

        ViewStyler.applyTextStyle(milesStatementInterface.noteText, "milesHeading3", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.captionText, "milesContent4", safeContext)

        ViewStyler.applyTextStyle(milesStatementInterface.infoText, "milesContent5", safeContext)
        ViewStyler.applyTextStyle(milesStatementInterface.totalText, "milesContent5", safeContext)

        // Filled part and track of the progress bar are tinted from separate colour keys.
        milesStatementInterface.progressBar.progressTintList = ColorStateList.valueOf(ColorResolver.resolve("milesStatusHeighlight"))
        milesStatementInterface.progressBar.progressBackgroundTintList = ColorStateList.valueOf(ColorResolver.resolve("milesStatusBg"))

        milesStatementInterface.errorText.background = BorderBackground("list2TitleBg", 2, fillStyleKey = "")
        ViewStyler.applyTextStyle(milesStatementInterface.errorText, "list2TitleText", safeContext)
    }

    /**
     * Open so a subclass can replace how history is fetched. Credentials come from the
     * requestLogin callbacks in populateMilesUi and the Load More button.
     */
    open fun fetchMiles(userName: String, password: String, startDate: Date, endDate: Date) {
        val df = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        // Both bounds are sent as yyyyMMdd followed by a fixed 0000, twelve characters in all.
        // Locale.ENGLISH keeps the digits Western Arabic whatever the device locale.
        val startDateString = df.format(startDate) + "0000"
        val endDateString = df.format(endDate) + "0000"

        // Loading is shown before the request and hidden inside the callback on both success and
        // failure. A failed call dispatches nothing.
        milesStatementInterface.controller.showLoading()

        repository.confirm(userName, password, startDateString, endDateString) { success, data ->
            if (success) {
                val map = ActivityMapBuilder()
                // The raw data is parsed with the same range strings that were sent, then grouped
                // by ActivityMapBuilder. A null build result is not dispatched.
                map.addActivities(ActivityHistoryParser.INSTANCE.parseActivities(data, startDateString, endDateString))
                val activities = map.build()
                if (activities != null) {
                    EventBusProvider.store.dispatch(FareGroupsEvent(activities))
                }
            }

            milesStatementInterface.controller.hideLoading()
        }
    }

    /**
     * Registered as the controller's hide-loading listener. It dismisses the dialog object that
     * handleShowLoadingDialog shows.
     */
    open fun handleHideLoadingDialog() {
        milesStatementInterface.presenter.dismiss()
    }

    fun showContent() {
        milesStatementInterface.controller.showContent()
    }

    fun showError() {
        milesStatementInterface.controller.showError()
    }

    fun hideContent() {
        milesStatementInterface.controller.hideContent()
    }

    /**
     * bindStatementCallbacks runs first so the controller listeners exist before populateMilesUi
     * can start the first fetch. Styling runs last, over views that already hold their text.
     */
    fun renderMiles() {
        bindStatementCallbacks()
        populateMilesUi()
        applyMilesStyles()
    }

    open fun handleShowLoadingDialog() {
        // Shows the loading dialog with the localized tx_merci_loading text. It is the
        // controller's show-loading listener.
        LoadingDialog.showLoading(milesStatementInterface.presenter, Localization.getString("tx_merci_loading"))
    }

    /**
     * Open so a subclass can change which handlers the controller calls. Each setter receives a
     * function reference to one of this presenter's methods.
     */
    open fun bindStatementCallbacks() {
        val callbacks = milesStatementInterface.controller

        callbacks.setExpiringMilesListener(::showExpiringMilesText)

        callbacks.setUpdateMilesListener(::updateMilesUI)
        callbacks.setShowLoadingListener(::handleShowLoadingDialog)
        callbacks.setHideLoadingListener(::handleHideLoadingDialog)
        // The controller decides when Show Less is visible, through displayShowLessButton.
        callbacks.setShowLessListener(::displayShowLessButton)
    }
}
