// Stand-in for ReKotlin (org.rekotlin), which no registry serves: only the members the app calls.
package org.rekotlin

/** A stream of states from the store, which a subscriber narrows with [select] and [skipRepeats]. */
class Subscription<T> {
    private var observer: ((old: T?, new: T, first: Boolean) -> Unit)? = null

    internal fun observe(observer: (old: T?, new: T) -> Unit) {
        this.observer = { old, new, _ -> observer(old, new) }
    }

    internal fun newValues(old: T?, new: T, first: Boolean = false) {
        observer?.invoke(old, new, first)
    }

    /** Delivers the part of each state that [selector] picks. */
    fun <U> select(selector: (T) -> U): Subscription<U> {
        val selected = Subscription<U>()
        observer = { old, new, first -> selected.newValues(old?.let(selector), selector(new), first) }
        return selected
    }

    /** Drops a value for which [isRepeat] says it repeats the one delivered before it. */
    fun skipRepeats(isRepeat: (old: T, new: T) -> Boolean): Subscription<T> {
        val distinct = Subscription<T>()
        var delivered = false
        var last: T? = null
        observer = { _, new, first ->
            @Suppress("UNCHECKED_CAST")
            if (first || !delivered || !isRepeat(last as T, new)) {
                val previous = last
                delivered = true
                last = new
                distinct.newValues(previous, new, first)
            }
        }
        return distinct
    }

    fun skipRepeats(): Subscription<T> = skipRepeats { old, new -> old == new }
}
