package util

/** A LiveData value wrapped so that observers read it once through [getContentIfNotHandled], or always through [peek]. */
open class Resource<T>(private val value: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return value
    }

    fun peek(): T = value
}
