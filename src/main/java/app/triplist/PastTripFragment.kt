package app.triplist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.PastTripBinding
import app.interfaces.PastTripFragmentInterface
import app.trips.PastTripPresenter
import app.upcoming.PastTripListStateHandler
import com.dalrotia.mdp.uiKitCommon.emptyview.EmptyView
import java.lang.ref.WeakReference

class PastTripFragment: Fragment(), PastTripFragmentInterface {

    /**
     * Container View of layout.
     */
    override lateinit var containerView: FrameLayout

    /**
     * Empty View of layout.
     */
    override lateinit var pastTripEmptyView: EmptyView

    /**
     * List View of layout.
     */
    override lateinit var pastTripListView: RecyclerView

    /**
     * Trip List Adapter
     */
    override var listener: TripListAdapter? = null

    /**
     * List State Handler
     */
    override lateinit var pastTripListStateHandler: PastTripListStateHandler

    /**
     * Context
     */
    private lateinit var safeContext: Context

    /**
     * Binding
     */
    private var _binding: PastTripBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so it may only be read after
     * onCreateView has set it.
     */
    private val binding get() = _binding!!

    /**
     * Presenter
     */
    private var presenter: PastTripPresenter? = null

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
        // If context is null here, safeContext stays unset and building the presenter in
        // onViewCreated throws UninitializedPropertyAccessException.
        context?.let { safeContext = it }
        _binding = PastTripBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This method initializes view's inside the layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.safeFragment = this

        this.containerView = binding.pastTripContainerView
        this.pastTripEmptyView = binding.pastTripEmptyView
        // Throws ClassCastException if the bound view is not a RecyclerView.
        this.pastTripListView = binding.pastTripListView as RecyclerView
        // The handler holds the fragment only through a WeakReference, so the handler does not
        // keep the fragment alive.
        pastTripListStateHandler = PastTripListStateHandler(WeakReference(safeFragment))

        // All lateinit views and the state handler are assigned above, before the presenter gets
        // this fragment and loadTrips runs. Reading one before assignment would throw.
        presenter = PastTripPresenter(safeContext, this, this)
        presenter?.loadTrips()
    }

    /**
     * This is a callback method that notifies the presenter when the fragment starts.
     */
    override fun onStart() {
        super.onStart()
        presenter?.resumeTrips()
    }

    /**
     * This is a callback method that notifies the presenter when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        presenter?.pauseTrips()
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
