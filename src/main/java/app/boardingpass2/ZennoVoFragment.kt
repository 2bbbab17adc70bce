/*
 * Shows upcoming boarding passes either as a card list in a RecyclerView or as an empty-state
 * panel. In onViewCreated it creates ZennoVoPresenter with a weak reference to itself and assigns
 * populateBoardingPass to the presenter's populateBoardingPass property, which the presenter uses
 * to supply the cards. showBoardingPassList, showEmptyState and refreshBoardingPasses are public,
 * so outside code can switch views or redraw the list. The presenter starts and stops with the
 * fragment. In mock mode the fragment navigates away instead.
 */
package app.boardingpass2

import localization.Localization
import app.model.BoardingPassData
import app.model.BookingInfo
import app.common.BoardingPassNavigator
import app.paxselection.PaxSelectionDialog
import app.binding.FragmentZennoVoBinding
import app.resources.DrawableRes
import app.style.ViewStyler
import app.zennovo.ZennoVoPresenter
import app.util.ContextUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.lang.ref.WeakReference

class ZennoVoFragment : Fragment() {

    /**
     * Never set in mock mode, hence the isInitialized checks in onStart and onStop.
     */
    private lateinit var zennoVoService: ZennoVoPresenter
    /**
     * Assigned in onCreateView when a context exists. populateBoardingPass depends on it being set
     * first.
     */
    private lateinit var safeContext: Context
    private lateinit var safeActivity: AppCompatActivity

    private var binding: FragmentZennoVoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val Binding: FragmentZennoVoBinding
        get() = binding!!
        /**
         * Nullable so that refreshBoardingPasses does nothing before the first
         * populateBoardingPass call.
         */
        private var boardingPassCardAdapter: BoardingPassCardAdapter? = null


    private fun showPaxSelection(paxIds: ArrayList<BookingInfo>) {
        PaxSelectionDialog.show(activity as AppCompatActivity, paxIds)
    }

    /**
     * Replaces any earlier adapter and layout manager, so each call shows exactly the list passed
     * in.
     */
    private fun populateBoardingPass(boardingPassData: List<BoardingPassData>) {
        boardingPassCardAdapter = BoardingPassCardAdapter(
            safeContext,
            boardingPassData,
            onPaxTapped = { paxIds -> showPaxSelection(paxIds) })
        Binding.recyclerView.layoutManager = LinearLayoutManager(context)
        Binding.recyclerView.adapter = boardingPassCardAdapter
    }

    /**
     * Both toggles set both views, so only one of the list and the empty panel is visible.
     */
    fun showBoardingPassList() {
        Binding.upcomingEmptyBoardingPassView.visibility = View.GONE
        Binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Refilled on every call, using the message for passes not yet generated.
     */
    fun showEmptyState() {
        Binding.recyclerView.visibility = View.GONE
        Binding.upcomingEmptyBoardingPassView.apply {
            visibility = View.VISIBLE

            ViewStyler.applyBackground(this, "pageBg")
            emptyIcon.setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.emptyBoardingPassIcon))
            emptyHeadingText.text = Localization.getString("tx_merciapps_boardingpass_unavailable")
            emptyContentText.text = Localization.getString("tx_merciapps_boardingpass_not_generated")
        }
    }

    /**
     * Redraws every row of the current adapter. It gives the adapter no new list.
     */
    fun refreshBoardingPasses(){
        boardingPassCardAdapter?.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (context != null) {
            safeContext = requireContext()
        }

        if (activity != null) {
            safeActivity = activity as AppCompatActivity
        }
        binding = FragmentZennoVoBinding.inflate(inflater, container, false)
        return Binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // On the first start, onViewCreated has already run, so outside mock mode the presenter
        // exists here.
        if (::zennoVoService.isInitialized) zennoVoService.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (::zennoVoService.isInitialized) zennoVoService.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Localization.isMockMode()) {
            BoardingPassNavigator.navigate(safeActivity)
        } else {
            // The WeakReference lets the presenter call this fragment without keeping it alive.
            zennoVoService = ZennoVoPresenter(WeakReference(this))
            zennoVoService.populateBoardingPass = ::populateBoardingPass
        }


    }
}
