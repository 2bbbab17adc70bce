package callbacks

import app.callbacks.ActivityItem
import app.callbacks.DayMonthYear
import app.callbacks.FareGroup

/**
 * Gathers the miles statement month by month: each month's days and each day's activities, in the
 * order they are added; a month or day added twice is joined into the first.
 */
class ActivityMapBuilder {
    private val months = LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>>()

    fun addActivities(activities: Map<FareGroup, Map<DayMonthYear, List<ActivityItem>>>) {
        for ((month, days) in activities) {
            val known = months.getOrPut(month) { LinkedHashMap() }
            for ((day, items) in days) known.getOrPut(day) { ArrayList() }.addAll(items)
        }
    }

    /** The statement gathered so far, or null when no month was added. */
    fun build(): LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>>? =
        if (months.isEmpty()) null else LinkedHashMap(months)
}
