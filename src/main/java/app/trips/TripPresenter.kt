/*
 * Builds the my-trips page and shows a loading dialog while trips load. initialize sets the header
 * and the two tabs, then starts the load. Add subscribes to the store's payload as a
 * TripsResponse, and each state either dismisses the dialog when the load is complete or shows it.
 * unAdd and unInitialize both unsubscribe and dismiss, but only unInitialize drops the dialog, so
 * the next load creates a new one.
 */
package app.trips

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.dialog.LoadingDialog
import app.interfaces.TripFragmentInterface
import app.resources.DrawableRes
import app.response.TripsResponse
import app.triplist.PastTripFragment
import app.triplist.UpcomingTripFragment
import appstate.BusEvent
import eventbus.EventBusProvider
import localization.Localization
import org.rekotlin.StoreSubscriber

/**
 * The my-trips page: its header (with a back arrow when asked), the upcoming and past tabs, the
 * loading of the trips, and a loading dialog while a load runs.
 */
class TripPresenter(
    private val context: Context,
    private val fragment: Fragment,
    private val view: TripFragmentInterface
) : StoreSubscriber<TripsResponse> {

    fun initialize(backEnabled: Boolean) {
        view.tripPageHeader.pageHeaderText.text = Localization.getString("tx_merciapps_my_trips")
        // Without backEnabled the header icon is left untouched: it is neither shown nor given a
        // click action.
        if (backEnabled) {
            view.tripPageHeader.pageHeaderIcon.visibility = View.VISIBLE
            view.tripPageHeader.pageHeaderIcon.setImageDrawable(ContextCompat.getDrawable(context, DrawableRes.backIcon))
            // Back goes through the activity's back dispatcher. With the fragment detached,
            // activity is null and the click does nothing.
            view.tripPageHeader.pageHeaderIcon.setOnClickListener { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
        }
        // The fragments and the titles are matched by index: upcoming first, past second.
        view.tripPageViewPager.setup(
            fragment.childFragmentManager,
            listOf(UpcomingTripFragment(), PastTripFragment()),
            listOf(Localization.getString("tx_merci_upcoming_trips"), Localization.getString("tx_merciapps_past_trips"))
        )
        view.tripListStateHandler.loadTrips()
    }

    /** Starts showing the loading dialog while trips load. */
    fun Add() {
        EventBusProvider.store.subscribe(this) { it.select(BusEvent::payload) }
    }

    /** Stops watching the load. */
    fun unAdd() {
        EventBusProvider.store.unsubscribe(this)
        view.listener?.dismiss()
    }

    override fun newState(state: TripsResponse) {
        if (state.isComplete()) {
            view.listener?.dismiss()
        } else {
            // The dialog is created once and kept on view.listener, so repeated incomplete states
            // reuse it rather than opening more dialogs.
            val dialog = view.listener ?: LoadingDialog(context).also { view.listener = it }
            dialog.show(Localization.getString("tx_merciapps_loading"))
        }
    }

    fun unInitialize() {
        EventBusProvider.store.unsubscribe(this)
        view.listener?.dismiss()
        view.listener = null
    }
}
