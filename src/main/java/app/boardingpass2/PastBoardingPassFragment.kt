/*
 * Shows past boarding passes either as a card list in a RecyclerView or as an empty-state panel.
 * In onViewCreated it creates PastBoardingPassService with a weak reference to itself and passes
 * it populateBoardingPass, which builds the adapter. showBoardingPassList and showEmptyState
 * switch between the two views. The service starts and stops with the fragment. In mock mode the
 * fragment navigates away instead, so the service is never created. Tapping a card opens the
 * passenger selection dialog with the tapped booking entries.
 */
package app.boardingpass2

import localization.Localization
import app.model.BoardingPassData
import app.model.BookingInfo
import app.common.BoardingPassNavigator
import app.paxselection.PaxSelectionDialog
import app.binding.FragmentPastBoardingPassBinding
import app.resources.DrawableRes
import app.style.ViewStyler
import app.zennovo.PastBoardingPassService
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

class PastBoardingPassFragment : Fragment() {

    /**
     * Created only outside mock mode. That is why onStart and onStop check isInitialized before
     * calling it.
     */
    private lateinit var pastBoardingPassService: PastBoardingPassService
    /**
     * Assigned in onCreateView when a context exists. populateBoardingPass reads it, so the
     * service must not deliver data before the view is created.
     */
    private lateinit var safeContext: Context
    private lateinit var safeActivity: AppCompatActivity

    private var binding: FragmentPastBoardingPassBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! throws outside that window.
     */
    private val Binding: FragmentPastBoardingPassBinding
        get() = binding!!
    private lateinit var boardingPassCardAdapter: BoardingPassCardAdapter

    private fun showPaxSelection(paxIds: ArrayList<BookingInfo>) {
        PaxSelectionDialog.show(activity as AppCompatActivity, paxIds)
    }

    /**
     * Each call builds a new adapter and layout manager, so the list is replaced with the given
     * data, not added to. The call needs a live binding.
     */
    private fun populateBoardingPass(boardingPassData: List<BoardingPassData>) {
        boardingPassCardAdapter = BoardingPassCardAdapter(
            safeContext,
            boardingPassData,
            onPaxTapped = { paxIds -> showPaxSelection(paxIds) }
        )
        Binding.recyclerView.layoutManager = LinearLayoutManager(context)
        Binding.recyclerView.adapter = boardingPassCardAdapter
    }

    fun showBoardingPassList() {
        // Both toggles set both views, so exactly one of the list and the empty panel is visible.
        Binding.pastEmptyBoardingPassView.visibility = View.GONE
        Binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Restyles and refills the panel on every call, using the message for past trips.
     */
    fun showEmptyState() {
        Binding.recyclerView.visibility = View.GONE
        Binding.pastEmptyBoardingPassView.apply {
            visibility = View.VISIBLE
            ViewStyler.applyBackground(this, "pageBg")
            emptyIcon.setImageDrawable(ContextUtils.getDrawable(context, DrawableRes.emptyBoardingPassIcon))
            emptyHeadingText.text = Localization.getString("tx_merciapps_boardingpass_unavailable")
            emptyContentText.text = Localization.getString("tx_merciapps_past_boardingpass_unavailable")
        }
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
        binding = FragmentPastBoardingPassBinding.inflate(inflater, container, false)
        return Binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // On the first start, onViewCreated has already run, so outside mock mode the service
        // exists here.
        if (::pastBoardingPassService.isInitialized) {
            pastBoardingPassService.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (::pastBoardingPassService.isInitialized) {
            pastBoardingPassService.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Localization.isMockMode()) {
            BoardingPassNavigator.navigate(safeActivity)
        } else {
            // The WeakReference lets the service call back into this fragment without keeping it
            // alive.
            pastBoardingPassService = PastBoardingPassService(WeakReference(this))
            pastBoardingPassService.setPopulateBoardingPass(::populateBoardingPass)
        }
    }
}
