/*
 * Lists the statement's days in the map's insertion order. Each row shows the day's date above a
 * nested list of that day's activities, which MilesAdapter renders.
 */
package app.rewards.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatementDayBinding
import app.callbacks.ActivityItem
import app.callbacks.DayMonthYear
import app.style.ViewStyler

/** The days of a month of the miles statement: each day's date ("07 Mar 2025") over its activities. */
class DatesAdapter(
    private val days: LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>,
    private val context: Context
) : RecyclerView.Adapter<DatesAdapter.DayViewHolder>() {

    /**
     * The keys are copied once, in insertion order, so each position maps to a day; later changes
     * to the map's keys do not reach this list.
     */
    private val dayKeys = days.keys.toList()

    class DayViewHolder(val binding: StatementDayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder =
        DayViewHolder(StatementDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = dayKeys[position]
        // Null parts are dropped, so a day with no year shows as, for example, "07 Mar".
        holder.binding.statementDate.text = listOfNotNull(day.day, day.month, day.year).joinToString(" ")
        ViewStyler.applyTextStyle(holder.binding.statementDate, "milesHeading4", context)
        holder.binding.statementDayActivities.layoutManager = LinearLayoutManager(context)
        // Each bind gives the nested list a fresh layout manager and a fresh adapter holding that
        // day's items.
        holder.binding.statementDayActivities.adapter = MilesAdapter(days[day], context)
    }

    override fun getItemCount(): Int = dayKeys.size
}
