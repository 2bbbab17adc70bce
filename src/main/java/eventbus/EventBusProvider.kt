package eventbus

import appstate.BusEvent
import org.rekotlin.Store

/** Holds the app's one store, which the application creates at start. */
object EventBusProvider {
    @JvmStatic
    lateinit var store: Store<BusEvent>
}
