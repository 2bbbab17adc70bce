package app.boardingpass.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.analytics.Analytics
import app.analytics.EbtInfoCallback
import app.binding.BoardingPassDetailBinding
import app.model.BookingInfo
import app.boardingpass.view.BoardingPassView
import app.callback.PairCallback
import app.callback.StatusListener
import app.data.EbtInfo
import logging.Logger
import app.resources.ColorDefaults
import app.resources.DrawableRes
import theme.ColorResolver
import app.style.ViewStyler
import app.tracking.ActivityScreenTracker
import app.analytics.AnalyticsTracker
import app.tripcard.TripCardLayout
import app.util.ContextUtils
import app.util.IntParser
import localization.Localization
import app.pages.PageName
import com.dalrotia.mdp.uiKitCommon.actionbutton.ActionButton
import com.google.android.material.tabs.TabLayout

/**
 * Fragment responsible for displaying boarding pass details in a paginated view.
 * Uses a lazily created bag tag handler and manages boarding pass data.
 */
class BoardingPassDetailFragment : Fragment() {

    companion object {
        fun newInstance(
            screenTracker: StatusListener,
            analyticsListener: PairCallback
        ): BoardingPassDetailFragment {
            // Listeners are held in fields, not arguments, so a fragment re-created by the system
            // has none. Their calls below are null-safe.
            return BoardingPassDetailFragment().apply {
                setScreenTracker(screenTracker)
                setAnalyticsListener(analyticsListener)
            }
        }
    }

    // Lazily created handler for bag tag functionality
    private val bridaViaViewModel: Analytics by lazy {

        // This is built on first use, i.e. the first bag tag click. requireActivity throws if the
        // fragment is detached at that moment.
        val bridaViaAppUUID = Localization.getConfig("bridaViaAppUUID")
        val ebtInfoListener = object : EbtInfoCallback {
            override fun onEbtInfoUpdated(updatedEbtInfoList: List<EbtInfo?>) {
                //no-op
            }
        }
        Analytics.create(
            requireActivity(), bridaViaAppUUID = bridaViaAppUUID, ebtInternalAppId = "", listener = ebtInfoListener
        )
    }

    private var analyticsListener: PairCallback? = null
    private var screenTracker: StatusListener? = null
    private lateinit var boardingPassDetailsViews: ArrayList<BookingInfo>
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var safeActivity: AppCompatActivity
    private lateinit var boardingPassses: List<BoardingPassView>
    private lateinit var boardingPassAdapter: BoardingPassPagerAdapter
    private var savedScreenBrightness: Float? = null
    private var binding: BoardingPassDetailBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window it throws.
     */
    private val mBinding get() = binding!!

    fun setAnalyticsListener(analyticsListener: PairCallback) {
        this.analyticsListener = analyticsListener

    }

    fun setScreenTracker(screenTracker: StatusListener) {
        this.screenTracker = screenTracker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let { bundle ->
            val boardingPassArray =
                bundle.getParcelableArrayList<BookingInfo>("boardingPassData")
            Logger.log(boardingPassArray?.size.toString())
            // The arguments must carry "boardingPassData". A missing list throws here, and null
            // arguments leave the property uninitialised, so the first later read throws.
            boardingPassDetailsViews = boardingPassArray!!
        }
        activity?.let {
            // The host must be an AppCompatActivity, or this cast throws.
            safeActivity = it as AppCompatActivity
        }
        setupContext()
        binding = BoardingPassDetailBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * Cleans up binding when view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the view tree.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(
            PageName.BOARDING_PASS_DETAIL_PAGE.value,
            BoardingPassDetailFragment::class.java.simpleName
        )
    }

    override fun onPause() {
        super.onPause()
        // Restore the screen brightness when leaving the fragment
        restoreScreenBrightness()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Placeholder mode skips all pager, button and header setup, but brightness is still
        // raised below.
        if (Localization.isPlaceholderMode()) {
            ActivityScreenTracker.track(safeActivity)
        } else {
            // Convert boarding pass data to view objects
            boardingPassses = boardingPassDetailsViews.map { BoardingPassView(requireContext(), it) }
            viewPager = mBinding.viewPager
            boardingPassAdapter = BoardingPassPagerAdapter(boardingPassses)
            // In reversed mode the pages run last-to-first. boardingPassDetailsViews keeps its
            // original order, so page indexes no longer match it.
            if (TripCardLayout.isReversed) {
                boardingPassAdapter = BoardingPassPagerAdapter(boardingPassses.reversed())
            }
            viewPager.adapter = boardingPassAdapter
            // This keeps every page alive, so swiping never rebuilds a pass view.
            viewPager.offscreenPageLimit = boardingPassses.size

            tabLayout = mBinding.tabLayout
            tabLayout.setupWithViewPager(viewPager, true)
            if (TripCardLayout.isReversed) {
                // This opens on the last page, which is the first pass of the original list. The
                // rotated tabs make the dots read in the same reversed direction.
                viewPager.currentItem = boardingPassses.size - 1
                tabLayout.rotation = 180f
            }
            if (IntParser.parseBoolean(Localization.getConfig("enableBridaVia"))) {
                // Collect the bar coded boarding pass values for the bag tag flow
                var bcbps = ArrayList<String>()
                // Passes without a bcbp are skipped, so the list can be shorter than the page
                // count or empty. It is collected once per view creation and captured by the click
                // listener.
                boardingPassDetailsViews.forEach { bookingInfo ->
                    bookingInfo.bcbp()?.let { bcbps.add(it) }
                }
                // Configure bag tag button
                mBinding.bridaViaButton.visibility = View.VISIBLE
                mBinding.bridaViaButton.text =
                    Localization.getString("tx_merci_text_bag_tag_check_in")
                mBinding.bridaViaButton.setOnClickListener { view ->
                    onBridaViaClicked(bcbps, view)
                }
            }

            if (IntParser.parseBoolean(
                    Localization.getConfig(
                        "enableAddBoardingPassToGoogleWallet"
                    )
                )
            ) {
                setupGoogleWalletButton()
            }

            updateTabVisibility(boardingPassses)
            bindHeader()
            screenTracker?.onSuccess("BOARDING_PASS_DETAILS")
            // A missing or non-String "SOURCE" is reported as an empty string.
            var source = arguments?.get("SOURCE") as? String ?: ""
            analyticsListener?.onResult(source, "BOARDING_PASS_DETAILS")
        }
        // Brightness is raised once per view creation. Returning after onPause does not raise it
        // again.
        maximizeScreenBrightness()

    }

    /**
     * Increases screen brightness to 100% while viewing boarding pass
     */
    private fun maximizeScreenBrightness() {
        val brightness = 1f
        // When the host is not an AppCompatActivity nothing is saved, so restoreScreenBrightness
        // does nothing.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).let {
                // The previous value is saved before overwriting, so onPause can put it back.
                savedScreenBrightness = it.window.attributes.screenBrightness

                val layoutParams = it.window.attributes
                layoutParams.screenBrightness = brightness
                // The attributes must be reassigned for the window to apply the change. Editing
                // the returned object alone has no effect.
                it.window.attributes = layoutParams
            }
        }
    }

    /**
     * Updates tab layout visibility based on boarding pass availability
     */
    private fun updateTabVisibility(boardingPasses: List<BoardingPassView>) {
        val isVisible = boardingPasses.isNotEmpty()
        // With no passes the dot indicator is hidden.
        tabLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Configures and displays the page header with route information
     */
    private fun bindHeader() {
        val header = mBinding.headerLayout
        header.pageHeaderLayout.setBackgroundColor(
            ContextCompat.getColor(safeActivity, ColorDefaults.pageHeaderBackground)
        )
        // The title always comes from the first pass in argument order, whatever the page order.
        // It is empty when the list is empty or either city is null.
        val departureCity = boardingPassDetailsViews.getOrNull(0)?.origin()
        val arrivalCity = boardingPassDetailsViews.getOrNull(0)?.destination()
        val title = if (departureCity != null && arrivalCity != null) {
            IntParser.format(
                Localization.getString("tx_merciapps_mbp_from_to"),
                listOf(departureCity, arrivalCity)
            )
        } else ""
        header.pageHeaderText.text = title
        ViewStyler.applyTextStyle(
            header.pageHeaderText, "headerText2",
            header.context
        )

        // Configure back navigation button
        header.pageHeaderIcon.setImageDrawable(
            ContextCompat.getDrawable(header.context, DrawableRes.backArrow)
        )
        header.pageHeaderIcon.drawable.setTint(
            ColorResolver.resolve("tintBoardingPassBackArrow")
        )
        header.pageHeaderIcon.setOnClickListener { view ->
            navigateBack(view)
        }
    }

    /**
     * Handles back navigation action
     */
    private fun navigateBack(view: View) {
        activity?.onBackPressed()
    }

    /**
     * Restores original screen brightness when leaving boarding pass view
     */
    private fun restoreScreenBrightness() {
        // This only runs if a value was saved. Clearing it afterwards means each save is restored
        // at most once.
        savedScreenBrightness?.let { originalBrightness ->
            activity?.window?.let { window ->
                val layoutParams = window.attributes
                layoutParams.screenBrightness = originalBrightness
                window.attributes = layoutParams
            }
            savedScreenBrightness = null
        }
    }

    private fun setupContext() {
        context?.let { c ->
            ContextUtils.setStatusBarColor2(c, this, ColorDefaults.statusBar)
        }

    }

    /**
     * Handles bag tag button click action.
     * Forwards the request to the bag tag handler for processing.
     *
     * @param bcbps Bar coded boarding pass values collected from the boarding passes
     * @param view The view that was clicked
     */
    fun onBridaViaClicked(bcbps: ArrayList<String>, view: View) {
        bridaViaViewModel.startBridaVia(bcbps, false)
    }

    /**
     * Sets up the Google Wallet button for the "Add to Google Wallet" functionality.
     */
    private fun setupGoogleWalletButton() {
        mBinding.addToGoogleWalletButton.apply {
            visibility = View.VISIBLE
            text = Localization.getString("tx_merciapps_add_to_google_wallet")
            setOnClickListener { view ->
                onAddToWalletClicked(this, view)
            }
        }
    }

    /**
     * Handles the Google Wallet button click action.
     * Extracts the wallet link from the currently displayed boarding pass and opens it
     * using the primaryColor.
     *
     * @param button The ActionButton that was clicked
     * @param view The view that was clicked
     */
    private fun onAddToWalletClicked(button: ActionButton, view: View) {
        // currentItem is an adapter position, so the adapter's page there is the pass shown, also in
        // reversed mode. Out of range gives null, which falls through to the toast.
        val currentPosition = viewPager.currentItem
        val currentBookingInfo = boardingPassAdapter.getBookingInfo(currentPosition)
        val googleWalletUrl = currentBookingInfo?.googleWalletUrl()

        // A null or empty URL shows the error toast instead of opening anything.
        if (!googleWalletUrl.isNullOrEmpty()) {
            button.context?.let {
                ContextUtils.openUrl(
                    it,
                    googleWalletUrl,
                    ColorResolver.resolve("primaryColor")
                )
            }
        } else {
            val message = Localization.getString("tx_merciapps_unable_to_add_boarding_passes")
            Toast.makeText(
                requireContext(),
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
