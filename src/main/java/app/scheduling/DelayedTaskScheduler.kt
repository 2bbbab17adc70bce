/*
 * Delays a stop call for each token and lets it be cancelled before it fires. schedule stores a
 * runnable per token under the lock and hands it to the RunnableScheduler. cancel removes that
 * runnable under the same lock and cancels it, and a runnable that fires calls stopWork on the
 * launcher.
 */
package app.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler
import java.util.concurrent.TimeUnit

class DelayedTaskScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: WorkLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    /**
     * Entries leave the map only through cancel, so a runnable that has fired stays here until its
     * token is cancelled.
     */
    private val runnables = mutableMapOf<StartStopToken, Runnable>()

    private val lock = Any()

    private fun launchToken(token: StartStopToken) {
        // Hands the token back to the launcher with reason code 3
        launcher.stopWork(token, 3)
    }

    fun cancel(token: StartStopToken) {
        val runnable: Runnable?
        synchronized(lock) {
            // Only the map access is locked, and the scheduler is called outside the lock. An
            // unknown token gives null, and nothing is cancelled.
            runnable = runnables.remove(token)
        }
        runnable?.let {
            runnableScheduler.cancel(it)
        }
    }

    fun schedule(token: StartStopToken) {
        val runnable = Runnable { launchToken(token) }
        synchronized(lock) {
            // A second schedule for the same token replaces the stored runnable, so cancel can
            // reach only the latest one.
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(delayMillis, runnable)
    }
}
