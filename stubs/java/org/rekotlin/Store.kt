// Stand-in for ReKotlin (org.rekotlin), which no registry serves: only the members the app calls.
package org.rekotlin

/** Computes the next state from an action and the current state (null before the first action). */
typealias Reducer<S> = (action: Action, state: S?) -> S

/** The first action, which gives every reducer the chance to build its initial state. */
class ReKotlinInit : Action

interface StoreSubscriber<S> {
    fun newState(state: S)
}

/**
 * Holds the state, reduces each dispatched action into the next state and tells every subscriber,
 * through its subscription's selection, at once and then after each change. A selection that
 * gives a value equal to the last one it delivered is not delivered again.
 */
class Store<S : StateType>(
    private val reducer: Reducer<S>,
    state: S?,
    private val automaticallySkipRepeats: Boolean = true
) {
    private class Entry<S>(val subscriber: StoreSubscriber<*>, val subscription: Subscription<S>)

    private val entries = mutableListOf<Entry<S>>()
    private var dispatching = false

    var state: S = state ?: reducer(ReKotlinInit(), null)
        private set

    fun dispatch(action: Action) {
        check(!dispatching) { "Reducers may not dispatch actions" }
        val old = state
        dispatching = true
        try {
            state = reducer(action, old)
        } finally {
            dispatching = false
        }
        entries.toList().forEach { it.subscription.newValues(old, state) }
    }

    fun <T> subscribe(subscriber: StoreSubscriber<T>, transform: ((Subscription<S>) -> Subscription<T>)? = null) {
        unsubscribe(subscriber)
        val original = Subscription<S>()
        @Suppress("UNCHECKED_CAST")
        var selected = transform?.invoke(original) ?: (original as Subscription<T>)
        if (automaticallySkipRepeats) selected = selected.skipRepeats { old, new -> old == new }
        selected.observe { _, new -> subscriber.newState(new) }
        entries += Entry(subscriber, original)
        original.newValues(null, state, first = true)
    }

    fun unsubscribe(subscriber: StoreSubscriber<*>) {
        entries.removeAll { it.subscriber === subscriber }
    }
}
