package app.response

import cards.CardItem
import dynamicviews.DynamicViewData
import org.rekotlin.StateType

/**
 * The home page's slice: the static [cards], the [greeting] (first welcome line), the dynamic home's
 * sections, the location flag (true once location may be used, false once it was refused) and whether
 * the dynamic sections have arrived ([loading], set by DynamicViewsEvent).
 */
data class CardsState(
    val cards: List<CardItem>? = null,
    val greeting: String? = null,
    val dynamicViews: List<DynamicViewData>? = null,
    val visibilityFlag: Boolean? = null,
    var loading: Boolean = false
) : StateType {
    fun title(): String = greeting.orEmpty()

    fun staticCards(): List<CardItem>? = cards

    fun dynamicCards(): List<DynamicViewData>? = dynamicViews

    fun isDynamicEnabled(): Boolean = loading

    fun isLoggedIn(): Boolean? = visibilityFlag
}
