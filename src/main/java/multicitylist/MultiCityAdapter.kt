package multicitylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.style.ViewStyler
import com.dalrotia.mdesmdp.R
import com.dalrotia.mdp.uikit.airportselector.AirportSelector
import localization.Localization
import model.FlightSearch.Leg

/**
 * The multi-city legs: per leg its airports (a tap on either side asks for that airport of that
 * leg), its date (a tap selects the leg, for its date) and a remove icon (reports the leg).
 */
class MultiCityAdapter(
    private val items: ArrayList<Leg>,
    private val onDepartureSelected: ((AirportSelector, Int) -> Unit)?,
    private val onArrivalSelected: ((AirportSelector, Int) -> Unit)?,
    private val onIndexSelected: ((Int) -> Unit)?,
    private val onPaxChanged: ((Leg, Int) -> Unit)?
) : RecyclerView.Adapter<MultiCityAdapter.Row>() {
    private var selectedIndex = -1

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val selector: AirportSelector = view.findViewById<AirportSelector>(R.id.multiCityAirportSelector)!!
        val date: TextView = view.findViewById<TextView>(R.id.multiCityDate)!!
        val remove: ImageView = view.findViewById<ImageView>(R.id.multiCityRemove)!!
    }

    fun getItems(): ArrayList<Leg> = items

    fun addItem(leg: Leg) {
        items.add(leg)
        // Every row is bound again, as a third leg shows the remove icons of the rows before it.
        notifyDataSetChanged()
    }

    fun updateSelection(index: Int) {
        selectedIndex = index
    }

    /** Shows [newItems] with [index] selected, then runs [onUpdated]. */
    fun updateItems(newItems: List<Leg>, index: Int, onUpdated: (() -> Unit)? = null) {
        items.clear()
        items.addAll(newItems)
        selectedIndex = index
        notifyDataSetChanged()
        onUpdated?.invoke()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.search_multi_city_row, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val leg = items[position]
        val selector = holder.selector
        selector.setMultiCityType(true)
        selector.departureAirportCode.text = leg.originCode()
        selector.arrivalAirportCode.text = leg.destinationCode()
        selector.setOnDepartureSelected { _, _ -> onDepartureSelected?.invoke(selector, holder.bindingAdapterPosition) }
        selector.setOnArrivalSelected { _, _ -> onArrivalSelected?.invoke(selector, holder.bindingAdapterPosition) }
        holder.date.text = leg.date().ifEmpty { Localization.getString("tx_merciapps_select_date") }
        ViewStyler.applyStyle(holder.date, if (position == selectedIndex) "searchContent1" else "searchContent2", holder.itemView.context)
        holder.date.setOnClickListener {
            selectedIndex = holder.bindingAdapterPosition
            onIndexSelected?.invoke(selectedIndex)
        }
        holder.remove.visibility = if (items.size > 2) View.VISIBLE else View.INVISIBLE
        holder.remove.setOnClickListener { onPaxChanged?.invoke(leg, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size
}
