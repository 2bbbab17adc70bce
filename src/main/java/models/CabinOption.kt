package models

import model.FlightSearch
import searchstate.SearchSession

/** A cabin the search may ask for: its booking code and its name. */
class CabinOption(private val code: String, private val name: String) {
    fun code(): String = code
    fun name(): String = name
}

/** The cabin of a search: the one picked from the market's cabins. */
class CabinSelection(private val search: FlightSearch) {
    fun tripType(): String = search.tripType()
    fun index(): Int = search.cabinIndex()
    fun multiCityIndex(): Int = search.cabinIndex()
    /** Multi-city searches pick from the primary cabins too unless the market lists secondary ones. */
    fun usesPrimaryCabins(): Boolean = SearchSession.getSecondaryCabins().isEmpty()
    fun selected(): CabinOption {
        val cabins = if (search.tripType() == "M" && !usesPrimaryCabins()) SearchSession.getSecondaryCabins() else SearchSession.getPrimaryCabins()
        return cabins.getOrNull(search.cabinIndex()) ?: cabins.firstOrNull { it.code() == search.cabinType() } ?: CabinOption(search.cabinType(), search.cabinType())
    }
}
