package payment.model

import com.google.gson.annotations.SerializedName

// The inspiration calendar's best-price search (InspirationApi.inspirationAirCalendar).

/** Parameters of InspirationApi.inspirationAirCalendar: the search as the JSON body and the reply language. */
class InspirationCalendarInput {
    var lang: String? = null
    var inspirationCalendarInputs: InspirationSearchRequest? = null

    fun lang(lang: String?) = apply { this.lang = lang }
    fun inspirationCalendarInputs(inspirationCalendarInputs: InspirationSearchRequest?) = apply { this.inspirationCalendarInputs = inspirationCalendarInputs }
}

/** A best-price search: routes and dates, travellers, fare families, preferences and currency. */
class InspirationSearchRequest {
    var commercialFareFamilies: List<String>? = null
    var travelers: List<Traveler2>? = null
    var itineraries: List<AirBestPricesItinerary>? = null
    var searchPreferences: SearchPreferences? = null
    var tripDetails: TripDetails? = null
    var currencyCode: String? = null

    fun commercialFareFamilies(commercialFareFamilies: List<String>?) = apply { this.commercialFareFamilies = commercialFareFamilies }
    fun travelers(travelers: List<Traveler2>?) = apply { this.travelers = travelers }
    fun itineraries(itineraries: List<AirBestPricesItinerary>?) = apply { this.itineraries = itineraries }
    fun searchPreferences(searchPreferences: SearchPreferences?) = apply { this.searchPreferences = searchPreferences }
    fun tripDetails(tripDetails: TripDetails?) = apply { this.tripDetails = tripDetails }
    fun currencyCode(currencyCode: String?) = apply { this.currencyCode = currencyCode }
}

/** One traveller of a price search, by passenger type (ADT, CHD, ...). */
class Traveler2 {
    var passengerTypeCode: String? = null

    fun passengerTypeCode(passengerTypeCode: String?) = apply { this.passengerTypeCode = passengerTypeCode }
}

/** How the best prices are searched and what each price shows. */
class SearchPreferences {
    var mode: Mode? = null
    var showPricesPerBound: Boolean? = null
    var showMilesPrice: Boolean? = null
    var cheapestPriceInMiles: Boolean? = null
    var showFareDetails: Boolean? = null
    var showFlightDetails: Boolean? = null
    var showThemes: Boolean? = null
    var themeSearchMode: ThemeSearchMode? = null

    fun mode(mode: Mode?) = apply { this.mode = mode }
    fun showPricesPerBound(showPricesPerBound: Boolean?) = apply { this.showPricesPerBound = showPricesPerBound }
    fun showMilesPrice(showMilesPrice: Boolean?) = apply { this.showMilesPrice = showMilesPrice }
    fun cheapestPriceInMiles(cheapestPriceInMiles: Boolean?) = apply { this.cheapestPriceInMiles = cheapestPriceInMiles }
    fun showFareDetails(showFareDetails: Boolean?) = apply { this.showFareDetails = showFareDetails }
    fun showFlightDetails(showFlightDetails: Boolean?) = apply { this.showFlightDetails = showFlightDetails }
    fun showThemes(showThemes: Boolean?) = apply { this.showThemes = showThemes }
    fun themeSearchMode(themeSearchMode: ThemeSearchMode?) = apply { this.themeSearchMode = themeSearchMode }

    /** The cheapest price per day, or per month. */
    enum class Mode {
        @SerializedName("bestByDay") BESTBYDAY,
        @SerializedName("bestByMonth") BESTBYMONTH
    }

    /** How destination themes filter the prices. */
    enum class ThemeSearchMode {
        @SerializedName("matchAtLeastOne") MATCHATLEASTONE
    }
}

/** Stay length (days) and its flexibility, and how many days from the first departure date are searched. */
class TripDetails {
    var tripDuration: Int? = null
    var durationFlexibility: Int? = null
    var rangeOfDeparture: Int? = null

    fun tripDuration(tripDuration: Int?) = apply { this.tripDuration = tripDuration }
    fun durationFlexibility(durationFlexibility: Int?) = apply { this.durationFlexibility = durationFlexibility }
    fun rangeOfDeparture(rangeOfDeparture: Int?) = apply { this.rangeOfDeparture = rangeOfDeparture }
}

/** Reply of the best-price search: one price per departure date found. */
class InspirationCalendarResponse {
    var data: List<AirBestPrice>? = null
    var warnings: List<WarningMessage>? = null

    override fun toString(): String = "InspirationCalendarResponse(data=$data, warnings=$warnings)"
}

/** The cheapest price found for one departure date (and return date, for a round trip). */
class AirBestPrice {
    var departureDate: String? = null
    var returnDate: String? = null
    var originLocationCode: String? = null
    var destinationLocationCode: String? = null
    var price: Money? = null

    override fun toString(): String = "$originLocationCode-$destinationLocationCode $departureDate${returnDate?.let { "/$it" } ?: ""} $price"
}
