package app.common

import android.os.Handler
import android.os.Looper
import app.model.BoardingPassData
import logging.Logger

/** Reads stored boarding passes off the main thread and hands them back on it (null when they can't be read). */
object BoardingPassRepository {

    @JvmStatic
    fun fetchBoardingPasses(read: () -> ArrayList<BoardingPassData>?, callback: (ArrayList<BoardingPassData>?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            val passes = try {
                read()
            } catch (e: RuntimeException) {
                Logger.warning("Boarding passes not read: $e")
                null
            }
            main.post { callback(passes) }
        }.start()
    }
}
