package d7

import androidx.lifecycle.Observer
import util.Event

/** Calls [onEvent] with Unit for each [Event] not consumed yet. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Event) {
        if (value.consume()) onEvent(Unit as T)
    }
}
