package app.customcards

import app.deal.DealObject
import java.io.Serializable

/**
 * One deal card of the dynamic home page, as the deals service lists it: its texts and picture, its
 * [category] and [order] (the cards sort by category, then order), and what a tap does ([actionType]
 * "bookaflight" with [dealData], "browser", "webview" or "maps" with [url]).
 */
class CustomCardObject(
    val cardId: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    val price: String? = null,
    val badge: String? = null,
    val imageUrl: String? = null,
    val actionType: String? = null,
    val url: String? = null,
    val category: String = "",
    val order: Int = 0,
    val dealData: DealObject? = null
) : Serializable {
    /** Place of the card among the sorted deals, from 1. */
    var index: Int = 0
        private set

    fun setPosition(position: Int) {
        index = position
    }
}
