/*
 * The only state is selectedPosition. A tap changes it, and every bind reads it to decide which
 * row shows the check icon and the selected text style.
 */
package app.payments.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.style.ViewStyler
import booking.PaymentMethod
import databinding.MilesCashBinding
import theme.ColorResolver

/** The payment-card list: one row per card, the selected one checked; a tap reports its index. */
class PaxSelectionListener(
    private val context: Context?,
    private val items: ArrayList<PaymentMethod>?,
    private var selectedPosition: Int,
    private val onSelected: (Int) -> Unit
) : RecyclerView.Adapter<PaxSelectionListener.Row>() {

    class Row(val binding: MilesCashBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(MilesCashBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        /**
         * A null entry in the list leaves that row unbound. A null list never gets here, because
         * getItemCount is then 0.
         */
        val card = items?.get(position) ?: return
        holder.binding.milesAndCashText.text = card.getLabel()
        val selected = position == selectedPosition
        holder.binding.milesSelectionIcon.visibility = if (selected) View.VISIBLE else View.GONE
        ViewStyler.applyStyle(holder.binding.milesAndCashText, if (selected) "list3SelectedText" else "list3ItemText", context)
        holder.binding.milesAndCashDivider.setBackgroundColor(ColorResolver.resolve("divider1"))
        /**
         * The listener keeps the position it was bound with. Example: with row 0 selected, a tap
         * on row 2 sets selectedPosition to 2 and calls onSelected(2). The full rebind then hides
         * row 0's icon and shows row 2's.
         */
        holder.itemView.setOnClickListener {
            selectedPosition = position
            onSelected(position)
            // Every row is rebound, so the old selection's icon and style are cleared as well as
            // the new one's set.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0
}
