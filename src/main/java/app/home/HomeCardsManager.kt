/*
 * Builds the home page card sections from server view data: a trip card pager, a deal card pager
 * and a horizontal recent-search list, each with taps, analytics and auto-scroll wired in.
 * setupCards hands dynamic data to renderDynamicViews. For each view type, that method either
 * builds trip cards (buildCardsForDynamic2, then buildCardsForDynamic) or parses the data into
 * recentSearches and customCards, which the add*Section methods then read. Auto-scroll uses
 * single-shot java.util.Timer tasks that post Runnables to a Handler, and page and scroll
 * listeners restart those timers. cityName is shared state used by map-type deal cards. Image
 * updates come through the delegate callback set in refresh and reach trip cards by view tag.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.AnalyticsConstants
import app.analytics.AnalyticsKey
import theme.ColorResolver
import app.cardaction.CardActionBuilder
import localization.Localization
import customcard.CustomCardView
import app.customcards.CustomCardObject
import app.nearby.NearbyPartner
import app.datastore.NearbyPartnerDataCallbackHelper
import app.dynamiccard.DynamicHomeCardStore
import dynamicviews.DynamicViewData
import eventbus.EventBusProvider
import app.events.payload.AppEvent
import app.events.DynamicHomeCardEvent
import app.home.interfaces.HomePageInterface
import app.profile.HomePageProfileDbWorker as ProfileDataProvider
import logging.Logger
import app.loyalty3.NearbyPartnerParser
import widget.MessageBar
import preferences.AppPreferences
import app.profile.HomePageProfileDbWorker
import regex.ContextHolder
import app.style.ViewStyler
import app.tripcard.FlightStatusTracker
import app.tripcard.TripCardUtils
import app.tripcard.bindCheckinState
import app.tripcard.bindSegmentCard
import app.tripcard.bindTripCard
import app.tripcard.launchAddTripFlow
import app.tripcard.openSelfReaccommodationWebView
import app.tripcard.bindDisruptionWarning
import app.tripcard2.DestinationImages
import app.tripcard2.DhpTripCardView
import app.upcoming.UpcomingTripNavigator
import app.util.ContextUtils
import app.util.IntParser
import app.util.ResourceUtils
import com.dalrotia.mdp.dhpPage.dynamicviewbuilder.NearbyPartnerDataFetchService
import app.home3.PageTransformer as CardPageTransformer
import app.home3.CardPagerAdapter
import com.dalrotia.mdp.homepage.ui.CardViewPager
import app.home3.RecentSearchAdapter as DHPRecentSearchRecyclerViewAdapter
import model.FlightSearch as SearchData
import app.search.CardDataEntry as SearchFilter
import app.trip.TripObject
import app.trip.TripSegment
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Builds the home page card sections: upcoming trips, custom deal cards and recent searches,
 * together with their auto-scrolling, click navigation and image updates.
 */
open class HomeCardsManager(context: Context, fragment: Fragment, activity: AppCompatActivity, homePageInterface: HomePageInterface)
    : HomePagePresenter(context, fragment, activity, homePageInterface) {

    /**
     * Preferences key that buildCardsForDynamic resets to an empty string at the start of every
     * call, before any segment is bound.
     */
    private var airportCodesKey: String = "AIRPORT_CODES_FOR_IMAGE"
    /**
     * The constructor arguments are kept in private fields here so the methods below, and the
     * inner listener classes through their owner reference, can reach them.
     */
    private val context2 = context
    private val fragment2 = fragment
    private val activity2 = activity
    private val homePageInterface2 = homePageInterface
    /**
     * Created in createRecentSearchView; while it is still null, updateCardImages does nothing.
     */
    private var recentSearchAdapter: DHPRecentSearchRecyclerViewAdapter? = null
    /**
     * Assigned in addUpcomingTripsSection. applyImagesToTrips checks isInitialized because images
     * may arrive before any trip section exists.
     */
    private lateinit var viewPagerForCards: CardViewPager
    /**
     * Tags returned by detectDataType and matched in parseDynamicCardData to choose how the data
     * list is cast.
     */
    private val searchDataTag = "SearchData"
    private val customCardDataTag = "CustomCardData"
    /**
     * Deal card action type that opens the nearby partner page, and only when cityName is
     * non-empty.
     */
    private val mapsType = "maps"
    /**
     * Target types for findPartnerInList. openNearbyPartnerPage picks cityCodeKey when cityName is
     * exactly three characters long.
     */
    private val cityCodeKey = "cityCode"
    private val cityNameKey = "cityName"
    /**
     * viewType values that renderDynamicViews handles. Any other type is skipped without output.
     */
    private val carouselType = "carousel"
    private val listType = "list"
    private val stackType = "stack"
    /**
     * Empty until onCityChanged or loadCityName fills it. It is read when matching nearby
     * partners.
     */
    private var cityName: String = ""
    /**
     * Both lists are set together by parseDynamicCardData, from the first and second elements of
     * search-type data.
     */
    private var recentSearches: ArrayList<SearchData>? = null
    private var recentSearchMaps: ArrayList<LinkedHashMap<String, SearchFilter>>? = null
    /**
     * Deal cards already sorted by compareCustomCards and given 1-based positions. addDealsSection
     * builds one view per entry.
     */
    private var customCards: List<CustomCardObject>? = null
    /**
     * There is one timer per section. Each schedule call cancels the previous timer before
     * creating a new one, so at most one run is pending per section.
     */
    private var tripCardScrollTimer: Timer? = null
    private var customCardScrollTimer: Timer? = null
    private var recentSearchScrollTimer: Timer? = null
    /**
     * Subscription key passed to NearbyPartnerDataCallbackHelper when a map-type deal is tapped.
     */
    private val nearbyPartnerDataKey: String = "NEARBY_PARTNER_DATA"
    private var profileDbWorker: ProfileDataProvider = HomePageProfileDbWorker()
    /**
     * Runnables posted when the trip or deal timer fires. They stay null until setUpCardAutoScroll
     * stores them, and a null task makes the timer fire with no effect.
     */
    private var tripCardScrollTask: Runnable? = null
    private var customCardScrollTask: Runnable? = null

    /**
     * Records the card action event first, then opens the upcoming trip by record locator and last
     * name. Each of these is passed as an empty string when null.
     */
    private fun sendTripCardAction(jsonObject: JSONObject, trip: TripObject) {
        this.homePageInterface2.getHomeDelegate().trackEventJson("CARD_ACTION", jsonObject)
        UpcomingTripNavigator(WeakReference(context2)).navigate(
            trip.getRecordLocator() ?: "",
            trip.lastName ?: "",
            "",
            "HOME"
        )
    }

    /**
     * Schedules a single run of the recent-search scroll. The list keeps moving because that run's
     * smoothScrollToPosition triggers onScrolled in TripCardScrollListener, which calls this
     * method again.
     */
    private fun scheduleRecentSearchScroll(handler: Handler, runnable: Runnable) {
        // The config value is in seconds and is multiplied by 1000 below; for example, "5" gives a
        // 5000 ms delay.
        val refreshInterval = Localization.getConfig("dhpRecentSearchAutoScrollRefreshInterval").toLong()
        recentSearchScrollTimer?.cancel()
        recentSearchScrollTimer = Timer().apply {
            schedule(RecentScrollTask(handler, runnable), refreshInterval * 1000)
        }
    }

    /**
     * Restarts the auto-scroll timer of the deal cards or of the trip cards.
     */
    private fun scheduleCardScroll(handler: Handler, isCustom: Boolean) {
        // The trip interval is read on every call, even when only the deal timer is rescheduled.
        val tripRefresh   = Localization.getConfig("dhpTripCardAutoScrollRefreshInterval").toLong()
        if (isCustom) {
            val customRefresh = Localization.getConfig("dhpCustomCardAutoScrollRefreshInterval").toLong()
            customCardScrollTimer?.cancel()
            customCardScrollTimer = Timer().apply {
                // Timer tasks run on the timer's own thread, so the task is posted to the handler,
                // which runs it on the looper the Handler was created on.
                schedule(object : TimerTask() {
                    override fun run() { customCardScrollTask?.let { handler.post(it) } }
                }, customRefresh * 1000)
            }
        } else {
            tripCardScrollTimer?.cancel()
            tripCardScrollTimer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() { tripCardScrollTask?.let { handler.post(it) } }
                }, tripRefresh * 1000)
            }
        }
    }

    private fun setupPageChangeListener(
        cardsViewPager: CardViewPager,
        isCustom: Boolean,
        autoScroll: Boolean,
        count: Int,
        cardType: String
    ) {
        // The listener's isCustom flag controls timer restarts, and its autoScroll flag controls
        // view tracking and which timer it restarts. From addCardsToPager, a deal pager with
        // scrolling enabled gets (true, true), and with scrolling disabled gets (false, true).
        val listener = CardPageChangeListener(isCustom, this, autoScroll, count, cardType)
        cardsViewPager.addOnPageChangeListener(listener)
        // Report the initially shown page to the listener
        cardsViewPager.post { listener.onPageSelected(cardsViewPager.currentItem) }
    }

    private fun attachRecyclerScrollListener(
        recyclerView: RecyclerView,
        runnable: Runnable?,
        isCustom: Boolean
    ) {
        // Each call adds a further listener, and listeners already on the view are kept.
        recyclerView.addOnScrollListener(TripCardScrollListener(isCustom, runnable, this))
    }

    /**
     * A blank name falls back to the stored profile's city instead of clearing the current value.
     */
    private fun setCityName(newCityName: String) {
        if (!newCityName.isBlank()) {
            cityName = newCityName
        } else {
            loadCityName()
        }
    }

    /**
     * The middle and bottom containers share one tap handler. The card action JSON is built once,
     * when the listener is attached, not on each tap. Segment cards pass isAutoScroll false, and
     * the default card passes true, which only changes cardName.
     */
    open fun addClickListenerForDHPCard(tripCard: DhpTripCardView, trip: TripObject, isAutoScroll: Boolean = false) {
        val cardAction = CardActionBuilder.build(
            context2,
            context2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            AnalyticsKey.HOME_PAGE.key,
            "UPCOMING_TRIP",
            "UPCOMING_TRIP",
            "CARD_CATEGORY_STANDARD",
            "ACTION_CARD",
            0
        )
        // cardName is used only on the disrupted path below.
        val cardName   = if (isAutoScroll) "DHPUpcominngTripCardClick" else "DHPFlightStatusCradClick"

        fun handleTap() {
            // A disrupted trip opens the reaccommodation web view and then starts the add-trip
            // flow. Any other trip records the action and opens the trip details.
            if (trip.isDisrupted) {
                openSelfReaccommodationWebView(context2, trip)
                // context2 is the Context field in HomeCardsManager
                val connectivityManager = context2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                launchAddTripFlow(context2, connectivityManager, "self reaccomodation", cardName)
            } else {
                sendTripCardAction(cardAction, trip)
            }
        }

        // Only these two containers react to taps; no listener is set on the image area above
        // them.
        tripCard.dhpTripCardMiddleContainer.setOnClickListener  { handleTap() }
        tripCard.dhpTripCardBottomContainer.setOnClickListener  { handleTap() }
    }

    /**
     * A card with no actionType does nothing. Otherwise the action is tracked before any
     * navigation. buildCardActionJson needs a non-null cardId and title, or it throws before
     * anything is tracked.
     */
    private fun onCustomCardClick(customCardObject: CustomCardObject, select: HomeCardsManager, cardAction: View?) {
        val cardType = customCardObject.actionType ?: return
        val json = select.buildCardActionJson(customCardObject)
        select.homePageInterface2.getHomeDelegate().trackEventJson("CARD_ACTION", json)
        // For "bookaflight", a valid deal opens the search page with the deal in the bundle, and
        // an expired deal shows a message. A card with no deal data opens the search page with a
        // null deal.
        if (cardType == "bookaflight") {
            if(customCardObject.dealData != null) {
                customCardObject.dealData?.let {
                    if(it.isValid) {
                        val bundle = bundleOf("customDealData" to customCardObject.dealData)
                        select.homePageInterface2.getHomeDelegate().trackSearchPage(select.activity2, bundle)
                    } else {
                        MessageBar.make(
                            select.context2,
                            Localization.getString("tx_merciapps_deal_expired"),
                            1,
                            true
                        )
                            .show()
                    }
                }
            } else {
                val bundle = bundleOf("customDealData" to customCardObject.dealData)
                select.homePageInterface2.getHomeDelegate().trackSearchPage(select.activity2, bundle)
            }
        } else {
            select.navigateCustomCard(cardType, customCardObject)
        }
    }

    /**
     * Orders by category descending, then by order ascending within a category. For example,
     * category 2 sorts before category 1, and within one category order 1 comes before order 3.
     * Returns 0 only when both values are equal.
     */
    private fun compareCustomCards(o1: CustomCardObject, o2: CustomCardObject): Int {
        val cmp = o1.category.compareTo(o2.category)
        return when {
            cmp > 0 || (o1.category == o2.category && o1.order < o2.order) -> -1
            o1.category == o2.category && o1.order == o2.order -> 0
            else -> 1
        }
    }

    /**
     * Builds the home page analytics payload and replaces its parameters with the card position,
     * the total count and the joined card titles, tagged as a deal card.
     */
    private fun trackCardView(index: Int, total: Int, cardData: String) {
        val cm = context2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val eventPayload = AnalyticsConstants.createAnalyticsData(context2, cm, AnalyticsKey.HOME_PAGE.key)
        val map = HashMap<String, String>().apply {
            put(AnalyticsKey.INSTANCE_ID.key,  AnalyticsConstants.getInstanceId())
            put(AnalyticsKey.CARD_POSITION.key, index.toString())
            put(AnalyticsKey.TOTAL_CARDS.key,   total.toString())
            put(AnalyticsKey.CARD_DATA.key,     cardData)
            put("card_type", "deal card")
        }
        eventPayload.parameters = map
        homePageInterface2.getHomeDelegate().trackEvent(AnalyticsKey.MAppCustomCard.key, eventPayload)
    }

    /**
     * The top image is set only for a non-empty URL. When no city is known yet, the profile store
     * is asked for one, so map-type deals can have a city when tapped.
     */
    private fun buildCustomCardView(customCardObject: CustomCardObject): CustomCardView {
        val customCard = CustomCardView(context2)
        val topImage = customCardObject.imageUrl ?: ""
        if (topImage.isNotEmpty()) customCard.setTopImage(topImage)
        if (cityName.isEmpty()) loadCityName()
        TripCardUtils.bindCustomCard(customCard, customCardObject)
        setCustomCardClickListener(customCard, customCardObject)
        return customCard
    }

    /**
     * Builds the cards for one trip. The segment path needs segments plus either flight status or
     * a negative countdown. Otherwise one default trip card is made.
     */
    private fun buildCardsForDynamic(upcomingTripObject: TripObject): List<DhpTripCardView> {
        AppPreferences.preferences.edit()
            .putString(airportCodesKey, "")
            .apply()

        val cardsToInject = ArrayList<DhpTripCardView>()

        if (upcomingTripObject.segments.isNotEmpty() &&
            (upcomingTripObject.isFlightStatusAvailable || upcomingTripObject.departureCountdown < 0L)) {

            val viewMap = HashMap<TripSegment, DhpTripCardView>()
            // Holds the boundIndex of the first card added. Only segments with that boundIndex are
            // added. For example, with bounds 0, 0, 1, the third segment's view is built but not
            // returned.
            var baseVersion = -1

            // Cancelled segments are skipped before any view is created, so they never take part
            // in choosing baseVersion.
            upcomingTripObject.segments.forEach outer@{ segment ->
                if(segment.isCancelled) return@outer
                val dhpTripCard = DhpTripCardView(context2, null)
                // The city code is preferred over the airport. The same key becomes the view tag
                // that applyImagesToTrips looks up.
                val imageKey = segment.getDestCityCode() ?: segment.getDestAirport()
                dhpTripCard.tag = imageKey

                // When a cached image exists it is applied, and segment image binding is skipped.
                if (!DestinationImages.applyCachedImage(dhpTripCard.topLayoutImage, imageKey, context2))
                    dhpTripCard.bindTripSegment(segment)

                if (upcomingTripObject.isDisrupted) bindDisruptionWarning(dhpTripCard)

                bindSegmentCard(dhpTripCard, segment)
                bindCheckinState(dhpTripCard, upcomingTripObject, segment, context2)

                if (cardsToInject.isEmpty()) {
                    baseVersion = segment.boundIndex
                }

                if (baseVersion == segment.boundIndex) {
                    addClickListenerForDHPCard(dhpTripCard, upcomingTripObject, false)
                    viewMap[segment] = dhpTripCard
                    cardsToInject.add(dhpTripCard)
                }

                // "Last" is measured against the full segment list, so it can mark a view that was
                // not added because it is in another bound.
                val isLast = upcomingTripObject.segments.indexOf(segment) ==
                        upcomingTripObject.segments.size - 1
                if (isLast) dhpTripCard.markAsLast()
            }

            // Flight status tracking runs only when the configured window parses to non-zero. It
            // receives only the segments that were added as cards.
            if (IntParser.parseInt(Localization.getConfig("flightStatusWindow")) != 0) {
                FlightStatusTracker()
                    .track(context2, viewMap, upcomingTripObject)
            }

        } else {
            addDefaultTripCard(cardsToInject, upcomingTripObject)
        }

        // Covers the case where every segment was cancelled, so the trip still shows one card.
        if (cardsToInject.isEmpty()) {
            addDefaultTripCard(cardsToInject, upcomingTripObject)
        }

        return cardsToInject
    }

    /**
     * Does nothing when the user is not logged in. With profiles, the first one's city is used, or
     * an empty string if it has no address. An empty profile list leaves cityName unchanged.
     */
    private fun loadCityName() {
        if (ContextHolder.isLoggedIn()) {
            profileDbWorker.loadProfiles { profiles ->
                if (profiles.isNotEmpty()) {
                    cityName = profiles[0].addressInfo?.city ?: ""
                }
            }
        }
    }

    /**
     * With a heading, adds a styled label with 20/15/11/11 dp top/bottom/side margins. With an
     * empty heading, the layout itself gets a 20 dp top margin instead.
     */
    private fun createSectionHeader(headingText: String, contentDesc: String): LinearLayout {
        val mainLayout = LinearLayout(context2).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }

        if (headingText.isNotEmpty()) {
            val headerLbl = TextView(context2).apply {
                text = headingText
                contentDescription = contentDesc
                ViewStyler.applyStyle(this, "dhpSectionHeading", context)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin    = ResourceUtils.dpToPixels(20).toInt()
                    bottomMargin = ResourceUtils.dpToPixels(15).toInt()
                    leftMargin   = ResourceUtils.dpToPixels(11).toInt()
                    rightMargin  = ResourceUtils.dpToPixels(11).toInt()
                }
            }
            mainLayout.addView(headerLbl)
        } else {
            mainLayout.layoutParams =
                (mainLayout.layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = ResourceUtils.dpToPixels(20).toInt()
                }
        }

        return mainLayout
    }

    /**
     * Returns the first match or null. Codes are compared uppercased and names lowercased, both in
     * the default locale, so "par" matches "PAR".
     */
    private fun findPartnerInList(targetType: String, partners: List<NearbyPartner>): NearbyPartner? {
        if (targetType == cityCodeKey) {
            for (partner in partners) if (partner.cityCode?.uppercase(Locale.getDefault()) == cityName.uppercase(Locale.getDefault())) return partner
        } else {
            for (partner in partners) if (partner.cityName?.lowercase(Locale.getDefault()) == cityName.lowercase(Locale.getDefault())) return partner
        }
        return null
    }

    /**
     * Uses partner data delivered to the subscription. If there is a match, its URL opens in an
     * ACTION_VIEW intent. If no data is present, a fetch for the card URL starts and this tap
     * shows the unavailable message.
     */
    private fun openNearbyPartnerPage(customCardObject: CustomCardObject) {
        NearbyPartnerDataCallbackHelper.subscribe(nearbyPartnerDataKey) { jsonString ->
            if (jsonString != null && !jsonString.isBlank()) {
                val partners       = NearbyPartnerParser.INSTANCE.parsePartners(jsonString)
                // A three-character city is treated as a code. For example, "PAR" is searched by
                // cityCode and "Paris" by cityName.
                val targetCityName = if (cityName.length == 3) cityCodeKey else cityNameKey
                val matchedPartner = findPartnerInList(targetCityName, partners)
                if (matchedPartner == null) {
                    MessageBar.make(context2, Localization.getString("tx_merciapps_loyalty_nearby_partner_unavailable")).show()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(matchedPartner.url))
                    context2.startActivity(intent)
                }
            } else {
                NearbyPartnerDataFetchService.fetchNearbyPartnerData(customCardObject.url, context2, "customCard")
                MessageBar.make(context2, Localization.getString("tx_merciapps_loyalty_nearby_partner_unavailable")).show()
            }
        }
    }

    private fun attachRecentScrollListener(recentSearchRecyclerView: RecyclerView) {
        // The runnable carries only the recycler view, so it runs just the recent-search branch of
        // autoScrollToNextCard. Passing true turns on rescheduling in the scroll listener.
        attachRecyclerScrollListener(recentSearchRecyclerView, initializeAutoScrolling(null, null, recentSearchRecyclerView), true)
    }

    /**
     * Deal pagers get optional auto-scroll plus a page listener that always tracks views. Trip
     * pagers are filled and configured by the inherited injectCards and setupPager, driven by the
     * static scroll config.
     */
    private fun addCardsToPager(cardsToInject: List<Any>, cardsViewPager: CardViewPager, isCustom: Boolean) {
        if (isCustom) {
            val enableCustomCardsScroll = IntParser.parseBoolean(Localization.getConfig("enableCustomCardsScroll"))
            if (enableCustomCardsScroll) {
                setUpCardAutoScroll(cardsToInject, cardsViewPager, isCustom)
                setupPageChangeListener(cardsViewPager, true, isCustom, cardsToInject.size, joinCards(cardsToInject))
            } else {
                setupPageChangeListener(cardsViewPager, false, isCustom, cardsToInject.size, joinCards(cardsToInject))
            }
        } else {
            injectCards(cardsToInject, cardsViewPager)
            setupPager(cardsViewPager, IntParser.parseBoolean(Localization.getConfig("enableStaticCardScroll")),
                cardsToInject.size, joinCards(cardsToInject))
        }
    }

    /**
     * Each call returns a new Runnable that holds the given pager, cards and list. Which parts are
     * non-null decides what autoScrollToNextCard moves.
     */
    private fun initializeAutoScrolling(cards: List<Any>? = null, cardsViewPager: CardViewPager? = null, recentSearchRecyclerView: RecyclerView? = null): Runnable {
        return Runnable {
            autoScrollToNextCard(cards, recentSearchRecyclerView, cardsViewPager, this)
        }
    }

    /**
     * The pager moves only when both the cards and the pager are given. In RTL it goes backwards,
     * because those pagers show their items reversed.
     */
    private fun autoScrollToNextCard(cards: List<Any>?, recentSearchRecyclerViewItem: RecyclerView?, cardsViewItem: CardViewPager?, select: HomeCardsManager) {
        cards?.let { cardList ->
            cardsViewItem?.let { pager ->
                if (TripCardUtils.isRtl()) {
                    select.retreatPager(pager, cardList)
                } else {
                    select.advancePager(pager, cardList)
                }
            }
        }

        // Move the recent searches one item on, wrapping around to the first one
        if (recentSearchRecyclerViewItem != null) {
            // The casts rely on the adapter and horizontal LinearLayoutManager set in
            // createRecentSearchView.
            val adapter       = recentSearchRecyclerViewItem.adapter as DHPRecentSearchRecyclerViewAdapter
            val layoutManager = recentSearchRecyclerViewItem.layoutManager as LinearLayoutManager
            val lastPos       = layoutManager.findLastVisibleItemPosition()
            // Wraps after the last item. For example, with 5 items and last visible position 4,
            // nextPos is 0; with last visible 2, nextPos is 3.
            val nextPos       = (if (lastPos == adapter.itemCount - 1) -1 else lastPos) + 1
            recentSearchRecyclerViewItem.smoothScrollToPosition(nextPos)
        }
    }

    /**
     * enableAutoScroll selects the slot: true stores the deal task, false the trip task. With one
     * card or none, the task is stored but no timer is started.
     */
    private fun setUpCardAutoScroll(cardsToInject: List<Any>, cardsViewPager: CardViewPager, enableAutoScroll: Boolean) {
        // The no-argument Handler binds to the calling thread's looper, which here is the thread
        // that builds the sections.
        val handler = Handler()
        if(enableAutoScroll) {
            customCardScrollTask = initializeAutoScrolling(cardsToInject, cardsViewPager, null)
        } else {
            tripCardScrollTask = initializeAutoScrolling(cardsToInject, cardsViewPager, null)
        }
        if (cardsToInject.size > 1) {
            scheduleCardScroll(handler, enableAutoScroll)
        }
    }

    /**
     * cardId, title and actionType must be non-null, or this throws NullPointerException. The
     * card's index is passed as its position.
     */
    private fun buildCardActionJson(customCardObject: CustomCardObject): JSONObject {
        val cm  = context2.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val src = customCardObject.cardId!!
        val tgt = customCardObject.title!!
        val typ = customCardObject.actionType!!
        return CardActionBuilder.build(context2, cm, AnalyticsKey.HOME_PAGE.key, src, tgt, "DHP CUSTOM CARD", typ, customCardObject.index)
    }

    /**
     * Only deal card views contribute, so trip cards give an empty string. For example, two deals
     * titled "A" and "B" give "A,B".
     */
    private fun joinCards(cardsToInject: List<Any>): String {
        return cardsToInject
            .filterIsInstance<CustomCardView>()
            .joinToString(",") { it.customCardTextContent1.text }
    }

    /**
     * "browser" opens the URL tinted with the primary colour. maps needs a known city. "webview"
     * dispatches a web view event and requires context2 to be an AppCompatActivity. Any other type
     * is only logged.
     */
    private fun navigateCustomCard(cardType: String, customCardObject: CustomCardObject) {
        when (cardType) {
            "browser" ->
                ContextUtils.openUrl(context2, customCardObject.url, ColorResolver.resolve("primaryColor"))
            mapsType  ->
                if (cityName.length == 0) {
                    MessageBar.make(context2, Localization.getString("tx_merciapps_loyalty_nearby_partner_unavailable")).show()
                } else {
                    openNearbyPartnerPage(customCardObject)
                }
            "webview" -> {
                val data = Bundle().apply {
                    putString("WV_TITLE", customCardObject.title)
                    putString("WV_REQ_URL", customCardObject.url)
                    putString("WV_TYPE", "")
                }
                EventBusProvider.store.dispatch(AppEvent("HOME", "WEB_VIEW", WeakReference(context2 as AppCompatActivity), data))
            }
            else -> Logger.log("Unable to navigate from custom card")
        }
    }

    override fun setupCards(type: String, data: Any?) {
        // Null data is ignored. Dynamic data is cast to a list of view data without a check,
        // static data goes to the parent, and other types are dropped.
        data ?: return
        when (type) {
            "CARD_TYPE_DYNAMIC" -> renderDynamicViews(data as List<DynamicViewData>)
            "CARD_TYPE_STATIC"  -> super.setupCards(type, data)
        }
    }

    /**
     * Renders a list of server-provided dynamic views on the home page.
     **/
    open fun renderDynamicViews(dynamicViewList: List<DynamicViewData>) {
        // The container is cleared only for a non-empty list. Sections are then added in list
        // order.
        if(homePageInterface2.getCardContainer() != null) {
            if (dynamicViewList.size > 0) {
                homePageInterface2.getCardContainer().removeAllViews()

                dynamicViewList.forEach { dynamicView ->
                    val cardType = dynamicView.viewType
                    when(cardType) {
                        carouselType -> {
                            // The parent receives the whole list, which createRecentSearchView
                            // later uses to re-render after a recent-search change.
                            super.setDynamicListData(dynamicViewList)
                            val cardsToInject = dynamicView.buildCardsForDynamic2()
                            addUpcomingTripsSection(cardsToInject)
                        }
                        listType -> {
                            // Parsing must come before the add call, because
                            // addRecentSearchSection and addDealsSection read the fields that
                            // parsing fills.
                            if(dynamicView.hasData) {
                                dynamicView.parseDynamicCardData()
                            }
                            addRecentSearchSection()
                        }
                        stackType -> {
                            if(dynamicView.hasData) {
                                dynamicView.parseDynamicCardData()
                            }
                            addDealsSection()
                        }
                    }
                }
            }
        }
    }

    /**
     * Trips are built in the order of their sorted map keys. Values that are not TripObject are
     * skipped. Without hasTrips the list is empty, and addUpcomingTripsSection then adds nothing.
     */
    open fun DynamicViewData.buildCardsForDynamic2(): List<Any> {
        val result = ArrayList<Any>()
        if (hasTrips) {
            val tripMap = cards.toSortedMap()
            tripMap.keys.forEach { key ->
                val trip = tripMap[key]
                if (trip is TripObject) {
                    result.addAll(buildCardsForDynamic(trip))
                }
            }
        }

        return result
    }

    /**
     * Receives image map changes from the home page and applies them to the cards.
     */
    open fun subscribeImageManagerObservable(imagesMap: Map<Int, String>) {
        // Recent-search images are refreshed before trip card images.
        updateCardImages(imagesMap)
        applyImagesToTrips(imagesMap)
    }

    open fun updateCardImages(imagesMap: Map<Int, String>) {
        recentSearchAdapter?.refreshImages(imagesMap)
    }

    /**
     * Only the map's values are used, as view tags. A value with no matching card in the current
     * trip pager is ignored.
     */
    open fun applyImagesToTrips(imagesMap: Map<Int, String>) {
        if (!this::viewPagerForCards.isInitialized) return
        imagesMap.values.forEach { imageKey ->
            val dhpTripCard = viewPagerForCards.findViewWithTag<View>(imageKey) as DhpTripCardView?
            dhpTripCard?.let { DestinationImages.applyImage(it, imageKey) }
        }
    }

    /**
     * Expects "cityName=<value>". For example, "cityName=Paris" sets "Paris", while "cityName="
     * gives a blank value, so the city is loaded from the profile instead.
     */
    override fun onCityChanged(onNext: String) {
        super.onCityChanged(onNext)
        if (onNext.contains("cityName=")) {
            val parts = onNext.split("=")
            setCityName(parts[1])
        }
    }

    override fun refresh() {
        super.refresh()
        // A non-empty dynamicHomeCard config restarts the dynamic card store and asks for new
        // cards through the event bus.
        if(Localization.getConfig("dynamicHomeCard").isNotEmpty()) {
            DynamicHomeCardStore.start(context2)
            EventBusProvider.store.dispatch(DynamicHomeCardEvent())
        }
        // Receive image map changes so the card images can be updated
        homePageInterface2.getHomeDelegate().onBagTagsCallback = ::subscribeImageManagerObservable
    }

    /**
     * Stops the dynamic card store and cancels the deal and trip timers. Their runnables stay
     * stored.
     */
    override fun onStop() {
        super.onStop()
        DynamicHomeCardStore.stop()
        customCardScrollTimer?.cancel()
        tripCardScrollTimer?.cancel()
    }

    /**
     * The view is tagged and looked up for a cached image only when the trip has a destination
     * code; otherwise it gets no image tag.
     */
    private fun addDefaultTripCard(cardsToInject: ArrayList<DhpTripCardView>, upcomingTripObject: TripObject) {
        val dhpTripCard = DhpTripCardView(context2, null)
        upcomingTripObject.destinationCode()?.let {
            dhpTripCard.tag = it
            if(!DestinationImages.applyCachedImage(dhpTripCard.topLayoutImage, it, context2)) {
                dhpTripCard.bindTrip(upcomingTripObject)
            }
        }
        bindTripCard(dhpTripCard, upcomingTripObject)

        if (upcomingTripObject.isDisrupted) {
            bindDisruptionWarning(dhpTripCard)
        }

        bindCheckinState(dhpTripCard, upcomingTripObject, null, context2)

        addClickListenerForDHPCard(dhpTripCard, upcomingTripObject, true)

        cardsToInject.add(dhpTripCard)
    }

    /**
     * If there are no deals, the header is built but never added. In RTL the adapter shows the
     * list reversed and starts at its last index. For example, deals A, B, C show as C, B, A with
     * A visible first.
     */
    open fun addDealsSection() {
        val mainLayout = createSectionHeader(
            Localization.getString("tx_merciapps_deals_for_you"),
            "customCardHeader"
        )

        val customDeal = mutableListOf<Any>()
        customCards?.forEach { customCard ->
            customDeal.add(buildCustomCardView(customCard))
        }

        if (customDeal.isNotEmpty()) {
            val cardsViewPager = CardViewPager(context2)
            val cardPagerAdapter = CardPagerAdapter(customDeal)
            cardsViewPager.apply {
                adapter = cardPagerAdapter
                setPageTransformer(true, CardPageTransformer())
                isFocusable               = true
                isFocusableInTouchMode    = true
                if (TripCardUtils.isRtl()) {
                    cardPagerAdapter.updateItems(customDeal.reversed())
                    currentItem = customDeal.size - 1
                }
            }

            // The unreversed list goes to auto-scroll, which in RTL retreats, so auto-scroll runs
            // through the deals in their original order.
            addCardsToPager(customDeal, cardsViewPager, true)
            mainLayout.addView(cardsViewPager, mainLayout.layoutParams)

            if (customDeal.size > 1) {
                val indicator = createIndicatorLayout(cardsViewPager, customDeal.size)
                indicator.isFocusable            = false
                indicator.isFocusableInTouchMode = false
                mainLayout.addView(indicator)
            }

            // Replaces the header's layout params with a 10 dp bottom margin before the section is
            // added to the container.
            mainLayout.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = ResourceUtils.dpToPixels(10).toInt()
                }

            homePageInterface2.getCardContainer().addView(mainLayout)
        }
    }

    open fun addRecentSearchSection() {
        // A null or empty list adds nothing. The section is added to the container before the
        // scroll listener is attached.
        if (recentSearches != null && recentSearches!!.size > 0) {
            val mainLayout = createSectionHeader(
                Localization.getString("tx_merci_recent_srch"),
                "recentSearchCardHeader"
            )
            val recentSearchRecyclerView = createRecentSearchView(mainLayout)
            homePageInterface2.getCardContainer().addView(mainLayout)
            attachRecentScrollListener(recentSearchRecyclerView)
        }
    }

    open fun createRecentSearchView(mainLayout: LinearLayout): RecyclerView {
        // The adapter's callback re-renders the page. With no stored dynamic list it refreshes and
        // loads static cards; otherwise it clears the container and renders the dynamic list
        // again. In both cases it then restarts the dynamic card store when configured. The
        // adapter's initialize is called before it is attached.
        recentSearchAdapter = DHPRecentSearchRecyclerViewAdapter(
            recentSearches!!,
            recentSearchMaps,
            WeakReference(activity2 as AppCompatActivity),
            {
                if(super.dynamicList.isEmpty()) {
                    super.refresh()
                    homePageInterface2.homePageStateHandler.loadStaticCards()
                } else {
                    homePageInterface2.getCardContainer().removeAllViews()
                    setupCards("CARD_TYPE_DYNAMIC", dynamicList)
                }

                if(Localization.getConfig("dynamicHomeCard").isNotEmpty()) {
                    DynamicHomeCardStore.start(context2)
                    EventBusProvider.store.dispatch(DynamicHomeCardEvent())
                }
            }
        ).also { it.initialize() }

        return RecyclerView(context2).apply {
            // Horizontal scrolling is needed both by the layout and by the LinearLayoutManager
            // cast in autoScrollToNextCard.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter       = recentSearchAdapter
            layoutParams  = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }.also { mainLayout.addView(it) }
    }

    /**
     * Each call replaces viewPagerForCards, so later image updates reach only the newest trip
     * pager. Unlike deals, the indicator is added even for a single card, and no auto-scroll is
     * set up here.
     */
    fun addUpcomingTripsSection(cardsToInject: List<Any>) {
        if (cardsToInject.isNotEmpty()) {
            viewPagerForCards = CardViewPager(context2)

            val mainLayout = createSectionHeader(
                Localization.getString("tx_merciapps_your_upcoming_trips"),
                "upcomingTripCardHeader"
            )

            val cardPagerAdapter = CardPagerAdapter(cardsToInject)
            viewPagerForCards.apply {
                adapter       = cardPagerAdapter
                setPageTransformer(true, CardPageTransformer())
                isFocusable   = true
                isFocusableInTouchMode = true
                if (TripCardUtils.isRtl()) {
                    cardPagerAdapter.updateItems(cardsToInject.reversed())
                    currentItem = cardsToInject.size - 1
                }
            }

            val indicator = createIndicatorLayout(viewPagerForCards, cardsToInject.size)
            indicator.isFocusable            = false
            indicator.isFocusableInTouchMode = false

            val container: ViewGroup = homePageInterface2.getCardContainer()
            container.addView(mainLayout)
            container.addView(viewPagerForCards)
            container.addView(indicator)
        }
    }

    open fun DynamicViewData.parseDynamicCardData() {
        // data must be non-null here. The callers in renderDynamicViews check hasData first.
        val keyValue   = data!!
        val detected   = detectDataType(keyValue)
        if (detected.isNotEmpty()) {
            when (detected) {
                searchDataTag -> {
                    val results = keyValue as ArrayList<*>
                    if (listType.isNotEmpty()) {
                        if (results.isNotEmpty()) {
                            // For search data, the first element holds the searches and the second
                            // holds their matching filter maps.
                            recentSearches    = results[0] as ArrayList<SearchData>
                            recentSearchMaps  = results[1] as ArrayList<LinkedHashMap<String, SearchFilter>>?
                        }
                    }
                }
                customCardDataTag -> {
                    val cards = keyValue as List<CustomCardObject>
                    if (cards.isNotEmpty()) {
                        // Sorted with compareCustomCards, then numbered from 1, so the first card
                        // shown has position 1.
                        val sorted = cards.sortedWith { o1, o2 -> compareCustomCards(o1, o2) }
                        sorted.forEachIndexed { index, card -> card.setPosition(index + 1) }
                        customCards = sorted
                    }
                }
            }
        }
    }

    /**
     * Decides the tag from the first element only. An empty list, a non-ArrayList, or any other
     * element type gives "", and parseDynamicCardData then leaves every field unchanged.
     */
    fun detectDataType(data: Any): String {
        if (data is ArrayList<*>) {
            val items = data
            if (items.size > 0) {
                if (items[0] is ArrayList<*>)     return searchDataTag
                if (items[0] is CustomCardObject) return customCardDataTag
            }
        }
        return ""
    }

    /**
     * Sets the click listener on a custom card view.
     */
    open fun setCustomCardClickListener(customCard: CustomCardView, customCardObject: CustomCardObject) {
        // Open hook for subclasses; by default it binds the standard deal click handling.
        bindCustomCardClick(customCard, customCardObject)
    }

    fun bindCustomCardClick(customCard: CustomCardView, customCardObject: CustomCardObject) {
        customCard.setOnClickListener { onCustomCardClick(customCardObject, this, it) }
    }

    /**
     * Tracks deal card views while the pager scrolls and restarts the auto-scroll timer
     * from the pager's callbacks.
     */
    private inner class CardPageChangeListener(
        private val isCustom: Boolean,
        private val owner: HomeCardsManager,
        private val autoScroll: Boolean,
        private val count: Int,
        private val cardType: String
    ) : ViewPager.OnPageChangeListener {

        /**
         * Scroll progress is not used.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * This is called on every state change (drag, settle, idle). Each call cancels and
         * restarts the timer, so the countdown runs from the last change.
         */
        override fun onPageScrollStateChanged(position: Int) {
            if (isCustom) {
                val handler = Handler()
                owner.scheduleCardScroll(handler, autoScroll)
            }
        }

        /**
         * Only the selected page is tracked. The autoScroll flag decides whether anything is sent.
         */
        override fun onPageSelected(position: Int) {
            if (autoScroll) {
                // The position is made 1-based for tracking.
                owner.trackCardView(position + 1, count, cardType)
            }
        }
    }

    /**
     * Restarts the recent search auto-scroll timer whenever the list is scrolled.
     */
    private inner class TripCardScrollListener(
        private val autoScroll: Boolean,
        private val runnable: Runnable?,
        private val owner: HomeCardsManager
    ) : RecyclerView.OnScrollListener() {

        /**
         * onScrolled also fires for programmatic smooth scrolls, so each auto-scroll step
         * schedules the next one. A user scroll also restarts the delay.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (autoScroll && runnable != null) {
                val handler = Handler()
                owner.scheduleRecentSearchScroll(handler, runnable)
            }
        }
    }

    /**
     * TimerTask subclass that posts a [Runnable] to a [Handler] when the timer fires.
     */
    private class RecentScrollTask(private val handler: Handler, private val runnable: Runnable) : TimerTask() {

        /**
         * Runs on the timer thread and only hands the runnable over to the handler's looper.
         */
        override fun run() {
            handler.post(runnable)
        }
    }
}
