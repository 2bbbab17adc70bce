package app.response

import app.callbacks.ActivityItem
import app.callbacks.DayMonthYear
import app.callbacks.FareGroup
import org.rekotlin.StateType

/** The miles statement slice: the expiring-miles text and the statement window fetched last. */
data class MilesState(
    val expiringMilesText: String = "",
    val fareGroups: LinkedHashMap<FareGroup, LinkedHashMap<DayMonthYear, ArrayList<ActivityItem>>>? = null
) : StateType
