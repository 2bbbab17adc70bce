package models

import localization.Localization
import model.ConcessionPax
import model.FlightSearch
import model.PaxInfoType

/** The passengers of a search: their types with counts, the info types, the concession types. */
class PaxSummary(private val search: FlightSearch) {
    fun paxTypes(): ArrayList<ConcessionPax> = search.paxTypes()
    fun dalvoTecTypes(): ArrayList<PaxInfoType> = search.dalvoTecTypes()
    fun concessionTypes(): ArrayList<ConcessionPax> = search.concessionTypes()
    /** All travellers: every type's count and every concession passenger picked. */
    fun count(): Int = paxTypes().sumOf { it.count } + concessionTypes().sumOf { it.count }
    fun summary(): String = search.paxSummary()
    fun setSummary(summary: String) {
        search.setPaxSummary(summary)
    }

    companion object {
        /** Adults, children and infants with the counts of [passengers]. */
        fun defaultTypes(passengers: FlightSearch.Passengers): ArrayList<ConcessionPax> = arrayListOf(
            type("ADT", "tx_merci_text_booking_adults", passengers.adults(), 12, 99),
            type("CHD", "tx_merci_text_booking_children", passengers.children(), 2, 11),
            type("INF", "tx_merci_text_booking_infants", passengers.infants(), 0, 1)
        )

        private fun type(code: String, label: String, count: Int, minAge: Int, maxAge: Int) =
            ConcessionPax(code, Localization.getString(label), code, count, code, "", "", minAge, maxAge, "", count > 0, ArrayList())
    }
}
