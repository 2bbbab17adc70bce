package livedata

import androidx.lifecycle.Observer
import util.Resource

/** Hands [onChanged] a [Resource]'s content once, if no observer has handled it yet (an Event as Unit). */
class FunctionObserver<T>(private val onChanged: (T) -> Unit) : Observer<Resource<T>> {
    override fun onChanged(value: Resource<T>) {
        value.getContentIfNotHandled()?.let(onChanged)
    }
}
