package util

/** A one-shot LiveData signal: [consume] is true only the first time. */
class Event {
    private var handled = false

    fun consume(): Boolean {
        if (handled) return false
        handled = true
        return true
    }
}
