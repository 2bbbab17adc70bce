/*
 * Sets named styles on the card's views in one pass when start runs: ViewStyler styles the texts
 * and the overlay, and a BorderBackground frames the message box and each of the four button rows.
 */
package presenter

import android.content.Context
import android.view.View
import app.style.ViewStyler
import drawable.BorderBackground
import interfaces.TripCardInterface
import localization.Localization

/** Styles a my-trips card: its labels, the picture's overlay, its button rows and their labels. */
class TripCardPresenter(
    private val context: Context,
    private val card: TripCardInterface,
    private val cardView: View
) {
    fun start() {
        with(card) {
            listOf(tripDepartureCity, tripArrivalCity).forEach { ViewStyler.applyTextStyle(it, "card1CityText", context) }
            listOf(tripBookingRefText, tripTravelDates, tripMsg, cityCountText).forEach {
                ViewStyler.applyTextStyle(it, "card1InformationText", context)
            }
            ViewStyler.applyTextStyle(tripMessageText, "card1MessageText", context)
            ViewStyler.applyBackground(tripOverlay, "card1InformationOverlay")
            tripMessageLayout.background = BorderBackground("card1MessageContainer", 2, cornerType = "")
            // The corner type is read once from the labels and used for all four button rows,
            // while the message box gets an empty corner type.
            val corners = Localization.getString("cardCornerType")
            listOf(tripButtonLayout, tripButtonLayout2, tripButtonLayout3, tripButtonLayout4).forEach {
                it.background = BorderBackground("card1ButtonsContainer", 2, cornerType = corners)
            }
            // This is a fixed, untranslated tag on the whole card view, not a label taken from
            // Localization.
            cardView.contentDescription = "my_trips_card"
        }
    }
}
