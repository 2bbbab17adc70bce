/*
 * Runs the boarding-pass screen. It inflates a view binding, fills a page header, and builds a
 * view pager that has either one upcoming tab or both upcoming and past tabs. Fragment arguments
 * choose the mode. A "boardingPassIntermediateData" list selects the single tab and is passed to
 * BoardingPassService on every start, and "DISPLAY_BACK" adds a back icon to the header. The
 * service starts and stops with the fragment. scheduleTabView and flushPendingTabShow share two
 * flags so that the tab strip is hidden once and shown again later.
 */
package app.boardingpass2

import localization.Localization
import app.model.BoardingPassData
import app.analytics.AnalyticsTracker
import app.common.BoardingPassNavigator
import app.binding.FragmentBoardingPassBinding
import app.callback.StatusListener
import app.events.payload.SetEnabledEvent
import app.resources.DrawableRes
import app.style.ViewStyler
import app.zennovo.BoardingPassService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.tabview.TabView
import java.lang.ref.WeakReference
import app.dialog.LoadingDialog
import app.pages.PageName
import eventbus.EventBusProvider

class BoardingPassFragment : Fragment() {

    /**
     * Assigned in onCreateView only when an activity is attached, and read in onViewCreated in
     * mock mode, so it must be set by then or the lateinit read throws.
     */
    private lateinit var safeActivity: AppCompatActivity

    lateinit var pageHeader: PageHeader

    /**
     * Only newInstance sets this. A fragment built any other way has no listener, and the safe
     * calls skip it.
     */
    private var fragmentCallbacks: StatusListener? = null

    /**
     * Built when the fragment is constructed, before any view exists. The WeakReference lets the
     * service reach the fragment without keeping it alive.
     */
    private val boardingPassService = BoardingPassService(WeakReference(this))

    private var binding: FragmentBoardingPassBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * NullPointerException.
     */
    private val Binding: FragmentBoardingPassBinding
        get() = binding!!
    private var analyticsHelper: LoadingDialog? = null

    /**
     * Filled from the arguments in onCreateView and handed to the service on each onStart. It
     * stays empty when the argument key is absent.
     */
    private var intermediateData: ArrayList<BoardingPassData> = arrayListOf()

    private var hasIntermediateData: Boolean = false
    private var displayBack: Boolean = false

    /**
     * tabViewReady becomes true only after the two-tab pager is built. scheduleTabView consumes it
     * and raises tabScrollPending, and flushPendingTabShow clears that. Each setup therefore
     * allows at most one hide, followed by at most one show.
     */
    private var tabScrollPending = false
    private var tabViewReady = false

    private fun populateHeader() {
        pageHeader = Binding.boardingPassHeader
        pageHeader.pageHeaderText.text = Localization.getString("tx_merciapps_label_boarding_passes")
        ViewStyler.applyTextStyle(pageHeader.pageHeaderText, "headerText", pageHeader.context)
        // Without DISPLAY_BACK the icon is left in its layout state, and no click handler is
        // attached.
        if (displayBack) {
            pageHeader.pageHeaderIcon.visibility = View.VISIBLE
            pageHeader.pageHeaderIcon.setImageDrawable(
                ContextCompat.getDrawable(pageHeader.pageHeaderIcon.context, DrawableRes.backIcon)
            )
            pageHeader.pageHeaderIcon.setOnClickListener { activity?.onBackPressed() }
        }
    }

    private fun setupUpcomingTabs() {
        // The upcoming list is the only page, with an empty title list. tabViewReady stays false,
        // so scheduleTabView has no effect in this mode.
        Binding.boardingPassViewPager.setupTabs(
            childFragmentManager,
            arrayListOf(ZennoVoFragment()),
            arrayListOf(),
            false
        )
    }

    private fun setupPastAndUpcomingTabs() {
        Binding.boardingPassViewPager.setup(
            childFragmentManager,
            arrayListOf(ZennoVoFragment(), PastBoardingPassFragment()),
            arrayListOf(
                Localization.getString("tx_merci_upcoming_trips"),
                Localization.getString("tx_merciapps_past_trips")
            )
        )
        tabViewReady = true
    }

    /**
     * Called from onStop, which runs before onDestroyView, so the binding is still present. The
     * show is posted to the view's queue so that it runs after pending layout work.
     */
    fun flushPendingTabShow() {
        if (tabScrollPending) {
            (Binding.boardingPassViewPager.tabView as TabView).let { tabView ->
                tabView.post {
                    tabView.show()
                }
            }
            tabScrollPending = false
        }
    }

    /**
     * Does nothing until the two-tab pager exists. Clearing tabViewReady makes a second call a
     * no-op until the tabs are set up again.
     */
    fun scheduleTabView() {
        if (tabViewReady) {
            tabScrollPending = true
            tabViewReady = false
            (Binding.boardingPassViewPager.tabView as TabView).let { tabView ->
                tabView.post {
                    tabView.hide()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentCallbacks?.onFailure("BOARDING_PASS_FRAGMENT")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If the key is present, the list is read with !!, so a key holding null throws. The
        // event-bus dispatch of SetEnabledEvent(false) happens only in this case.
        arguments?.let { bundle ->
            if (bundle.containsKey("boardingPassIntermediateData")) {
                intermediateData = bundle.getParcelableArrayList("boardingPassIntermediateData")!!
                hasIntermediateData = true
                EventBusProvider.store.dispatch(SetEnabledEvent(false))
            }
        }

        if (activity != null) {
            safeActivity = activity as AppCompatActivity
        }

        // Gives false when there are no arguments or when the key is missing.
        displayBack = arguments?.getBoolean("DISPLAY_BACK") ?: false
        binding = FragmentBoardingPassBinding.inflate(inflater, container, false)
        return Binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(PageName.BOARDING_PASS_PAGE.value, BoardingPassFragment::class.java.simpleName)
    }

    override fun onStart() {
        super.onStart()
        boardingPassService.onStart()
        // Sent after the service's onStart on every start, so the same list reaches the service
        // again after each stop and start.
        boardingPassService.setIntermediateData(intermediateData, hasIntermediateData)
    }

    override fun onStop() {
        super.onStop()
        boardingPassService.onStop()
        flushPendingTabShow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In mock mode the header, tabs and dialog are skipped and the screen navigates away. The
        // listener gets no success call in this case.
        if (Localization.isMockMode()) {
            BoardingPassNavigator.navigate(safeActivity)
        } else {
            populateHeader()
            if (hasIntermediateData) {
                setupUpcomingTabs()
            } else {
                setupPastAndUpcomingTabs()
            }
            analyticsHelper = LoadingDialog(requireActivity())
            fragmentCallbacks?.onSuccess("BOARDING_PASS_FRAGMENT")
        }
    }

    /**
     * newInstance is the only way to attach a StatusListener. setCallbacks writes the private
     * field from inside the class's scope.
     */
    companion object Factory {
        fun newInstance(callbacks: StatusListener): BoardingPassFragment {
            val boardingPassFragment = BoardingPassFragment()
            setCallbacks(boardingPassFragment, callbacks)
            return boardingPassFragment
        }

        private fun setCallbacks(boardingPassFragment: BoardingPassFragment, callbacks: StatusListener) {
            boardingPassFragment.fragmentCallbacks = callbacks
        }
    }
}
