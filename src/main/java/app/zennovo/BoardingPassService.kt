package app.zennovo

import app.boardingpass2.BoardingPassFragment
import app.events.payload.BoardingLoadingFinishedEvent
import app.events.payload.BoardingLoadingStartedEvent
import app.events.payload.BoardingPassDataEvent
import app.events.payload.BoardingPassListEvent
import app.model.BoardingPassData
import boardingpass.BoardingPassUtilsKt
import database.DatabaseClient
import eventbus.EventBusProvider
import logging.Logger
import java.lang.ref.WeakReference

/**
 * Feeds the boarding-pass page's tabs through the store. The passes handed to the page (a trip's
 * passes) fill the upcoming tab; without them the passes stored under DB_SSCI_BOARDINGPASS (as the
 * web view's bridge stores them after check-in) fill both the upcoming and the past tab.
 */
class BoardingPassService(private val fragmentRef: WeakReference<BoardingPassFragment>) {

    private var started = false

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun setIntermediateData(intermediateData: ArrayList<BoardingPassData>, hasIntermediateData: Boolean) {
        if (!started || fragmentRef.get() == null) return
        if (hasIntermediateData) {
            EventBusProvider.store.dispatch(BoardingPassDataEvent(intermediateData))
        } else {
            loadStoredPasses()
        }
    }

    private fun loadStoredPasses() {
        EventBusProvider.store.dispatch(BoardingLoadingStartedEvent())
        DatabaseClient.get("DB_SSCI_BOARDINGPASS") { json ->
            val passes = try {
                if (json.isNullOrEmpty()) ArrayList() else BoardingPassUtilsKt.parseBoardingPasses(json)
            } catch (e: Exception) {
                Logger.logException(e)
                ArrayList<BoardingPassData>()
            }
            if (started) {
                EventBusProvider.store.dispatch(BoardingPassDataEvent(passes))
                EventBusProvider.store.dispatch(BoardingPassListEvent(passes))
            }
            EventBusProvider.store.dispatch(BoardingLoadingFinishedEvent())
        }
    }
}
