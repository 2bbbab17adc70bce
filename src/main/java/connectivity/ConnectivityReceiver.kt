package connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.util.ContextUtils
import regex.ContextHolder

/**
 * Runs work that needs the network as soon as the phone has one: at once when it is connected,
 * else on the first connectivity change (this receiver, registered for CONNECTIVITY_ACTION) that
 * finds a network. Each piece of work runs once.
 */
class ConnectivityReceiver : BroadcastReceiver() {
    private val waiting = mutableListOf<() -> Unit>()

    fun runWhenConnected(work: () -> Unit) {
        if (ContextUtils.isNetworkConnected(ContextHolder.getContext())) {
            work()
        } else {
            synchronized(waiting) { waiting.add(work) }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (!ContextUtils.isNetworkConnected(context)) return
        val ready = synchronized(waiting) { waiting.toList().also { waiting.clear() } }
        ready.forEach { it() }
    }
}
