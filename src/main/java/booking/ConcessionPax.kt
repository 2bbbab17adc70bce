package booking

/** A passenger type on the search page (adult, child, infant or a concession type) and how many travel. */
class ConcessionPax(val type: String, var count: Int = 0, var isSelected: Boolean = false)
