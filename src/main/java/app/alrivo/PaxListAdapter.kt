package app.alrivo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.IntParser
import dalvotec.PaxTypeView
import localization.Localization
import model.ConcessionPax
import model.PaxDetail
import model.PaxInfoType

/**
 * The passenger counters of the passenger dialog: one row per passenger type, or, in edit mode,
 * the unaccompanied minors ("UNN") only. Counts stay within the rules: no count below 0, at most
 * maxPaxCount (9 when unset) seated passengers in all, and no more infants ("INF") than adults
 * ("ADT"). Each counted minor gets a date-of-birth detail to fill in. Every change is reported.
 */
class PaxListAdapter(
    private val context: Context,
    paxList: ArrayList<ConcessionPax>,
    private val counterTextColor: Int,
    private val paxTitleTextColor: Int,
    private val paxDescTextColor: Int,
    private val infoTypes: ArrayList<PaxInfoType>,
    private var isEditMode: Boolean,
    private val onPaxSelected: (ConcessionPax) -> Unit
) : RecyclerView.Adapter<PaxListAdapter.Row>() {
    private val paxList = ArrayList(paxList.filter { it.type != "UNN" })
    private var unnPaxList = ArrayList(paxList.filter { it.type == "UNN" })

    class Row(val view: PaxTypeView) : RecyclerView.ViewHolder(view)

    fun getPaxList(): ArrayList<ConcessionPax> = paxList

    fun getUnnPaxList(): ArrayList<ConcessionPax> = unnPaxList

    fun setUnnPaxList(unnPaxList: ArrayList<ConcessionPax>) {
        this.unnPaxList = ArrayList(unnPaxList.map { it.deepCopy() })
    }

    /** Puts the concession passenger [pax] in the first row, in place of the first regular type. */
    fun setAlriVo(pax: ConcessionPax) {
        if (paxList.isEmpty()) paxList.add(pax) else paxList[0] = pax
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
    }

    /** A change from the information types: one more (or one fewer) passenger of type [id]. */
    fun updateInfoType(id: String, isDecrement: Boolean) {
        val pax = rows().firstOrNull { it.getCode() == id || it.type == id } ?: return
        change(pax, if (isDecrement) -1 else 1)
        notifyDataSetChanged()
    }

    private fun rows(): ArrayList<ConcessionPax> = if (isEditMode) unnPaxList else paxList

    private fun maxPax(): Int = IntParser.parseInt(Localization.getConfig("maxPaxCount")).takeIf { it > 0 } ?: 9

    private fun seated(): Int = (paxList + unnPaxList).filter { it.type != "INF" }.sumOf { it.count }

    private fun count(type: String): Int = paxList.filter { it.type == type }.sumOf { it.count }

    /** The most [pax] may count now. */
    private fun limit(pax: ConcessionPax): Int =
        if (pax.type == "INF") count("ADT") else pax.count + (maxPax() - seated())

    private fun change(pax: ConcessionPax, by: Int) {
        val next = (pax.count + by).coerceIn(0, maxOf(pax.count, limit(pax)))
        if (next != pax.count) {
            pax.count = next
            pax.isCountEdited = true
            if (pax.type == "UNN") {
                while (pax.paxDetails.size < next) pax.paxDetails.add(PaxDetail(Localization.getString("tx_merciapps_date_of_birth")))
                while (pax.paxDetails.size > next) pax.paxDetails.removeAt(pax.paxDetails.size - 1)
            }
            // Fewer adults than infants: the infants follow the adults down.
            paxList.filter { it.type == "INF" && it.count > count("ADT") }.forEach { it.count = count("ADT") }
        }
        rows().forEach { it.isLimitReached = it.count >= limit(it) }
        onPaxSelected(pax)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row =
        Row(PaxTypeView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: Row, position: Int) {
        val pax = rows()[position]
        val row = holder.view
        row.paxTypeTitle.text = pax.getName()
        row.paxTypeDescription.text = pax.getAgeLabel()
        if (paxTitleTextColor != 0) row.paxTypeTitle.setTextColor(paxTitleTextColor)
        if (paxDescTextColor != 0) row.paxTypeDescription.setTextColor(paxDescTextColor)
        if (counterTextColor != 0) row.counterView.counterTextView.setTextColor(counterTextColor)
        row.paxTypeIcon.setImageDrawable(
            when (pax.type) {
                "INF" -> row.paxInfantImage
                "CHD", "UNN" -> row.paxChildrenImage
                else -> row.paxAdultImage
            }
        )
        row.counterView.counterValue = pax.count
        row.counterView.counterTextView.text = pax.count.toString()
        row.counterView.onCounterChange = { _, by ->
            change(pax, by)
            notifyDataSetChanged()
        }
        if (pax.count > 0) row.enableMinusButton() else row.disableMinusButton()
        if (pax.count < limit(pax)) row.enablePlusButton() else row.disablePlusButton()
        infoTypes.firstOrNull { it.getCode() == pax.getCode() }?.let {
            row.paxTypeInfoIcon.visibility = View.VISIBLE
            row.setDefaultInfoIconClick(it)
        } ?: run { row.paxTypeInfoIcon.visibility = View.GONE }
    }

    override fun getItemCount(): Int = rows().size
}
