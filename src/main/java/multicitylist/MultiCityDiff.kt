package multicitylist

import model.FlightSearch.Leg

/** How a new list of multi-city legs differs from the one shown. */
object MultiCityDiff {
    private fun key(leg: Leg) = leg.originCode() + ">" + leg.destinationCode() + "@" + leg.date()

    /** The new list is the shown one with one leg added at the end. */
    @JvmStatic
    fun isAppended(old: List<Leg>, new: List<Leg>): Boolean =
        new.size == old.size + 1 && new.take(old.size).map(::key) == old.map(::key)

    /** The same legs in another order (or with one changed in place). */
    @JvmStatic
    fun isReordered(old: List<Leg>, new: List<Leg>): Boolean =
        new.size == old.size && new.map(::key) != old.map(::key) && new.map(::key).sorted() == old.map(::key).sorted()
}
