package models

import localization.Localization
import search.TabViewObject

/** The trip-type tabs of a search and the one selected (by its code). */
class TripTypes(private val tabs: ArrayList<TabViewObject>, private val code: String) {
    fun all(): ArrayList<TabViewObject> = tabs
    fun selected(): TabViewObject = tabs.firstOrNull { it.tripType == code } ?: TabViewObject(code, code, 0)

    companion object {
        /** Round trip, one way and, when the market allows it, multi-city. */
        fun defaultTabs(): ArrayList<TabViewObject> {
            val tabs = arrayListOf(
                TabViewObject(Localization.getString("tx_merci_text_booking_roundtrip"), "R", 0),
                TabViewObject(Localization.getString("tx_merci_text_booking_oneway"), "O", 1)
            )
            if (Localization.getConfig("enableMultiCity").toBoolean()) {
                tabs.add(TabViewObject(Localization.getString("tx_merci_text_booking_multicity"), "M", 2))
            }
            return tabs
        }
    }
}
