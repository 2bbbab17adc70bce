package app.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs a block once after a delay in a scope; cancelling the job drops it. */
object DelayedTask {
    @JvmStatic
    fun schedule(scope: CoroutineScope, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            delay(delayMillis)
            block()
        }
}
