package network

import okhttp3.Call
import java.util.concurrent.ConcurrentHashMap

/**
 * The requests [AppConfig.sendRequest] has in flight, by their REQ_TAG. Removing a tag cancels its
 * requests, and their listeners then hear nothing more, so an answer meant for an earlier caller
 * never reaches a later one that uses the same tag.
 */
object RequestTracker {
    private val calls = ConcurrentHashMap<String, MutableSet<Call>>()

    @JvmStatic
    fun track(tag: String, call: Call) {
        calls.getOrPut(tag) { ConcurrentHashMap.newKeySet() }.add(call)
    }

    /** Forgets [call] once it has finished; true while it was still tracked (not removed). */
    @JvmStatic
    fun untrack(tag: String, call: Call): Boolean = calls[tag]?.remove(call) ?: false

    /** Cancels the requests in flight under [tag]; returns how many there were. */
    @JvmStatic
    fun remove(tag: String): Int {
        val removed = calls.remove(tag) ?: return 0
        removed.forEach { it.cancel() }
        return removed.size
    }
}
