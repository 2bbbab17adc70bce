/*
 * Shows saved flight searches as recent-search cards in a RecyclerView and lets the user reopen or
 * delete them. onBindViewHolder fills each card from the shared FlightSearch list, and the view
 * holder wires clicks. A card tap clears one trip flag in the session store, sends an analytics
 * card action, stores the search and asks the event bus to open the search page. A delete tap
 * confirms, then removes the entry from the same list, persists it and notifies the adapter. The
 * activity is held through a WeakReference, so each action is skipped once the activity is gone.
 */
package app.home3

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.cardaction.CardActionBuilder
import app.cardui.CardUiHelper
import app.dialog.DialogHelper
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.payload.KeyedEvent
import localization.Localization
import app.analytics.AnalyticsKey
import app.recentsearch.RecentSearchStore
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.search.CardDataEntry
import model.FlightSearch
import session.AppSessionStore
import app.tripcard.bindCommon
import app.tripcard.bindCompact
import app.tripcard.bindDates
import app.tripcard.bindDetails
import app.tripcard.bindFooter
import app.tripcard.bindPrices
import app.tripcard.isCompact
import app.tripcard.saveCountry
import app.tripcard.saveDates
import app.tripcard.saveFareClass
import app.tripcard.saveSearch
import app.util.IntParser
import com.dalrotia.mdp.dhpPage.dhprecentsearchcard.DHPRecentCard
import java.lang.ref.WeakReference

/**
 * list is owned and mutated here by deletes, cardDataMaps may be null and is only passed on to
 * bindDates, and callback runs when a delete empties the list.
 */
internal class RecentSearchAdapter(
    private val list: ArrayList<FlightSearch>,
    private val cardDataMaps: ArrayList<LinkedHashMap<String, CardDataEntry>>?,
    private val weakReference: WeakReference<AppCompatActivity>,
    private val callback: () -> Unit
) : RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>() {

    fun refreshImages(imagesMap: Map<Int, String>) {
       // Only the map keys are used, as adapter positions, and the URL values are ignored; for
       // example, keys 0 and 2 rebind rows 0 and 2 only.
       imagesMap.keys.forEach { key -> notifyItemChanged(key) }
    }

    fun showRecentSearches() {
        weakReference.get()?.let { activity ->
            val alertDialog = RecentSearchStore.createDialog(list, activity)
            CardUiHelper.showDialog(alertDialog, activity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {
        val view: android.view.View = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.recentSearchItem, parent, false)
        return RecentSearchViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val searchData : FlightSearch = list[position]
        holder.bind(searchData, weakReference)

        with(holder.mDHPRecentCard) {

            setTripType(searchData.tripType())
            setRecentFareStyles(searchData.tripType())
            CardUiHelper.loadBackground(cardBackground, searchData, context)
            bindCommon(this, searchData)

            // Compact cards get a short binding, while full cards also get details, prices and
            // dates.
            if (isCompact(searchData)) {
                bindCompact(this, searchData)
            } else {
                bindDetails(this, searchData)
                bindPrices(this, searchData)
                bindDates(this, searchData, cardDataMaps)
            }
            // The footer is bound for both layouts.
            bindFooter(this, searchData)
        }
    }

    override fun getItemCount(): Int = list.size

    /** Shows the list as it is now. */
    fun initialize() {
        notifyDataSetChanged()
    }

    /**
     * Builds an analytics action with fixed home-page card names and position 0, then dispatches
     * it on the event bus under the key "CARD_ACTION".
     */
    fun sendCardAction(context: Context) {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val cardAction = CardActionBuilder.build(
            context = context,
            connectivityManager = connectivityManager,
            screenName = AnalyticsKey.HOME_PAGE.key,
            cardName = "DHP_RECENT_CARD",
            action = "DHP_RECENT_CARD",
            category = "CARD_CATEGORY_STANDARD",
            eventType = "ACTION_CARD",
            position = 0
        )

        EventBusProvider.store.dispatch(KeyedEvent("CARD_ACTION", cardAction))
    }

    inner class RecentSearchViewHolder(view: android.view.View) : RecyclerView.ViewHolder(view) {

        /**
         * Both lookups use !!, so inflating a layout without these ids throws here.
         */
        internal val mDHPRecentCard: DHPRecentCard =
            itemView.findViewById<DHPRecentCard>(ResourceIds.dhpRecentCard)!!
        private val deleteIconRSC: ImageView =
            itemView.findViewById<ImageView>(ResourceIds.deleteIconRSC)!!

        internal fun bind(
            data: FlightSearch,
            weakReference: WeakReference<AppCompatActivity>
        ) {

            val conditionBundle = bundleOf("searchData" to data)

            // The icon is only switched to visible when the config value parses as true; otherwise
            // its visibility is whatever the view already has.
            if (IntParser.parseBoolean(Localization.getConfig("enableDeleteRecentSearchCard"))) deleteIconRSC.visibility = View.VISIBLE

            mDHPRecentCard.dhpRecentCardContainer.setOnClickListener {

                // Trip type "M" clears the multi-city flag, and every other trip type clears the
                // one-way flag.
                when (data.tripType()) {
                    "M" -> AppSessionStore.setMultiCity(false)
                    else -> AppSessionStore.setOneWay(false)
                }

                // The application context is used for analytics; if the activity has been
                // collected, no action is sent.
                weakReference.get()?.applicationContext?.let { applicationContext ->
                    sendCardAction(applicationContext)
                }

                // The search, its dates, the first leg's origin code (empty if there are no legs)
                // and the cabin are all stored before the navigation event is dispatched.
                saveSearch(data)
                saveDates(data)
                saveCountry(data.route().firstOrNull()?.originCode().orEmpty())
                saveFareClass(data.cabinType())

                weakReference.get()?.let {

                    // The bundle carries the tapped FlightSearch under "searchData", and the
                    // sender is named by the activity's simple class name.
                    EventBusProvider.store.dispatch(
                        AppEvent(
                            from = it.javaClass.simpleName,
                            to = "SEARCH_PAGE",
                            activityRef = weakReference,
                            data = conditionBundle
                        )
                    )
                }
            }

            deleteIconRSC.setOnClickListener {

                weakReference.get()?.run {
                    DialogHelper.showConfirmDialog(
                        context = this
                    ) {
                        // NO_POSITION means the holder is not bound to a row at this moment, so
                        // nothing is removed; for example, with 5 items, deleting position 1
                        // leaves 4, and rows 1 onward are rebound through
                        // notifyItemRangeChanged(1, 4).
                        adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                            list.removeAt(position)
                            RecentSearchStore.save(list)
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, itemCount)
                        }
                        // This check runs even when no row was removed, so the callback fires
                        // whenever the list is empty after confirmation.
                        if(list.size == 0) callback.invoke()
                    }
                }
            }
        }
    }
}
