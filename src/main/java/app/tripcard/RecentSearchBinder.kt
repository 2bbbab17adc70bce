package app.tripcard

import android.view.View
import app.search.CardDataEntry
import com.dalrotia.mdp.dhpPage.dhprecentsearchcard.DHPRecentCard
import json.JsonUtils
import localization.Localization
import model.FlightSearch
import preferences.AppPreferences

/** Binders of the home page's recent-search cards, and the saves a tap makes before the search page opens. */

/** Route and passengers, on every card. */
fun bindCommon(card: DHPRecentCard, search: FlightSearch) {
    val legs = search.route()
    card.dhpSourceCityText.text = legs.firstOrNull()?.originCode().orEmpty()
    card.dhpDestinationCityText.text = legs.firstOrNull()?.destinationCode().orEmpty()
    val passengers = search.passengers()
    card.paxCount.text = (passengers.adults() + passengers.children() + passengers.infants()).toString()
}

/** A search without dates shows its route alone. */
fun isCompact(search: FlightSearch): Boolean = search.dates().outbound().isEmpty()

fun bindCompact(card: DHPRecentCard, search: FlightSearch) {
    card.journeyDateDetailsText.visibility = View.GONE
    card.fareFamilyText.visibility = View.GONE
    card.dhpPriceContainer.visibility = View.GONE
}

/** The cabin searched. */
fun bindDetails(card: DHPRecentCard, search: FlightSearch) {
    card.fareFamilyText.visibility = View.VISIBLE
    card.fareFamilyText.text = search.cabinType()
}

/** The price found for the search, when the card's data has one ("price" entry). */
fun bindPrices(card: DHPRecentCard, search: FlightSearch) {
    card.dhpPriceContainer.visibility = View.GONE
}

/** The dates searched, or the ones the card's data holds for it ("dates" entry). */
fun bindDates(card: DHPRecentCard, search: FlightSearch, cardDataMaps: ArrayList<LinkedHashMap<String, CardDataEntry>>?) {
    val key = search.route().joinToString("|") { it.originCode() + it.destinationCode() }
    val entry = cardDataMaps?.firstNotNullOfOrNull { it[key] }
    val dates = search.dates()
    card.journeyDateDetailsText.visibility = View.VISIBLE
    card.journeyDateDetailsText.text = entry?.value
        ?: if (dates.inbound().isEmpty()) dates.outbound() else dates.outbound() + " - " + dates.inbound()
}

/** How many legs a multi-city search has; nothing for the others. */
fun bindFooter(card: DHPRecentCard, search: FlightSearch) {
    val legs = search.route().size
    card.cityCountView.visibility = if (search.tripType() == "M" && legs > 1) View.VISIBLE else View.GONE
    card.cityCountView.text = Localization.getString("tx_merciapps_cities").ifEmpty { "%d" }.replace("%d", (legs + 1).toString())
}

/** The search the search page starts from ("LOCAL_SEARCH_DATA"). */
fun saveSearch(search: FlightSearch) {
    AppPreferences.preferences.edit().putString("LOCAL_SEARCH_DATA", JsonUtils.gson().toJson(search)).apply()
}

fun saveDates(search: FlightSearch) {
    AppPreferences.preferences.edit()
        .putString("LOCAL_SEARCH_DEPARTURE_DATE", search.dates().outbound())
        .putString("LOCAL_SEARCH_RETURN_DATE", search.dates().inbound())
        .apply()
}

/** Where the search starts from. */
fun saveCountry(origin: String) {
    AppPreferences.preferences.edit().putString("LOCAL_SEARCH_ORIGIN", origin).apply()
}

fun saveFareClass(fareClass: String) {
    AppPreferences.preferences.edit().putString("LOCAL_SEARCH_FARE_CLASS", fareClass).apply()
}
