package app.upcoming

import android.content.Context
import androidx.core.os.bundleOf
import app.events.payload.AppEvent
import eventbus.EventBusProvider
import java.lang.ref.WeakReference

/** Opens a trip from a card: the trip list on that booking (EventHandler's MYTRIPS route). */
class UpcomingTripNavigator(private val context: WeakReference<Context>) {

    fun navigate(recordLocator: String, lastName: String, flow: String, source: String) {
        val bundle = bundleOf("intent_key_booking_ref" to recordLocator, "lastName" to lastName, "flow" to flow)
        EventBusProvider.store.dispatch(AppEvent(source, "MYTRIPS", context, bundle))
    }
}
