/*
 * Bridges the app's event store and the home page view: UI actions are dispatched as events, and
 * store updates come back as callback invocations. After subscribe, each changed cards state
 * reaches newState. newState picks static or dynamic cards and reports title, emptiness and login
 * status through whichever callbacks the view has set. Bag tag updates from BackgroundResolver go
 * to onBagTagsCallback. unsubscribe ends both subscriptions, and refreshState replays the current
 * cards state on demand.
 */
package app.home2

import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsData
import app.background.BackgroundResolver
import app.callbacks.ProfileData
import app.events.payload.ActionSheetData
import app.events.payload.AppEvent
import app.events.payload.KeyedEvent
import app.events.payload.WelcomeEvent
import app.home3.HomePageFragment
import localization.Localization
import dynamicviews.DynamicViewData as DynamicView
import app.profile.HomePageProfileDbWorker
import app.profile.HomePageProfileDbWorker as ProfileDbWorkerImpl
import app.response.CardsState
import appstate.BusEvent
import eventbus.EventBusProvider
import org.json.JSONObject
import regex.ContextHolder
import java.lang.ref.WeakReference

class HomePagePresenter(
    homePageFragment: Fragment,
    private val homePageProfileDbWorkerInterface: HomePageProfileDbWorker = ProfileDbWorkerImpl()
) : StoreSubscriber<CardsState?> {

    /**
     * In the card transform, a null previous state counts as a repeat only when the new state is
     * null too.
     */
    companion object {
        // Selects the cards state from the app state and skips unchanged values
        private val CARD_FLOW_TRANSFORM = { events: Subscription<BusEvent> ->
            events
                .select { busEvent -> busEvent.cardsState }
                .skipRepeats { previous, current ->
                    previous?.let { it == current } ?: (current == null)
                }
        }

        /**
         * Uses only the first loaded profile and dispatches nothing when the list is empty.
         */
        private val PROFILE_WELCOME_CALLBACK = { profileObjects: ArrayList<ProfileData> ->
            if (profileObjects.size > 0) {
                val profileData = profileObjects[0]
                val localization = Localization
                EventBusProvider.store.dispatch(
                    WelcomeEvent(
                        profileData,
                        localization.getString("tx_merci_text_booking_home_welcome"),
                        localization.getString("tx_merciapps_welcome_text_1")
                    )
                )
            }
        }
    }

    /**
     * Held weakly so the presenter does not keep the fragment alive.
     */
    private var fragment: WeakReference<Fragment>?
    private var subscription: Disposable? = null
    
    /**
     * These callbacks stay null until the view sets them. Every invocation is null-safe, so an
     * unset callback simply drops that update.
     */
    var onCardsCallback: ((String, Any) -> Unit)? = null
    var onDynamicCardsCallback: ((List<DynamicView>) -> Unit)? = null
    var onLoggedInCallback: (() -> Unit)? = null
    var onLoggedOutCallback: (() -> Unit)? = null
    var onTitleCallback: ((String) -> Unit)? = null
    var onEmptyCallback: (() -> Unit)? = null
    var onBagTagsCallback: ((Map<Int, String>) -> Unit)? = null

    init {
        this.fragment = WeakReference(homePageFragment)
    }

    /**
     * Dispatches the same event type as trackEventJson; only the payload type differs.
     */
    fun trackEvent(key: String, analyticsData: AnalyticsData) {
        EventBusProvider.store.dispatch(KeyedEvent(key, analyticsData))
    }

    fun trackEventJson(key: String, actionEvent: JSONObject) {
        EventBusProvider.store.dispatch(KeyedEvent(key, actionEvent))
    }

    /**
     * Index i of each of the four lists describes card i. The actions come from config keys, while
     * the titles, descriptions and buttons come from localized strings.
     */
    fun loadStaticCards() {
        val eventBus = EventBusProvider.store
        val localization = Localization
        val titles = listOf(
            localization.getString("tx_merciapps_card_title_1"),
            localization.getString("tx_merciapps_card_title_2"),
            localization.getString("tx_merciapps_card_title_3")
        )
        val descriptions = listOf(
            localization.getString("tx_merciapps_card_description_1"),
            localization.getString("tx_merciapps_card_description_2"),
            localization.getString("tx_merciapps_card_description_3")
        )
        val buttons = listOf(
            localization.getString("tx_merciapps_card_button_1"),
            localization.getString("tx_merciapps_card_button_2"),
            localization.getString("tx_merciapps_card_button_3")
        )
        val actions = listOf(
            localization.getConfig("staticCardAction1"),
            localization.getConfig("staticCardAction2"),
            localization.getConfig("staticCardAction3")
        )
        eventBus.dispatch(ActionSheetData(titles, descriptions, buttons, actions))
    }

    /**
     * When logged in, the greeting is built from the stored profile through
     * PROFILE_WELCOME_CALLBACK. When logged out, only the fallback text is sent.
     */
    fun showWelcomeMessage() {
        val audience = ContextHolder
        if (audience.isLoggedIn()) {
            homePageProfileDbWorkerInterface.loadProfiles(PROFILE_WELCOME_CALLBACK)
        } else {
            EventBusProvider.store.dispatch(
                WelcomeEvent(
                    fallbackText = Localization.getString("tx_merciapps_welcome_text_1")
                )
            )
        }
    }

    fun trackProfileClick(activity: AppCompatActivity) {
        EventBusProvider.store.dispatch(
            AppEvent("HOME", "PROFILE_CLICK", WeakReference(activity))
        )
    }

    /**
     * Unlike trackProfileClick, the event source here is the HomePageFragment class name, and the
     * bundle is sent along with it.
     */
    fun trackSearchPage(activity: AppCompatActivity, bundle: Bundle) {
        EventBusProvider.store.dispatch(
            AppEvent(
                HomePageFragment::class.java.simpleName,
                "SEARCH_PAGE",
                WeakReference(activity),
                bundle
            )
        )
    }

    /**
     * The title is reported here and again inside dispatchCards. Dynamic cards are used only when
     * the dynamicHomeCard config is non-empty and the state enables them. A null login flag fires
     * neither login callback.
     */
    override fun newState(cardsState: CardsState?) {
        if (cardsState != null) {
            onTitleCallback?.invoke(cardsState.title())
            if (cardsState.staticCards()?.isEmpty() == true) {
                onEmptyCallback?.invoke()
            }

            if (Localization.getConfig("dynamicHomeCard").isNotEmpty() && cardsState.isDynamicEnabled()) {
                if (!cardsState.dynamicCards().isNullOrEmpty()) {
                    onDynamicCardsCallback?.invoke(cardsState.dynamicCards() as List<DynamicView>)
                }

                if (cardsState.dynamicCards().isNullOrEmpty()) {
                    dispatchCards(cardsState)
                } else {
                    // onEmptyCallback also fires whenever dynamic cards are present.
                    onEmptyCallback?.invoke()
                    // Because of this cast, sortWith reorders the state's own list rather than a
                    // copy.
                    val list = cardsState.dynamicCards()!! as ArrayList<DynamicView>
                    if (list.size > 1) {
                        list.sortWith(DynamicCardComparator())
                    }
                    onCardsCallback?.invoke("CARD_TYPE_DYNAMIC", list)
                }
            } else {
                dispatchCards(cardsState)
            }

            val isLoggedIn = cardsState.isLoggedIn()
            if (isLoggedIn != null) {
                if (isLoggedIn) {
                    onLoggedInCallback?.invoke()
                } else {
                    onLoggedOutCallback?.invoke()
                }
            }
        }
    }

    /**
     * Sends static cards only when there is at least one, but always reports the title.
     */
    private fun dispatchCards(cardsState: CardsState?) {
        if (cardsState != null) {
            val staticCards = cardsState.staticCards()
            if (!staticCards.isNullOrEmpty()) {
                onCardsCallback?.invoke("CARD_TYPE_STATIC", staticCards)
            }
            onTitleCallback?.invoke(cardsState.title())
        }
    }

    fun subscribe() {
        // Registers with CARD_FLOW_TRANSFORM, so newState only sees cards states that have
        // changed.
        EventBusProvider.store.subscribe(this, CARD_FLOW_TRANSFORM)
        subscription = BackgroundResolver.updates().subscribe(
            object : Consumer<Map<Int, String>> {
                override fun accept(data: Map<Int, String>?) {
                    onBagTagsCallback?.invoke(data!!)
                }
            }
        )
    }

    /**
     * Undoes both registrations made by subscribe.
     */
    fun unsubscribe() {
        EventBusProvider.store.unsubscribe(this)
        subscription?.dispose()
    }

    /** Hands the callbacks the cards state as it is now, as a new subscription does. */
    fun refreshState() {
        // Reads the store directly and so bypasses the repeat filter of CARD_FLOW_TRANSFORM.
        newState(EventBusProvider.store.state.cardsState)
    }

    /**
     * compareValues places a null sortOrder before any non-null one.
     */
    class DynamicCardComparator : Comparator<DynamicView> {
        override fun compare(data1: DynamicView, data2: DynamicView): Int {
            return compareValues(data1.sortOrder(), data2.sortOrder())
        }
    }
}
