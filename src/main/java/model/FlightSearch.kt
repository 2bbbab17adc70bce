package model

import java.io.Serializable
import json.JsonUtils
import android.os.Parcel
import android.os.Parcelable

/**
 * A flight search as the booking hand-off sends it: trip type ("R" round trip, "O" one way,
 * "M" multi-city), the legs in order, dates, passengers, cabin, routing, promo and corporate codes,
 * and whether it is paid with miles (an award search).
 */
class FlightSearch(
    private var tripType: String = "R",
    private val route: MutableList<Leg> = mutableListOf(),
    private val dates: Dates = Dates(),
    private val passengers: Passengers = Passengers(),
    private var cabinType: String = "",
    private var promoCode: String = "",
    private var referenceCode: String = "",
    var isAward: Boolean = false,
    private val routing: Routing = Routing(),
    private val filters: Filters = Filters(),
    private val searchOptions: MutableMap<String, String> = linkedMapOf(),
    private var extraOptions: String = ""
) : Serializable, Parcelable {
    /** Set on a stored search when the app restarts, so it is known to come from the store. */
    var isCached: Boolean = false

    /** One leg of the journey, by airport code (and the city the origin airport serves). */
    class Leg(
        private val originCode: String,
        private val destinationCode: String,
        private val date: String = "",
        val cityCode: String = originCode
    ) : Serializable {
        fun originCode(): String = originCode
        fun destinationCode(): String = destinationCode
        fun date(): String = date
        /** The search page's names of the leg's ends. */
        fun departure(): String = originCode
        fun arrival(): String = destinationCode
        /** The earliest day the leg may be flown (millis): the day before's leg date, else today. */
        var minDate: Long = 0L
        fun minDate(): Long = if (minDate > 0L) minDate else System.currentTimeMillis()
    }

    /** Outbound and inbound dates (yyyy-MM-dd; inbound "" for one way) and the cabin of each. */
    class Dates(
        private var outbound: String = "",
        private var inbound: String = "",
        private var cabin: Pair<String, String> = "" to ""
    ) : Serializable {
        fun outbound(): String = outbound
        fun inbound(): String = inbound
        fun cabin(): Pair<String, String> = cabin
        fun set(outbound: String, inbound: String) {
            this.outbound = outbound
            this.inbound = inbound
        }
        fun setCabin(outbound: String, inbound: String) {
            cabin = outbound to inbound
        }
    }

    class Passengers(var adults: Int = 1, var children: Int = 0, var infants: Int = 0) : Serializable {
        fun adults(): Int = adults
        fun children(): Int = children
        fun infants(): Int = infants
    }

    /** Flight routing: any connection or direct flights only. */
    class Routing(private var mode: Mode = Mode.ANY) : Serializable {
        enum class Mode(private val value: String) {
            ANY("ANY"), DIRECT("DIRECT");
            fun value(): String = value
        }
        fun mode(): Mode = mode
        fun setMode(mode: Mode) {
            this.mode = mode
        }
    }

    /** Search filters sent to the booking engine as a query string (flexible dates, currency). */
    class Filters(val values: MutableMap<String, String> = linkedMapOf()) : Serializable {
        fun toQuery(): String = values.entries.joinToString("&") { "${it.key}=${it.value}" }
    }

    fun tripType(): String = tripType
    fun setTripType(tripType: String) {
        this.tripType = tripType
    }
    fun isRoundTrip(): Boolean = tripType == "R"
    fun route(): MutableList<Leg> = route
    fun dates(): Dates = dates
    fun passengers(): Passengers = passengers
    fun cabinType(): String = cabinType
    fun setCabinType(cabinType: String) {
        this.cabinType = cabinType
    }
    fun hasPromoCode(): Boolean = promoCode.isNotEmpty()
    fun promoCode(): String = promoCode
    fun setPromoCode(promoCode: String) {
        this.promoCode = promoCode
    }
    /** The corporate code. */
    fun referenceCode(): String = referenceCode
    fun setReferenceCode(referenceCode: String) {
        this.referenceCode = referenceCode
    }
    fun routing(): Routing = routing
    fun filters(): Filters = filters
    /** The stored options, the infants (NB_INF), then each leg n as B_LOCATION_n, E_LOCATION_n and B_DATE_n. */
    fun searchOptions(): Map<String, String> {
        val options = LinkedHashMap(searchOptions)
        options["NB_INF"] = passengers.infants.toString()
        route.forEachIndexed { i, leg ->
            options["B_LOCATION_${i + 1}"] = leg.originCode()
            options["E_LOCATION_${i + 1}"] = leg.destinationCode()
            if (leg.date().isNotEmpty()) options["B_DATE_${i + 1}"] = leg.date()
        }
        return options
    }
    fun setSearchOption(name: String, value: String) {
        searchOptions[name] = value
    }
    fun extraOptions(): String = extraOptions
    fun setExtraOptions(extraOptions: String) {
        this.extraOptions = extraOptions
    }

    /** Run at once when the search page gets it (a recent search re-run, a chat search). */
    var autoSearch: Boolean = false

    /** Built by the search page (from its stored start, a deal, or a kept search) and ready to show. */
    var isReady: Boolean = false

    /** The search is paid with miles: the same flag as [isAward]. */
    var isMilesSearch: Boolean
        get() = isAward
        set(value) {
            isAward = value
        }

    class TripType(val code: String)
    class TripOptions(val tripType: TripType)
    class Airports(val departureCode: String, val arrivalCode: String)

    val tripOptions: TripOptions
        get() = TripOptions(TripType(tripType))

    /** The first leg's airports ("" when there is no leg). */
    val airports: Airports
        get() = route.firstOrNull().let { Airports(it?.originCode() ?: "", it?.destinationCode() ?: "") }

    /** The same trip: trip type, legs and dates. */
    fun sameAs(other: FlightSearch): Boolean =
        tripType == other.tripType && dates.outbound() == other.dates.outbound() && dates.inbound() == other.dates.inbound() &&
            route.map { it.originCode() + it.destinationCode() + it.date() } == other.route.map { it.originCode() + it.destinationCode() + it.date() }

    /** The first leg's origin, whose city the instant-search token is bound to. */
    val origin: Leg
        get() = route.first()

    // The search page's form over this search (the search page presenter reads and renders it).
    private var searchRoute: models.SearchRoute? = null
    private var tabs: ArrayList<search.TabViewObject> = ArrayList()
    private var cabinIndex: Int = 0
    private var minDate: Long = 0L
    private var maxDate: Long = 0L
    private var paxTypes: ArrayList<ConcessionPax> = ArrayList()
    private var dalvoTecTypes: ArrayList<PaxInfoType> = ArrayList()
    private var concessionTypes: ArrayList<ConcessionPax> = ArrayList()
    private var paxSummary: String = ""
    private var paymentMarket: String = ""
    private var paymentCard: booking.PaymentMethod? = null
    private var currency: String = ""
    /** The multi-city leg being edited (-1: none). */
    var selectedLeg: Int = -1

    /** The airports of a one-way or round trip, with the city labels the page shows. */
    fun searchRoute(): models.SearchRoute {
        val leg = route.firstOrNull()
        val current = searchRoute ?: models.SearchRoute(leg?.originCode() ?: "", "", leg?.destinationCode() ?: "", "")
        searchRoute = current
        return current
    }
    fun setSearchRoute(searchRoute: models.SearchRoute) {
        this.searchRoute = searchRoute
    }
    /** A copy of the legs, for a view to keep (the search's own list changes only through the search). */
    fun legs(): ArrayList<Leg> = ArrayList(route)
    fun legDetails(): Int = selectedLeg
    fun tripTypes(): models.TripTypes {
        if (tabs.isEmpty()) {
            tabs = models.TripTypes.defaultTabs()
        }
        return models.TripTypes(tabs, tripType)
    }
    fun cabin(): models.CabinSelection = models.CabinSelection(this)
    fun cabinIndex(): Int = cabinIndex
    fun setCabinIndex(index: Int) {
        cabinIndex = index
    }
    fun calendar(): models.CalendarData = models.CalendarData(this)
    fun minDate(): Long = minDate
    fun maxDate(): Long = maxDate
    fun setDateLimits(minDate: Long, maxDate: Long) {
        this.minDate = minDate
        this.maxDate = maxDate
    }
    fun pax(): models.PaxSummary = models.PaxSummary(this)
    fun paxTypes(): ArrayList<ConcessionPax> {
        if (paxTypes.isEmpty()) {
            paxTypes = models.PaxSummary.defaultTypes(passengers)
        }
        return paxTypes
    }
    fun dalvoTecTypes(): ArrayList<PaxInfoType> = dalvoTecTypes
    fun concessionTypes(): ArrayList<ConcessionPax> = concessionTypes
    /** The passengers picked in the passenger dialog; the adult, child and infant counts follow them. */
    fun setPax(paxTypes: ArrayList<ConcessionPax>, dalvoTecTypes: ArrayList<PaxInfoType>, concessionTypes: ArrayList<ConcessionPax>) {
        this.paxTypes = paxTypes
        this.dalvoTecTypes = dalvoTecTypes
        this.concessionTypes = concessionTypes
        passengers.adults = paxTypes.filter { it.getCode() == "ADT" }.sumOf { it.count }
        passengers.children = paxTypes.filter { it.getCode() == "CHD" || it.getCode() == "UNN" }.sumOf { it.count }
        passengers.infants = paxTypes.filter { it.getCode() == "INF" }.sumOf { it.count }
    }
    fun paxSummary(): String = paxSummary
    fun setPaxSummary(summary: String) {
        paxSummary = summary
    }
    fun payment(): models.Payment = models.Payment(paymentMarket, paymentCard ?: booking.PaymentMethod("", ""))
    fun setPayment(market: String, card: booking.PaymentMethod) {
        paymentMarket = market
        paymentCard = card
        if (card.getRequestKey().isNotEmpty()) setSearchOption("PAYMENT_CARD", card.getRequestKey())
    }
    fun flexibleDates(): models.FlexibleDates = models.FlexibleDates(this)
    fun isCurrencyPreferred(): Boolean = filters.values["CURRENCY"].isNullOrEmpty().not()
    fun currency(): String = currency
    /** The currency the market prefers; it is sent only while the preference is ticked. */
    fun setCurrency(currency: String) {
        this.currency = currency
    }
    fun setCorporateCode(code: String) {
        referenceCode = code
    }

    companion object {
        /** A search kept as JSON (the recent searches). */
        @JvmStatic
        fun fromJson(json: String): FlightSearch = JsonUtils.gson().fromJson(json, FlightSearch::class.java)

        /** A search travels in bundles and intents as its JSON. */
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlightSearch> {
            override fun createFromParcel(source: Parcel): FlightSearch = fromJson(source.readString() ?: "{}")
            override fun newArray(size: Int): Array<FlightSearch?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(JsonUtils.gson().toJson(this))
    }
}
