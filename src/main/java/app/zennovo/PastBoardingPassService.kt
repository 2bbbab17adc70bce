package app.zennovo

import app.boardingpass2.PastBoardingPassFragment
import app.model.BoardingPassData
import app.response.BoardingPassState
import appstate.BusEvent
import eventbus.EventBusProvider
import org.rekotlin.StoreSubscriber
import java.lang.ref.WeakReference

/**
 * The past boarding-pass tab's link to the store: while started, each past-pass list of the
 * boarding-pass slice is handed to [populateBoardingPass], or the tab shows its empty state.
 */
class PastBoardingPassService(private val fragmentRef: WeakReference<PastBoardingPassFragment>) :
    StoreSubscriber<List<BoardingPassData>?> {

    private var populateBoardingPass: ((List<BoardingPassData>) -> Unit)? = null

    fun setPopulateBoardingPass(populate: (List<BoardingPassData>) -> Unit) {
        populateBoardingPass = populate
    }

    fun onStart() {
        EventBusProvider.store.subscribe(this) { it.select { event: BusEvent -> (event.boardingPassState ?: BoardingPassState()).pastBoardingPassData } }
    }

    fun onStop() {
        EventBusProvider.store.unsubscribe(this)
    }

    override fun newState(state: List<BoardingPassData>?) {
        val fragment = fragmentRef.get() ?: return
        if (!fragment.isAdded) return
        if (state.isNullOrEmpty()) {
            fragment.showEmptyState()
        } else {
            fragment.showBoardingPassList()
            populateBoardingPass?.invoke(state)
        }
    }
}
