package app.triplist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.binding.TripBinding
import app.callback.StatusListener
import app.dialog.LoadingDialog
import app.interfaces.TripFragmentInterface
import app.pages.PageName
import app.style.ViewStyler
import app.trips.TripPresenter
import app.upcoming.TripListStateHandler
import com.dalrotia.mdp.uikit.pageheader.PageHeader
import com.dalrotia.mdp.uikit.tabviewpager.TabViewPager
import java.lang.ref.WeakReference

class TripFragment: Fragment(), TripFragmentInterface {

    /**
     * Callback Listener
     */
    private var callback: StatusListener? = null

    /**
     * Container View of layout.
     */
    override lateinit var containerView: LinearLayout

    /**
     * View pager of layout.
     */
    override lateinit var tripPageViewPager: TabViewPager

    /**
     * Loading dialog
     */
    override var listener: LoadingDialog? = null

    /**
     * List State Handler
     */
    override lateinit var tripListStateHandler: TripListStateHandler

    /**
     * PageHeader.
     */
    override lateinit var tripPageHeader: PageHeader

    /**
     * Context
     */
    private lateinit var safeContext: Context

    /**
     * Binding
     */
    private var _binding: TripBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so it may only be read after
     * onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * Presenter of layout.
     */
    private var presenter: TripPresenter? = null

    /**
     * Display the back arrow
     */
    private var backEnabled = false

    /**
     * Fragment
     */
    private lateinit var safeFragment: Fragment

    /**
     * Passed to the callback so the listener can tell which fragment reported.
     */
    private val tag = "TRIP_FRAGMENT"

    companion object {
        /**
         * newInstance is the only place the callback is set. If the system recreates the fragment
         * with its no-arg constructor, callback is null and the ?. calls are skipped.
         */
        fun newInstance(
            callback: StatusListener
        ): TripFragment {
            val fragment = TripFragment()
            fragment.callback = callback
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback?.onFailure(tag)
    }

    /**
     * This method is inflating the associated layout with the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context?.let { safeContext = it }
        // Falls back to false when there are no arguments or no DISPLAY_BACK key.
        this.backEnabled = arguments?.getBoolean("DISPLAY_BACK") ?: false
        _binding = TripBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method initializes view's inside the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.safeFragment = this

        this.tripPageHeader = binding.tripPageHeader
        this.tripPageViewPager = binding.tripPageViewPager
        this.containerView = binding.tripContainerView
        this.tripListStateHandler = TripListStateHandler(WeakReference(safeFragment))


       // Must run after tripPageHeader is assigned above, since it reads that lateinit property.
       setHeaderText()

        presenter = TripPresenter(safeContext, this, this)
        // backEnabled was read in onCreateView, which always runs before onViewCreated.
        presenter?.initialize(this.backEnabled)

        // onSuccess is sent only after the views and the presenter are set up.
        callback?.onSuccess(tag)
    }

    /**
     * This is a callback method that tracks the page view.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another screen view.
        AnalyticsTracker.trackScreen(PageName.MY_TRIP_PAGE.value, TripFragment::class.java.simpleName)
    }

    /**
     * This is a callback method that notifies the presenter when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        presenter?.Add()
    }

    /**
     * This is a callback method that notifies the presenter when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        presenter?.unAdd()
    }

    /**
     * This is a callback method that allows clearing presenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Paired with initialize in onViewCreated. The ?. skips it when no view was ever created.
        presenter?.unInitialize()
    }

    /**
     * This method styles the header text of the Trip page.
     */

    private fun setHeaderText() {
        ViewStyler.applyTextStyle(tripPageHeader.pageHeaderText, "headerText", context)

    }

}
