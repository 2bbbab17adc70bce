package app.triplist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.UpcomingTripBinding
import app.tripfragment.UpcomingTripFragmentInterface
import app.trips.TripListPresenter
import app.upcoming.UpcomingTripsPresenter
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView
import java.lang.ref.WeakReference

class UpcomingTripFragment: Fragment(), UpcomingTripFragmentInterface {

    /**
     * Container View of layout.
     */
    override lateinit var containerView: LinearLayout

    /**
     * Swipe Refresh Layout of layout.
     */
    override lateinit var swipeRefreshLayout: SwipeRefreshLayout

    /**
     * Empty View of layout.
     */
    override lateinit var upcomingTripEmptyView: EmptyView

    /**
     * List View of layout.
     */
    override lateinit var upcomingTripListView: RecyclerView

    /**
     * Trip List Adapter
     */
    override var listener: TripListAdapter? = null

    /**
     * List State Handler
     */
    override lateinit var upcomingTripListStateHandler: UpcomingTripsPresenter

    /**
     * Context
     */
    private lateinit var safeContext: Context

    /**
     * Activity
     */
    private lateinit var safeActivity: AppCompatActivity

    /**
     * Binding
     */
    private var _binding: UpcomingTripBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so it may only be read after
     * onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * Presenter
     */
    private var presenter: TripListPresenter? = null

    /**
     * Fragment
     */
    private lateinit var safeFragment: Fragment

    /**
     * This method is inflating the associated layout with the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        context?.let { safeContext = it }
        // Throws ClassCastException if the host activity is not an AppCompatActivity. If activity
        // is null, safeActivity stays unset and building the presenter in onViewCreated throws.
        activity?.let { safeActivity = it as AppCompatActivity }
        _binding = UpcomingTripBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method initializes view's inside the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.safeFragment = this

        this.containerView = binding.upcomingTripContainerView
        this.upcomingTripEmptyView = binding.upcomingTripEmptyView
        // Throws ClassCastException if the bound view is not a RecyclerView.
        this.upcomingTripListView = binding.upcomingTripListView as RecyclerView
        this.swipeRefreshLayout = binding.swipeContainer
        // The fragment is held only through a WeakReference, so this object does not keep the
        // fragment alive.
        upcomingTripListStateHandler = UpcomingTripsPresenter(WeakReference(safeFragment))

        // All lateinit views and the state handler are assigned above before the presenter gets
        // this fragment. Reading one unset would throw.
        presenter = TripListPresenter(safeContext, this, this, safeActivity)
        presenter?.initialize()
    }

    /**
     * This is a callback method that notifies the presenter when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        // Paired with clearTripList in onStop, so each start/stop cycle calls both once.
        presenter?.reloadTrips()
    }

    /**
     * This is a callback method that notifies the presenter when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        presenter?.clearTripList()
    }

    /**
     * Releases the binding and presenter when the fragment's view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter = null
        _binding = null
    }
}
