package selector

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** What the search page and the timetable read and set on a from/to airport selector. */
interface AirportSelectorView {
    val departureAirportCode: TextView
    val departureAirportCity: TextView
    val arrivalAirportCode: TextView
    val arrivalAirportCity: TextView
    val arrivalContainer: ConstraintLayout
    val switchIcon: ImageView

    /** True for a row of the multi-city list rather than the one-route selector. */
    val multiCityType: Boolean

    /** Called with the selector and -1 when the departure side is tapped; null stops it. */
    fun setOnDepartureSelected(onDepartureSelected: ((AirportSelectorView, Int) -> Unit)?)

    /** Called with the selector and -1 when the arrival side is tapped; null stops it. */
    fun setOnArrivalSelected(onArrivalSelected: ((AirportSelectorView, Int) -> Unit)?)

    /** Called once the two sides have traded places. */
    fun setOnViewsSwapped(onViewsSwapped: (() -> Unit)?)

    /** Whether the selector shows airport codes above the cities (the code text is the placeholder until one is chosen). */
    fun hasCodeLayout(): Boolean = true
}
