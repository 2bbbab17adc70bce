package app.core

import android.os.Handler
import android.os.Looper
import logging.Logger
import java.util.concurrent.Executors

/** Runs work off the main thread and hands its result (null when it failed) back on the main thread. */
object BackgroundLoader {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    fun <T> execute(work: () -> T?, done: (T?) -> Unit) {
        executor.execute {
            val result = try {
                work()
            } catch (e: Exception) {
                Logger.logException(e)
                null
            }
            main.post { done(result) }
        }
    }
}
