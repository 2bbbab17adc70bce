/*
 * Shows one card per BoardingPassData entry in a RecyclerView. Each bind fills the card's texts
 * from the entry and its bookings, styles them, loads the picture and sets a click that hands the
 * bookings on. The route comes from the first booking only.
 */
package app.boardingpass2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.BoardingPassData
import app.model.BookingInfo
import app.style.ViewStyler
import app.util.IntParser
import boardingpass.BoardingPassUtilsKt
import com.dalrotia.mdesmdp.R
import localization.Localization

/**
 * One card per flight of the boarding-pass tabs: flight, route, departure date, the passengers'
 * names and the carrier's picture. A tap hands the flight's passes to [onPaxTapped].
 */
class BoardingPassCardAdapter(
    private val context: Context,
    private val boardingPassData: List<BoardingPassData>,
    private val onPaxTapped: (ArrayList<BookingInfo>) -> Unit
) : RecyclerView.Adapter<BoardingPassCardAdapter.CardHolder>() {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.requireViewById<ImageView>(R.id.boardingPassCardImage)
        val flight: TextView = view.requireViewById<TextView>(R.id.boardingPassCardFlight)
        val route: TextView = view.requireViewById<TextView>(R.id.boardingPassCardRoute)
        val date: TextView = view.requireViewById<TextView>(R.id.boardingPassCardDate)
        val passengers: TextView = view.requireViewById<TextView>(R.id.boardingPassCardPassengers)
    }

    /**
     * Inflated without attaching, since the RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.boarding_pass_card, parent, false))

    override fun getItemCount() = boardingPassData.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val data = boardingPassData[position]
        val bookings = data.getBookings()
        val first = bookings.firstOrNull()
        holder.flight.text = data.flightNumber.orEmpty()
        // Both codes of the first booking are needed, and they fill the localized from-to text;
        // with no bookings or either code missing, the route is empty.
        holder.route.text = if (first?.origin() != null && first.destination() != null) {
            IntParser.format(Localization.getString("tx_merciapps_mbp_from_to"), listOf(first.origin(), first.destination()))
        } else ""
        holder.date.text = data.departureDate.orEmpty()
        // Passengers without a name are skipped, and each name gets its own line.
        holder.passengers.text = bookings.mapNotNull { it.passengerName }.joinToString("\n")
        // Styling runs on every bind, because holders are reused for other positions.
        listOf(holder.flight, holder.route, holder.date, holder.passengers).forEach { ViewStyler.applyStyle(it, "inputText", context) }
        BoardingPassUtilsKt.loadPassImage(holder.image, bookings, context)
        // The handler gets a new ArrayList holding this entry's bookings.
        holder.itemView.setOnClickListener { onPaxTapped(ArrayList(bookings)) }
    }
}
