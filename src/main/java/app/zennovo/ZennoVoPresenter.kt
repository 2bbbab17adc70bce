/*
 * Connects a ZennoVo boarding pass fragment to the app store and starts destination image
 * downloads. onStart subscribes through a selector that extracts the boarding pass slice and skips
 * equal repeats, then schedules an image request and listens for passenger selection changes;
 * onStop removes both subscriptions. newState shows either the empty view or the list, passes
 * non-empty lists to populateBoardingPass and caches them for the delayed image request. The
 * fragment is held weakly and is checked on each callback.
 */
package app.zennovo

import app.model.BoardingPassData
import org.rekotlin.Subscription
import org.rekotlin.StoreSubscriber
import appstate.BusEvent
import logging.Logger
import subscriptions.Subscription as ImageSubscription
import app.background.BackgroundResolver
import paxselection.PaxSelectionListener
import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.core.app.JobIntentService
import app.boardingpass2.ZennoVoFragment
import app.response.BoardingPassState
import boardingpass.BoardingPassUtilsKt.uppercaseIndexedMap
import com.dalrotia.mdp.uiKitCommon.imagemanager.service.DestinationImageIntentService
import java.lang.ref.WeakReference
import eventbus.EventBusProvider

class ZennoVoPresenter(private val zennoVoFragmentRef: WeakReference<ZennoVoFragment>) :
    StoreSubscriber<BoardingPassState> {

    private val handler = Handler()

    private lateinit var safeContext: Context
    private var subscription: ImageSubscription? = null
    /**
     * Callback that receives non-empty ZennoVo lists; it must be assigned before newState first
     * receives a non-empty list.
     */
    lateinit var populateBoardingPass: (List<BoardingPassData>) -> Unit

    companion object {
        /**
         * Shared by every presenter instance; it is replaced on each non-empty state and left
         * unchanged when the list is empty.
         */
        private var cachedBoardingPasses: MutableList<BoardingPassData> = mutableListOf()

        /**
         * Enqueues one destination image job from the cached passes, and only if
         * uppercaseIndexedMap returns a non-empty result.
         */
        private fun requestDestinationImages(presenter: ZennoVoPresenter) {
            val set = uppercaseIndexedMap(cachedBoardingPasses)
            if (set.isNotEmpty()) {
                val intent = Intent().apply {
                    putExtra("imagesRequested", set)
                }

                // 654 is the job id of the destination image service
                JobIntentService.enqueueWork(
                    presenter.safeContext, DestinationImageIntentService::class.java,
                    654, intent
                )
                Logger.debug("Destination images $set")
            }
        }
    }

    init {
        zennoVoFragmentRef.get()?.context?.let {
            safeContext = it
        }
    }

    private fun subscribe() {
        // After 2000 ms, requests images for whatever the shared cache holds at that moment.
        handler.postDelayed({ requestDestinationImages(this) }, 2000)
        subscription = BackgroundResolver.instance.selectionObservable().subscribe(object : PaxSelectionListener {
            override fun onResult(res: Map<Int, String>) {
                onMapResult(res)
            }

            private fun onMapResult(res: Map<Int, String>) {
                zennoVoFragmentRef.get()?.refreshBoardingPasses()
            }
        })
    }

    private fun setLoadingState(fragment: ZennoVoFragment, isListEmpty: Boolean) {
        if (isListEmpty)
            fragment.showEmptyState()
        else
            fragment.showBoardingPassList()
    }

    override fun newState(state: BoardingPassState) {
        val fragment = zennoVoFragmentRef.get()
        // Skips the update if the fragment has been collected or is no longer added to its
        // activity.
        if (fragment != null && fragment.isAdded && state != null) {
            val upcomingBoardingPasses = state.zennoVoData
            if (upcomingBoardingPasses.isNullOrEmpty()) {
                setLoadingState(fragment, true)
            } else {
                setLoadingState(fragment, false)
                this.populateBoardingPass(upcomingBoardingPasses)
                // Cached only after the fragment is populated, so the image request sees the last
                // non-empty list shown.
                cachedBoardingPasses = upcomingBoardingPasses.toMutableList()
            }
        }
    }

    fun onStart() {
        EventBusProvider.store.subscribe(this, BoardingPassStateSelector)
        subscribe()
    }

    fun onStop() {
        EventBusProvider.store.unsubscribe(this)
        subscription?.cancel()
    }

    private object BoardingPassStateSelector :
        (Subscription<BusEvent>) -> Subscription<BoardingPassState> {
        override fun invoke(eventStream: Subscription<BusEvent>): Subscription<BoardingPassState> {
            // Example: two consecutive events whose boarding pass slices have equal fields produce
            // one newState call, not two.
            return eventStream.select(BoardingPassSelectorAction)
                .skipRepeats(BoardingPassEqualityCheck)
        }

        private object BoardingPassSelectorAction : (BusEvent) -> BoardingPassState {
            override fun invoke(event: BusEvent): BoardingPassState {
                // A missing slice becomes a default state whose null zennoVoData makes newState
                // show the empty view.
                return event.boardingPassState ?: BoardingPassState()
            }
        }

        private object BoardingPassEqualityCheck :
            (BoardingPassState?, BoardingPassState?) -> Boolean {
            override fun invoke(
                state: BoardingPassState?,
                nextState: BoardingPassState?
            ): Boolean {
                return state?.equals(nextState) ?: (nextState == null)
            }

        }
    }

}
