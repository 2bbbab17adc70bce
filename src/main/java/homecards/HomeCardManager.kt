package homecards

import android.app.Activity
import android.content.Context
import app.events.DynamicHomeCardEvent
import eventbus.EventBusProvider
import localization.Localization

/**
 * Sets up the home page's cards once the start-up session check has answered. The dynamicHomeCard
 * setting decides whether the home page shows server-driven (dynamic) cards: the session's answer
 * replaces the app data's own value. A refresh asks the dynamic cards to load again, for example
 * after a trip has been synced.
 */
object HomeCardManager {
    private const val DYNAMIC_HOME_CARD = "dynamicHomeCard"

    @JvmStatic
    fun showHomeCard(activity: Activity, config: String) {
        if (config != Localization.getConfig(DYNAMIC_HOME_CARD)) {
            Localization.put(DYNAMIC_HOME_CARD, config)
        }
        refreshHomeCards(activity)
    }

    /** Without the dynamic home page (an empty setting) there is nothing to reload. */
    @JvmStatic
    fun refreshHomeCards(@Suppress("UNUSED_PARAMETER") context: Context) {
        if (Localization.getConfig(DYNAMIC_HOME_CARD).isEmpty()) return
        EventBusProvider.store.dispatch(DynamicHomeCardEvent())
    }
}
